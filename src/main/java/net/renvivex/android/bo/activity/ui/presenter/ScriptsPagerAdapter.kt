/*
 * Feeds a ViewPager2 one page per script. Each page's fragment is created from its position and
 * the whole script list, and an empty list yields zero pages.
 */
package net.renvivex.android.bo.activity.ui.presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.renvivex.android.bo.activity.commons.data.model.Script

/**
 * One ScriptDetailFragment page per script.
 */
class ScriptsPagerAdapter(private val scripts: List<Script>, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = scripts.size

    override fun createFragment(position: Int): Fragment = ScriptDetailFragment.newInstance(position, scripts)
}
