/*
 * Binds one most-read article into a row, showing its image, rank number, coloured section label
 * and title, and opens the article detail screen on tap. The image is loaded asynchronously with
 * Picasso. The section colour depends on whether the device is in night mode. Because holders are
 * reused, each bind first undoes what the previous row set: it cancels pending image loads and
 * restores the section colour before applying a custom one.
 */
package net.renvivex.android.bo.activity.ui.components.mostread

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.english.android.R

class MostReadViewHolder(view: View) : RecyclerView.ViewHolder(view), GenericAdapter.Binder<ArticleAndMultimedia>{


    private var image: AppCompatImageView = view.findViewById(R.id.article_image)
    private var txtNumber: AppCompatTextView = view.findViewById(R.id.txt_number)
    private var txtSection: AppCompatTextView = view.findViewById(R.id.txt_section)
    /**
     * Captured once at construction, before any bind changes it, so later binds can restore the
     * layout's default colour.
     */
    private val defaultSectionColors = txtSection.textColors
    private var txtTitle: AppCompatTextView = view.findViewById(R.id.title)



    @SuppressLint("SetTextI18n")
    override fun bind(data: ArticleAndMultimedia, onItemClickListener: View.OnClickListener) {
        itemView.tag = this
        // Each bind replaces the listener, so the listener always carries the current item's uuid
        // under the "article_uuid" extra.
        itemView.setOnClickListener {
            Intent(it.context, ArticleDetailActivity::class.java).apply {
                putExtra("article_uuid", data.article.uuid)
                it.context.startActivity(this)
            }
        }

        if (!data.images.isNullOrEmpty()){
            // Uses the first image's 1x1 url, turned into a webp url and resized to the small
            // listing dimensions; the placeholder shows until loading ends.
            Picasso.get().load(
                data.images[0].url1x1
                    ?.getWebpUrl()
                    ?.getResizedImage(
                        itemView.context.resources.getDimension(net.renvivex.android.bo.activity.R.dimen.small_listing_image_width),
                        itemView.context.resources.getDimension(net.renvivex.android.bo.activity.R.dimen.small_listing_image_height)
                    )).placeholder(net.renvivex.android.bo.activity.R.drawable.placeholder_regular)
                .into(image)
        } else {
            // Cancels a load still running for an earlier item, so that load cannot overwrite the
            // placeholder.
            Picasso.get().cancelRequest(image)
            image.setImageResource(net.renvivex.android.bo.activity.R.drawable.placeholder_regular)
        }


        // The rank is the 1-based position, so position 0 shows "1".
        txtNumber.text = (adapterPosition.plus(1)).toString()

        txtSection.text = data.mainSection?.title

        // Any mode other than night-yes, including undefined, uses the light theme.
        val theme = when(itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK){
            Configuration.UI_MODE_NIGHT_YES -> {
                data.mainSection?.night
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                data.mainSection?.light
            }
            else -> data.mainSection?.light
        }

        // Reset first, so an item without a usable colour does not keep the previous row's colour.
        txtSection.setTextColor(defaultSectionColors)
        theme?.section?.getRGBColor()?.apply {
            if (this.isNotEmpty()){
                // Only the first three values are used, as red, green and blue.
                txtSection.setTextColor(Color.rgb(this[0], this[1], this[2]))
            }
        }

        txtTitle.text = data.article.title
    }
}
