/*
 * Stores links between section components and programs through the base DAO and deletes every link
 * of one component in a single statement.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentProgramCrossRef

@Dao
abstract class SectionComponentProgramCrossRefDao : BaseDao<SectionComponentProgramCrossRef> {

    @Query("DELETE FROM SectionComponentProgramCrossRef WHERE componentId = :componentId")
    abstract suspend fun delete(componentId: String)
}
