/*
 * Adapts MoreArticleCrossRefDao.getDistinctMoreArticles to a function from a String key to a Flow
 * of ArticleAndMultimedia lists, with invoke delegated to the bound method reference.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia

internal class ArticleRepositoryGetMoreArticlesBySectionStore2(
    private val dao: MoreArticleCrossRefDao,
) : (String) -> Flow<List<ArticleAndMultimedia>> by (
    dao::getDistinctMoreArticles
)
