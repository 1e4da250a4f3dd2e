/*
 * Defines how saved content is inserted, deleted and observed by uuid. The write calls suspend,
 * and the read calls return Flows that callers collect.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.DataType

interface SavedContentRepositoryInterface {

    /**
     * Takes a DataType that tags the kind of content being saved, and returns a Long from the
     * insert.
     */
    suspend fun insertSavedContent(uuid: String, contentType: DataType): Long

    suspend fun deleteSavedContent(uuid: String)

    fun isSaved(uuid: String): Flow<Boolean>

    /**
     * This overload counts entries for one uuid. The no-argument overload below counts across all
     * saved content.
     */
    fun getSavedContentCount(uuid: String): Flow<Int>

    fun getSavedContentCount(): Flow<Int>

    fun getSavedArticles(): Flow<List<ArticleAndMultimedia>>

    fun getSavedArticlesUuids(): Flow<List<String>>

    fun getSavedEpisodes(): Flow<List<EpisodeAndMultimedia>>

    fun getSavedPodcast(): Flow<List<EpisodeAndMultimedia>>
}
