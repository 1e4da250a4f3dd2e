/*
 * Exposes an author's details and a paged list of that author's articles to the UI as state flows.
 * getPagingArticles builds a Pager that reads pages from a local database query. A remote mediator
 * fetches fresh pages from the network store and inserts them into the database under the author's
 * id. getAuthorDetails copies the source-details flow into author, and the network flag is kept
 * separately and updated through setInternet.
 */
package net.renvivex.android.bo.activity.ui.author

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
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
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepositoryInterface
import net.renvivex.android.bo.activity.commons.di.HasNetWork
import net.renvivex.android.bo.activity.commons.di.Site
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.commons.utils.PagingDataRemoteMediator

class AuthorViewModel @Inject constructor(
    @Site val site: String,
    val articleRepository: ArticleRepositoryInterface,
    @HasNetWork hasNetWork: Boolean
) : ViewModel() {

    /**
     * Field-injected, so it is set only after construction; it is first read inside the coroutine
     * launched by getPagingArticles.
     */
    @Inject
    lateinit var db: AaRoomDatabase

    private val _hasInternet = MutableStateFlow(hasNetWork)
    val hasInternet: StateFlow<Boolean> = _hasInternet

    private val _author = MutableStateFlow<SourceAndImage?>(null)
    val author = _author.asStateFlow()

    /**
     * Starts as IDLE and becomes LoadData once a Pager is built. The mediator's emptyResult
     * callback can switch it to EmptyData.
     */
    private val _articlesListPaging = MutableStateFlow<DataPagingUiStates<ArticleAndMultimedia>>(DataPagingUiStates.IDLE)
    val articlesListPaging = _articlesListPaging.asStateFlow()

    fun setInternet(internet: Boolean) {
        _hasInternet.value = internet
    }

    @OptIn(ExperimentalPagingApi::class)
    fun getPagingArticles(authUUid: String) {
        viewModelScope.launch {
            val config = PagingConfig(
                pageSize = 30,
                initialLoadSize = 30,
                enablePlaceholders = true,
            )
            // A factory rather than a single source, because the Pager asks for a new paging
            // source each time the previous one is invalidated.
            val pagingSourceFactory = { articleRepository.getAllArticlesByPath(authUUid) }
            // The cache timeout works out to 3,600,000 ms (one hour). Each network page is
            // requested with a size of 30, matching pageSize, and fresh() makes the store fetch
            // from the network instead of serving its cache.
            @OptIn(ExperimentalPagingApi::class)
            val remoteMediator = PagingDataRemoteMediator<ArticleAndMultimedia, Article>(
                aaRoomDatabase = db,
                keyword = authUUid,
                cacheTimeout = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS),
                getUuid = { it?.article?.uuid ?: "" },
                insertData = { db.articleDao().insert(authUUid, it, db) },
                apiCall = client@{ page: Int ->
                    return@client articleRepository.getAuthorArticlesStore(
                        site, page,
                        30
                    ).fresh(authUUid).items
                },
                provideUuids = { it.map { d -> d.uuid } },
                emptyResult = { _articlesListPaging.value = DataPagingUiStates.EmptyData },
                errors = {}
            )
            // cachedIn shares the loaded pages across collectors for the view model's lifetime.
            // Calling this method again replaces the state with a new Pager.
            _articlesListPaging.value = DataPagingUiStates.LoadData(
                Pager(
                    config = config,
                    pagingSourceFactory = pagingSourceFactory,
                    remoteMediator = remoteMediator
                ).flow.cachedIn(viewModelScope).distinctUntilChanged()
            )
        }
    }

    fun getAuthorDetails(authUUid: String) {
        viewModelScope.launch {
            // collectLatest keeps this coroutine running while the view model lives, so author is
            // updated on every emission.
            articleRepository.getSourceDetails(authUUid).collectLatest { _author.value = it }
        }
    }
}
