/*
 * Defines the app's single Room database: it lists every entity that gets a table, hands out one
 * generated DAO per data area, and is built once per process through getDatabase. Callers obtain
 * the instance from getDatabase and then take DAOs from it, with Room supplying the bodies of all
 * abstract accessors. Because the builder allows destructive fallback, a version change with no
 * migration path drops and recreates every table. DataConverter applies to all entities, so fields
 * Room cannot store directly still map to columns.
 */
package net.renvivex.android.bo.activity.commons.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import net.renvivex.android.bo.activity.commons.data.dao.ArticleComponentDao
import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao
import net.renvivex.android.bo.activity.commons.data.dao.AudioDao
import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.BreakingDao
import net.renvivex.android.bo.activity.commons.data.dao.EngagementDao
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeComponentDao
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeDao
import net.renvivex.android.bo.activity.commons.data.dao.FollowedProgramDao
import net.renvivex.android.bo.activity.commons.data.dao.ImageDao
import net.renvivex.android.bo.activity.commons.data.dao.LikedEpisodeDao
import net.renvivex.android.bo.activity.commons.data.dao.LocationArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.LocationDao
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleComponentCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionDao
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionEpisodeComponentCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao
import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.NavigationArticleDao
import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao
import net.renvivex.android.bo.activity.commons.data.dao.PlayListDao
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao
import net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao
import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.RelatedProgramCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.RemoteKeysDao
import net.renvivex.android.bo.activity.commons.data.dao.SavedArticleDao
import net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao
import net.renvivex.android.bo.activity.commons.data.dao.SavedEpisodeDao
import net.renvivex.android.bo.activity.commons.data.dao.ScriptDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentEpisodesCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentProgramCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionDao
import net.renvivex.android.bo.activity.commons.data.dao.SourceArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SourceDao
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao
import net.renvivex.android.bo.activity.commons.data.dao.TagArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.TagDao
import net.renvivex.android.bo.activity.commons.data.dao.TextListItemDao
import net.renvivex.android.bo.activity.commons.data.dao.VideoDao
import net.renvivex.android.bo.activity.commons.data.model.*

@Database(
    entities = [Article::class, Image::class, Source::class, Section::class, PlayList::class, ArticleComponent::class,
        Location::class, Tag::class, TagArticleCrossRef::class,
        LocationArticleCrossRef::class, Episode::class,
        EpisodeComponent::class, SectionComponent::class,
        SectionArticleCrossRef::class, SectionComponentArticleCrossRef::class,
        SectionComponentEpisodesCrossRef::class, SectionComponentProgramCrossRef::class, TextListItem::class,
        Program::class, Engagement::class, MainSection::class, MainSectionArticleCrossRef::class,
        MainSectionEpisodeComponentCrossRef::class,
        MainSectionArticleComponentCrossRef::class, SourceArticleCrossRef::class, RemoteKeys::class, Audio::class,
        NavigationArticle::class, Breaking::class,
        Video::class, RelatedArticleCrossRef::class, MoreArticleCrossRef::class, BeforeGoArticleCrossRef::class, SavedEpisode::class,
        SavedArticle::class, LikedEpisode::class, ReadBreaking::class, MediaProgress::class, OtherLive::class, FollowedProgram::class, SavedContent::class, RelatedProgramCrossRef::class, Script::class, Stream::class
    ],
    version = 30,
)
/**
 * The DAO queries name tables such as Source, Tag and Stream directly, so those entities' table
 * names must keep matching them. Any entity schema change needs version raised above 30, or Room
 * fails when it opens the existing file; with destructive fallback, that raise then clears all
 * tables on devices holding an older version.
 */
@TypeConverters(DataConverter::class)
abstract class AaRoomDatabase : RoomDatabase() {

    class AaAutoMigration : AutoMigrationSpec

    // Room's generated subclass implements each abstract accessor below; all DAOs share this
    // database's connection and invalidation tracking, so a write through one DAO re-triggers Flow
    // queries in another that read the same tables.
    abstract fun scriptDao(): ScriptDao
    abstract fun articleDao(): ArticleDao
    abstract fun imageDao(): ImageDao
    abstract fun videoDao(): VideoDao
    abstract fun audioDao(): AudioDao
    abstract fun getMediaProgressDao(): MediaProgressDao
    abstract fun programDao(): ProgramDao
    abstract fun locationDao(): LocationDao
    // TagDao joins Tag with TagArticleCrossRef, and Room checks that SQL against the listed
    // entities at compile time, so both must stay in entities.
    abstract fun tagDao(): TagDao
    abstract fun episodeComponentDao(): EpisodeComponentDao
    abstract fun articleComponentDao(): ArticleComponentDao
    abstract fun textListItemDao(): TextListItemDao
    abstract fun sectionDao(): SectionDao
    abstract fun mainSectionDao(): MainSectionDao
    abstract fun sectionComponentDao(): SectionComponentDao
    abstract fun sectionArticleCrossRefDao(): SectionArticleCrossRefDao
    abstract fun tagArticleCrossRefDao(): TagArticleCrossRefDao
    abstract fun locationArticleCrossRefDao(): LocationArticleCrossRefDao
    abstract fun sectionComponentArticleCrossRefDao(): SectionComponentArticleCrossRefDao
    abstract fun sectionComponentProgramCrossRefDao(): SectionComponentProgramCrossRefDao
    abstract fun mainSectionArticleCrossRefDao(): MainSectionArticleCrossRefDao
    abstract fun mainSectionEpisodeComponentCrossRefDao(): MainSectionEpisodeComponentCrossRefDao
    abstract fun mainSectionArticleComponentCrossRefDao(): MainSectionArticleComponentCrossRefDao
    // SourceDao.updateAll replaces the Source table in one transaction, so flows from getSources
    // emit the new list rather than an empty one first.
    abstract fun sourceDao(): SourceDao
    abstract fun sourceArticleCrossRefDao(): SourceArticleCrossRefDao
    // StreamDao's updateAll leaves the table as is for an empty list, while its deleteAll clears
    // the Stream table unconditionally.
    abstract fun streamDao(): StreamDao
    abstract fun getEpisodeDao(): EpisodeDao
    abstract fun getLikeEpisodeDao(): LikedEpisodeDao
    abstract fun getSavedEpisodeDao(): SavedEpisodeDao
    abstract fun getSavedContentDao(): SavedContentDao
    abstract fun savedArticleDao(): SavedArticleDao
    abstract fun getBreakingDao(): BreakingDao
    abstract fun getReadedBreaking(): ReadBreakingDao
    abstract fun getNavigationArticleDao(): NavigationArticleDao
    abstract fun getRelatedArticleDao(): RelatedArticleCrossRefDao
    abstract fun getMoreArticleDao(): MoreArticleCrossRefDao
    abstract fun getBeforeGoArticleDao(): BeforeGoArticleCrossRefDao
    abstract fun getRemoteKeysDao(): RemoteKeysDao
    abstract fun getSectionComponentEpisodeCrossRefDao(): SectionComponentEpisodesCrossRefDao
    abstract fun getPlayListDao(): PlayListDao
    abstract fun otherLivesDao(): OtherLiveDao
    abstract fun getRelatedProgramsDao(): RelatedProgramCrossRefDao
    abstract fun getFollowedProgramsDao(): FollowedProgramDao
    abstract fun getEngagementDao(): EngagementDao


    // Holds the process-wide instance; INSTANCE is @Volatile so a value written inside the lock is
    // seen by threads that read it without locking.
    companion object {


        // Singleton prevents multiple instances of database opening at the same time.
        @Volatile
        private var INSTANCE: AaRoomDatabase? = null

        /**
         * Double-checked locking: the unlocked read returns an existing instance without
         * synchronization, and only the first callers contend for the lock on the companion
         * object.
         */
        fun getDatabase(context: Context): AaRoomDatabase {
            // if the INSTANCE is not null, then return it,
            return INSTANCE ?: synchronized(this) {
                // Rechecks inside the lock because another thread may have built the database
                // while this one waited; since synchronized is inline, this return leaves
                // getDatabase directly with that instance.
                INSTANCE?.let { return it }
                // applicationContext keeps the singleton from holding on to an Activity or other
                // short-lived context; the database file is named aa_database, and Room does not
                // open it until first use.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AaRoomDatabase::class.java,
                    "aa_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                // Published only after build returns, so no thread reading INSTANCE outside the
                // lock sees a half-built database.
                INSTANCE = instance
                instance
            }
        }
    }
}
