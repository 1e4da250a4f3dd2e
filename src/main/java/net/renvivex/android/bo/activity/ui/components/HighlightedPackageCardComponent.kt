/*
 * Inflates a card layout with an image, a title and a subtitle into a vertical LinearLayout and
 * lets callers fill each part by view id. The image is handed on to
 * ImageComponentWithoutCaption.setImage, while the title and subtitle are set as plain text.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView


import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener

class HighlightedPackageCardComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle:Int=0):LinearLayout(context,attrs,defStyle){


    init{
        inflate(R.layout.view_highlighted_package_card_component)
        orientation=LinearLayout.VERTICAL
        // Styled attributes are read only when the view comes from XML; a card built in code skips
        // this whole block.
        attrs?.let{
            val styled = context.obtainStyledAttributes(attrs,R.styleable.HighlightedPackageCardComponent,0,0)

            findViewById<AppCompatTextView>(R.id.tv_full_coverage).setOnSingleClickListener({
            })

            styled.recycle()
        }
    }

    fun setImage(imageUrl:String){
        imageUrl.apply {
            findViewById<ImageComponentWithoutCaption>(R.id.image_component).setImage(imageUrl)
        }
        // Asks for a redraw and a new layout pass so that new content can change the card's
        // height.
        invalidate()
        requestLayout()
    }

    fun setTitle(label:String){
        label.apply {
            findViewById<AppCompatTextView>(R.id.txt_title).text = label
        }
        invalidate()
        requestLayout()
    }

    fun setSubtitle(label:String){
        label.apply {
            findViewById<AppCompatTextView>(R.id.txt_subtitle).text = label
        }
        invalidate()
        requestLayout()
    }

}
