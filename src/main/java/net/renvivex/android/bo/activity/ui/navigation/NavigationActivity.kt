/*
 * Shows a full-screen menu of sections and their sub-sections, taken from a store that the
 * application's section repository supplies. onCreate sets the layout and the close button. It
 * then runs a lifecycle-bound coroutine that reads the cached sections for the app language and
 * picks a source: the cache when the device is offline or the cache is non-empty, and otherwise a
 * fresh fetch. The chosen list goes to setNavigationAdapter, which builds a NavigationAdapter over
 * it.
 */
package net.renvivex.android.bo.activity.ui.navigation

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CancellationException
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.util.DeviceUtils
import net.renvivex.android.bo.activity.databinding.ActivityNavigationBinding
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel
import net.renvivex.android.bo.activity.utils.applyRotationMatrix

class NavigationActivity : BaseActivity() {
    private lateinit var binding: ActivityNavigationBinding
    private lateinit var sectionViewModel: SectionViewModel
    private lateinit var sectionsViewAdapter: RecyclerView.Adapter<*>
    private lateinit var sectionsViewManager: RecyclerView.LayoutManager
    private var editionsViewAdapter: RecyclerView.Adapter<*>? = null
    private var editionsViewManager: RecyclerView.LayoutManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation)
        binding.closeButton.setOnClickListener { finish() }


        sectionViewModel = ViewModelProvider(this).get(SectionViewModel::class.java)

        // The store calls suspend, so they run in this coroutine, which starts once the activity
        // is created and is cancelled along with its lifecycle.
        lifecycleScope.launchWhenCreated {
            val sectionsNavStore = (MainApplication.applicationContext as MainApplication).sectionRepository
                .getMenuSectionsStore("/mob", "renvivex", "/vr2")
            val appLang = resources.getString(R.string.app_lang)
            // get returns the sections held for this language key and only uses the fetcher when
            // nothing is held, so the list may come back empty.
            val sectionsCache = sectionsNavStore.get(appLang)
            val isAppOnline =
                DeviceUtils.hasNetworkConnection(MainApplication.applicationContext)

            //  no internet
            if (!isAppOnline) {
                setNavigationAdapter(sectionsCache)
                return@launchWhenCreated
            }

            //  has internet
            if (sectionsCache.isNotEmpty()) {
                setNavigationAdapter(sectionsCache)
                return@launchWhenCreated
            }

            //  empty cache: drop it and load fresh sections
            val freshData = try {
                sectionsNavStore.clearAll()
                sectionsNavStore.fresh(appLang)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                sectionsCache
            }
            setNavigationAdapter(freshData)
        }
    }

    /**
     * Each call builds a new layout manager and adapter for the given list and adds one more
     * vertical divider decoration to the same RecyclerView.
     */
    private fun setNavigationAdapter(sectionsAndSubSections: List<SectionAndSubSections>) {
        sectionsViewManager = LinearLayoutManager(this@NavigationActivity)
        sectionsViewAdapter = NavigationAdapter(sectionsAndSubSections)

        binding.sectionsRecyclerview.apply {
            layoutManager = sectionsViewManager
            adapter = sectionsViewAdapter

            addItemDecoration(
                    DividerItemDecoration(
                            binding.sectionsRecyclerview.context,
                            DividerItemDecoration.VERTICAL
                    )
            )
        }
    }

    /**
     * Switches the edition list between shown and gone and turns the arrow to match: 180 degrees
     * while the list is open and 0 while it is closed.
     */
    private fun toogleEdition() {
        binding.editionRecyclerview.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                binding.editionArrow.applyRotationMatrix(0f)
            } else {
                visibility = View.VISIBLE
                binding.editionArrow.applyRotationMatrix(180f)
            }
        }
    }
}
