/*
 * Shows a titled, horizontally scrolling strip of opinion articles next to a vertical divider
 * whose two halves take their colors from a Theme. The constructor inflates the layout and builds
 * one adapter that gives every item the item_opinion layout and gets its holders from
 * OpinionItemsHolderFactory. Callers then set the title, the divider colors and the article list,
 * in any order. Each setter finds its view by id again and ends with invalidate and requestLayout.
 */
package net.renvivex.android.bo.activity.ui.components.opinion

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.inflate

class OpinionComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Built once in init, so every call to setOpinionItemsListing passes its list to this same
     * adapter instance.
     */
    private val opinionItemsAdapter: GenericAdapter<ArticleAndMultimedia>

    init {
        inflate(R.layout.view_opinion_component)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OpinionComponent, 0, 0)
            typedArray.recycle()
        }
        opinionItemsAdapter = object : GenericAdapter<ArticleAndMultimedia>() {
            override fun getLayoutId(position: Int, obj: ArticleAndMultimedia): Int =
                R.layout.item_opinion

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                OpinionItemsHolderFactory.create(view, viewType)
        }
    }

    /**
     * The top half takes kicker3 and the bottom half takes kicker2. A null kicker, or a null
     * result from getRGBColor, leaves that half's background as it was. The first three entries
     * become red, green and blue, so [200, 30, 40] becomes Color.rgb(200, 30, 40).
     */
    fun setTitleBoxColor(theme: Theme) {
        val topColor = theme.kicker3?.let { it.getRGBColor() }
        if (topColor != null) {
            // Both dividers are looked up inside vertical_divider, so the layout must nest them
            // under that view.
            findViewById<View>(R.id.vertical_divider).findViewById<AppCompatImageView>(R.id.top_divider)
                .setBackgroundColor(Color.rgb(topColor[0], topColor[1], topColor[2]))
        }
        val bottomColor = theme.kicker2?.let { it.getRGBColor() }
        if (bottomColor != null) {
            findViewById<View>(R.id.vertical_divider).findViewById<AppCompatImageView>(R.id.bottom_divider)
                .setBackgroundColor(Color.rgb(bottomColor[0], bottomColor[1], bottomColor[2]))
        }
        invalidate()
        requestLayout()
    }

    fun setComponentTitle(label: String) {
        findViewById<AppCompatTextView>(R.id.title_opinions).text = label
        invalidate()
        requestLayout()
    }

    /**
     * Each call installs a new horizontal, non-reversed layout manager, then gives the articles to
     * the shared adapter before attaching it.
     */
    fun setOpinionItemsListing(articles: List<ArticleAndMultimedia>) {
        findViewById<RecyclerView>(R.id.opinions_list).layoutManager = LinearLayoutManager(
            findViewById<RecyclerView>(R.id.opinions_list).context, RecyclerView.HORIZONTAL, false
        )

        opinionItemsAdapter.setListItems(articles)
        findViewById<RecyclerView>(R.id.opinions_list).adapter = opinionItemsAdapter
        // Turning off nested scrolling keeps this strip's scrolls from being passed on to a
        // scrolling parent.
        findViewById<RecyclerView>(R.id.opinions_list).isNestedScrollingEnabled = false
        invalidate()
        requestLayout()
    }

}
