package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentProgramCrossRef
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentType
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.commons.data.model.VodSectionComponentType
import net.renvivex.android.bo.activity.commons.utils.DataType
import net.renvivex.android.bo.activity.commons.utils.toEpisode
import net.renvivex.android.bo.activity.commons.utils.toPlayList

@Dao
abstract class SectionComponentDao: BaseDao<SectionComponent>{


    /**
     * Stores the components of one layout in list order, with their themes, articles, images,
     * programs and sub-components. It uses the DAOs from database, not this instance.
     */
    open suspend fun insert(layoutPath: String,components: List<SectionComponent>,
                       database: AaRoomDatabase)
    {
        val sectionComponentDao = database.sectionComponentDao()
        val articleDao = database.articleDao()
        val programDao = database.programDao()
        val playListDao = database.getPlayListDao()
        val episodeDao = database.getEpisodeDao()
        val imageDao = database.imageDao()
        val sectionComponentArticleCrossRefDao = database.sectionComponentArticleCrossRefDao()
        val sectionComponentProgramCrossRefDao = database.sectionComponentProgramCrossRefDao()


        // Keeps layoutPath from its first "/" on, so "home/news" gives "/news". With no "/",
        // indexOf returns -1 and substring(-1) throws, so layoutPath must contain a slash.
        val sectionId = layoutPath.substring(layoutPath.indexOf("/"))

        // uuid of the most recently stored program, passed on to the episodes stored after it
        var programUuid = ""

        components.forEachIndexed{index, sectionComponent ->
            sectionComponent.sectionId = sectionId
            // Order is the position in the given list, starting at 0.
            sectionComponent.order = index
            // Clears this component's article cross-refs before they are re-inserted below, so
            // links missing from the new data do not remain. Program cross-refs are not cleared
            // here.
            sectionComponentArticleCrossRefDao.delete(sectionComponent.uuid)

            // Stores each non-null image of a program with its owner id and image type set. Images
            // with no imageUrls are stored with no ratio urls.
            suspend fun loadImages(program: Program, isPlayList: Boolean){

                program.image?.run{
                    if (isPlayList)
                        this.playListId = program.uuid
                    else
                        this.programId = program.uuid
                    this.imageType = ImageType.MainImage
                    // A ratio not listed is ignored; if a ratio repeats, the last url wins.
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
                // Title and logo images are stored without mapping ratio urls.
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

            suspend fun loadSubComponent(sub: SectionComponent){
                sub.sectionComponentId = sectionComponent.uuid
                sub.sectionId = sectionId
                // Sub-components take the parent's list index, so all subs of one component share
                // the same order value.
                sub.order = index
                sectionComponentArticleCrossRefDao.delete(sub.uuid)
                if (sub.themes != null) {
                    // Missing theme fields become "". When themes is null, light, night and
                    // coverage are left as they were.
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
                // The sub-component row is stored before the cross-refs that point at it.
                sectionComponentDao.insert(sub)
                sub.articles?.forEachIndexed { articleIndex, article ->
                    article.path = article.mainSection?.path ?: ""
                    if (sub.dataType == DataType.EPISODE.type
                        || sub.code in listOf(
                            VodSectionComponentType.PodcastEpisodeListing01.code,
                            VodSectionComponentType.VideoListing01.code
                        )) {
                        // A listing only becomes episodes when a program with the component's path
                        // is already stored; otherwise each item is kept as a plain article.
                        if (programDao.checkProgramByPath(sub.path) > 0) {
                            // Episodes take programUuid, the uuid of the most recent program
                            // stored anywhere earlier in this insert, not one found by sub.path.
                            val episode = article.toEpisode(programUuid)
                            episodeDao.insert(episode.uuid, episode, database)
                        } else
                            articleDao.insert(article.uuid,article, database)
                    }
                    else
                        articleDao.insert(article.uuid,article, database)
                    // articleIndex keeps the article order inside this sub-component.
                    val ar =
                        SectionComponentArticleCrossRef(sub.uuid, article.uuid, articleIndex)
                    sectionComponentArticleCrossRefDao.insert(ar)
                }
            }

            sectionComponent.run {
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
                sectionComponentDao.insert(this)
                this.articles?.run {
                    forEachIndexed { index, article ->
                        article.path = article.mainSection?.path ?: ""
                        if (sectionComponent.dataType == DataType.EPISODE.type
                            || sectionComponent.code in listOf(
                                VodSectionComponentType.PodcastEpisodeListing01.code,
                                VodSectionComponentType.VideoListing01.code
                            )) {
                            if (programDao.checkProgramByPath(sectionComponent.path) > 0) {
                                // Articles of this component are stored before its programs, so
                                // programUuid here holds the last program of an earlier component,
                                // or "" if none came before.
                                val episode = article.toEpisode(programUuid)
                                episodeDao.insert(episode.uuid, episode, database)
                            } else
                                articleDao.insert(article.uuid,article, database)
                        }
                        else
                            articleDao.insert(article.uuid,article, database)
                        val ar =
                            SectionComponentArticleCrossRef(sectionComponent.uuid, article.uuid, index)
                        sectionComponentArticleCrossRefDao.insert(ar)
                    }

                }

                // An empty image list is skipped so no insert call is made for it.
                this.images?.takeIf { it.isNotEmpty() }?.let {
                    it.forEach {image ->
                        image.sectionComponentId = sectionComponent.uuid
                    }
                    imageDao.insert(it)
                }


                this.programs?.run {
                    // Decides both the table the program goes to and which image column,
                    // playListId or programId, points back to it.
                    val isPlayList = (sectionComponent.code == SectionComponentType.ProgramPlayListing1.code)
                    forEachIndexed { index, program ->
                        programUuid = program.uuid
                        if (isPlayList)
                            playListDao.insert(program.toPlayList())
                        else
                            programDao.insert(program)
                        // Each program is linked twice: here in the article cross-ref table with
                        // the program uuid as the article id, and below in the program cross-ref
                        // table, both at the same index.
                        val ar =
                            SectionComponentArticleCrossRef(sectionComponent.uuid, program.uuid, index)
                        sectionComponentArticleCrossRefDao.insert(ar)
                        val pr =
                            SectionComponentProgramCrossRef(
                                sectionComponentId = sectionComponent.uuid,
                                programId =program.uuid,
                                index)
                        sectionComponentProgramCrossRefDao.insert(pr)
                        loadImages(program,isPlayList)
                    }
                }
                // Sub-components run after this component's programs, so their episodes get the
                // uuid of the last program stored just above.
                this.subComponents?.forEach { loadSubComponent(it) }
            }
        }

    }
    
}
