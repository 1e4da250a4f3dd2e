/*
 * Lists every section-component-to-episode link row as a Room flow and deletes all links of one
 * component.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentEpisodesCrossRef

@Dao
abstract class SectionComponentEpisodesCrossRefDao : BaseDao<SectionComponentEpisodesCrossRef> {

    @Transaction
    @Query("SELECT * FROM SectionComponentEpisodesCrossRef")
    abstract fun getSectionComponentsAndEpisodes(): Flow<List<SectionComponentEpisodesCrossRef>>

    /**
     * Removes only the link rows for this componentId; the component and episode rows themselves
     * stay.
     */
    @Query("DELETE FROM SectionComponentEpisodesCrossRef WHERE componentId = :componentId")
    abstract suspend fun delete(componentId: String)
}
