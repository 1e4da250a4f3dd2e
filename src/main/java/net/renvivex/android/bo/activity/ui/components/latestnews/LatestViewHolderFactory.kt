/*
 * Builds the view holders for the latest-news list. The header holder serves the first row and
 * shows a 16:9 image and the subtitle; the regular holder serves the other rows and shows a 4:3
 * image. Each bind sets the row's tag and click listener, loads or resets the image, colors the
 * section label from the light or night theme and fills the text. A tap then opens
 * ArticleDetailActivity with the article uuid. Each holder resets the views it fills on every
 * bind, because RecyclerView reuses holders for other articles.
 */
package net.renvivex.android.bo.activity.ui.components.latestnews

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener

object LatestViewHolderFactory {
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the header layout id falls back to the regular holder, so an
        // unknown type still yields a 4:3 row.
        return when (viewType) {
            R.layout.item_latest_header -> HeaderLatestViewHolder(view)
            R.layout.item_latest -> LatestViewHolder(view)
            else -> LatestViewHolder(view)
        }
    }

    class LatestViewHolder(view: View)
        : RecyclerView.ViewHolder(view), GenericAdapter.Binder<ArticleAndMultimedia> {

        private val imageThumb: AppCompatImageView = view.findViewById(R.id.img_thumb)
        private val txtDate: AppCompatTextView = view.findViewById(R.id.txt_date)
        private val txtSection: AppCompatTextView = view.findViewById(R.id.txt_section)
        /**
         * Captured once from the inflated layout, so each bind can restore the layout's text color
         * before it applies any theme color.
         */
        private val defaultSectionColors = txtSection.textColors
        private val txtTitle: AppCompatTextView = view.findViewById(R.id.title)
        override fun bind(
            data: ArticleAndMultimedia,
            onItemClickListener: View.OnClickListener
        ) {
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)

            // Only the first image is used. Its url4x3 goes through getWebpUrl and then through
            // getResizedImage with the listing dimensions in pixels. If url4x3 is null, the chain
            // passes null to load, and Picasso then shows only the placeholder.
            if (data.images.isNotEmpty()) {
                Picasso.get()
                        .load(
                                data.images[0]
                                        .url4x3?.let { it.getWebpUrl() }
                                        ?.let {
                                            it.getResizedImage(
                                                    itemView.context.resources.getDimension(R.dimen.latest_listing_image_width),
                                                    itemView.context.resources.getDimension(R.dimen.latest_listing_image_height)
                                            )
                                        })
                        .placeholder(R.drawable.placeholder_one_by_one)
                        .into(imageThumb)
            } else {
                // Cancelling matters for a reused holder, because a load still pending from the
                // article it showed before would otherwise land on this row after the placeholder
                // is set.
                Picasso.get().cancelRequest(imageThumb)
                imageThumb.setImageResource(R.drawable.placeholder_one_by_one)
            }

            txtSection.text = data.mainSection?.title
            var theme: Theme? = data.mainSection?.light
            // Light is the default, and night mode NO keeps it. Night mode YES switches to night
            // even when night is null, which leaves theme null and the label in the layout color.
            // When the night mask is undefined, light stays.
            when(itemView.context.resources.configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK){
                Configuration.UI_MODE_NIGHT_NO -> theme = data.mainSection?.light
                Configuration.UI_MODE_NIGHT_YES -> theme = data.mainSection?.night
            }
            var rgbList = theme?.section?.let { it.getRGBColor() }
            // Entries 0, 1 and 2 are passed to Color.rgb as red, green and blue; a null or empty
            // list gives the layout's text color.
            txtSection.setTextColor(defaultSectionColors)
            if (!rgbList.isNullOrEmpty())
                txtSection.setTextColor(Color.rgb(
                        rgbList[0],
                        rgbList[1],
                        rgbList[2]
                ))

            txtTitle.text = data.article.title
            // The tap handler captures this bind's data, so a recycled row opens the article it
            // now shows and passes its uuid under the key article_uuid.
            itemView.setOnSingleClickListener {
                val intent = Intent(it.context, ArticleDetailActivity::class.java)
                intent.putExtra("article_uuid", data.article.uuid)
                it.context.startActivity(intent)
            }
        }
    }


    class HeaderLatestViewHolder(view: View)
        : RecyclerView.ViewHolder(view), GenericAdapter.Binder<ArticleAndMultimedia> {

        private val imageHeader: AppCompatImageView = view.findViewById(R.id.img_header)
        private val txtDate: AppCompatTextView = view.findViewById(R.id.txt_date)
        private val txtSection: AppCompatTextView = view.findViewById(R.id.txt_section)
        private val defaultSectionColors = txtSection.textColors
        private val txtTitle: AppCompatTextView = view.findViewById(R.id.title)
        private val txtDescription: AppCompatTextView = view.findViewById(R.id.txt_description)
        override fun bind(
            data: ArticleAndMultimedia,
            onItemClickListener: View.OnClickListener
        ) {
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)

            // Uses the same image handling as the regular row, but with url16x9, the large listing
            // dimensions and the regular placeholder. Cancelling in the else branch again stops an
            // earlier load from replacing the placeholder.
            if (data.images.isNotEmpty()) {
                Picasso.get()
                        .load(
                                data.images[0]
                                        .url16x9?.let { it.getWebpUrl() }
                                        ?.let {
                                            it.getResizedImage(
                                                    itemView.context.resources.getDimension(R.dimen.large_listing_image_width),
                                                    itemView.context.resources.getDimension(R.dimen.large_listing_image_height)
                                            )
                                        })
                        .placeholder(R.drawable.placeholder_regular)
                        .into(imageHeader)
            } else {
                Picasso.get().cancelRequest(imageHeader)
                imageHeader.setImageResource(R.drawable.placeholder_regular)
            }

            txtSection.text = data.mainSection?.title
            var theme: Theme? = data.mainSection?.light
            // Unlike the regular row, the theme switches only when light and night are both set.
            // In dark mode with night null and light set, the label keeps the light section color
            // rather than falling back to the layout color.
            if (data.mainSection?.light != null &&
                    data.mainSection?.night != null) {
                when (itemView.context.resources.configuration.uiMode
                        and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO ->
                        theme = data.mainSection?.light!!
                    Configuration.UI_MODE_NIGHT_YES ->
                        theme = data.mainSection?.night!!
                }
            }
            var rgbList = theme?.section?.let { it.getRGBColor() }
            // Restores the layout color first, so a color applied for a previous article does not
            // stay when this article has no usable section color.
            txtSection.setTextColor(defaultSectionColors)
            if (!rgbList.isNullOrEmpty())
                txtSection.setTextColor(Color.rgb(
                        rgbList[0],
                        rgbList[1],
                        rgbList[2]
                ))

            txtTitle.text = data.article.title
            // Only the header row shows the subtitle.
            txtDescription.text = data.article.subtitle
            itemView.setOnSingleClickListener {
                val intent = Intent(it.context, ArticleDetailActivity::class.java)
                intent.putExtra("article_uuid", data.article.uuid)
                it.context.startActivity(intent)
            }
        }
    }

}
