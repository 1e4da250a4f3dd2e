/*
 * Creates an EpisodeViewHolder for any view, ignoring viewType, so every row is an episode.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object EpisodeViewHolderFactory {

    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return EpisodeViewHolder(view)
    }
}
