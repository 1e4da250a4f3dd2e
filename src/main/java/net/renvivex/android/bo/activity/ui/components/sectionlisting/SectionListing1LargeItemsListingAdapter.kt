/*
 * Shows each ArticleAndMultimedia row with item_section_image_listing, whatever its position.
 * ListingLargeItemsHolderFactory creates the holder for the inflated view.
 */
package net.renvivex.android.bo.activity.ui.components.sectionlisting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class SectionListing1LargeItemsListingAdapter : GenericAdapter<ArticleAndMultimedia>() {
    override fun getLayoutId(position: Int, obj: ArticleAndMultimedia): Int = R.layout.item_section_image_listing

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = ListingLargeItemsHolderFactory.create(view, viewType)
}
