/*
 * Saves and reads media progress records by passing each call straight to the injected
 * MediaProgressDao. Saving suspends, while both reads hand back the DAO's flows unchanged.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao
import net.renvivex.android.bo.activity.commons.data.model.MediaProgress

class MediaProgressRepository @Inject constructor(val mediaProgressDao: MediaProgressDao) :
    MediaProgressRepositoryInterface {

    override suspend fun saveMediaProgress(mediaProgress: MediaProgress) {
        mediaProgressDao.insert(mediaProgress)
    }

    /**
     * The element type is nullable, so the flow can emit null when no record matches this uuid and
     * uri pair.
     */
    override fun getMediaProgress(uuid: String, uri: String): Flow<MediaProgress?> {
        return mediaProgressDao.getMediaProgress(uuid, uri)
    }

    override fun getListOfMediaProgress(uuids: List<String>): Flow<List<MediaProgress>> {
        return mediaProgressDao.getListMediaProgress(uuids)
    }

}
