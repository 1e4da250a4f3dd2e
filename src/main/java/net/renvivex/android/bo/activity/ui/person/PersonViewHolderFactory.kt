/*
 * Creates the row holder for the person list and fills each row from a Person. The holder looks up
 * its child views once, at construction; bind then sets the name and description text and attaches
 * the shared click listener.
 */
package net.renvivex.android.bo.activity.ui.person

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Person
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

object PersonViewHolderFactory {
    /**
     * viewType is ignored, so every row type gets a PersonViewHolder.
     */
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return PersonViewHolder(view)
    }

    class PersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        GenericAdapter.Binder<Person> {
        val profileImage: AppCompatImageView = itemView.findViewById(R.id.program_image)
        val personName: AppCompatTextView = itemView.findViewById(R.id.name)
        val biography: AppCompatTextView = itemView.findViewById(R.id.biography)

        override fun bind(person: Person, onItemClickListener: View.OnClickListener) {
            // Storing the holder as the tag lets code that receives only the clicked view reach
            // this holder.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)
            personName.text = person.name
            biography.text = person.description
        }
    }
}
