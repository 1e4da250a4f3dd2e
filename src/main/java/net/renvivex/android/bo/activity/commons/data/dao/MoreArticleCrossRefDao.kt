package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.MoreArticleCrossRef

@Dao
abstract class MoreArticleCrossRefDao : BaseDao<MoreArticleCrossRef> {


    @Transaction
    @Query("SELECT m.id as id, a.id as mid,a.articleUuid as articleUuid,a.title as title,a.headline as headline,a.articleComponentUUID as articleComponentUUID,a.author as author,a.authorArabic " + " as authorArabic,a.updatedTime as updatedTime,a.thumbnail as thumbnail,a.site as site,a.type as type,a.contentSource as contentSource, a.shareLink as shareLink,a.pubDate as pubDate,a.currentItemOrder as currentItemOrder,a.content as content FROM morearticlecrossref m,article a WHERE article_uuid IN (:uuid) and m.component_moreArticle_uuid=a.articleUuid order by m.id")
    abstract fun getMoreArticles(uuid: String): Flow<List<ArticleAndMultimedia>>

    fun getDistinctMoreArticles(uuid: String) = getMoreArticles(uuid).distinctUntilChanged()


    @Query("DELETE FROM morearticlecrossref WHERE article_uuid=:uuid")
    abstract suspend fun delete(uuid: String)

    @Query("DELETE FROM morearticlecrossref")
    abstract suspend fun deleteAll()

    /**
     * An empty list returns early and keeps the current rows. Only a non-empty list clears and
     * refills the table, in one transaction.
     */
    @Transaction
    open suspend fun updateAll(moreArticleCrossRefs: List<MoreArticleCrossRef>) {
        if (moreArticleCrossRefs.isEmpty())
            return
        deleteAll()
        insert(moreArticleCrossRefs)
    }


}
