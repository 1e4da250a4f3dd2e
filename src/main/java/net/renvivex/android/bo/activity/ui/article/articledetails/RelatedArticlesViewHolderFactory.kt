/*
 * Builds a related-article row with a thumbnail, title and section. Tapping the row opens
 * ArticleDetailActivity for that article. bind picks the 1:1 rendition of the first image and
 * loads it with Picasso after passing its URL through getWebpUrl and getResizedImage. The image
 * width and height come from dimension resources. When there is no usable image, the row cancels
 * any Picasso load on the ImageView and clears it. This keeps a recycled row from showing another
 * article's picture.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener
import net.renvivex.english.android.R

object RelatedArticlesViewHolderFactory {
    private val viewPool = RecyclerView.RecycledViewPool()

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return ArticlesViewHolder(view)
    }

    class ArticlesViewHolder
    constructor(itemView: View) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Article> {
        val image: AppCompatImageView = itemView.findViewById(R.id.article_image)
        val title: AppCompatTextView = itemView.findViewById(R.id.article_title)
        val section: AppCompatTextView = itemView.findViewById(R.id.article_section)

        override fun bind(article: Article, onItemClickListener: View.OnClickListener) {
            itemView.tag = this

            itemView.setOnClickListener(onItemClickListener)

            // The image is loaded only when the list is non-null and non-empty and its first entry
            // has imageUrls. Otherwise any pending load is cancelled and the ImageView is cleared.
            if (article.images?.isNotEmpty() == true && article.images?.get(0)?.imageUrls != null) {
                val dimensions = article.images?.get(0)?.imageUrls
                // Entries are matched by comparing their ratio with the ratio_1x1 string resource.
                // If no entry matches, mainDimension is null, and so are url and the URL passed to
                // Picasso.
                val mainDimension = dimensions?.firstOrNull { it.ratio == itemView.context.resources.getString(net.renvivex.android.bo.activity.R.string.ratio_1x1) }

                val url = mainDimension?.url

                // getDimension returns the dimens in pixels as floats, and these are given to
                // getResizedImage as the target width and height.
                Picasso.get()
                        .load(url?.getWebpUrl()?.getResizedImage(itemView.resources.getDimension(net.renvivex.android.bo.activity.R.dimen.related_article_image_width),
                                itemView.resources.getDimension(net.renvivex.android.bo.activity.R.dimen.related_article_image_height)))
                        .into(image)
            } else {
                // The cancel is needed because a recycled ImageView may still have a load running
                // for the article it showed before. Without it, that load could finish after the
                // clear and put back the old picture.
                Picasso.get().cancelRequest(image)
                image.setImageDrawable(null)
            }

            title.text = article.title
            section.text = article.mainSection?.title

            // The handler is registered again on each bind and captures this bind's article, so a
            // recycled row opens the article it displays now.
            itemView.setOnSingleClickListener {
                val intent = Intent(it.context, ArticleDetailActivity::class.java)
                intent.putExtra("article_uuid", article.uuid)
                it.context.startActivity(intent)
            }
        }
    }
}
