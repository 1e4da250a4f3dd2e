/*
 * Builds the row holder for tag lists and fills each tag chip. create ignores viewType and always
 * returns a ChipViewHolder. bind stores the holder in the view's tag, passes row clicks to the
 * given listener, and sets the chip's title and font. It also makes a tap on the chip open
 * SearchActivity with the tag title as the keyword.
 */
package net.renvivex.android.bo.activity.ui.tag

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Tag
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.search.SearchActivity
import net.renvivex.android.bo.activity.utils.typeFont

object TagViewHolderFactory {
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return ChipViewHolder(view)
    }

    class ChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Tag> {
        val tagChip: Chip = itemView.findViewById(R.id.tag)
        override fun bind(tag: Tag, onItemClickListener: View.OnClickListener) {
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)
            tagChip.text = tag.title
            tagChip.typeFont("font/renvivexBoutros2020-Regular.ttf")
            // The intent is built on each bind and captured by the chip's listener, so a recycled
            // chip searches for the tag it was bound to most recently.
            val intent = Intent(itemView.context, SearchActivity::class.java)
            intent.putExtra("search_type","type_tag")
            intent.putExtra("search_keyword",tag.title)
            tagChip.setOnClickListener {
                it.context.startActivity(intent)
            }
        }
    }
}
