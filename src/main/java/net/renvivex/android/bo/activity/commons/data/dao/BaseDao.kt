/*
 * Insert, delete and update operations shared by the DAOs through Room. Every insert overwrites an
 * existing row that has the same key.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    /**
     * Returns the row id Room assigns to the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<T>): List<Long>

    @Delete
    suspend fun delete(item: T)

    @Update
    suspend fun update(item: T)
}
