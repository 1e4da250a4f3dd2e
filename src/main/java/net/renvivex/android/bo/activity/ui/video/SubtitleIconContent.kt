package net.renvivex.android.bo.activity.ui.video

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.ui.commons.theme.whiteColor

/**
 * Composable function that displays the subtitle icon and its state based on the selected subtitle.
 *
 * @param subtitles list of available video subtitles.
 * @param density density object used for converting the icon position to dp.
 * @param selectedSubtitle mutable state holding the currently selected subtitle.
 * @param offsetXSubtitle mutable state holding the horizontal offset for the subtitle icon position.
 * @param offsetYSubtitle mutable state holding the vertical offset for the subtitle icon position.
 *
 */
class SubtitleIconContent(
    private val subtitles: List<VideoSubtitle>,
    private val density: Density,
    private val selectedSubtitle: MutableState<String>,
    private val offsetXSubtitle: MutableState<Dp>,
    private val offsetYSubtitle: MutableState<Dp>
) {
    @Composable
    operator fun invoke() {
        // A blank selection, including an empty or whitespace-only string, counts as no subtitle
        // and shows the alternate icon.
        val icon = painterResource(
            if (selectedSubtitle.value.isNotBlank()) R.drawable.subtitle else R.drawable.subtitle_
        )
        // With no subtitles the icon is dimmed to 40% opacity but not hidden. Alpha only affects
        // drawing, so the icon still takes space and reports its position.
        val modifier = Modifier.alpha(alpha = if (subtitles.isEmpty()) 0.4f else 1f)
        // Stores the icon's position in the root, converted to dp
        val onPositioned = remember(density) {
            { layoutCoordinates: LayoutCoordinates ->
                val position = layoutCoordinates.positionInRoot()
                // Coordinates are relative to the root. Density is the only remember key, so only
                // a density change rebuilds this callback.
                offsetXSubtitle.value = with(density) { position.x.toDp() }
                offsetYSubtitle.value = with(density) { position.y.toDp() }
            }
        }

        Icon(
            icon,
            "subtitle",
            modifier.onGloballyPositioned(onPositioned),
            whiteColor
        )
    }
}
