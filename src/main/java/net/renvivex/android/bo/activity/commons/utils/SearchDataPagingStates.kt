/*
 * Represents the states of a paged search: idle, no results, a flow of paged program-and-episode
 * results, or an error message.
 */
package net.renvivex.android.bo.activity.commons.utils

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import net.renvivex.android.bo.activity.commons.data.model.ProgramsAndEpisodesResponse

sealed class SearchDataPagingStates {
    data object IDLE : SearchDataPagingStates()
    data object EmptyData : SearchDataPagingStates()
    /**
     * Holds the flow itself rather than loaded items, so pages arrive only as a collector consumes
     * it.
     */
    data class LoadData(val data: Flow<PagingData<ProgramsAndEpisodesResponse>>) : SearchDataPagingStates()
    data class Error(val error: String) : SearchDataPagingStates()
}
