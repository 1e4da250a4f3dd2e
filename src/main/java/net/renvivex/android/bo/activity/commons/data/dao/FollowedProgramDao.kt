/*
 * Room access to the followed_program table, exposing its rows and counts as Flows and replacing
 * all rows atomically through updateAll.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.FollowedProgram

@Dao
abstract class FollowedProgramDao : BaseDao<FollowedProgram> {

    @Query("SELECT * FROM followed_program")
    abstract fun getFollowedPrograms(): Flow<List<FollowedProgram>>

    @Query("SELECT COUNT(*) FROM followed_program")
    abstract fun getFollowedProgramCount(): Flow<Int>

    /**
     * Emits 0 when the uuid is not followed and a positive count when it is, and re-emits as the
     * table changes.
     */
    @Query("SELECT COUNT(*) FROM followed_program WHERE uuid = :uuid")
    abstract fun getFollowedProgramCountByUUid(uuid: String): Flow<Int>

    @Query("DELETE FROM followed_program")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun updateAll(followedPrograms: List<FollowedProgram>) {
        deleteAll()
        insert(followedPrograms)
    }
}
