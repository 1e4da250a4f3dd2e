package net.renvivex.android.bo.activity.ui.landingpage.sections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import net.renvivex.android.bo.activity.utils.addFragment

fun openSectionsActivity(context: Context, path: String, title: String, type: SectionListingType, gaSection : String, gaSubsection: String) {

    val intent = Intent(context, SectionsActivity::class.java)
    intent.putExtra("articles_path", path)
    intent.putExtra("section_title", title)
    // Sent as the enum constant's name, so renaming a constant changes the string the receiving
    // activity reads.
    intent.putExtra("SECTION_LISTING_TYPE", type.name)
    intent.putExtra("section_ga_section", gaSection)
    intent.putExtra("section_ga_subsection", gaSubsection)
    context.startActivity(intent)
}

/**
 * Shows one section's page (SectionFragment) for the side menu's section and sub-section rows.
 */
class SectionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            addFragment(
                SectionFragment.newInstance(
                    intent.getStringExtra("layout_path"),
                    intent.getStringExtra("section_screen_name"),
                    intent.getStringExtra("section_ga_section"),
                    intent.getStringExtra("section_ga_subsection"),
                    intent.getStringExtra("section_name")
                ), R.id.layout_container
            )
        }
    }
}
