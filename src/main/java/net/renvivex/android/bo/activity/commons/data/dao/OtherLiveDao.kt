/*
 * Room DAO for other live streams, read as one Flow of all rows. updateAll ignores an empty list,
 * and otherwise deletes every row and inserts the new ones in one transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

import net.renvivex.android.bo.activity.commons.data.model.OtherLive

@Dao
abstract class OtherLiveDao : BaseDao<OtherLive> {

    @Query("select * from OtherLive")
    abstract fun getOtherLives(): Flow<List<OtherLive>>

    fun getDistinctOtherLivesBySite(site: String): Flow<List<OtherLive>> =
        getOtherLives().distinctUntilChanged()


    @Query("delete from OtherLive")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun delete(site: String) {
    }

    @Transaction
    open suspend fun updateAll(site: String, streams: List<OtherLive>) {
        if (streams.isEmpty())
            return
        deleteAll()
        insert(streams)
    }


    /**
     * Delegates to the list insert from BaseDao without removing existing rows.
     */
    @Transaction
    open suspend fun insert(site: String, streams: List<OtherLive>) {
        insert(streams)
    }
}
