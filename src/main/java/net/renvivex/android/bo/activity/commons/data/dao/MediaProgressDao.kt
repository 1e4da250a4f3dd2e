/*
 * Room DAO for stored media progress rows, keyed by uuid and uri and read as Flows.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import net.renvivex.android.bo.activity.commons.data.model.MediaProgress

@Dao
abstract class MediaProgressDao : BaseDao<MediaProgress> {


    @Query("SELECT * FROM MediaProgress WHERE uuid in (:uuids)")
    abstract fun getListMediaProgress(uuids: List<String>): Flow<List<MediaProgress>>

    /**
     * Emits null when no row matches both uuid and uri.
     */
    @Query("SELECT * FROM MediaProgress WHERE uuid in (:uuid) and uri in (:uri)")
    abstract fun getMediaProgress(uuid: String, uri: String): Flow<MediaProgress?>


}
