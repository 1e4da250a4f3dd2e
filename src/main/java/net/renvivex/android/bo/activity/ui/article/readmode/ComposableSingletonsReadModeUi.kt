/*
 * Holds two reusable composable icon lambdas for the read-mode screen, each drawing a drawable
 * resource tinted with the current theme's onSurface color so it stays readable in both light and
 * dark schemes.
 */
package net.renvivex.android.bo.activity.ui.article.readmode

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import net.renvivex.android.bo.activity.R

internal object ComposableSingletonsReadModeUi {
    /**
     * Reuses the chevron drawable turned 180 degrees to point the other way, rather than a
     * separate arrow asset.
     */
    var arrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron),
            contentDescription = "arrow",
            modifier = Modifier.rotate(180f),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    var accessibilityIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_accessibility),
            contentDescription = "accessibility",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
