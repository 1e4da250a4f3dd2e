/*
 * Shows each ProgramAndImage with item_program_banner, whatever its position.
 * ProgramViewHolderFactory creates the holder from the inflated view and view type.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImage
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class ProgramsAdapter : GenericAdapter<ProgramAndImage>() {
    override fun getLayoutId(position: Int, obj: ProgramAndImage): Int = R.layout.item_program_banner

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = ProgramViewHolderFactory.create(view, viewType)
}
