/*
 * Item-type-generic form of DataPagingStates, with the same four cases.
 */
package net.renvivex.android.bo.activity.commons.utils

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * Declared out T so that EmptyData, Error and IDLE, typed with Nothing, fit any
 * DataPagingUiStates<T>.
 */
sealed class DataPagingUiStates <out T : Any>{
    data class LoadData<T : Any>(val data: Flow<PagingData<T>>) : DataPagingUiStates<T>()
    data object EmptyData : DataPagingUiStates<Nothing>()
    data class Error(val error: String) : DataPagingUiStates<Nothing>()
    data object IDLE : DataPagingUiStates<Nothing>()
}
