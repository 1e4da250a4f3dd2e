/*
 * Draws a white 28 dp save icon, using the filled saved drawable when isSaved is true and the
 * plain save drawable otherwise.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.commons.theme.whiteColor

class SaveIconContent(private val isSaved: Boolean) {
    @Composable
    operator fun invoke() {
        // isSaved is a plain constructor value, not Compose state, so the icon changes only when a
        // new instance is invoked.
        val icon = painterResource(if (isSaved) R.drawable.ic_saved_fill else R.drawable.save)
        val modifier = Modifier.size(28.dp)

        Icon(
            icon,
            "save",
            modifier,
            whiteColor
        )
    }
}
