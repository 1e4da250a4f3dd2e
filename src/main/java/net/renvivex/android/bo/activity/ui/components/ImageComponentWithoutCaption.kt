/*
 * Shows a remote image with no caption in a vertical layout, plus an optional play icon and
 * gradient overlay. XML attributes set the frame's aspect ratio and whether the icon and gradient
 * start out visible, and setShowVideoPlayIcon can change the icon later. setImage rewrites the URL
 * through getWebpUrl and then getResizedImage and hands it to Picasso, which loads it into
 * article_image behind the regular placeholder.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.picasso.Picasso


import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.inflate

class ImageComponentWithoutCaption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_image_without_caption_component)
        orientation = LinearLayout.VERTICAL
        // In a view built in code, the ratio, icon and gradient stay as the layout file sets them.
        attrs?.let {
            val styled =
                context.obtainStyledAttributes(attrs, R.styleable.ImageComponentWithoutCaption, 0, 0)
            // noCaptionRatio holds the ratio here, not imageRatio as in ImageComponent; it must be a plain string
            // for the cast below.
            val imageRatio = resources.getText(
                styled.getResourceId(
                    R.styleable.ImageComponentWithoutCaption_noCaptionRatio,
                    R.string.regular_header_image_ratio
                )
            )
            findViewById<View>(R.id.article_image_layout).layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                dimensionRatio = imageRatio as String
            }
            // Both flags default to false, so an XML tag that omits them hides the play icon and
            // the gradient.
            val showImageVideoIcon = styled.getBoolean(
                R.styleable.ImageComponentWithoutCaption_noCaptionShowVideoIcon,
                false
            )
            if (showImageVideoIcon) {
                findViewById<View>(R.id.video_play_button).visibility = VISIBLE
            } else {
                findViewById<View>(R.id.video_play_button).visibility = GONE
            }
            val showImageGradient = styled.getBoolean(
                R.styleable.ImageComponentWithoutCaption_noCaptionShowGradient,
                false
            )
            if (showImageGradient) {
                findViewById<View>(R.id.gradiant_cover).visibility = VISIBLE
            } else {
                findViewById<View>(R.id.gradiant_cover).visibility = GONE
            }
            invalidate()
            styled.recycle()
        }
    }

    fun setShowVideoPlayIcon(isShown: Boolean) {
        if (isShown) {
            findViewById<View>(R.id.video_play_button).visibility = VISIBLE
        } else {
            findViewById<View>(R.id.video_play_button).visibility = GONE
        }
    }

    fun setImage(imageUrl: String?) {
        // optimizedImage only carries the getWebpUrl result into the inner let; a null from
        // getWebpUrl makes the load target null as well.
        var optimizedImage: String?
        Picasso.get()
            .load(imageUrl?.let {
                optimizedImage = it.getWebpUrl()
                // getDimension returns pixels as a float, already scaled for screen density, so
                // the resize target is the large listing size in pixels.
                optimizedImage?.let { webpUrl ->
                    webpUrl.getResizedImage(
                        context.resources.getDimension(R.dimen.large_listing_image_width),
                        context.resources.getDimension(R.dimen.large_listing_image_height)
                    )
                }
            })
            .placeholder(R.drawable.placeholder_regular)
            .into(findViewById<AppCompatImageView>(R.id.article_image))
        invalidate()
        requestLayout()
    }
}
