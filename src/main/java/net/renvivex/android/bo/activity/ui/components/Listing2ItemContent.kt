/*
 * Renders one row of a lazy list. The index selects an article from items, and Listing2Ui draws it
 * inside a box of fixed width and height, with the night flag and click handler passed through.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia

/**
 * Item content: shows each listing item in a box of the given size.
 */
class Listing2ItemContent(
    private val items: List<ArticleAndMultimedia>,
    private val width: Dp,
    private val height: Dp,
    private val isNight: Boolean,
    private val onclick: (ArticleAndMultimedia) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, since an out-of-range index throws here.
        val item = items[index]
        Box(modifier = Modifier.width(width).height(height)) {
            Listing2Ui(
                isNight,
                item,
                3,
                onclick
            )
        }
    }
}
