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

    /**
     * Joins on the article uuid, so a navigation entry without a stored article is dropped. There
     * is no ORDER BY, so row order is up to SQLite.
     */
    @Transaction
    @Query("select a.id as id, ta.id as taid,a.articleUuid as articleUuid, a.title as title, a.headline as headline, a.articleComponentUUID as articleComponentUUID, a.mediaTag as mediaTag, a.author as author, a.authorArabic as authorArabic, a.updatedTime as updatedTime, a.thumbnail as thumbnail, a.site as site, a.paywall as paywall, a.type as type, a.contentSource as contentSource, a.shareLink as shareLink, a.currentItemOrder as currentItemOrder, a.pubDate as pubDate, a.content as content from navigationArticle ta,article a where a.articleUuid=ta.navigationArticle")
    abstract fun getNavigationArticle(): Flow<List<ArticleAndVideo>>

    fun getDistinctNavigationArticles(site: String) =
        getNavigationArticle().distinctUntilChanged()


    @Query("delete from navigationArticle")
    abstract suspend fun deleteAll()

    /**
     * Removes only the entries that point at this article uuid.
     */
    @Query("delete from navigationArticle where navigationArticle = :uuid")
    abstract suspend fun deleteNavigationArticle(uuid: String)

    /**
     * Replaces every row in one transaction; an empty list clears the table.
     */
    @Transaction
    open suspend fun updateAll(articles: List<NavigationArticle>) {
        deleteAll()
        insert(articles)
    }
}
