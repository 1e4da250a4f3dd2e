/*
 * Supplies ViewPager2 with exactly two pages, each a new ImageDetailFragment whose image number is
 * the page position, so 0 or 1.
 */
package net.renvivex.android.bo.activity.ui.image

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImagePagerAdapter(activity: AppCompatActivity) :
        FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return ImageDetailFragment.newInstance(position)
    }
}
