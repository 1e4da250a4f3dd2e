/*
 * Builds and binds the cards of the horizontal opinion strip. create returns an
 * OpinionItemViewHolder for every view type. Each holder finds its card, author image, author name
 * and description views once, when it is constructed. bind fills them from the first source of an
 * ArticleAndMultimedia and wires up the taps. The author name and image open AuthorDetailActivity
 * with that source's details and analytics fields. The description and the card open
 * ArticleDetailActivity for the article. Holders are recycled, so each branch of bind sets or
 * clears every view and listener, and nothing from a previously shown item stays behind.
 */
package net.renvivex.android.bo.activity.ui.components.opinion

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.author.AuthorDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getWebpUrl

object OpinionItemsHolderFactory {

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder = OpinionItemViewHolder(view)

    class OpinionItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        GenericAdapter.Binder<ArticleAndMultimedia> {

        // These four references are found once per holder and reused by every bind call while the
        // holder is recycled.
        private var cardOutline: CardView = view.findViewById(R.id.card_outline)
        private var sourceImage: AppCompatImageView = view.findViewById(R.id.author_image)
        private var sourceName: AppCompatTextView = view.findViewById(R.id.author_name)
        private var sourceDescription: AppCompatTextView = view.findViewById(R.id.author_description)

        override fun bind(articleAndMultimedia: ArticleAndMultimedia, onItemClickListener: View.OnClickListener) {
            // Storing the holder as the row's tag lets a click listener that receives the row view
            // reach this holder.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)

            // Only the first source is shown. When the list is empty, name, image, description and
            // their listeners are cleared.
            if (articleAndMultimedia.sources.isNotEmpty()) {

                // Every extra is read at tap time from the item captured by this bind. Rebinding
                // installs a new listener, so a tap always refers to the item shown at that
                // moment.
                val onSourceNameClicked = View.OnClickListener { view ->
                    view.context.startActivity(Intent(
                        view.context, AuthorDetailActivity::class.java
                    ).apply {
                        this.putExtra(
                            "author_uuid", articleAndMultimedia.sources[0].source.uuid
                        )
                        // When the source has no image, this extra is stored as null.
                        this.putExtra(
                            "author_image",
                            articleAndMultimedia.sources[0].image?.url1x1
                        )
                        this.putExtra(
                            "author_name", articleAndMultimedia.sources[0].source.name
                        )
                        this.putExtra(
                            "author_bio", articleAndMultimedia.sources[0].source.description
                        )
                        // Built from the app_lang string and the unescaped source name. With
                        // app_lang "en" and name "Staff" it gives "/en/authors/Staff".
                        this.putExtra(
                            "section_screen_name",
                            "/" + itemView.context.resources.getString(R.string.app_lang) + "/authors/" + articleAndMultimedia.sources[0].source.name
                        )
                        this.putExtra(
                            "section_ga_section",
                            articleAndMultimedia.article.gaSection
                        )
                        this.putExtra(
                            "section_ga_subsection",
                            articleAndMultimedia.article.gaSubSection
                        )
                    })
                }

                sourceName.text = articleAndMultimedia.sources[0].source.name
                sourceName.setOnClickListener(onSourceNameClicked)

                // The image is loaded only when a dimension whose ratio equals ratio_1x1 has a
                // non-empty URL. Otherwise sourceImage is reset to the placeholder.
                if (articleAndMultimedia.sources[0].image != null) {
                    val imageUrl = articleAndMultimedia.sources[0].image?.url1x1
                    if (!imageUrl.isNullOrEmpty()) {
                        // The image is resized to the author_component_image dimensions in pixels,
                        // and the one-by-one placeholder shows while the load is in progress.
                        Picasso.get().load(imageUrl.getWebpUrl()?.getResizedImage(
                            itemView.resources.getDimension(R.dimen.author_component_image_width),
                            itemView.resources.getDimension(R.dimen.author_component_image_height),
                        )).placeholder(R.drawable.placeholder_one_by_one).into(sourceImage)
                    } else {
                        clearSourceImage()
                    }
                } else {
                    clearSourceImage()
                }
                // Set whether or not a picture loaded, so the author screen can still be opened by
                // tapping the placeholder.
                sourceImage.setOnClickListener(onSourceNameClicked)

                val onItemDescriptionClicked = View.OnClickListener { view ->
                    view.context.startActivity(Intent(
                        view.context,
                        ArticleDetailActivity::class.java
                    ).apply {
                        putExtra(
                            "article_uuid",
                            articleAndMultimedia.article.uuid
                        )
                    })
                }
                // Shows the article title here, not the source description that is passed to the
                // author screen.
                sourceDescription.text = articleAndMultimedia.article.title
                sourceDescription.setOnClickListener(onItemDescriptionClicked)
                // The card shares the description's listener, so both open the article. The
                // row-level listener set on itemView above stays in place.
                cardOutline.setOnClickListener(onItemDescriptionClicked)
            } else {
                sourceName.text = ""
                sourceName.setOnClickListener(null)
                clearSourceImage()
                sourceImage.setOnClickListener(null)
                sourceDescription.text = ""
                sourceDescription.setOnClickListener(null)
                cardOutline.setOnClickListener(null)
            }
        }

        // Cancelling first stops a load still running for an earlier item from replacing the
        // placeholder on this recycled view.
        private fun clearSourceImage() {
            Picasso.get().cancelRequest(sourceImage)
            sourceImage.setImageResource(R.drawable.placeholder_one_by_one)
        }
    }
}
