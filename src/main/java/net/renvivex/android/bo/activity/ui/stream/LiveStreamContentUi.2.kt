package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Program

// Tablet programs strip: a row holding two tap-to-scroll arrows around a lazy list of programs.
// The arrows take the height measured from the list items.
@Composable
fun ProgramsListTabletUi(programs: List<Program>) {
    val scope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()

    // Starts at 0.dp, so both arrows have no height until a list item has been measured.
    var height by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Row(
        modifier = Modifier
            .testTag("ProgramsListTabletUi")
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            Modifier
                .height(height)
                .background(
                    MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)
                )
                .clickable {
                    // The scroll runs in a scope tied to this composition, so it is cancelled if
                    // the strip leaves composition.
                    scope.launch {
                        lazyListState.scrollListToStart()
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            // Rotated 180 degrees so the same chevron drawable points the opposite way.
            Icon(
                painter = painterResource(R.drawable.ic_chevron),
                contentDescription = "arrow_right",
                modifier = Modifier.rotate(180f),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }

        // weight(1f) gives the list only the width left over after both arrows, so the arrows stay
        // on screen.
        LazyRow(
            modifier = Modifier.weight(1f),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(programs) { program ->
                Box(
                    modifier = Modifier.onSizeChanged {
                        // Only the first nonzero measurement is kept, so both arrows match the
                        // first laid-out item, and taller items measured later never change them.
                        // The zero check skips items that have not been sized yet.
                        if (height == 0.dp && it.height != 0) {
                            // Converts pixels to dp for Modifier.height; for example, 300 px at
                            // density 2.0 becomes 150.dp.
                            with(density) { height = it.height.toDp() }
                        }
                    },
                    contentAlignment = Alignment.TopCenter,
                ) {
                    ProgramItem(program)
                }
            }
        }
        Box(
            Modifier
                .height(height)
                .background(
                    MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)
                )
                .clickable {
                    scope.launch {
                        lazyListState.scrollListToEnd()
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron),
                contentDescription = "arrow_left",
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
