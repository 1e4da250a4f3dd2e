/*
 * Reads articles and their related rows from a Room database, and writes an article together with
 * its main section, images, video, audio, locations, sources, body components and tags. Most reads
 * are protected Room queries paired with public wrappers that apply distinctUntilChanged. A few
 * queries are public as they are, including a PagingSource for paging by path. On the write side,
 * the list and Articles overloads, insertUrlArticle, update and updateAll all pass through the
 * transactional insert(uuid, article, database). That insert writes the article row first, then
 * the child rows keyed by the article uuid or by ids returned from earlier inserts. update and
 * updateAll delete existing rows first, so they rely on that insert to rebuild everything.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Articles
import net.renvivex.android.bo.activity.commons.data.model.LocationArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.MainSectionArticleComponentCrossRef
import net.renvivex.android.bo.activity.commons.data.model.MainSectionArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.SourceArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.Tag
import net.renvivex.android.bo.activity.commons.data.model.TagArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.Theme

/**
 * Room generates the abstract queries. The concrete methods combine them with the other DAOs
 * reached through the AaRoomDatabase passed in.
 */
@Dao
abstract class ArticleDao : BaseDao<Article> {
    /**
     * Unlike most reads here, this Flow is exposed without distinctUntilChanged, so Room re-emits
     * the full list whenever an observed table changes, even if the rows are identical.
     */
    @Query("SELECT * FROM article ")
    abstract fun getArticles(): Flow<List<Article>>

    @Query("SELECT * FROM article WHERE article.uuid = :uuid")
    protected abstract fun getArticleByUuid(uuid: String): Flow<Article?>

    @Transaction
    @Query(
        RoomQueryConstants.PATH_ARTICLE_QUERY
    )
    abstract fun getAllArticlesByPath(path: String): PagingSource<Int, ArticleAndMultimedia>

    @Transaction
    @Query(
        RoomQueryConstants.LIST_OF_ARTICLES_BY_PATH_QUERY
    )
    abstract fun getArticlesByPath(path: String): Flow<List<ArticleAndMultimedia>>

    @Transaction
    @Query(
        RoomQueryConstants.EDITORS_CHOICE_ARTICLE_QUERY
    )
    protected abstract fun getEditorsChoiceArticles(): Flow<List<ArticleAndMultimedia>>

    @Transaction
    @Query(
        RoomQueryConstants.WEAR_ARTICLES_QUERY
    )
    protected abstract fun getWearArticles(): Flow<List<ArticleAndMultimedia>>

    @Transaction
    @Query(
        RoomQueryConstants.WEAR_ARTICLES_QUERY
    )
    /**
     * Uses the same query as getWearArticles, but with a single nullable result, so Room keeps
     * only the first row, or null when the query returns none.
     */
    protected abstract fun getLatestWearArticle(): Flow<ArticleAndMultimedia?>

    @Transaction
    @Query("SELECT * FROM article")
    protected abstract fun getArticlesAndRelations(): Flow<List<ArticleAndRelations>>

    @Transaction
    @Query(
        RoomQueryConstants.ARTICLES_BY_SECTION_PATH_QUERY
    )
    abstract fun getArticlesBySectionPath(path: String): Flow<List<Article>>

    @Transaction
    @Query(
        RoomQueryConstants.LIST_OF_ARTICLES_BY_PATH_LIMITED_QUERY
    )
    protected abstract fun getArticlesByPathLimited(path: String): Flow<List<ArticleAndMultimedia>>

    @Transaction
    @Query("SELECT * FROM article WHERE article.uuid = :uuid")
    protected abstract fun getArticleAndRelationsByUuid(uuid: String): Flow<ArticleAndRelations?>

    @Transaction
    @Query("SELECT * FROM article WHERE article.uuid IN (:uuids)")
    protected abstract fun getArticleAndRelationsByUuids(uuids: List<String>): Flow<List<ArticleAndRelations>>

    /**
     * IN with one bound value matches exactly as equality would.
     */
    @Transaction
    @Query("SELECT * FROM article WHERE article.uuid IN (:uuid)")
    protected abstract fun getArticleAndMultimediaByUuid(uuid: String): Flow<ArticleAndMultimedia?>

    @Transaction
    @Query(
        RoomQueryConstants.ARTICLE_BY_UUID_QUERY
    )
    /**
     * Room groups the rows of the joined query into a map, keyed by the article with its
     * multimedia, with the related components as the value list.
     */
    protected abstract fun getArticleAndMultimedia(uuid: String): Flow<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>>

    @Transaction
    @Query(RoomQueryConstants.ARTICLE_BY_URL_QUERY)
    protected abstract fun getArticleAndMultimediaByUrl(url: String): Flow<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>>

    /**
     * Matches an article by either of its two URLs. If several rows match, Room returns the first.
     */
    @Query("SELECT * FROM article WHERE canonicalUrl = :url OR shortUrl = :url")
    protected abstract fun getArticleAndRelationsByUrl(url: String): Flow<ArticleAndRelations?>

    @Transaction
    @Query("SELECT * FROM article WHERE article.uuid = :uuid AND article.isSaved = 1")
    protected abstract fun getSavedArticleAndRelationsByUuid(uuid: String): Flow<ArticleAndRelations?>

    /**
     * Only rows with isSaved = 1, the value written by updateArticleSavedState(1, uuid).
     */
    @Transaction
    @Query("SELECT * FROM article WHERE article.isSaved = 1")
    protected abstract fun getSavedArticles(): Flow<List<ArticleAndMultimedia>>

    /**
     * Counts saved rows with this uuid, so any value above zero means the article is saved.
     */
    @Query("SELECT COUNT(*) FROM article WHERE article.uuid = :uuid AND article.isSaved = 1")
    protected abstract fun getSavedArticleCount(uuid: String): Flow<Int?>

    /**
     * Stores the article under its own uuid through the full transactional insert below.
     */
    suspend fun insertUrlArticle(url: String, article: Article, database: AaRoomDatabase) {
        insert(article.uuid, article, database)
    }

    suspend fun insert(
        path: String,
        articles: List<Article>,
        database: AaRoomDatabase,
    ) {

        // Each article gets its own call of the transactional insert. Unless the caller is already
        // in a transaction, a failure part-way keeps the articles written before it.
        articles.forEach { article -> insert(article.uuid, article, database) }
    }

    suspend fun insert(
        path: String,
        articles: Articles,
        database: AaRoomDatabase,
    ) {

        // Same as the list overload, applied to articles.items.
        articles.items.forEach { article -> insert(article.uuid, article, database) }
    }

    /**
     * Room runs this open suspend method in one transaction, so if a DAO call throws, none of this
     * article's rows are kept. The article, its sections, images, sources and components are
     * changed in place (ids, keys, order, URL fields) before being written, so callers see those
     * changes on the objects they passed.
     */
    @Transaction
    open suspend fun insert(uuid: String, article: Article, database: AaRoomDatabase): String {

        // All these DAOs come from the same database, so their writes take part in this method's
        // transaction.
        val imageDao = database.imageDao()
        val mainSectionDao = database.mainSectionDao()
        val mainSectionArticleCrossRefDao = database.mainSectionArticleCrossRefDao()
        val mainSectionArticleComponentCrossRefDao =
            database.mainSectionArticleComponentCrossRefDao()
        val videoDao = database.videoDao()
        val audioDao = database.audioDao()
        val locationDao = database.locationDao()
        val locationArticleCrossRefDao = database.locationArticleCrossRefDao()
        val sourceDao = database.sourceDao()
        val sourceArticleCrossRefDao = database.sourceArticleCrossRefDao()
        val articleComponentDao = database.articleComponentDao()
        val textListItemDao = database.textListItemDao()
        val tagDao = database.tagDao()
        val tagArticleCrossRefDao = database.tagArticleCrossRefDao()

        val body = article.body

        // hasBody is true only when body is non-null and has at least one component. It is set
        // before the row is written so the stored row carries it.
        article.hasBody = !body.isNullOrEmpty()

        // insert main section
        if (article.mainSection != null) {

            // The path is copied from the main section before the row is written, so
            // deleteAllBySection, which matches on article.path, finds the article under that
            // section.
            article.path = article.mainSection!!.path
            val mainSection = article.mainSection!!
            val theme = mainSection.themes

            // The article row is written before the section and the cross reference that carries
            // its uuid.
            insert(article)

            // Each of the three theme variants (section, three kickers, hyperlink) is copied into
            // a new Theme on the section's light, night and coverage fields, so the stored section
            // holds these values directly.
            if (theme != null) {

                article.mainSection!!.light = Theme(
                    theme.light.section,
                    theme.light.kicker1,
                    theme.light.kicker2,
                    theme.light.kicker3,
                    theme.light.hyperlink
                )
                article.mainSection!!.night = Theme(
                    theme.night.section,
                    theme.night.kicker1,
                    theme.night.kicker2,
                    theme.night.kicker3,
                    theme.night.hyperlink
                )
                article.mainSection!!.coverage = Theme(
                    theme.coverage.section,
                    theme.coverage.kicker1,
                    theme.coverage.kicker2,
                    theme.coverage.kicker3,
                    theme.coverage.hyperlink
                )
            }

            // Written after the theme fields are filled, so the stored section includes them. The
            // cross reference then links the section path to the article uuid.
            mainSectionDao.insert(article.mainSection!!)
            mainSectionArticleCrossRefDao.insert(
                MainSectionArticleCrossRef(
                    mainSection.path,
                    article.uuid
                )
            )

        } else {

            insert(article)
        }

        // insert images
        article.images?.forEach { image ->

            image.articleId = article.uuid
            // Only the ratios 1x1, 3x4, 4x3 and 16x9 fill a URL field; any other ratio is ignored,
            // and for a repeated ratio the last URL wins. Example: 1x1→a, 16x9→b, 1x1→c leaves
            // url1x1 = c, url16x9 = b and the other two unchanged. The same mapping is used for
            // video, source and component images below.
            image.imageUrls?.forEach { imageUrl ->

                when (imageUrl.ratio) {

                    "1x1" -> image.url1x1 = imageUrl.url

                    "3x4" -> image.url3x4 = imageUrl.url

                    "4x3" -> image.url4x3 = imageUrl.url

                    "16x9" -> image.url16x9 = imageUrl.url
                }
            }

            imageDao.insert(image)
        }

        // insert video
        if (article.video != null) {

            val video = article.video!!
            video.articleId = article.uuid
            // The id returned here becomes the videoId of the video's image, so the video must be
            // written before its image.
            val videoId = videoDao.insert(video)

            if (video.image != null) {

                val videoImage = video.image!!
                videoImage.videoId = videoId

                videoImage.imageUrls?.forEach { imageUrl ->

                    when (imageUrl.ratio) {

                        "1x1" -> videoImage.url1x1 = imageUrl.url

                        "3x4" -> videoImage.url3x4 = imageUrl.url

                        "4x3" -> videoImage.url4x3 = imageUrl.url

                        "16x9" -> videoImage.url16x9 = imageUrl.url
                    }
                }

                imageDao.insert(videoImage)
            }
        }

        // insert audio
        if (article.audio?.fileUrl?.isNotEmpty() == true) {

            // Audio is stored only when fileUrl is non-null and non-empty. The speech track below
            // follows the same rule and goes through the same audioDao.
            val audio = article.audio!!
            audio.articleId = article.uuid
            audioDao.insert(audio)
        }

        // insert speech audio
        if (article.audioSpeech?.fileUrl?.isNotEmpty() == true) {

            val audioSpeech = article.audioSpeech!!
            audioSpeech.articleId = article.uuid
            audioDao.insert(audioSpeech)
        }

        // insert article locations
        if (article.locations != null) {

            // All locations are written in one call, then one cross reference per location, keyed
            // by location name and article uuid.
            locationDao.insert(article.locations!!)
            article.locations!!.forEach { location ->

                locationArticleCrossRefDao.insert(
                    LocationArticleCrossRef(
                        location.name,
                        article.uuid
                    )
                )
            }
        }

        // insert sources
        if (article.sources != null) {

            // sourceIndex counts every source in the list, including those that carry their own
            // uuid. So, for uuid "abc", a keyless third source gets "abc-2" even when the first
            // two had uuids.
            article.sources?.forEachIndexed { sourceIndex, articleSource ->

                if (articleSource.uuid?.isNotEmpty() == true) {

                    sourceArticleCrossRefDao.insert(
                        SourceArticleCrossRef(
                            articleSource.uuid,
                            article.uuid
                        )
                    )
                } else {

                    // A source without its own uuid is keyed by the uuid argument combined with its
                    // position in the source list, so each such source gets its own key, and the
                    // image below picks up that key too.
                    val sourceKey = "$uuid-$sourceIndex"
                    articleSource.uuid = sourceKey

                    sourceArticleCrossRefDao.insert(
                        SourceArticleCrossRef(
                            sourceKey,
                            article.uuid
                        )
                    )
                }

                articleSource.image?.let { sourceImage ->

                    sourceImage.sourceUuid = articleSource.uuid
                    sourceImage.imageUrls?.forEach { imageUrl ->

                        when (imageUrl.ratio) {

                            "1x1" -> sourceImage.url1x1 = imageUrl.url

                            "3x4" -> sourceImage.url3x4 = imageUrl.url

                            "4x3" -> sourceImage.url4x3 = imageUrl.url

                            "16x9" -> sourceImage.url16x9 = imageUrl.url
                        }
                    }

                    imageDao.insert(sourceImage)
                }
            }

            // Sources are written once, after the loop, so the stored rows carry the keys assigned
            // above.
            sourceDao.insert(article.sources!!)
        }

        // process body
        body?.forEachIndexed { componentIndex, articleComponent ->

            articleComponent.articleId = article.uuid
            // order is the component's position in body, 0 for the first, so the body can be read
            // back in sequence.
            articleComponent.order = componentIndex
            // The returned id links the component's section, images and list items, so the
            // component is inserted before any of them.
            val articleComponentId = articleComponentDao.insert(articleComponent)

            if (articleComponent.mainSection != null) {

                // A component's section is tied to it by articleComponentId rather than by the
                // article cross reference. It is written here and again after its theme fields are
                // filled.
                articleComponent.mainSection!!.articleComponentId = articleComponentId
                mainSectionDao.insert(articleComponent.mainSection!!)

                val currentMainSection = articleComponent.mainSection!!
                val theme = articleComponent.mainSection!!.themes

                if (theme != null) {

                    currentMainSection.light = Theme(
                        theme.light.section,
                        theme.light.kicker1,
                        theme.light.kicker2,
                        theme.light.kicker3,
                        theme.light.hyperlink
                    )
                    currentMainSection.night = Theme(
                        theme.night.section,
                        theme.night.kicker1,
                        theme.night.kicker2,
                        theme.night.kicker3,
                        theme.night.hyperlink
                    )
                    currentMainSection.coverage = Theme(
                        theme.coverage.section,
                        theme.coverage.kicker1,
                        theme.coverage.kicker2,
                        theme.coverage.kicker3,
                        theme.coverage.hyperlink
                    )
                }

                // The cross reference links the section path to the component id, not to the
                // article uuid.
                mainSectionDao.insert(currentMainSection)
                mainSectionArticleComponentCrossRefDao.insert(
                    MainSectionArticleComponentCrossRef(
                        currentMainSection.path,
                        articleComponentId
                    )
                )
            }

            // The single image is appended to images so that the loop below handles it along with
            // the others.
            articleComponent.image?.let { componentImage ->

                componentImage.articleComponentId = articleComponentId
                articleComponent.images.add(componentImage)
            }

            // Each component image gets the component id and the same ratio-to-URL mapping as the
            // article images.
            articleComponent.images.forEachIndexed { _, componentImage ->

                componentImage.articleComponentId = articleComponentId
                componentImage.imageUrls?.forEach { imageUrl ->

                    when (imageUrl.ratio) {

                        "1x1" -> componentImage.url1x1 = imageUrl.url

                        "3x4" -> componentImage.url3x4 = imageUrl.url

                        "4x3" -> componentImage.url4x3 = imageUrl.url

                        "16x9" -> componentImage.url16x9 = imageUrl.url
                    }
                }

                imageDao.insert(componentImage)
            }

            articleComponent.list.forEachIndexed { itemIndex, textListItem ->

                textListItem.articleComponentId = articleComponentId
                // order is the item's index within this component's list, starting again at 0 for
                // each component.
                textListItem.order = itemIndex
                textListItemDao.insert(textListItem)
            }
        }

        // insert tags
        if (article.tags != null) {

            // Each tag gets a cross reference to the article, then a Tag row holding just the tag
            // value.
            article.tags!!.forEach { tag ->

                tagArticleCrossRefDao.insert(
                    TagArticleCrossRef(
                        tag,
                        article.uuid
                    )
                )
                tagDao.insert(Tag(tag))
            }
        }

        // Returns the uuid argument, which every caller in this class passes as article.uuid.
        return uuid
    }

    /**
     * Clears the article's images and components by the uuid argument and the article row by
     * article.uuid, then rebuilds everything through insert. These steps run separately rather
     * than as one transaction here.
     */
    suspend fun update(uuid: String, article: Article, database: AaRoomDatabase) {

        val imageDao = database.imageDao()
        val articleComponentDao = database.articleComponentDao()

        // Images and components are removed before the article row. The insert below writes them
        // again, and the components get new ids.
        imageDao.deleteAllImagesByArticleId(uuid)
        articleComponentDao.deleteAllArticleComponentsByArticleId(uuid)
        delete(article.uuid)
        insert(article.uuid, article, database)
    }

    suspend fun updateAll(
        path: String,
        articles: List<Article>,
        database: AaRoomDatabase
    ) {

        // deleteAll removes every article row, not only those under path, before the list is
        // inserted. Because the delete and each insert are separate steps, article Flows can emit
        // an emptied table in between.
        deleteAll()
        insert(path, articles, database)
    }

    /**
     * isSaved is stored as an integer. Pass 1 to mark the article saved, since every saved query
     * tests isSaved = 1.
     */
    @Query("UPDATE article SET isSaved=:isSaved WHERE article.uuid = :uuid")
    abstract suspend fun updateArticleSavedState(isSaved: Int, uuid: String)

    @Query("DELETE FROM article WHERE article.uuid = :uuid")
    abstract suspend fun delete(uuid: String)

    @Query("DELETE FROM article WHERE article.isEditorsChoice = 1")
    abstract suspend fun deleteAllEditorsChoice()

    /**
     * Not a suspend function, so by default Room refuses to run it on the main thread, and callers
     * need a background thread.
     */
    @Query("DELETE FROM article WHERE article.path = :path")
    abstract fun deleteAllBySection(path: String)

    @Query("DELETE FROM article")
    abstract suspend fun deleteAll()

//    ================================Distinct queries===========================================

    fun getDistinctArticleByUuid(uuid :String) =
        getArticleByUuid(uuid).distinctUntilChanged()

    /**
     * Each wrapper below applies distinctUntilChanged, which drops an emission equal to the one
     * before it. Room re-runs a query whenever its tables change, so this stops unrelated writes
     * from re-delivering identical results.
     */
    fun getDistinctArticleAndRelationsByUrl(url :String) =
        getArticleAndRelationsByUrl(url).distinctUntilChanged()

    /**
     * A new map reaches subscribers only when it differs from the previous one, meaning the
     * article or its components changed.
     */
    fun getDistinctArticleAndMultimediaWithRelations
                (uuid: String) = getArticleAndMultimedia(uuid).distinctUntilChanged()

    fun getDistinctArticleAndMultimediaWithRelationsByUrl(url: String) =
        getArticleAndMultimediaByUrl(url).distinctUntilChanged()

    fun getDistinctArticlesByPathLimited(path: String) =
        getArticlesByPathLimited(path).distinctUntilChanged()

    fun getDistinctEditorsChoiceArticlesBySite(site :String) =
        getEditorsChoiceArticles().distinctUntilChanged()

    fun getDistinctWearArticles(site: String) =
        getWearArticles().distinctUntilChanged()

    fun getDistinctLatestWearArticle(site: String) =
        getLatestWearArticle().distinctUntilChanged()

    fun getDistinctArticlesAndRelations() =
        getArticlesAndRelations().distinctUntilChanged()

    fun getDistinctArticleAndRelationsByUuid(uuid: String) =
        getArticleAndRelationsByUuid(uuid).distinctUntilChanged()

    /**
     * An empty uuids list matches no rows, so the Flow emits an empty list.
     */
    fun getDistinctArticleAndRelationsByUuids(uuids: List<String>) =
        getArticleAndRelationsByUuids(uuids).distinctUntilChanged()

    fun getDistinctArticlesBySectionPath(path: String) =
        getArticlesBySectionPath(path).distinctUntilChanged()

    fun getDistinctArticleAndMultimediaByUuid(uuid: String) =
        getArticleAndMultimediaByUuid(uuid).distinctUntilChanged()

    fun getDistinctSavedArticleAndRelationsByUuid(uuid: String) =
        getSavedArticleAndRelationsByUuid(uuid).distinctUntilChanged()

    fun getDistinctSavedArticles() = getSavedArticles().distinctUntilChanged()

    /**
     * Emits only when the count changes, for example from 0 to 1 after updateArticleSavedState(1,
     * uuid).
     */
    fun getDistinctSavedArticleCount(uuid: String) = getSavedArticleCount(uuid).distinctUntilChanged()
}
