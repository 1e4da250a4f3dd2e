/*
 * Builds holders that show a location's label and, when the label is tapped, open the search
 * screen for that location. The search intent is built at bind time, so a recycled holder gets the
 * new location's intent when it is rebound.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Location
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.search.SearchActivity

object LocationsViewHolderFactory {

    private val viewPool = RecyclerView.RecycledViewPool()

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder = LocationViewHolder(view)

    class LocationViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        GenericAdapter.Binder<Location> {

        val locationName: AppCompatTextView = itemView.findViewById(R.id.location_name)

        override fun bind(location: Location, onItemClickListener: View.OnClickListener) {
            locationName.text = location.label
            // The intent marks a location search, puts the location's name in as the search
            // keyword and puts its label under location_label.
            val searchIntent = Intent(itemView.context, SearchActivity::class.java)
            searchIntent.putExtra("search_type", "type_location")
            searchIntent.putExtra("search_keyword", location.name)
            searchIntent.putExtra("location_label", location.label)
            // Each bind sets a new listener that replaces the previous one, so a tap opens the
            // search for the currently bound location. The listener is on the name view only, not
            // the whole row.
            locationName.setOnClickListener { v->
               v.context.startActivity(searchIntent)
            }

        }


    }
}
