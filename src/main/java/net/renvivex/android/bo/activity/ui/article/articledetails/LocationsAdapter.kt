/*
 * Feeds a list of Location objects into the generic adapter, inflating item_location for every row
 * and binding it through LocationsViewHolderFactory.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Location
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class LocationsAdapter constructor(private val locations: List<Location>) :
    GenericAdapter<Any>(locations) {

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return LocationsViewHolderFactory.create(view, viewType)
    }

    /**
     * Position and object are ignored, so all rows share one layout.
     */
    override fun getLayoutId(position: Int, obj: Any): Int = R.layout.item_location
}
