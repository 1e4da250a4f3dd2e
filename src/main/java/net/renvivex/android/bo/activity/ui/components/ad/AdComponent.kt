/*
 * Custom view that inflates view_ad_component into itself and gives callers the inner ad_layout
 * container, so ad views can be added to it.
 */
package net.renvivex.android.bo.activity.ui.components.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class AdComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_ad_component)


        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdComponent, 0, 0)

            typedArray.recycle()
        }
    }

    /**
     * Searches the hierarchy on each call; the container exists because init inflated the layout
     * first.
     */
    fun getAdLayout(): LinearLayout {
        return findViewById(R.id.ad_layout)
    }
}
