/*
 * Its suspending invoke hands the String key to MoreArticleCrossRefDao.delete and returns when
 * that call returns.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao

internal class ArticleRepositoryGetMoreArticlesBySectionStore4(
    private val dao: MoreArticleCrossRefDao,
) : suspend (String) -> Unit {
    override suspend fun invoke(key: String) {
        dao.delete(key)
    }
}
