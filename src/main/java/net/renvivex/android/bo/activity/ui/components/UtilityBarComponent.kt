/*
 * Hosts view_utility_bar_component in a vertical LinearLayout and has no methods of its own.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class UtilityBarComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    init {
        inflate(R.layout.view_utility_bar_component)
        // This runs after the LinearLayout constructor has read the XML attributes, so it
        // overrides any android:orientation in the tag and stacks the children top to bottom.
        orientation = VERTICAL
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.UtilityBarComponent, 0, 0)
            array.recycle()
        }
    }

}
