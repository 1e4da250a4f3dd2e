/*
 * Declares the data-access contract for articles in three shapes: Store4 stores keyed by a String
 * for values that are fetched and cached, Flows for values that are observed as they change, and
 * PagingSources for paged lists. For the store methods, the page number, page size, sort column
 * and filter are passed when the store is built, while only the String key is given on each read.
 * A different page or filter therefore needs a new store. A few suspend methods, including a
 * delete, complete the contract.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import androidx.paging.PagingSource
import com.dropbox.android.external.store4.Store
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Articles
import net.renvivex.android.bo.activity.commons.data.model.Location
import net.renvivex.android.bo.activity.commons.data.model.SearchFilter
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.commons.data.model.Tag

interface ArticleRepositoryInterface {

    fun getArticlesBySectionStore(type: String, pageNum: Int, itemsPerPage: Int):Store<String, Articles>

    fun getArticleAndRelationsByUrlStore(
        site: String,
    ): Store<String, Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>>

    fun getArticleAndRelationsByUuidStore(
        site: String,
    ): Store<String, Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>>

    fun getArticleAndMultimediaWithRelations(uuid: String): Flow<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>>
    /**
     * This is a suspend function that returns a Flow, so it must be called from a coroutine and
     * the result then collected. Both the list and each of its entries may be null.
     */
    suspend fun getArticleAndRelationsByUuidsStore(uuids: List<String>): Flow<List<ArticleAndRelations?>?>

    fun getAdvancedSearchArticle(
        site: String,
        pageNum: Int,
        itemsPerPage:Int,
        sortColumn:String,
        searchFilter: SearchFilter
    ):Store<String, Articles>

    fun getTagArticlesStore(
        site: String, pageNum: Int, itemsPerPage: Int
    ) :Store<String, Articles>

    fun getArticleByUuidStore(
        site: String,
    ):Store<String, Article>


    fun getAuthorArticlesStore(
        site: String, pageNum: Int, itemsPerPage: Int
    ):Store<String, Articles>

    fun getBeforeYouGoArticle(
    ):Store<String, List<ArticleAndMultimedia>>

    fun getKeywordArticlesStore(
        site: String, pageNum: Int, itemsPerPage: Int
    ):Store<String, Articles>

    fun getKickerArticlesStore(
        site: String, pageNum: Int, itemsPerPage: Int
    ):Store<String, Articles>

    fun getLocationArticlesStore(
        site: String, pageNum: Int, itemsPerPage: Int
    ):Store<String, Articles>

    /**
     * Suspends until the delete finishes and returns nothing.
     */
    suspend fun deleteArticle(uuid:String)

    fun getRelatedArticlesAndMultimediaByUuidStore(
        site: String,
    ):Store<String, List<ArticleAndMultimedia>>


    fun getRelatedArticlesByUuidStore(
        site: String,
    ):Store<String, List<Article>>

    /**
     * The Paging library never reuses an invalidated PagingSource, so a fresh one must be
     * requested from this method after each invalidation.
     */
    fun getAllArticlesByPath(path: String): PagingSource<Int, ArticleAndMultimedia>

    fun getArticleAndMultimedia(uuid: String): Flow<ArticleAndMultimedia?>
    /**
     * Both the list and its entries are nullable, so collectors must handle null at each level.
     */
    fun getArticleTags(uuid: String): Flow<List<Tag?>?>
    fun getArticleLocations(uuid: String): Flow<List<Location?>?>
    /**
     * Unlike getLatestWearArticles below, this store yields a single article rather than a list.
     */
    fun getLatestWearArticle(pageNum: Int, itemsPerPage: Int):Store<String, ArticleAndMultimedia>
    fun getSourceDetails(authUUid: String): Flow<SourceAndImage?>
    fun getEditorsChoiceArticlesStore(uuid: String): Store<String, List<ArticleAndMultimedia>>
    fun getArticlesBySectionPositionStore(pageNum: Int, itemsPerPage: Int) :Store<String, Articles>
    fun getLatestWearArticles(pageNum: Int, itemsPerPage: Int):Store<String, List<ArticleAndMultimedia>>

    fun getMoreArticlesBySectionStore(
        path: String,
        pageNum: Int,
        itemsPerPage: Int
    ): Store<String, List<ArticleAndMultimedia>>
}
