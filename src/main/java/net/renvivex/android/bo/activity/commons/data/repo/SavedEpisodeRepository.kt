/*
 * Implements the saved-episode contract by passing each call straight to the injected
 * SavedEpisodeDao. It keeps no state of its own, so whatever the DAO emits or returns reaches
 * callers unchanged.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.SavedEpisodeDao
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SavedEpisode

class SavedEpisodeRepository @Inject constructor(
    private val savedEpisodeDao: SavedEpisodeDao
) : SavedEpisodeRepositoryInterface {

    /**
     * Wraps the uuid in a new SavedEpisode row and passes the DAO's Long insert result back as is.
     */
    override suspend fun insertSavedEpisode(uuid: String): Long {
        return savedEpisodeDao.insert(SavedEpisode(uuid))
    }

    override suspend fun deleteSavedEpisode(uuid: String) {
        savedEpisodeDao.deleteByUuid(uuid)
    }

    override fun isSaved(uuid: String): Flow<Boolean> = savedEpisodeDao.isSaved(uuid)

    /**
     * Gives a count for a single uuid by way of the DAO's by-uuid query. The no-argument overload
     * below gives the DAO's total count instead.
     */
    override fun getSavedEpisodeCount(uuid: String): Flow<Int> = savedEpisodeDao.getSavedEpisodeCountByUuid(uuid)

    override fun getSavedEpisodeCount(): Flow<Int> = savedEpisodeDao.getSavedEpisodesCount()

    override fun getSavedEpisodes(): Flow<List<EpisodeAndMultimedia>> = savedEpisodeDao.getSavedEpisodes()
}
