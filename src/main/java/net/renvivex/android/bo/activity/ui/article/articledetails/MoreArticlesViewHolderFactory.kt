/*
 * Builds the list row for an article with its image, title and section, and opens that article's
 * detail screen when the row is tapped. create ignores viewType, so every row gets an
 * ArticlesViewHolder. The adapter then calls bind through GenericAdapter.Binder with each
 * ArticleAndMultimedia. bind stores the holder in the view's tag, fills the image component and
 * both texts, and then installs a single-click handler that starts ArticleDetailActivity with the
 * article's uuid.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener
import net.renvivex.english.android.R

object MoreArticlesViewHolderFactory {
    private val viewPool = RecyclerView.RecycledViewPool()

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return ArticlesViewHolder(view)
    }

    class ArticlesViewHolder
    constructor(itemView: View) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<ArticleAndMultimedia> {
        // The three views are looked up once, when the holder is created, and are reused on every
        // later bind.
        val imageComponent: ImageComponentWithoutCaption = itemView.findViewById(R.id.image_component)
        val title: AppCompatTextView = itemView.findViewById(R.id.article_title)
        val section: AppCompatTextView = itemView.findViewById(R.id.article_section)

        override fun bind(articleAndMultimedia: ArticleAndMultimedia, onItemClickListener: View.OnClickListener) {
            // With the holder in the tag, code that has only the item view can get the holder
            // back.
            itemView.tag = this

            itemView.setOnClickListener(onItemClickListener)

            if (articleAndMultimedia.images.isNotEmpty()) {
                // Only the first image is used, and only its 16:9 rendition. If it has none,
                // setImage gets null.
                imageComponent.setImage(articleAndMultimedia.images[0].url16x9)
            } else {
                // Both branches call setImage, so the image is set on every bind. This matters
                // because a holder is reused for other articles.
                imageComponent.setImage(null)
            }

            title.text = articleAndMultimedia.article.title
            // A null mainSection puts null into the TextView, and the TextView then shows empty
            // text.
            section.text = articleAndMultimedia.mainSection?.title

            // The lambda captures this bind's article. Because it is registered again on each
            // bind, a recycled row opens the article it shows now.
            itemView.setOnSingleClickListener {
                val intent = Intent(it.context, ArticleDetailActivity::class.java)
                intent.putExtra("article_uuid", articleAndMultimedia.article.uuid)
                it.context.startActivity(intent)
            }
        }
    }
}
