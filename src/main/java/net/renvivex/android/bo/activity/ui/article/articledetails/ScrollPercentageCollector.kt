/*
 * Turns list scroll position into a progress fraction written to a shared float state, each time a
 * LazyListLayoutInfo is emitted into it.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.flow.FlowCollector

class ScrollPercentageCollector<T>(
    private val scrollState: LazyListState,
    private val scrollPercentage: MutableFloatState
) : FlowCollector<LazyListLayoutInfo> {

    /**
     * The emitted value is not read; all numbers come from scrollState, so they reflect the list
     * state when emit runs.
     */
    override suspend fun emit(value: LazyListLayoutInfo) {
        val firstVisibleItemIndex = scrollState.firstVisibleItemIndex
        val firstVisibleItemScrollOffset = scrollState.firstVisibleItemScrollOffset
        val visibleItemsInfo = scrollState.layoutInfo.visibleItemsInfo
        val totalItemsCount = scrollState.layoutInfo.totalItemsCount

        // Scroll position in items, relative to the item count minus the last two items
        scrollPercentage.floatValue = if (totalItemsCount > 0) {
            val firstVisibleItem = visibleItemsInfo.firstOrNull()
            // Adds the fraction of the first item already scrolled past. For example, index 3 with
            // offset 50 on a 200px item gives 3.25. If no item is visible, the offset is divided
            // by 1.
            val scrolledItems = firstVisibleItemIndex + (firstVisibleItemScrollOffset / (firstVisibleItem?.size?.toFloat() ?: 1f))
            val scrollableItemsCount = totalItemsCount - 2
            // With 12 items, 3.25 / 10 gives 0.325. The result can pass 1 near the end, for
            // example index 11 gives 1.1. Lists of two or fewer items give 0.
            if (scrollableItemsCount > 0) scrolledItems / scrollableItemsCount else 0f
        } else {
            0f
        }
    }
}
