/*
 * Builds a numbered text-list row. create ignores viewType, and bind writes a one-based number and
 * the item's text into the row's OrderedListComponent.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.TextListItem
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.listcomponents.OrderedListComponent

object OrderedListViewHolderFactory {
    private val viewPool = RecyclerView.RecycledViewPool()

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return BulletsViewHolder(view)
    }

    class BulletsViewHolder
    constructor(itemView: View) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<TextListItem> {
        val bullet: OrderedListComponent = itemView.findViewById(R.id.ordered_list_item)

        override fun bind(item: TextListItem, onItemClickListener: View.OnClickListener) {
            itemView.tag = this

            // The number comes from the row's adapter position, not from the item: position 0
            // shows 1 and position 4 shows 5. If the holder has no position, adapterPosition is -1
            // and the row shows 0.
            bullet.setNumber(adapterPosition + 1)
            bullet.setText(item.text)
        }
    }
}
