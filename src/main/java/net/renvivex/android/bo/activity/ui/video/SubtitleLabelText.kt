/*
 * Renders a subtitle's display label, not its language code, in the same small white label style
 * used by the speed menu rows.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.theme.whiteColor

@Composable
fun SubtitleLabelText(subtitle: VideoSubtitle) {
    Text(
        text = subtitle.label,
        color = whiteColor,
        style = smallLabel1Typography
    )
}
