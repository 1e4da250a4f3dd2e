/*
 * Stores saved items of several kinds in one savedcontent table, tagged by contentType. Reads join
 * that table to article or episode rows depending on the tag. The article-backed kinds article,
 * video and press share one query. podcast_episode and episode each get their own episode query.
 * Counts, uuid lists, the existence check and deletes ignore contentType, so they span every kind.
 * Writes remove one uuid or replace the whole table in one transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SavedContent

@Dao
abstract class SavedContentDao : BaseDao<SavedContent> {

    /**
     * A row tagged article, video or press appears only if its uuid also exists in article.
     */
    @Query("SELECT article.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl, viewCount, highlights, liveStream, caption, adUnit, youtubeId FROM article INNER JOIN savedcontent ON savedcontent.uuid = article.uuid where savedcontent.contentType in  ('article', 'video', 'press')")
    abstract fun getSavedArticles(): Flow<List<ArticleAndMultimedia>>

    /**
     * Both this query and getSavedEpisodes read episode rows. Only the contentType value,
     * podcast_episode here and episode below, decides which list an item lands in.
     */
    @Query("SELECT episode.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl,programId FROM episode INNER JOIN savedcontent ON savedcontent.uuid = episode.uuid where savedcontent.contentType = 'podcast_episode'")
    abstract fun getSavedPodcasts(): Flow<List<EpisodeAndMultimedia>>

    @Query("SELECT episode.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl, programId FROM episode INNER JOIN savedcontent ON savedcontent.uuid = episode.uuid where savedcontent.contentType = 'episode'")
    abstract fun getSavedEpisodes(): Flow<List<EpisodeAndMultimedia>>

    fun getDistinctSavedArticles(): Flow<List<ArticleAndMultimedia>> {
        return getSavedArticles().distinctUntilChanged()
    }

    @Query("Select count(*) from savedcontent")
    abstract fun getSavedCount(): Flow<Int>

    @Query("Select count(*) from savedcontent where uuid = :uuid")
    abstract fun getSavedCountByUuid(uuid: String): Flow<Int>

    /**
     * Returns uuids of every content type, not only articles.
     */
    @Query("SELECT uuid FROM savedcontent")
    abstract fun getSavedArticlesUuids(): Flow<List<String>>

    @Query("Select EXISTS(SELECT * FROM savedcontent WHERE uuid = :uuid)")
    abstract fun isSaved(uuid: String): Flow<Boolean>

    @Query("DELETE FROM savedcontent")
    abstract suspend fun deleteAll()

    /**
     * Removes the uuid whatever its contentType.
     */
    @Query("DELETE FROM savedcontent where uuid = :uuid")
    abstract suspend fun deleteByUuid(uuid: String)

    /**
     * An empty list is not skipped, so passing one clears all saved content.
     */
    @Transaction
    open suspend fun updateAll(savedArticles: List<SavedContent>) {
        deleteAll()
        insert(savedArticles)
    }

}
