package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.RelatedArticleCrossRef

@Dao
abstract class RelatedArticleCrossRefDao : BaseDao<RelatedArticleCrossRef> {

    @Transaction
    @Query("SELECT * FROM  article_multimedia_table inner join related_article on  article_multimedia_table.uuid = related_article.related_article_uuid where root_uuid=:uuid")
    abstract fun getRelatedArticles(uuid: String): Flow<List<ArticleAndMultimedia>>

    /**
     * Room re-emits after any write to either joined table; distinctUntilChanged drops emissions
     * that equal the previous list.
     */
    fun getDistinctRelatedArticles(uuid: String): Flow<List<ArticleAndMultimedia>> {
        return getRelatedArticles(uuid).distinctUntilChanged()
    }

    @Query("Delete from related_article")
    abstract suspend fun deleteAll()

    @Transaction
    @Query("Delete from related_article where root_uuid=:uuid")
    abstract suspend fun delete(uuid : String)

    @Transaction
    open suspend fun updateAll(relatedArticleCrossRefs: List<RelatedArticleCrossRef>) {
        // An empty list leaves the stored relations untouched
        if (relatedArticleCrossRefs.isEmpty()) return
        // This clears relations for every root, not just the roots in the new list, so the list
        // must carry the full set.
        deleteAll()
        insert(relatedArticleCrossRefs)
    }


}
