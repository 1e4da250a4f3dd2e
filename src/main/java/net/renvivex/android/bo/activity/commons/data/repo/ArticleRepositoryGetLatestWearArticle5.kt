/*
 * Suspending wrapper around ArticleDao.deleteAll that takes no input and behaves the same as
 * ArticleRepositoryGetLatestWearArticles5.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao

internal class ArticleRepositoryGetLatestWearArticle5(
    private val dao: ArticleDao,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.deleteAll()
    }
}
