/*
 * Builds view holders that show a TextListItem's text in a bullet list component and send taps to
 * the click listener the adapter supplies. The create function ignores the view type, so every
 * view handed to it must contain the bullet_list_item view.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.TextListItem
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.listcomponents.BulletListComponent

object BulletsViewHolderFactory {

    private val viewPool = RecyclerView.RecycledViewPool()

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder = BulletsViewHolder(view)

    class BulletsViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        GenericAdapter.Binder<TextListItem> {

        // Looked up once when the holder is created, so each later bind only sets text.
        val bullet: BulletListComponent = itemView.findViewById(R.id.bullet_list_item)

        override fun bind(item: TextListItem, onItemClickListener: View.OnClickListener) {
            // Storing the holder as the view's tag lets a shared click listener get this holder
            // back from the clicked view.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)
            bullet.setText(item.text)
        }
    }
}
