/*
 * Jumps to the item before the first visible one, clamped so it never goes below index 0.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToPreviousProgram(state: LazyListState) =
    state.scrollToItem(maxOf(0, state.firstVisibleItemIndex - 1))
