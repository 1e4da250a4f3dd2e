/*
 * Room access to the script table: a Flow of every row, a full delete, and a whole-table replace.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Script

@Dao
abstract class ScriptDao : BaseDao<Script> {
    @Query("SELECT * FROM script")
    abstract fun getScripts(): Flow<List<Script>>

    @Query("DELETE FROM script")
    abstract suspend fun deleteAll()

    /**
     * Deleting and inserting in one transaction makes the new list replace the old one as a single
     * commit.
     */
    @Transaction
    open suspend fun updateAll(scripts: List<Script>) {
        deleteAll()
        insert(scripts)
    }
}
