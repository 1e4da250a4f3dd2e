/*
 * Suspending wrapper that passes a String key to ArticleDao.delete, making the same call as
 * ArticleRepositoryGetLatestWearArticles4.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao

internal class ArticleRepositoryGetLatestWearArticle4(
    private val dao: ArticleDao,
) : suspend (String) -> Unit {
    override suspend fun invoke(key: String) {
        dao.delete(key)
    }
}
