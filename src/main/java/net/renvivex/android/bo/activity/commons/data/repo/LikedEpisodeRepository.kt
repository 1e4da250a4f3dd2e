/*
 * Records, removes and counts liked episodes through the DAO. Insert and delete each build a
 * LikedEpisode from the given uuid and turn null into an empty string, so both calls with the same
 * value target the same entity. Insert passes on the Long that the DAO returns.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.LikedEpisodeDao
import net.renvivex.android.bo.activity.commons.data.model.LikedEpisode

class LikedEpisodeRepository @Inject constructor(
    private val likedEpisodeDao: LikedEpisodeDao
) : LikedEpisodeRepositoryInterface {
    override suspend fun insertLikedEpisode(data: String?): Long {
        val likeEpisodeData = LikedEpisode(
            uuid = data.orEmpty(),
        )
        return likedEpisodeDao.insert(likeEpisodeData)
    }

    override suspend fun deleteLikedEpisode(data: String?) {
        val likeEpisodeData = LikedEpisode(
            uuid = data.orEmpty(),
        )
        likedEpisodeDao.delete(likeEpisodeData)
    }

    override fun getLikedEpisodeCount(uuid: String): Flow<Int?> {
        return likedEpisodeDao.getLikedEpisodeCountByUuid(uuid)
    }

    /**
     * Counts all liked episodes, unlike the overload above, which counts a single uuid.
     */
    override fun getLikedEpisodeCount(): Flow<Int?> {
        return likedEpisodeDao.getLikedEpisodesCount()
    }
}
