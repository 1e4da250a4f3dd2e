/*
 * Feeds SourceAndImage items into the generic adapter and binds each one into the item_author
 * layout with SourcesViewHolderFactory.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class SourcesAdapter constructor(private val sources: List<SourceAndImage>) :
    GenericAdapter<Any>(sources) {

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return SourcesViewHolderFactory.create(view, viewType)
    }

    /**
     * Every row uses item_author, whatever its position or item.
     */
    override fun getLayoutId(position: Int, obj: Any): Int = R.layout.item_author
}
