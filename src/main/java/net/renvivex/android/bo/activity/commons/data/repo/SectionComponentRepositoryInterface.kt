/*
 * Declares how section components are read, either as Flows or as Store instances keyed by String.
 * Most reads group content under its owning component as a Map, whose lists hold articles,
 * programs or episodes. In the program-and-episodes Store, programs serve as the map keys instead
 * of components.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Store
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.EpisodeComponent
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages

interface SectionComponentRepositoryInterface {

    /**
     * Returns null inside the Flow when no component matches the path.
     */
    fun getSectionsComponentByPath(path: String): Flow<SectionComponent?>

    fun getSubSectionComponents(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>>

    /**
     * Both layout-based reads group their results per component: one with programs, the other with
     * articles.
     */
    fun getSectionComponentsAndPrograms(layoutPath: String): Flow<Map<SectionComponent, List<ProgramAndImages>>>
    fun getSectionComponentsAndArticles(layoutPath: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>>

    fun getSectionComponentById(componentId: String): Flow<SectionComponent?>

    /**
     * Despite its name, this read returns EpisodeComponent lists for the given uuid.
     */
    fun getArticleComponentByArticleId(uuid: String): Flow<List<EpisodeComponent>>

    /**
     * byEndpoint defaults to false when callers omit it, and this Store and the next three share
     * that default.
     */
    fun getSectionComponentsStore(byEndpoint: Boolean = false): Store<String, Map<SectionComponent, List<ArticleAndMultimedia>>>

    fun getSectionComponentsAndArticlesStore(byEndpoint: Boolean = false): Store<String, Map<SectionComponent, List<ArticleAndMultimedia>>>

    fun getSectionComponentsAndProgramsStore(byEndpoint: Boolean = false): Store<String, Map<SectionComponent, List<ProgramAndImages>>>

    /**
     * Here the map keys carry their images as SectionComponentAndImages rather than plain
     * components.
     */
    fun getSectionComponentsAndImagesStore(byEndpoint: Boolean = false): Store<String, Map<SectionComponentAndImages, List<ArticleAndMultimedia>>>

    /**
     * Unlike the Stores above, this one takes no byEndpoint flag and groups EpisodeAndRelations
     * under each component.
     */
    fun getSectionComponentsEpisodesStore(): Store<String, Map<SectionComponent, List<EpisodeAndRelations>>>

    /**
     * Takes a programId when the Store is built, and its keys are ProgramAndImages mapped to their
     * episodes.
     */
    fun getSectionComponentsProgramAndEpisodes(programId: String): Store<String, Map<ProgramAndImages, List<EpisodeAndMultimedia>>>

    /**
     * Reads the images attached to the section with the given uuid.
     */
    fun getImagesBySectionUuid(uuid: String): Flow<List<Image>>

}
