/*
 * Works like ImageComponent without the aspect-ratio step: it inflates the inline image layout
 * vertically and, when built from XML, sets the caption font and a placeholder background. Setters
 * write the image count and the caption text. Getters hand out the image, count, play button,
 * caption and divider views, each looked up by id on every call.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView


import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate
import net.renvivex.android.bo.activity.utils.typeFont

class InlineImageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyle:Int=0
):LinearLayout(context,attrs,defStyle){

    init{
        inflate(R.layout.view_inline_image_component)
        orientation=LinearLayout.VERTICAL
        // A view built in code skips both the font and the background setup.
        attrs?.let{
            // Reads ImageComponent's styleable, so XML must use ImageComponent's attribute names;
            // imageBackground is the placeholder background here too.
            val styled = context.obtainStyledAttributes(attrs,R.styleable.ImageComponent,0,0)

            val caption = findViewById<AppCompatTextView>(R.id.image_caption)
            caption.typeFont("font/renvivexBoutros2020-Regular.ttf")

            // Uses the theme-taking getDrawable on API 21 and later and the older form below it,
            // with placeholder_regular when imageBackground is absent.
            val bg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resources.getDrawable(styled.getResourceId(R.styleable.ImageComponent_imageBackground,R.drawable.placeholder_regular),null)
            } else {
                resources.getDrawable(styled.getResourceId(R.styleable.ImageComponent_imageBackground,R.drawable.placeholder_regular))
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
        // Asks for a redraw and a new layout pass because a new count can change the label's
        // width.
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
    fun getCaption(): AppCompatTextView { return findViewById<AppCompatTextView>(R.id.image_caption)}

    /**
     * This is the same view as getCaption but typed nullable, so a missing image_caption gives
     * null instead of the exception raised by getCaption's non-null return.
     */
    fun getImageCaption(): AppCompatTextView? = findViewById<AppCompatTextView>(R.id.image_caption)

    fun getImageDivider(): View? = findViewById<View>(R.id.image_divider)
}
