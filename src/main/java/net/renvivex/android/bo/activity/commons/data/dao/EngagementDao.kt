/*
 * Room access to per-item engagement counters keyed by uuid: read all rows or one row as Flows,
 * overwrite one row's counters, or replace the table in one transaction through updateAll.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.Engagement

@Dao
abstract class EngagementDao : BaseDao<Engagement> {

    @Transaction
    @Query("SELECT * FROM engagement")
    abstract fun getAllTracking(): Flow<List<Engagement>>

    @Query("SELECT * FROM engagement where uuid = :uuid limit 1")
    protected abstract fun getTrackingById(uuid: String): Flow<Engagement>

    @Query("DELETE FROM engagement")
    abstract suspend fun deleteAll()

    /**
     * view and like are backtick-quoted because both are SQL keywords; when no row has the uuid,
     * the update changes nothing.
     */
    @Query("UPDATE engagement set `view`=:viewCount,`like`=:likeCount,share=:shareCount where uuid = :uuid")
    abstract fun updateTracking(viewCount: Int, likeCount: Int, shareCount: Int, uuid: String)

    /**
     * Room re-runs the query on any write to the table, so the same row can be emitted again;
     * distinctUntilChanged drops those equal repeats.
     */
    fun getDistinctTrackingBy(id: String): Flow<Engagement> {
        return getTrackingById(id).distinctUntilChanged()
    }

    @Transaction
    open suspend fun updateAll(tracks: List<Engagement>) {
        deleteAll()
        insert(tracks)
    }

}
