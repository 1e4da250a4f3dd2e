/*
 * Builds a vertical hero block with one image, a title and a kicker at the top, followed by two
 * vertical article lists, one of small items and one of large items. Content setters look the
 * child view up by id, write to it and ask for a new layout and redraw; getters return views so
 * callers can style them. Each list has its own adapter instance, which lives as long as the
 * component and is refilled on every listing call.
 */
package net.renvivex.android.bo.activity.ui.components.hero

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption
import net.renvivex.android.bo.activity.utils.inflate

class MainHeroComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_main_hero_component)
        orientation = VERTICAL
        if (attrs != null) {
            val typedArray = context
                .obtainStyledAttributes(
                    attrs,
                    R.styleable.MainHeroComponent, 0, 0
                )
            typedArray.recycle()
        }
    }

    /**
     * Both adapters are declared after init, so they exist only once the init block has finished.
     * Each one is reused across repeated listing calls.
     */
    private val smallItemsListingAdapter: MainHeroComponentSmallItemsListingAdapter = MainHeroComponentSmallItemsListingAdapter()
    private val largeItemsListingAdapter: MainHeroComponentLargeItemsListingAdapter = MainHeroComponentLargeItemsListingAdapter()

    fun getImage() = findViewById<ImageComponentWithoutCaption>(R.id.image_component)

    fun setImage(imageUrl: String?) {
        findViewById<ImageComponentWithoutCaption>(R.id.image_component).setImage(imageUrl)
        invalidate()
        requestLayout()
    }

    fun getTitle(): AppCompatTextView {
        return findViewById(R.id.txt_title)
    }

    fun setTitle(label: String) {
        findViewById<AppCompatTextView>(R.id.txt_title).text = label
        invalidate()
        requestLayout()
    }

    fun getKicker(): ConstraintLayout {
        return findViewById(R.id.kicker_layout)
    }

    /**
     * Writes to the text view txt_kicker, whereas getKicker returns the surrounding kicker_layout.
     */
    fun setKicker(kicker: String) {
        findViewById<AppCompatTextView>(R.id.txt_kicker).text = kicker
        invalidate()
        requestLayout()
    }

    fun setSmallItemsListing(articles: List<ArticleAndMultimedia>) {
        val rvSmallItems = findViewById<RecyclerView>(R.id.rv_small_items)
        rvSmallItems.layoutManager = LinearLayoutManager(rvSmallItems.context, RecyclerView.VERTICAL, false)
        smallItemsListingAdapter.setListItems(articles)
        rvSmallItems.adapter = smallItemsListingAdapter
        invalidate()
        requestLayout()
    }

    /**
     * Works like setSmallItemsListing but on rv_large_items with its own adapter, so the two lists
     * can hold different articles. Each call replaces the layout manager and gives the list to the
     * adapter before attaching it.
     */
    fun setLargeItemsListing(articles: List<ArticleAndMultimedia>) {
        val rvLargeItems = findViewById<RecyclerView>(R.id.rv_large_items)
        rvLargeItems.layoutManager = LinearLayoutManager(rvLargeItems.context, RecyclerView.VERTICAL, false)
        largeItemsListingAdapter.setListItems(articles)
        rvLargeItems.adapter = largeItemsListingAdapter
        invalidate()
        requestLayout()
    }

}
