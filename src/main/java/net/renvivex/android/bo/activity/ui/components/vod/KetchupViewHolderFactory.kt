/*
 * Creates a KetchupViewHolder for any view; the viewType argument is ignored.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object KetchupViewHolderFactory {

	fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
		return KetchupViewHolder(view)
	}
}
