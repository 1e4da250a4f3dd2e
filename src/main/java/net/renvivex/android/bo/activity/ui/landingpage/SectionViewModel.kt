/*
 * Exposes landing-page sections and tab selection as StateFlows for the UI to observe. On
 * construction it starts collecting the connectivity flow, and each distinct value calls
 * getSections. getSections streams the section list from a Store keyed by lang and maps each
 * response into a UIStates value. setSelectedTabIndex looks up the section path in the loaded
 * data, so it only takes effect once data has arrived. Video sections are fetched separately, and
 * only when getVideoSections is called.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.repo.SectionRepositoryInterface
import net.renvivex.android.bo.activity.commons.di.HasNetWork
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import timber.log.Timber

class SectionViewModel @Inject constructor(
    private val repository: SectionRepositoryInterface,
    private val lang: String,
    @HasNetWork val hasNetWork: Boolean
) : ViewModel() {
    /**
     * Seeded from the injected value and changed only through setHasInternet; because StateFlow
     * drops a value equal to the current one, repeating the same state does not reload.
     */
    private val _hasInternet = MutableStateFlow(hasNetWork)
    val hasInternet: StateFlow<Boolean> = _hasInternet
    private val _sectionAndSubsections =
        MutableStateFlow<UIStates<List<SectionAndSubSections>>>(UIStates.IDLE)
    val sectionAndSubsections: StateFlow<UIStates<List<SectionAndSubSections>>> = _sectionAndSubsections
    private val _videoSections = MutableStateFlow<List<SectionAndSubSections>?>(null)
    val videoSections = _videoSections.asStateFlow()
    /**
     * Kept apart from selectedTabIndex; setting it does not update selectedTabSection.
     */
    private val _tvSelectedTabIndex = MutableStateFlow(0)
    val tvSelectedTabIndex = _tvSelectedTabIndex.asStateFlow()

    private val _selectedTabIndex = MutableStateFlow<Int>(0)
    val selectedTabIndex = _selectedTabIndex.asStateFlow()

    // Path of the section on the selected home tab, for the side menu's highlight.
    private val _selectedTabSection = MutableStateFlow<String?>(null)
    val selectedTabSection = _selectedTabSection.asStateFlow()

    private val _usElectionSections = MutableStateFlow<SectionAndSubSections?>(null)
    val usElectionSections = _usElectionSections.asStateFlow()

    /**
     * Holds the running stream, so a new getSections call cancels the old collection instead of
     * letting two streams race to write the section state.
     */
    private var sectionsJob: Job? = null

    init {
        // Reload the sections every time the connectivity state changes
        viewModelScope.launch {
            // StateFlow hands the collector its current value first, so sections load once at
            // construction even before any change.
            hasInternet.collectLatest { hasNetWork -> getSections() }
        }
    }

    fun setTvSelectedTabIndex(index: Int) {
        _tvSelectedTabIndex.value = index
    }

    fun setSelectedTabIndex(index: Int) {
        _selectedTabIndex.value = index
        (sectionAndSubsections.value as? UIStates.OnLoadData)?.data?.getOrNull(index)?.let {
            _selectedTabSection.value = it.section.path
        }
    }

    fun setHasInternet(hasInternet: Boolean) {
        _hasInternet.value = hasInternet
    }

    fun getVideoSections() {
        viewModelScope.launch {
            // first() keeps only the first emission, so later repository updates do not reach this
            // flow until the method is called again.
            _videoSections.value = repository.getVideoSections().first()
        }
    }


    fun getSections() {
        sectionsJob?.cancel()
        sectionsJob = viewModelScope.launch {
            // refresh is read once when the stream starts; offline, only cached data is served
            // until connectivity changes restart the stream.
            repository.getSectionsStore("/mob", "renvivex", "/vr2")
                .stream(
                    StoreRequest.cached(
                        key = lang,
                        refresh = hasInternet.value
                    )
                ).collectLatest { response ->
                    when (response) {
                        is StoreResponse.Loading -> {}
                        is StoreResponse.Data -> {
                            // Loading and NoNewData leave this state untouched, so earlier data or
                            // IDLE stays visible. Offline no fetch follows, so an empty cache is the
                            // error state (the error view offers a retry) rather than empty data.
                            _sectionAndSubsections.value = if (response.value.isEmpty() && !hasInternet.value) UIStates.OnError("")
                            else UIStates.OnLoadData(response.value)
                            // Written only when a section with the "special" theme is present;
                            // otherwise the previous value stays.
                            response.value.find { section -> section.section.theme == "special" }
                                ?.let { specialSection -> _usElectionSections.value = specialSection }
                        }

                        is StoreResponse.Error.Message -> {
                            Timber.d(response.message)
                            _sectionAndSubsections.value =
                                UIStates.OnError(response.message)
                        }

                        is StoreResponse.Error.Exception -> {
                            Timber.d(response.error)
                            // A null exception message becomes an empty string, so the error state
                            // always carries a String.
                            _sectionAndSubsections.value =
                                UIStates.OnError(response.error.message ?: "")
                        }

                        is StoreResponse.NoNewData -> {}
                    }
                }
        }
    }
}
