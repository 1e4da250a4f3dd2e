/*
 * Passes a String key to BeforeGoArticleCrossRefDao.delete from a suspending invoke, so it can
 * only be called from a coroutine or another suspend function.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao

internal class ArticleRepositoryGetBeforeYouGoArticle4(
    private val dao: BeforeGoArticleCrossRefDao,
) : suspend (String) -> Unit {
    override suspend fun invoke(key: String) {
        dao.delete(key)
    }
}
