/*
 * Wraps a BeforeGoArticleCrossRefDao query as a function from a String key to a Flow of
 * ArticleAndMultimedia lists, and invocation delegates to the bound reference.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia

internal class ArticleRepositoryGetBeforeYouGoArticle2(
    private val dao: BeforeGoArticleCrossRefDao,
) : (String) -> Flow<List<ArticleAndMultimedia>> by (
    dao::getDistinctBeforeGoArticles
)
