/*
 * Creates one Room database, AaRoomDatabase, stored under the name aa_database, and exposes each
 * of its DAO accessors as an injectable singleton. Every DAO provider takes the database as its
 * only parameter, so Dagger builds the database once, the first time any of them is needed, and
 * reuses it for all later ones. Each provider just forwards to one accessor on the database and
 * adds no logic. The database is built with destructive migration fallback, so a schema change
 * without a migration path wipes the stored data.
 */
package net.renvivex.android.bo.activity.commons.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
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
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionDao
import net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao
import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.NavigationArticleDao
import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao
import net.renvivex.android.bo.activity.commons.data.dao.PlayListDao
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao
import net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao
import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.RemoteKeysDao
import net.renvivex.android.bo.activity.commons.data.dao.SavedArticleDao
import net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao
import net.renvivex.android.bo.activity.commons.data.dao.SavedEpisodeDao
import net.renvivex.android.bo.activity.commons.data.dao.ScriptDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentEpisodesCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionDao
import net.renvivex.android.bo.activity.commons.data.dao.SourceArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SourceDao
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao
import net.renvivex.android.bo.activity.commons.data.dao.TagArticleCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.TagDao
import net.renvivex.android.bo.activity.commons.data.dao.TextListItemDao
import net.renvivex.android.bo.activity.commons.data.dao.VideoDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase

@Module
class RoomDbModule {
    @Singleton
    @Provides
    fun getMediaProgressDao(db: AaRoomDatabase): MediaProgressDao {
        return db.getMediaProgressDao()
    }

    /**
     * SavedContentDao is a separate binding key from SavedArticleDao and SavedEpisodeDao, each
     * with its own provider.
     */
    @Singleton
    @Provides
    fun getSavedContentDao(db: AaRoomDatabase): SavedContentDao {
        return db.getSavedContentDao()
    }

    /**
     * The provider name says Episode and the DAO type says Episodes. Dagger keys on the return
     * type SectionComponentEpisodesCrossRefDao, so the name mismatch has no effect on the binding.
     */
    @Singleton
    @Provides
    fun getSectionComponentEpisodeCrossRefDao(db: AaRoomDatabase): SectionComponentEpisodesCrossRefDao {
        return db.getSectionComponentEpisodeCrossRefDao()
    }

    @Singleton
    @Provides
    fun getBeforeGoArticleDao(db: AaRoomDatabase): BeforeGoArticleCrossRefDao {
        return db.getBeforeGoArticleDao()
    }

    @Singleton
    @Provides
    fun getMoreArticleDao(db: AaRoomDatabase): MoreArticleCrossRefDao {
        return db.getMoreArticleDao()
    }

    @Singleton
    @Provides
    fun getRelatedArticleDao(db: AaRoomDatabase): RelatedArticleCrossRefDao {
        return db.getRelatedArticleDao()
    }

    /**
     * The method name getReadBreaking and the accessor getReadedBreaking differ. Consumers ask
     * only for the ReadBreakingDao type, and that type keys this binding.
     */
    @Singleton
    @Provides
    fun getReadBreaking(db: AaRoomDatabase): ReadBreakingDao {
        return db.getReadedBreaking()
    }

    @Singleton
    @Provides
    fun getNavigationArticleDao(db: AaRoomDatabase): NavigationArticleDao {
        return db.getNavigationArticleDao()
    }

    @Singleton
    @Provides
    fun getBreakingDao(db: AaRoomDatabase): BreakingDao {
        return db.getBreakingDao()
    }

    /**
     * The database accessors follow two naming styles, getXDao() and xDao(). Renaming one on
     * AaRoomDatabase means editing the matching call in this module.
     */
    @Singleton
    @Provides
    fun getOtherLiveDao(db: AaRoomDatabase): OtherLiveDao {
        return db.otherLivesDao()
    }

    @Singleton
    @Provides
    fun getSectionDao(db: AaRoomDatabase): SectionDao {
        return db.sectionDao()
    }

    @Singleton
    @Provides
    fun getSectionArticleCrossRefDao(db: AaRoomDatabase): SectionArticleCrossRefDao {
        return db.sectionArticleCrossRefDao()
    }

    @Singleton
    @Provides
    fun getSectionComponentDao(db: AaRoomDatabase): SectionComponentDao {
        return db.sectionComponentDao()
    }

    @Singleton
    @Provides
    fun getSectionComponentArticleCrossRefDao(db: AaRoomDatabase): SectionComponentArticleCrossRefDao {
        return db.sectionComponentArticleCrossRefDao()
    }

    @Singleton
    @Provides
    fun getArticleDao(db: AaRoomDatabase): ArticleDao {
        return db.articleDao()
    }

    @Singleton
    @Provides
    fun getImageDao(db: AaRoomDatabase): ImageDao {
        return db.imageDao()
    }

    @Singleton
    @Provides
    fun getVideoDao(db: AaRoomDatabase): VideoDao {
        return db.videoDao()
    }

    @Singleton
    @Provides
    fun getSourceDao(db: AaRoomDatabase): SourceDao {
        return db.sourceDao()
    }

    @Singleton
    @Provides
    fun getSourceArticleCrossRefDao(db: AaRoomDatabase): SourceArticleCrossRefDao {
        return db.sourceArticleCrossRefDao()
    }

    @Singleton
    @Provides
    fun getLocationDao(db: AaRoomDatabase): LocationDao {
        return db.locationDao()
    }

    @Singleton
    @Provides
    fun getLocationArticleCrossRefDao(db: AaRoomDatabase): LocationArticleCrossRefDao {
        return db.locationArticleCrossRefDao()
    }

    @Singleton
    @Provides
    fun getTagDao(db: AaRoomDatabase): TagDao {
        return db.tagDao()
    }

    @Singleton
    @Provides
    fun getTagArticleCrossRefDao(db: AaRoomDatabase): TagArticleCrossRefDao {
        return db.tagArticleCrossRefDao()
    }

    @Singleton
    @Provides
    fun getArticleComponentDao(db: AaRoomDatabase): ArticleComponentDao {
        return db.articleComponentDao()
    }

    @Singleton
    @Provides
    fun getTextListItemDao(db: AaRoomDatabase): TextListItemDao {
        return db.textListItemDao()
    }

    @Singleton
    @Provides
    fun getStreamDao(db: AaRoomDatabase): StreamDao {
        return db.streamDao()
    }


    @Singleton
    @Provides
    fun getProgramDao(db: AaRoomDatabase): ProgramDao {
        return db.programDao()
    }

    @Singleton
    @Provides
    fun getSavedArticleDao(db: AaRoomDatabase): SavedArticleDao {
        return db.savedArticleDao()
    }

    @Singleton
    @Provides
    fun getMainSectionDao(db: AaRoomDatabase): MainSectionDao {
        return db.mainSectionDao()
    }

    @Singleton
    @Provides
    fun getMainSectionArticleCrossRefDao(db: AaRoomDatabase): MainSectionArticleCrossRefDao {
        return db.mainSectionArticleCrossRefDao()
    }

    @Singleton
    @Provides
    fun getAudioDao(db: AaRoomDatabase): AudioDao {
        return db.audioDao()
    }

    @Singleton
    @Provides
    fun getScriptDao(db: AaRoomDatabase): ScriptDao {
        return db.scriptDao()
    }

    /**
     * Adding a DAO takes two steps: an accessor on AaRoomDatabase and a provider here. Without the
     * provider, injecting the DAO type fails at compile time.
     */
    @Singleton
    @Provides
    fun getRemoteKeysDao(db: AaRoomDatabase): RemoteKeysDao {
        return db.getRemoteKeysDao()
    }

    @Singleton
    @Provides
    fun getPlayListDao(db: AaRoomDatabase): PlayListDao {
        return db.getPlayListDao()
    }

    /**
     * This is the only provider without a get prefix. Dagger ignores method names, so it still
     * supplies EpisodeComponentDao.
     */
    @Singleton
    @Provides
    fun episodeComponentDao(db: AaRoomDatabase): EpisodeComponentDao {
        return db.episodeComponentDao()
    }

    @Singleton
    @Provides
    fun getSavedEpisodeDao(db: AaRoomDatabase): SavedEpisodeDao {
        return db.getSavedEpisodeDao()
    }

    @Singleton
    @Provides
    fun getEpisodeDao(db: AaRoomDatabase): EpisodeDao {
        return db.getEpisodeDao()
    }

    /**
     * All these singleton DAOs come from the same database instance, so they read and write the
     * same stored data.
     */
    @Singleton
    @Provides
    fun getEngagementDao(db: AaRoomDatabase): EngagementDao {
        return db.getEngagementDao()
    }
    @Singleton
    @Provides
    fun getFollowedProgramDao(db: AaRoomDatabase): FollowedProgramDao {
        // The names differ again: FollowedProgramDao comes from getFollowedProgramsDao.
        return db.getFollowedProgramsDao()
    }

    @Singleton
    @Provides
    fun getLikedEpisodeDao(db: AaRoomDatabase): LikedEpisodeDao {
        // LikedEpisodeDao comes from getLikeEpisodeDao. Keep the return type exact, because a
        // subtype or supertype here would register a different key.
        return db.getLikeEpisodeDao()
    }
    /**
     * The application context keeps the singleton database from holding on to an Activity. The
     * qualifier makes Dagger pick the app-level Context binding.
     */
    @Singleton
    @Provides
    fun getAaDateBase(
        @ApplicationContext context: Context,
    ): AaRoomDatabase {
        // If the stored schema version differs from the one AaRoomDatabase declares and no
        // Migration covers the step, Room drops all tables and recreates them instead of crashing,
        // so every stored row is lost. build() does not open the file itself; Room opens it on the
        // first database access.
        return Room.databaseBuilder(context, AaRoomDatabase::class.java, "aa_database")
            .fallbackToDestructiveMigration().build()
    }
}
