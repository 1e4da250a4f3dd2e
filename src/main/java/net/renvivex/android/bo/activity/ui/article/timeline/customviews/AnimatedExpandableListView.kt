/*
 * An ExpandableListView subclass with a nested adapter base. The adapter's child methods pass
 * straight to abstract "real" versions. A subclass adapter therefore supplies getRealChildView and
 * getRealChildrenCount, together with the group methods of BaseExpandableListAdapter.
 */
package net.renvivex.android.bo.activity.ui.article.timeline.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView

/**
 * JvmOverloads yields the one-, two- and three-argument constructors that view inflation uses,
 * defaulting to the platform expandable list style.
 */
open class AnimatedExpandableListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.expandableListViewStyle
) : ExpandableListView(context, attrs, defStyle) {

    /**
     * Adapter whose subclasses supply the real child rows and counts.
     */
    abstract class AnimatedExpandableListAdapter : BaseExpandableListAdapter() {
        abstract fun getRealChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View

        abstract fun getRealChildrenCount(groupPosition: Int): Int

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View =
            getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent)

        override fun getChildrenCount(groupPosition: Int): Int = getRealChildrenCount(groupPosition)
    }
}
