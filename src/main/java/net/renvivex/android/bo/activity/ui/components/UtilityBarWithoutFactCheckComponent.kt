/*
 * Hosts view_utility_bar_without_factcheck_component in a vertical LinearLayout and has no methods
 * of its own. It is built the same way as UtilityBarComponent but inflates a different layout.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class UtilityBarWithoutFactCheckComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    init {
        inflate(R.layout.view_utility_bar_without_factcheck_component)
        // This is set after the superclass constructor, so vertical wins over any
        // android:orientation given in XML.
        orientation = VERTICAL
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.UtilityBarWithoutFactCheckComponent, 0, 0)
            array.recycle()
        }
    }

}
