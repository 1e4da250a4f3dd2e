/*
 * Jumps without animation to the item after the first visible one.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToNextProgram(state: LazyListState) =
    state.scrollToItem(state.firstVisibleItemIndex + 1)
