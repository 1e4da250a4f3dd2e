/*
 * Room DAO for liked episodes: Flow queries expose all rows and counts that Room re-emits on each
 * table change, and updateAll swaps the table contents atomically.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import net.renvivex.android.bo.activity.commons.data.model.LikedEpisode

@Dao
abstract class LikedEpisodeDao : BaseDao<LikedEpisode> {

    @Query("SELECT * FROM liked_episode")
    abstract fun getLikedEpisodesUuids(): Flow<List<LikedEpisode>>

    @Query("SELECT Count(*) FROM liked_episode")
    abstract fun getLikedEpisodesCount(): Flow<Int>

    /**
     * Emits 0 while no row has this uuid, so a positive count means at least one matching liked
     * episode.
     */
    @Query("SELECT Count(*) FROM liked_episode WHERE uuid = :uuid")
    abstract fun getLikedEpisodeCountByUuid(uuid: String): Flow<Int>


    @Query("DELETE FROM liked_episode")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun updateAll(likedEpisodes: List<LikedEpisode>) {
        deleteAll()
        insert(likedEpisodes)
    }
}
