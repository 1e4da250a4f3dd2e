/*
 * Adapts a list of articles into vertical card rows for a RecyclerView. Although it extends
 * PagedListAdapter with an item diff callback, both onBindViewHolder and getItemCount read from
 * the articles list passed to the constructor. Each bind clears the card's image and loads the
 * first image's square rendition through Picasso as a WebP URL. It then fills the title and
 * section and makes a tap open the article detail screen for that article's uuid.
 */
package net.renvivex.android.bo.activity.ui.search

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.utils.getWebpUrl

const val EXTRA_ARTICLE_ID = "article_id"

class ArticlesPagedListAdapter(val articles: List<Article>, val context: Context) :
    PagedListAdapter<Article, ArticlesPagedListAdapter.ArticlesViewHolder>(
        object : DiffUtil.ItemCallback<Article>() {
            /**
             * Two articles count as the same item when their uuid values match, so the diff treats
             * a changed article as an update rather than a removal plus an insertion.
             */
            override fun areItemsTheSame(
                oldItem: Article,
                newItem: Article
            ): Boolean {
                return oldItem.uuid == newItem.uuid
            }

            /**
             * Content equality uses Article's own equals, which decides whether a row with the
             * same uuid needs rebinding.
             */
            override fun areContentsTheSame(
                oldItem: Article,
                newItem: Article
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticlesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_article_vertical_card, parent, false)
        return ArticlesViewHolder(view)
    }

    override fun onBindViewHolder(holder: ArticlesViewHolder, position: Int) {
        val article = articles[position]
        val ratio1x1String =
            holder.itemView.context.resources.getString(R.string.ratio_1x1)

        // Holders are recycled, so any in-flight Picasso load for this view is cancelled and the
        // old picture cleared; without this, a late load could draw the previous article's image
        // here.
        Picasso.get().cancelRequest(holder.image)
        holder.image.setImageDrawable(null)
        if(article?.images!=null && article.images!!.isNotEmpty()) {
            var url: String?
            if(article.images!![0].imageUrls!=null) {
                // Only the first image is used. Its URLs are searched for the one whose ratio
                // equals the 1x1 string resource, and url stays null when none matches.
                url = article.images!![0].imageUrls?.firstOrNull{it.ratio ==ratio1x1String}?.url
                Picasso.get()
                    .load(url?.let { it.getWebpUrl() })
                    .into(holder.image)

            }
        }
        holder.title.text = articles[position]?.title
        holder.section.text = article?.mainSection?.title
        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, ArticleDetailActivity::class.java)
            // The listener captures this article, so a tap opens details for the article bound at
            // that moment.
            intent.putExtra("article_uuid", article?.uuid)
            it.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = articles.size

    class ArticlesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * View ids come from the net.renvivex.english.android R class, while the layout comes
         * from the bo.activity one.
         */
        val image: AppCompatImageView =
            itemView.findViewById(net.renvivex.english.android.R.id.article_image)
        val title: AppCompatTextView =
            itemView.findViewById(net.renvivex.english.android.R.id.article_title)
        val section: AppCompatTextView = itemView.findViewById(net.renvivex.english.android.R.id.article_section)
    }
}
