/*
 * Makes a VideoViewHolder for every view, whatever the viewType is, so one holder serves all row
 * types.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object VideoViewHolderFactory {
    fun create(view : View, viewType: Int): RecyclerView.ViewHolder = VideoViewHolder(view);
}
