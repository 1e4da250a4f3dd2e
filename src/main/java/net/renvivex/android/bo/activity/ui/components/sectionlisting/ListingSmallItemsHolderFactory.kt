/*
 * Builds the row holder for small article listings and fills each row from an
 * ArticleAndMultimedia. create ignores viewType, so every row gets the same holder. The holder
 * looks up its child views once, when it is constructed. bind then sets the title, an optional
 * thumbnail with a play marker for video items, an optional section label tinted for day or night,
 * and a tap that opens the article detail screen.
 */
package net.renvivex.android.bo.activity.ui.components.sectionlisting

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener
import net.renvivex.android.bo.activity.utils.getWebpUrl

object ListingSmallItemsHolderFactory {
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return HorizontalItemListingViewHolder(view)
    }

    /**
     * Every branch in bind sets visibility and color both ways. RecyclerView reuses holders, so a
     * row would otherwise keep the previous article's image, play marker or section tint.
     */
    internal class HorizontalItemListingViewHolder(view: View) : RecyclerView.ViewHolder(view),
        GenericAdapter.Binder<ArticleAndMultimedia> {
        override fun bind(
            data: ArticleAndMultimedia,
            onItemClickListener: View.OnClickListener
        ) {
            // A View.OnClickListener receives only the clicked View, so the tag lets it reach this
            // holder through getTag.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)
            txtTitle.text = data.article.title
            if (data.images.isNullOrEmpty()) {
              imageLayout.visibility = View.GONE
            } else {
                imageLayout.visibility = View.VISIBLE
                // Only the first image's 1x1 URL is loaded, sized to the small listing dimens, and
                // the placeholder drawable shows while it loads.
                Picasso.get().load(
                    data.images!![0].url1x1?.getWebpUrl()?.getResizedImage(
                        itemView.context.resources.getDimension(R.dimen.small_listing_image_width),
                        itemView.context.resources.getDimension(R.dimen.small_listing_image_height)
                    )
                ).placeholder(R.drawable.placeholder_regular)
                    .into(imgThumb)
                // show/hide video play icon
                if (!data.video?.url.isNullOrEmpty()) {
                    playButton.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout for rows
                    // without video.
                    playButton.visibility = View.INVISIBLE
                }
            }

            if (data.mainSection?.title.isNullOrEmpty()) {
                txtSection.visibility = View.GONE
            } else {
                txtSection.visibility = View.VISIBLE
                // The !! holds because this branch is reached only when mainSection and its title
                // are both non-null.
                txtSection.text = data.mainSection!!.title
                // Only UI_MODE_NIGHT_YES picks the night palette, and NO or undefined both fall
                // back to light. Example: uiMode 0x21 masked with 0x30 gives 0x20, which is night.
                val theme =
                    when (itemView.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                        Configuration.UI_MODE_NIGHT_YES -> {
                            data.mainSection?.night
                        }
                        Configuration.UI_MODE_NIGHT_NO -> {
                            data.mainSection?.light
                        }
                        else -> data.mainSection?.light
                    }
                // getRGBColor() is read as three components, in red, green, blue order, for Color.rgb.
                val color = theme?.section?.getRGBColor()
                // Resetting to the colors captured at construction undoes a tint left by an
                // earlier bind when this section has no color.
                txtSection.setTextColor(defaultSectionColors)
                if (color != null) txtSection.setTextColor(
                    Color.rgb(
                        color[0],
                        color[1],
                        color[2]
                    )
                )
            }

            // Tapping the row starts ArticleDetailActivity with the article's uuid under the
            // article_uuid extra.
            itemView.setOnSingleClickListener {
                val intent = Intent(it.context, ArticleDetailActivity::class.java).apply {
                    putExtra("article_uuid", data.article.uuid)
                }
                it.context.startActivity(intent)
            }

        }

        private val imgThumb: AppCompatImageView = view.findViewById(R.id.img_thumb)
        private val imageLayout: CoordinatorLayout =
            view.findViewById(net.renvivex.english.android.R.id.article_image_layout)
        private val txtTitle: AppCompatTextView =
            view.findViewById(net.renvivex.english.android.R.id.txt_title)
        private val txtSection: AppCompatTextView =
            view.findViewById(net.renvivex.english.android.R.id.txt_section)
        /**
         * This must stay below txtSection, because property initializers run in declaration order.
         * Reading it here, before any bind, captures the layout's own text colors.
         */
        private val defaultSectionColors = txtSection.textColors
        private val playButton: AppCompatImageView =
            view.findViewById(net.renvivex.english.android.R.id.video_play_button)

    }
}
