/*
 * Binds an opinion row: the article title, plus the first source's name and square image, into a
 * recycled row view. create returns the same holder for every view type. Holders are reused, so
 * every branch of bind either sets or clears each author view and its click handler. The row takes
 * the listener passed in. The title opens the article detail screen, and the author name and image
 * open the author screen with the first source's details.
 */
package net.renvivex.android.bo.activity.ui.components.opinion

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.author.AuthorDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener
import net.renvivex.english.android.R

object OpinionNewsItemsHolderFactory {

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return OpinionNewsItemViewHolder(view)
    }

    class OpinionNewsItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        GenericAdapter.Binder<ArticleAndMultimedia> {

        private var imgAuthor: AppCompatImageView = view.findViewById(R.id.img_author)
        private var txtAuthorTitle: AppCompatTextView = view.findViewById(R.id.txt_author_title)
        private var txtAuthorName: AppCompatTextView = view.findViewById(R.id.txt_author_name)

        override fun bind(
            data: ArticleAndMultimedia, onItemClickListener: View.OnClickListener
        ) = with(itemView) {

            // The row's tag points at this holder, so code that receives the clicked row view can
            // reach its holder.
            tag = this@OpinionNewsItemViewHolder
            setOnClickListener(onItemClickListener)
            // This reads sources[0] without a check, but it is attached only in the branch where
            // sources is non-empty. The empty branch sets both author listeners to null.
            val onAuthorCliickListener = View.OnClickListener {
                val intent = Intent(it.context, AuthorDetailActivity::class.java)
                intent.putExtra("author_uuid", data.sources[0].source.uuid)
                intent.putExtra(
                    "author_image",
                    data.sources[0].image?.url1x1
                )
                intent.putExtra("author_name", data.sources[0].source.name)
                intent.putExtra(
                    "author_bio", data.sources[0].source.description
                )
                // The screen name joins the language string and the source name. For example,
                // app_lang "en" and name "Editor" give "/en/authors/Editor".
                intent.putExtra("section_screen_name", "/" + itemView.context.resources.getString(
                    R.string.app_lang)+ "/authors/"+data.sources[0].source.name)
                intent.putExtra("section_ga_section", data.article.gaSection)
                intent.putExtra("section_ga_subsection",data.article.gaSubSection)
                it.context.startActivity(intent)
            }
            txtAuthorTitle.text = data.article.title
            txtAuthorTitle.setOnSingleClickListener {
                val intent = Intent(it.context, ArticleDetailActivity::class.java)
                intent.putExtra("article_uuid", data.article.uuid)
                it.context.startActivity(intent)
            }
            // A recycled view may still hold a previous item's name, image and listeners, so the
            // else branch resets all of them.
            if (data.sources.isNotEmpty()) {

                txtAuthorName.text = data.sources[0].source.name
                txtAuthorName.setOnClickListener(onAuthorCliickListener)
                // Loads the 1:1 image URL converted by getWebpUrl and sized by getResizedImage to
                // the source image dimensions. The placeholder shows until the load finishes.
                if (data.sources[0].image != null) {
                    Picasso.get()
                        .load(
                            data.sources[0].image?.url1x1?.getWebpUrl()?.getResizedImage(
                                resources.getDimension(R.dimen.source_image_width),
                                resources.getDimension(R.dimen.source_image_height)
                            )
                        )
                        .placeholder(R.drawable.placeholder_one_by_one).into(imgAuthor)
                } else {
                    // Cancelling first keeps an earlier load that is still pending from later
                    // overwriting the placeholder in this reused view.
                    Picasso.get().cancelRequest(imgAuthor)
                    imgAuthor.setImageResource(R.drawable.placeholder_one_by_one)
                }
                imgAuthor.setOnClickListener(onAuthorCliickListener)
            } else {
                txtAuthorName.text = ""
                txtAuthorName.setOnClickListener(null)
                Picasso.get().cancelRequest(imgAuthor)
                imgAuthor.setImageResource(R.drawable.placeholder_one_by_one)
                imgAuthor.setOnClickListener(null)
            }
        }
    }
}
