/*
 * Room access to the audio table: a Flow of all rows, a protected single-row lookup by uuid, a
 * full delete, and a whole-table replace.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Audio

@Dao
abstract class AudioDao : BaseDao<Audio> {
    @Query("SELECT * FROM audio")
    abstract fun getAllAudio(): Flow<List<Audio>>

    @Query("SELECT * FROM audio WHERE uuid = :uuid LIMIT 1")
    protected abstract fun getAudioById(uuid: String): Flow<Audio>

    @Query("DELETE FROM audio")
    abstract suspend fun deleteAll()

    /**
     * The delete and insert run in one transaction, so they commit together. An empty list leaves
     * the table empty.
     */
    @Transaction
    open suspend fun updateAll(audio: List<Audio>) {
        deleteAll()
        insert(audio)
    }
}
