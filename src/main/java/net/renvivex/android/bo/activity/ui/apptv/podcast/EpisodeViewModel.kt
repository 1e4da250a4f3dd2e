/*
 * Supplies podcast episode data to the UI in two ways. The first is a store stream of section
 * components mapped to their episodes, delivered through a callback. The second is a paged episode
 * list read from the Room database and filled from the network by a remote mediator. The injected
 * network flag seeds hasInternet, which decides whether the store also fetches when
 * getSectionComponent is called. The paging method publishes its flow, or an empty-data signal,
 * through articlesAndComponentsListPaging, which starts as IDLE.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Episode
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepositoryInterface
import net.renvivex.android.bo.activity.commons.di.HasNetWork
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.commons.utils.PagingDataRemoteMediator
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates

class EpisodeViewModel @Inject constructor(
    val repository: SectionComponentRepositoryInterface,
    val episodeRepository: EpisodeRepositoryInterface,
    @HasNetWork
    val hasNetwork : Boolean,
) : ViewModel() {


    /**
     * Field-injected after construction, so in this class it is read only inside
     * getPagingEpisodesAndComponents, by the mediator and its insert callback.
     */
    @Inject
    lateinit var db: AaRoomDatabase

    /**
     * Starts from the injected network flag; setInternet overrides it, and getSectionComponent
     * reads the value only at the moment it is called.
     */
    private val _hasInternet = MutableStateFlow(hasNetwork)
    val hasInternet: StateFlow<Boolean> = _hasInternet
    fun setInternet(internet: Boolean) {
        _hasInternet.value = internet
    }

    private val _articlesAndComponentsListPaging =
        MutableStateFlow<DataPagingUiStates<EpisodeAndRelations>>(DataPagingUiStates.IDLE)
    val articlesAndComponentsListPaging = _articlesAndComponentsListPaging.asStateFlow()

    fun getSectionComponent(
        layoutPath: String,
        onResult: (UIStates<Map<SectionComponent, List<EpisodeAndRelations>>?>) -> Unit
    ) {
        // Collection runs in viewModelScope and stops when the view model is cleared; every call
        // starts its own collector.
        viewModelScope.launch {
            // StoreRequest.cached serves stored data and also triggers a fetch when hasInternet is
            // true. Only Data and Error responses reach onResult, while Loading and NoNewData
            // produce no callback.
            repository.getSectionComponentsEpisodesStore()
                .stream(
                    StoreRequest.cached(
                        layoutPath, hasInternet.value
                    )
                )
                .collectLatest { response ->
                    when (response) {
                        is StoreResponse.Loading -> {
                        }

                        is StoreResponse.Data -> {
                            onResult.invoke(UIStates.OnLoadData(response.value))
                        }

                        is StoreResponse.NoNewData -> {
                        }

                        is StoreResponse.Error.Exception -> {
                            onResult.invoke(UIStates.OnError(response.error.message.toString()))
                        }

                        is StoreResponse.Error.Message -> {
                            onResult(UIStates.OnError(response.message))
                        }
                    }
                }
        }
    }

    /**
     * The mediator's cache timeout is one hour, which converts to 3,600,000 milliseconds. Its
     * getUuid returns an empty string when the item or its episode is null.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun getPagingEpisodesAndComponents(
        path: String,
        programId: String
    ) {

        viewModelScope.launch {
            // Pages of 20 with an initial load of 20, matching the page size the API call
            // requests. The UI reads pages from the database source while the mediator writes
            // network results into it.
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    enablePlaceholders = true,
                    initialLoadSize = 20
                ), remoteMediator = PagingDataRemoteMediator<EpisodeAndRelations, Episode>(
                    aaRoomDatabase = db,
                    keyword = path,
                    cacheTimeout = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS),
                    getUuid = {
                        it?.episode?.uuid ?: ""
                    },
                    insertData = { items ->
                        db.getEpisodeDao().insert(path = path, episode = items.map {
                            // apply changes each fetched episode in place, tagging it with
                            // programId before the batch is stored under path.
                            it.apply {
                                this.programId = programId
                            }
                        }, database = db)
                    }, apiCall = {
                        episodeRepository.getEpisodesBySectionStore(
                            "all",
                            it,
                            20,
                            "",
                            ""
                        ).fresh(path).items
                    }, provideUuids = {
                        it.map { item -> item.uuid }
                    },
                    emptyResult = {
                        _articlesAndComponentsListPaging.value = DataPagingUiStates.EmptyData
                    },
                    errors = {}
                ),
                pagingSourceFactory = {
                    episodeRepository.getAllEpisodes(
                        path
                    )
                }
            ).flow.cachedIn(viewModelScope).distinctUntilChanged()
                .also {
                    // Publishes the cached, deduplicated pager flow as soon as it is built. The
                    // mediator's emptyResult callback can later replace this state with EmptyData.
                    _articlesAndComponentsListPaging.value = DataPagingUiStates.LoadData(it)
                }
        }
    }
}
