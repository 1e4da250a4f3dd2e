/*
 * Renders one row of a lazy saved-episodes list for a given index, wrapping the card in a
 * full-width row with 16dp start and end padding. The list, theme flag, shared edit state, view
 * model, tracker and context are fixed when the object is built, and invoke is then called once
 * per index. Each composition builds new delete and open action objects and passes them to the
 * card.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Context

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
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.ResultCardTabletUi
import net.renvivex.android.bo.activity.ui.components.ResultCardUi

/**
 * Draws one saved-episode row. The tablet or phone card is chosen on every composition. Delete and
 * click go to the SavedEpisodes delete and open actions with the episode the card reports.
 */
class SavedEpisodesItem(
    private val items: List<EpisodeAndMultimedia>,
    private val isNight: Boolean,
    private val isEdit: MutableState<Boolean>,
    private val savedContentViewmodel: SavedContentViewmodel,
    private val tracker: AnalyticsTrackers,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the index is outside items, so the lazy list's item count must match the size
        // of this list.
        val multimedia = items[index]
        // This Dp value is remembered per row slot, so it survives recomposition; only the tablet
        // card receives it.
        val state = remember { mutableStateOf(0.dp) }
        Row(
            Modifier.fillMaxWidth().padding(PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)),
            Arrangement.Start, Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // The tablet card gets the A action variants and the phone card gets the B
                // variants. isEdit is one state object shared by every row, so changing it affects
                // all the cards.
                if(isTablet())
                    ResultCardTabletUi(isNight, multimedia, state, isEdit = isEdit, onDelete = SavedEpisodesDeleteActionA(savedContentViewmodel, tracker), onItemClick = SavedEpisodesOpenActionA(context))
                else
                    ResultCardUi(isNight, multimedia, isTablet(), isEdit = isEdit, onDelete = SavedEpisodesDeleteActionB(savedContentViewmodel, tracker), onItemClick = SavedEpisodesOpenActionB(context))
            }
        }
    }
}
