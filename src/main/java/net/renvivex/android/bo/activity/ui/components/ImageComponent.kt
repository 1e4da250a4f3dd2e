/*
 * Builds an article image block from a layout: an image, an image count, a play button, a caption
 * and a divider, stacked vertically. When the view comes from XML, the init block sets the caption
 * font, the image's aspect ratio and a placeholder background from styled attributes. These fall
 * back to regular_header_image_ratio and placeholder_regular when the attributes are absent.
 * Callers then fill text through the setters or take the child views through the getters, each of
 * which looks the view up by id on every call.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout


import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate
import net.renvivex.android.bo.activity.utils.typeFont

class ImageComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle:Int=0):LinearLayout(context,attrs,defStyle){

    init{
        inflate(R.layout.view_image_component)
        orientation=LinearLayout.VERTICAL
        // Only views inflated from XML get the font, ratio and background; one built in code keeps
        // what the layout file sets.
        attrs?.let{
            val styled = context.obtainStyledAttributes(attrs,R.styleable.ImageComponent,0,0)

            val caption = findViewById<AppCompatTextView>(R.id.image_caption)
            caption.typeFont("font/renvivexBoutros2020-Regular.ttf")

            // imageRatio must name a plain string resource; getText returns styled text for marked-up
            // strings, and that would fail the cast to String below.
            val imageRatio =  resources.getText(styled.getResourceId(R.styleable.ImageComponent_imageRatio, R.string.regular_header_image_ratio))

            // dimensionRatio takes a ratio string such as "16:9", so a frame 320px wide becomes
            // 180px tall; the cast needs article_image_layout's parent to be a ConstraintLayout.
            findViewById<View>(R.id.article_image_layout).layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                dimensionRatio = imageRatio as String
            }

            // The getDrawable form that takes a theme (null here) exists from API 21; older
            // devices use the one-argument form.
            val bg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resources.getDrawable(
                    styled.getResourceId(
                        R.styleable.ImageComponent_imageBackground,
                        R.drawable.placeholder_regular
                    ), null
                )
            } else {
                resources.getDrawable(
                    styled.getResourceId(
                        R.styleable.ImageComponent_imageBackground,
                        R.drawable.placeholder_regular
                    )
                )
            }
            findViewById<AppCompatImageView>(R.id.article_image).background = bg
            invalidate()

            styled.recycle()
        }
    }

    fun getImage(): AppCompatImageView {
        return  findViewById<AppCompatImageView>(R.id.article_image)
    }
    fun setImageCount(count: String) {
        count.apply {
            findViewById<AppCompatTextView>(R.id.article_image_count).text = count
        }
        invalidate()
        requestLayout()
    }

    fun getImageCount(): CharSequence {
        return findViewById<AppCompatTextView>(R.id.article_image_count).text
    }
    fun getImageCountView(): AppCompatTextView {
        return findViewById<AppCompatTextView>(R.id.article_image_count)
    }

    fun getPlayButton(): AppCompatImageView {
        return findViewById<AppCompatImageView>(R.id.video_play_button)
    }

    fun setCaption(caption: String){
        caption.apply{
            findViewById<AppCompatTextView>(R.id.image_caption).text = caption
        }
        invalidate()
        requestLayout()
    }
    /**
     * getCaption and getImageCaption return the same view; this non-null return throws if
     * image_caption is missing, while the nullable form yields null.
     */
    fun getCaption(): AppCompatTextView { return findViewById<AppCompatTextView>(R.id.image_caption)}

    fun getImageCaption(): AppCompatTextView? = findViewById<AppCompatTextView>(R.id.image_caption)

    fun getImageDivider(): View? = findViewById<View>(R.id.image_divider)
}
