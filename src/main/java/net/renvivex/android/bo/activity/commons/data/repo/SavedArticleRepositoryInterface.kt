/*
 * Declares the saved-article operations: suspend writes that insert, delete or upsert by uuid, and
 * flows that report saved state, counts and the saved articles.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SavedArticle

interface SavedArticleRepositoryInterface {
    suspend fun insertSavedArticle(uuid: String): Long
    suspend fun deleteSavedArticle(uuid: String)
    fun getSavedArticleCount(uuid: String): Flow<Int>
    fun getSavedArticlesCount(): Flow<Int>
    fun getSavedArticles(): Flow<List<ArticleAndMultimedia>>
    fun getSavedArticlesUuids(): Flow<List<SavedArticle>>
    fun isSaved(uuid: String): Flow<Boolean>
    /**
     * Takes plain uuids; SavedArticleRepository wraps each one in a SavedArticle before making a
     * single updateAll call.
     */
    suspend fun updateSavedArticles(uuids: List<String>)
}
