/*
 * Shows a video card with kicker, title and data lines in a vertical LinearLayout built from
 * view_video_card_component. Init loads the layout and sets fonts through typeFont, and the three
 * setters then replace each line's text.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate
import net.renvivex.android.bo.activity.utils.typeFont

class VideoCardComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_video_card_component)
        orientation = VERTICAL
        // Font setup sits inside this block, so a card built without an AttributeSet, as with the
        // one-argument constructor, gets no typeFont calls.
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.VideoCardComponent, 0, 0)

            findViewById<TextView>(R.id.video_kicker).apply {
                typeFont("font/renvivexBoutros2020-Bold.ttf")
            }

            findViewById<TextView>(R.id.video_title).apply {
                typeFont("font/renvivexBoutros2020-Bold.ttf")
            }

            findViewById<TextView>(R.id.video_data).apply {
                typeFont("font/renvivexBoutros2020-Regular.ttf")
            }

            array.recycle()
        }
    }

    /**
     * Each setter finds its TextView by id on every call. It then requests a redraw and a measure
     * pass, because new text can change the card's height.
     */
    fun setKicker(kicker: String) {
        findViewById<TextView>(R.id.video_kicker).setText(kicker)
        invalidate()
        requestLayout()
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.video_title).setText(title)
        invalidate()
        requestLayout()
    }

    fun setData(data: String) {
        findViewById<TextView>(R.id.video_data).setText(data)
        invalidate()
        requestLayout()
    }

}
