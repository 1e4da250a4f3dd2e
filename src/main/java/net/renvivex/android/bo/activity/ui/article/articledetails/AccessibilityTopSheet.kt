/*
 * Two overloads of a composable that draw a full-area scrim overlay with text-size controls pinned
 * to its top edge. Both take the caller's showBottomSheet state and set it to false to close
 * themselves. Both pass sizeFactor, sliderColors and the three screen labels unchanged to a child
 * component, which reads and writes the size factor. Below the controls, a clickable box fills the
 * remaining height, so a tap outside the controls closes the overlay. The first overload uses
 * ArticleTextZoomComponent and also forwards its callback to onClick; the second draws its own
 * panel with a slider and a drag-handle bar.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/**
 * Overload with an onClick callback, which runs only when the zoom component fires its own
 * callback.
 */
@Composable
fun AccessibilityTopSheet(
    modifier: Modifier,
    showBottomSheet: MutableState<Boolean>,
    sizeFactor: MutableFloatState,
    sliderColors: SliderColors,
    screenName: String,
    section: String,
    subSection: String,
    onClick: () -> Unit,
) {

    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.scrim),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ArticleTextZoomComponent(
                sizeFactor,
                sliderColors,
                screenName,
                section,
                subSection,
            ) {
                // The flag is cleared before onClick runs, so onClick already sees
                // showBottomSheet.value as false.
                showBottomSheet.value = false
                onClick()
            }

            // Takes the height left under the zoom component; tapping here closes the overlay
            // without calling onClick.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        showBottomSheet.value = false
                    }
            )
        }
    }
}

/**
 * Overload without onClick, so the only way it closes itself is a tap on the empty area below the
 * panel.
 */
@Composable
fun AccessibilityTopSheet(
    modifier: Modifier,
    showBottomSheet: MutableState<Boolean>,
    sizeFactor: MutableFloatState,
    sliderColors: SliderColors,
    screenName: String,
    section: String,
    subSection: String,
) {

    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.scrim),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            // Top corners are 0.dp and bottom corners are 4.dp, so the panel reads as a sheet
            // hanging from the top edge.
            Column(
                modifier = Modifier
                    .shadow(elevation = 20.dp, ambientColor = MaterialTheme.colorScheme.scrim)
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.secondary,
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 4.dp,
                            bottomStart = 4.dp,
                        )
                    )
                    .padding(start = 8.dp, top = 24.dp, end = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // The slider is the only control that changes sizeFactor here; this overload
                // passes it no callback.
                SliderWithTickMarkComponent(
                    sizeFactor,
                    sliderColors,
                    screenName,
                    section,
                    subSection,
                )

                // Drag handle
                Box(
                    modifier = Modifier
                        .width(64.dp)
                        .height(4.dp)
                        .background(
                            MaterialTheme.colorScheme.onSurfaceVariant,
                            RoundedCornerShape(2.dp)
                        )
                        .align(Alignment.CenterHorizontally)
                )
            }

            // Fills the space under the panel; a tap here sets the flag to false, the same as in
            // the first overload.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        showBottomSheet.value = false
                    }
            )
        }
    }
}
