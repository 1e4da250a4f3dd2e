/*
 * Covariant UI state: object states for idle, loading and empty, OnError with a message, and
 * OnLoadData with non-null data.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

sealed class UIStates<out T> {
    data object IDLE : UIStates<Nothing>()
    data object Loading : UIStates<Nothing>()
    data object EmptyData : UIStates<Nothing>()
    data class OnError(val error: String) : UIStates<Nothing>()
    data class OnLoadData<out T : Any>(val data: T) : UIStates<T>()
}
