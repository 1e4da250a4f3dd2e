/*
 * Turns an ArticleDao query into a plain function value that maps a String key to a Flow of maps
 * from article entries to component lists.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations

/**
 * Calling an instance invokes the bound DAO reference directly, with no mapping in between.
 */
internal class ArticleRepositoryGetArticleAndRelationsByUrlStore2(
    private val dao: ArticleDao,
) : (String) -> Flow<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>> by (
    dao::getDistinctArticleAndMultimediaWithRelationsByUrl
)
