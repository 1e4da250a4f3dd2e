/*
 * A vertical layout for one section, holding a title, a two-colored vertical divider, a vertical
 * list of small article rows, a horizontally paged article list, a load-more button and a divider
 * line. Callers fill it through setters and can also take the title and load-more views to change
 * them further. The small-item adapter is kept for the view's lifetime, while the sliding list
 * gets a new adapter on each call.
 */
package net.renvivex.android.bo.activity.ui.components.sectionlisting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.inflate

class SectionListing2Component @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val smallItemsListingAdapter =
        SectionListing2SmallItemsListingAdapter()

    init {
        inflate(R.layout.view_section_listing2_component)
        this.orientation = VERTICAL

        // The attributes are obtained only to be recycled, and none of their values are read.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SectionListing2Component,
                0,
                0
            )
            typedArray.recycle()
        }
    }

    /**
     * kicker3 colors the top divider image and kicker2 the bottom one, both inside
     * vertical_divider. If a kicker or its RGB value is null, that image keeps its current
     * background.
     */
    fun setDividerColor(theme: Theme) {
        theme.kicker3?.getRGBColor()?.let { color ->
            findViewById<ConstraintLayout>(R.id.vertical_divider).findViewById<AppCompatImageView>(
                R.id.top_divider
            )
                .setBackgroundColor(Color.rgb(color[0], color[1], color[2]))
        }
        theme.kicker2?.getRGBColor()?.let { color ->
            findViewById<ConstraintLayout>(R.id.vertical_divider).findViewById<AppCompatImageView>(
                R.id.bottom_divider
            )
                .setBackgroundColor(Color.rgb(color[0], color[1], color[2]))
        }

        invalidate()
        requestLayout()
    }

    fun setTxtTitle(label: String) {
        val txt = findViewById<AppCompatTextView>(R.id.txt_title)
        txt.text = label
        invalidate()
        requestLayout()
    }

    fun getTitleTextView(): AppCompatTextView {
        return findViewById(R.id.txt_title)
    }

    fun getLoadMoreTextView(): MaterialButton {
        return findViewById(R.id.tv_load_more)
    }

    /**
     * GONE takes the line out of the layout rather than just hiding it, so the space it used is
     * freed.
     */
    fun showDivider(show: Boolean) {
        if (show)
            findViewById<View>(R.id.divider_line).visibility = VISIBLE
        else
            findViewById<View>(R.id.divider_line).visibility = GONE
    }

    /**
     * The list is set on the kept adapter before it is attached, and each call swaps in a new
     * vertical layout manager.
     */
    fun setSmallItemsListing(articles: List<ArticleAndMultimedia>) {
        findViewById<RecyclerView>(R.id.rv_small_items).apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL, false
            )
            this@SectionListing2Component.smallItemsListingAdapter.setListItems(articles)
            adapter =
                this@SectionListing2Component.smallItemsListingAdapter
        }

        invalidate()
        requestLayout()
    }

    /**
     * Each call builds a new SectionListing2NavigationAdapter over the given list, dropping the
     * previous adapter and its state.
     */
    fun setSlidingList(articles: List<ArticleAndMultimedia>) {
        findViewById<RecyclerView>(R.id.rv_horizontal).apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false
            )
            adapter =
                SectionListing2NavigationAdapter(
                    articles
                )
            // attachToRecyclerView throws IllegalStateException when a fling listener is already
            // set, so this check stops a repeat call from crashing. The first call's
            // PagerSnapHelper stays attached and makes the horizontal list settle on one item per
            // fling.
            if (this.onFlingListener == null)
                PagerSnapHelper().attachToRecyclerView(this)
        }

        invalidate()
        requestLayout()
    }
}
