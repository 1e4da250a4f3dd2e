package net.renvivex.android.bo.activity.ui.article.timeline.customviews

import android.content.Context
import android.util.AttributeSet

/**
 * Measures to the full height of its rows, so an enclosing scroll view does the scrolling.
 */
class NonScrollExpandableListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.expandableListViewStyle
) : AnimatedExpandableListView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
