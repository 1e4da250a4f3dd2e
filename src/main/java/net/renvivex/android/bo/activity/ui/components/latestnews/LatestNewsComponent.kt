/*
 * Shows a list of latest articles in a RecyclerView, with a title, two colored divider bars and a
 * load-more button. The first row uses a header layout and the rest use a regular item layout. The
 * host fills the view through the public setters, and each setter then invalidates and requests
 * layout. Row view holders come from LatestViewHolderFactory, which matches the view type against
 * the layout ids that getLayoutId returns.
 */
package net.renvivex.android.bo.activity.ui.components.latestnews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.inflate

class LatestNewsComponent @JvmOverloads constructor (
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        // Inflates the layout before any setter calls findViewById. The styled attributes are
        // obtained and recycled straight away, so no attribute value is read.
        inflate(R.layout.view_latest_news_component)
        attrs?.let {
            context.obtainStyledAttributes(
                    it,
                    R.styleable.LatestNewsComponent,
                    0,
                    0
            ).recycle()
        }
    }

    /**
     * Only the position picks the layout. For three articles, position 0 gets item_latest_header
     * and positions 1 and 2 get item_latest, whatever the article holds.
     */
    private val latestAdapter = object: GenericAdapter<Any>() {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return LatestViewHolderFactory.create(view, viewType)
        }
        // The first item is shown with the header layout
        override fun getLayoutId(position: Int, obj: Any): Int {
            return if (position == 0) R.layout.item_latest_header else R.layout.item_latest
        }
    }

    fun setTitleBoxColor(theme: Theme) {
        // kicker3 colors the top divider and kicker2 colors the bottom one. If a kicker is null,
        // or getRGBColor gives null, that divider keeps its current background. Otherwise entries
        // 0, 1 and 2 are read as red, green and blue.
        val rgbBeforeList: List<Int>? = theme.kicker3?.let { it.getRGBColor() }
        rgbBeforeList?.let {
            findViewById<ConstraintLayout>(R.id.vertical_divider)
                    .findViewById<AppCompatImageView>(R.id.top_divider)
                    .setBackgroundColor(Color.rgb(
                            rgbBeforeList[0],
                            rgbBeforeList[1],
                            rgbBeforeList[2]
                    ))
        }
        var rgbAfterList: List<Int>? = theme.kicker2?.let { it.getRGBColor() }
        rgbAfterList?.let {
            findViewById<ConstraintLayout>(R.id.vertical_divider)
                    .findViewById<AppCompatImageView>(R.id.bottom_divider)
                    .setBackgroundColor(Color.rgb(
                            rgbAfterList[0],
                            rgbAfterList[1],
                            rgbAfterList[2]
                    ))
        }
        this.invalidate()
        this.requestLayout()
    }

    fun setComponentTitle(label:String) {
        findViewById<AppCompatTextView>(R.id.title_latest).text = label
        this.invalidate()
        this.requestLayout()
    }

    fun setLatestNewsItems(articles: List<ArticleAndMultimedia>) {
        findViewById<RecyclerView>(R.id.rv_latest).let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            latestAdapter.setListItems(articles)
            rv.adapter = latestAdapter
            this.invalidate()
            this.requestLayout()
        }
    }

    /**
     * Looks the button up on every call and returns it, leaving its click handling to the caller.
     */
    fun getLoadMoreButton(): MaterialButton {
        return findViewById<MaterialButton>(R.id.load_more_button)
    }

}
