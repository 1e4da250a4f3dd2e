/*
 * Shows today's scheduled programs from the view model's state flow, with the current day and date
 * as a header above the list. Loading and idle states show a shimmer placeholder, while each
 * loaded list is kept in remembered state and is what the list renders from. Tablets get every
 * program. Phones get a short window that ends at the live program, and they can expand it to the
 * full list.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.utils.getCurrentDay
import net.renvivex.android.bo.activity.commons.utils.getCurrentDate
import net.renvivex.android.bo.activity.theme.h2BoldTypography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.ProgramShimmer

@Composable
fun ProgramsUi(programViewModel: ProgramViewModel) {
    val programs = programViewModel.getScheduledProgramsStates().collectAsStateWithLifecycle()
    // Held across recompositions only, so a later empty or error state leaves the last loaded list
    // on screen.
    val programsData = remember { mutableStateOf(emptyList<Program>()) }
    when (val state = programs.value) {
        UIStates.Loading -> {
            ProgramShimmer()
        }

        // Empty and error states draw nothing and do not clear programsData.
        UIStates.EmptyData -> {}
        is UIStates.OnLoadData -> {
            // Overwritten on every recomposition while the state is OnLoadData, so the list
            // follows the latest data.
            programsData.value = state.data
        }

        is UIStates.OnError -> {}
        UIStates.IDLE -> {
            ProgramShimmer()
        }
    }
    // Nothing below the shimmer is drawn until a non-empty list has arrived.
    if (programsData.value.isNotEmpty()) {
        // With no live program the start falls back to index 0, so phones show the first five.
        val currentProgram = programsData.value.firstOrNull { it.live }
        // Short list for phones: up to five programs starting four before the live one
        val index = maxOf(
            0,
            (currentProgram?.let {
                programsData.value.indexOf(it)
            } ?: 0) - 4
        )
        // Clamped to the size so subList cannot run past the end. For example, a live program at
        // index 3 gives start max(0, -1) = 0 and end 5, so the first five programs are shown.
        val endIndex = minOf(index + 5, programsData.value.size)
        // Another example: a live program at index 10 in a list of 12 gives start 6 and end 11, so
        // programs 6 to 10 are shown with the live one last.
        val newPrograms = programsData.value.subList(index, endIndex)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 8.dp, end = 20.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = getCurrentDay(),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = h2BoldTypography,
            )
            Text(
                text = getCurrentDate(),
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight.Light,
                style = p1Typography,
            )
            if (isTablet())
                // Tablets ignore the window and always list everything.
                ProgramsListTabletUi(programs = programsData.value)
            else
                ProgramsListUi(programs = programsData.value, subPrograms = newPrograms)

            HorizontalDivider(
                modifier = Modifier.padding(top = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
fun ProgramsListUi(programs: List<Program>, subPrograms: List<Program>)
{
    // Saveable, so the expanded or collapsed choice survives configuration changes.
    var expandedState by rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        (if (expandedState) programs else subPrograms).forEach {
            // Collapsed, only the window from ProgramsUi is drawn. Expanded, the whole list is
            // drawn, and animateContentSize animates the height change.
            ProgramItemView(program = it)
        }

        // With five or fewer programs the live index is at most 4, so the window starts at 0 and
        // already holds the whole list, and no toggle is needed.
        if (programs.size > 5)
        {
            Button(
                onClick = {
                    expandedState = !expandedState
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface)
            ) {
                // The label follows expandedState: the hide text when the list is expanded, the
                // more text when it is collapsed.
                Text(
                    text = stringResource (
                        id =
                            if (expandedState)
                                R.string.alert_hide
                            else
                                R.string.alert_more
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = h3Typography,
                )
            }
        }
    }
}
