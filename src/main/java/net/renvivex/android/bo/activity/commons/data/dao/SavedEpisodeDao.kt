/*
 * Tracks saved episodes in saved_episode and exposes them as live Flows. These cover the joined
 * episode data, counts, raw rows and a saved flag. Single entries can be removed by uuid, or the
 * whole set replaced atomically.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SavedEpisode

@Dao
abstract class SavedEpisodeDao : BaseDao<SavedEpisode> {

    /**
     * The inner join drops saved uuids with no episode row. Unlike the article DAOs, no distinct
     * wrapper is offered, so every table write re-emits.
     */
    @Query("SELECT episode.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl, programId FROM episode INNER JOIN saved_episode ON saved_episode.uuid = episode.uuid")
    abstract fun getSavedEpisodes(): Flow<List<EpisodeAndMultimedia>>

    @Query("Select count(*) from saved_episode")
    abstract fun getSavedEpisodesCount(): Flow<Int>

    @Query("Select count(*) from saved_episode where uuid = :uuid")
    abstract fun getSavedEpisodeCountByUuid(uuid: String): Flow<Int>

    @Query("Select * from saved_episode")
    abstract fun getSavedEpisodesUuids(): Flow<List<SavedEpisode>>

    @Query("Select EXISTS(SELECT * FROM saved_episode WHERE uuid = :uuid)")
    abstract fun isSaved(uuid: String): Flow<Boolean>

    @Query("DELETE FROM saved_episode")
    abstract suspend fun deleteAll()

    /**
     * Deletes every row with this uuid. A uuid that is not saved changes nothing.
     */
    @Query("DELETE FROM saved_episode where uuid = :uuid")
    abstract suspend fun deleteByUuid(uuid: String)

    /**
     * Delete and insert share one transaction, and an empty list clears all saved episodes.
     */
    @Transaction
    open suspend fun updateAll(savedEpisodes: List<SavedEpisode>) {
        deleteAll()
        insert(savedEpisodes)
    }

}
