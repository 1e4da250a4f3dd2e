/*
 * Links an owner uuid to related programs and reads them back as a live list of ProgramAndImages.
 * Reads go through a join; writes remove one owner's links or replace all links atomically. An
 * empty replacement list is ignored.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.RelatedProgramCrossRef

@Dao
abstract class RelatedProgramCrossRefDao : BaseDao<RelatedProgramCrossRef> {

    @Transaction
    @Query("SELECT program.* FROM program INNER JOIN RelatedProgramCrossRef ON program.uuid = RelatedProgramCrossRef.programUuid where RelatedProgramCrossRef.uuid = :uuid")
    abstract fun getRelatedPrograms(uuid: String): Flow<List<ProgramAndImages>>

    fun getDistinctRelatedPrograms(uuid: String): Flow<List<ProgramAndImages>> {
        return getRelatedPrograms(uuid).distinctUntilChanged()
    }

    @Query("DELETE FROM RelatedProgramCrossRef")
    abstract suspend fun deleteAll()

    /**
     * Removes only the links owned by this uuid, leaving other owners' programs in place.
     */
    @Transaction
    @Query("DELETE FROM RelatedProgramCrossRef where uuid = :uuid")
    abstract suspend fun delete(uuid : String)

    @Transaction
    open suspend fun updateAll(relatedProgramCrossRef: List<RelatedProgramCrossRef>) {
        // An empty list leaves the stored relations untouched
        if (relatedProgramCrossRef.isEmpty()) return
        deleteAll()
        insert(relatedProgramCrossRef)
    }


}
