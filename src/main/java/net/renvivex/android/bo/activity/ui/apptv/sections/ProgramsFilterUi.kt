/*
 * Shows a full-height bottom sheet of filter labels where the user picks one filter or clears the
 * choice. The caller owns both MutableState values: setting showSheet to true opens the sheet. Any
 * tap on an entry writes the result into selectedItem and closes the sheet by resetting showSheet.
 * A null selectedItem means no filter is chosen.
 */
package net.renvivex.android.bo.activity.ui.apptv.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.FilterItem
import net.renvivex.android.bo.activity.theme.h2BoldTypography
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

@Composable
internal fun ProgramsFilterUi(
    filters: List<FilterItem>,
    selectedItem: MutableState<FilterItem?>,
    showSheet: MutableState<Boolean>,
) {
    // Skipping the partial state makes the sheet open straight to full expansion. The state is
    // remembered outside the if, so it survives while the sheet is hidden instead of being
    // recreated on each opening.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (showSheet.value) {
        // Swiping the sheet away or tapping outside it only hides the sheet and leaves
        // selectedItem as it was.
        ModalBottomSheet(
            onDismissRequest = {
                showSheet.value = false
            },
            modifier = Modifier.padding(top = 110.dp),
            sheetState = modalBottomSheetState,
            containerColor = MaterialTheme.colorScheme.primary,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 20.dp, bottom = 20.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // This fixed leading entry stores null, which clears the filter. Unlike the list
                // rows, it has no top padding.
                Text(
                    text = "الكل", modifier = Modifier.noRippleClick {
                        showSheet.value = false
                        selectedItem.value = null
                    }, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, style = h2BoldTypography
                )
                // Each row sits 32 dp below the previous one, and a tap stores that exact
                // FilterItem. If filters is empty, only the fixed entry appears.
                filters.forEach { filter ->
                    Text(
                        text = filter.label,
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .noRippleClick {
                                showSheet.value = false
                                selectedItem.value = filter
                            },

                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = h2BoldTypography
                    )
                }
            }
        }
    }
}
