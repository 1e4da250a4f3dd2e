/*
 * Binds a list of sub-sections to a RecyclerView through GenericAdapter. Every row inflates
 * item_section, whatever its position or data, and view-holder creation is left to
 * SubSectionViewHolderFactory.
 */
package net.renvivex.android.bo.activity.ui.navigation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Section
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class SubSectionsAdapter(subSections: List<Section>) : GenericAdapter<Section>(subSections) {
    override fun getLayoutId(position: Int, obj: Section): Int = R.layout.item_section

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = SubSectionViewHolderFactory.create(view, viewType)
}
