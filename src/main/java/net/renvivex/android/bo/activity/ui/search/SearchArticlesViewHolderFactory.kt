/*
 * Builds and binds the view holder for article rows in search results shown through
 * GenericAdapter, and create returns the same holder type for every viewType. Binding fills the
 * updated time, a 16:9 image with a video play icon, the title and the section. The section's text
 * colour comes from the section theme that matches the current day or night mode.
 */
package net.renvivex.android.bo.activity.ui.search

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.getTimePeriod
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener
import net.renvivex.english.android.R
import org.joda.time.DateTime

object SearchArticlesViewHolderFactory {

    fun create(
        view: View,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ArticlesViewHolder(view)
    }

    class ArticlesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Article> {
        val time: AppCompatTextView = itemView.findViewById(R.id.updated_date)
        val image: ImageComponentWithoutCaption = itemView.findViewById(R.id.image_component)
        val title: AppCompatTextView = itemView.findViewById(R.id.article_title)
        val section: AppCompatTextView = itemView.findViewById(R.id.article_section)
        /**
         * Captured once at construction, before any bind applies a theme colour, so a recycled
         * holder can restore the layout's original colours.
         */
        private val defaultSectionColors = section.textColors

        override fun bind(
            article: Article,
            onItemClickListener: View.OnClickListener
        ) {
            // The holder is stored as the row's tag, which lets the shared click listener get back
            // to this holder from the clicked view.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)
            time.text =
                DateTime(article?.updatedDate).millis.getTimePeriod()
            val ratio16x9 = itemView.context.resources.getString(net.renvivex.android.bo.activity.R.string.ratio_16x9)
            // An image is shown only when the image list is non-empty and its first entry has
            // URLs; otherwise the image and play icon are both cleared, so no previous row's state
            // remains.
            if(article.images?.isNotEmpty() == true && (article.images?.get(0)?.imageUrls != null)) {
                    val url16x9 =
                        article.images?.get(0)?.imageUrls?.firstOrNull { it.ratio == ratio16x9 }?.url
                    image.setImage(url16x9)
                    // The play icon appears only when the article has a video with a non-empty
                    // URL.
                    article.video?.let{
                        image.setShowVideoPlayIcon(it.url.isNotEmpty())
                    }?:image.setShowVideoPlayIcon(false)
            } else {
                image.setImage(null)
                image.setShowVideoPlayIcon(false)
            }
            title.text = article.title
            // Masking uiMode isolates the night bits; any value other than UI_MODE_NIGHT_YES,
            // including undefined, selects the light theme.
            val currentNightMode: Int = itemView.context.resources.getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
            val theme = if(currentNightMode == Configuration.UI_MODE_NIGHT_YES) article.mainSection?.themes?.night else article.mainSection?.themes?.light
            section.text = article.mainSection?.title
            // The first three components are used as red, green and blue; when null the text
            // colour goes back to the layout's default.
            val color = theme?.section?.getRGBColor()
            if (color != null)
                section.setTextColor(Color.rgb(color[0], color[1], color[2]))
            else
                section.setTextColor(defaultSectionColors)

            // Tapping the row opens the article detail screen with this article's uuid.
            itemView.setOnSingleClickListener {
                val intent = Intent(it.context, ArticleDetailActivity::class.java)
                intent.putExtra("article_uuid", article.uuid)
                it.context.startActivity(intent)
            }
        }
    }
}
