/*
 * Room access object for the dimensions table that streams rows as Flows and replaces every row in
 * one transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.Dimension

@Dao
abstract class DimensionDao : BaseDao<Dimension> {
    @Query("SELECT * FROM dimensions ORDER BY id")
    abstract fun getDimensions(): Flow<List<Dimension>>

    @Query("SELECT * FROM dimensions WHERE id = :id")
    protected abstract fun getDimensionById(id: String): Flow<Dimension>

    /**
     * Room re-emits whenever the table changes, and this drops any emission equal to the previous
     * one.
     */
    fun getDistinctDimensionsById(id: String) = getDimensionById(id).distinctUntilChanged()

    @Query("DELETE FROM dimensions")
    abstract suspend fun deleteAll()

    /**
     * The delete and insert share one transaction, so a failure rolls back both and readers never
     * see the table half replaced.
     */
    @Transaction
    open suspend fun updateAll(dimensions: List<Dimension>) {
        deleteAll()
        insert(dimensions)
    }
}
