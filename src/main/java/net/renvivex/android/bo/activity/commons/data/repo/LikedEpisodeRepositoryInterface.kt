/*
 * Contract for liked episodes: a suspend insert and delete by a nullable uuid, plus observed
 * counts per uuid and overall.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow

interface LikedEpisodeRepositoryInterface {
    suspend fun insertLikedEpisode(data: String?): Long
    suspend  fun deleteLikedEpisode(data: String?)
    fun getLikedEpisodeCount(uuid: String): Flow<Int?>
    fun getLikedEpisodeCount(): Flow<Int?>
}
