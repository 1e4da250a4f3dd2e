/*
 * Builds a Store4 pipeline for navigation articles keyed by a site string. On a fetch, the remote
 * data source loads the site's responses. The source of truth then writes them to Room in two
 * parts: navigation rows that pair each path with its article uuid, and the articles themselves.
 * Reads come back through the navigation DAO's distinct query as ArticleAndVideo lists. Deleting
 * one key, or every key, is handed to the navigation DAO.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import javax.inject.Inject
import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao
import net.renvivex.android.bo.activity.commons.data.dao.NavigationArticleDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndVideo
import net.renvivex.android.bo.activity.commons.data.model.NavigationArticle
import net.renvivex.android.bo.activity.commons.data.model.NavigationArticleResponse
import net.renvivex.android.bo.activity.commons.data.remote.NavigationArticlesRemoteDataSource

class NavigationArticleRepository @Inject constructor(
    private val navigationArticlesRemoteDataSource: NavigationArticlesRemoteDataSource,
    val db: AaRoomDatabase
) : NavigationArticleRepositoryInterface {

    /**
     * Both DAOs are lazy, so each is taken from the shared database the first time it is used.
     */
    private val navigationArticleDao: NavigationArticleDao by lazy { db.getNavigationArticleDao() }
    private val articleDao: ArticleDao by lazy { db.articleDao() }

    /**
     * Each call builds a new Store, so callers that share one instance also share its memory cache
     * and in-flight fetches.
     */
    override fun getNavigationArticles(): Store<String, List<ArticleAndVideo>> =
        StoreBuilder.from<String, List<NavigationArticleResponse>, List<ArticleAndVideo>>(
            fetcher = Fetcher.of { site: String ->
                navigationArticlesRemoteDataSource.loadNavigationArticles(site)
            },
            sourceOfTruth = SourceOfTruth.of(
                navigationArticleDao::getDistinctNavigationArticles,
                { site: String, list: List<NavigationArticleResponse> ->
                    navigationArticleDao.insert(list.map { NavigationArticle(it.path, it.article.uuid) })
                    // Articles are written after the navigation rows, and the article DAO also
                    // receives the site and the database.
                    articleDao.insert(site, list.map { it.article }, db)
                },
                navigationArticleDao::deleteNavigationArticle,
                navigationArticleDao::deleteAll,
            ),
        ).build()
}
