/*
 * Delegates a String key to ArticleDao.getDistinctWearArticles and returns its Flow of lists,
 * whereas ArticleRepositoryGetLatestWearArticle2 yields a single nullable item.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia

internal class ArticleRepositoryGetLatestWearArticles2(
    private val dao: ArticleDao,
) : (String) -> Flow<List<ArticleAndMultimedia>> by (
    dao::getDistinctWearArticles
)
