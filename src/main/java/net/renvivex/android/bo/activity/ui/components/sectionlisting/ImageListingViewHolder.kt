/*
 * Binds a large listing row: a 16:9 image with an optional video play icon, the article title, and
 * a kicker strip whose two divider colours come from the main section's light or night theme.
 * ListingLargeItemsHolderFactory creates these holders. Holders are reused, so bind sets both
 * sides of each choice. It restores the layout's own divider drawables when the theme gives no
 * colour, so an earlier row's colours don't carry over.
 */
package net.renvivex.android.bo.activity.ui.components.sectionlisting

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener
import net.renvivex.english.android.R

class ImageListingViewHolder(view: View) : RecyclerView.ViewHolder(view),
    GenericAdapter.Binder<ArticleAndMultimedia> {
    private val imageComponent: ImageComponentWithoutCaption =
        view.findViewById(R.id.image_component)
    private val txtTitle: AppCompatTextView = view.findViewById(R.id.txt_title)
    private val txtDescription: AppCompatTextView = view.findViewById(R.id.txt_description)
    private val kickerLayout: ConstraintLayout = view.findViewById(R.id.kicker_layout)
    private val topDivider: AppCompatImageView = view.findViewById(R.id.top_divider)
    private val bottomDivider: AppCompatImageView = view.findViewById(R.id.bottom_divider)
    // The layout's divider backgrounds, put back when the theme has no kicker colour.
    private val topDividerBackground = topDivider.background?.constantState
    private val bottomDividerBackground = bottomDivider.background?.constantState

    private val kicker: AppCompatTextView = view.findViewById(R.id.kicker)
    override fun bind(data: ArticleAndMultimedia, onItemClickListener: View.OnClickListener) {
        itemView.tag = this
        itemView.setOnClickListener(onItemClickListener)
        // With no images, setImage gets null, so no previous image stays.
        if (data.images.isNotEmpty()) {
            imageComponent.setImage(data.images[0].url16x9)
        } else {
            imageComponent.setImage(null)
        }
        // The play icon shows only when a video exists and its url is non-empty. A video with an
        // empty url is treated as no video.
        if ((data.video != null && data.video!!.url.isNotEmpty())) {
            imageComponent.setShowVideoPlayIcon(true)
        } else {
            imageComponent.setShowVideoPlayIcon(false)
        }
        if (!data.article.kicker.isNullOrEmpty()) {
            kickerLayout.visibility = View.VISIBLE
            kicker.text = data.article.kicker
            var theme: Theme? = data.mainSection?.light
            // Masking uiMode keeps only the night-mode bits, so the comparison with
            // UI_MODE_NIGHT_YES ignores the other mode flags.
            val currentNightMode =
                itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // The second section theme holds the dark mode colors
            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                theme = data.mainSection?.night
            }
            // The first three entries go to Color.rgb as red, green and blue, so [200, 30, 30]
            // gives a red divider. kicker3 colours the top divider and kicker2 the bottom one.
            val color3 = theme?.kicker3?.getRGBColor()
            if (color3 != null) {
                topDivider.setBackgroundColor(
                    Color.rgb(
                        color3[0],
                        color3[1],
                        color3[2]
                    )
                )
            } else {
                // newDrawable builds a fresh drawable from the saved state instead of sharing one
                // instance. If the layout had no background, the saved state is null and the
                // background becomes null.
                topDivider.background = topDividerBackground?.newDrawable()
            }
            val color2: List<Int>? = theme?.kicker2?.getRGBColor()
            if (color2 != null) {
                bottomDivider.setBackgroundColor(
                    Color.rgb(
                        color2[0],
                        color2[1],
                        color2[2]
                    )
                )
            } else {
                bottomDivider.background = bottomDividerBackground?.newDrawable()
            }
        } else {
            // Hiding the strip leaves the divider colours unchanged; the next row with a kicker
            // sets them again before they show.
            kickerLayout.visibility = View.GONE
        }
        txtTitle.text = data.article.title
        txtTitle.invalidate()
        itemView.setOnSingleClickListener {
            val intent = Intent(it.context, ArticleDetailActivity::class.java)
            intent.putExtra("article_uuid", data.article.uuid)
            it.context.startActivity(intent)
        }

    }
}
