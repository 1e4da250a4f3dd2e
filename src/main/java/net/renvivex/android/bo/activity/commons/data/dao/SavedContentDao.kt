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
     * One table holds every kind of saved item, and content_type picks which joined table applies.
     * A type outside these lists is counted but never listed.
     */
    @Query("SELECT * FROM  article_multimedia_table inner join saved_content on  article_multimedia_table.uuid = saved_content.uuid where content_type in  ('article', 'video', 'press')")
    abstract fun getSavedArticles(): Flow<List<ArticleAndMultimedia>>

    @Query("SELECT * FROM  episode_and_multimedia_table inner join saved_content on  episode_and_multimedia_table.uuid = saved_content.uuid where content_type  = 'podcast_episode'")
    abstract fun getSavedPodcasts(): Flow<List<EpisodeAndMultimedia>>

    /**
     * Rows of type 'podcast_episode' and 'episode' join the same episode table and are told apart
     * only by content_type.
     */
    @Query("SELECT * FROM  episode_and_multimedia_table inner join saved_content on  episode_and_multimedia_table.uuid = saved_content.uuid where content_type  = 'episode'")
    abstract fun getSavedEpisodes(): Flow<List<EpisodeAndMultimedia>>

    fun getDistinctSavedArticles(): Flow<List<ArticleAndMultimedia>> {
        return getSavedArticles().distinctUntilChanged()
    }

    @Query("Select count(*) from saved_content")
    abstract fun getSavedCount(): Flow<Int>

    @Query("Select count(*) from saved_content where uuid = :uuid")
    abstract fun getSavedCountByUuid(uuid: String): Flow<Int>

    @Query("Select * from saved_content")
    abstract fun getSavedArticlesUuids(): Flow<List<String>>

    @Query("Select EXISTS(SELECT * FROM saved_content WHERE uuid = :uuid)")
    abstract fun isSaved(uuid: String): Flow<Boolean>

    @Query("DELETE FROM saved_content")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM saved_content where uuid = :uuid")
    abstract suspend fun deleteByUuid(uuid: String)

    @Transaction
    open suspend fun updateAll(savedArticles: List<SavedContent>) {
        // Unlike the cross-ref DAOs, an empty list is not skipped here, so it clears all saved
        // content.
        deleteAll()
        insert(savedArticles)
    }

}
