/*
 * Wraps view_recommended_component in a LinearLayout with no behaviour of its own. @JvmOverloads
 * supplies the one-, two- and three-argument constructors, so it can be placed in XML or built in
 * code.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class RecommendedComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_recommended_component)
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RecommendedComponent, 0, 0)
            array.recycle()
        }
    }
}
