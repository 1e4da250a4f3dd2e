/*
 * Builds and fills the row holder for transcript lists. create ignores viewType and always returns
 * a TranscriptViewHolder, which looks up its time and text views once. bind stores the holder in
 * the view's tag, routes row clicks to the given listener, and copies the transcript's time and
 * text into the two views.
 */
package net.renvivex.android.bo.activity.ui.video

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Transcript
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

object TranscriptViewHolderFactory {
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return TranscriptViewHolder(view)
    }

    class TranscriptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Transcript> {
        val time: AppCompatTextView = itemView.findViewById(R.id.time)
        val transcriptText: AppCompatTextView = itemView.findViewById(R.id.transcript_text)
        override fun bind(transcript: Transcript, onItemClickListener: View.OnClickListener) {
            // With the holder in the view tag, a click listener given only the clicked view can
            // reach this holder.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)

            time.text = transcript.time
            transcriptText.text = transcript.text
        }
    }
}
