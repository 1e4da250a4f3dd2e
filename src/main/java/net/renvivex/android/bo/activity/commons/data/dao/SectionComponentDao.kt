/*
 * Stores and reads the section components of a layout: each component row carries the layout's
 * section path as sectionId, its list position as order, and is linked to articles, episodes and
 * programs through cross-ref tables. The write path is updateAllByLayoutPath, which deletes the
 * section's components and then runs insert to rebuild them with their articles or episodes,
 * images, programs or play lists, themes and sub-components. Reads are Room queries returning
 * Flow, mostly multimaps from a component to its linked rows, ordered by component order and then
 * cross-ref order. The concrete wrappers turn a layout path into a section path and often add
 * distinctUntilChanged. Every ordered read depends on insert having written order and the
 * cross-ref indexes.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndArticles
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentProgramCrossRef
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentType
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.commons.data.model.VodSectionComponentType
import net.renvivex.android.bo.activity.commons.utils.DataType
import net.renvivex.android.bo.activity.commons.utils.toEpisode
import net.renvivex.android.bo.activity.commons.utils.toPlayList

/**
 * Room generates the bodies of the abstract queries. The concrete methods only reshape paths or
 * filter emissions before delegating to them, except insert, which writes through several DAOs of
 * the given database.
 */
@Dao
abstract class SectionComponentDao : BaseDao<SectionComponent> {

    /**
     * Room emits again whenever the sectionComponent table changes, even if this row did not;
     * distinctUntilChanged drops a new emission that equals the previous one.
     */
    fun getDistinctComponentById(componentId: String): Flow<SectionComponent?> {
        return getComponentById(componentId).distinctUntilChanged()
    }

    /**
     * Each emission maps a component to its episodes, which are linked through
     * SectionComponentArticleCrossRef; repeated equal results are dropped.
     */
    fun getDistinctSectionComponentsAndEpisodesByPath(path: String) : Flow<Map<SectionComponent,List<EpisodeAndRelations>>>{
        return getSectionComponentsAndEpisodesByPath(path).distinctUntilChanged()
    }

    // The section path is the part of the layout path from the first "/" on.
    fun getSectionComponentsAndEpisodesByLayoutPath(layoutPath:String): Flow<Map<SectionComponent, List<EpisodeAndRelations>>> {
        // For "app/news/local" the section path is "/news/local". If the layout path has no "/",
        // indexOf gives -1 and substring throws StringIndexOutOfBoundsException; the other
        // layout-path helpers share this.
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return  getDistinctSectionComponentsAndEpisodesByPath(path)
    }

    fun getSectionComponentsAndArticlesByLayoutPath(layoutPath: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        // Matches on the sectionId column that insert fills from the same substring, so reads find
        // what updateAllByLayoutPath wrote.
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return getDistinctSectionComponentsAndArticlesByPath(path)
    }

    /**
     * The top-level components of a layout path with their articles, sub-components and themes
     * (light, night, coverage). Programs stay empty: their images need dimensions the schema lacks.
     */
    fun getSectionComponentsAndRelationsByLayoutPath(layoutPath: String): Flow<List<SectionComponentAndRelations>> =
        getSectionComponentsAndArticlesByLayoutPath(layoutPath).map { components ->
            components.filterKeys { it.sectionComponentId == null }.map { (component, articles) ->
                SectionComponentAndRelations(component, articles, emptyList(), getSubComponentsAndArticles(component.uuid),
                    listOfNotNull(component.light, component.night, component.coverage))
            }
        }

    @Transaction
    @Query("SELECT * FROM sectionComponent WHERE sectionComponentId = :componentId ORDER BY `order`, rowid")
    abstract suspend fun getSubComponentsAndArticles(componentId: String): List<SectionComponentAndArticles>

    /**
     * Only components with at least one linked article appear, because the underlying query uses
     * inner joins.
     */
    fun getDistinctSectionComponentsAndArticlesByPath(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        return getSectionComponentsAndArticlesByPath(path).distinctUntilChanged()
    }

    fun getDistinctSectionComponentsAndProgramsByLayoutPath(layoutPath: String): Flow<Map<SectionComponent, List<ProgramAndImages>>> {
        // The program query uses LEFT JOINs, so components without programs still appear as keys.
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return getSectionComponentsAndProgramsByPath(path).distinctUntilChanged()
    }

    fun getDistinctProgramsAndEpisodes(uuid: String): Flow<Map<ProgramAndImages, List<EpisodeAndMultimedia>>> {
        return getProgramsAndEpisodes(uuid)
    }

    fun getSubSectionComponentsAndArticlesByLayoutPath(layoutPath: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        // The derived section path is compared with the component's own path column here, not with
        // sectionId.
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return getSubSectionComponentsAndArticlesByPath(path)
    }

    /**
     * Filters on the component's path column, not sectionId.
     */
    fun getDistinctSectionComponents(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        return getSectionComponents(path).distinctUntilChanged()
    }

    fun getSectionComponentsByLayoutPath(layoutPath: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        // Goes through getSectionComponents, so the section path is matched against the path
        // column.
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return getDistinctSectionComponents(path)
    }

    /**
     * Same rows as the sectionId article query, keyed by SectionComponentAndImages instead of
     * SectionComponent.
     */
    fun getDistinctSectionComponentsAndArticles(path: String): Flow<Map<SectionComponentAndImages, List<ArticleAndMultimedia>>> {
        return getSectionComponentsAndArticles(path).distinctUntilChanged()
    }


    fun getSectionComponentsAndArticlesLayoutPath(layoutPath: String): Flow<Map<SectionComponentAndImages, List<ArticleAndMultimedia>>> {
        // Goes through the sectionId query, keyed by SectionComponentAndImages.
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return getDistinctSectionComponentsAndArticles(path)
    }

    open suspend fun deleteSectionComponentsByLayoutPath(layoutPath: String) {
        // Deletes component rows only; cross-refs are cleared per component when insert runs
        // again.
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        deleteSectionComponents(path)
    }

    suspend fun insert(id: String, component: SectionComponent): Long {
        return insert(component)
    }


    @Transaction
    open suspend fun updateAll(components: List<SectionComponent>) {
        // Both steps run in one transaction, so observers never see the emptied table on its own.
        deleteAll()
        insert(components)
    }

    @Transaction
    open suspend fun updateAllByLayoutPath(
        layoutPath: String,
        components: List<SectionComponent>,
        database: AaRoomDatabase
    ) {

        // An empty list leaves the stored components of the section as they are, instead of
        // clearing them.
        if (components.isEmpty()) return

        // Delete first, so components missing from the new list do not remain; insert then sets
        // sectionId and order again.
        deleteSectionComponentsByLayoutPath(layoutPath)
        insert(layoutPath, components, database)

    }

    // Read from db

    @Query("SELECT * FROM sectionComponent WHERE componentId = :componentId LIMIT 1")
    protected abstract fun getComponentById(componentId: String): Flow<SectionComponent>

    /**
     * Emits the whole table, unfiltered and unordered, on every change.
     */
    @Query("SELECT * FROM sectionComponent")
    abstract fun getComponents(): Flow<List<SectionComponent>>

    /**
     * An inner join, so a program with no episodes yields no entry.
     */
    @Query("SELECT * FROM program JOIN episode ON episode.programId = program.uuid WHERE program.uuid = :uuid")
    protected abstract fun getProgramsAndEpisodes(uuid: String): Flow<Map<ProgramAndImages, List<EpisodeAndMultimedia>>>

    /**
     * Matches the component's own path column.
     */
    @Query("SELECT * FROM sectionComponent WHERE path = :path")
    abstract fun getSectionComponentByPath(path: String): Flow<SectionComponent>

    /**
     * Inner joins keep only components with articles; order is component order, then each
     * article's cross-ref index.
     */
    @Query("SELECT * FROM sectionComponent JOIN SectionComponentArticleCrossRef ON SectionComponentArticleCrossRef.componentId = sectionComponent.componentId JOIN article ON article.uuid = SectionComponentArticleCrossRef.uuid WHERE sectionComponent.path = :path ORDER BY sectionComponent.`order`, SectionComponentArticleCrossRef.`order`")
    abstract fun getSectionComponents(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>>

    /**
     * Same query as the next one, with the map keyed by SectionComponentAndImages.
     */
    @Query("SELECT * FROM sectionComponent JOIN SectionComponentArticleCrossRef ON SectionComponentArticleCrossRef.componentId = sectionComponent.componentId JOIN article ON article.uuid = SectionComponentArticleCrossRef.uuid WHERE sectionComponent.sectionId = :path ORDER BY sectionComponent.`order`, SectionComponentArticleCrossRef.`order`")
    abstract fun getSectionComponentsAndArticles(path: String): Flow<Map<SectionComponentAndImages, List<ArticleAndMultimedia>>>

    /**
     * Matches sectionId, the value insert writes.
     */
    @Query("SELECT * FROM sectionComponent JOIN SectionComponentArticleCrossRef ON SectionComponentArticleCrossRef.componentId = sectionComponent.componentId JOIN article ON article.uuid = SectionComponentArticleCrossRef.uuid WHERE sectionComponent.sectionId = :path ORDER BY sectionComponent.`order`, SectionComponentArticleCrossRef.`order`")
    abstract fun getSectionComponentsAndArticlesByPath(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>>

    /**
     * Joins episodes through the article cross-ref table, where insert records episode links under
     * the article index.
     */
    @Query("SELECT * FROM sectionComponent JOIN SectionComponentArticleCrossRef ON SectionComponentArticleCrossRef.componentId = sectionComponent.componentId JOIN episode ON episode.uuid = SectionComponentArticleCrossRef.uuid WHERE sectionComponent.sectionId = :path ORDER BY sectionComponent.`order`, SectionComponentArticleCrossRef.`order`")
    abstract fun getSectionComponentsAndEpisodesByPath(path: String): Flow<Map<SectionComponent, List<EpisodeAndRelations>>>

    /**
     * LEFT JOINs keep components with no program links in the result.
     */
    @Query("SELECT * FROM sectionComponent LEFT JOIN SectionComponentProgramCrossRef ON SectionComponentProgramCrossRef.componentId = sectionComponent.componentId LEFT JOIN program ON program.uuid = SectionComponentProgramCrossRef.uuid WHERE sectionComponent.sectionId = :path ORDER BY sectionComponent.`order`, SectionComponentProgramCrossRef.`order`")
    abstract fun getSectionComponentsAndProgramsByPath(path: String): Flow<Map<SectionComponent, List<ProgramAndImages>>>

    /**
     * Matches the component's path column, not sectionId.
     */
    @Query("SELECT * FROM sectionComponent JOIN SectionComponentArticleCrossRef ON SectionComponentArticleCrossRef.componentId = sectionComponent.componentId JOIN article ON article.uuid = SectionComponentArticleCrossRef.uuid WHERE sectionComponent.path = :path ORDER BY sectionComponent.`order`, SectionComponentArticleCrossRef.`order`")
    abstract fun getSubSectionComponentsAndArticlesByPath(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>>

    // Delete from db

    @Query("DELETE FROM sectionComponent")
    abstract suspend fun deleteAll()

    /**
     * Removes a single component by componentId; its cross-refs are not touched here.
     */
    @Query("DELETE FROM sectionComponent WHERE componentId = :componentId")
    abstract suspend fun delete(componentId: String)

    /**
     * Sub-components receive the same sectionId in insert, so they are removed with their parents.
     */
    @Query("DELETE FROM sectionComponent WHERE sectionId = :path")
    abstract suspend fun deleteSectionComponents(path: String)


    // Insert into db




    open suspend fun insert(layoutPath: String,components: List<SectionComponent>,
                       database: AaRoomDatabase)
    {
        // The write goes through the database's DAO instances for every table involved.
        val sectionComponentDao = database.sectionComponentDao()
        val articleDao = database.articleDao()
        val programDao = database.programDao()
        val playListDao = database.getPlayListDao()
        val episodeDao = database.getEpisodeDao()
        val imageDao = database.imageDao()
        val sectionComponentArticleCrossRefDao = database.sectionComponentArticleCrossRefDao()
        val sectionComponentProgramCrossRefDao = database.sectionComponentProgramCrossRefDao()


        // Computed once; each component and sub-component gets this value as sectionId.
        val sectionId = layoutPath.substring(layoutPath.indexOf("/"))

        // uuid of the most recently stored program
        var programUuid = ""

        // Components are processed in list order; each one is fully written, with its
        // sub-components, before the next begins.
        components.forEachIndexed{index, sectionComponent ->
            sectionComponent.sectionId = sectionId
            // The list index becomes order, so reads ordered by `order` return the list as it was
            // given.
            sectionComponent.order = index
            // Clears this component's article and program cross-refs before they are re-inserted
            // below, so links missing from the new data do not remain.
            sectionComponentArticleCrossRefDao.delete(sectionComponent.uuid)
            sectionComponentProgramCrossRefDao.delete(sectionComponent.uuid)

            // Writes each non-null image of a program, owned either by the play list or by the
            // program, depending on isPlayList.
            suspend fun loadImages(program: Program, isPlayList: Boolean){

                // A null image is skipped. The owner id comes from program.uuid in both cases;
                // only the column differs.
                program.image?.run{
                    if (isPlayList)
                        this.playListId = program.uuid
                    else
                        this.programId = program.uuid
                    this.imageType = ImageType.MainImage
                    this.imageUrls?.forEach {
                        // Ratios other than those listed are ignored, and a later entry with the
                        // same ratio overwrites an earlier one. For example, [16x9 to A, 2x1 to B,
                        // 16x9 to C] leaves url16x9 = C and drops B.
                        when(it.ratio){
                            "1x1" -> this.url1x1 = it.url
                            "3x4" -> this.url3x4 = it.url
                            "4x3" -> this.url4x3 = it.url
                            "16x9" -> this.url16x9 = it.url
                        }
                    }
                    imageDao.insert(this)
                }
                // The promo image is the only one that also accepts the 11x3 ratio.
                program.promoImage?.run{
                    if (isPlayList)
                        this.playListId = program.uuid
                    else
                        this.programId = program.uuid
                    this.imageType = ImageType.PromoImage
                    this.imageUrls?.forEach {
                        when(it.ratio){
                            "1x1" -> this.url1x1 = it.url
                            "3x4" -> this.url3x4 = it.url
                            "4x3" -> this.url4x3 = it.url
                            "11x3" -> this.url11x3 = it.url
                            "16x9" -> this.url16x9 = it.url
                        }
                    }
                    imageDao.insert(this)
                }
                program.tvPromoImage?.run{
                    if (isPlayList)
                        this.playListId = program.uuid
                    else
                        this.programId = program.uuid
                    this.imageType = ImageType.TvPromoImage
                    this.imageUrls?.forEach {
                        when(it.ratio){
                            "1x1" -> this.url1x1 = it.url
                            "3x4" -> this.url3x4 = it.url
                            "4x3" -> this.url4x3 = it.url
                            "16x9" -> this.url16x9 = it.url
                        }
                    }
                    imageDao.insert(this)
                }
                // Title and logo images are stored without copying imageUrls into the ratio
                // fields.
                program.titleImage?.run{
                    if (isPlayList)
                        this.playListId = program.uuid
                    else
                        this.programId = program.uuid
                    this.imageType = ImageType.TitleImage
                    imageDao.insert(this)
                }
                program.logoBackgroundImage?.run {
                    if (isPlayList)
                        this.playListId = program.uuid
                    else
                        this.programId = program.uuid
                    this.imageType = ImageType.LogoBackgroundImage
                    imageDao.insert(this)
                }
                program.logoImageTransparent?.run {
                    if (isPlayList)
                        this.playListId = program.uuid
                    else
                        this.programId= program.uuid
                    this.imageType = ImageType.LogoImageTransparent
                    imageDao.insert(this)
                }
                program.backgroundImage?.run {
                    if (isPlayList)
                        this.playListId = program.uuid
                    else
                        this.programId = program.uuid
                    this.imageType = ImageType.BackgroundImage
                    this.imageUrls?.forEach {
                        when(it.ratio){
                            "1x1" -> this.url1x1 = it.url
                            "3x4" -> this.url3x4 = it.url
                            "4x3" -> this.url4x3 = it.url
                            "16x9" -> this.url16x9 = it.url
                        }
                    }
                    imageDao.insert(this)
                }
            }

            // A sub-component inherits the parent's uuid, sectionId and index, and then gets its
            // own theme and article handling.
            suspend fun loadSubComponent(sub: SectionComponent){
                sub.sectionComponentId = sectionComponent.uuid
                sub.sectionId = sectionId
                // Every sub-component of one parent shares the parent's index;
                // getSubComponentsAndArticles breaks the tie by rowid.
                sub.order = index
                // Only the sub-component's article links are cleared; it has no program handling
                // here.
                sectionComponentArticleCrossRefDao.delete(sub.uuid)
                // When themes is present, all three themes are built, with "" for any missing
                // value. When it is null, light, night and coverage keep whatever the object
                // already held.
                if (sub.themes != null) {
                    sub.light = Theme(
                        sub.themes?.light?.section ?: "",
                        sub.themes?.light?.kicker1 ?: "",
                        sub.themes?.light?.kicker2 ?: "",
                        sub.themes?.light?.kicker3 ?: "",
                        sub.themes?.light?.hyperlink ?: ""
                    )
                    sub.night = Theme(
                        sub.themes?.night?.section ?: "",
                        sub.themes?.night?.kicker1 ?: "",
                        sub.themes?.night?.kicker2 ?: "",
                        sub.themes?.night?.kicker3 ?: "",
                        sub.themes?.night?.hyperlink ?: ""
                    )
                    sub.coverage = Theme(
                        sub.themes?.coverage?.section ?: "",
                        sub.themes?.coverage?.kicker1 ?: "",
                        sub.themes?.coverage?.kicker2 ?: "",
                        sub.themes?.coverage?.kicker3 ?: "",
                        sub.themes?.coverage?.hyperlink ?: ""
                    )
                }
                // The component row is written before its articles and cross-refs.
                sectionComponentDao.insert(sub)
                sub.articles?.forEachIndexed { articleIndex, article ->
                    article.path = article.mainSection?.path ?: ""
                    // Articles become episodes only for the episode data type or the two listing
                    // codes, and only if a program exists under the component's path; otherwise
                    // they are stored as articles.
                    if (sub.dataType == DataType.EPISODE.type
                        || sub.code in listOf(
                            VodSectionComponentType.PodcastEpisodeListing01.code,
                            VodSectionComponentType.VideoListing01.code
                        )) {
                        // checkProgramByPath returning a count above zero guards the lookup;
                        // first() takes the current value of the program flow, and a null result
                        // gives an empty program uuid.
                        if (programDao.checkProgramByPath(sub.path) > 0) {
                            // Episodes take the uuid of the program stored under sub.path.
                            val episode = article.toEpisode(programDao.getProgramByPath(sub.path).first()?.program?.uuid ?: "")
                            episodeDao.insert(episode.uuid, episode, database)
                        } else
                            articleDao.insert(article.uuid,article, database)
                    }
                    else
                        articleDao.insert(article.uuid,article, database)
                    // The link is written whether the row became an episode or an article, using
                    // the article's list index as order.
                    val ar =
                        SectionComponentArticleCrossRef(sub.uuid, article.uuid, articleIndex)
                    sectionComponentArticleCrossRefDao.insert(ar)
                }
            }

            // The top-level component gets the same theme, article and episode handling as a
            // sub-component, plus images and programs.
            sectionComponent.run {
                // Same rule as for sub-components: no themes means the theme fields are left
                // unchanged.
                if (themes != null) {
                    sectionComponent.light = Theme(
                        themes?.light?.section ?: "",
                        themes?.light?.kicker1 ?: "",
                        themes?.light?.kicker2 ?: "",
                        themes?.light?.kicker3 ?: "",
                        themes?.light?.hyperlink ?: ""
                    )
                    sectionComponent.night = Theme(
                        themes?.night?.section ?: "",
                        themes?.night?.kicker1 ?: "",
                        themes?.night?.kicker2 ?: "",
                        themes?.night?.kicker3 ?: "",
                        themes?.night?.hyperlink ?: ""
                    )
                    sectionComponent.coverage = Theme(
                        themes?.coverage?.section ?: "",
                        themes?.coverage?.kicker1 ?: "",
                        themes?.coverage?.kicker2 ?: "",
                        themes?.coverage?.kicker3 ?: "",
                        themes?.coverage?.hyperlink ?: ""
                    )
                }
                // Written before articles, images and programs that point to it.
                sectionComponentDao.insert(this)
                this.articles?.run {
                    forEachIndexed { index, article ->
                        article.path = article.mainSection?.path ?: ""
                        // Same choice between episode and article as in loadSubComponent, decided
                        // from this component's data type, code and path.
                        if (sectionComponent.dataType == DataType.EPISODE.type
                            || sectionComponent.code in listOf(
                                VodSectionComponentType.PodcastEpisodeListing01.code,
                                VodSectionComponentType.VideoListing01.code
                            )) {
                            if (programDao.checkProgramByPath(sectionComponent.path) > 0) {
                                // Episodes take the uuid of the program stored under the
                                // component's path.
                                val episode = article.toEpisode(programDao.getProgramByPath(sectionComponent.path).first()?.program?.uuid ?: "")
                                episodeDao.insert(episode.uuid, episode, database)
                            } else
                                articleDao.insert(article.uuid,article, database)
                        }
                        else
                            articleDao.insert(article.uuid,article, database)
                        // The article index becomes the cross-ref order used by the sorted read
                        // queries.
                        val ar =
                            SectionComponentArticleCrossRef(sectionComponent.uuid, article.uuid, index)
                        sectionComponentArticleCrossRefDao.insert(ar)
                    }

                }

                // Images are tied to the component by its uuid and inserted in one batch; a null
                // or empty list is skipped.
                this.images?.takeIf { it.isNotEmpty() }?.let {
                    it.forEach {image ->
                        image.sectionComponentId = sectionComponent.uuid
                    }
                    imageDao.insert(it)
                }


                this.programs?.run {
                    // One flag per component: every program of a ProgramPlayListing1 component is
                    // stored as a play list, and its images are owned by that play list.
                    val isPlayList = (sectionComponent.code == SectionComponentType.ProgramPlayListing1.code)
                    forEachIndexed { index, program ->
                        programUuid = program.uuid
                        if (isPlayList)
                            // Play lists are converted from the program data before insertion;
                            // other programs are stored as they are.
                            playListDao.insert(program.toPlayList())
                        else
                            programDao.insert(program)
                        val ar =
                            SectionComponentArticleCrossRef(sectionComponent.uuid, program.uuid, index)
                        sectionComponentArticleCrossRefDao.insert(ar)
                        // The program link uses the program's list index, which the program query
                        // sorts by.
                        val pr =
                            SectionComponentProgramCrossRef(
                                componentId = sectionComponent.uuid,
                                uuid =program.uuid,
                                index)
                        sectionComponentProgramCrossRefDao.insert(pr)
                        // Images are written after the program or play list they refer to.
                        loadImages(program,isPlayList)
                    }
                }
                // Sub-components are written last, each with the parent's index as order.
                this.subComponents?.forEach { loadSubComponent(it) }
            }
        }

    }
    
}
