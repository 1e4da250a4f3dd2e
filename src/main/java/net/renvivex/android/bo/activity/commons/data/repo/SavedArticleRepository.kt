package net.renvivex.android.bo.activity.commons.data.repo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.SavedArticleDao
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SavedArticle

/**
 * Each SavedArticle is built from the uuid alone, so the uuid is the only value this repository
 * ever writes.
 */
class SavedArticleRepository @Inject constructor(
    private val savedArticleDao: SavedArticleDao,
) : SavedArticleRepositoryInterface {

    /**
     * Insert a saved article
     *
     * @param uuid the uuid of the article, [uuid] value cannot be empty, it's the primary key for the saved article
     */
    override suspend fun insertSavedArticle(uuid: String): Long {
        // The Long returned by the DAO insert is passed to the caller unchanged.
        return savedArticleDao.insert(SavedArticle(uuid = uuid))
    }

    /**
     * Delete a saved article
     *
     * @param uuid the uuid of the article, [uuid] value cannot be empty, it's the primary key for the saved article
     */
    override suspend fun deleteSavedArticle(uuid: String) {
        // A fresh entity holding only the uuid is enough to identify the row, since the uuid is
        // its primary key.
        savedArticleDao.delete(SavedArticle(uuid))
    }

    /**
     * Returns if the article is saved or not for the user
     *
     * @param uuid the uuid of the saved article, [uuid] value cannot be empty, it's the primary key for the saved article
     *
     * @return [Flow] emits a count of 1 if saved or count 0 if not saved
     */
    override fun getSavedArticleCount(uuid: String): Flow<Int> {
        // The same question as isSaved, answered as a 0 or 1 count instead of a Boolean.
        return savedArticleDao.getSavedArticleCountByUuid(uuid)
    }

    /**
     * Get the count of all saved articles
     *
     * @return [Flow] that emits the count of all the saved articles
     */
    override fun getSavedArticlesCount(): Flow<Int> {
        return savedArticleDao.getSavedArticlesCount()
    }

    /**
     * Get the distinct saved articles from the database
     *
     * @return [Flow]
     */
    override fun getSavedArticles(): Flow<List<ArticleAndMultimedia>> {
        return savedArticleDao.getDistinctSavedArticles()
    }

    override fun getSavedArticlesUuids(): Flow<List<SavedArticle>> {
        return savedArticleDao.getSavedArticlesUuids()
    }

    /**
     * Returns if the article is already saved or not
     *
     * @param uuid the uuid of the saved article. [uuid] value cannot be empty, it's the primary key for the saved article
     *
     * @return [Flow] emits if the article is saved or not
     */
    override fun isSaved(uuid: String): Flow<Boolean> {
        return savedArticleDao.isSaved(uuid)
    }

    /**
     * Upserts the list of saved articles. Used during synchronization
     *
     * @param uuids the list of uuids that is required to be saved, cannot be empty as it
     *              is the primary key for the database
     */
    override suspend fun updateSavedArticles(uuids: List<String>) {
        // The order and any duplicates in uuids are kept. An empty list still reaches updateAll
        // with an empty list.
        val savedArticles = uuids.map { uuid ->
            SavedArticle(uuid = uuid)
        }
        // All rows go to the DAO in a single call.
        savedArticleDao.updateAll(savedArticles)
    }
}
