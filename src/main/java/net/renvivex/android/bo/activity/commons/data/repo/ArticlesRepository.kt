/*
 * Provides article data to the app as singleton objects, each wrapping a Store4 store keyed by a
 * String term such as a section path, uuid, URL, site or search text. Six stores pair a network
 * fetcher on AaApi.retrofitService with a Room source of truth from ArticleDao: fetched results go
 * through the dao writer, and callers observe the dao's reader flow rather than the raw response.
 * The other eight stores have only a fetcher and rely on Store's own in-memory caching. Page and
 * site choices live in mutable fields that the fetcher reads only when it runs, so their setters
 * must be called before a request. The last three objects call the dao directly with no network
 * step.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder

import kotlinx.coroutines.flow.Flow

import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.R
import net.renvivex.android.bo.activity.commons.data.api.AaApi
import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations

/**
 * The interface declares no members of its own and only groups the nested objects. Kotlin creates
 * each object on first access, so MainApplication.applicationContext must already be usable before
 * any of them is touched.
 */
interface ArticlesRepository {

    /**
     * Caches section articles keyed by path. The fetcher passes the fixed arguments 0 and 4 with
     * the path, and the writer stores the fetched Articles under that path. The reader then emits
     * the dao's limited list of ArticleAndMultimedia for the same path, so the emitted type
     * differs from the fetched one.
     */
    object Articles {
        /**
         * Read once from resources when the object is first initialised; every object below
         * repeats this lookup for its own copy.
         */
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()

        /**
         * Writing the fetched data triggers the reader flow for that key, which is how network
         * results reach collectors.
         */
        val store: Store<String, List<ArticleAndMultimedia>> = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.getArticlesBySectionPosition(apik, 0, 4, term)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = dao::getDistinctArticlesByPathLimited,
                writer = { path: String, articles: net.renvivex.android.bo.activity.commons.data.model.Articles -> dao.insert(path, articles, AaRoomDatabase.getDatabase(MainApplication.applicationContext)) },
                delete = dao::delete,
                deleteAll = dao::deleteAll,
            )
        ).build()
    }

    /**
     * Fetch-only store for video items of a section path, 30 per page; nothing is written to the
     * database.
     */
    object ArticlesVideo {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        /**
         * Read inside the fetcher at fetch time and not part of the key. For example, setPage(2)
         * followed by a request for "world" fetches pageNumber 2 for path "world", while the store
         * key stays just "world".
         */
        var pageNum = 0

        fun setPage(page: Int) {
            pageNum = page
        }

        val store = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.getArticlesBySection(
                    apik = apik,
                    type = "video",
                    pageNumber = pageNum,
                    itemsPerPage = 30,
                    path = term
                )
            }
        ).build()
    }

    /**
     * Same shape as ArticlesVideo but asks for type "news" with 10 items per page; its pageNum is
     * a separate field, so paging here does not affect the video store.
     */
    object ArticlesPath {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        var pageNum = 0

        fun setPage(page: Int) {
            pageNum = page
        }

        val store = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.getArticlesBySection(
                    apik = apik,
                    type = "news",
                    pageNumber = pageNum,
                    itemsPerPage = 10,
                    path = term
                )
            }
        ).build()
    }

    /**
     * Fetch-only store keyed by an article uuid; the site sent with the request is whatever
     * siteParam holds when the fetch runs, "en" until setSite changes it.
     */
    object ArticlesRelated {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        var siteParam = "en"

        fun setSite(site: String) {
            siteParam = site
        }

        val store = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.getRelatedArticles(
                    apik = apik,
                    site = siteParam,
                    uuid = term
                )
            }
        ).build()
    }

    /**
     * Keyed by site, so the fetcher's term is passed as the site to getEditorsChoiceArticles and
     * the same value becomes the key the writer and reader use. Its deleteAll calls
     * deleteAllEditorsChoice instead of deleteAll.
     */
    object ArticlesEditorsChoice {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()

        val store: Store<String, List<ArticleAndMultimedia>> = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                val editorsChoiceList = AaApi.retrofitService.getEditorsChoiceArticles(apik, term)
                // The flag is set before the list is returned so every row already carries
                // isEditorsChoice = true when dao.insert writes it.
                editorsChoiceList.forEach { it ->
                    it.isEditorsChoice = true
                }
                // The list mutated in place above is the fetcher's result, so the writer receives
                // the flagged objects themselves.
                editorsChoiceList
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = dao::getDistinctEditorsChoiceArticlesBySite,
                writer = { site: String, articles: List<net.renvivex.android.bo.activity.commons.data.model.Article> -> dao.insert(site, articles, AaRoomDatabase.getDatabase(MainApplication.applicationContext)) },
                delete = dao::delete,
                deleteAll = dao::deleteAllEditorsChoice
            )
        ).build()
    }

    /**
     * Keyed by uuid. Article, ArticleRelations and ArticleRelationsSaved use the same fetcher call
     * and the same dao.insert writer and differ only in their reader, so one fetch for a uuid
     * fills rows that all three readers can see.
     */
    object Article {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        var siteParam = "en"

        fun setSite(site: String) {
            siteParam = site
        }

        val store = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.getArticleByUuid(apik, uuid = term, site = siteParam)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = dao::getDistinctArticleByUuid,
                writer = { uuid: String, article: net.renvivex.android.bo.activity.commons.data.model.Article -> dao.insert(uuid, article, AaRoomDatabase.getDatabase(MainApplication.applicationContext)) },
                delete = dao::delete,
                deleteAll = dao::deleteAll
            )
        ).build()
    }

    /**
     * Keyed by the article URL rather than a uuid. The writer uses insertUrlArticle so the stored
     * row can be found again by getDistinctArticleAndRelationsByUrl. Unlike the other site fields,
     * siteParam starts as "ar".
     */
    object ArticleByUrl {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        var siteParam = "ar"

        fun setSite(site: String) {
            siteParam = site
        }

        val store: Store<String, ArticleAndRelations> = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.getArticleByUrl(apik, url = term, site = siteParam)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = dao::getDistinctArticleAndRelationsByUrl,
                writer = { url: String, article: net.renvivex.android.bo.activity.commons.data.model.Article -> dao.insertUrlArticle(url, article, AaRoomDatabase.getDatabase(MainApplication.applicationContext)) },
                delete = dao::delete,
                deleteAll = dao::deleteAll
            )
        ).build()
    }

    /**
     * Emits ArticleAndRelations for a uuid instead of a plain article; siteParam is separate from
     * Article.siteParam, so each needs its own setSite call.
     */
    object ArticleRelations {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        var siteParam = "en"

        fun setSite(site: String) {
            siteParam = site
        }

        val store: Store<String, ArticleAndRelations> = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.getArticleByUuid(apik, uuid = term, site = siteParam)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = dao::getDistinctArticleAndRelationsByUuid,
                writer = { uuid: String, article: net.renvivex.android.bo.activity.commons.data.model.Article -> dao.insert(uuid, article, AaRoomDatabase.getDatabase(MainApplication.applicationContext)) },
                delete = dao::delete,
                deleteAll = dao::deleteAll
            )
        ).build()
    }

    /**
     * Reads through getDistinctSavedArticleAndRelationsByUuid, so what it emits for a uuid depends
     * on that query's filter on the saved state that ArticleUpdate changes.
     */
    object ArticleRelationsSaved {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        var siteParam = "en"

        fun setSite(site: String) {
            siteParam = site
        }

        val store: Store<String, ArticleAndRelations> = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.getArticleByUuid(apik, uuid = term, site = siteParam)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = dao::getDistinctSavedArticleAndRelationsByUuid,
                writer = { uuid: String, article: net.renvivex.android.bo.activity.commons.data.model.Article -> dao.insert(uuid, article, AaRoomDatabase.getDatabase(MainApplication.applicationContext)) },
                delete = dao::delete,
                deleteAll = dao::deleteAll
            )
        ).build()
    }

    /**
     * Fetch-only search by kicker, 10 per page. Site and page are both read when the fetch runs,
     * so call setSite and setPage before requesting a term; otherwise the last values set, or "en"
     * and 0, are used.
     */
    object KickerArticles {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        var siteParam = "en"
        var pageNum = 0

        fun setSite(site: String) {
            siteParam = site
        }

        fun setPage(page: Int) {
            pageNum = page
        }

        val store = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.searchArticlesByKicker(
                    apik = apik,
                    site = siteParam,
                    pageNumber = pageNum,
                    itemsPerPage = 10,
                    kicker = term
                )
            }
        ).build()
    }

    /**
     * Same pattern as KickerArticles, with the key sent as the location filter.
     */
    object LocationArticles {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        var siteParam = "en"
        var pageNum = 0

        fun setSite(site: String) {
            siteParam = site
        }

        fun setPage(page: Int) {
            pageNum = page
        }

        val store = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.searchArticlesByLocation(
                    apik = apik,
                    site = siteParam,
                    pageNumber = pageNum,
                    itemsPerPage = 10,
                    location = term
                )
            }
        ).build()
    }

    /**
     * Same pattern, with the key sent as the tag filter.
     */
    object TagArticles {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        var siteParam = "en"
        var pageNum = 0

        fun setSite(site: String) {
            siteParam = site
        }

        fun setPage(page: Int) {
            pageNum = page
        }

        val store = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.searchArticlesByTag(
                    apik = apik,
                    site = siteParam,
                    pageNumber = pageNum,
                    itemsPerPage = 10,
                    tag = term
                )
            }
        ).build()
    }

    /**
     * Same pattern, with the key sent as a free-text query.
     */
    object TextArticles {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        var siteParam = "en"
        var pageNum = 0

        fun setSite(site: String) {
            siteParam = site
        }

        fun setPage(page: Int) {
            pageNum = page
        }

        val store = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.searchArticlesByKeyword(
                    apik = apik,
                    site = siteParam,
                    pageNumber = pageNum,
                    itemsPerPage = 10,
                    queryStr = term
                )
            }
        ).build()
    }

    /**
     * Here the key is the author uuid.
     */
    object SourceArticles {
        val apik: String =
            MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        var siteParam = "en"
        var pageNum = 0

        fun setSite(site: String) {
            siteParam = site
        }

        fun setPage(page: Int) {
            pageNum = page
        }

        /**
         * The key goes to authUuid; page and site follow the same call-before-fetch rule as the
         * search stores.
         */
        val store = StoreBuilder.from(
            fetcher = Fetcher.of { term: String ->
                AaApi.retrofitService.getArticlesByAuthorUuid(
                    apik = apik,
                    site = siteParam,
                    authUuid = term,
                    pageNumber = pageNum,
                    itemsPerPage = 10
                )
            }
        ).build()
    }

    /**
     * Returns the dao's flow of saved articles without any fetch, so only rows already written by
     * the stores above can appear in it.
     */
    object ArticlesSaved {
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        suspend fun getSavedArticles(): Flow<List<ArticleAndMultimedia>> {
            return dao.getDistinctSavedArticles()
        }
    }

    object ArticleUpdate {
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        /**
         * isSaved is passed as an Int, matching dao.updateArticleSavedState. It rewrites the stored row for
         * uuid, so the flows above that read that row re-emit.
         */
        suspend fun updateArticle(isSaved: Int, uuid: String) {
            dao.updateArticleSavedState(isSaved, uuid)
        }
    }

    /**
     * Exposes the dao's count flow for one uuid; the value type is nullable, so collectors must
     * handle null as well as 0.
     */
    object ArticleSavedCount {
        val dao: ArticleDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).articleDao()
        suspend fun getSavedArticleCount(uuid: String): Flow<Int?> {
            return dao.getDistinctSavedArticleCount(uuid)
        }
    }
}
