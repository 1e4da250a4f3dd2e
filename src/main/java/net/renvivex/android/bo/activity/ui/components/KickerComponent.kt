/*
 * Wraps a single kicker text view in a vertical LinearLayout. When built from XML it sets that
 * text's size, and callers take the view from getKicker to fill or style it.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView


import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class KickerComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle:Int=0):LinearLayout(context,attrs,defStyle){

    init{
        inflate(R.layout.view_kicker_component)
        orientation=LinearLayout.VERTICAL
        // Built in code, the kicker keeps the text size given in the layout file.
        attrs?.let{
            val styled = context.obtainStyledAttributes(attrs,R.styleable.KickerComponent,0,0)

            // kickerTextSize defaults to 25. Setting textSize takes sp, so 25 means 25sp.
            val textSize = styled.getFloat(R.styleable.KickerComponent_kickerTextSize,25f)
            findViewById<AppCompatTextView>(R.id.article_kicker).textSize = textSize
            invalidate()

            styled.recycle()
        }
    }

    /**
     * Looks the view up by id on every call.
     */
    fun getKicker(): AppCompatTextView {
        return  findViewById<AppCompatTextView>(R.id.article_kicker)
    }

}
