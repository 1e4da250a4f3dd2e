/*
 * Fills a hero opinion block with a main image, a title and a source, two author images, the
 * opinion author's name, position, title and description, and a vertical list of related news
 * articles. Each setter finds its child view by id, fills it, and then calls invalidate and
 * requestLayout. The matching read-only property returns that same child, so callers can style it
 * or attach listeners to it directly. Both author images pass their URL through getWebpUrl and
 * then getResizedImage with the source_image dimensions before Picasso loads it. The news list
 * uses one adapter, built in init, that gives every item item_opinion_news and gets its holders
 * from OpinionNewsItemsHolderFactory.
 */
package net.renvivex.android.bo.activity.ui.components.opinion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.inflate

class OpinionHero1Component @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Created once, so repeated calls to setNewsItemsListing reuse this adapter instead of
     * building a new one.
     */
    private val newsItemsAdapter: GenericAdapter<ArticleAndMultimedia>

    init {
        inflate(R.layout.view_opinion_hero1_component)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OpinionHero1Component, 0, 0)
            typedArray.recycle()
        }
        newsItemsAdapter = object : GenericAdapter<ArticleAndMultimedia>() {
            override fun getLayoutId(position: Int, obj: ArticleAndMultimedia): Int =
                R.layout.item_opinion_news

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                OpinionNewsItemsHolderFactory.create(view, viewType)
        }
    }

    /**
     * Passes the URL, null included, straight to the image component's setImage, which decides how
     * a null is shown.
     */
    fun setMainImage(imageUrl: String?) {
        findViewById<ImageComponentWithoutCaption>(R.id.main_image_component).setImage(imageUrl)
        invalidate()
        requestLayout()
    }

    /**
     * Looks the child up on every read instead of caching it, so it returns whatever view
     * currently has that id in the layout.
     */
    val mainImage: ImageComponentWithoutCaption
        get() {
            return findViewById<ImageComponentWithoutCaption>(R.id.main_image_component)
        }

    /**
     * With a null URL the safe calls skip both helpers, so Picasso.load receives null. The target
     * size is read from resources in pixels on every call.
     */
    fun setImageAuthor(imageUrl: String?) {
        Picasso.get().load(imageUrl?.getWebpUrl()
            ?.getResizedImage(
                resources.getDimension(R.dimen.source_image_width),
                resources.getDimension(R.dimen.source_image_height)
            )
        ).into(findViewById<AppCompatImageView>(R.id.img_author))
        invalidate()
        requestLayout()
    }

    val imageAuthor: AppCompatImageView
        get() {
            return findViewById<AppCompatImageView>(R.id.img_author)
        }

    /**
     * This setter and the other text setters below replace the whole text. An empty string blanks
     * the view but still triggers invalidate and requestLayout.
     */
    fun setTitle(label: String) {
        findViewById<AppCompatTextView>(R.id.txt_title).text = label
        invalidate()
        requestLayout()
    }

    val title: AppCompatTextView
        get() {
            return findViewById<AppCompatTextView>(R.id.txt_title)
        }

    fun setSource(label: String) {
        findViewById<AppCompatTextView>(R.id.txt_source).text = label
        invalidate()
        requestLayout()
    }

    val source: AppCompatTextView
        get() {
            return findViewById<AppCompatTextView>(R.id.txt_source)
        }

    /**
     * Uses the same loading path and the same source_image dimensions as setImageAuthor, but loads
     * into img_opinion_author.
     */
    fun setImageOpinionAuthor(imageUrl: String?) {
        Picasso.get().load(imageUrl?.getWebpUrl()
            ?.getResizedImage(
                resources.getDimension(R.dimen.source_image_width),
                resources.getDimension(R.dimen.source_image_height)
            )
        ).into(findViewById<AppCompatImageView>(R.id.img_opinion_author))
        invalidate()
        requestLayout()
    }

    val imageOpinionAuthor: AppCompatImageView
        get() {
            return findViewById<AppCompatImageView>(R.id.img_opinion_author)
        }

    fun setOpinionAuthorName(label: String) {
        findViewById<AppCompatTextView>(R.id.txt_opinion_author_name).text = label
        invalidate()
        requestLayout()
    }

    val opinionAuthorName: AppCompatTextView
        get() {
            return findViewById<AppCompatTextView>(R.id.txt_opinion_author_name)
        }

    fun setOpinionAuthorPosition(label: String) {
        findViewById<AppCompatTextView>(R.id.txt_opinion_author_position).text = label
        invalidate()
        requestLayout()
    }

    val opinionAuthorPosition: AppCompatTextView
        get() {
            return findViewById<AppCompatTextView>(R.id.txt_opinion_author_position)
        }

    fun setOpinionAuthorTitle(label: String) {
        findViewById<AppCompatTextView>(R.id.txt_opinion_author_title).text = label
        invalidate()
        requestLayout()
    }

    val opinionAuthorTitle: AppCompatTextView
        get() {
            return findViewById<AppCompatTextView>(R.id.txt_opinion_author_title)
        }

    fun setOpinionAuthorDesc(label: String) {
        findViewById<AppCompatTextView>(R.id.txt_opinion_author_desc).text = label
        invalidate()
        requestLayout()
    }

    val opinionAuthorDesc: AppCompatTextView
        get() {
            return findViewById<AppCompatTextView>(R.id.txt_opinion_author_desc)
        }

    /**
     * Unlike OpinionComponent, this list scrolls vertically and keeps the default nested-scrolling
     * setting. A new layout manager is installed on each call, and the articles reach the shared
     * adapter before it is attached.
     */
    fun setNewsItemsListing(articles: List<ArticleAndMultimedia>) {
        findViewById<RecyclerView>(R.id.rv_news_items).layoutManager = LinearLayoutManager(
            findViewById<RecyclerView>(R.id.rv_news_items).context, RecyclerView.VERTICAL, false
        )
        newsItemsAdapter.setListItems(articles)
        findViewById<RecyclerView>(R.id.rv_news_items).adapter = newsItemsAdapter
        invalidate()
        requestLayout()
    }

}
