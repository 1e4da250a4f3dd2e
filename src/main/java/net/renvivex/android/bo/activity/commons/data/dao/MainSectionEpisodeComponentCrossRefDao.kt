/*
 * Room DAO for main section episode component cross-refs, where inserts come from BaseDao and
 * deleteAll empties the table.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query

import net.renvivex.android.bo.activity.commons.data.model.MainSectionEpisodeComponentCrossRef

@Dao
abstract class MainSectionEpisodeComponentCrossRefDao : BaseDao<MainSectionEpisodeComponentCrossRef> {

    @Query("DELETE FROM MainSectionEpisodeComponentCrossRef")
    abstract suspend fun deleteAll()

}
