/*
 * Stores and observes the app's sections through Room, exposing each read as a Flow with
 * consecutive equal results filtered out. Writes take a list of top-level sections. Each section's
 * `themes` are copied into `light`, `night` and `coverage` `Theme` values before its row is
 * inserted. Then its direct sub-sections are inserted with `parentSectionId` set to the parent's
 * path. That null versus non-null `parentSectionId` is what the top-level queries and `deleteAll`
 * use to tell parents from children.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.Section
import net.renvivex.android.bo.activity.commons.data.model.SectionAndArticles
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.model.Theme

@Dao
abstract class SectionDao : BaseDao<Section> {

    @Query("SELECT * FROM section WHERE path = :path LIMIT 1")
    protected abstract fun getSectionByPath(path: String): Flow<Section?>

    /**
     * Room re-runs an observed query whenever the section table changes, so the same row can
     * arrive again; `distinctUntilChanged` drops a value equal to the previous one.
     */
    fun getDistinctSectionByPath(path: String): Flow<Section?> =
        getSectionByPath(path).distinctUntilChanged()

    @Transaction
    @Query("SELECT * FROM `section` WHERE parentSectionId IS NULL AND path = :path")
    abstract fun getSectionAndArticlesByPath(path: String): Flow<SectionAndArticles?>

    fun getDistinctSectionAndArticlesByPath(path: String): Flow<SectionAndArticles?> =
        getSectionAndArticlesByPath(path).distinctUntilChanged()

    @Transaction
    @Query("SELECT * FROM `section` WHERE parentSectionId IS NULL")
    abstract fun getAllSections(): Flow<List<SectionAndSubSections>>

    /**
     * Only rows with `showOnCar` = 0 match, so sections stored through `insertCarSections` never
     * appear here.
     */
    @Transaction
    @Query("SELECT * FROM section WHERE viewType = 'section' AND showOnCar = 0")
    abstract fun getSections(): Flow<List<SectionAndSubSections>>

    fun getDistinctSections(site: String): Flow<List<SectionAndSubSections>> =
        getSections().distinctUntilChanged()

    @Transaction
    @Query("SELECT * FROM `section` WHERE parentSectionId IS NULL")
    abstract fun getNavigationSections(): Flow<List<SectionAndSubSections>>

    fun getDistinctAllSections(site: String): Flow<List<SectionAndSubSections>> =
        getAllSections().distinctUntilChanged()

    fun getDistinctNavigationSections(site: String): Flow<List<SectionAndSubSections>> =
        getNavigationSections().distinctUntilChanged()

    @Transaction
    @Query("SELECT * FROM section WHERE contentType = 'video' and viewType = 'vod' LIMIT 1")
    abstract fun getVideoSection(): Flow<SectionAndSubSections?>

    fun getDistinctVideoSection(): Flow<SectionAndSubSections?> =
        getVideoSection().distinctUntilChanged()

    @Transaction
    @Query("SELECT * FROM section WHERE contentType = 'video'")
    abstract fun getVideoSections(): Flow<List<SectionAndSubSections>>

    fun getDistinctVideoSections(): Flow<List<SectionAndSubSections>> =
        getVideoSections().distinctUntilChanged()

    @Transaction
    @Query("SELECT * FROM `section` WHERE showOnCar= 1")
    abstract fun getCarSections(): Flow<List<SectionAndSubSections>>

    fun getDistinctCarSections(site: String): Flow<List<SectionAndSubSections>> =
        getCarSections().distinctUntilChanged()

    /**
     * Only rows whose `parentSectionId` is null are removed; sub-section rows are not matched by
     * this statement.
     */
    @Query("DELETE FROM `section` WHERE parentSectionId IS NULL")
    abstract suspend fun deleteAll()

    /**
     * The argument is a LIKE pattern, so any `%` or `_` inside `path` acts as a wildcard.
     */
    @Query("DELETE FROM `section`  WHERE path like :path")
    abstract suspend fun deleteSection(path: String)

    suspend fun delete(layoutPath: String) {
        // Keep the path from the first '/' onwards
        val path = layoutPath.substring(layoutPath.indexOf("/"))
        deleteSection(path)
    }

    @Transaction
    open suspend fun updateAll(site: String, sections: List<Section>) {
        // Returning on an empty list leaves the stored sections in place instead of clearing them.
        if (sections.isEmpty()) return
        // The delete and the inserts run in one transaction, so observing Flows see the old set
        // replaced by the new one as a single change.
        deleteAll()
        insert(site, sections)
    }

    @Transaction
    open suspend fun insert(site: String, sections: List<Section>) {
        sections.forEach { section ->
            insert(site, section)
        }
    }

    @Transaction
    open suspend fun insert(site: String, section: Section) {
        // Sections without `themes` are inserted as they are, with `light`, `night` and `coverage`
        // left unchanged.
        section.themes?.let {
            val light = Theme(
                it.light.section,
                it.light.kicker1,
                it.light.kicker2,
                it.light.kicker3,
                it.light.hyperlink
            )
            val night = Theme(
                it.night.section,
                it.night.kicker1,
                it.night.kicker2,
                it.night.kicker3,
                it.night.hyperlink
            )

            val coverage = Theme(
                it.coverage.section,
                it.coverage.kicker1,
                it.coverage.kicker2,
                it.coverage.kicker3,
                it.coverage.hyperlink
            )
            section.light = light
            section.night = night
            section.coverage = coverage
            insert(section)
        } ?: insert(section)
        // Only one level of nesting is written; the `sections` of a sub-section are not visited.
        section.sections?.let { subSections ->
            subSections.forEach { subSection ->
                subSection.parentSectionId = section.path
                subSection.themes?.let {
                    val lightS = Theme(
                        it.light.section,
                        it.light.kicker1,
                        it.light.kicker2,
                        it.light.kicker3,
                        it.light.hyperlink
                    )

                    val nightS = Theme(
                        it.night.section,
                        it.night.kicker1,
                        it.night.kicker2,
                        it.night.kicker3,
                        it.night.hyperlink
                    )
                    val coverageS = Theme(
                        it.coverage.section,
                        it.coverage.kicker1,
                        it.coverage.kicker2,
                        it.coverage.kicker3,
                        it.coverage.hyperlink
                    )

                    subSection.light = lightS
                    subSection.night = nightS
                    subSection.coverage = coverageS
                    insert(subSection)
                } ?: insert(subSection)

            }
        }
    }

    @Transaction
    open suspend fun insertCarSections(site: String, sections: List<Section>) {
        sections.forEach { section ->
            section.showOnCar = true
            insert(site, section)
        }
    }
}
