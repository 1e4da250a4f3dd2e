/*
 * Binds one saved-article row: the title, the first image as a thumbnail, and the main section
 * label coloured for the current light or dark mode. A tap opens the article detail screen. create
 * always returns the same holder type. Inside bind, the row gets onItemClickListener first and
 * then a single-click handler. That handler forwards the tap to the same listener and then starts
 * ArticleDetailActivity.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener

object SavedArticlesHolderFactory {
    /**
     * viewType is ignored, so every row in this list is built with the same holder.
     */
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder = HorizontalItemListingViewHolder(view)

    class HorizontalItemListingViewHolder(view: View) :
        RecyclerView.ViewHolder(view), GenericAdapter.Binder<ArticleAndMultimedia> {

        private val imgThumb: AppCompatImageView = view.findViewById(R.id.img_thumb)
        private val cardView: CardView = view.findViewById(R.id.card_view)
        // The title and section views are looked up through the net.renvivex.english.android R
        // class, while the image and card use this module's R.
        private val txtTitle: AppCompatTextView = view.findViewById(net.renvivex.english.android.R.id.txt_title)
        private val txtSection: AppCompatTextView = view.findViewById(net.renvivex.english.android.R.id.txt_section)

        override fun bind(data: ArticleAndMultimedia, onItemClickListener: View.OnClickListener) {
            // Putting the holder in the row's tag lets the shared click listener get back to this
            // holder from the clicked view.
            itemView.tag = this

            itemView.setOnClickListener(onItemClickListener)

            txtTitle.text = data.article.title

            // Set image
            if (data.images.isNotEmpty()) {
                cardView.visibility = View.VISIBLE
                // Only images[0] is used. Its 1x1 URL is turned into a WebP URL and then resized
                // to the related-article image dimensions. A null url1x1 skips both steps and
                // hands null to load.
                Picasso.get()
                    .load(
                        data.images[0].url1x1
                            ?.let { it.getWebpUrl() }
                            ?.let {
                                it.getResizedImage(
                                    itemView.resources.getDimension(R.dimen.related_article_image_width),
                                    itemView.resources.getDimension(R.dimen.related_article_image_height)
                                )
                            }
                    )
                    .placeholder(R.drawable.placeholder_one_by_one)
                    .into(imgThumb)
            } else {
                // Visibility is set on both branches because holders are recycled, and an earlier
                // bind may have left the card visible.
                cardView.visibility = View.GONE
            }

            //Set Section text and color
            if (data.mainSection?.title.isNullOrEmpty()) {
                // The label is hidden when mainSection is null or its title is null or empty.
                txtSection.visibility = View.GONE
            } else {
                txtSection.visibility = View.VISIBLE
                // mainSection cannot be null here, because the null-or-empty check above was
                // false.
                txtSection.text = data.mainSection!!.title
                var theme = data.mainSection?.light
                // The light theme is used in light mode and the night theme in dark mode. An undefined night
                // mode keeps the light theme set above.
                when (itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        theme = data.mainSection?.light
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        theme = data.mainSection?.night
                    }
                }

                // getRGBColor's result is read as red, green and blue at indexes 0, 1 and 2. When
                // it is null, the text keeps whatever colour the view already had.
                val rgbColor = theme?.section?.let { it.getRGBColor() }
                if (rgbColor != null) {
                    txtSection.setTextColor(
                        Color.rgb(
                            rgbColor[0],
                            rgbColor[1],
                            rgbColor[2]
                        )
                    )
                }
            }

            // The click handler gets the tap, passes it on to onItemClickListener, and then opens
            // the detail screen for this article.
            itemView.setOnSingleClickListener {
                onItemClickListener.onClick(it)
                val intent = Intent(it.context, ArticleDetailActivity::class.java)
                intent.putExtra("article_uuid", data.article.uuid)
                // The detail screen receives the article's uuid and an article_saved flag set to
                // true.
                intent.putExtra("article_saved", true)
                it.context.startActivity(intent)
            }
        }
    }
}
