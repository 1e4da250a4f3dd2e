/*
 * Passes a String key to RelatedArticleCrossRefDao.delete inside a suspending invoke, which makes
 * the deletion usable as a suspend (String) -> Unit value.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao

internal class ArticleRepositoryGetRelatedArticlesAndMultimediaByUuidStore4(
    private val dao: RelatedArticleCrossRefDao,
) : suspend (String) -> Unit {
    override suspend fun invoke(key: String) {
        dao.delete(key)
    }
}
