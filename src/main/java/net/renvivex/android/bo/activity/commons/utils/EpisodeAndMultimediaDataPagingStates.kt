/*
 * Models the four states of a paged episode-with-relations load: idle, empty, a ready paging flow,
 * or a failure described by a message.
 */
package net.renvivex.android.bo.activity.commons.utils

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations

sealed class EpisodeAndMultimediaDataPagingStates {
    data object IDLE : EpisodeAndMultimediaDataPagingStates()
    data object EmptyData : EpisodeAndMultimediaDataPagingStates()
    /**
     * Holds the paging flow itself, so pages arrive only as it is collected.
     */
    data class LoadData(val data: Flow<PagingData<EpisodeAndRelations>>) : EpisodeAndMultimediaDataPagingStates()
    data class Error(val error: String) : EpisodeAndMultimediaDataPagingStates()
}
