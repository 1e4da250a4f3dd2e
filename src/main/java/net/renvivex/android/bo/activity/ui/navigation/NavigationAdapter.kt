/*
 * Binds the menu rows, each showing a section title that opens a screen chosen by the section's
 * view type. When a section has sub-sections, its row also gets an arrow that expands a nested
 * list of them. Only one row is expanded at a time: expandedPosition records which one, and
 * prevExpandedPosition records the last row bound as expanded, so a tap can rebind both the old
 * row and the new one. All nested lists draw their item views from one shared pool.
 */
package net.renvivex.android.bo.activity.ui.navigation

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.ui.breaking.BreakingNewsActivity
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionActivity
import net.renvivex.android.bo.activity.utils.applyRotationMatrix
import net.renvivex.android.bo.activity.utils.typeFont

class NavigationAdapter(val sectionsAndSubSections: List<SectionAndSubSections>) : RecyclerView.Adapter<NavigationAdapter.SectionsViewHolder>() {

    /**
     * Shared by every nested sub-section list, so item views released by one section's list can be
     * reused by another's.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * -1 means no row is expanded.
     */
    private var expandedPosition = -1
    private var prevExpandedPosition = -1

    class SectionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sectionTitle: AppCompatTextView = itemView.findViewById(R.id.section_title)
        val sectionArrow: AppCompatImageView = itemView.findViewById(R.id.section_arrow)
        val subSections: RecyclerView = itemView.findViewById(R.id.sub_sections_recyclerview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionsViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_section, parent, false)
        return SectionsViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: SectionsViewHolder, position: Int) {
        val currentSectionAndSubSection = sectionsAndSubSections[position]

        holder.sectionTitle.text = currentSectionAndSubSection.section.title

        // Holders are recycled, so every branch sets the click listener, and unknown view types
        // clear it, so a listener from a previously bound section is not kept.
        when (currentSectionAndSubSection.section.viewType) {
            "breaking" -> {
                holder.sectionTitle.setOnClickListener {
                    val breakingIntent = Intent(it.context, BreakingNewsActivity::class.java)
                    breakingIntent.apply {
                        putExtra("section_name", currentSectionAndSubSection.section.title)
                        // layout and path are joined directly, with no separator, into one extra.
                        putExtra("layout_path", currentSectionAndSubSection.section.layout + currentSectionAndSubSection.section.path)
                        putExtra("section_screen_name", currentSectionAndSubSection.section.screenName)
                        putExtra("section_ga_section", currentSectionAndSubSection.section.gaSection)
                        putExtra("section_ga_subsection", currentSectionAndSubSection.section.gaSubSection)
                    }
                    it.context.startActivity(breakingIntent)
                }
            }
            "section" -> {
                holder.sectionTitle.setOnClickListener {
                    val sectionIntent = Intent(it.context, SectionActivity::class.java)
                    sectionIntent.apply {
                        putExtra("section_name", currentSectionAndSubSection.section.title)
                        putExtra("layout_path", currentSectionAndSubSection.section.layout + currentSectionAndSubSection.section.path)
                        putExtra("section_screen_name", currentSectionAndSubSection.section.screenName)
                        putExtra("section_ga_section", currentSectionAndSubSection.section.gaSection)
                        putExtra("section_ga_subsection", currentSectionAndSubSection.section.gaSubSection)
                    }
                    it.context.startActivity(sectionIntent)
                }
            }
            else -> holder.sectionTitle.setOnClickListener(null)
        }

        if (currentSectionAndSubSection.subSections.isNotEmpty()) {
            val isExpanded = position == expandedPosition
            if (isExpanded) {
                holder.subSections.visibility = View.VISIBLE
                holder.sectionTitle.typeFont("font/renvivexBoutros2020-Bold.ttf")
                holder.sectionArrow.applyRotationMatrix(180f)
            } else {
                holder.subSections.visibility = View.GONE
                holder.sectionTitle.typeFont("font/renvivexBoutros2020-Light.ttf")
                holder.sectionArrow.applyRotationMatrix(0f)
            }

            holder.itemView.isActivated = isExpanded
            if (isExpanded) {
                prevExpandedPosition = position
            }

            holder.sectionArrow.visibility = View.VISIBLE
            // Example: row 2 is open (prevExpandedPosition 2) and the arrow on row 4 is tapped.
            // expandedPosition becomes 4, row 2 rebinds collapsed, and row 4 rebinds expanded,
            // setting prevExpandedPosition to 4. Tapping row 4 again sets expandedPosition to -1,
            // and both notifications rebind it collapsed.
            holder.sectionArrow.setOnClickListener {
                expandedPosition = if(isExpanded) -1 else position
                notifyItemChanged(prevExpandedPosition)
                notifyItemChanged(position)
            }

            // A new layout manager and adapter are set on each bind, so the nested list shows this
            // row's sub-sections and not those of the section the holder last showed.
            val subSectionsManager = LinearLayoutManager(holder.subSections.context)


            holder.subSections.apply {
                layoutManager = subSectionsManager
                adapter = SubSectionsAdapter(currentSectionAndSubSection.subSections)
                setRecycledViewPool(viewPool)
            }
        } else {
            // The holder may come from an expanded row, so this branch resets every state the
            // expandable branch sets. INVISIBLE keeps the arrow's space in the layout, whereas
            // GONE would remove it.
            holder.sectionArrow.visibility = View.INVISIBLE
            holder.subSections.visibility = View.GONE
            holder.sectionTitle.typeFont("font/renvivexBoutros2020-Light.ttf")
            holder.itemView.isActivated = false
        }
    }

    override fun getItemCount(): Int {
        return sectionsAndSubSections.size
    }
}
