/*
 * Turns every row view into an ImageListingViewHolder, whatever the view type.
 */
package net.renvivex.android.bo.activity.ui.components.sectionlisting

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object ListingLargeItemsHolderFactory {

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return ImageListingViewHolder(view)
    }
}
