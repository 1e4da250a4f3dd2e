/*
 * Exposes RelatedArticleCrossRefDao.getDistinctRelatedArticles as a String-to-Flow function type
 * through delegation, so an instance can be passed wherever that function type is expected.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia

internal class ArticleRepositoryGetRelatedArticlesAndMultimediaByUuidStore2(
    private val dao: RelatedArticleCrossRefDao,
) : (String) -> Flow<List<ArticleAndMultimedia>> by (
    dao::getDistinctRelatedArticles
)
