/*
 * Builds view holders for sub-section rows of the navigation list. create returns a
 * SubSectionViewHolder whatever the viewType is. bind shows the section title and sets the
 * adapter's click listener and the tag. It also adds a single-click handler that switches the
 * title to the bold font and starts SectionActivity, passing the section's details as intent
 * extras.
 */
package net.renvivex.android.bo.activity.ui.navigation

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Section
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionActivity
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener
import net.renvivex.android.bo.activity.utils.typeFont

/**
 * This class is used to create the view holders for the subsection items of the recyclerview
 */
object SubSectionViewHolderFactory {

    private val viewPool = RecyclerView.RecycledViewPool()

    fun create(
        view: View, viewType: Int): RecyclerView.ViewHolder {

        return SubSectionViewHolder(view)
    }

    class SubSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        GenericAdapter.Binder<Section> {

        val sectionTitle: AppCompatTextView = itemView.findViewById(R.id.section_title)

        override fun bind(section: Section, onItemClickListener: View.OnClickListener) {
            // The tag links the row view back to this holder for the click listener passed in by
            // the adapter.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)

            sectionTitle.text = section.title

            itemView.setOnSingleClickListener {
                sectionTitle.typeFont("font/renvivexBoutros2020-Bold.ttf")
                // it is the clicked view, and its context launches SectionActivity. The extras
                // carry the title, screen name and the ga section and subsection values under
                // these fixed string keys.
                val subSectionIntent = Intent(it.context, SectionActivity::class.java)
                subSectionIntent.putExtra("section_name", section.title)
                // layout and path are joined with no separator, so layout "list/" and path "news"
                // give "list/news"; any slash must already be in one of them.
                subSectionIntent.putExtra("layout_path", "${section.layout}${section.path}")
                subSectionIntent.putExtra("section_screen_name", section.screenName)
                subSectionIntent.putExtra("section_ga_section", section.gaSection)
                subSectionIntent.putExtra("section_ga_subsection", section.gaSubSection)
                it.context.startActivity(subSectionIntent)
            }

        }
    }
}
