/*
 * Room DAO for navigation articles: NavigationArticle rows hold article uuids, and
 * getNavigationArticle joins them with article to build ArticleAndVideo results. updateAll
 * replaces the set in one transaction, so collectors see the old list or the new one, never an
 * empty gap.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndVideo
import net.renvivex.android.bo.activity.commons.data.model.NavigationArticle

@Dao
abstract class NavigationArticleDao : BaseDao<NavigationArticle> {

    @Transaction
    @Query("SELECT article.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, article.path, shortUrl, viewCount, highlights, liveStream, caption, adUnit, youtubeId FROM article INNER JOIN NavigationArticle ON article.uuid = NavigationArticle.uuid")
    abstract fun getNavigationArticle(): Flow<List<ArticleAndVideo>>

    /**
     * Repeated equal lists, emitted after writes that do not change the result, are dropped.
     */
    fun getDistinctNavigationArticles(site: String) =
        getNavigationArticle().distinctUntilChanged()


    @Query("delete from NavigationArticle")
    abstract suspend fun deleteAll()

    @Query("delete from NavigationArticle where uuid = :uuid")
    abstract suspend fun deleteNavigationArticle(uuid: String)

    /**
     * Unlike the updateAll in MoreArticleCrossRefDao, an empty list here clears the table.
     */
    @Transaction
    open suspend fun updateAll(articles: List<NavigationArticle>) {
        deleteAll()
        insert(articles)
    }
}
