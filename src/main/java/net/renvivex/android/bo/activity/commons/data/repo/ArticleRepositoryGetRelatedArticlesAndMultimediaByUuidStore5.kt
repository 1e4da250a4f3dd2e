/*
 * Wraps RelatedArticleCrossRefDao.deleteAll as a suspend () -> Unit value, so invoking it takes no
 * key and returns nothing.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao

internal class ArticleRepositoryGetRelatedArticlesAndMultimediaByUuidStore5(
    private val dao: RelatedArticleCrossRefDao,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.deleteAll()
    }
}
