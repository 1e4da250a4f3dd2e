/*
 * Holds the tag list for the tags screen and hands out adapters over it. setTags only swaps the
 * list reference. An adapter is built from whatever list the field holds when it is read, so tags
 * must be set before the adapter is read for them to be passed in.
 */
package net.renvivex.android.bo.activity.ui.tag

import android.view.View

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Tag
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class TagViewModel : ViewModel() {
    private var hashTags: List<Tag> = emptyList()

    fun setTags(tags: List<Tag>) {
        hashTags = tags
    }

    fun getTags(): List<Tag> {
        return hashTags
    }

    // A new adapter over the current tags on every access
    val adapter: GenericAdapter<Any>
        get() = object : GenericAdapter<Any>(hashTags) {
            // Every row uses the tag item layout, whatever its position or item.
            override fun getLayoutId(position: Int, obj: Any): Int {
                return R.layout.item_tag
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return TagViewHolderFactory.create(view, viewType)
            }
        }
}
