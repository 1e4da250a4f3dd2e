/*
 * Builds view holders for top-level section rows. create returns a SectionViewHolder whatever the
 * viewType is. Each holder looks up its title, arrow and nested list views once, and then bind
 * shows the section title and wires the row click.
 */
package net.renvivex.android.bo.activity.ui.navigation

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Section
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

/**
 * This class is used for holding the section view from the recyclerview
 */
object SectionViewHolderFactory {

    private val viewPool = RecyclerView.RecycledViewPool()

    fun create(
        view: View, viewType: Int): RecyclerView.ViewHolder {

        return SectionViewHolder(view)
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        GenericAdapter.Binder<Section> {

        val sectionTitle: AppCompatTextView = itemView.findViewById(R.id.section_title)
        val sectionArrow: AppCompatImageView = itemView.findViewById(R.id.section_arrow)
        val subSections: RecyclerView = itemView.findViewById(R.id.sub_sections_recyclerview)

        override fun bind(section: Section, onItemClickListener: View.OnClickListener) {
            // Setting the tag to this holder lets the click listener passed in by the adapter get
            // back to the holder from the clicked view.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)

            sectionTitle.text = section.title
        }
    }
}
