/*
 * Room access to EpisodeComponent rows, with the same shape as the article component access plus a
 * lookup of all components by episode uuid. Reads are Flows re-emitted on any table change; the
 * wrappers drop nulls and repeated equal results, and updateAll replaces the table in one
 * transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import net.renvivex.android.bo.activity.commons.data.model.EpisodeComponent

@Dao
abstract class EpisodeComponentDao : BaseDao<EpisodeComponent> {

    @Transaction
    @Query("SELECT * FROM EpisodeComponent")
    abstract fun getComponents(): Flow<List<EpisodeComponent>>

    @Transaction
    @Query("SELECT * FROM EpisodeComponent WHERE id = :id LIMIT 1")
    protected abstract fun getComponentById(id: String): Flow<EpisodeComponent?>

    /**
     * Matches on the uuid column; the bulk delete below matches on episodeId instead.
     */
    @Query("SELECT * FROM EpisodeComponent WHERE uuid = :uuid")
    abstract fun getComponentsByEpisodeId(uuid: String): Flow<List<EpisodeComponent>>

    @Query("DELETE FROM EpisodeComponent")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM EpisodeComponent WHERE episodeId = :episodeId")
    abstract suspend fun deleteAllArticleComponentsByArticleId(episodeId: Long)

    @Query("DELETE FROM EpisodeComponent WHERE id = :id")
    abstract suspend fun delete(id: Long)

    /**
     * A missing row emits null, which is filtered out, so collectors wait until the row exists.
     */
    fun getDistinctComponentById(id: String): Flow<EpisodeComponent> {
        return getComponentById(id).filterNotNull().distinctUntilChanged()
    }

    /**
     * An episode with no components yields an empty list rather than silence; only repeated equal
     * lists are dropped.
     */
    fun getDistinctComponentsByEpisodeId(uuid: String): Flow<List<EpisodeComponent>> {
        return getComponentsByEpisodeId(uuid).distinctUntilChanged()
    }

    @Transaction
    open suspend fun insert(uuid: String, component: EpisodeComponent) {
        insert(component)
    }

    @Transaction
    open suspend fun updateAll(components: List<EpisodeComponent>) {
        deleteAll()
        insert(components)
    }
}
