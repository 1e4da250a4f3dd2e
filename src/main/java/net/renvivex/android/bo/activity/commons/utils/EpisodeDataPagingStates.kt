/*
 * Gives the same four-state shape for paged loads whose flow yields plain Episode items rather
 * than episodes with relations.
 */
package net.renvivex.android.bo.activity.commons.utils

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Episode

sealed class EpisodeDataPagingStates {
    data object IDLE : EpisodeDataPagingStates()
    data object EmptyData : EpisodeDataPagingStates()
    /**
     * Wraps the flow rather than the loaded items.
     */
    data class LoadData(val data: Flow<PagingData<Episode>>) : EpisodeDataPagingStates()
    data class Error(val error: String) : EpisodeDataPagingStates()
}
