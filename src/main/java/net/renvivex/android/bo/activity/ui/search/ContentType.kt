/*
 * Pairs a content-type label with its filter value and a Compose state flag that marks whether it
 * is selected.
 */
package net.renvivex.android.bo.activity.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ContentType (
    val title: String,
    val contentTypeFilter : ContentTypeFilter,
    var isSelected : MutableState<Boolean> = mutableStateOf(false)
)
