/*
 * Declares how saved episodes are stored, deleted and observed by uuid, with suspending writes and
 * Flow-returning reads.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia

interface SavedEpisodeRepositoryInterface {

    suspend fun insertSavedEpisode(uuid: String): Long

    suspend fun deleteSavedEpisode(uuid: String)

    fun isSaved(uuid: String): Flow<Boolean>

    /**
     * Counts for one uuid, while the no-argument overload counts all saved episodes.
     */
    fun getSavedEpisodeCount(uuid: String): Flow<Int>

    fun getSavedEpisodeCount(): Flow<Int>

    fun getSavedEpisodes(): Flow<List<EpisodeAndMultimedia>>

}
