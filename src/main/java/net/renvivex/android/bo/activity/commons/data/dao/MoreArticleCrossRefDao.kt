/*
 * Room DAO for the cross-refs that link an article to its more articles. getMoreArticles joins
 * article with MoreArticleCrossRef, reads selected columns into ArticleAndMultimedia newest first,
 * and updateAll replaces the cross-refs atomically.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.MoreArticleCrossRef

@Dao
abstract class MoreArticleCrossRefDao : BaseDao<MoreArticleCrossRef> {


    @Transaction
    @Query("SELECT article.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl, viewCount, highlights, liveStream, caption, adUnit, youtubeId FROM article INNER JOIN MoreArticleCrossRef ON article.uuid = MoreArticleCrossRef.uuid where MoreArticleCrossRef.articleUuid = :uuid order by publishedDate DESC")
    abstract fun getMoreArticles(uuid: String): Flow<List<ArticleAndMultimedia>>

    fun getDistinctMoreArticles(uuid: String) = getMoreArticles(uuid).distinctUntilChanged()


    @Query("DELETE FROM MoreArticleCrossRef where uuid = :uuid")
    abstract suspend fun delete(uuid: String)

    @Query("DELETE FROM MoreArticleCrossRef")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun updateAll(moreArticleCrossRefs: List<MoreArticleCrossRef>) {
        // An empty list returns early, so the existing cross-refs are kept rather than wiped.
        if (moreArticleCrossRefs.isEmpty())
            return
        deleteAll()
        insert(moreArticleCrossRefs)
    }


}
