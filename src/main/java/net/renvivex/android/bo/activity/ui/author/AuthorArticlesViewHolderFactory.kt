/*
 * Builds the row holder for an article list and fills each row from an Article. create ignores
 * viewType and returns an AuthorItemViewHolder for every row. The holder finds its four views
 * once, when it is constructed. bind then sets the title, shows a square thumbnail or hides the
 * image area, writes a relative time from the update date, and installs a click handler that
 * forwards the click and opens the article detail screen.
 */
package net.renvivex.android.bo.activity.ui.author

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getTimePeriod
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener

import org.joda.time.DateTime

object AuthorArticlesViewHolderFactory {
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return AuthorItemViewHolder(view)
    }

    class AuthorItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Article> {
        private val txtTitle: AppCompatTextView = itemView.findViewById(R.id.txt_title)
        private val imgThumb: AppCompatImageView = itemView.findViewById(R.id.img_thumb)
        private val imageLayout: CoordinatorLayout = itemView.findViewById(R.id.article_image_layout)
        private val txtSection: AppCompatTextView = itemView.findViewById(R.id.txt_section)

        override fun bind(article: Article, onItemClickListener: View.OnClickListener) {
            // Stores this holder as the row's tag, so a listener shared by many rows can get the
            // holder back from the clicked view.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)
            txtTitle.text = article.title
            if (article.images.isNullOrEmpty()) {
                // With no images, GONE removes the whole image area from the layout rather than
                // leaving an empty slot.
                imageLayout.visibility = View.GONE
            } else {
                // Only the first image is used. Among its URLs, the first whose ratio equals the
                // 1x1 ratio string is chosen, then converted and sized to the related-article
                // dimensions in pixels. If nothing matches, the chain yields null, and that null
                // is what reaches Picasso.
                imageLayout.visibility = View.VISIBLE
                // load the 1x1 image, resized to the thumbnail size
                Picasso
                    .get()
                    .load(
                        article.images!![0].imageUrls?.firstOrNull {
                            it.ratio == itemView.context.getString(R.string.ratio_1x1)
                        }?.url?.getWebpUrl()?.getResizedImage(
                            itemView.resources.getDimension(R.dimen.related_article_image_width),
                            itemView.resources.getDimension(R.dimen.related_article_image_height)
                        )
                    )
                    .placeholder(R.drawable.placeholder_one_by_one)
                    .into(imgThumb)
            }
            // updatedDate is turned into epoch milliseconds before it is formatted as relative
            // time text.
            txtSection.text = DateTime(article.updatedDate).millis.getTimePeriod()
            // On a click, the passed listener runs first, then ArticleDetailActivity starts with
            // the uuid under the "article_uuid" extra key.
            itemView.setOnSingleClickListener {
                onItemClickListener.onClick(it)
                val intent = Intent(it.context, ArticleDetailActivity::class.java)
                intent.putExtra("article_uuid", article.uuid)
                it.context.startActivity(intent)
            }
        }
    }
}
