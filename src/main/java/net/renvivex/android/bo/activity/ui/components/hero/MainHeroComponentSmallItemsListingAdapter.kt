/*
 * Rows of ArticleAndMultimedia for GenericAdapter, each inflated from item_section_horizontal. The
 * view and its view type are handed to ListingSmallItemsHolderFactory to build the holder.
 */
package net.renvivex.android.bo.activity.ui.components.hero

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.sectionlisting.ListingSmallItemsHolderFactory

class MainHeroComponentSmallItemsListingAdapter : GenericAdapter<ArticleAndMultimedia>() {
    /**
     * The same layout is returned for every position and item.
     */
    override fun getLayoutId(position: Int, obj: ArticleAndMultimedia): Int = R.layout.item_section_horizontal

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = ListingSmallItemsHolderFactory.create(view, viewType)
}
