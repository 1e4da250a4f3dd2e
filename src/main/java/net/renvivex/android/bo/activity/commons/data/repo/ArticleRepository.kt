/*
 * Serves article data to the app in two ways: plain reads that return Room flows or a paging
 * source straight from the DAOs, and Store4 stores that fetch from ArticlesRemoteDataSource by
 * key. Stores built with only a Fetcher return network results directly. Stores that also have a
 * SourceOfTruth write each fetched result into Room through articleDao and the cross-reference
 * DAOs, and then serve what their reader emits for that key. Each store method builds a new Store
 * on every call, and the page number, page size, site or path passed to it stay fixed in the
 * fetcher for that Store's life. All DAOs come from one AaRoomDatabase, which is also passed into
 * the DAO insert and update calls.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import androidx.paging.PagingSource
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao
import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.LocationDao
import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SourceDao
import net.renvivex.android.bo.activity.commons.data.dao.TagDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Articles
import net.renvivex.android.bo.activity.commons.data.model.BeforeGoArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.Location
import net.renvivex.android.bo.activity.commons.data.model.MoreArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.RelatedArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.SearchFilter
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.commons.data.model.Tag
import net.renvivex.android.bo.activity.commons.data.remote.ArticlesRemoteDataSource

/**
 * Repository module for handling data operations.
 */
class ArticleRepository @Inject constructor(
    private val dataBase : AaRoomDatabase,
    val articlesRemoteDataSource:
    ArticlesRemoteDataSource
) : ArticleRepositoryInterface {

    /**
     * Each DAO is taken from the database on first use and then reused. Kotlin's default lazy mode
     * is synchronized, so concurrent first accesses get the same instance.
     */
    private val articleDao: ArticleDao by lazy { dataBase.articleDao() }
    private val relatedDao: RelatedArticleCrossRefDao by lazy { dataBase.getRelatedArticleDao() }
    private val moreDao: MoreArticleCrossRefDao by lazy { dataBase.getMoreArticleDao() }
    private val beforeGoDao: BeforeGoArticleCrossRefDao by lazy { dataBase.getBeforeGoArticleDao() }
    private val tagDao: TagDao by lazy { dataBase.tagDao() }
    private val locationDao: LocationDao by lazy { dataBase.locationDao() }
    private val sourceDao: SourceDao by lazy { dataBase.sourceDao() }


    // region getAll

    override fun getSourceDetails(authUUid: String): Flow<SourceAndImage> =
        sourceDao.getDistinctSourceById(sourceId = authUUid)

    override fun getArticleTags(uuid: String): Flow<List<Tag>> =
        tagDao.getDistinctTagsByArticleUuid(uuid = uuid)

    override fun getArticleLocations(uuid: String): Flow<List<Location>> =
        locationDao.getDistinctLocationsByArticleUuid(uuid = uuid)

    /**
     * The map links an article with its multimedia to that article's component rows. The flow
     * comes straight from Room with no network fetch.
     */
    override fun getArticleAndMultimediaWithRelations(uuid: String): Flow<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>> =
        articleDao.getDistinctArticleAndMultimediaWithRelations(uuid)

    /**
     * Returns a Room paging source rather than a Flow, so a Pager can load pages of the given path
     * from the database. No remote load happens here.
     */
    override fun getAllArticlesByPath(path: String): PagingSource<Int, ArticleAndMultimedia> =
        articleDao.getAllArticlesByPath(path = path)

    override fun getArticleAndMultimedia(uuid: String): Flow<ArticleAndMultimedia?> =
        articleDao.getDistinctArticleAndMultimediaByUuid(uuid)

    // endregion

    // region storeBuilders

    override fun getArticlesBySectionPositionStore(
        pageNum: Int,
        itemsPerPage: Int
    ): Store<String, Articles> {

        // Fetch-only store. The request key is the last argument to the remote call, after the
        // page values captured when this Store was built. With no SourceOfTruth, nothing is
        // written to the database.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadArticlesBySectionPosition(
                    pageNum,
                    itemsPerPage,
                    key
                )
            }
        ).build()
    }

    override fun getArticlesBySectionStore(
        type: String,
        pageNum: Int,
        itemsPerPage: Int
    ): Store<String, Articles> {
        // Same fetch-only pattern, with the section type also captured. Only the key varies
        // between requests on one Store.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadArticlesBySection(type, pageNum, itemsPerPage, key)
            }
        ).build()
    }

    override fun getRelatedArticlesByUuidStore(site: String): Store<String, List<Article>> {

        // Returns the remote list of Article as is, with no database step. The next method makes
        // the same remote call but also persists the result.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadRelatedArticles(site, key)
            }
        ).build()
    }

    override fun getRelatedArticlesAndMultimediaByUuidStore(site: String): Store<String, List<ArticleAndMultimedia>> {

        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadRelatedArticles(site, key)
            },
            SourceOfTruth.of(
                reader = ArticleRepositoryGetRelatedArticlesAndMultimediaByUuidStore2(relatedDao),
                writer = { id: String, articles: List<Article> ->
                    // to insert data to the database
                    if (articles.isNotEmpty()) {
                        // This runs only for a non-empty fetch, so an empty result writes nothing
                        // and leaves earlier rows for this key in place. The key is the parent
                        // article's uuid, and the parent is dropped from its own related list. For
                        // example, key "a" with fetched [a, b, c] stores b and c and links them as
                        // (b, a) and (c, a).
                        val articleList = articles.filter { it.uuid != id }
                        // Article rows are written first, then the cross-reference rows that tie
                        // them to the key.
                        articleDao.insert(id, articleList, dataBase)
                        val insertRelatedItems = articleList.map {
                            RelatedArticleCrossRef(
                                uuid = it.uuid,
                                articleUuid = id
                            )
                        }
                        // The links are inserted only after articleDao.insert has stored the
                        // article rows they name.
                        relatedDao.insert(insertRelatedItems)
                    }
                },
                delete = ArticleRepositoryGetRelatedArticlesAndMultimediaByUuidStore4(relatedDao),
                deleteAll = ArticleRepositoryGetRelatedArticlesAndMultimediaByUuidStore5(relatedDao)
            )
        ).build()
    }

    override fun getMoreArticlesBySectionStore(
        path: String,
        pageNum: Int,
        itemsPerPage: Int
    ): Store<String, List<ArticleAndMultimedia>> {
        return StoreBuilder.from(
            Fetcher.of {
                // This fetcher declares no key parameter. It ignores the request key and always
                // loads by the path captured at build time, while the writer stores the results
                // under the request key.
                articlesRemoteDataSource.loadArticlesBySectionPosition(
                    pageNum,
                    itemsPerPage,
                    path
                )
            },
            SourceOfTruth.of(
                reader = ArticleRepositoryGetMoreArticlesBySectionStore2(moreDao),
                writer = { id: String, articles: Articles ->
                    // to insert data to the database
                    val articleList = articles.items.filter { it.uuid != id }
                    articleDao.insert(id, articleList, dataBase)
                    val insertMoreItems = articleList.map {
                        // Unlike the related-articles writer, this one has no empty check. An
                        // empty items list still runs both inserts, with empty lists. The
                        // self-filter by key still applies.
                        MoreArticleCrossRef(
                            uuid = it.uuid,
                            articleUuid = id
                        )
                    }
                    moreDao.insert(insertMoreItems)
                },
                delete = ArticleRepositoryGetMoreArticlesBySectionStore4(moreDao),
                deleteAll = ArticleRepositoryGetMoreArticlesBySectionStore5(moreDao)
            )
        ).build()
    }

    /**
     * The fetcher and reader use the request key, but the writer ignores it and stores articles
     * under the uuid captured when the Store was built.
     */
    override fun getEditorsChoiceArticlesStore(uuid: String): Store<String, List<ArticleAndMultimedia>> {
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadEditorsChoiceArticles(key)
            },
            SourceOfTruth.of(
                reader = articleDao::getDistinctEditorsChoiceArticlesBySite,
                writer = { _: String, articles: List<Article> ->
                    // to insert data to the database
                    if (articles.isNotEmpty()) {
                        // Every editors' choice row is cleared before the insert, so the stored
                        // set is replaced rather than merged. Because this sits inside the
                        // non-empty check, an empty fetch leaves the old set in place.
                        articleDao.deleteAllEditorsChoice()
                        // The article matching the captured uuid is removed from the list before
                        // the insert.
                        val articleList = articles.filter { it.uuid != uuid }
                        articleDao.insert(uuid, articleList, dataBase)
                    }
                },
                delete = articleDao::delete,
                deleteAll = articleDao::deleteAllEditorsChoice
            )
        ).build()
    }

    override fun getArticleByUuidStore(
        site: String
    ): Store<String, Article> {
        // The request key is the article uuid. It goes to the remote load together with the
        // captured site, and the writer inserts the fetched Article under that same key.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadArticleByUuid(site, key)
            },
            SourceOfTruth.of(
                reader = articleDao::getDistinctArticleByUuid,
                writer = { uuid: String, article: Article ->
                    // to insert data to the database
                    articleDao.insert(uuid, article, dataBase)
                },
                delete = articleDao::delete,
                deleteAll = articleDao::deleteAll
            )
        ).build()
    }

    override fun getArticleAndRelationsByUuidStore(
        site: String
    ): Store<String, Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>> {
        // Uses the same fetch and write as getArticleByUuidStore, but the reader emits the
        // article-with-multimedia to components map instead of the bare Article.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadArticleByUuid(site, key)
            },
            SourceOfTruth.of(
                reader = ArticleRepositoryGetArticleAndRelationsByUuidStore2(articleDao),
                writer = { uuid: String, article: Article ->
                    // to insert data to the database
                    articleDao.insert(uuid, article, dataBase)
                },
                delete = articleDao::delete,
                deleteAll = articleDao::deleteAll
            )
        ).build()
    }

    override suspend fun getArticleAndRelationsByUuidsStore(
        uuids: List<String>
    ): Flow<List<ArticleAndRelations>> {
        // Reads only from Room. It returns the DAO flow for the given uuids, with no fetch and no
        // Store.
        return articleDao.getDistinctArticleAndRelationsByUuids(uuids)
    }

    override fun getArticleAndRelationsByUrlStore(
        site: String
    ): Store<String, Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>> {
        // Here the key is a URL. The fetch loads by URL, and the writer passes that URL to
        // insertUrlArticle instead of calling insert.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadArticleByUrl(site, key)
            },
            SourceOfTruth.of(
                reader = ArticleRepositoryGetArticleAndRelationsByUrlStore2(articleDao),
                writer = { url: String, article: Article ->
                    // to insert data to the database
                    articleDao.insertUrlArticle(url, article, dataBase)
                },
                delete = articleDao::delete,
                deleteAll = articleDao::deleteAll
            )
        ).build()
    }

    override fun getKickerArticlesStore(
        site: String,
        pageNum: Int,
        itemsPerPage: Int
    ): Store<String, Articles> {
        // The kicker, location, tag, keyword and author stores all share one shape. Site, page
        // number and page size are fixed per Store, the key is the last argument to the remote
        // load, and results are never persisted.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadKickerArticles(site, pageNum, itemsPerPage, key)
            }
        ).build()
    }

    override fun getLocationArticlesStore(
        site: String,
        pageNum: Int,
        itemsPerPage: Int
    ): Store<String, Articles> {
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadLocationArticles(site, pageNum, itemsPerPage, key)
            }
        ).build()
    }

    override fun getTagArticlesStore(
        site: String,
        pageNum: Int,
        itemsPerPage: Int,
    ): Store<String, Articles> {
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadTagArticles(site, pageNum, itemsPerPage, key)
            }
        ).build()
    }

    override fun getKeywordArticlesStore(
        site: String,
        pageNum: Int,
        itemsPerPage: Int
    ): Store<String, Articles> {
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadKeywordArticles(site, pageNum, itemsPerPage, key)
            }
        ).build()
    }

    override fun getAuthorArticlesStore(
        site: String,
        pageNum: Int,
        itemsPerPage: Int
    ): Store<String, Articles> {
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadAuthorArticles(site, pageNum, itemsPerPage, key)
            }
        ).build()
    }

    override suspend fun deleteArticle(uuid: String) {
        // Deletes through articleDao only. None of the cross-reference DAOs is called here.
        articleDao.delete(uuid)
    }

    override fun getAdvancedSearchArticle(
        site: String,
        pageNum: Int,
        itemsPerPage: Int,
        sortColumn: String,
        searchFilter: SearchFilter
    ): Store<String, Articles> {
        // The sort column and filter are captured along with the page values, so a different
        // filter needs a new Store from another call. Only the key, passed as the fourth argument,
        // varies per request.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.advancedSearchArticle(
                    site,
                    pageNum,
                    itemsPerPage,
                    key,
                    sortColumn,
                    searchFilter
                )
            }
        ).build()
    }

    override fun getBeforeYouGoArticle(): Store<String, List<ArticleAndMultimedia>> {

        // The key names the article whose before-you-go list is fetched, and the list is stored
        // under that key through BeforeGoArticleCrossRef rows.
        return StoreBuilder.from(
            Fetcher.of { key: String -> articlesRemoteDataSource.getBeforeYouGoArticle(key) },
            SourceOfTruth.of(
                reader = ArticleRepositoryGetBeforeYouGoArticle2(beforeGoDao),
                writer = { id: String, articles: List<Article> ->
                    // to insert data to the database
                    articleDao.insert(id, articles, dataBase)
                    val insertMoreItems = articles.map {
                        // Unlike the related and more-articles writers, this one keeps every
                        // fetched article, including one equal to the key, and has no empty check.
                        BeforeGoArticleCrossRef(
                            uuid = it.uuid,
                            articleUuid = id
                        )
                    }
                    beforeGoDao.insert(insertMoreItems)
                },
                delete = ArticleRepositoryGetBeforeYouGoArticle4(beforeGoDao),
                deleteAll = ArticleRepositoryGetBeforeYouGoArticle5(beforeGoDao)
            )
        ).build()
    }

    override fun getLatestWearArticles(
        pageNum: Int,
        itemsPerPage: Int
    ): Store<String, List<ArticleAndMultimedia>> {
        // The fetched Articles are unwrapped to their items and passed to articleDao.updateAll
        // under the key. This replaces the insert-plus-cross-reference pattern used by the stores
        // above.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.loadArticlesBySectionPositionSite(
                    pageNum,
                    itemsPerPage, key
                )
            },
            SourceOfTruth.of(
                reader = ArticleRepositoryGetLatestWearArticles2(articleDao),
                writer = { id: String, articles: Articles ->
                    articleDao.updateAll(id, articles.items, dataBase)
                },
                delete = ArticleRepositoryGetLatestWearArticles4(articleDao),
                deleteAll = ArticleRepositoryGetLatestWearArticles5(articleDao)
            )
        ).build()
    }

    /**
     * The writer ignores the request key and updates by the fetched article's own uuid. The stored
     * row is therefore addressed by that uuid, not by the key that was requested.
     */
    override fun getLatestWearArticle(
        pageNum: Int,
        itemsPerPage: Int
    ): Store<String, ArticleAndMultimedia> {

        // Only the first item of the fetched page is kept. first() throws NoSuchElementException
        // when the page is empty, so such a fetch fails inside the fetcher and nothing is written.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                articlesRemoteDataSource.getLatestArticles(
                    key,
                    pageNum,
                    itemsPerPage
                ).items.first()
            },
            SourceOfTruth.of(
                reader = ArticleRepositoryGetLatestWearArticle2(articleDao),
                writer = { _: String, article: Article ->
                    articleDao.update(article.uuid, article, database = dataBase)
                },
                delete = ArticleRepositoryGetLatestWearArticle4(articleDao),
                deleteAll = ArticleRepositoryGetLatestWearArticle5(articleDao)
            )
        ).build()
    }

    // endregion
}
