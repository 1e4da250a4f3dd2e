/*
 * Exposes ArticleDao.getDistinctLatestWearArticle as a String-to-Flow function whose emitted
 * ArticleAndMultimedia is nullable, so collectors must handle null emissions.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia

internal class ArticleRepositoryGetLatestWearArticle2(
    private val dao: ArticleDao,
) : (String) -> Flow<ArticleAndMultimedia?> by (
    dao::getDistinctLatestWearArticle
)
