/*
 * Backs the article detail screen. Each loader method launches a coroutine in viewModelScope that
 * streams a Store4 store from the repository. It turns every StoreResponse into a UIStates value
 * held in a private MutableStateFlow, which the UI collects read-only. The current hasInternet
 * value is read once per call and passed as the refresh argument of StoreRequest.cached, so it
 * decides whether that request also fetches beyond the cache. The article loaders share the loader
 * flag, the article map, its UI state and the video count, so the last emission from either wins;
 * paged section lists instead come from a Pager over Room with a remote mediator.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentType
import net.renvivex.android.bo.activity.commons.data.model.Location
import net.renvivex.android.bo.activity.commons.data.model.Tag
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepositoryInterface
import net.renvivex.android.bo.activity.commons.di.HasNetWork
import net.renvivex.android.bo.activity.commons.di.Site
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.commons.utils.PagingDataRemoteMediator
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.decodeUrl
import timber.log.Timber

/**
 * Dependencies come through constructor injection. The network flag and site are fixed at
 * construction, and site is used either as the store factory argument or as the request key,
 * depending on the loader.
 */
class ArticleViewModel @Inject constructor(
    private val articleRepository: ArticleRepositoryInterface,
    @HasNetWork val hasNetWork: Boolean,
    @Site val site: String,
    val eventBus: EventBus
) : ViewModel() {

    /**
     * Field-injected after construction. getPagingArticles reads it, so it must be set before that
     * call or the lateinit access throws.
     */
    @Inject
    lateinit var db: AaRoomDatabase

    /**
     * Shared by getArticleDetailsByUrl and getArticleByUUid, so when both are running the last
     * response seen by either decides the value.
     */
    private val _showLoader = MutableStateFlow(false)
    val showLoader: StateFlow<Boolean> = _showLoader.asStateFlow()

    var defaultSubtitle: String? = null

    /**
     * Number of VIDEO components in the most recently loaded article. For a component list of five
     * with two videos it becomes 2, and an empty result map leaves the previous count unchanged.
     */
    var numOfVideos = 0

    /**
     * Seeded from the injected flag. Later changes only affect Store requests started after them,
     * because each loader reads hasInternet.value once, when it builds its request.
     */
    private val _hasInternet = MutableStateFlow(hasNetWork)
    val hasInternet: StateFlow<Boolean> = _hasInternet

    fun setInternet(internet: Boolean) {
        _hasInternet.value = internet
    }

    /**
     * Playback position per media id, kept in memory for the life of the ViewModel; storing a new
     * value for the same id replaces the old one.
     */
    val inArticleVideosPositions = HashMap<String, Long>()

    fun setInVideoPosition(mediaId: String, position: Long) =
        inArticleVideosPositions.set(mediaId, position)

    /**
     * Runs on viewModelScope, which dispatches on the main thread, so seekTo is called there. With
     * no stored position for mediaId the player is left where it is.
     */
    fun inVideoSeeking(mediaId: String, player: Player) {
        viewModelScope.launch {
            inArticleVideosPositions[mediaId]?.let {
                player.seekTo(it)
            }
        }
    }

    private val _articleTags: MutableStateFlow<List<Tag>> = MutableStateFlow(listOf())
    val articleTags: StateFlow<List<Tag>> = _articleTags.asStateFlow()

    /**
     * Each call starts another collector that keeps running while the scope lives. A null list
     * becomes empty and null entries are dropped, so [a, null, b] is published as [a, b].
     */
    fun getArticleTags(uuid: String) {
        viewModelScope.launch {
            articleRepository.getArticleTags(uuid).collectLatest {
                _articleTags.value = it.orEmpty().filterNotNull()
            }
        }
    }

    private val _articleLocations: MutableStateFlow<List<Location>> = MutableStateFlow(listOf())
    val articleLocations: StateFlow<List<Location>> = _articleLocations.asStateFlow()

    /**
     * Same shaping as getArticleTags: a null list publishes an empty list and null locations are
     * removed.
     */
    fun getArticleLocations(uuid: String) {
        viewModelScope.launch {
            articleRepository.getArticleLocations(uuid).collectLatest {
                _articleLocations.value = it.orEmpty().filterNotNull()
            }
        }
    }


    private val _editorsArticlesStates: MutableStateFlow<UIStates<List<ArticleAndMultimedia?>>> =
        MutableStateFlow(UIStates.IDLE)
    val editorsArticlesStates = _editorsArticlesStates.asStateFlow()

    /**
     * Here site is the request key and uuid goes to the store factory, the reverse of
     * getRelatedArticlesStore. NoNewData keeps the last state. Error text comes from the exception
     * message via toString, so a missing message becomes the text "null".
     */
    fun getEditorsChoiceArticlesStore(uuid: String) {
        viewModelScope.launch {
            articleRepository.getEditorsChoiceArticlesStore(uuid)
                .stream(StoreRequest.cached(site, hasInternet.value))
                .collectLatest { data ->
                    when (data) {
                        is StoreResponse.Loading -> {
                            _editorsArticlesStates.value = UIStates.Loading
                        }
                        is StoreResponse.Data -> {
                            _editorsArticlesStates.value = UIStates.OnLoadData(data.value)
                        }
                        is StoreResponse.NoNewData -> {}
                        is StoreResponse.Error.Exception -> {
                            Timber.d(data.error.message.toString())
                            _editorsArticlesStates.value =
                                UIStates.OnError(
                                    data.error.message.toString()
                                )
                        }
                        is StoreResponse.Error.Message -> {
                            Timber.d(data.message)
                            _editorsArticlesStates.value = UIStates.OnError(data.message)
                        }
                    }
                }
        }
    }

    /**
     * Filled only by getArticlesBySectionPositionStore and holds at most two articles.
     */
    private val _sectionArticles: MutableStateFlow<UIStates<List<ArticleAndMultimedia?>>> =
        MutableStateFlow(UIStates.IDLE)
    val sectionArticles = _sectionArticles.asStateFlow()


    private val _relatedArticles: MutableStateFlow<UIStates<List<ArticleAndMultimedia?>>> =
        MutableStateFlow(UIStates.IDLE)
    val relatedArticles = _relatedArticles.asStateFlow()

    /**
     * uuid is the cached-request key while site selects the store. A null exception message is
     * published as an empty string, and NoNewData keeps whatever state was last set.
     */
    fun getRelatedArticlesStore(uuid: String) {
        viewModelScope.launch {
            articleRepository.getRelatedArticlesAndMultimediaByUuidStore(site)
                .stream(
                    StoreRequest.cached(
                        uuid,
                        hasInternet.value
                    )
                ).collectLatest { data ->
                    when (data) {
                        is StoreResponse.Loading -> {
                            _relatedArticles.value = UIStates.Loading
                        }
                        is StoreResponse.Data -> {
                            _relatedArticles.value =
                                UIStates.OnLoadData(data.value)
                        }
                        is StoreResponse.NoNewData -> {}
                        is StoreResponse.Error.Exception -> {
                            _relatedArticles.value =
                                UIStates.OnError(
                                    data.error.message ?: ""
                                )
                            Timber.d(data.error)
                        }
                        is StoreResponse.Error.Message -> {
                            _relatedArticles.value =
                                UIStates.OnError(
                                    data.message
                                )
                            Timber.d(data.message)

                        }
                    }
                }
        }
    }

    /**
     * Stays IDLE until getPagingArticles runs. It then holds the Paging flow, or EmptyData when
     * the mediator's empty callback fires.
     */
    private val _articlesListPaging =
        MutableStateFlow<DataPagingUiStates<ArticleAndMultimedia>>(DataPagingUiStates.IDLE)
    val articlesListPaging = _articlesListPaging.asStateFlow()

    /**
     * UI state of the current article map, written by both getArticleDetailsByUrl and
     * getArticleByUUid.
     */
    private val _articleAndRelationsStates: MutableStateFlow<UIStates<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>?>> =
        MutableStateFlow(UIStates.IDLE)
    val articleAndRelationsStates = _articleAndRelationsStates.asStateFlow()

    private val _beforeGoArticle: MutableStateFlow<UIStates<ArticleAndMultimedia?>> =
        MutableStateFlow(UIStates.IDLE)
    val beforeGoArticle = _beforeGoArticle.asStateFlow()

    /**
     * The store is keyed by site, and each data emission picks one article at random. With four
     * articles, Random.nextInt(4) gives an index from 0 to 3, so repeated emissions such as cache
     * then network may show different articles.
     */
    fun getBeforeGoArticles() {
        viewModelScope.launch {
            articleRepository.getBeforeYouGoArticle()
                .stream(StoreRequest.cached(site, hasInternet.value))
                .collectLatest { response ->
                    when (response) {
                        is StoreResponse.Loading -> {
                            _beforeGoArticle.value =
                                UIStates.Loading
                        }
                        is StoreResponse.Data -> {
                            // An empty list leaves the state unchanged, so after Loading it stays
                            // Loading.
                            if (response.value.isNotEmpty()) {
                                // Pick one of the loaded articles at random
                                _beforeGoArticle.value =
                                    UIStates.OnLoadData(
                                        response.value[Random.nextInt(response.value.size)]
                                    )

                            }
                        }
                        is StoreResponse.NoNewData -> {}
                        is StoreResponse.Error.Exception -> {
                            _beforeGoArticle.value =
                                UIStates.OnError(
                                    response.error.message ?: ""
                                )
                            Timber.d(response.error)

                        }
                        is StoreResponse.Error.Message -> {
                            _beforeGoArticle.value =
                                UIStates.OnError(
                                    response.message
                                )
                            Timber.d(response.message)
                        }
                    }
                }
        }
    }

    /**
     * Holds the latest emitted article and its relations.
     */
    private val _articleAndRelations =
        MutableStateFlow<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>?>(
            null
        )
    val articleAndRelations: StateFlow<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>?> =
        _articleAndRelations.asStateFlow()
    /**
     * The site parameter, not the property of the same name, selects the store, and the URL is
     * decoded before it becomes the request key. onResponse runs on every data emission, including
     * an empty map, so a cached result followed by a fresh one calls it twice.
     */
    fun getArticleDetailsByUrl(
        url: String,
        site: String,
        onResponse: (Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>) -> Unit
    ) {
        viewModelScope.launch {
            articleRepository.getArticleAndRelationsByUrlStore(
                site
            )
                .stream(StoreRequest.cached(decodeUrl(url), hasInternet.value))
                .collectLatest { response ->
                    _showLoader.value = response is StoreResponse.Loading
                    when (response) {
                        is StoreResponse.Data -> {
                            _articleAndRelations.value = response.value
                            // An empty map is the cache holding no such article yet: still loading,
                            // so the screen shows the fetch's error rather than an empty article.
                            _articleAndRelationsStates.value =
                                if (response.value.isEmpty()) UIStates.Loading else UIStates.OnLoadData(response.value)
                            onResponse.invoke(response.value)

                            // Counts video components in the first component list only; a map with
                            // no entries keeps numOfVideos as it was.
                            response.value.values.firstOrNull()?.filter { it.articleComponent.type == ArticleComponentType.VIDEO.type }?.size
                                ?.let { numOfVideos = it }

                        }
                        is StoreResponse.Error.Exception -> {
                            // On error the previously held article map is kept and only the UI
                            // state changes.
                            _articleAndRelationsStates.value =
                                UIStates.OnError(
                                    response.error.message ?: ""
                                )
                            Timber.e(response.error)
                        }
                        is StoreResponse.Error.Message -> {
                            _articleAndRelationsStates.value = UIStates.OnError(response.message)
                            Timber.e(response.message)
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Last page number requested by the mediator's fetch lambda in getPagingArticles;
     * getArticlesBySectionPositionStore does not update it.
     */
    private val _pageNum = MutableStateFlow(0)
    val pageNum: StateFlow<Int> = _pageNum
    /**
     * Loads more articles of a section: path, page number and page size go to the store factory,
     * and uuid is the request key. Only the first two items of each data emission are published,
     * so with the default page of three the third is dropped, and a one-item result shows one.
     */
    fun getArticlesBySectionPositionStore(
        uuid: String,
        pageNum: Int = 0,
        itemsPerPage: Int = 3,
        path: String
    ) {
        viewModelScope.launch {
            articleRepository.getMoreArticlesBySectionStore(
                path,
                pageNum,
                itemsPerPage
            )
                .stream(
                    StoreRequest.cached(
                        uuid,
                        hasInternet.value
                    )
                ).collectLatest { data ->
                    when (data) {
                        is StoreResponse.Loading -> {
                            _sectionArticles.value = UIStates.Loading
                        }
                        is StoreResponse.Data -> {
                            _sectionArticles.value =
                                UIStates.OnLoadData(
                                    data.value.take(2)
                                )
                        }
                        is StoreResponse.NoNewData -> {}
                        is StoreResponse.Error.Exception -> {
                            _sectionArticles.value =
                                UIStates.OnError(
                                    data.error.message ?: ""
                                )
                            Timber.d(data.error)
                        }
                        is StoreResponse.Error.Message -> {
                            _sectionArticles.value = UIStates.OnError(data.message)
                            Timber.d(data.message)
                        }
                    }
                }
        }
    }

    /**
     * Returns the uuid-keyed store for the injected site without streaming it, so the caller
     * chooses the request and refresh policy.
     */
    fun getArticleAndRelationsByUuidStore(): Store<String, Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>> {
       return articleRepository.getArticleAndRelationsByUuidStore(site)
    }

    /**
     * Suspends in the repository call and returns its result unchanged.
     */
    suspend fun getArticleAndRelationsByUuids(uuids: List<String>) = articleRepository.getArticleAndRelationsByUuidsStore(uuids)

    /**
     * Returns a cold flow, so nothing is requested until it is collected. Loading, NoNewData and
     * error responses are dropped and empty maps are filtered out, so collectors see only
     * non-empty article maps.
     */
    fun loadArticleMultiMapById(context: Context, uuid: String): Flow<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>> =
        articleRepository.getArticleAndRelationsByUuidStore(site)
            .stream(StoreRequest.cached(uuid, hasInternet.value))
            .filterIsInstance<StoreResponse.Data<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>>>()
            .map { it.value }
            .filter { it.isNotEmpty() }

    /**
     * Unlike getArticleDetailsByUrl, an empty map is published here as loaded data. onPath gets
     * the article's own path, or the main section's path when that is null, and is called on every
     * data emission that has one; with no article key it is not called.
     */
    fun getArticleByUUid(uuid: String, onPath: (path: String) -> Unit) {
        viewModelScope.launch {
            articleRepository.getArticleAndRelationsByUuidStore(
                site
            )
                .stream(StoreRequest.cached(uuid, hasInternet.value))
                .collectLatest { data ->
                    when (data) {
                        is StoreResponse.Loading -> {
                            _showLoader.value = true
                        }
                        is StoreResponse.Data -> {
                            _articleAndRelations.value = data.value
                            _articleAndRelationsStates.value = UIStates.OnLoadData(data.value)
                            _showLoader.value = false
                            val articleAndMultimedia = data.value.keys.firstOrNull()
                            (articleAndMultimedia?.article?.path
                                ?: articleAndMultimedia?.mainSection?.path)?.let {
                                onPath.invoke(
                                    it
                                )
                            }
                            data.value.values.firstOrNull()?.filter { it.articleComponent.type == ArticleComponentType.VIDEO.type }?.size
                                ?.let { numOfVideos = it }
                        }
                        is StoreResponse.NoNewData -> {
                            // NoNewData clears the loader without changing the article state.
                            _showLoader.value = false
                        }
                        is StoreResponse.Error.Exception -> {
                            _showLoader.value = false
                            Timber.d(data.error.message.toString())
                            _articleAndRelationsStates.value =
                                UIStates.OnError(
                                    data.error.message.toString()
                                )
                        }
                        is StoreResponse.Error.Message -> {
                            _showLoader.value = false
                            Timber.d(data.message)
                            _articleAndRelationsStates.value = UIStates.OnError(data.message)
                        }
                    }
                }
        }
    }


    /**
     * Builds a Pager for the section at path and publishes its flow without collecting it; the UI
     * collects the flow inside LoadData. Each call builds a new Pager and replaces the previously
     * published flow.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun getPagingArticles(path: String, type: String = "all", initialLoadSize: Int = 20) {
        viewModelScope.launch {
            // Pages of 20 with placeholders. The first load size is configurable, and the same
            // value is the item count passed to each network fetch.
            val pagingConfig = PagingConfig(
                pageSize = 20,
                enablePlaceholders = true,
                initialLoadSize = initialLoadSize
            )
            // The duration argument is one hour converted to 3,600,000 milliseconds. The lambdas,
            // in order: give an item's key (empty when the article or uuid is null), store a
            // fetched batch in Room under path, fetch a page from the section store while
            // recording its number in pageNum, map fetched articles to uuids, and switch the state
            // to EmptyData.
            val pagingDataRemoteMediator =
                PagingDataRemoteMediator<ArticleAndMultimedia, Article>(
                    0,
                    db,
                    path,
                    TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS),
                    { it?.article?.uuid.orEmpty() },
                    {
                        db.articleDao().insert(path, it, db)
                    },
                    {
                        _pageNum.value = it
                        // fresh skips the cache and waits for the network result, so a failed
                        // fetch surfaces as an exception from this lambda.
                        articleRepository.getArticlesBySectionStore(type, it, initialLoadSize)
                            .fresh(path)
                            .items
                    },
                    { it.map { item -> item.uuid } },
                    {
                        _articlesListPaging.value =
                            DataPagingUiStates.EmptyData
                    },
                    {
                    }
                )

            // The paging source reads Room by path, so the list shows what has been inserted there
            // for that path.
            val pager = Pager(
                pagingConfig,
                remoteMediator = pagingDataRemoteMediator,
                pagingSourceFactory = { articleRepository.getAllArticlesByPath(path) }
            )
            // cachedIn ties the paging data to viewModelScope so it is shared across re-collection
            // instead of reloading.
            pager.flow
                .cachedIn(viewModelScope).distinctUntilChanged()
                .apply {
                    _articlesListPaging.value =
                        DataPagingUiStates.LoadData(this)
                }
        }
    }

}
