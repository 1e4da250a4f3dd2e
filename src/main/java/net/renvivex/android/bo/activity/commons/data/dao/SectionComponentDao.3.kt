package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SectionComponentDao : BaseDao<SectionComponent> {
    /**
     * Clearing and refilling run in one transaction, so observers of the table never see it empty
     * between the two steps.
     */
    @Transaction
    open suspend fun updateAll(components: List<SectionComponent>) {
        deleteAll()
        insert(components)
    }

    @Transaction
    open suspend fun updateAllByLayoutPath(
        layoutPath: String,
        components: List<SectionComponent>,
        database: AaRoomDatabase
    ) {

        // An empty list returns early, which keeps the rows already stored rather than wiping them
        // with nothing to replace them.
        if (components.isEmpty()) return

        // Old rows go first, then the new ones, inside this transaction, so readers see either the
        // old set or the new one.
        deleteSectionComponentsByLayoutPath(layoutPath)
        insert(layoutPath, components, database)

    }

    // Read from db

    @Query("SELECT * FROM section_components WHERE id = :componentId;")
    protected abstract fun getComponentById(componentId: String): Flow<SectionComponent>

    @Query("SELECT * FROM section_components;")
    abstract fun getComponents(): Flow<List<SectionComponent>>

    /**
     * The inner JOIN drops programs that have no episodes. Room groups the joined rows into one
     * map entry per program.
     */
    @Query("SELECT * FROM programs JOIN episodes ON episodes.programUuid = programs.uuid WHERE programs.uuid = :uuid;")
    protected abstract fun getProgramsAndEpisodes(uuid: String): Flow<Map<ProgramAndImages, List<EpisodeAndMultimedia>>>

    @Query("SELECT * FROM section_components WHERE path = :path;")
    abstract fun getSectionComponentByPath(path: String): Flow<SectionComponent>

    /**
     * The inner JOIN means components with no articles are missing from the map.
     */
    @Query("SELECT * FROM section_components JOIN articles ON articles.componentId = section_components.id WHERE section_components.path = :path;")
    abstract fun getSectionComponents(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>>

    @Query("SELECT * FROM section_components JOIN articles ON articles.componentId = section_components.id WHERE section_components.path = :path;")
    abstract fun getSectionComponentsAndArticles(path: String): Flow<Map<SectionComponentAndImages, List<ArticleAndMultimedia>>>

    /**
     * This filters on layoutPath, while the queries above filter on path.
     */
    @Query("SELECT * FROM section_components JOIN articles ON articles.componentId = section_components.id WHERE section_components.layoutPath = :path;")
    abstract fun getSectionComponentsAndArticlesByPath(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>>

    @Query("SELECT * FROM section_components JOIN episodes ON episodes.componentId = section_components.id WHERE section_components.layoutPath = :path;")
    abstract fun getSectionComponentsAndEpisodesByPath(path: String): Flow<Map<SectionComponent, List<EpisodeAndRelations>>>

    @Query("SELECT * FROM section_components JOIN programs ON programs.componentId = section_components.id WHERE section_components.layoutPath = :path;")
    abstract fun getSectionComponentsAndProgramsByPath(path: String): Flow<Map<SectionComponent, List<ProgramAndImages>>>

    @Query("SELECT * FROM section_components JOIN articles ON articles.componentId = section_components.id WHERE section_components.path = :path;")
    abstract fun getSubSectionComponentsAndArticlesByPath(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>>

    // Delete from db

    @Query("DELETE FROM section_components;")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM section_components WHERE id = :componentId;")
    abstract suspend fun delete(componentId: String)

    @Query("DELETE FROM section_components WHERE path = :path;")
    abstract suspend fun deleteSectionComponents(path: String)

    @Transaction
    open suspend fun deleteSectionComponentsByLayoutPath(layoutPath: String) {
        deleteSectionComponents(layoutPath)
    }

    // Insert into db

    @Transaction
    open suspend fun insert(
        layoutPath: String,
        components: List<SectionComponent>,
        database: AaRoomDatabase
    ) {
        // Each component is inserted one at a time, inside this same transaction.
        components.forEach { insert(layoutPath, it) }
    }
}
