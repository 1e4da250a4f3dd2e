/*
 * Always returns a new MostReadViewHolder for the given view, whatever the viewType.
 */
package net.renvivex.android.bo.activity.ui.components.mostread

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

object MostReadViewHolderFactory {

    @SuppressLint("InflateParams")
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder = MostReadViewHolder(view)
}
