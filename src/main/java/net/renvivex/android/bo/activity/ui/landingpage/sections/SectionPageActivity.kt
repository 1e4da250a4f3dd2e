/*
 * Hosts one section page in an activity. onCreate inflates a container layout and, only on first
 * creation, adds a SectionFragment built from five string extras of the launching intent.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import net.renvivex.android.bo.activity.utils.addFragment

/**
 * Shows one section's page (SectionFragment) for the side menu's section and sub-section rows.
 */
class SectionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // On re-creation the fragment manager restores the fragment already added, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // getStringExtra returns null for a missing key, so the fragment receives null for any
            // extra the caller left out.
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
