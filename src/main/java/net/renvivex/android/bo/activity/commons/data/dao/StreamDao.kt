/*
 * Caches Stream rows and serves them as Room flows: all streams, one stream by channel, or streams
 * whose channel contains "audio". Writes go through the base insert, single-channel deletes, or
 * updateAll, which swaps the whole table in one transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.Stream

@Dao
abstract class StreamDao : BaseDao<Stream> {

    @Transaction
    @Query("SELECT * FROM `Stream`")
    abstract fun getStreams(): Flow<List<Stream>>

    fun getDistinctStreamsBySite(site: String): Flow<List<Stream>> {
        return getStreams().distinctUntilChanged()
    }

    /**
     * Emits null while no row has this channel, and a new value whenever the Stream table changes.
     */
    @Query("SELECT * FROM `Stream` WHERE `channel`= :channel")
    abstract fun getStreamByChannel(channel: String): Flow<Stream?>

    /**
     * SQLite LIKE ignores ASCII case, so channels such as "Audio1" or "live_AUDIO" match as well
     * as "audio".
     */
    @Query("SELECT * FROM `Stream` WHERE `channel` LIKE '%audio%'")
    abstract fun getAudioStreams(): Flow<List<Stream>>

    fun getDistinctAudioStreams(site: String): Flow<List<Stream>> {
        return getAudioStreams().distinctUntilChanged()
    }

    @Transaction
    open suspend fun insert(site: String, streams: List<Stream>) {
        insert(streams)
    }

    @Query("DELETE FROM `Stream` WHERE `channel`= :channel")
    abstract suspend fun deleteStream(channel: String)

    @Query("DELETE FROM `Stream`")
    abstract suspend fun deleteAll()

    suspend fun delete(channel: String) {
        deleteStream(channel)
    }

    @Transaction
    open suspend fun updateAll(site: String, streams: List<Stream>) {
        // An empty list returns before deleteAll, so it never clears the streams already stored.
        if (streams.isEmpty()) return
        deleteAll()
        insert(streams)
    }
}
