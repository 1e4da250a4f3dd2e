/*
 * Room access to the Breaking table: observe all rows or the unread count, and replace the whole
 * table atomically through updateAll.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Breaking

@Dao
abstract class BreakingDao : BaseDao<Breaking> {

    @Transaction
    @Query("SELECT * FROM Breaking")
    abstract fun getBreaking(): Flow<List<Breaking>>

    /**
     * Emits the number of rows with isNew = 1 and emits again on each table change, for example 3
     * for three unread rows, then 2 once one of them is updated.
     */
    @Query("SELECT COUNT(*) FROM Breaking WHERE isNew = 1")
    abstract fun getUnReadBreakingNewsCount(): Flow<Int>

    @Query("DELETE FROM Breaking")
    abstract suspend fun deleteAll()


    fun getBreakingBySite(site: String): Flow<List<Breaking>> {
        return getBreaking()
    }

    @Transaction
    open suspend fun insert(site: String, breaks: List<Breaking>) {
        insert(breaks)
    }

    @Transaction
    open suspend fun delete(site: String) {
    }

    @Transaction
    open suspend fun updateAll(site: String, breaks: List<Breaking>) {
        deleteAll()
        insert(breaks)
    }
}
