/*
 * Forwards to BeforeGoArticleCrossRefDao.deleteAll from a suspending invoke that takes no
 * arguments, and its keyed counterpart is ArticleRepositoryGetBeforeYouGoArticle4.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao

internal class ArticleRepositoryGetBeforeYouGoArticle5(
    private val dao: BeforeGoArticleCrossRefDao,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.deleteAll()
    }
}
