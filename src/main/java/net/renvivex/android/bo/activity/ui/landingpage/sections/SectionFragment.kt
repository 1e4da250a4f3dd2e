/*
 * Shows one landing-page section as a vertical list of components, read from a Store keyed by the
 * layout path together with a Store of tabs keyed by the app language. onCreateView reads the
 * arguments, sets up the toolbar and pull-to-refresh, then starts loadData, which streams the
 * cached section while the view is started and builds the adapter once. Pull-to-refresh and a
 * ten-minute timer started in onResume both call updateData, which clears the section store,
 * fetches fresh data and pushes it into the existing adapter. The adapter's load-more button
 * passes a path to the SharedViewModel scoped to the host activity.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.model.SectionWithComponentsAndRelations
import net.renvivex.android.bo.activity.commons.data.repo.SectionsRepository
import net.renvivex.android.bo.activity.ui.commons.util.AnalyticsUtils
import net.renvivex.android.bo.activity.commons.util.DeviceUtils
import net.renvivex.android.bo.activity.databinding.FragmentSectionBinding
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import net.renvivex.android.bo.activity.ui.landingpage.SharedViewModel
import net.renvivex.android.bo.activity.ui.landingpage.adapters.SectionPageComponentsAdapter
import net.renvivex.android.bo.activity.utils.forceRTL

import timber.log.Timber

/**
 * Build it through newInstance so that the argument keys read in onCreateView are present.
 */
class SectionFragment : androidx.fragment.app.Fragment() {

    /**
     * These lateinit fields are assigned in onCreateView, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sectionTitle: String
    private lateinit var layoutPath: String
    private lateinit var screenName: String
    private lateinit var gaSection: String
    private lateinit var gaSubSection: String
    lateinit var binding: FragmentSectionBinding
    /**
     * Stays null until the first Data response builds the list, and updateData skips updating
     * items while it is null.
     */
    private var sectionPageComponentsAdapter: SectionPageComponentsAdapter? = null
    lateinit var sharedViewModel: SharedViewModel
    /**
     * Resolved lazily on first use inside a coroutine, from the repository held by the application
     * object.
     */
    private val sectionsStore by lazy {
        (MainApplication.applicationContext as MainApplication).sectionRepository.getSectionsStore("/mob", "renvivex", "/vr2")
    }

    companion object {
        /**
         * A null argument is stored as null, but onCreateView turns it into the text "null"
         * through toString().
         */
        fun newInstance(
            layoutPath: String?,
            screenName: String?,
            gaSection: String?,
            gaSubSection: String?,
            sectionTitle: String?
        ): SectionFragment {
            val sectionFragment = SectionFragment()
            val args = Bundle()
            args.putString("layoutPath", layoutPath)
            args.putString("screenName", screenName)
            args.putString("gaSection", gaSection)
            args.putString("gaSubSection", gaSubSection)
            args.putString("sectionTitle", sectionTitle)
            sectionFragment.arguments = args
            return sectionFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_section, container, false)
        sharedViewModel =
            ViewModelProvider(activity as AppCompatActivity).get(
                SharedViewModel::class.java
            )

        binding.sectionFragmentLayout.forceRTL()

        // A missing path becomes the key "null", because toString() is called on the nullable
        // result.
        layoutPath = arguments?.getString("layoutPath").toString()

        // Only paths containing "video" or "webtv" get a visible toolbar, and the cast requires
        // the host to be a BaseActivity.
        if (layoutPath.contains("video") || layoutPath.contains("webtv")) {
            (activity as BaseActivity).setSupportActionBar(binding.toolbar)
            binding.toolbar.title = ""
            binding.toolbar.setLogo(R.drawable.ic_aa_logo_tinted)
        } else {
            binding.toolbar.visibility = View.GONE
        }

        screenName = arguments?.getString("screenName").toString()
        gaSection = arguments?.getString("gaSection").toString()
        gaSubSection = arguments?.getString("gaSubSection").toString()
        sectionTitle = arguments?.getString("sectionTitle").toString()

        binding.swiperefresh.setOnRefreshListener { updateData(layoutPath) }

        loadData()

        return binding.root
    }

    private fun loadData() {
        // repeatOnLifecycle cancels collection on stop and restarts it on start, so a restart
        // replays the cached value, and the adapter check below stops the list from being rebuilt.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // With refresh set to false, a cached value is served without forcing a network
                // fetch.
                SectionsRepository.SectionAndComponents.store.stream(
                    StoreRequest.cached(
                        layoutPath,
                        refresh = false
                    )
                )
                    .collect { response: StoreResponse<SectionWithComponentsAndRelations?> ->
                        when (response) {
                            is StoreResponse.Loading -> {
                                showLoadingSpinner(binding.progressBar)
                            }
                            is StoreResponse.Data -> try {
                                // get reads the tabs cache first and fetches only when nothing is
                                // stored for the language.
                                var sectionsAndSubSections =
                                    sectionsStore.get(resources.getString(R.string.app_lang))

                                // Cached tabs are empty while online: fetch them again
                                if (DeviceUtils.hasNetworkConnection(MainApplication.applicationContext) && sectionsAndSubSections.isNullOrEmpty()) {
                                    // clearAll empties the whole tabs store, not just the current
                                    // language, before fetching again.
                                    sectionsStore.clearAll()
                                    sectionsAndSubSections =
                                        sectionsStore.fresh(resources.getString(R.string.app_lang))
                                }

                                // May be null, and the !! below then throws a NullPointerException
                                // that the generic catch turns into showError.
                                var sectionWithComponentsAndRelations = response.value

                                // The list is built once per view. Later Data emissions only hide
                                // the spinner, and fresh items arrive through updateData.
                                if (binding.componentsRecyclerview.adapter == null) {
                                    // For example, when the device is online and cached components
                                    // are empty, every cached section is cleared, not only this
                                    // path, before this path is refetched.
                                    if (DeviceUtils.hasNetworkConnection(MainApplication.applicationContext) && sectionWithComponentsAndRelations!!.components.isNullOrEmpty()) {
                                        SectionsRepository.SectionAndComponents.store.clearAll()
                                        sectionWithComponentsAndRelations =
                                            SectionsRepository.SectionAndComponents.store.fresh(
                                                layoutPath
                                            )
                                    }

                                    loadView(sectionWithComponentsAndRelations!!, sectionsAndSubSections)
                                    hideLoadingSpinner(binding.progressBar)
                                } else {
                                    hideLoadingSpinner(binding.progressBar)
                                }
                            } catch (e: CancellationException) {
                                // Rethrown so that a cancellation on stop is not handled as a load
                                // error.
                                throw e
                            } catch (e: Exception) {
                                // showError only hides the spinner, and the message is not shown.
                                showError(binding.progressBar, e.message)
                            }
                            is StoreResponse.Error -> {
                                if (response.origin == ResponseOrigin.Fetcher) {
                                    showLoadingSpinner(binding.progressBar)
                                }
                                // An error from any origin ends with the spinner hidden, since
                                // showError runs last.
                                showError(binding.progressBar, response.errorMessageOrNull())
                            }
                            else -> {
                                // Any other response, such as one with no new data, shows the
                                // spinner.
                                showLoadingSpinner(binding.progressBar)
                            }
                        }
                }
            }
        }
    }

    fun loadView(
        data: SectionWithComponentsAndRelations,
        subSections: List<SectionAndSubSections>
    ) {
        // The anonymous subclass routes load-more clicks to the shared view model, so the host
        // activity can react to the new path.
        sectionPageComponentsAdapter =
            object :
                SectionPageComponentsAdapter(data.components, subSections) {

                override fun onLoadMoreBtnClicked(path: String) {
                    sharedViewModel.setSectionPath(path)
                }
            }
        binding.componentsRecyclerview.run {
            // A new LinearLayoutManager is attached each time loadView runs.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = sectionPageComponentsAdapter
        }
    }

    fun showLoadingSpinner(progressBar: ProgressBar) {
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoadingSpinner(progressBar: ProgressBar) {
        progressBar.visibility = View.GONE
    }

    fun showError(progressBar: ProgressBar, errorMessage: String?) {
        progressBar.visibility = View.GONE
    }

    private fun updateData(layoutPath: String) {
        lifecycleScope.launch {

            // When offline, nothing is fetched, but the refresh indicator is still cleared below.
            if (DeviceUtils.hasNetworkConnection(MainApplication.applicationContext)) try {

                // Clearing before the fetch means that a failed fetch leaves no cached sections
                // for any path.
                SectionsRepository.SectionAndComponents.store.clearAll()
                val sectionWithComponentsAndRelations: SectionWithComponentsAndRelations? =
                    SectionsRepository.SectionAndComponents.store.fresh(layoutPath)

                val sectionsAndSubSections =
                    sectionsStore.get(resources.getString(R.string.app_lang))
                // If the first load has not built the adapter yet, the fetched data is not shown
                // here.
                sectionPageComponentsAdapter?.let {
                    it.updateItems(
                        sectionWithComponentsAndRelations!!.components,
                        sectionsAndSubSections
                    )
                }

                // Marks positions 0 to the new component count as changed, and null components
                // throw, which is caught and logged.
                binding.componentsRecyclerview.adapter?.notifyItemRangeChanged(
                    0,
                    sectionWithComponentsAndRelations!!.components!!.size
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }

            // Runs on every path, including offline and failure, so the swipe indicator always
            // stops.
            binding.swiperefresh.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Refresh the section once it has stayed resumed for ten minutes
        lifecycleScope.launchWhenResumed {
            Timber.d("start section update")
            delay(600000)
            updateData(layoutPath)
            Timber.d("end section update")
        }
        // The screen view is sent only when the "google_analytics" preference is true (it defaults
        // to false) and the fragment is visible.
        if (PreferenceManager.getDefaultSharedPreferences(requireActivity())
                .getBoolean("google_analytics", false) && isVisible
        ) {
            // Screen name, section, title and subsection come from the arguments, and the
            // remaining parameters are fixed values.
            AnalyticsUtils.pushScreenViewEvent(
                requireContext(),
                requireContext().resources.getString(R.string.app_lang),
                screenName,
                gaSection,
                sectionTitle,
                gaSubSection,
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                "android mobile app"
            )
        }
    }
}
