/*
 * Draws one drawable icon with a fixed content description, tinted with the current theme's
 * onSurface colour.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import net.renvivex.android.bo.activity.R

/**
 * It is held as a lambda value so it can be handed straight to an icon slot, and it reads
 * MaterialTheme at composition so theme changes reach it.
 */
internal val ArticleDetailsAccessibilityIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_accessibility),
        contentDescription = "accessibility",
        tint = MaterialTheme.colorScheme.onSurface
    )
}
