/*
 * Lays out one program entry of a lazy list at a fixed 164 dp width and reports its measured
 * height through a shared state. Whenever the box is positioned, its pixel height is converted to
 * dp with the given density and written into height. If several items share one height state, the
 * most recently positioned item sets its value.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.Program

@Composable
private fun LazyItemScope.ProgramListItem(
    items: List<Program>,
    index: Int,
    density: Density,
    height: MutableState<Dp>
) {
    // The index must be valid for items, because it is read directly.
    val item = items[index]

    Box(
        Modifier
            .width(164.dp)
            .onGloballyPositioned(
                remember(density) {
                    { layoutCoordinates: LayoutCoordinates ->
                        val itemHeight = layoutCoordinates.size.height
                        // Pixel-to-dp conversion depends on density, so at density 2.0 a height of
                        // 300 px becomes 150 dp.
                        height.value = with(density) {
                            itemHeight.toDp()
                        }
                    }
                }
            )
    ) {
        ProgramItemView(item)
    }
}
