/*
 * Room access object for the themes table that streams rows as Flows and replaces every row in one
 * transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.Theme

@Dao
abstract class ThemeDao : BaseDao<Theme> {
    @Query("SELECT * FROM themes ORDER BY id")
    abstract fun getThemes(): Flow<List<Theme>>

    @Query("SELECT * FROM themes WHERE id = :id")
    protected abstract fun getThemeById(id: String): Flow<Theme>

    /**
     * Room re-emits whenever the table changes, and this drops any emission equal to the previous
     * one.
     */
    fun getDistinctThemeById(id: String) = getThemeById(id).distinctUntilChanged()

    @Query("DELETE FROM themes")
    abstract suspend fun deleteAll()

    /**
     * The delete and insert share one transaction, so a failure rolls back both and readers never
     * see the table empty.
     */
    @Transaction
    open suspend fun updateAll(themes: List<Theme>) {
        deleteAll()
        insert(themes)
    }
}
