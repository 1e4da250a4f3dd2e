/*
 * Tracks saved articles in saved_article and exposes them as Flows. These cover the joined article
 * data, total and per-uuid counts, raw rows and an existence flag. Every read is re-emitted by
 * Room when saved_article changes. updateAll replaces the whole saved set atomically.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SavedArticle

@Dao
abstract class SavedArticleDao : BaseDao<SavedArticle>  {

    /**
     * Takes every saved row whose uuid has a matching article row. Saved uuids with no article row
     * are dropped by the inner join.
     */
    @Query("SELECT article.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl, viewCount, highlights, liveStream, caption, adUnit, youtubeId FROM article INNER JOIN saved_article ON saved_article.uuid = article.uuid")
    abstract fun getSavedArticles(): Flow<List<ArticleAndMultimedia>>

    fun getDistinctSavedArticles(): Flow<List<ArticleAndMultimedia>> {
        return getSavedArticles().distinctUntilChanged()
    }

    @Query("Select count(*) from saved_article")
    abstract fun getSavedArticlesCount(): Flow<Int>

    /**
     * The count is 0 when the uuid is not saved. Otherwise it is the number of rows holding that
     * uuid.
     */
    @Query("Select count(*) from saved_article where uuid = :uuid")
    abstract fun getSavedArticleCountByUuid(uuid: String): Flow<Int>

    @Query("Select * from saved_article")
    abstract fun getSavedArticlesUuids(): Flow<List<SavedArticle>>

    /**
     * EXISTS yields true or false directly, stopping at the first match.
     */
    @Query("Select EXISTS(SELECT * FROM saved_article WHERE uuid = :uuid)")
    abstract fun isSaved(uuid: String): Flow<Boolean>

    @Query("DELETE FROM saved_article")
    abstract suspend fun deleteAll()

    /**
     * Unlike the cross-ref DAOs, an empty list is not skipped, so updateAll(emptyList()) clears
     * every saved article.
     */
    @Transaction
    open suspend fun updateAll(savedArticles: List<SavedArticle>) {
        deleteAll()
        insert(savedArticles)
    }

}
