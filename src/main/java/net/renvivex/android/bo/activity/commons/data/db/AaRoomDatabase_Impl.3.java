/*
 * Implements the abstract Room database for these tables and DAOs, supplying the pieces Room asks
 * its database for at run time. The invalidation tracker and clearAllTables work from the same 44
 * table names, so a table added to one list must also be added to the other.
 * getRequiredTypeConverters and getAutoMigrations report each DAO's converter needs and the two
 * schema upgrade steps. DAO getters create each implementation lazily, once per database instance,
 * by double-checked locking on this object. Each DAO implementation is built with this database,
 * so every DAO shares one open helper and one transaction state.
 */
package net.renvivex.android.bo.activity.commons.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.renvivex.android.bo.activity.commons.data.dao.ArticleComponentDao;
import net.renvivex.android.bo.activity.commons.data.dao.ArticleComponentDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao;
import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.AudioDao;
import net.renvivex.android.bo.activity.commons.data.dao.AudioDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.BreakingDao;
import net.renvivex.android.bo.activity.commons.data.dao.BreakingDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.EngagementDao;
import net.renvivex.android.bo.activity.commons.data.dao.EngagementDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeComponentDao;
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeComponentDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeDao;
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.FollowedProgramDao;
import net.renvivex.android.bo.activity.commons.data.dao.FollowedProgramDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.ImageDao;
import net.renvivex.android.bo.activity.commons.data.dao.ImageDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.LikedEpisodeDao;
import net.renvivex.android.bo.activity.commons.data.dao.LikedEpisodeDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.LocationArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.LocationArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.LocationDao;
import net.renvivex.android.bo.activity.commons.data.dao.LocationDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleComponentCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleComponentCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionEpisodeComponentCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionEpisodeComponentCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao;
import net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.NavigationArticleDao;
import net.renvivex.android.bo.activity.commons.data.dao.NavigationArticleDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao;
import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.PlayListDao;
import net.renvivex.android.bo.activity.commons.data.dao.PlayListDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao;
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao;
import net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.RelatedProgramCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.RelatedProgramCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.RemoteKeysDao;
import net.renvivex.android.bo.activity.commons.data.dao.RemoteKeysDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SavedArticleDao;
import net.renvivex.android.bo.activity.commons.data.dao.SavedArticleDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao;
import net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SavedEpisodeDao;
import net.renvivex.android.bo.activity.commons.data.dao.SavedEpisodeDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.ScriptDao;
import net.renvivex.android.bo.activity.commons.data.dao.ScriptDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SectionArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentEpisodesCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentEpisodesCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentProgramCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentProgramCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SectionDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SourceArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SourceArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SourceDao;
import net.renvivex.android.bo.activity.commons.data.dao.SourceDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao;
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.TagArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.TagArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.TagDao;
import net.renvivex.android.bo.activity.commons.data.dao.TagDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.TextListItemDao;
import net.renvivex.android.bo.activity.commons.data.dao.TextListItemDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.VideoDao;
import net.renvivex.android.bo.activity.commons.data.dao.VideoDao_Impl;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, so the compiler reports
 * neither kind anywhere in it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AaRoomDatabase_Impl extends AaRoomDatabase {
    // Each DAO field stays null until its getter first runs. It is volatile so that a thread on
    // the lock-free fast path sees either null or a fully constructed DAO, never one half built.
    private volatile ArticleDao _articleDao;

    private volatile ImageDao _imageDao;

    // Shares the double-checked locking of the other DAO fields and is written only inside the
    // synchronized block of its getter.
    private volatile SectionArticleCrossRefDao _sectionArticleCrossRefDao;

    private volatile SectionComponentArticleCrossRefDao _sectionComponentArticleCrossRefDao;

    private volatile SectionComponentDao _sectionComponentDao;

    private volatile SectionComponentEpisodesCrossRefDao _sectionComponentEpisodesCrossRefDao;

    private volatile SectionDao _sectionDao;

    // Builds the tracker that Room uses to tell observers which tables changed after a write. Only
    // tables named here can trigger a refresh of an observed query.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty map, created with capacity zero: no table is mapped to a shadow table, so each
        // name is tracked as given.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // No database views are declared, so no view name needs to expand to its underlying
        // tables.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names must match the real table names exactly, including case and underscores. The
        // same 44 names appear, in the same order, as the DELETE statements in clearAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "article","image","video","section","source","location","tag","articleComponent","textList","stream","program","LocationArticleCrossRef","SectionArticleCrossRef","sectionComponent","SourceArticleCrossRef","SectionComponentArticleCrossRef","TagArticleCrossRef","saved_article","main_section","MainSectionArticleCrossRef","audio","script","OtherLive","Breaking","MainSectionArticleComponentCrossRef","SectionComponentProgramCrossRef","liked_episode","followed_program","engagement","episode","saved_episode","episodeComponent","playlist","remoteKeys","ReadBreaking","NavigationArticle","RelatedArticleCrossRef","MoreArticleCrossRef","BeforeGoArticleCrossRef","SectionComponentEpisodesCrossRef","MainSectionEpisodeComponentCrossRef","RelatedProgramCrossRef","SavedContent","MediaProgress");
    }

    // Empties every table in one transaction, then checkpoints the write-ahead log and compacts
    // the file when no outer transaction is open. If any delete fails, the whole transaction rolls
    // back and no table is left half cleared.
    @Override
    public void clearAllTables() {
        // Rejects a call made on the main thread, before any work starts, because deleting 44
        // tables and vacuuming can block for a long time.
        super.assertNotMainThread();
        // Gets the writable database first, because the finally block needs it for the checkpoint
        // and the VACUUM even when the transaction fails.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is opened through the database class, not through _db. Room's own
            // transaction bookkeeping and invalidation tracking then see the deletes, and
            // observers refresh when it ends.
            super.beginTransaction();
            // Puts off foreign-key checks until commit. A parent row can then be deleted before
            // the child rows that refer to it, and the delete order below need not follow the
            // foreign-key graph.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // One unconditional DELETE per table, with no WHERE clause, so each table is left
            // empty but keeps its schema. An empty table is simply a no-op.
            _db.execSQL("DELETE FROM `article`");
            _db.execSQL("DELETE FROM `image`");
            _db.execSQL("DELETE FROM `video`");
            _db.execSQL("DELETE FROM `section`");
            _db.execSQL("DELETE FROM `source`");
            _db.execSQL("DELETE FROM `location`");
            _db.execSQL("DELETE FROM `tag`");
            _db.execSQL("DELETE FROM `articleComponent`");
            _db.execSQL("DELETE FROM `textList`");
            _db.execSQL("DELETE FROM `stream`");
            _db.execSQL("DELETE FROM `program`");
            _db.execSQL("DELETE FROM `LocationArticleCrossRef`");
            _db.execSQL("DELETE FROM `SectionArticleCrossRef`");
            _db.execSQL("DELETE FROM `sectionComponent`");
            _db.execSQL("DELETE FROM `SourceArticleCrossRef`");
            _db.execSQL("DELETE FROM `SectionComponentArticleCrossRef`");
            _db.execSQL("DELETE FROM `TagArticleCrossRef`");
            _db.execSQL("DELETE FROM `saved_article`");
            _db.execSQL("DELETE FROM `main_section`");
            _db.execSQL("DELETE FROM `MainSectionArticleCrossRef`");
            _db.execSQL("DELETE FROM `audio`");
            _db.execSQL("DELETE FROM `script`");
            _db.execSQL("DELETE FROM `OtherLive`");
            _db.execSQL("DELETE FROM `Breaking`");
            _db.execSQL("DELETE FROM `MainSectionArticleComponentCrossRef`");
            _db.execSQL("DELETE FROM `SectionComponentProgramCrossRef`");
            _db.execSQL("DELETE FROM `liked_episode`");
            _db.execSQL("DELETE FROM `followed_program`");
            _db.execSQL("DELETE FROM `engagement`");
            _db.execSQL("DELETE FROM `episode`");
            _db.execSQL("DELETE FROM `saved_episode`");
            _db.execSQL("DELETE FROM `episodeComponent`");
            _db.execSQL("DELETE FROM `playlist`");
            _db.execSQL("DELETE FROM `remoteKeys`");
            _db.execSQL("DELETE FROM `ReadBreaking`");
            _db.execSQL("DELETE FROM `NavigationArticle`");
            _db.execSQL("DELETE FROM `RelatedArticleCrossRef`");
            _db.execSQL("DELETE FROM `MoreArticleCrossRef`");
            _db.execSQL("DELETE FROM `BeforeGoArticleCrossRef`");
            _db.execSQL("DELETE FROM `SectionComponentEpisodesCrossRef`");
            _db.execSQL("DELETE FROM `MainSectionEpisodeComponentCrossRef`");
            _db.execSQL("DELETE FROM `RelatedProgramCrossRef`");
            _db.execSQL("DELETE FROM `SavedContent`");
            _db.execSQL("DELETE FROM `MediaProgress`");
            // Runs only after all 44 deletes succeed. If any execSQL throws, this is skipped, and
            // endTransaction in the finally block rolls back everything deleted so far.
            super.setTransactionSuccessful();
        } finally {
            // The transaction is always ended, whether the deletes committed or failed. The
            // checkpoint and the VACUUM check below therefore also run after a failure.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
            // transaction, endTransaction only closed the nested level, inTransaction stays true,
            // and the file is not compacted.
            if (!_db.inTransaction()) {
                // Rebuilds the database file so the pages freed by the deletes are given back to
                // the file system.
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each DAO interface to the converter classes that its implementation declares it needs.
    // Room checks these against the converters supplied when the database is built. All 44 DAO
    // interfaces imported here have an entry, including DAOs that have no cached getter below.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // A new map is built on each call, so the caller may change it without affecting later
        // calls.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The key is the DAO interface, while the value comes from the matching _Impl class. A new
        // DAO needs a line here pairing the two.
        _typeConvertersMap.put(SectionComponentEpisodesCrossRefDao.class, SectionComponentEpisodesCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SectionDao.class, SectionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SectionArticleCrossRefDao.class, SectionArticleCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SectionComponentDao.class, SectionComponentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SectionComponentArticleCrossRefDao.class, SectionComponentArticleCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ImageDao.class, ImageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SourceDao.class, SourceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SourceArticleCrossRefDao.class, SourceArticleCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LocationArticleCrossRefDao.class, LocationArticleCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TagArticleCrossRefDao.class, TagArticleCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ArticleComponentDao.class, ArticleComponentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EpisodeComponentDao.class, EpisodeComponentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TextListItemDao.class, TextListItemDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StreamDao.class, StreamDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SavedArticleDao.class, SavedArticleDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MainSectionDao.class, MainSectionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MainSectionArticleCrossRefDao.class, MainSectionArticleCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MainSectionArticleComponentCrossRefDao.class, MainSectionArticleComponentCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MainSectionEpisodeComponentCrossRefDao.class, MainSectionEpisodeComponentCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AudioDao.class, AudioDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ScriptDao.class, ScriptDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OtherLiveDao.class, OtherLiveDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BreakingDao.class, BreakingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SectionComponentProgramCrossRefDao.class, SectionComponentProgramCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LikedEpisodeDao.class, LikedEpisodeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FollowedProgramDao.class, FollowedProgramDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EngagementDao.class, EngagementDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EpisodeDao.class, EpisodeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SavedEpisodeDao.class, SavedEpisodeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PlayListDao.class, PlayListDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RemoteKeysDao.class, RemoteKeysDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ReadBreakingDao.class, ReadBreakingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NavigationArticleDao.class, NavigationArticleDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RelatedArticleCrossRefDao.class, RelatedArticleCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MoreArticleCrossRefDao.class, MoreArticleCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BeforeGoArticleCrossRefDao.class, BeforeGoArticleCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RelatedProgramCrossRefDao.class, RelatedProgramCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SavedContentDao.class, SavedContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MediaProgressDao.class, MediaProgressDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Returns an empty set, so neither auto-migration needs a spec class to be supplied when the
    // database is built.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Supplies the schema upgrade steps that Room applies when the stored version is older than
    // the current one. A database at version 1 reaches version 3 by running the 1-to-2 step and
    // then the 2-to-3 step. A database at version 2 needs only the second.
    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // The spec map passed in is never read, which matches the empty set returned by
        // getRequiredAutoMigrationSpecs.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        _autoMigrations.add(new AaRoomDatabase_AutoMigration_1_2_Impl());
        // A new schema version needs a further step added after this one, so that every older
        // version keeps an upgrade path.
        _autoMigrations.add(new AaRoomDatabase_AutoMigration_2_3_Impl());
        return _autoMigrations;
    }

    // Returns one DAO per database instance by double-checked locking. Once the field is set, the
    // first null check returns at once without locking, and only the first callers contend for the
    // monitor.
    @Override
    public SectionComponentEpisodesCrossRefDao getSectionComponentEpisodeCrossRefDao() {
        // Lock-free fast path. It is correct only because the field is volatile, so a non-null
        // value read here was fully constructed.
        if (_sectionComponentEpisodesCrossRefDao != null) {
            return _sectionComponentEpisodesCrossRefDao;
        } else {
            // Locks on the database object itself, which every DAO getter here shares, so two
            // different DAOs being created at once wait for each other.
            synchronized(this) {
                // Checked again inside the lock. A thread that waited while another created the
                // DAO then reuses that instance, and two threads racing on first use get the same
                // object.
                if(_sectionComponentEpisodesCrossRefDao == null) {
                    // The DAO gets this database and runs its queries through it, within the same
                    // transactions as clearAllTables and the other DAOs.
                    _sectionComponentEpisodesCrossRefDao = new SectionComponentEpisodesCrossRefDao_Impl(this);
                }
                // Returned from inside the lock, so the caller gets the instance that was just
                // stored or the one stored by the thread that won the race.
                return _sectionComponentEpisodesCrossRefDao;
            }
        }
    }

    // Same lazy single-instance pattern as the getter above. Repeated calls return the same
    // SectionDao instance.
    @Override
    public SectionDao sectionDao() {
        if (_sectionDao != null) {
            return _sectionDao;
        } else {
            synchronized(this) {
                if(_sectionDao == null) {
                    _sectionDao = new SectionDao_Impl(this);
                }
                return _sectionDao;
            }
        }
    }

    // Lazily creates and caches the section–article cross-reference DAO, with the same
    // double-checked locking as the other getters.
    @Override
    public SectionArticleCrossRefDao sectionArticleCrossRefDao() {
        if (_sectionArticleCrossRefDao != null) {
            return _sectionArticleCrossRefDao;
        } else {
            synchronized(this) {
                if(_sectionArticleCrossRefDao == null) {
                    _sectionArticleCrossRefDao = new SectionArticleCrossRefDao_Impl(this);
                }
                return _sectionArticleCrossRefDao;
            }
        }
    }

    // Repeated calls from any thread return the one cached SectionComponentDao instance, built on
    // first use.
    @Override
    public SectionComponentDao sectionComponentDao() {
        if (_sectionComponentDao != null) {
            return _sectionComponentDao;
        } else {
            synchronized(this) {
                if(_sectionComponentDao == null) {
                    _sectionComponentDao = new SectionComponentDao_Impl(this);
                }
                return _sectionComponentDao;
            }
        }
    }

    // Lazily creates and caches the section component–article cross-reference DAO, with the same
    // double-checked locking as the other getters.
    @Override
    public SectionComponentArticleCrossRefDao sectionComponentArticleCrossRefDao() {
        if (_sectionComponentArticleCrossRefDao != null) {
            return _sectionComponentArticleCrossRefDao;
        } else {
            synchronized(this) {
                if(_sectionComponentArticleCrossRefDao == null) {
                    _sectionComponentArticleCrossRefDao = new SectionComponentArticleCrossRefDao_Impl(this);
                }
                return _sectionComponentArticleCrossRefDao;
            }
        }
    }

    // Repeated calls return the same ArticleDao instance, built under the shared lock on first
    // use.
    @Override
    public ArticleDao articleDao() {
        if (_articleDao != null) {
            return _articleDao;
        } else {
            synchronized(this) {
                if(_articleDao == null) {
                    _articleDao = new ArticleDao_Impl(this);
                }
                return _articleDao;
            }
        }
    }

    // Repeated calls return the same ImageDao instance. Like the other getters, it creates the DAO
    // only when first asked for, so a DAO that is never used is never built.
    @Override
    public ImageDao imageDao() {
        if (_imageDao != null) {
            return _imageDao;
        } else {
            synchronized(this) {
                if(_imageDao == null) {
                    _imageDao = new ImageDao_Impl(this);
                }
                return _imageDao;
            }
        }
    }
}
