/*
 * Pairs a publish-date label with its filter value and a Compose state flag that marks whether it
 * is selected.
 */
package net.renvivex.android.bo.activity.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class PublishDate (
    val title: String,
    val datePublishedFilter: DatePublishedFilter,
    var isSelected : MutableState<Boolean> = mutableStateOf(false)
)
