/*
 * Runs the landing screen. It installs the toolbar, loads the sections from a store for the app
 * language and builds a ViewPager2 with one tab per section. Each tab is titled with its section,
 * the indicator takes that section's RGB color and tab labels get a bold font. Once the UI is
 * built, it watches the shared view model's section path and switches to the matching tab. The
 * loading, UI building and observing run in order inside one coroutine tied to the view lifecycle.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import net.renvivex.android.bo.activity.commons.util.DeviceUtils
import net.renvivex.android.bo.activity.databinding.FragmentMainBinding
import net.renvivex.android.bo.activity.ui.landingpage.adapters.SectionsNavigationAdapter
import net.renvivex.android.bo.activity.utils.typeFont

class MainFragment : Fragment() {

    /**
     * Assigned in onCreateView; any use before that throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainBinding
    /**
     * Created on first use, which is inside the coroutine; it relies on the application context
     * being a MainApplication.
     */
    private val sectionsStore by lazy {
        (MainApplication.applicationContext as MainApplication).sectionRepository.getSectionsStore("/mob", "renvivex", "/vr2")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)

        // Must follow the binding assignment, because init reads the toolbar and pager from it.
        init()

        return binding.root
    }

    private fun selectTab(position: Int) {
        binding.viewpager.currentItem = position
    }

    private fun init() {
        if (activity != null) {
            (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
            // Inflated with no parent, so its root layout params are dropped and replaced by
            // MATCH_PARENT when added to the toolbar.
            val viewAppbar = layoutInflater.inflate(R.layout.view_appbar, null)
            binding.toolbar.addView(viewAppbar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        PreferenceManager.getDefaultSharedPreferences(requireActivity()).getBoolean("first_run", true)

        // Scoped to the view lifecycle, so the load and the observer are cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            var sections = sectionsStore.get(resources.getString(R.string.app_lang))
            // With a connection but no cached sections, drop the cache and fetch from the network
            if (
                DeviceUtils.hasNetworkConnection(MainApplication.applicationContext) &&
                sections.isNullOrEmpty()
            ) {
                sectionsStore.clearAll()
                // If the network fetch fails, the earlier null or empty result is kept.
                // CancellationException is rethrown so coroutine cancellation is not swallowed.
                sections = try {
                    sectionsStore.fresh(resources.getString(R.string.app_lang))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    sections
                }
            }

            // Builds the pager before the observer is registered, so selectTab always has an
            // adapter with these sections.
            updateUI(sections)

            val sharedViewModel =
                ViewModelProvider(activity as AppCompatActivity).get(SharedViewModel::class.java)
            // LiveData replays its latest value on observe, so a path set before loading finished
            // is still applied. The first section whose path matches wins, and no match leaves the
            // current tab unchanged.
            sharedViewModel.sectionPathLiveData.observe(viewLifecycleOwner, { sectionPath ->
                for ((index, section) in sections.withIndex()) {
                    if (section.section.path == sectionPath) {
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

        val sectionsAdapter =
                SectionsNavigationAdapter(sectionsAndSubSections, activity as AppCompatActivity)
        binding.viewpager.adapter = sectionsAdapter

        // TabLayoutMediator needs the pager's adapter set before attach, which is why this follows
        // the adapter assignment.
        TabLayoutMediator(
                binding.tabLayout, binding.viewpager
        ) { tab, position -> tab.text = sectionsAndSubSections[position].section.title }.attach()

        // All three callbacks recolor the indicator, including unselect, which uses the tab being
        // left.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabIndicatorColor(tab, sectionsAndSubSections)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabIndicatorColor(tab, sectionsAndSubSections)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                setTabIndicatorColor(tab, sectionsAndSubSections)
            }
        })
    }

    private fun setTabIndicatorColor(tab: TabLayout.Tab?, sectionsAndSubSections: List<SectionAndSubSections>) {

        // A null tab falls back to the first section.
        val position = tab?.position ?: 0
        val colorRGB = sectionsAndSubSections[position].section.colorRGB
        if (!colorRGB.isNullOrEmpty()) {
            // colorRGB holds "r,g,b"
            val colorsString = sectionsAndSubSections[position].section.colorRGB?.split(",")

            // For "200,30,45" this gives Color.rgb(200, 30, 45). A part with spaces or a
            // non-number throws NumberFormatException, and fewer than three parts throws
            // IndexOutOfBoundsException.
            val red = colorsString!![0].toInt()
            val green = colorsString[1].toInt()
            val blue = colorsString[2].toInt()
            binding.tabLayout.setSelectedTabIndicatorColor(Color.rgb(red, green, blue))
        }
    }

    private fun setCustomFont() {
        // Assumes the TabLayout's first child holds one ViewGroup per tab. It walks each tab's
        // children and applies the bold font to every TextView, so it only affects tabs that
        // already exist.
        val tabsGroup = binding.tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabsGroup.childCount) {
            val tabViewChild = tabsGroup.getChildAt(i) as ViewGroup
            for (j in 0 until tabViewChild.childCount) {
                val tabChild = tabViewChild.getChildAt(j)
                if (tabChild is TextView) {
                    val font = resources.getString(R.string.font_bold)
                    tabChild.typeFont(font)
                }
            }
        }
    }

    fun updateUI(sectionAndSubSections: List<SectionAndSubSections>) {
        // The order matters: the mediator creates the tab views inside setPagerAdapter, and
        // setCustomFont can only restyle tabs after that.
        setPagerAdapter(sectionAndSubSections)
        setCustomFont()
    }

    companion object {
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

}
