/*
 * Declares the media progress contract: one suspending save, plus lookups by a uuid and uri pair
 * or by a list of uuids.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.MediaProgress

interface MediaProgressRepositoryInterface {
    suspend fun saveMediaProgress(mediaProgress: MediaProgress)
    fun getMediaProgress(uuid: String, uri: String): Flow<MediaProgress?>
    fun getListOfMediaProgress(uuids: List<String>): Flow<List<MediaProgress>>
}
