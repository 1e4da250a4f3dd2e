/*
 * A vertical layout holding two stacked vertical article lists, one with a large-item adapter and
 * one with a small-item adapter. Each adapter is created once with the view. Each setter hands its
 * adapter a new list, gives the RecyclerView a fresh vertical layout manager and attaches the
 * adapter.
 */
package net.renvivex.android.bo.activity.ui.components.sectionlisting

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.utils.inflate

class SectionListing1Component @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val largeItemsListingAdapter =
        SectionListing1LargeItemsListingAdapter()
    private val smallItemsListingAdapter =
        SectionListing1SmallItemsListingAdapter()

    init {
        inflate(R.layout.view_section_listing1_component)
        this.orientation = VERTICAL

        // The styled attributes are obtained and recycled at once, and no value is read from them.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SectionListing1Component, 0, 0)
            typedArray.recycle()
        }
    }

    /**
     * Items go to the adapter before it is attached, so the first layout already sees the new
     * list. Calling again reuses the same adapter with the new items.
     */
    fun setLargeItemsListing(articles: List<ArticleAndMultimedia>) {
        findViewById<RecyclerView>(R.id.rv_large_items).apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL, false
            )
            this@SectionListing1Component.largeItemsListingAdapter.setListItems(articles)
            adapter =
                this@SectionListing1Component.largeItemsListingAdapter
        }

        // Invalidate and requestLayout ask for a redraw and a re-measure, since the list's height
        // can change with the item count.
        invalidate()
        requestLayout()
    }

    fun setSmallItemsListing(articles: List<ArticleAndMultimedia>) {
        findViewById<RecyclerView>(R.id.rv_small_items).apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL, false
            )
            this@SectionListing1Component.smallItemsListingAdapter.setListItems(articles)
            adapter =
                this@SectionListing1Component.smallItemsListingAdapter
        }

        invalidate()
        requestLayout()
    }
}
