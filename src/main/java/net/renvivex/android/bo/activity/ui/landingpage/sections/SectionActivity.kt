/*
 * Starts SectionsActivity through an explicit intent that carries a section's path, title, listing
 * type and two tracking labels as extras.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import android.content.Context
import android.content.Intent

fun openSectionsActivity(context: Context, path: String, title: String, type: SectionListingType, gaSection : String, gaSubsection: String) {

    val intent = Intent(context, SectionsActivity::class.java)
    intent.putExtra("articles_path", path)
    intent.putExtra("section_title", title)
    // The enum goes in as its name string, not as the enum value itself.
    intent.putExtra("SECTION_LISTING_TYPE", type.name)
    intent.putExtra("section_ga_section", gaSection)
    intent.putExtra("section_ga_subsection", gaSubsection)
    context.startActivity(intent)
}
