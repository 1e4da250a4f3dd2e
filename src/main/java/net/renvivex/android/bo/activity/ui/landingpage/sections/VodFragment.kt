/*
 * Shows the video sections screen, with a toolbar and a tab strip bound to a view pager that has
 * one page per section. When the view is created it loads the section list from a Store keyed by
 * the app language string. If the list comes back empty and a connection exists, it forces a
 * network refresh. It then builds the pager adapter, tab titles, indicator colours and tab fonts.
 * After loading, it follows a section path from the activity-scoped SharedViewModel and moves the
 * pager to the matching section.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CancellationException

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.repo.SectionsRepository
import net.renvivex.android.bo.activity.commons.util.DeviceUtils
import net.renvivex.android.bo.activity.databinding.FragmentVodBinding
import net.renvivex.android.bo.activity.ui.landingpage.SharedViewModel
import net.renvivex.android.bo.activity.ui.landingpage.adapters.SectionsNavigationAdapter
import net.renvivex.android.bo.activity.utils.typeFont


class VodFragment : Fragment() {


    /**
     * Assigned in onCreateView before init runs, so every later step can read it.
     */
    lateinit var binding: FragmentVodBinding


    companion object {
        fun newInstance() = VodFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vod, container, false)
        init()
        return binding.root
    }

    private fun init() {

        // Setup Toolbar
        if (activity != null) {
            (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
            // Inflated without a parent, so the app bar gets its size only from the MATCH_PARENT
            // params passed to addView below.
            val appbar = layoutInflater.inflate(R.layout.view_appbar, null)
            binding.toolbar.addView(appbar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(activity as Context)
        sharedPref.getBoolean("first_run", true)

        fetchSections()
    }

    private fun selectTab(position: Int) {
        binding.viewpager.currentItem = position
    }

    private fun fetchSections() {
        // The block suspends while the fragment is below STARTED and is cancelled together with
        // lifecycleScope.
        lifecycleScope.launchWhenStarted {
            val store = SectionsRepository.SectionsVideo.store
            val sectionsLocale = resources.getString(R.string.app_lang)
            var sectionAndSubSections = store.get(sectionsLocale)
            // if network available and nothing cached -> fetch recent data
            if (DeviceUtils.hasNetworkConnection(MainApplication.applicationContext) && sectionAndSubSections.isNullOrEmpty()) {
                // Empties every cached entry so that fresh has to fetch from the network rather
                // than return the stale empty result.
                store.clearAll()
                // Cancellation is rethrown so the coroutine still stops. Any other failure keeps
                // the list that get returned.
                sectionAndSubSections = try {
                    store.fresh(sectionsLocale)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    sectionAndSubSections
                }
            }
            updateUI(sectionAndSubSections)
            // Listen to changes coming from SharedViewModel
            ViewModelProvider(activity as AppCompatActivity).get(SharedViewModel::class.java)
                .sectionPathLiveData.observe(viewLifecycleOwner, Observer { sectionPath ->
                for ((index, subSectionAndSubSections) in sectionAndSubSections.withIndex()) {
                    // Only the first section with a matching path selects a tab. For example, with
                    // paths a, b and c, an emission of b selects index 1. With no match the pager
                    // stays where it is.
                    if (subSectionAndSubSections.section.path == sectionPath){
                        selectTab(index)
                        break
                    }
                }

            })
        }
    }

    private fun setPagerAdapter(sectionsAndSubSections: List<SectionAndSubSections>) {
        // Keeps one page on each side of the current page alive.
        binding.viewpager.offscreenPageLimit = 1
        val sectionsNavigationAdapter =
            SectionsNavigationAdapter(sectionsAndSubSections, activity as AppCompatActivity)
        // Attaching the mediator below creates one tab per adapter item, titled from that section.
        binding.viewpager.adapter = sectionsNavigationAdapter

        // Connect & attach viewpager and tabs
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = sectionsAndSubSections[position].section.title
            }).attach()


        // Set tab indicator color according to the 'colorRGB' value
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabIndicatorColor(tab, sectionsAndSubSections)
            }

            // TabLayout reports the old tab as unselected before it reports the new one as
            // selected, so the colour of the newly selected section wins.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabIndicatorColor(tab, sectionsAndSubSections)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                setTabIndicatorColor(tab, sectionsAndSubSections)
            }
        })
    }

    // Set tab indicator color according to the 'colorRGB' value
    private fun setTabIndicatorColor(tab: TabLayout.Tab?, sectionsAndSubSections: List<SectionAndSubSections>) {
        // A null tab falls back to the first section's colour.
        val position = tab?.position ?: 0
        val colorRGB = sectionsAndSubSections[position].section.colorRGB
        // With no colour set, the indicator keeps whatever colour it had before.
        if (colorRGB.isNullOrEmpty()) return
        // Expects decimal components separated by commas, for example "255,0,128", which gives
        // Color.rgb(255, 0, 128). Fewer than three parts, or parts that are not numbers, throw.
        val rgb = colorRGB.split(",")
        binding.tabLayout.setSelectedTabIndicatorColor(
            Color.rgb(
                rgb[0].toInt(),
                rgb[1].toInt(),
                rgb[2].toInt()
            )
        )
    }

    // Set custom font to tabs
    private fun setCustomFont() {
        // Assumes the first child of the TabLayout is the strip that holds one view group per tab.
        // Every TextView inside those groups gets the bold font.
        val vg = binding.tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildCount = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeFont("font/renvivexBoutros2020-Bold.ttf")
                }
            }
        }
    }

    fun updateUI(sectionAndSubSections: List<SectionAndSubSections>) {
        setPagerAdapter(sectionAndSubSections)

        // Must run after setPagerAdapter, because the tab views it walks exist only once the
        // mediator has attached.
        setCustomFont()
    }
}
