/*
 * Supplies the three pages of the video experience pager: tags, celebrities and transcript, in
 * that order. createFragment builds a new fragment through newInstance on each call. The order
 * must match the tab titles that VideoExperienceActivity sets by position.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import net.renvivex.android.bo.activity.ui.person.CelebritiesFragment
import net.renvivex.android.bo.activity.ui.tag.TagsFragment

class ExperiencePagerAdapter(activity: AppCompatActivity): FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TagsFragment.newInstance()
            1-> CelebritiesFragment.newInstance()
            2 -> TranscriptFragment.newInstance()
            else -> {
                TagsFragment.newInstance()
            }
        }
    }
}
