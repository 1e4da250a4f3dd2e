/*
 * A suspending invoke with no parameters calls MoreArticleCrossRefDao.deleteAll, and the keyed
 * variant is ArticleRepositoryGetMoreArticlesBySectionStore4.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao

internal class ArticleRepositoryGetMoreArticlesBySectionStore5(
    private val dao: MoreArticleCrossRefDao,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.deleteAll()
    }
}
