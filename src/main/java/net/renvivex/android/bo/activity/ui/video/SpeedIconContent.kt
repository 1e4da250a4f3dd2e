package net.renvivex.android.bo.activity.ui.video

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.commons.theme.whiteColor

/**
 * Composable function that displays the speed icon for the video player.
 *
 * @param density Density value used for calculating the position of the speed icon.
 * @param offsetX Mutable state of the speed icon's X offset.
 * @param offsetY Mutable state of the speed icon's Y offset.
 */
class SpeedIconContent(
    private val density: Density,
    private val offsetX: MutableState<Dp>,
    private val offsetY: MutableState<Dp>,
) {
    /**
     * Writes the icon's root position into the shared offset states on every layout pass that
     * moves it.
     */
    @Composable
    operator fun invoke() {
        val icon = painterResource(R.drawable.speed)
        // Same 28 dp size as the save icon.
        val modifier = Modifier.size(28.dp)
        // Stores the icon's position in the root, converted to dp
        val onPositioned = remember(density) {
            { layoutCoordinates: LayoutCoordinates ->
                val position = layoutCoordinates.positionInRoot()
                // Coordinates are relative to the root, not the parent. Density is the remember
                // key, so a density change rebuilds this callback with the new conversion.
                offsetX.value = with(density) { position.x.toDp() }
                offsetY.value = with(density) { position.y.toDp() }
            }
        }

        Icon(
            icon,
            "speed",
            modifier.onGloballyPositioned(onPositioned),
            whiteColor
        )
    }

}
