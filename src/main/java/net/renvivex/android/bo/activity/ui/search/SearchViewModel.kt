/*
 * Runs a paged article search. Each search call builds a cache key from the query and its options.
 * It then wires a remote mediator that fetches pages from the repository's stores and writes them
 * into the Room database, while a pager reads those rows back out. The mediator's callbacks also
 * update the total-result count, the current page and the empty or error state, so the UI can
 * observe articles, totalResult, pageNum and hasInternet together. Internet status starts from the
 * injected flag and changes only through setHasInternet.
 */
package net.renvivex.android.bo.activity.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.dropbox.android.external.store4.fresh
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Articles
import net.renvivex.android.bo.activity.commons.data.model.SearchFilter
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepositoryInterface
import net.renvivex.android.bo.activity.commons.di.HasNetWork
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.commons.utils.PagingDataRemoteMediator
import net.renvivex.android.bo.activity.ui.commons.utils.SearchType
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    @HasNetWork hasNetWork: Boolean,
    val articleRepository: ArticleRepositoryInterface,
    val db: AaRoomDatabase
) : ViewModel() {

    // Search Articles by StateFlow
    private val _articles: MutableStateFlow<DataPagingUiStates<ArticleAndMultimedia>> = MutableStateFlow(
        DataPagingUiStates.IDLE)
    /**
     * Starts as IDLE and becomes LoadData with a new flow on every search; it becomes EmptyData or
     * Error whenever the mediator reports those cases.
     */
    val articles = _articles.asStateFlow()

    private val _hasInternet = MutableStateFlow(hasNetWork)
    val hasInternet: StateFlow<Boolean> = _hasInternet

    // Total number of search results
    private val _totalResult = MutableStateFlow(0)
    val totalResult: StateFlow<Int> = _totalResult

    /**
     * Distinct from the searchFilter parameter of the search method, which is the one actually
     * sent to the repository; this property is only cleared in onCleared.
     */
    var searchFilter = SearchFilter()

    /**
     * Overwritten with the latest query at the start of each search call.
     */
    var searchQuery: String = ""

    // To save current page
    private val _pageNum = MutableStateFlow(0)
    val pageNum: StateFlow<Int> = _pageNum

    fun setHasInternet(hasInternet: Boolean) {
        _hasInternet.value = hasInternet
    }

    fun setTotalResult(totalResult: Int) {
        _totalResult.value = totalResult
    }

    @OptIn(ExperimentalPagingApi::class)
    fun searchPagingArticlesByKeyWord(
        query: String,
        site: String,
        itemsPerPage: Int = 20,
        initialPage: Int = 0,
        sortColumn: String = "",
        searchFilter: SearchFilter = SearchFilter(),
        searchType: SearchType = SearchType.ADVANCED
    ) {
        searchQuery = query
        // Concatenates query, sort column, the filter's string form and the search type; for
        // example, "rain" with sort "date" and ADVANCED gives "raindate" followed by the filter
        // text and "ADVANCED". The same key is used as the mediator keyword, the insert path and
        // the paging source path, so cached rows are grouped per distinct search.
        val searchKey = "$query$sortColumn$searchFilter$searchType"
        this.viewModelScope.launch {
            // The initial load size is set to one page, instead of Paging's default of three times
            // the page size, so the first request matches the API's page size.
            val pagingConfig = PagingConfig(pageSize = itemsPerPage, enablePlaceholders = true, initialLoadSize = itemsPerPage)
            // The cache timeout is 30 seconds expressed as 30000 ms, and getUuid falls back to an
            // empty string when the item or its article is null.
            val remoteMediator =
                PagingDataRemoteMediator<ArticleAndMultimedia, Article>(
                    initialPage = initialPage,
                    aaRoomDatabase = db,
                    keyword = searchKey,
                    cacheTimeout = TimeUnit.MILLISECONDS.convert(30L, TimeUnit.SECONDS),
                    getUuid = { it?.article?.uuid ?: "" },
                    insertData = { db.articleDao().insert(searchKey, it, db) },
                    apiCall = { pgNum ->
                        val response: Articles = when (searchType) {
                            SearchType.ADVANCED -> {
                                // Store's fresh skips cached values and fetches from the source,
                                // and every branch keys the store by the raw query only.
                                articleRepository.getAdvancedSearchArticle(site, pgNum, itemsPerPage, sortColumn, searchFilter).fresh(query)
                            }
                            SearchType.LOCATION -> {
                                articleRepository.getLocationArticlesStore(site, pgNum, itemsPerPage).fresh(query)
                            }
                            SearchType.TAG -> {
                                articleRepository.getTagArticlesStore(site, pgNum, itemsPerPage).fresh(query)
                            }
                            SearchType.KICKER -> {
                                articleRepository.getKickerArticlesStore(site, pgNum, itemsPerPage).fresh(query)
                            }
                        }
                        // Track total retrieved results from search
                        setTotalResult(response.totalNoOfItems)
                        _pageNum.value = pgNum
                        response.items
                    },
                    emptyResult = { _articles.value = DataPagingUiStates.EmptyData },
                    errors = { message -> _articles.value = DataPagingUiStates.Error(message) },
                    provideUuids = { it.map { entity -> entity.uuid } }
                )

            // The pager reads only from the database under searchKey, so items appear after the
            // mediator has inserted them.
            val pager = Pager(
                config = pagingConfig,
                remoteMediator = remoteMediator,
                pagingSourceFactory = { articleRepository.getAllArticlesByPath(searchKey) }
            )
            // cachedIn keeps loaded pages for the lifetime of the view model, and
            // distinctUntilChanged drops consecutive equal emissions.
            val resultFlow = pager.flow
                .cachedIn(viewModelScope)
                .distinctUntilChanged()

            _articles.value = DataPagingUiStates.LoadData(resultFlow)
        }
    }

    override fun onCleared() {
        // The filter is reset before the base class finishes clearing the view model.
        searchFilter.clearFilter()
        super.onCleared()
    }
}
