/*
 * Forwards a String key to ArticleDao.delete inside a suspending invoke, matching
 * ArticleRepositoryGetLatestWearArticle4 call for call.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao

internal class ArticleRepositoryGetLatestWearArticles4(
    private val dao: ArticleDao,
) : suspend (String) -> Unit {
    override suspend fun invoke(key: String) {
        dao.delete(key)
    }
}
