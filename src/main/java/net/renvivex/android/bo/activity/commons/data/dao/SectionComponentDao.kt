package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages

@Dao
abstract class SectionComponentDao : BaseDao<SectionComponent> {

    fun getDistinctComponentById(componentId: String): Flow<SectionComponent?> {
        // Room re-emits on every write to the observed tables. distinctUntilChanged drops a result
        // equal to the one before it, so collectors see only real changes.
        return getComponentById(componentId).distinctUntilChanged()
    }

    fun getDistinctSectionComponentsAndEpisodesByPath(path: String) : Flow<Map<SectionComponent,List<EpisodeAndRelations>>>{
        // A map result counts as equal when its keys and value lists compare equal, so this relies
        // on the model classes' equals.
        return getSectionComponentsAndEpisodesByPath(path).distinctUntilChanged()
    }

    // The section path is the part of the layout path from the first "/" on.
    fun getSectionComponentsAndEpisodesByLayoutPath(layoutPath:String): Flow<Map<SectionComponent, List<EpisodeAndRelations>>> {
        // If the layout path has no "/", indexOf returns -1 and substring(-1) throws
        // StringIndexOutOfBoundsException. The leading "/" is kept, so "home/news" becomes
        // "/news".
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return  getDistinctSectionComponentsAndEpisodesByPath(path)
    }

    fun getSectionComponentsAndArticlesByLayoutPath(layoutPath: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return getDistinctSectionComponentsAndArticlesByPath(path)
    }

    fun getDistinctSectionComponentsAndArticlesByPath(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        return getSectionComponentsAndArticlesByPath(path).distinctUntilChanged()
    }

    fun getDistinctSectionComponentsAndProgramsByLayoutPath(layoutPath: String): Flow<Map<SectionComponent, List<ProgramAndImages>>> {
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return getSectionComponentsAndProgramsByPath(path).distinctUntilChanged()
    }

    fun getDistinctProgramsAndEpisodes(uuid: String): Flow<Map<ProgramAndImages, List<EpisodeAndMultimedia>>> {
        return getProgramsAndEpisodes(uuid)
    }

    fun getSubSectionComponentsAndArticlesByLayoutPath(layoutPath: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return getSubSectionComponentsAndArticlesByPath(path)
    }

    fun getDistinctSectionComponents(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        return getSectionComponents(path).distinctUntilChanged()
    }

    fun getSectionComponentsByLayoutPath(layoutPath: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return getDistinctSectionComponents(path)
    }

    fun getDistinctSectionComponentsAndArticles(path: String): Flow<Map<SectionComponentAndImages, List<ArticleAndMultimedia>>> {
        return getSectionComponentsAndArticles(path).distinctUntilChanged()
    }


    fun getSectionComponentsAndArticlesLayoutPath(layoutPath: String): Flow<Map<SectionComponentAndImages, List<ArticleAndMultimedia>>> {
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        return getDistinctSectionComponentsAndArticles(path)
    }

    open suspend fun deleteSectionComponentsByLayoutPath(layoutPath: String) {
        // This uses the same path rule as the queries, so the delete hits the rows those queries
        // read for this layout path. A path with no "/" throws before anything is deleted.
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        deleteSectionComponents(path)
    }

    suspend fun insert(id: String, component: SectionComponent): Long {
        return insert(component)
    }

}
