/*
 * Room access to the cross-reference table that marks which articles belong to the before-go list,
 * plus a joined read of those articles. Replacing the list goes through updateAll, which swaps the
 * whole set of references in one transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.BeforeGoArticleCrossRef

@Dao
abstract class BeforeGoArticleCrossRefDao : BaseDao<BeforeGoArticleCrossRef> {

    /**
     * The inner join returns only articles that have a cross-ref row, mapped to
     * ArticleAndMultimedia and ordered newest publishedDate first.
     */
    @Transaction
    @Query("SELECT article.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl, viewCount, highlights, liveStream, caption, adUnit, youtubeId FROM article INNER JOIN beforegoarticlecrossref ON article.uuid = beforegoarticlecrossref.uuid order by publishedDate DESC")
    abstract fun getBeforeGoArticles(): Flow<List<ArticleAndMultimedia>>

    fun getDistinctBeforeGoArticles(uuid: String): Flow<List<ArticleAndMultimedia>> {
        return getBeforeGoArticles().distinctUntilChanged()
    }

    @Query("DELETE FROM beforegoarticlecrossref")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM beforegoarticlecrossref where uuid = :uuid")
    abstract suspend fun delete(uuid: String)

    @Transaction
    open suspend fun updateAll(beforeGoArticleCrossRefs: List<BeforeGoArticleCrossRef>) {
        // An empty list leaves the current references in place instead of clearing the list;
        // otherwise the delete and insert commit together.
        if (!beforeGoArticleCrossRefs.isNullOrEmpty()) {
            deleteAll()
            insert(beforeGoArticleCrossRefs)
        }
    }
}
