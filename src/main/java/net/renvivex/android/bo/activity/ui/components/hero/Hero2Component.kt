/*
 * Builds a vertical hero block with a main image, main section, main title and kicker, a second
 * image with its own title and section, and a vertical list of small article items. Each setter
 * looks its child view up by id, writes to it and then asks for a new layout and redraw; getters
 * return views so callers can style them further. Three visibility methods switch the layout by
 * article count, and setShowViewsIfMultipleArticles is the only one that makes hidden parts
 * visible again. The small-item adapter lives as long as the component and is refilled on each
 * listing call.
 */
package net.renvivex.android.bo.activity.ui.components.hero

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption
import net.renvivex.android.bo.activity.utils.inflate

class Hero2Component @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        // Every findViewById in this class relies on the views this call brings into the
        // component; orientation is then set to vertical so the children stack top to bottom.
        inflate(R.layout.view_hero2_component)
        orientation = VERTICAL
        if (attrs != null) {
            val typedArray = context
                .obtainStyledAttributes(
                    attrs,
                    R.styleable.Hero2Component, 0, 0
                )
            typedArray.recycle()
        }
    }

    /**
     * Declared after init, so Kotlin sets it only once the init block has run, and init must not
     * use it. The same instance is reused by every setSmallItemsListing call.
     */
    private val smallItemsListingAdapter: Hero2ComponentSmallItemsListingAdapter = Hero2ComponentSmallItemsListingAdapter()

    /**
     * Leaves only the main image, main section, main title and kicker. The second image with its
     * title and section, the divider and the small list all become GONE, so they take no space.
     */
    fun setHideViewsIfOneArticle() {
        findViewById<ImageComponentWithoutCaption>(R.id.image_component).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.title).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.txt_section).visibility = View.GONE
        findViewById<View>(R.id.divider_line).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_small_items).visibility = View.GONE

        invalidate()
        requestLayout()
    }

    /**
     * Hides only the divider and the small list and does not touch the second image, title or
     * section. After setHideViewsIfOneArticle those three stay gone unless
     * setShowViewsIfMultipleArticles runs first.
     */
    fun setHideViewsIfTwoArticles() {
        findViewById<View>(R.id.divider_line).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_small_items).visibility = View.GONE

        invalidate()
        requestLayout()
    }

    /**
     * Sets all five views that the two hide methods can remove back to VISIBLE, which undoes
     * either mode.
     */
    fun setShowViewsIfMultipleArticles() {
        findViewById<ImageComponentWithoutCaption>(R.id.image_component).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.title).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.txt_section).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_line).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_small_items).visibility = View.VISIBLE

        invalidate()
        requestLayout()
    }

    fun getMainImage() = findViewById<ImageComponentWithoutCaption>(R.id.main_image_component)

    fun setMainImage(imageUrl: String?) {
        findViewById<ImageComponentWithoutCaption>(R.id.main_image_component).setImage(imageUrl)
        invalidate()
        requestLayout()
    }

    fun setMainSection(mainSection: String) {
        findViewById<AppCompatTextView>(R.id.txt_main_section).text = mainSection
        invalidate()
        requestLayout()
    }

    fun getMainSection(): AppCompatTextView {
        return findViewById(R.id.txt_main_section)
    }

    fun getTxtTitle() = findViewById<AppCompatTextView>(R.id.txt_title)

    fun setTxtTitle(label: String) {
        findViewById<AppCompatTextView>(R.id.txt_title).text = label
        invalidate()
        requestLayout()
    }

    fun setImage(imageUrl: String?) {
        findViewById<ImageComponentWithoutCaption>(R.id.image_component).setImage(imageUrl)
        invalidate()
        requestLayout()
    }

    fun getImage() = findViewById<ImageComponentWithoutCaption>(R.id.image_component)

    /**
     * Passes true only; nothing in this class turns the icon off again, so a reused component
     * keeps showing it.
     */
    fun enableMainImagePlayButton() {
        findViewById<ImageComponentWithoutCaption>(R.id.main_image_component).setShowVideoPlayIcon(
            true
        )
    }

    fun enableSecondImagePlayButton() {
        findViewById<ImageComponentWithoutCaption>(R.id.image_component).setShowVideoPlayIcon(true)
    }

    fun setTitle(label: String) {
        findViewById<AppCompatTextView>(R.id.title).text = label
        invalidate()
        requestLayout()
    }

    fun getTitle(): AppCompatTextView {
        return findViewById(R.id.title)
    }

    fun setSection(label: String) {
        findViewById<AppCompatTextView>(R.id.txt_section).text = label
        invalidate()
        requestLayout()
    }

    fun getSection(): AppCompatTextView {
        return findViewById(R.id.txt_section)
    }

    fun setKicker(kicker: String) {
        findViewById<AppCompatTextView>(R.id.article_kicker).text = kicker
        invalidate()
        requestLayout()
    }

    /**
     * Returns the kicker container, while setKicker writes to the article_kicker text inside it,
     * so hiding or styling the whole kicker goes through this getter.
     */
    fun getKicker(): ConstraintLayout {
        return findViewById(R.id.kicker_layout)
    }

    /**
     * Each call attaches a new vertical LinearLayoutManager, gives the list to the shared adapter
     * and only then sets that adapter on the RecyclerView.
     */
    fun setSmallItemsListing(articles: List<ArticleAndMultimedia>) {
        val rvSmallItems = findViewById<RecyclerView>(R.id.rv_small_items)
        rvSmallItems.layoutManager = LinearLayoutManager(rvSmallItems.context, RecyclerView.VERTICAL, false)
        smallItemsListingAdapter.setListItems(articles)
        rvSmallItems.adapter = smallItemsListingAdapter
        invalidate()
        requestLayout()
    }

}
