/*
 * Builds a source card with an image, a name and a description. Each part is hidden when its data
 * is absent. Tapping the image or the name starts AuthorDetailActivity. One listener is built per
 * bind and passed to both views, and it sends the source's uuid, 1:1 image URL, name, description
 * and a screen name as extras. The adapter's onItemClickListener is set on the whole item view.
 * The image and the name get their own listener only when they are shown.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.ui.author.AuthorDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getWebpUrl

object SourcesViewHolderFactory {
    private val viewPool = RecyclerView.RecycledViewPool()

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return SourcesViewHolder(view)
    }

    class SourcesViewHolder
    constructor(itemView: View) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<SourceAndImage> {
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val sourceImage: AppCompatImageView = itemView.findViewById(R.id.author_image)
        val sourceName: AppCompatTextView = itemView.findViewById(R.id.author_name)
        val sourceDescription: AppCompatTextView = itemView.findViewById(R.id.author_description)


        override fun bind(sourceAndImage: SourceAndImage, onItemClickListener: View.OnClickListener) {
            itemView.tag = this

            itemView.setOnClickListener(onItemClickListener)

            // The listener captures this bind's sourceAndImage, so a recycled card opens the
            // source it displays now.
            val listener = View.OnClickListener {
                val intent = Intent(it.context, AuthorDetailActivity::class.java)
                intent.putExtra("author_uuid", sourceAndImage.source.uuid)
                intent.putExtra("author_image", sourceAndImage.image?.url1x1)
                intent.putExtra("author_name", sourceAndImage.source.name)
                intent.putExtra("author_bio", sourceAndImage.source.description)
                // The screen name is "/", then the app_lang string, then "/authors/", then the raw
                // source name with nothing escaped. For app_lang "en" and the name "X Y", the
                // value is "/en/authors/X Y".
                intent.putExtra("section_screen_name", "/" + itemView.context.resources.getString(R.string.app_lang) + "/authors/" + sourceAndImage.source.name)
                // Both GA extras are always sent as empty strings from this screen.
                intent.putExtra("section_ga_section", "")
                intent.putExtra("section_ga_subsection", "")
                it.context.startActivity(intent)
            }

            // The card is shown whenever an image object exists, even if its url1x1 is null.
            if (sourceAndImage.image != null) {
                val mainDimension = sourceAndImage.image.url1x1

                Picasso.get()
                        .load(mainDimension?.getWebpUrl()?.
                                getResizedImage(itemView.resources.getDimension(R.dimen.source_image_width),
                                        itemView.resources.getDimension(R.dimen.source_image_height)))
                        .into(sourceImage)
                // The image listener is attached only in this branch. The else branch hides the
                // card instead.
                sourceImage.setOnClickListener(listener)
                cardView.visibility = View.VISIBLE
            } else {
                cardView.visibility = View.GONE
            }
            // When the name is empty, the name view is hidden and gets no listener on this bind.
            if (sourceAndImage.source.name.isNotEmpty()) {
                sourceName.text = sourceAndImage.source.name
                sourceName.setOnClickListener(listener)
                sourceName.visibility = View.VISIBLE
            } else {
                sourceName.visibility = View.GONE
            }
            // The visible description is source.source. The author_bio extra sent by the listener
            // carries source.description, a different field.
            if (sourceAndImage.source.source.isNotEmpty()) {
                sourceDescription.text = sourceAndImage.source.source
                sourceDescription.visibility = View.VISIBLE
            } else {
                sourceDescription.visibility = View.GONE
            }
        }
    }
}
