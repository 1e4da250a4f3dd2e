/*
 * ViewModel for the landing page that loads section components, their articles, programs and
 * episodes from a repository. Some loaders hand results to a callback; others write into the
 * StateFlows held here. The Store-backed loaders stream `StoreRequest.cached` and take the refresh
 * flag from `hasInternet` at the moment they are called, so `setInternet` must run before a load
 * for it to take effect. Three of those loaders share `showLoader`. Each loader launches its own
 * collector in `viewModelScope`, which stays active until the ViewModel is cleared, and a repeated
 * call adds another collector without cancelling the earlier one.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepositoryInterface
import net.renvivex.android.bo.activity.commons.di.HasNetWork
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import timber.log.Timber

class SectionComponentViewModel @Inject constructor(
    private val repository: SectionComponentRepositoryInterface,
    @HasNetWork val hasNetwork: Boolean,
) : ViewModel() {


    /**
     * Starts from the injected `hasNetwork` value. It is read only when a stream request is built,
     * so changing it later does not alter streams that are already collecting.
     */
    private val _hasInternet = MutableStateFlow(hasNetwork)
    val hasInternet: StateFlow<Boolean> = _hasInternet

    fun setInternet(internet: Boolean) {
        _hasInternet.value = internet
    }

    /**
     * Public and mutable, so callers fill it before using the two lookups below. While it is
     * empty, the lookups report not found: `false` and `-1`.
     */
    var sectionsAndSubSections: List<SectionAndSubSections> = emptyList()


    private val _showLoader = MutableStateFlow(false)
    val showLoader = _showLoader.asStateFlow()

    private val _programAndImages = MutableStateFlow<ProgramAndImages?>(null)
    val programAndImages = _programAndImages.asStateFlow()


    private val _programAndEpisodesAndMultimedia =
        MutableStateFlow<UIStates<Map<ProgramAndImages, List<EpisodeAndMultimedia>>>>(UIStates.IDLE)

    val programAndEpisodesAndMultimedia = _programAndEpisodesAndMultimedia.asStateFlow()


    private val _sectionArticlesAndImagesStates =
        MutableStateFlow<UIStates<Map<SectionComponentAndImages, List<ArticleAndMultimedia>>>>(UIStates.IDLE)

    val sectionArticlesAndImagesStates = _sectionArticlesAndImagesStates.asStateFlow()


    /**
     * Returns true when any entry's `section.path` is exactly equal to `path`, using
     * case-sensitive String equality.
     */
    fun findSectionByBath(path: String): Boolean =
        sectionsAndSubSections.any { it.section.path == path }

    /**
     * Returns `-1` when no entry's path matches. Otherwise it returns the position of the first
     * match.
     */
    fun findSectionIndex(path: String): Int {
        val sections = sectionsAndSubSections.firstOrNull { it.section.path == path }
        return if (sections != null)
            // Searches for the element equal to the first match, so duplicate equal entries yield
            // the earlier index.
            sectionsAndSubSections.indexOf(sections) else -1
    }

    /**
     * `fresh` skips the cache and suspends until the store's fetcher has produced a value, so this
     * must be called from a coroutine. Any failure surfaces to the caller rather than to a
     * `UIStates` value.
     */
    suspend fun refreshSectionComponents(layoutPath: String) {
        repository.getSectionComponentsStore().fresh(layoutPath)
    }

    fun getSectionComponents(
        layoutPath: String,
        onResult: (Map<SectionComponent, List<ArticleAndMultimedia>>) -> Unit,
    ) {
        // Every emission from the repository flow goes to `onResult`. Collection never completes
        // on its own and only stops when the ViewModel scope is cancelled.
        viewModelScope.launch {
            repository.getSectionComponentsAndArticles(layoutPath).collectLatest {
                onResult(it)
            }
        }
    }

    fun getSectionComponentByPath(
        path: String,
        onResult: (SectionComponent?) -> Unit,
    ) {
        // Only the first emission is used, and the flow is then no longer collected. If the flow
        // ends without emitting, `onResult` receives null.
        viewModelScope.launch {
            repository.getSectionsComponentByPath(path)
                .firstOrNull()
                .let(onResult)
        }
    }

    fun getSectionComponentsArticles(
        layoutPath: String,
        onResult: (UIStates<Map<SectionComponentAndImages, List<ArticleAndMultimedia>>>) -> Unit,
    ) {
        // The second argument of `cached` is the refresh flag. When it is true, the store fetches
        // from the network after serving cached data. When it is false, only cached or persisted
        // data is served.
        viewModelScope.launch {
            repository.getSectionComponentsAndImagesStore()
                .stream(StoreRequest.cached(layoutPath, hasInternet.value))
                .collect { response ->
                    when (response) {
                        is StoreResponse.Loading -> {
                            // `Loading` turns the shared loader on, and every other response type
                            // turns it off again.
                            _showLoader.value = true
                        }

                        is StoreResponse.Data -> {
                            _showLoader.value = false
                            // An empty map is reported as `Loading`, not as empty data. Example:
                            // an empty cache hit while a fetch is pending shows `Loading` until
                            // real data arrives. If the source itself returns an empty map, the
                            // state stays at `Loading`.
                            if (response.value.isEmpty()) {
                                onResult(UIStates.Loading)
                            } else {
                                onResult(UIStates.OnLoadData(response.value))
                            }
                        }

                        is StoreResponse.NoNewData -> {
                            _showLoader.value = false
                        }

                        is StoreResponse.Error.Exception -> {
                            _showLoader.value = false
                            // When the exception has no message, the resulting text is the string
                            // "null".
                            onResult(UIStates.OnError(response.error.message.toString()))
                            Timber.e(response.error)
                        }

                        is StoreResponse.Error.Message -> {
                            _showLoader.value = false
                            onResult(UIStates.OnError(response.message))
                            Timber.e(response.message)
                        }
                    }
                }
        }
    }

    /**
     * Runs the same response handling as `getSectionComponentsArticles`, but against the programs
     * store chosen by `byEndpoint`. Results are keyed by `SectionComponent` and hold lists of
     * `ProgramAndImages`.
     */
    fun getSectionComponentsArticlesAndProgram(
        layoutPath: String,
        byEndpoint: Boolean,
        onResult: (UIStates<Map<SectionComponent, List<ProgramAndImages>>>) -> Unit,
    ) {
        viewModelScope.launch {
            repository.getSectionComponentsAndProgramsStore(byEndpoint)
                .stream(StoreRequest.cached(layoutPath, hasInternet.value))
                .collect { response ->
                    when (response) {
                        is StoreResponse.Loading -> {
                            _showLoader.value = true
                        }

                        is StoreResponse.Data -> {
                            _showLoader.value = false
                            if (response.value.isEmpty()) {
                                onResult(UIStates.Loading)
                            } else {
                                onResult(UIStates.OnLoadData(response.value))
                            }
                        }

                        is StoreResponse.NoNewData -> {
                            _showLoader.value = false
                        }

                        is StoreResponse.Error.Exception -> {
                            _showLoader.value = false
                            onResult(UIStates.OnError(response.error.message.toString()))
                            Timber.e(response.error)
                        }

                        is StoreResponse.Error.Message -> {
                            _showLoader.value = false
                            onResult(UIStates.OnError(response.message))
                            Timber.e(response.message)
                        }
                    }
                }
        }
    }


    /**
     * Publishes into `programAndEpisodesAndMultimedia` and `programAndImages` instead of a
     * callback. The store is picked by `programId`, while `layoutPath` serves as the request key.
     */
    fun getSectionComponentsProgramAndEpisodes(
        layoutPath: String,
        programId: String,
    ) {
        viewModelScope.launch {
            repository.getSectionComponentsProgramAndEpisodes(programId)
                .stream(StoreRequest.cached(layoutPath, hasInternet.value))
                .collect { response ->
                    when (response) {
                        is StoreResponse.Loading -> {
                            _showLoader.value = true
                        }

                        is StoreResponse.Data -> {
                            _showLoader.value = false
                            if (response.value.isEmpty()) {
                                // On empty data, `programAndImages` is left unchanged, so it keeps
                                // whatever program an earlier emission set.
                                _programAndEpisodesAndMultimedia.value = UIStates.Loading
                            } else {
                                _programAndEpisodesAndMultimedia.value =
                                    UIStates.OnLoadData(response.value)
                                // Takes the first key in the map's iteration order, or null for an
                                // empty map. Errors do not touch this value, so the last loaded
                                // program stays visible.
                                _programAndImages.value = response.value.keys.firstOrNull()
                            }
                        }

                        is StoreResponse.NoNewData -> {
                            _showLoader.value = false
                        }

                        is StoreResponse.Error.Exception -> {
                            _showLoader.value = false
                            _programAndEpisodesAndMultimedia.value =
                                UIStates.OnError(response.error.message.toString())
                            Timber.e(response.error)
                        }

                        is StoreResponse.Error.Message -> {
                            _showLoader.value = false
                            _programAndEpisodesAndMultimedia.value =
                                UIStates.OnError(response.message)
                            Timber.e(response.message)
                        }
                    }
                }
        }

    }

    /**
     * Unlike the loaders above, this one leaves `showLoader` alone and reports loading through the
     * state itself. It publishes `Data` even when the map is empty, and it does not log errors.
     * `collectLatest` cancels handling of an older response when a newer one arrives.
     */
    fun getSectionComponentsArticlesAndImages(
        layoutPath: String,
        byEndpoint: Boolean,
    ) {
        viewModelScope.launch {
            repository.getSectionComponentsAndImagesStore(byEndpoint)
                .stream(StoreRequest.cached(layoutPath, hasInternet.value))
                .collectLatest { response ->
                    when (response) {
                        is StoreResponse.Loading -> {
                            _sectionArticlesAndImagesStates.value =
                                UIStates.Loading
                        }

                        is StoreResponse.Data ->
                            _sectionArticlesAndImagesStates.value =
                                UIStates.OnLoadData(response.value)


                        is StoreResponse.NoNewData -> Unit

                        is StoreResponse.Error.Exception ->
                            _sectionArticlesAndImagesStates.value =
                                UIStates.OnError(response.error.message.toString())

                        is StoreResponse.Error.Message ->
                            _sectionArticlesAndImagesStates.value =
                                UIStates.OnError(response.message)
                    }
                }
        }

    }

}
