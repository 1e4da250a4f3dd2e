/*
 * Room access to the main_section table: a Flow of all sections, a protected lookup of one section
 * by path, a full delete, and a transactional replace of the whole table.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.MainSection

@Dao
abstract class MainSectionDao : BaseDao<MainSection> {
    @Query("SELECT * FROM main_section")
    abstract fun getMainSections(): Flow<List<MainSection>>

    @Query("SELECT * FROM main_section WHERE path = :path LIMIT 1")
    protected abstract fun getMainSectionByPath(path: String): Flow<MainSection>

    @Query("DELETE FROM main_section")
    abstract suspend fun deleteAll()

    /**
     * Delete and insert share one transaction, so a failing insert rolls the delete back and the
     * old rows stay.
     */
    @Transaction
    open suspend fun updateAll(mainSections: List<MainSection>) {
        deleteAll()
        insert(mainSections)
    }
}
