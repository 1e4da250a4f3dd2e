/*
 * Reads and replaces the Source table as Room flows; the single-source read is offered only
 * through a wrapper that skips repeated equal results, and updateAll swaps the whole table for a
 * new list.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.Source
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage

@Dao
abstract class SourceDao : BaseDao<Source> {

    @Transaction
    @Query("SELECT * FROM Source")
    abstract fun getSources(): Flow<List<Source>>

    @Transaction
    @Query("SELECT * FROM Source WHERE sourceId = :sourceId")
    protected abstract fun getSourceById(sourceId: String): Flow<SourceAndImage>

    fun getDistinctSourceById(sourceId: String): Flow<SourceAndImage> {
        return getSourceById(sourceId).distinctUntilChanged()
    }

    @Query("DELETE FROM Source")
    abstract suspend fun deleteAll()

    /**
     * Room overrides this open method to run deleteAll and insert in one transaction, so observers
     * never see the table empty between them; an empty list leaves the table empty.
     */
    @Transaction
    open suspend fun updateAll(sources: List<Source>) {
        deleteAll()
        insert(sources)
    }
}
