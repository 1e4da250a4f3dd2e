/*
 * Shows a list of programs in a RecyclerView, one card per program. onCreateViewHolder inflates
 * the item layout, and the holder looks up its four views once. onBindViewHolder then fills them
 * from the program at that position: it picks the card colour and live badge from the live flag
 * and prints the start time as hour and minute.
 */
package net.renvivex.android.bo.activity.ui.stream

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.utils.getDoubleDigit

import org.joda.time.DateTime

class ProgramsAdapter(val programs: List<Program>, val context: Context) :
    RecyclerView.Adapter<ProgramsAdapter.ProgramsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramsViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_program, parent, false)
        return ProgramsViewHolder(v)
    }

    override fun onBindViewHolder(holder: ProgramsViewHolder, position: Int) {
        val program = programs[position]
        // Both branches set the colour and the badge visibility because recycled holders keep the
        // values of the item they last showed. Setting only the live case would leave a grey card
        // and a visible badge on a later non-live row.
        if (program.live) {
            holder.programCard.setCardBackgroundColor(context.resources.getColor(R.color.live_grey))
            holder.liveCard.visibility = View.VISIBLE
        } else {
            holder.programCard.setCardBackgroundColor(context.resources.getColor(R.color.carbon_black))
            holder.liveCard.visibility = View.GONE
        }
        holder.name.text = program.title
        // DateTime reads startTime in the default time zone. The hour is printed as is, and the
        // minute goes through getDoubleDigit.
        val dateTime = DateTime(program.startTime)
        holder.time.text = "${dateTime.hourOfDay}:${dateTime.minuteOfHour.getDoubleDigit()}"
    }

    override fun getItemCount(): Int {
        return programs.size
    }

    /**
     * The views are found once per holder, so each bind only sets values.
     */
    class ProgramsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val programCard: CardView = itemView.findViewById(R.id.program_card)
        val name: AppCompatTextView = itemView.findViewById(R.id.program_name)
        val time: AppCompatTextView = itemView.findViewById(R.id.program_time)
        val liveCard: CardView = itemView.findViewById(R.id.live_card)
    }
}
