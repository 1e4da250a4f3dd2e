package net.renvivex.android.bo.activity.commons.data.repo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SavedContent
import net.renvivex.android.bo.activity.commons.utils.DataType

/**
 * Saved items of several kinds share one table, each tagged with DataType.type. Deleting by uuid
 * ignores the type. The no-argument count covers every type, while the uuid overload yields 0 or
 * 1. getSavedPodcast may return null instead of a flow, so callers must check it first.
 */
class SavedContentRepository @Inject constructor(
    val savedContentDao: SavedContentDao,
) : SavedContentRepositoryInterface {

    /**
     * Insert a saved item
     *
     * @param uuid the uuid of the article, [uuid] value cannot be empty, it's the primary key for the saved article
     */
    override suspend fun insertSavedContent(uuid: String, contentType: DataType) =
        savedContentDao.insert(SavedContent(uuid = uuid, contentType = contentType.type))

    /**
     * Delete a saved article
     *
     * @param uuid the uuid of the article, [uuid] value cannot be empty, it's the primary key for the saved article
     */
    override suspend fun deleteSavedContent(uuid: String) = savedContentDao.deleteByUuid(uuid = uuid)

    /**
     * Returns if the article is already saved or not
     *
     * @param uuid the uuid of the saved article. [uuid] value cannot be empty, it's the primary key for the saved article
     *
     * @return [Flow] emits if the article is saved or not
     */
    override fun isSaved(uuid: String): Flow<Boolean> = savedContentDao.isSaved(uuid = uuid)

    /**
     * Get the count of all saved content
     *
     * @return [Flow] that emits the count of all the saved articles
     */
    override fun getSavedContentCount(): Flow<Int> = savedContentDao.getSavedCount()

    /**
     * Returns if the article is saved or not for the user
     *
     * @param uuid the uuid of the saved article, [uuid] value cannot be empty, it's the primary key for the saved article
     *
     * @return [Flow] emits a count of 1 if saved or count 0 if not saved
     */
    override fun getSavedContentCount(uuid: String): Flow<Int> = savedContentDao.getSavedCountByUuid(uuid = uuid)

    /**
     * Get the saved episodes from the database
     *
     * @return [Flow]
     */
    override fun getSavedEpisodes(): Flow<List<EpisodeAndMultimedia>> = savedContentDao.getSavedEpisodes()

    /**
     * Get the saved articles from the database
     *
     * @return [Flow]
     */
    override fun getSavedArticles(): Flow<List<ArticleAndMultimedia>> = savedContentDao.getSavedArticles()

    /**
     * Get the saved podcasts from the database
     *
     * @return [Flow]
     */
    override fun getSavedPodcast(): Flow<List<EpisodeAndMultimedia>>  = savedContentDao.getSavedPodcasts()


    /**
     * Get a list of uuid to check if each news item is saved or not
     *
     * @return [Flow]
     */
    override fun getSavedArticlesUuids(): Flow<List<String>> = savedContentDao.getSavedArticlesUuids()
}
