/*
 * Room data access for episodes, with paged and observable queries that read episodes and their
 * relations, and a write path that spreads one episode object over many tables. The read side
 * sorts by published timestamp, by engagement counts or by body presence, and filters by a search
 * keyword, a section path or a list of paths. The protected Flow queries are exposed through
 * wrappers that drop repeated equal results. insertUrlEpisode and the list and Episodes overloads
 * each funnel into insert(uuid, episode, database), which derives the timestamp and body flag,
 * stores the episode, and then stores each related object linked back by the episode uuid or a
 * parent's row id, with every parent written before its children.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Episode
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Episodes
import net.renvivex.android.bo.activity.commons.data.model.LocationArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.MainSectionArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.MainSectionEpisodeComponentCrossRef
import net.renvivex.android.bo.activity.commons.data.model.SourceArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.Tag
import net.renvivex.android.bo.activity.commons.data.model.TagArticleCrossRef
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.commons.utils.getTimestampFromStringDate

/**
 * Abstract so that Room generates the query methods, while the open transactional insert methods
 * keep their hand-written bodies and reach the other DAOs through the database passed in.
 */
@Dao
abstract class EpisodeDao : BaseDao<Episode> {

    /**
     * Returns episodes whose uuid appears in remoteKeys under the given keyword, newest first, as
     * a PagingSource that the paging library pages through.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM episode WHERE uuid IN (SELECT uuid FROM remoteKeys WHERE keyword = :keyword) ORDER BY publishedDateTimestamp DESC")
    abstract fun getAllEpisodes(keyword: String): PagingSource<Int, EpisodeAndRelations>

    /**
     * Room re-emits a Flow whenever an observed table changes, so distinctUntilChanged drops an
     * emission that equals the previous one, as judged by the type's equals.
     */
    fun getDistinctEpisodeAndRelationsByUrl(url: String): Flow<EpisodeAndRelations> =
            getEpisodeAndRelationsByUrl(url).distinctUntilChanged()

    /**
     * Same wrapping as the URL variant, for a single uuid lookup.
     */
    fun getDistinctEpisodeAndRelationsByUuid(uuid: String): Flow<EpisodeAndRelations> =
            getEpisodeAndRelationsByUuid(uuid).distinctUntilChanged()

    /**
     * Wraps the protected uuid-list query, so an unchanged list is not emitted twice in a row.
     */
    fun getDistinctEpisodeAndRelationsByUuids(uuids: List<String>): Flow<List<EpisodeAndRelations>> =
            getEpisodeAndRelationsByUuids(uuids).distinctUntilChanged()

    /**
     * Orders oldest first. The second sort term repeats the same column, so ties stay in whatever
     * order SQLite returns them.
     */
    @Transaction
    @Query("SELECT DISTINCT episode.* FROM episode INNER JOIN MainSectionArticleCrossRef ON episode.uuid = MainSectionArticleCrossRef.uuid WHERE MainSectionArticleCrossRef.path = :path AND episode.publishedDateTimestamp > 0 ORDER BY episode.publishedDateTimestamp ASC, episode.publishedDateTimestamp DESC")
    abstract fun getEpisodesPerProgramAsc(path: String): PagingSource<Int, EpisodeAndRelations>

    /**
     * Newest first within the section path, limited to dated rows, like every per-program variant.
     */
    @Transaction
    @Query("SELECT DISTINCT episode.* FROM episode INNER JOIN MainSectionArticleCrossRef ON episode.uuid = MainSectionArticleCrossRef.uuid WHERE MainSectionArticleCrossRef.path = :path AND episode.publishedDateTimestamp > 0 ORDER BY episode.publishedDateTimestamp DESC")
    abstract fun getEpisodesPerProgramDesc(path: String): PagingSource<Int, EpisodeAndRelations>

    /**
     * Sorts by the view count of the matching engagement row, then newest first. SQLite places
     * NULLs last in a DESC sort, so episodes without an engagement row fall to the end.
     */
    @Transaction
    @Query("SELECT DISTINCT episode.* FROM episode INNER JOIN MainSectionArticleCrossRef ON episode.uuid = MainSectionArticleCrossRef.uuid WHERE MainSectionArticleCrossRef.path = :path AND episode.publishedDateTimestamp > 0 ORDER BY (SELECT `view` FROM engagement WHERE engagement.uuid = episode.uuid) DESC, episode.publishedDateTimestamp DESC")
    abstract fun getEpisodesPerProgramFilterByViews(path: String): PagingSource<Int, EpisodeAndRelations>

    /**
     * Same shape as the views ordering, but keyed on the like count.
     */
    @Transaction
    @Query("SELECT DISTINCT episode.* FROM episode INNER JOIN MainSectionArticleCrossRef ON episode.uuid = MainSectionArticleCrossRef.uuid WHERE MainSectionArticleCrossRef.path = :path AND episode.publishedDateTimestamp > 0 ORDER BY (SELECT `like` FROM engagement WHERE engagement.uuid = episode.uuid) DESC, episode.publishedDateTimestamp DESC")
    abstract fun getEpisodesPerProgramFilterByLikes(path: String): PagingSource<Int, EpisodeAndRelations>

    /**
     * Rows with an equal hasBody value fall back to newest first.
     */
    @Transaction
    @Query("SELECT DISTINCT episode.* FROM episode INNER JOIN MainSectionArticleCrossRef ON episode.uuid = MainSectionArticleCrossRef.uuid WHERE MainSectionArticleCrossRef.path = :path AND episode.publishedDateTimestamp > 0 ORDER BY episode.hasBody DESC, episode.publishedDateTimestamp DESC")
    abstract fun getSocialEpisodes(path: String): PagingSource<Int, EpisodeAndRelations>

    /**
     * Observes a single episode by uuid with its multimedia relations.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM episode WHERE uuid = :uuid")
    abstract fun getEpisodeAndMultimediaByUuid(uuid: String): Flow<EpisodeAndMultimedia>

    /**
     * The uuid tie-breaker gives rows with equal timestamps a fixed order, so paging does not
     * shuffle them between loads.
     */
    @Transaction
    @Query("SELECT DISTINCT episode.* FROM episode INNER JOIN MainSectionArticleCrossRef ON episode.uuid = MainSectionArticleCrossRef.uuid WHERE MainSectionArticleCrossRef.path = :section AND episode.publishedDateTimestamp > 0 ORDER BY episode.publishedDateTimestamp DESC, episode.uuid")
    abstract fun getEpisodesPerPlayList(section: String): PagingSource<Int, EpisodeAndRelations>

    /**
     * Matches the episode's own path column, which insert sets only when the episode has a main
     * section, and not the cross-reference table.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM episode WHERE path IN (:paths) AND publishedDateTimestamp > 0 ORDER BY publishedDateTimestamp DESC, uuid")
    abstract fun getEpisodesByPaths(paths: List<String>): PagingSource<Int, EpisodeAndRelations>

    /**
     * Matches either form of the link, so one Flow serves both canonical and short URLs.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM episode WHERE canonicalUrl = :url OR shortUrl = :url")
    protected abstract fun getEpisodeAndRelationsByUrl(url: String): Flow<EpisodeAndRelations>

    @Transaction
    @Query("SELECT DISTINCT * FROM episode WHERE uuid = :uuid")
    protected abstract fun getEpisodeAndRelationsByUuid(uuid: String): Flow<EpisodeAndRelations>

    /**
     * An empty uuid list produces an empty IN clause, which matches no rows.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM episode WHERE uuid in (:uuids) ORDER BY publishedDateTimestamp DESC")
    protected abstract fun getEpisodeAndRelationsByUuids(uuids: List<String>): Flow<List<EpisodeAndRelations>>

    /**
     * The statement targets only the episode table.
     */
    @Query("DELETE FROM episode")
    abstract suspend fun deleteAll()

    /**
     * Deletes the episode row with this uuid. A uuid with no match deletes nothing.
     */
    @Query("DELETE FROM episode WHERE uuid = :uuid ")
    abstract suspend fun delete(uuid: String)

    /**
     * Delegates with the episode's own uuid, which becomes the base for generated source keys.
     */
    @Transaction
    open suspend fun insertUrlEpisode(url: String, episode: Episode, database: AaRoomDatabase) {
        insert(episode.uuid, episode, database)
    }

    @Transaction
    open suspend fun insert(uuid: String, episode: Episode, database: AaRoomDatabase): String {
        // Each DAO is fetched once up front and shared by the sections below.
        val imageDao = database.imageDao()
        val mainSectionDao = database.mainSectionDao()

        val mainSectionArticleCrossRefDao = database.mainSectionArticleCrossRefDao()
        val mainSectionEpisodeComponentCrossRefDao = database.mainSectionEpisodeComponentCrossRefDao()
        val videoDao = database.videoDao()
        val audioDao = database.audioDao()
        val locationDao = database.locationDao()
        val locationArticleCrossRefDao = database.locationArticleCrossRefDao()
        val sourceDao = database.sourceDao()
        val sourceArticleCrossRefDao = database.sourceArticleCrossRefDao()
        val episodeComponentDao = database.episodeComponentDao()
        val textListItemDao = database.textListItemDao()
        val tagDao = database.tagDao()
        val tagArticleCrossRefDao = database.tagArticleCrossRefDao()
        val engagementDao = database.getEngagementDao()

        // The timestamp stays null when publishedDate is null. The per-program, playlist and path
        // queries keep only rows with publishedDateTimestamp > 0, so undated episode never appear
        // in those lists.
        episode.publishedDateTimestamp = episode.publishedDate?.let { getTimestampFromStringDate(it) }
        // getSocialEpisodes sorts on this flag so that episode with body components come first.
        episode.hasBody = !episode.body.isNullOrEmpty()

        // The path must be copied before insert(episode), so that the stored row carries it for
        // getEpisodesByPaths.
        episode.mainSection?.let { mainSection ->
            episode.path = mainSection.path
            insert(episode)

            // Copies the five colour fields of each themes part into fresh Theme objects on the
            // section before it is saved.
            mainSection.themes?.let { theme ->
                mainSection.light = Theme(
                        theme.light.section,
                        theme.light.kicker1,
                        theme.light.kicker2,
                        theme.light.kicker3,
                        theme.light.hyperlink
                )

                mainSection.night = Theme(
                        theme.night.section,
                        theme.night.kicker1,
                        theme.night.kicker2,
                        theme.night.kicker3,
                        theme.night.hyperlink
                )

                mainSection.coverage = Theme(
                        theme.coverage.section,
                        theme.coverage.kicker1,
                        theme.coverage.kicker2,
                        theme.coverage.kicker3,
                        theme.coverage.hyperlink
                )
            }

            // Saved after the theme fields are filled, so those values go into the same write.
            mainSectionDao.insert(mainSection)
            // The program and playlist queries reach episode through this section-path-to-uuid
            // link. Without it, the episode drops out of them.
            mainSectionArticleCrossRefDao.insert(MainSectionArticleCrossRef(episode.mainSection!!.path, episode.uuid))
        } ?: run {
            insert(episode)
        }

        // Each image is tied to the episode uuid. Ratios other than the four listed are ignored,
        // and a repeated ratio keeps its last URL: [1x1 a, 16x9 b, 2x1 c] gives url1x1 = a,
        // url16x9 = b, and c is dropped.
        episode.images?.forEach { image ->
            image.episodeId = episode.uuid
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

        // The video is inserted first because its returned row id becomes the image's videoId.
        episode.video?.let { video ->
            video.episodeId = episode.uuid
            val videoId = videoDao.insert(video)

            video.image?.let { image ->
                image.videoId = videoId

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
        }

        // The view and like orderings join on engagement.uuid, which this code does not set, so
        // that field must already equal the episode uuid.
        episode.engagement?.let {
            engagementDao.insert(it)
        }

        // Audio without a file URL is skipped entirely.
        episode.audio?.let { audio ->
            if (!audio.fileUrl.isNullOrEmpty()) {
                audio.episodeId = episode.uuid
                audioDao.insert(audio)
            }
        }

        // Speech audio goes into the same audio table, linked by the same episodeId and skipped
        // under the same empty-URL rule.
        episode.audioSpeech?.let { audio ->
            if (!audio.fileUrl.isNullOrEmpty()) {
                audio.episodeId = episode.uuid
                audioDao.insert(audio)
            }
        }

        // Locations are linked by name, so two locations with the same name map to one cross
        // reference.
        episode.locations?.let { locations ->
            locationDao.insert(locations)

            locations.forEach {
                locationArticleCrossRefDao.insert(LocationArticleCrossRef(it.name, episode.uuid))
            }
        }

        // Sources with no uuid of their own take the uuid argument with their position in the
        // list, so each gets its own key. The callers shown here pass the episode's own uuid.
        episode.sources?.let { sources ->
            sources.forEachIndexed { sourceIndex, source ->
                if (!source.uuid.isNullOrEmpty()) {
                    // A source that has its own uuid keeps it and is linked under that key.
                    sourceArticleCrossRefDao.insert(SourceArticleCrossRef(source.uuid, episode.uuid))
                } else {
                    // Sources without their own uuid are keyed by the given uuid and their position
                    source.uuid = "$uuid-$sourceIndex"
                    sourceArticleCrossRefDao.insert(SourceArticleCrossRef(source.uuid, episode.uuid))
                }

                // Set after the uuid assignment above, so a generated key such as "abc-1" (for
                // uuid "abc" at index 1) also reaches the image.
                source.image?.let { image ->
                    image.sourceUuid = source.uuid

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
            }
            // Inserted after the loop, so every source already carries its final uuid.
            sourceDao.insert(sources)
        }

        // The list index is saved as order, so components can be read back in body sequence. The
        // returned row id then parents the component's section, images and list items.
        episode.body?.forEachIndexed { index, episodeComponent ->
            episodeComponent.episodeId = episode.uuid
            episodeComponent.order = index
            val episodeComponentId = episodeComponentDao.insert(episodeComponent)

            // The section is linked to this component through its returned row id, not through the
            // episode uuid.
            episodeComponent.mainSection?.let { mainSection ->
                mainSection.episodeComponentId = episodeComponentId
                mainSectionDao.insert(mainSection)

                mainSection.themes?.let { theme ->

                    mainSection.light = Theme(
                            theme.light.section,
                            theme.light.kicker1,
                            theme.light.kicker2,
                            theme.light.kicker3,
                            theme.light.hyperlink
                    )

                    mainSection.night = Theme(
                            theme.night.section,
                            theme.night.kicker1,
                            theme.night.kicker2,
                            theme.night.kicker3,
                            theme.night.hyperlink
                    )

                    mainSection.coverage = Theme(
                            theme.coverage.section,
                            theme.coverage.kicker1,
                            theme.coverage.kicker2,
                            theme.coverage.kicker3,
                            theme.coverage.hyperlink
                    )
                }

                mainSectionDao.insert(mainSection)
                // Links the section path to the component's row id, parallel to the episode-level
                // cross reference.
                mainSectionEpisodeComponentCrossRefDao.insert(MainSectionEpisodeComponentCrossRef(mainSection.path, episodeComponentId))
            }

            // The single image is appended to the component's images list, so the loop below saves
            // it with the others.
            episodeComponent.image?.let {
                it.episodeComponentId = episodeComponentId
                episodeComponent.images.add(it)
            }

            episodeComponent.images.forEach { image ->
                image.episodeComponentId = episodeComponentId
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

            // Each list item records its position and the parent component's row id.
            episodeComponent.list.forEachIndexed { index, it ->
                it.episodeComponentId = episodeComponentId
                it.order = index
                textListItemDao.insert(it)
            }
        }

        // Each tag string gets both a cross reference to this episode and its own Tag row.
        episode.tags?.forEach {
            tagArticleCrossRefDao.insert(TagArticleCrossRef(it, episode.uuid))
            tagDao.insert(Tag(it))
        }
        // Returns episode.uuid, not the uuid argument. The two differ only when a caller passes
        // another value.
        return episode.uuid
    }

    /**
     * The path argument is not read. Each episode is inserted under its own uuid, with the whole
     * list inside this outer transaction.
     */
    @Transaction
    open suspend fun insert(path: String, episode: List<Episode>, database: AaRoomDatabase) {
        episode.forEach { insert(it.uuid, it, database) }
    }

    /**
     * Same as the list overload, applied to the items of an Episodes wrapper.
     */
    @Transaction
    open suspend fun insert(path: String, episode: Episodes, database: AaRoomDatabase) {
        episode.items.forEach { insert(it.uuid, it, database) }
    }
}
