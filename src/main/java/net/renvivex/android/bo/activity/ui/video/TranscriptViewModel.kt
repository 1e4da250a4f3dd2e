/*
 * Owns a mutable transcript list and a single adapter built over it in init. The list starts with
 * six entries whose time and text are empty, and that same list is handed to the adapter. The
 * adapter lives as long as the model. Every row uses the transcript item layout, with holders made
 * by TranscriptViewHolderFactory.
 */
package net.renvivex.android.bo.activity.ui.video

import android.view.View

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Transcript
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class TranscriptViewModel: ViewModel() {

    private val transcripts: MutableList<Transcript> = mutableListOf()
    val adapter: GenericAdapter<Any>

    init {
        // Six empty placeholder entries
        repeat(6) {
            transcripts.add(Transcript("",""))
        }
        // The list is filled first, so all six entries are already in it when it is passed to the
        // adapter.
        adapter = object : GenericAdapter<Any>(transcripts) {
            override fun getLayoutId(position: Int, obj: Any): Int {
                return R.layout.item_transcript
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return TranscriptViewHolderFactory.create(view, viewType)
            }
        }
    }
}
