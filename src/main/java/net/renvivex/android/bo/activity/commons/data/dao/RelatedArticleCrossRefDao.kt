/*
 * Stores which articles are related to which, and reads them back as live lists of full articles.
 * Reads join article rows to cross-ref rows on the related uuid and filter by the owning
 * articleUuid. Writes either drop one uuid's rows or replace the whole table in a single
 * transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.RelatedArticleCrossRef

@Dao
abstract class RelatedArticleCrossRefDao : BaseDao<RelatedArticleCrossRef> {

    /**
     * Rows come newest first by publishedDate. Room re-runs this query and emits again whenever
     * either joined table changes.
     */
    @Transaction
    @Query("SELECT article.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl, viewCount, highlights, liveStream, caption, adUnit, youtubeId FROM article INNER JOIN relatedarticlecrossref ON article.uuid = relatedarticlecrossref.uuid where relatedarticlecrossref.articleUuid = :uuid order by publishedDate DESC")
    abstract fun getRelatedArticles(uuid: String): Flow<List<ArticleAndMultimedia>>

    /**
     * Suppresses emissions that equal the previous list, since Room emits on any write to the
     * observed tables even when this article's rows did not change.
     */
    fun getDistinctRelatedArticles(uuid: String): Flow<List<ArticleAndMultimedia>> {
        return getRelatedArticles(uuid).distinctUntilChanged()
    }

    @Query("DELETE FROM RelatedArticleCrossRef")
    abstract suspend fun deleteAll()

    @Transaction
    @Query("DELETE FROM RelatedArticleCrossRef where uuid = :uuid")
    abstract suspend fun delete(uuid : String)

    /**
     * Clearing and refilling happen in one transaction, so a failed insert rolls back the delete.
     */
    @Transaction
    open suspend fun updateAll(relatedArticleCrossRefs: List<RelatedArticleCrossRef>) {
        // An empty list leaves the stored relations untouched
        if (relatedArticleCrossRefs.isEmpty()) return
        deleteAll()
        insert(relatedArticleCrossRefs)
    }


}
