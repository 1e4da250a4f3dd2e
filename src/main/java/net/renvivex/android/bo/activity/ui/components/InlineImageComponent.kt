package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kotlinx.android.synthetic.main.view_inline_image_component.view.*

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate
import net.renvivex.android.bo.activity.utils.typeFont

/**
 * Like ImageComponent but with no aspect ratio applied, so the image area keeps the size given in
 * its layout file.
 */
class InlineImageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyle:Int=0
):LinearLayout(context,attrs,defStyle){

    init{
        inflate(this, R.layout.view_inline_image_component)
        orientation=LinearLayout.VERTICAL
        attrs?.let{
            // Reads ImageComponent's styleable, so XML must use ImageComponent's attribute names;
            // index 0 is the placeholder background here too.
            val styled = context.obtainStyledAttributes(attrs,R.styleable.ImageComponent,0,0)

            val caption = image_caption
            typeFont(caption, "font/renvivexBoutros2020-Regular.ttf")

            // The two-argument getDrawable exists only from API 21.
            val bg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resources.getDrawable(styled.getResourceId(0,R.drawable.placeholder_regular),null)
            } else {
                resources.getDrawable(styled.getResourceId(0,R.drawable.placeholder_regular))
            }
            article_image.background = bg
            invalidate()

            styled.recycle()
        }
    }

    fun getImage(): AppCompatImageView {
        return  article_image
    }
    fun setImageCount(count: String) {
        count.apply {
            article_image_count.text = count
        }
        invalidate()
        requestLayout()
    }

    fun getImageCount(): CharSequence {
        return article_image_count.text
    }
    fun getImageCountView(): AppCompatTextView {
        return article_image_count
    }

    fun getPlayButton(): AppCompatImageView {
        return video_play_button
    }

    fun setCaption(caption: String){
        caption.apply{
            image_caption.text = caption
        }
        invalidate()
        requestLayout()
    }
    fun getCaption(): AppCompatTextView { return image_caption}

    /**
     * Returns the same view as getCaption, typed as nullable.
     */
    fun getImageCaption(): AppCompatTextView? = image_caption

    fun getImageDivider(): View? = image_divider
}
