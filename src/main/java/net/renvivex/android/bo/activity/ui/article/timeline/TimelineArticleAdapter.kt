/*
 * Shows each article's title as one timeline highlight row. A divider runs between rows and is
 * hidden under the last one. The click listener is attached when rows are created, not when they
 * are bound, so it should be set before the list is first laid out.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.timeline.customviews.DividerView

/**
 * Adapter between recycler view and viewholder to show the timeline highlights.
 */
class TimelineArticleAdapter(var articles: List<ArticleAndMultimedia>) : RecyclerView.Adapter<TimelineArticleAdapter.MyViewHolder>() {

    /**
     * The default listener does nothing, so rows can be clicked safely before a real listener is
     * supplied.
     */
    var onItemClickListener: View.OnClickListener = View.OnClickListener {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_highlights, parent, false) as ConstraintLayout
        // The listener in place right now is captured here. Replacing onItemClickListener later
        // only affects rows created after that.
        view.setOnClickListener(onItemClickListener)
        return MyViewHolder(view)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtHighlight: AppCompatTextView = view.findViewById(R.id.txt_highlight)
        var lineDivider: DividerView = view.findViewById(net.renvivex.english.android.R.id.divider_line)
    }

    /**
     * articles is a public var and is read on every call. A replaced list appears only once
     * RecyclerView is notified that the data changed.
     */
    override fun getItemCount(): Int {
        return articles.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.txtHighlight.text = articles[position].article.title
        // Only the last row hides its divider, so the line ends at the final highlight. With 3
        // articles, rows 0 and 1 show it and row 2 hides it. Both branches set the visibility
        // because rows are recycled.
        if (position == articles.size - 1) {
            holder.lineDivider.visibility = View.GONE
        } else {
            holder.lineDivider.visibility = View.VISIBLE
        }
    }


    /**
     * This only replaces the stored listener. Rows that already exist keep the listener they were
     * created with.
     */
    fun setItemClickListener(clickListener: View.OnClickListener) {
        onItemClickListener = clickListener
    }
}
