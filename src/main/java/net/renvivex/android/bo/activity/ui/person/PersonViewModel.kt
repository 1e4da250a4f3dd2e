/*
 * Keeps the people list and one adapter built over it, so the fragment reuses the same adapter
 * each time its view is created.
 */
package net.renvivex.android.bo.activity.ui.person

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Person
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class PersonViewModel: ViewModel() {
    /**
     * Starts empty; nothing in this class adds entries.
     */
    private val people: MutableList<Person> = mutableListOf()
    val adapter : GenericAdapter<Any>
    init {
        adapter = object : GenericAdapter<Any>(people) {
            // Every position uses person_item, whatever obj is.
            override fun getLayoutId(position: Int, obj: Any): Int {
                return R.layout.person_item
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return PersonViewHolderFactory.create(view, viewType)
            }
        }
    }
}
