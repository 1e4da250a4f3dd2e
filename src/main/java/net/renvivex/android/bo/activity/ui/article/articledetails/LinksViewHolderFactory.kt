/*
 * Builds view holders that show a TextListItem's text as a bullet whose whole text links to the
 * item's URL. Like the bullets factory, create ignores the view type and expects the
 * bullet_list_item view. Unlike it, bind sets no click listener, so the link handles taps.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.view.View

import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.regex.Pattern

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.TextListItem
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.listcomponents.BulletListComponent

object LinksViewHolderFactory {

    private val viewPool = RecyclerView.RecycledViewPool()

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder = BulletsViewHolder(view)

    class BulletsViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        GenericAdapter.Binder<TextListItem> {

        val bullet: BulletListComponent = itemView.findViewById(R.id.bullet_list_item)

        override fun bind(item: TextListItem, onItemClickListener: View.OnClickListener) {
            itemView.tag = this
            bullet.setText(item.text)
            // The whole text becomes a link to the item's URL
            val htmlLinkPattern =  Pattern.compile(Pattern.quote(item.text))
            // The transform filter drops the matched text and returns item.url, so the link opens
            // the URL rather than the displayed text. The null scheme adds no prefix, and the null
            // match filter accepts every match.
            LinkifyCompat.addLinks(bullet.getTextView(), htmlLinkPattern, null, null) { _, _ ->
                item.url
            }
        }
    }
}
