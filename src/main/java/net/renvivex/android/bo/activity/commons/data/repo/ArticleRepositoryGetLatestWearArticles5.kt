/*
 * Calls ArticleDao.deleteAll from a suspending invoke with no arguments, the same call that
 * ArticleRepositoryGetLatestWearArticle5 makes.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao

internal class ArticleRepositoryGetLatestWearArticles5(
    private val dao: ArticleDao,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.deleteAll()
    }
}
