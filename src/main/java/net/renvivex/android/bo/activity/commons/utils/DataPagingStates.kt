/*
 * Closed set of states for a paged Article load: a flow of pages to collect, no data, an error
 * message, or idle.
 */
package net.renvivex.android.bo.activity.commons.utils

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Article

sealed class DataPagingStates {
    data class LoadData(val data: Flow<PagingData<Article>>) : DataPagingStates()
    data object EmptyData : DataPagingStates()
    data class Error(val error: String) : DataPagingStates()
    data object IDLE : DataPagingStates()
}
