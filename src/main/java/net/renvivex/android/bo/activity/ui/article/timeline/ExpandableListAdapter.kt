/*
 * Shows a list of ArticleComponent items as an animated, expandable timeline. The group count and
 * each group's child count are both listItems.size. Children are picked by childPosition alone, so
 * every group lists the same items. Each group header shows expand or collapse text to match its
 * state. Each child row lines up its divider and styles its time badge by its position in the
 * group.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.ui.article.timeline.customviews.AnimatedExpandableListView

/**
 *  Adapter for the expandable timeline list
 */
class ExpandableListAdapter(private val context: Context, private val listItems: List<ArticleComponent>) : AnimatedExpandableListView.AnimatedExpandableListAdapter() {

    var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * groupPosition is ignored: the same child position returns the same item in every group.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): ArticleComponent {
        return listItems[childPosition]
    }

    /**
     * Ids are just positions, so with hasStableIds true a given position always reports the same
     * id.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * A passed-in convertView is reused, but a new ChildHolder is built on every call, so the view
     * lookups run again even for a reused row.
     */
    override fun getRealChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val currentItem = getChild(groupPosition, childPosition)
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_timeline, parent, false)
        }
        val holder = ChildHolder(view!!)
        holder.txtTitle.text = currentItem.title

        // For the first child, the divider's top is tied to the top of the time badge, so the line
        // starts at the first entry. For later children, it is tied to the layout's top, so the
        // line runs on from the row above.
        if (childPosition == 0) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.constraintLayout)
            constraintSet.connect(net.renvivex.english.android.R.id.divider_line, ConstraintSet.TOP, R.id.txt_time, ConstraintSet.TOP)
            constraintSet.applyTo(holder.constraintLayout)
        } else {
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.constraintLayout)
            constraintSet.connect(net.renvivex.english.android.R.id.divider_line, ConstraintSet.TOP, R.id.constraint_layout, ConstraintSet.TOP)
            constraintSet.applyTo(holder.constraintLayout)
        }

        // Sample time design for breaking news
        if (childPosition == 2) {
            holder.breakingNewsIcon.visibility = View.VISIBLE
            holder.txtTime.setBackgroundResource(R.drawable.breaking_news_red_rectangle)
            holder.txtTime.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            // Both branches set the icon visibility and the badge colours, so a recycled row never
            // keeps the previous row's styling.
            holder.breakingNewsIcon.visibility = View.GONE
            if ((childPosition % 2) == 1) {
                holder.txtTime.setBackgroundResource(R.drawable.dark_outlined_rectangle)
                holder.txtTime.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                holder.txtTime.setBackgroundResource(R.drawable.dark_rectangle)
                holder.txtTime.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            }
        }
        return view
    }

    /**
     * Every group reports all items as its children, whichever group is asked.
     */
    override fun getRealChildrenCount(groupPosition: Int): Int {
        return listItems.size
    }

    override fun getGroup(groupPosition: Int): ArticleComponent {
        return listItems[groupPosition]
    }

    override fun getGroupCount(): Int {
        return listItems.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        getGroup(groupPosition)
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.header_timeline, parent, false)
        }
        val holder = GroupHolder(view!!)
        // The header text follows isExpanded, showing collapse while the group is open and expand
        // while it is closed.
        if (isExpanded) {
            holder.txtCollapseTitle.text = context.resources.getString(R.string.collapse)
        } else {
            holder.txtCollapseTitle.text = context.resources.getString(R.string.expand)
        }

        return view
    }

    /**
     * Ids come straight from positions, so they stay the same only as long as listItems is not
     * reordered.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    private class ChildHolder(view: View) {
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraint_layout)
        val breakingNewsIcon = view.findViewById<AppCompatImageView>(net.renvivex.english.android.R.id.breaking_news_icon)
        val txtTime = view.findViewById<TextView>(R.id.txt_time)
        val txtTitle = view.findViewById<AppCompatTextView>(net.renvivex.english.android.R.id.txt_title)
        val txtBody = view.findViewById<AppCompatTextView>(net.renvivex.english.android.R.id.txt_body)
    }

    private class GroupHolder(view: View) {
        val txtDateTitle = view.findViewById<TextView>(R.id.txt_date_title)
        val txtCollapseTitle = view.findViewById<TextView>(R.id.txt_collapse_title)
    }
}
