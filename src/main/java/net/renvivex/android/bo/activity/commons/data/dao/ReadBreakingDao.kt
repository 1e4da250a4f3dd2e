/*
 * Keeps the uuids of breaking news marked as read, emitted as a live Flow of strings, and replaces
 * the whole set at once.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.ReadBreaking

@Dao
abstract class ReadBreakingDao : BaseDao<ReadBreaking>  {

    @Query("SELECT uuid FROM ReadBreaking")
    abstract fun getAllReadedBreakingNews(): Flow<List<String>>

    @Query("DELETE FROM ReadBreaking")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun updateAll(breaks: List<ReadBreaking>) {
        deleteAll()
        insert(breaks)
    }

}
