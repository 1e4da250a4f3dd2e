/*
 * Builds and binds the rows of the opinion listings. create wraps any inflated row view in
 * OpinionListing1ViewHolder whatever the viewType, and bind fills that holder from one
 * ArticleAndMultimedia. Tapping the title opens ArticleDetailActivity, and the first image, if
 * there is one, fills the image component. The first source supplies the author name and a square
 * picture, and tapping either opens AuthorDetailActivity. RecyclerView reuses holders, so each
 * branch without an author picture hides the card; otherwise a recycled row would show the
 * previous item's card.
 */
package net.renvivex.android.bo.activity.ui.components.opinion

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.author.AuthorDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener
import net.renvivex.english.android.R
import net.renvivex.android.bo.activity.R as ActivityR

object OpinionListing1HolderFactory {
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return OpinionListing1ViewHolder(view)
    }

    class OpinionListing1ViewHolder(view: View) :
        RecyclerView.ViewHolder(view), GenericAdapter.Binder<ArticleAndMultimedia> {

        /**
         * Each view is looked up once per holder and reused on every bind. The ids come from two R
         * classes, R and ActivityR.
         */
        private val imageComponent = view.findViewById<ImageComponentWithoutCaption>(R.id.image_component)
        private val txtTitle = view.findViewById<AppCompatTextView>(R.id.txt_title)
        private val imgAuthor = view.findViewById<AppCompatImageView>(R.id.img_author)
        private val cardView = view.findViewById<CardView>(ActivityR.id.card_view)
        private val txtAuthorName = view.findViewById<AppCompatTextView>(ActivityR.id.txt_author_name)
        /**
         * Tagging itemView with this holder lets the shared onItemClickListener read the holder
         * back from the clicked view.
         */
        override fun bind(data: ArticleAndMultimedia, onItemClickListener: View.OnClickListener) {
            with(itemView) {
                tag = this@OpinionListing1ViewHolder
                setOnClickListener(onItemClickListener)
            }

            txtTitle.text = data.article.title
            txtTitle.setOnSingleClickListener {
                val intent = Intent(it.context, ArticleDetailActivity::class.java)
                intent.putExtra("article_uuid", data.article.uuid)
                intent.run { it.context.startActivity(this) }
            }

            // Only images[0] is shown. An empty list hides the component, so the previous item's
            // picture does not stay visible.
            if (data.images.isNotEmpty()) {
                with(imageComponent) {
                    visibility = View.VISIBLE
                    setImage(data.images[0].url)
                }
            } else {
                imageComponent.visibility = View.GONE
            }

            if (data.sources.isNotEmpty()) {
                // The listener is built on each bind, so it captures this item's sources[0]; any
                // further sources are ignored. Its extras carry the author's uuid, square image
                // url (which may be null), name and description, plus the article's GA section and
                // subsection.
                val authorClickListener = View.OnClickListener { v ->
                    val intent = Intent(v.context, AuthorDetailActivity::class.java)
                    intent.putExtra("author_uuid", data.sources[0].source.uuid)
                    intent.putExtra(
                        "author_image",
                        data.sources[0].image?.url1x1
                    )
                    intent.putExtra("author_name", data.sources[0].source.name)
                    intent.putExtra("author_bio", data.sources[0].source.description)
                    // For example, with app_lang "en" and author name "Ana" this gives
                    // "/en/authors/Ana". The name is inserted as it is.
                    intent.putExtra(
                        "section_screen_name",
                        "/${itemView.context.resources.getString(ActivityR.string.app_lang)}" +
                                "/authors/${data.sources[0].source.name}"
                    )
                    intent.putExtra(
                        "section_ga_section",
                        data.article.gaSection
                    )
                    intent.putExtra(
                        "section_ga_subsection",
                        data.article.gaSubSection
                    )
                    intent.run { v.context.startActivity(this) }
                }

                txtAuthorName.text = data.sources[0].source.name
                txtAuthorName.setOnClickListener(authorClickListener)
                // The card shows only when sources[0] has an image with a non-null url1x1; in
                // every other case it is hidden.
                if (data.sources[0].image != null) {
                    if (
                        data.sources[0].image?.url1x1 != null
                    ) {
                        cardView.visibility = View.VISIBLE
                        // The url is turned into its webp form and then resized to the
                        // author_listing1 image dimensions, which getDimension returns in pixels.
                        // The placeholder shows until Picasso delivers the image.
                        Picasso.get()
                            .load(
                                data.sources[0].image?.url1x1?.getWebpUrl()
                                    ?.getResizedImage(
                                        itemView.resources.getDimension(ActivityR.dimen.author_listing1_image_width),
                                        itemView.resources.getDimension(ActivityR.dimen.author_listing1_image_height)
                                    )
                            )
                            .placeholder(ActivityR.drawable.placeholder_one_by_one)
                            .into(imgAuthor)
                        // A tap on the card opens the article itself. Only imgAuthor and the
                        // author name open AuthorDetailActivity.
                        cardView.setOnSingleClickListener {
                            val intent = Intent(it.context, ArticleDetailActivity::class.java)
                            intent.putExtra("article_uuid", data.article.uuid)
                            intent.run { it.context.startActivity(this) }
                        }
                    } else {
                        cardView.visibility = View.GONE
                    }
                } else {
                    // Cancelling the request first keeps an earlier bind's pending load from later
                    // filling this reused ImageView.
                    Picasso.get().cancelRequest(imgAuthor)
                    imgAuthor.setImageDrawable(null)
                    cardView.setOnClickListener(null)
                    cardView.visibility = View.GONE
                }
                imgAuthor.setOnClickListener(authorClickListener)
            } else {
                // With no sources, every author view is cleared and its listener removed, so a
                // recycled row shows no author.
                txtAuthorName.text = null
                txtAuthorName.setOnClickListener(null)
                Picasso.get().cancelRequest(imgAuthor)
                imgAuthor.setImageDrawable(null)
                imgAuthor.setOnClickListener(null)
                cardView.setOnClickListener(null)
                cardView.visibility = View.GONE
            }
        }
    }
}
