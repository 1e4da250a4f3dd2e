/*
 * Holds a section's title and path with a Compose-observable selection flag that starts
 * unselected.
 */
package net.renvivex.android.bo.activity.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class SectionItemData(
    val title: String,
    val path: String,
    var isSelected: MutableState<Boolean> = mutableStateOf(false)
)
