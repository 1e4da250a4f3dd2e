/*
 * Feeds a ViewPager2 one SectionFragment page per entry in a list of sections fixed at
 * construction. The page count is the list size, and each page's fragment is built from the
 * section at the same position, so list order sets page order.
 */
package net.renvivex.android.bo.activity.ui.landingpage.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionFragment

class SectionsNavigationAdapter(
    private val sectionAndSubSections: List<SectionAndSubSections>,
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {
  override fun getItemCount(): Int {
    return sectionAndSubSections.size
  }

  override fun createFragment(position: Int): Fragment {
    // The layout path joins layout and path with no separator, e.g. "x/" + "y" gives "x/y".
    return SectionFragment.newInstance(
        layoutPath = sectionAndSubSections[position].section.layout + sectionAndSubSections[position].section.path,
        screenName = sectionAndSubSections[position].section.screenName,
        gaSection = sectionAndSubSections[position].section.gaSection,
        gaSubSection = sectionAndSubSections[position].section.gaSubSection,
        sectionTitle = sectionAndSubSections[position].section.title
    )
  }

}
