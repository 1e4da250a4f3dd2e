/*
 * Sets up the video experience screen as a ViewPager2 with three tabbed pages. onCreate binds the
 * layout and then sets up the pager. TabLayoutMediator links the tab row to the pager and names
 * each tab by its position. attach() has to run after the pager has its adapter, so it comes last.
 */
package net.renvivex.android.bo.activity.ui.video

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayoutMediator

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.ActivityVideoExperienceBinding
import net.renvivex.android.bo.activity.ui.base.BaseActivity

class VideoExperienceActivity : BaseActivity() {

    private lateinit var binding: ActivityVideoExperienceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_video_experience)
        setPagerAdapter()
    }

    private fun setPagerAdapter() {
        val adapter = ExperiencePagerAdapter(this)
        binding.tabsPager.adapter = adapter
        TabLayoutMediator(binding.occurenceTabs, binding.tabsPager, TabLayoutMediator.TabConfigurationStrategy{ tab, position ->
            when (position) {
                0 -> tab.text = applicationContext.getString(R.string.tags)
                1 -> tab.text = applicationContext.getString(R.string.celebrities)
                2 -> tab.text = applicationContext.getString(R.string.transcript)
                else -> {
                    tab.text = applicationContext.getString(R.string.tags)
                }
            }
        }).attach()
    }
}
