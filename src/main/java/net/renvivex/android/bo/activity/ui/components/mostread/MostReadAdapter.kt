/*
 * Feeds GenericAdapter items of any type, nulls included. Each is shown with item_most_read, and
 * its holder is built by MostReadViewHolderFactory from the view type.
 */
package net.renvivex.android.bo.activity.ui.components.mostread

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class MostReadAdapter : GenericAdapter<Any?>() {
    override fun getLayoutId(position: Int, obj: Any?): Int = R.layout.item_most_read

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = MostReadViewHolderFactory.create(view, viewType)
}
