/*
 * Renders one saved-podcast row in a lazy list by looking up the episode at the given index and
 * handing it to either a tablet or a phone layout. Both layouts receive the caller's edit-mode
 * state and a delete action built from the saved-content view model and analytics tracker. Only
 * the tablet layout also gets a remembered width state.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet

/**
 * Row content for one saved podcast episode, picking the tablet or phone layout.
 */
internal class SavedPodcastItemContent(
    private val items: List<EpisodeAndMultimedia>,
    private val isNight: Boolean,
    private val programViewModel: ProgramViewModel,
    private val isEdit: MutableState<Boolean>,
    private val savedContentViewmodel: SavedContentViewmodel,
    private val tracker: AnalyticsTrackers
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie in 0 until items.size. For example, with three saved episodes, index
        // 3 throws IndexOutOfBoundsException.
        val multimedia = items[index]
        // Starts at 0.dp and is kept across recompositions of this row. It is passed, as a mutable
        // state, only to the tablet layout.
        val cardWidth = remember { mutableStateOf(0.dp) }
        // The row fills the available width with a 16dp inset at each side, places content from
        // the start and centres it vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PaddingValues(start = 16.dp, end = 16.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // isTablet() is checked on every recomposition, and its result picks both the
                // layout and the delete action type.
                if (isTablet()) {
                    // Keyed on the view model and tracker, so a new delete action is built only
                    // when either of them changes, not on every recomposition.
                    val onDelete = remember(savedContentViewmodel,tracker){
                        SavedPodcastsDeleteFirst(savedContentViewmodel,tracker)
                    }
                    PodcastResultTabletUi(
                        isNight,
                        multimedia,
                        programViewModel,
                        cardWidth,
                        isEdit,
                        onDelete
                    )
                } else {
                    // Same keying as the tablet branch. The phone layout gets its own delete type.
                    val onDelete = remember(savedContentViewmodel,tracker){
                        SavedPodcastsDeleteSecond(savedContentViewmodel,tracker)
                    }
                    // The phone layout takes no width state and expects the view model before the
                    // night flag.
                    PodcastResultUi(
                        programViewModel,
                        isNight,
                        multimedia,
                        isEdit,
                        onDelete
                    )
                }
            }
        }
    }

}
