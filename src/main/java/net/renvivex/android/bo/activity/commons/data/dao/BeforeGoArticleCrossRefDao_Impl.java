/*
 * Stores and reads before-go pairs, each pairing a uuid with an articleUuid. Every write is a
 * suspending call that runs in its own write transaction, through an insert, update or delete
 * adapter or through one of two shared delete statements. The one read, getBeforeGoArticles, joins
 * article to the pair table and returns a Flow that runs the query again whenever any of nine
 * observed tables changes. Each run reads the article rows once to collect their uuids as keys,
 * and the private fetch helpers load the related main section, images, video, audio and sources
 * into ArrayMaps. It then rewinds the cursor and builds one ArticleAndMultimedia per row from
 * those maps. The source helper in turn loads one image per source through a second image helper
 * keyed by sourceUuid.
 */
package net.renvivex.android.bo.activity.commons.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.renvivex.android.bo.activity.commons.data.db.DataConverter;
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia;
import net.renvivex.android.bo.activity.commons.data.model.ArticleHead;
import net.renvivex.android.bo.activity.commons.data.model.Audio;
import net.renvivex.android.bo.activity.commons.data.model.BeforeGoArticleCrossRef;
import net.renvivex.android.bo.activity.commons.data.model.Image;
import net.renvivex.android.bo.activity.commons.data.model.ImageType;
import net.renvivex.android.bo.activity.commons.data.model.MainSection;
import net.renvivex.android.bo.activity.commons.data.model.Source;
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage;
import net.renvivex.android.bo.activity.commons.data.model.Theme;
import net.renvivex.android.bo.activity.commons.data.model.Video;
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle;

/**
 * Concrete DAO tied to one RoomDatabase. The constructor builds every adapter and shared statement
 * once, and each later call reuses them instead of compiling SQL again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BeforeGoArticleCrossRefDao_Impl extends BeforeGoArticleCrossRefDao {
  // Database that every call runs against. It supplies the transactions, the executor used by
  // CoroutinesRoom and the table invalidation that makes the Flow emit again.
  private final RoomDatabase __db;

  // Writes one row per entity with INSERT OR REPLACE. A row that conflicts on a key or unique
  // constraint is replaced rather than making the insert fail, so inserting the same pair twice
  // leaves one row.
  private final EntityInsertionAdapter<BeforeGoArticleCrossRef> __insertionAdapterOfBeforeGoArticleCrossRef;

  // Matches a row by both columns together. A row is deleted only when its uuid and its
  // articleUuid both equal the entity's values.
  private final EntityDeletionOrUpdateAdapter<BeforeGoArticleCrossRef> __deletionAdapterOfBeforeGoArticleCrossRef;

  // Uses UPDATE OR ABORT. A constraint violation stops the statement and throws, and the enclosing
  // transaction then rolls back.
  private final EntityDeletionOrUpdateAdapter<BeforeGoArticleCrossRef> __updateAdapterOfBeforeGoArticleCrossRef;

  // Compiled once and shared between calls through acquire and release. It removes every row for
  // one uuid, whatever articleUuid each row holds.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Compiled once and shared. It empties the whole pair table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converts the stored text of the sections and subtitles columns into lists. This class builds
  // the converter itself rather than having it supplied, and getRequiredConverters accordingly
  // lists none.
  private final DataConverter __dataConverter = new DataConverter();

  // Only stores the database and builds statement objects. No SQL runs until one of the DAO
  // methods is called.
  public BeforeGoArticleCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeforeGoArticleCrossRef = new EntityInsertionAdapter<BeforeGoArticleCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // Parameter 1 is uuid and parameter 2 is articleUuid, and bind below must fill them in
        // that order.
        return "INSERT OR REPLACE INTO `BeforeGoArticleCrossRef` (`uuid`,`articleUuid`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BeforeGoArticleCrossRef entity) {
        // A null field is bound as SQL NULL instead of being skipped, so both positions get a
        // value on every call and no stale value from an earlier bind of the reused statement can
        // leak through.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getArticleUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getArticleUuid());
        }
      }
    };
    this.__deletionAdapterOfBeforeGoArticleCrossRef = new EntityDeletionOrUpdateAdapter<BeforeGoArticleCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE clause matches on the pair, so the same pair is bound here as in the insert
        // adapter.
        return "DELETE FROM `BeforeGoArticleCrossRef` WHERE `uuid` = ? AND `articleUuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BeforeGoArticleCrossRef entity) {
        // If either field is null, the WHERE test compares a column with NULL. That comparison is
        // never true in SQL, so the statement deletes nothing.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getArticleUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getArticleUuid());
        }
      }
    };
    this.__updateAdapterOfBeforeGoArticleCrossRef = new EntityDeletionOrUpdateAdapter<BeforeGoArticleCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // Positions 1 and 2 feed the SET clause and positions 3 and 4 feed the WHERE clause. All
        // four come from the same entity, so the matched row is written with the pair it already
        // holds.
        return "UPDATE OR ABORT `BeforeGoArticleCrossRef` SET `uuid` = ?,`articleUuid` = ? WHERE `uuid` = ? AND `articleUuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BeforeGoArticleCrossRef entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getArticleUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getArticleUuid());
        }
        // Positions 3 and 4 read the same two getters again so that they match the WHERE clause.
        // Null handling is the same as for positions 1 and 2.
        if (entity.getUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUuid());
        }
        if (entity.getArticleUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getArticleUuid());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase name refers to the same table as BeforeGoArticleCrossRef, because SQLite
        // compares table names without regard to case.
        final String _query = "DELETE FROM beforegoarticlecrossref where uuid =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the pair table is removed.
        final String _query = "DELETE FROM beforegoarticlecrossref";
        return _query;
      }
    };
  }

  // Suspends until the insert has committed on Room's executor and then returns the rowid that
  // SQLite reports for the row just written.
  @Override
  public Object insert(final BeforeGoArticleCrossRef item,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Each write opens an explicit transaction and closes it in finally. If an exception skips
        // setTransactionSuccessful, endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfBeforeGoArticleCrossRef.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole array in one transaction. If any element throws, the rollback also undoes
  // the rows already inserted from the same array.
  @Override
  public Object insert(final BeforeGoArticleCrossRef[] item,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBeforeGoArticleCrossRef.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one rowid per list element, in list order, all written within a single transaction.
  @Override
  public Object insert(final List<? extends BeforeGoArticleCrossRef> items,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfBeforeGoArticleCrossRef.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The affected-row count from handle is discarded. Deleting a pair that is not stored therefore
  // completes normally, with nothing to show that it was missing.
  @Override
  public Object delete(final BeforeGoArticleCrossRef item,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBeforeGoArticleCrossRef.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // As with delete, the number of rows changed is not reported. Updating a pair that is not stored
  // does nothing and raises no error.
  @Override
  public Object update(final BeforeGoArticleCrossRef item,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBeforeGoArticleCrossRef.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the base class's updateAll inside withTransaction. Every write that call makes either
  // commits together or, if it throws, rolls back together.
  @Override
  public Object updateAll(final List<BeforeGoArticleCrossRef> beforeGoArticleCrossRefs,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) ->  {
      return super.updateAll(beforeGoArticleCrossRefs, __cont);
    }
    , $completion);
  }

  // Removes every stored pair for the given uuid with one statement. A null uuid is bound as NULL,
  // and uuid = NULL matches no row.
  @Override
  public Object delete(final String uuid, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts. The outer
        // finally releases it even when execution throws, so later calls can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction and release order as delete(String), with no arguments to
        // bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // The Flow emits the current list and emits again whenever an observed table changes. Only
  // articles that have a pair row appear, newest publishedDate first. The join is on uuid alone,
  // so an article with two pair rows that differ only in articleUuid appears twice.
  @Override
  public Flow<List<ArticleAndMultimedia>> getBeforeGoArticles() {
    // Column 0 is article.uuid, and every relation lookup below is keyed by it. Indices 1 to 16
    // follow this select list exactly, so adding or moving a column here changes every index read
    // below.
    final String _sql = "SELECT article.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl FROM article INNER JOIN  beforegoarticlecrossref ON article.uuid = beforegoarticlecrossref.uuid order by publishedDate DESC";
    // The query is acquired once per Flow and reused each time the query runs again. It takes no
    // arguments and is released only when the Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observed tables include every table the relation helpers read. A change to a single
    // image, source or main_section row therefore also produces a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"MainSectionArticleCrossRef","main_section","image","video","audio","SourceArticleCrossRef","source","article","beforegoarticlecrossref"}, new Callable<List<ArticleAndMultimedia>>() {
      @Override
      public List<ArticleAndMultimedia> call() throws Exception {
        // Holding one transaction around the main query and the five relation lookups makes them
        // all read the same database state, so the relations match the article rows.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each map is keyed by article uuid. Single-valued relations start at null and list
            // relations start at an empty list, and the fetch helpers then fill these values in
            // place.
            final ArrayMap<String, MainSection> _collectionMainSection = new ArrayMap<String, MainSection>();
            final ArrayMap<String, ArrayList<Image>> _collectionImage = new ArrayMap<String, ArrayList<Image>>();
            final ArrayMap<String, Video> _collectionVideo = new ArrayMap<String, Video>();
            final ArrayMap<String, Audio> _collectionAudio = new ArrayMap<String, Audio>();
            final ArrayMap<String, ArrayList<SourceAndImage>> _collectionSource = new ArrayMap<String, ArrayList<SourceAndImage>>();
            // The first pass collects keys only. Duplicate uuids collapse: rows a, a, b give two
            // keys in every map, and the containsKey check stops a second row for a from replacing
            // the list already made for a.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // A row with a NULL uuid adds no key. Later it gets null for the single relations
              // and a fresh empty list for the list relations.
              if (_cursor.isNull(0)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(0);
              }
              if (_tmpKey != null) {
                _collectionMainSection.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(0)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(0);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionImage.containsKey(_tmpKey_1)) {
                  _collectionImage.put(_tmpKey_1, new ArrayList<Image>());
                }
              }
              final String _tmpKey_2;
              if (_cursor.isNull(0)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(0);
              }
              if (_tmpKey_2 != null) {
                _collectionVideo.put(_tmpKey_2, null);
              }
              final String _tmpKey_3;
              if (_cursor.isNull(0)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(0);
              }
              if (_tmpKey_3 != null) {
                _collectionAudio.put(_tmpKey_3, null);
              }
              final String _tmpKey_4;
              if (_cursor.isNull(0)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(0);
              }
              if (_tmpKey_4 != null) {
                if (!_collectionSource.containsKey(_tmpKey_4)) {
                  _collectionSource.put(_tmpKey_4, new ArrayList<SourceAndImage>());
                }
              }
            }
            // Moves back to before the first row so that the second pass starts again at row 0
            // once the helpers have filled the maps.
            _cursor.moveToPosition(-1);
            // Each helper issues one query, or one per batch of at most 999 keys, rather than one
            // query per article.
            __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(_collectionMainSection);
            __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(_collectionImage);
            __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(_collectionVideo);
            __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(_collectionAudio);
            __fetchRelationshipsourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(_collectionSource);
            // Sized from the cursor count, because the second pass adds exactly one result per
            // joined row.
            final List<ArticleAndMultimedia> _result = new ArrayList<ArticleAndMultimedia>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ArticleHead _tmpItem;
              final String _tmpUuid;
              if (_cursor.isNull(0)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(0);
              }
              final String _tmpType;
              if (_cursor.isNull(1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(1);
              }
              final String _tmpGaSection;
              if (_cursor.isNull(2)) {
                _tmpGaSection = null;
              } else {
                _tmpGaSection = _cursor.getString(2);
              }
              final String _tmpGaSubSection;
              if (_cursor.isNull(3)) {
                _tmpGaSubSection = null;
              } else {
                _tmpGaSubSection = _cursor.getString(3);
              }
              final String _tmpScreenName;
              if (_cursor.isNull(4)) {
                _tmpScreenName = null;
              } else {
                _tmpScreenName = _cursor.getString(4);
              }
              final String _tmpTitle;
              if (_cursor.isNull(5)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(5);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(6)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(6);
              }
              final String _tmpKicker;
              if (_cursor.isNull(7)) {
                _tmpKicker = null;
              } else {
                _tmpKicker = _cursor.getString(7);
              }
              final String _tmpCanonicalUrl;
              if (_cursor.isNull(8)) {
                _tmpCanonicalUrl = null;
              } else {
                _tmpCanonicalUrl = _cursor.getString(8);
              }
              final String _tmpUpdatedDate;
              if (_cursor.isNull(9)) {
                _tmpUpdatedDate = null;
              } else {
                _tmpUpdatedDate = _cursor.getString(9);
              }
              final String _tmpPublishedDate;
              if (_cursor.isNull(10)) {
                _tmpPublishedDate = null;
              } else {
                _tmpPublishedDate = _cursor.getString(10);
              }
              // hasBody is read as an integer with no NULL check. 0 gives false, and any other
              // value, such as 1, gives true.
              final boolean _tmpHasBody;
              final int _tmp;
              _tmp = _cursor.getInt(11);
              _tmpHasBody = _tmp != 0;
              final String _tmp_1;
              if (_cursor.isNull(12)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(12);
              }
              final List<String> _tmpSections;
              // The text is passed to the converter as read, null included. What the converter
              // returns for null is decided inside DataConverter.
              _tmpSections = __dataConverter.convertStringToSections(_tmp_1);
              final String _tmpSocialType;
              if (_cursor.isNull(13)) {
                _tmpSocialType = null;
              } else {
                _tmpSocialType = _cursor.getString(13);
              }
              final String _tmpSocialLink;
              if (_cursor.isNull(14)) {
                _tmpSocialLink = null;
              } else {
                _tmpSocialLink = _cursor.getString(14);
              }
              final String _tmpPath;
              if (_cursor.isNull(15)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(15);
              }
              final String _tmpShortUrl;
              if (_cursor.isNull(16)) {
                _tmpShortUrl = null;
              } else {
                _tmpShortUrl = _cursor.getString(16);
              }
              // The constructor's argument order differs from the column order: sections comes
              // before hasBody, and shortUrl comes before path. The last six arguments are null
              // because this query does not select them.
              _tmpItem = new ArticleHead(_tmpUuid,_tmpType,_tmpGaSection,_tmpGaSubSection,_tmpScreenName,_tmpTitle,_tmpSubtitle,_tmpKicker,_tmpCanonicalUrl,_tmpUpdatedDate,_tmpPublishedDate,_tmpSections,_tmpHasBody,_tmpSocialType,_tmpSocialLink,_tmpShortUrl,_tmpPath,null,null,null,null,null,null);
              final MainSection _tmpMainSection;
              final String _tmpKey_5;
              if (_cursor.isNull(0)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(0);
              }
              if (_tmpKey_5 != null) {
                // This is null when the article has no linked main section, because the first-pass
                // placeholder for that key was never replaced.
                _tmpMainSection = _collectionMainSection.get(_tmpKey_5);
              } else {
                _tmpMainSection = null;
              }
              final ArrayList<Image> _tmpImagesCollection;
              final String _tmpKey_6;
              if (_cursor.isNull(0)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(0);
              }
              if (_tmpKey_6 != null) {
                // For a non-null uuid this is the list created in the first pass, which may still
                // be empty. Every result row with the same uuid shares this one list object.
                _tmpImagesCollection = _collectionImage.get(_tmpKey_6);
              } else {
                // A NULL uuid gets its own new empty list instead of null.
                _tmpImagesCollection = new ArrayList<Image>();
              }
              final Video _tmpVideo;
              final String _tmpKey_7;
              if (_cursor.isNull(0)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(0);
              }
              if (_tmpKey_7 != null) {
                // This is null when no video row has this articleId, because the placeholder stays
                // in place.
                _tmpVideo = _collectionVideo.get(_tmpKey_7);
              } else {
                _tmpVideo = null;
              }
              final Audio _tmpAudio;
              final String _tmpKey_8;
              if (_cursor.isNull(0)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getString(0);
              }
              if (_tmpKey_8 != null) {
                _tmpAudio = _collectionAudio.get(_tmpKey_8);
              } else {
                _tmpAudio = null;
              }
              final ArrayList<SourceAndImage> _tmpSource_1Collection;
              final String _tmpKey_9;
              if (_cursor.isNull(0)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(0);
              }
              if (_tmpKey_9 != null) {
                // This is the shared list created in the first pass and filled by the source
                // helper.
                _tmpSource_1Collection = _collectionSource.get(_tmpKey_9);
              } else {
                _tmpSource_1Collection = new ArrayList<SourceAndImage>();
              }
              // Adds one entry per cursor row. An article joined twice therefore appears twice,
              // and both entries hold the same related objects.
              _result.add(new ArticleAndMultimedia(_tmpItem,_tmpMainSection,_tmpImagesCollection,_tmpVideo,_tmpAudio,_tmpSource_1Collection));
            }
            // The read is marked successful only after every row has been built. An exception
            // skips this line, and the finally blocks still close the cursor and end the
            // transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is returned only when the Callable is garbage-collected, because the Flow
      // may run it again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the only converter in use, DataConverter, is created directly in
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Sets each key's value to the main section linked to that article uuid through
  // MainSectionArticleCrossRef. A key with no link keeps its null value. If an article has several
  // links, put overwrites, so the last row read wins.
  private void __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(
      final ArrayMap<String, MainSection> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns before any SQL is built, which also avoids an IN () clause with no
    // placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // RelationUtil splits a map with more than 999 keys into smaller maps and calls this method
    // again for each one, keeping every IN list within 999 bound parameters. For example, 1500
    // keys run as a batch of 999 and a batch of 501. The false flag tells it the values are single
    // objects.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The select ends with _junction.uuid at index 22. That column holds the article uuid used to
    // find the map entry, while indices 0 to 21 hold the section's own columns.
    _stringBuilder.append("SELECT `main_section`.`path` AS `path`,`main_section`.`title` AS `title`,`main_section`.`color` AS `color`,`main_section`.`colorRGB` AS `colorRGB`,`main_section`.`theme` AS `theme`,`main_section`.`articleComponentId` AS `articleComponentId`,`main_section`.`episodeComponentId` AS `episodeComponentId`,`main_section`.`night_sectionColor` AS `night_sectionColor`,`main_section`.`night_kicker1Color` AS `night_kicker1Color`,`main_section`.`night_kicker2Color` AS `night_kicker2Color`,`main_section`.`night_kicker3Color` AS `night_kicker3Color`,`main_section`.`night_hyperlinkColor` AS `night_hyperlinkColor`,`main_section`.`light_sectionColor` AS `light_sectionColor`,`main_section`.`light_kicker1Color` AS `light_kicker1Color`,`main_section`.`light_kicker2Color` AS `light_kicker2Color`,`main_section`.`light_kicker3Color` AS `light_kicker3Color`,`main_section`.`light_hyperlinkColor` AS `light_hyperlinkColor`,`main_section`.`coverage_sectionColor` AS `coverage_sectionColor`,`main_section`.`coverage_kicker1Color` AS `coverage_kicker1Color`,`main_section`.`coverage_kicker2Color` AS `coverage_kicker2Color`,`main_section`.`coverage_kicker3Color` AS `coverage_kicker3Color`,`main_section`.`coverage_hyperlinkColor` AS `coverage_hyperlinkColor`,_junction.`uuid` FROM `MainSectionArticleCrossRef` AS _junction INNER JOIN `main_section` ON (_junction.`path` = `main_section`.`path`) WHERE _junction.`uuid` IN (");
    // One placeholder per key. Three keys append ?,?,? and then bind positions 1 to 3 in the key
    // set's iteration order.
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(22)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(22);
        }
        // Only keys already present are written, so the map gains no key beyond those the caller
        // asked for.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final MainSection _item_1;
          final String _tmpPath;
          if (_cursor.isNull(0)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(0);
          }
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final String _tmpColor;
          if (_cursor.isNull(2)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(2);
          }
          final String _tmpColorRGB;
          if (_cursor.isNull(3)) {
            _tmpColorRGB = null;
          } else {
            _tmpColorRGB = _cursor.getString(3);
          }
          final String _tmpTheme;
          if (_cursor.isNull(4)) {
            _tmpTheme = null;
          } else {
            _tmpTheme = _cursor.getString(4);
          }
          final Long _tmpArticleComponentId;
          if (_cursor.isNull(5)) {
            _tmpArticleComponentId = null;
          } else {
            _tmpArticleComponentId = _cursor.getLong(5);
          }
          final Long _tmpEpisodeComponentId;
          if (_cursor.isNull(6)) {
            _tmpEpisodeComponentId = null;
          } else {
            _tmpEpisodeComponentId = _cursor.getLong(6);
          }
          final Theme _tmpNightTheme;
          // A night Theme is built unless all five night columns are NULL. If only
          // night_sectionColor is set, the result is a Theme holding that colour and four nulls.
          if ( !(_cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)) ) {
            final String _tmpSectionColor;
            if (_cursor.isNull(7)) {
              _tmpSectionColor = null;
            } else {
              _tmpSectionColor = _cursor.getString(7);
            }
            final String _tmpKicker1Color;
            if (_cursor.isNull(8)) {
              _tmpKicker1Color = null;
            } else {
              _tmpKicker1Color = _cursor.getString(8);
            }
            final String _tmpKicker2Color;
            if (_cursor.isNull(9)) {
              _tmpKicker2Color = null;
            } else {
              _tmpKicker2Color = _cursor.getString(9);
            }
            final String _tmpKicker3Color;
            if (_cursor.isNull(10)) {
              _tmpKicker3Color = null;
            } else {
              _tmpKicker3Color = _cursor.getString(10);
            }
            final String _tmpHyperlinkColor;
            if (_cursor.isNull(11)) {
              _tmpHyperlinkColor = null;
            } else {
              _tmpHyperlinkColor = _cursor.getString(11);
            }
            _tmpNightTheme = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
          } else  {
            _tmpNightTheme = null;
          }
          final Theme _tmpLightTheme;
          // The light theme follows the same rule over columns 12 to 16. It is null only when all
          // five are NULL.
          if ( !(_cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16)) ) {
            final String _tmpSectionColor_1;
            if (_cursor.isNull(12)) {
              _tmpSectionColor_1 = null;
            } else {
              _tmpSectionColor_1 = _cursor.getString(12);
            }
            final String _tmpKicker1Color_1;
            if (_cursor.isNull(13)) {
              _tmpKicker1Color_1 = null;
            } else {
              _tmpKicker1Color_1 = _cursor.getString(13);
            }
            final String _tmpKicker2Color_1;
            if (_cursor.isNull(14)) {
              _tmpKicker2Color_1 = null;
            } else {
              _tmpKicker2Color_1 = _cursor.getString(14);
            }
            final String _tmpKicker3Color_1;
            if (_cursor.isNull(15)) {
              _tmpKicker3Color_1 = null;
            } else {
              _tmpKicker3Color_1 = _cursor.getString(15);
            }
            final String _tmpHyperlinkColor_1;
            if (_cursor.isNull(16)) {
              _tmpHyperlinkColor_1 = null;
            } else {
              _tmpHyperlinkColor_1 = _cursor.getString(16);
            }
            _tmpLightTheme = new Theme(_tmpSectionColor_1,_tmpKicker1Color_1,_tmpKicker2Color_1,_tmpKicker3Color_1,_tmpHyperlinkColor_1);
          } else  {
            _tmpLightTheme = null;
          }
          final Theme _tmpCoverageTheme;
          // The coverage theme follows the same rule over columns 17 to 21.
          if ( !(_cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21)) ) {
            final String _tmpSectionColor_2;
            if (_cursor.isNull(17)) {
              _tmpSectionColor_2 = null;
            } else {
              _tmpSectionColor_2 = _cursor.getString(17);
            }
            final String _tmpKicker1Color_2;
            if (_cursor.isNull(18)) {
              _tmpKicker1Color_2 = null;
            } else {
              _tmpKicker1Color_2 = _cursor.getString(18);
            }
            final String _tmpKicker2Color_2;
            if (_cursor.isNull(19)) {
              _tmpKicker2Color_2 = null;
            } else {
              _tmpKicker2Color_2 = _cursor.getString(19);
            }
            final String _tmpKicker3Color_2;
            if (_cursor.isNull(20)) {
              _tmpKicker3Color_2 = null;
            } else {
              _tmpKicker3Color_2 = _cursor.getString(20);
            }
            final String _tmpHyperlinkColor_2;
            if (_cursor.isNull(21)) {
              _tmpHyperlinkColor_2 = null;
            } else {
              _tmpHyperlinkColor_2 = _cursor.getString(21);
            }
            _tmpCoverageTheme = new Theme(_tmpSectionColor_2,_tmpKicker1Color_2,_tmpKicker2Color_2,_tmpKicker3Color_2,_tmpHyperlinkColor_2);
          } else  {
            _tmpCoverageTheme = null;
          }
          // The constructor's argument order differs from the select order: the three themes come
          // before articleComponentId and episodeComponentId.
          _item_1 = new MainSection(_tmpPath,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpTheme,_tmpNightTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpArticleComponentId,_tmpEpisodeComponentId);
          // put replaces the first-pass null placeholder, or an earlier section stored for the
          // same uuid.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps stored text to ImageType by exact, case-sensitive name. Any other value, for example
  // mainImage, throws IllegalArgumentException and makes the whole read fail. A switch on a null
  // String would throw NullPointerException, so both callers test for NULL before calling.
  private ImageType __ImageType_stringToEnum(String _value) {
    switch(_value) {
      case "LogoImageTransparent": {
        return ImageType.LogoImageTransparent;
      }
      case "MainImage": {
        return ImageType.MainImage;
      }
      case "TitleImage": {
        return ImageType.TitleImage;
      }
      case "BackgroundImage": {
        return ImageType.BackgroundImage;
      }
      case "LogoBackgroundImage": {
        return ImageType.LogoBackgroundImage;
      }
      case "PromoImage": {
        return ImageType.PromoImage;
      }
      case "TvPromoImage": {
        return ImageType.TvPromoImage;
      }
      case "Mobile": {
        return ImageType.Mobile;
      }
      case "Tablet": {
        return ImageType.Tablet;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Appends to each article's list every image whose articleId matches that article. Unlike the
  // single-valued helpers it overwrites nothing, so an article with three image rows ends up with
  // three entries.
  private void __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(
      final ArrayMap<String, ArrayList<Image>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Same 999-key batching as the main section helper. Here the true flag tells RelationUtil
      // that the values are lists rather than single objects.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`articleId`,`programId`,`episodeId`,`playListId`,`sourceUuid`,`videoId`,`articleComponentId`,`episodeComponentId`,`sectionComponentId`,`title`,`imageType`,`type`,`url`,`url16x9`,`url1x1`,`url3x4`,`url4x3`,`url11x3` FROM `image` WHERE `articleId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name. If articleId were missing from the result, the method
      // would return and leave the lists as they were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A key that is not in this map gives null, and that row is skipped.
          final ArrayList<Image> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Image _item_1;
            final long _tmpId;
            // id is read into a primitive long with no NULL check.
            _tmpId = _cursor.getLong(0);
            final String _tmpArticleId;
            if (_cursor.isNull(1)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(1);
            }
            final String _tmpProgramId;
            if (_cursor.isNull(2)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(2);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(3)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(3);
            }
            final String _tmpPlayListId;
            if (_cursor.isNull(4)) {
              _tmpPlayListId = null;
            } else {
              _tmpPlayListId = _cursor.getString(4);
            }
            final String _tmpSourceUuid;
            if (_cursor.isNull(5)) {
              _tmpSourceUuid = null;
            } else {
              _tmpSourceUuid = _cursor.getString(5);
            }
            final Long _tmpVideoId;
            if (_cursor.isNull(6)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getLong(6);
            }
            final Long _tmpArticleComponentId;
            if (_cursor.isNull(7)) {
              _tmpArticleComponentId = null;
            } else {
              _tmpArticleComponentId = _cursor.getLong(7);
            }
            final Long _tmpEpisodeComponentId;
            if (_cursor.isNull(8)) {
              _tmpEpisodeComponentId = null;
            } else {
              _tmpEpisodeComponentId = _cursor.getLong(8);
            }
            final String _tmpSectionComponentId;
            if (_cursor.isNull(9)) {
              _tmpSectionComponentId = null;
            } else {
              _tmpSectionComponentId = _cursor.getString(9);
            }
            final String _tmpTitle;
            if (_cursor.isNull(10)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(10);
            }
            final ImageType _tmpImageType;
            if (_cursor.isNull(11)) {
              _tmpImageType = null;
            } else {
              // A NULL imageType stays null. Any other text goes through the exact-name enum
              // mapping, which throws on an unknown name.
              _tmpImageType = __ImageType_stringToEnum(_cursor.getString(11));
            }
            final String _tmpType;
            if (_cursor.isNull(12)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(12);
            }
            final String _tmpUrl;
            if (_cursor.isNull(13)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(13);
            }
            final String _tmpUrl16x9;
            if (_cursor.isNull(14)) {
              _tmpUrl16x9 = null;
            } else {
              _tmpUrl16x9 = _cursor.getString(14);
            }
            final String _tmpUrl1x1;
            if (_cursor.isNull(15)) {
              _tmpUrl1x1 = null;
            } else {
              _tmpUrl1x1 = _cursor.getString(15);
            }
            final String _tmpUrl3x4;
            if (_cursor.isNull(16)) {
              _tmpUrl3x4 = null;
            } else {
              _tmpUrl3x4 = _cursor.getString(16);
            }
            final String _tmpUrl4x3;
            if (_cursor.isNull(17)) {
              _tmpUrl4x3 = null;
            } else {
              _tmpUrl4x3 = _cursor.getString(17);
            }
            final String _tmpUrl11x3;
            if (_cursor.isNull(18)) {
              _tmpUrl11x3 = null;
            } else {
              _tmpUrl11x3 = _cursor.getString(18);
            }
            _item_1 = new Image(_tmpId,_tmpArticleId,_tmpProgramId,_tmpEpisodeId,_tmpPlayListId,_tmpSourceUuid,_tmpVideoId,_tmpArticleComponentId,_tmpEpisodeComponentId,_tmpSectionComponentId,_tmpTitle,_tmpImageType,_tmpType,_tmpUrl,_tmpUrl16x9,_tmpUrl1x1,_tmpUrl3x4,_tmpUrl4x3,_tmpUrl11x3);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Holds one video per article. The last matching row read replaces any earlier one, and an
  // article with no video keeps its null value.
  private void __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(
      final ArrayMap<String, Video> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`articleId`,`episodeId`,`url`,`urlHls`,`stereoUrl`,`teaserUrl`,`title`,`duration`,`width`,`height`,`subtitles` FROM `video` WHERE `articleId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final Video _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          final String _tmpArticleId;
          if (_cursor.isNull(1)) {
            _tmpArticleId = null;
          } else {
            _tmpArticleId = _cursor.getString(1);
          }
          final String _tmpEpisodeId;
          if (_cursor.isNull(2)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _cursor.getString(2);
          }
          final String _tmpUrl;
          if (_cursor.isNull(3)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(3);
          }
          final String _tmpUrlHls;
          if (_cursor.isNull(4)) {
            _tmpUrlHls = null;
          } else {
            _tmpUrlHls = _cursor.getString(4);
          }
          final String _tmpStereoUrl;
          if (_cursor.isNull(5)) {
            _tmpStereoUrl = null;
          } else {
            _tmpStereoUrl = _cursor.getString(5);
          }
          final String _tmpTeaserUrl;
          if (_cursor.isNull(6)) {
            _tmpTeaserUrl = null;
          } else {
            _tmpTeaserUrl = _cursor.getString(6);
          }
          final String _tmpTitle;
          if (_cursor.isNull(7)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(7);
          }
          // duration, width and height are read as primitives with no NULL check, unlike the text
          // columns around them.
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(8);
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(9);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(10);
          final List<VideoSubtitle> _tmpSubtitles;
          final String _tmp;
          if (_cursor.isNull(11)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(11);
          }
          // The subtitles text, possibly null, is turned into a list by DataConverter.
          _tmpSubtitles = __dataConverter.convertStringToVideoSubtitles(_tmp);
          _item_1 = new Video(_tmpId,_tmpArticleId,_tmpEpisodeId,_tmpUrl,_tmpUrlHls,_tmpStereoUrl,_tmpTeaserUrl,_tmpTitle,_tmpDuration,_tmpWidth,_tmpHeight,_tmpSubtitles);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Holds one audio per article. As with video, the last matching row wins and an article without
  // audio keeps null.
  private void __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(
      final ArrayMap<String, Audio> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uuid`,`articleId`,`episodeId`,`title`,`fileUrl`,`duration` FROM `audio` WHERE `articleId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final Audio _item_1;
          final String _tmpUuid;
          if (_cursor.isNull(0)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(0);
          }
          final String _tmpArticleId;
          if (_cursor.isNull(1)) {
            _tmpArticleId = null;
          } else {
            _tmpArticleId = _cursor.getString(1);
          }
          final String _tmpEpisodeId;
          if (_cursor.isNull(2)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _cursor.getString(2);
          }
          final String _tmpTitle;
          if (_cursor.isNull(3)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(3);
          }
          final String _tmpFileUrl;
          if (_cursor.isNull(4)) {
            _tmpFileUrl = null;
          } else {
            _tmpFileUrl = _cursor.getString(4);
          }
          final long _tmpDuration;
          // duration is read into a primitive long with no NULL check.
          _tmpDuration = _cursor.getLong(5);
          _item_1 = new Audio(_tmpUuid,_tmpArticleId,_tmpEpisodeId,_tmpTitle,_tmpFileUrl,_tmpDuration);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Unlike the list helper above, this helper is keyed by sourceUuid and holds a single image per
  // source. If a source has several images, the last row read wins. Its only caller is the source
  // helper.
  private void __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_1(
      final ArrayMap<String, Image> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`articleId`,`programId`,`episodeId`,`playListId`,`sourceUuid`,`videoId`,`articleComponentId`,`episodeComponentId`,`sectionComponentId`,`title`,`imageType`,`type`,`url`,`url16x9`,`url1x1`,`url3x4`,`url4x3`,`url11x3` FROM `image` WHERE `sourceUuid` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The lookup key is sourceUuid, not articleId, so only images attached to a source are
      // matched here.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sourceUuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final Image _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          final String _tmpArticleId;
          if (_cursor.isNull(1)) {
            _tmpArticleId = null;
          } else {
            _tmpArticleId = _cursor.getString(1);
          }
          final String _tmpProgramId;
          if (_cursor.isNull(2)) {
            _tmpProgramId = null;
          } else {
            _tmpProgramId = _cursor.getString(2);
          }
          final String _tmpEpisodeId;
          if (_cursor.isNull(3)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _cursor.getString(3);
          }
          final String _tmpPlayListId;
          if (_cursor.isNull(4)) {
            _tmpPlayListId = null;
          } else {
            _tmpPlayListId = _cursor.getString(4);
          }
          final String _tmpSourceUuid;
          if (_cursor.isNull(5)) {
            _tmpSourceUuid = null;
          } else {
            _tmpSourceUuid = _cursor.getString(5);
          }
          final Long _tmpVideoId;
          if (_cursor.isNull(6)) {
            _tmpVideoId = null;
          } else {
            _tmpVideoId = _cursor.getLong(6);
          }
          final Long _tmpArticleComponentId;
          if (_cursor.isNull(7)) {
            _tmpArticleComponentId = null;
          } else {
            _tmpArticleComponentId = _cursor.getLong(7);
          }
          final Long _tmpEpisodeComponentId;
          if (_cursor.isNull(8)) {
            _tmpEpisodeComponentId = null;
          } else {
            _tmpEpisodeComponentId = _cursor.getLong(8);
          }
          final String _tmpSectionComponentId;
          if (_cursor.isNull(9)) {
            _tmpSectionComponentId = null;
          } else {
            _tmpSectionComponentId = _cursor.getString(9);
          }
          final String _tmpTitle;
          if (_cursor.isNull(10)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(10);
          }
          final ImageType _tmpImageType;
          if (_cursor.isNull(11)) {
            _tmpImageType = null;
          } else {
            _tmpImageType = __ImageType_stringToEnum(_cursor.getString(11));
          }
          final String _tmpType;
          if (_cursor.isNull(12)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(12);
          }
          final String _tmpUrl;
          if (_cursor.isNull(13)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(13);
          }
          final String _tmpUrl16x9;
          if (_cursor.isNull(14)) {
            _tmpUrl16x9 = null;
          } else {
            _tmpUrl16x9 = _cursor.getString(14);
          }
          final String _tmpUrl1x1;
          if (_cursor.isNull(15)) {
            _tmpUrl1x1 = null;
          } else {
            _tmpUrl1x1 = _cursor.getString(15);
          }
          final String _tmpUrl3x4;
          if (_cursor.isNull(16)) {
            _tmpUrl3x4 = null;
          } else {
            _tmpUrl3x4 = _cursor.getString(16);
          }
          final String _tmpUrl4x3;
          if (_cursor.isNull(17)) {
            _tmpUrl4x3 = null;
          } else {
            _tmpUrl4x3 = _cursor.getString(17);
          }
          final String _tmpUrl11x3;
          if (_cursor.isNull(18)) {
            _tmpUrl11x3 = null;
          } else {
            _tmpUrl11x3 = _cursor.getString(18);
          }
          _item_1 = new Image(_tmpId,_tmpArticleId,_tmpProgramId,_tmpEpisodeId,_tmpPlayListId,_tmpSourceUuid,_tmpVideoId,_tmpArticleComponentId,_tmpEpisodeComponentId,_tmpSectionComponentId,_tmpTitle,_tmpImageType,_tmpType,_tmpUrl,_tmpUrl16x9,_tmpUrl1x1,_tmpUrl3x4,_tmpUrl4x3,_tmpUrl11x3);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends one SourceAndImage per junction row to the list of the article uuid found in column 4.
  // A source linked to the same article twice is added twice.
  private void __fetchRelationshipsourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(
      final ArrayMap<String, ArrayList<SourceAndImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipsourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column 0 is sourceId, which keys the nested image lookup. Column 4 is _junction.uuid, which
    // keys the article list.
    _stringBuilder.append("SELECT `source`.`sourceId` AS `sourceId`,`source`.`name` AS `name`,`source`.`description` AS `description`,`source`.`source` AS `source`,_junction.`uuid` FROM `SourceArticleCrossRef` AS _junction INNER JOIN `source` ON (_junction.`sourceId` = `source`.`sourceId`) WHERE _junction.`uuid` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The cursor is opened with the copy flag set to true, as the main article query's cursor is.
    // Both of these cursors are walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The first pass collects distinct sourceIds with null placeholders, and the nested helper
      // then replaces each placeholder with that source's image.
      final ArrayMap<String, Image> _collectionImage = new ArrayMap<String, Image>();
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(0)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(0);
        }
        if (_tmpKey_1 != null) {
          _collectionImage.put(_tmpKey_1, null);
        }
      }
      // Rewinds the cursor so that the second pass reads the same rows again after the images have
      // been loaded.
      _cursor.moveToPosition(-1);
      __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_1(_collectionImage);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(4)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(4);
        }
        if (_tmpKey != null) {
          final ArrayList<SourceAndImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SourceAndImage _item_1;
            final Source _tmpSource_1;
            final String _tmpSourceId;
            if (_cursor.isNull(0)) {
              _tmpSourceId = null;
            } else {
              _tmpSourceId = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpDescription;
            if (_cursor.isNull(2)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(2);
            }
            final String _tmpSource;
            if (_cursor.isNull(3)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(3);
            }
            // A Source is built on every row, even when all four of its columns are NULL.
            _tmpSource_1 = new Source(_tmpSourceId,_tmpName,_tmpDescription,_tmpSource);
            final Image _tmpImage_1;
            final String _tmpKey_2;
            if (_cursor.isNull(0)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(0);
            }
            if (_tmpKey_2 != null) {
              // This is null when the source has no image, or when sourceId is NULL.
              _tmpImage_1 = _collectionImage.get(_tmpKey_2);
            } else {
              _tmpImage_1 = null;
            }
            _item_1 = new SourceAndImage(_tmpSource_1,_tmpImage_1);
            // Appends to the list created for this uuid in the main query's first pass, so every
            // result row with that uuid sees the new entry.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
