/*
 * Shows the same titled article list as OpinionListing1Component under a different class and
 * styleable. It inflates view_opinion_listing1_component, and its rows use item_opinion_listing1
 * with OpinionListing1HolderFactory, so the two components build the same views.
 */
package net.renvivex.android.bo.activity.ui.components.opinion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.inflate

class OpinionListing2Component @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Kotlin follows declaration order, so this block runs before the adapter property is set.
     * setTitle and setItemsList later find their views by id in the inflated layout.
     */
    init {
        inflate(R.layout.view_opinion_listing1_component)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.OpinionListing2Component, 0, 0
            )
            typedArray.run {
                recycle()
            }
        }
    }

    /**
     * The adapter is created once with the component. Every row, at any position, gets the same
     * layout and the same holder type.
     */
    private val opinionListingItemsAdapter = object : GenericAdapter<ArticleAndMultimedia>() {
        override fun getLayoutId(position: Int, obj: ArticleAndMultimedia): Int {
            return R.layout.item_opinion_listing1
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return OpinionListing1HolderFactory.create(view, viewType)
        }
    }

    fun setTitle(label: String) {
        findViewById<AppCompatTextView>(R.id.txt_title).apply {
            text = label
        }
        invalidate()
        requestLayout()
    }

    /**
     * Each call installs a fresh vertical layout manager, passes the whole list to the single
     * adapter and attaches it again. A divider is added only while none exists, so repeated calls
     * keep exactly one divider.
     */
    fun setItemsList(articles: List<ArticleAndMultimedia>) {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_recently_published)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            if (itemDecorationCount == 0) addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
            opinionListingItemsAdapter.setListItems(articles)
            adapter = opinionListingItemsAdapter
        }
        invalidate()
        requestLayout()
    }
}
