/*
 * Builds the row holder for a list of Breaking items and fills each row. create ignores viewType
 * and returns a BreakingViewHolder for every row. bind sets the text and a relative time, and
 * hides the image card.
 */
package net.renvivex.android.bo.activity.ui.breaking

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Breaking
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getTimePeriod

import org.joda.time.DateTime

object BreakingViewHolderFactory {
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return BreakingViewHolder(view)
    }

    class BreakingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Breaking> {
        private val image: AppCompatImageView = itemView.findViewById(R.id.image)
        private val cardView: CardView = itemView.findViewById(R.id.card_view)
        private val title: AppCompatTextView = itemView.findViewById(R.id.title)
        private val time: AppCompatTextView = itemView.findViewById(R.id.time)
        override fun bind(breaking: Breaking, onItemClickListener: View.OnClickListener) {
            // Tags the row with its holder, so the shared click listener can reach it from the
            // clicked view.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)
            // The card is hidden on every bind, so rows show only title and time.
            cardView.visibility = View.GONE
            title.text = breaking.text
            // breaking.date is converted to epoch milliseconds before it is formatted as relative
            // time.
            time.text = DateTime(breaking.date).millis.getTimePeriod()
        }
    }
}
