/*
 * Stores and reads "saved" markers, each a savedcontent row pairing a content uuid with a content
 * type, on top of Room. Writes use adapters and shared statements built once in the constructor
 * and run inside a database transaction through suspending calls. Reads return Flows that Room
 * re-runs whenever one of the tables they name changes. The article, episode and podcast reads
 * join savedcontent with the article or episode table. They then fill each row's related main
 * section, images, video, audio, sources or engagement through private batch-fetch helpers keyed
 * by the collected uuids, all in one transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import net.renvivex.android.bo.activity.commons.data.model.Engagement;
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia;
import net.renvivex.android.bo.activity.commons.data.model.EpisodeHead;
import net.renvivex.android.bo.activity.commons.data.model.EventCounts;
import net.renvivex.android.bo.activity.commons.data.model.Image;
import net.renvivex.android.bo.activity.commons.data.model.ImageType;
import net.renvivex.android.bo.activity.commons.data.model.MainSection;
import net.renvivex.android.bo.activity.commons.data.model.SavedContent;
import net.renvivex.android.bo.activity.commons.data.model.Source;
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage;
import net.renvivex.android.bo.activity.commons.data.model.Theme;
import net.renvivex.android.bo.activity.commons.data.model.Video;
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle;

/**
 * Concrete DAO for saved content. Every overriding method shares the one database handle and the
 * statements prepared in the constructor, and the only other state kept between calls is the
 * DataConverter instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedContentDao_Impl extends SavedContentDao {
  // Database that every statement, query, transaction and Flow in this class runs against; the
  // adapters and shared statements below are tied to it at construction.
  private final RoomDatabase __db;

  // Binds a SavedContent to the two placeholders of an INSERT OR REPLACE. All three insert
  // overloads use it, so inserting a uuid that is already stored replaces the stored row instead
  // of failing.
  private final EntityInsertionAdapter<SavedContent> __insertionAdapterOfSavedContent;

  // Turns stored text columns back into lists: sections for article and episode heads, and
  // subtitles for videos. One instance is created per DAO and reused by every read.
  private final DataConverter __dataConverter = new DataConverter();

  // Deletes by the entity's uuid only; the contentType of the passed object plays no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<SavedContent> __deletionAdapterOfSavedContent;

  // Updates the row found by uuid; its bind method below shows how the three placeholders are
  // filled.
  private final EntityDeletionOrUpdateAdapter<SavedContent> __updateAdapterOfSavedContent;

  // Reusable compiled statement that empties the savedcontent table; it is acquired and released
  // around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement with one uuid placeholder, which deleteByUuid binds afresh on
  // every call before executing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  // Builds every adapter and shared statement once against the given database, so later calls only
  // bind values and execute.
  public SavedContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedContent = new EntityInsertionAdapter<SavedContent>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder 1 is uuid and placeholder 2 is contentType, matching the bind order below.
        // OR REPLACE turns an insert that would violate a uniqueness constraint into a replacement
        // of the existing row.
        return "INSERT OR REPLACE INTO `SavedContent` (`uuid`,`contentType`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SavedContent entity) {
        // Null fields are bound as SQL NULL, and bindString is only ever given non-null text. The
        // same pattern recurs for every nullable column bound in this class.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContentType());
        }
      }
    };
    this.__deletionAdapterOfSavedContent = new EntityDeletionOrUpdateAdapter<SavedContent>(__db) {
      @Override
      protected String createQuery() {
        // A null uuid is bound as NULL, and because uuid = NULL is never true in SQL, such an
        // entity deletes nothing.
        return "DELETE FROM `SavedContent` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SavedContent entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfSavedContent = new EntityDeletionOrUpdateAdapter<SavedContent>(__db) {
      @Override
      protected String createQuery() {
        // The uuid is both written and used as the WHERE key, so in effect only contentType
        // changes. OR ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `SavedContent` SET `uuid` = ?,`contentType` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SavedContent entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContentType());
        }
        // Placeholder 3 is the WHERE key and repeats the value bound to placeholder 1, so a row is
        // never moved to a different uuid through this adapter.
        if (entity.getUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUuid());
        }
      }
    };
    // The lower-case table name still reaches the SavedContent table because SQLite matches table
    // names without regard to case.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM savedcontent";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same case-insensitive table reference as deleteAll. The single placeholder is
        // bound in deleteByUuid on each call.
        final String _query = "DELETE FROM savedcontent where uuid = ?";
        return _query;
      }
    };
  }

  // Suspending insert of one item. The Java signature returns Object, and the new row id reaches
  // the caller through the continuation. The id is whatever the insertion adapter reports for the
  // executed INSERT OR REPLACE.
  @Override
  public Object insert(final SavedContent item, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Begin, mark successful, then end in finally. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the work back. Every write
        // method below uses the same shape.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSavedContent.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Array overload that returns no ids. All items are written inside one transaction, so a failure
  // on any item rolls back the whole batch, including the items written before it.
  @Override
  public Object insert(final SavedContent[] item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedContent.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List overload that returns one row id per item, in input order. An empty list yields an empty
  // id list and writes nothing.
  @Override
  public Object insert(final List<? extends SavedContent> items,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs the same INSERT OR REPLACE for each element and collects each
          // reported id in the order of the input list.
          final List<Long> _result = __insertionAdapterOfSavedContent.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row whose uuid equals the item's uuid. A missing row is not an error: the adapter
  // affects zero rows and the count it returns is discarded.
  @Override
  public Object delete(final SavedContent item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the uuid and executes the DELETE; the affected-row count it returns is
          // not used.
          __deletionAdapterOfSavedContent.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites contentType for the row keyed by the item's uuid. If no row has that uuid, nothing
  // changes and no error is raised.
  @Override
  public Object update(final SavedContent item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned count of updated rows is dropped, so callers cannot tell a missed uuid
          // from a successful update.
          __updateAdapterOfSavedContent.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the inherited updateAll from SavedContentDao inside withTransaction, so every database
  // call it makes commits together or, on an exception, is rolled back together.
  @Override
  public Object updateAll(final List<SavedContent> savedArticles,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // Calling super here rather than this.updateAll keeps the call from re-entering this
      // override and recursing without end.
      return SavedContentDao_Impl.super.updateAll(savedArticles, __cont);
    }, continuation);
  }

  // Deletes every saved row of every content type in one statement. Because each Flow in this
  // class lists savedcontent in its invalidation set, all of them re-run afterwards.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the shared holder before the transaction begins and handed
        // back in the outer finally, so it is released even when execution or commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows returned here is ignored, so emptying an already empty
            // table completes the same way.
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
    }, continuation);
  }

  // Deletes the row for one uuid. A null uuid binds NULL and, because uuid = NULL never matches,
  // removes nothing.
  @Override
  public Object deleteByUuid(final String uuid, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
        // Binding happens before the transaction opens. The holder keeps the compiled SQL between
        // calls, but the argument is replaced on every call.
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
          __preparedStmtOfDeleteByUuid.release(_stmt);
        }
      }
    }, continuation);
  }

  // Emits the uuids of all saved rows whose contentType is exactly 'article' and re-queries
  // whenever savedcontent changes. The SQL has no ORDER BY, so the order is whatever SQLite
  // returns.
  @Override
  public Flow<List<String>> getSavedArticlesUuids() {
    final String _sql = "SELECT uuid FROM savedcontent where contentType = 'article'";
    // The pooled query is acquired when the Flow is built and reused for each re-run; with zero
    // arguments nothing needs binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each re-run as a plain read without a transaction. The table array is the
    // invalidation set whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"savedcontent"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count, so the list does not regrow. A NULL uuid becomes a
          // null entry instead of being skipped.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the garbage collector finalizes this callable, because
      // the same bound query is executed on every emission of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits how many savedcontent rows carry the given uuid, whatever their content type, and
  // updates on any change to the table.
  @Override
  public Flow<Integer> getSavedCountByUuid(final String uuid) {
    final String _sql = "SELECT count(*) FROM savedcontent WHERE uuid = ?";
    // One argument slot for the uuid placeholder. Binding it here fixes the uuid for the whole
    // life of the returned Flow; a new uuid needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"savedcontent"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) yields exactly one row, so moveToFirst succeeds and the value is the count
          // itself, for example 0 for an unsaved uuid. The null branches only guard against an
          // empty or NULL result.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the total number of saved rows of all content types whenever savedcontent changes. For
  // three saved articles and one episode it emits 4.
  @Override
  public Flow<Integer> getSavedCount() {
    final String _sql = "SELECT count(*) FROM savedcontent ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"savedcontent"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits each saved article with its main section, images, video, audio and sources. Each run
  // reads the joined rows, collects the article uuids, loads each relation in batches keyed by
  // those uuids, then builds one ArticleAndMultimedia per row.
  @Override
  public Flow<List<ArticleAndMultimedia>> getSavedArticles() {
    // Column positions used below: 0 uuid, 1 type, 2 gaSection, 3 gaSubSection, 4 screenName, 5
    // title, 6 subtitle, 7 kicker, 8 canonicalUrl, 9 updatedDate, 10 publishedDate, 11 hasBody, 12
    // sections, 13 socialType, 14 socialLink, 15 path, 16 shortUrl. Adding or reordering columns
    // means changing every index read in call().
    final String _sql = "SELECT article.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl FROM article INNER JOIN savedcontent ON savedcontent.uuid = article.uuid where savedcontent.contentType = 'article'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs each re-run in a transaction. The array names every table the relation helpers
    // read, so a change to any of them, not only article or savedcontent, triggers a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"MainSectionArticleCrossRef","main_section","image","video","audio","SourceArticleCrossRef","source","article","savedcontent"}, new Callable<List<ArticleAndMultimedia>>() {
      @Override
      public List<ArticleAndMultimedia> call() throws Exception {
        // The transaction keeps the main query and the five relation queries reading the same
        // database state. It is marked successful only after the result list is complete.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil copy the result into memory when needed, which keeps the two
          // passes over this cursor valid.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // One map per relation, keyed by article uuid. Single-valued relations start with null
            // values and list relations with empty lists; the fetch helpers replace or fill them.
            final ArrayMap<String, MainSection> _collectionMainSection = new ArrayMap<String, MainSection>();
            final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
            final ArrayMap<String, Video> _collectionVideo = new ArrayMap<String, Video>();
            final ArrayMap<String, Audio> _collectionAudio = new ArrayMap<String, Audio>();
            final ArrayMap<String, ArrayList<SourceAndImage>> _collectionSource = new ArrayMap<String, ArrayList<SourceAndImage>>();
            // First pass: only column 0 is read, to register each article uuid in all five maps.
            // Rows with a NULL uuid are left out of every map.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(0)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(0);
              }
              if (_tmpKey != null) {
                // A put with a null value only reserves the key. If the same uuid appears on two
                // rows, the second put changes nothing.
                _collectionMainSection.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(0)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(0);
              }
              if (_tmpKey_1 != null) {
                // containsKey keeps the list created for the first occurrence of a uuid, so a
                // duplicate row does not replace it with a new empty list.
                if(!_collectionImages.containsKey(_tmpKey_1)) {
                  _collectionImages.put(_tmpKey_1, new ArrayList<Image>());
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
                if(!_collectionSource.containsKey(_tmpKey_4)) {
                  _collectionSource.put(_tmpKey_4, new ArrayList<SourceAndImage>());
                }
              }
            }
            // Rewinds to before the first row so the second loop starts at row 0. The fetch calls
            // below must run between the two passes because the second pass reads their results.
            _cursor.moveToPosition(-1);
            // Each helper runs its own query keyed by the collected uuids and writes into the map
            // it is given. A key with no matching related row keeps its null value or empty list.
            __fetchRelationshipmain_sectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(_collectionMainSection);
            __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(_collectionImages);
            __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(_collectionVideo);
            __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(_collectionAudio);
            __fetchRelationshipSourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(_collectionSource);
            // Capacity comes from the joined row count, since exactly one item is built per row.
            final List<ArticleAndMultimedia> _result = new ArrayList<ArticleAndMultimedia>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ArticleAndMultimedia _item;
              final String _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(0);
              }
              final String _tmp_1;
              if (_cursor.isNull(1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(1);
              }
              final String _tmp_2;
              if (_cursor.isNull(2)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(2);
              }
              final String _tmp_3;
              if (_cursor.isNull(3)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(3);
              }
              final String _tmp_4;
              if (_cursor.isNull(4)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(4);
              }
              final String _tmp_5;
              if (_cursor.isNull(5)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(5);
              }
              final String _tmp_6;
              if (_cursor.isNull(6)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(6);
              }
              final String _tmp_7;
              if (_cursor.isNull(7)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(7);
              }
              final String _tmp_8;
              if (_cursor.isNull(8)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(8);
              }
              final String _tmp_9;
              if (_cursor.isNull(9)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(9);
              }
              final String _tmp_10;
              if (_cursor.isNull(10)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(10);
              }
              // hasBody is stored as an integer, and any nonzero value becomes true, so 1 gives
              // true and 0 gives false.
              final boolean _tmp_11;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(11);
              _tmp_11 = _tmp_12 != 0;
              final String _tmp_13;
              if (_cursor.isNull(12)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(12);
              }
              final List<String> _tmp_14;
              // The sections column is text that the converter turns into a list of strings; a
              // NULL column reaches the converter as null.
              _tmp_14 = __dataConverter.convertStringToSections(_tmp_13);
              final String _tmp_15;
              if (_cursor.isNull(13)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(13);
              }
              final String _tmp_16;
              if (_cursor.isNull(14)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(14);
              }
              final String _tmp_17;
              if (_cursor.isNull(15)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(15);
              }
              final String _tmp_18;
              if (_cursor.isNull(16)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(16);
              }
              // Arguments follow the constructor's parameter order, not the column order: sections
              // (column 12) comes before hasBody (column 11). The last six parameters are passed
              // as null because this query does not select them.
              final ArticleHead _tmpArticle = new ArticleHead(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10,_tmp_14,_tmp_11,_tmp_15,_tmp_16,_tmp_18,_tmp_17,null,null,null,null,null,null);
              final String _tmpKey_5;
              if (_cursor.isNull(0)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(0);
              }
              final MainSection _tmpMainSection;
              // A NULL uuid gives no main section. Otherwise the map holds either the fetched
              // section or the null placeholder left when the article has none.
              if (_tmpKey_5 != null) {
                _tmpMainSection = _collectionMainSection.get(_tmpKey_5);
              } else {
                _tmpMainSection = null;
              }
              final String _tmpKey_6;
              if (_cursor.isNull(0)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(0);
              }
              final ArrayList<Image> _tmpImagesCollection;
              if (_tmpKey_6 != null) {
                _tmpImagesCollection = _collectionImages.get(_tmpKey_6);
              } else {
                // A NULL uuid was never registered in the map, so a fresh empty list stands in. A
                // registered uuid gets its list from the map, which may still be empty.
                _tmpImagesCollection = new ArrayList<Image>();
              }
              final String _tmpKey_7;
              if (_cursor.isNull(0)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(0);
              }
              final Video _tmpVideo;
              if (_tmpKey_7 != null) {
                // Null when the fetch found no video row whose articleId equals this uuid.
                _tmpVideo = _collectionVideo.get(_tmpKey_7);
              } else {
                _tmpVideo = null;
              }
              final String _tmpKey_8;
              if (_cursor.isNull(0)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getString(0);
              }
              final Audio _tmpAudio;
              if (_tmpKey_8 != null) {
                _tmpAudio = _collectionAudio.get(_tmpKey_8);
              } else {
                _tmpAudio = null;
              }
              final String _tmpKey_9;
              if (_cursor.isNull(0)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(0);
              }
              final ArrayList<SourceAndImage> _tmpSourceCollection;
              if (_tmpKey_9 != null) {
                _tmpSourceCollection = _collectionSource.get(_tmpKey_9);
              } else {
                // As with images, a NULL uuid gets an empty source list instead of a map lookup.
                _tmpSourceCollection = new ArrayList<SourceAndImage>();
              }
              // One item is built for each joined row, so the result holds one entry per row, in
              // cursor order.
              _item = new ArticleAndMultimedia(_tmpArticle,_tmpMainSection,_tmpImagesCollection,_tmpVideo,_tmpAudio,_tmpSourceCollection);
              _result.add(_item);
            }
            // Marked successful only after both passes have finished. An exception anywhere above,
            // such as an unknown image type, skips this line, and the transaction ends without
            // success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same two-pass assembly as getSavedArticles, but it joins the episode table for rows saved as
  // 'episode' and loads main section, images, video, engagement and audio keyed by the episode
  // uuid.
  @Override
  public Flow<List<EpisodeAndMultimedia>> getSavedEpisodes() {
    // Columns 0 to 16 have the same positions as in the article query, and column 17 is programId.
    final String _sql = "SELECT episode.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl, programId FROM episode INNER JOIN savedcontent ON savedcontent.uuid = episode.uuid where savedcontent.contentType = 'episode'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidation set for this read; changes to any of these tables, engagement included, re-run
    // the query.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"MainSectionArticleCrossRef","main_section","image","video","engagement","audio","episode","savedcontent"}, new Callable<List<EpisodeAndMultimedia>>() {
      @Override
      public List<EpisodeAndMultimedia> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Maps keyed by episode uuid. Only images is list-valued; the other four hold one
            // object or null per uuid.
            final ArrayMap<String, MainSection> _collectionMainSection = new ArrayMap<String, MainSection>();
            final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
            final ArrayMap<String, Video> _collectionVideo = new ArrayMap<String, Video>();
            final ArrayMap<String, Engagement> _collectionEngagement = new ArrayMap<String, Engagement>();
            final ArrayMap<String, Audio> _collectionAudio = new ArrayMap<String, Audio>();
            // First pass registers each episode uuid in the five maps and skips NULL uuids.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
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
                if(!_collectionImages.containsKey(_tmpKey_1)) {
                  _collectionImages.put(_tmpKey_1, new ArrayList<Image>());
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
                _collectionEngagement.put(_tmpKey_3, null);
              }
              final String _tmpKey_4;
              if (_cursor.isNull(0)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(0);
              }
              if (_tmpKey_4 != null) {
                _collectionAudio.put(_tmpKey_4, null);
              }
            }
            // Rewinds after collecting keys, so that the relation helpers run before the second
            // pass reads their results.
            _cursor.moveToPosition(-1);
            __fetchRelationshipmain_sectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(_collectionMainSection);
            // Episode relations use the variants that match on episodeId (images, video, audio)
            // and on uuid (engagement). The main section helper is the same one the article read
            // uses.
            __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_3(_collectionImages);
            __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo_1(_collectionVideo);
            __fetchRelationshipengagementAsnetRenvivexAndroidBoActivityCommonsDataModelEngagement(_collectionEngagement);
            __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio_1(_collectionAudio);
            // One EpisodeAndMultimedia is built per joined row.
            final List<EpisodeAndMultimedia> _result = new ArrayList<EpisodeAndMultimedia>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final EpisodeAndMultimedia _item;
              final String _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(0);
              }
              final String _tmp_1;
              if (_cursor.isNull(1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(1);
              }
              final String _tmp_2;
              if (_cursor.isNull(2)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(2);
              }
              final String _tmp_3;
              if (_cursor.isNull(3)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(3);
              }
              final String _tmp_4;
              if (_cursor.isNull(4)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(4);
              }
              final String _tmp_5;
              if (_cursor.isNull(5)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(5);
              }
              final String _tmp_6;
              if (_cursor.isNull(6)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(6);
              }
              final String _tmp_7;
              if (_cursor.isNull(7)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(7);
              }
              final String _tmp_8;
              if (_cursor.isNull(8)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(8);
              }
              final String _tmp_9;
              if (_cursor.isNull(9)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(9);
              }
              final String _tmp_10;
              if (_cursor.isNull(10)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(10);
              }
              // hasBody again maps any nonzero integer to true.
              final boolean _tmp_11;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(11);
              _tmp_11 = _tmp_12 != 0;
              final String _tmp_13;
              if (_cursor.isNull(12)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(12);
              }
              final List<String> _tmp_14;
              _tmp_14 = __dataConverter.convertStringToSections(_tmp_13);
              final String _tmp_15;
              if (_cursor.isNull(13)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(13);
              }
              final String _tmp_16;
              if (_cursor.isNull(14)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(14);
              }
              final String _tmp_17;
              if (_cursor.isNull(15)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(15);
              }
              final String _tmp_18;
              if (_cursor.isNull(16)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(16);
              }
              final String _tmp_19;
              if (_cursor.isNull(17)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(17);
              }
              // Constructor order differs from column order: after socialLink come shortUrl
              // (column 16), programId (column 17) and then path (column 15).
              final EpisodeHead _tmpEpisode = new EpisodeHead(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10,_tmp_14,_tmp_11,_tmp_15,_tmp_16,_tmp_18,_tmp_19,_tmp_17);
              final String _tmpKey_5;
              if (_cursor.isNull(0)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(0);
              }
              final MainSection _tmpMainSection;
              if (_tmpKey_5 != null) {
                _tmpMainSection = _collectionMainSection.get(_tmpKey_5);
              } else {
                _tmpMainSection = null;
              }
              final String _tmpKey_6;
              if (_cursor.isNull(0)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(0);
              }
              final ArrayList<Image> _tmpImagesCollection;
              if (_tmpKey_6 != null) {
                _tmpImagesCollection = _collectionImages.get(_tmpKey_6);
              } else {
                _tmpImagesCollection = new ArrayList<Image>();
              }
              final String _tmpKey_7;
              if (_cursor.isNull(0)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(0);
              }
              final Video _tmpVideo;
              if (_tmpKey_7 != null) {
                _tmpVideo = _collectionVideo.get(_tmpKey_7);
              } else {
                _tmpVideo = null;
              }
              final String _tmpKey_8;
              if (_cursor.isNull(0)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getString(0);
              }
              // Engagement is null when no engagement row carries this episode uuid.
              final Engagement _tmpEngagement;
              if (_tmpKey_8 != null) {
                _tmpEngagement = _collectionEngagement.get(_tmpKey_8);
              } else {
                _tmpEngagement = null;
              }
              final String _tmpKey_9;
              if (_cursor.isNull(0)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(0);
              }
              final Audio _tmpAudio;
              if (_tmpKey_9 != null) {
                _tmpAudio = _collectionAudio.get(_tmpKey_9);
              } else {
                _tmpAudio = null;
              }
              // The result has one EpisodeAndMultimedia per joined row, in cursor order.
              _item = new EpisodeAndMultimedia(_tmpEpisode,_tmpMainSection,_tmpImagesCollection,_tmpVideo,_tmpEngagement,_tmpAudio);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Identical to getSavedEpisodes except that the join keeps rows saved with contentType
  // 'podcast'. Podcasts are read from the episode table and use the same relation helpers.
  @Override
  public Flow<List<EpisodeAndMultimedia>> getSavedPodcasts() {
    // Same column layout as getSavedEpisodes: 0 to 16 as in the article query, and 17 programId.
    final String _sql = "SELECT episode.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl,programId FROM episode INNER JOIN savedcontent ON savedcontent.uuid = episode.uuid where savedcontent.contentType = 'podcast'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same invalidation set as getSavedEpisodes, so a change to either kind of saved episode
    // re-runs both reads.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"MainSectionArticleCrossRef","main_section","image","video","engagement","audio","episode","savedcontent"}, new Callable<List<EpisodeAndMultimedia>>() {
      @Override
      public List<EpisodeAndMultimedia> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final ArrayMap<String, MainSection> _collectionMainSection = new ArrayMap<String, MainSection>();
            final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
            final ArrayMap<String, Video> _collectionVideo = new ArrayMap<String, Video>();
            final ArrayMap<String, Engagement> _collectionEngagement = new ArrayMap<String, Engagement>();
            final ArrayMap<String, Audio> _collectionAudio = new ArrayMap<String, Audio>();
            // First pass registers each podcast uuid in the five maps and skips NULL uuids.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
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
                if(!_collectionImages.containsKey(_tmpKey_1)) {
                  _collectionImages.put(_tmpKey_1, new ArrayList<Image>());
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
                _collectionEngagement.put(_tmpKey_3, null);
              }
              final String _tmpKey_4;
              if (_cursor.isNull(0)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(0);
              }
              if (_tmpKey_4 != null) {
                _collectionAudio.put(_tmpKey_4, null);
              }
            }
            // Rewinds, then loads every relation before the second pass builds results.
            _cursor.moveToPosition(-1);
            __fetchRelationshipmain_sectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(_collectionMainSection);
            __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_3(_collectionImages);
            __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo_1(_collectionVideo);
            __fetchRelationshipengagementAsnetRenvivexAndroidBoActivityCommonsDataModelEngagement(_collectionEngagement);
            __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio_1(_collectionAudio);
            // Capacity matches the number of joined rows.
            final List<EpisodeAndMultimedia> _result = new ArrayList<EpisodeAndMultimedia>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final EpisodeAndMultimedia _item;
              final String _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(0);
              }
              final String _tmp_1;
              if (_cursor.isNull(1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(1);
              }
              final String _tmp_2;
              if (_cursor.isNull(2)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(2);
              }
              final String _tmp_3;
              if (_cursor.isNull(3)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(3);
              }
              final String _tmp_4;
              if (_cursor.isNull(4)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(4);
              }
              final String _tmp_5;
              if (_cursor.isNull(5)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(5);
              }
              final String _tmp_6;
              if (_cursor.isNull(6)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(6);
              }
              final String _tmp_7;
              if (_cursor.isNull(7)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(7);
              }
              final String _tmp_8;
              if (_cursor.isNull(8)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(8);
              }
              final String _tmp_9;
              if (_cursor.isNull(9)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(9);
              }
              final String _tmp_10;
              if (_cursor.isNull(10)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(10);
              }
              final boolean _tmp_11;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(11);
              _tmp_11 = _tmp_12 != 0;
              final String _tmp_13;
              if (_cursor.isNull(12)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(12);
              }
              final List<String> _tmp_14;
              _tmp_14 = __dataConverter.convertStringToSections(_tmp_13);
              final String _tmp_15;
              if (_cursor.isNull(13)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(13);
              }
              final String _tmp_16;
              if (_cursor.isNull(14)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(14);
              }
              final String _tmp_17;
              if (_cursor.isNull(15)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(15);
              }
              final String _tmp_18;
              if (_cursor.isNull(16)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(16);
              }
              final String _tmp_19;
              if (_cursor.isNull(17)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(17);
              }
              // Same constructor argument order as in getSavedEpisodes: shortUrl, programId, then
              // path.
              final EpisodeHead _tmpEpisode = new EpisodeHead(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10,_tmp_14,_tmp_11,_tmp_15,_tmp_16,_tmp_18,_tmp_19,_tmp_17);
              final String _tmpKey_5;
              if (_cursor.isNull(0)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(0);
              }
              final MainSection _tmpMainSection;
              if (_tmpKey_5 != null) {
                _tmpMainSection = _collectionMainSection.get(_tmpKey_5);
              } else {
                _tmpMainSection = null;
              }
              final String _tmpKey_6;
              if (_cursor.isNull(0)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(0);
              }
              final ArrayList<Image> _tmpImagesCollection;
              if (_tmpKey_6 != null) {
                _tmpImagesCollection = _collectionImages.get(_tmpKey_6);
              } else {
                _tmpImagesCollection = new ArrayList<Image>();
              }
              final String _tmpKey_7;
              if (_cursor.isNull(0)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(0);
              }
              final Video _tmpVideo;
              if (_tmpKey_7 != null) {
                _tmpVideo = _collectionVideo.get(_tmpKey_7);
              } else {
                _tmpVideo = null;
              }
              final String _tmpKey_8;
              if (_cursor.isNull(0)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getString(0);
              }
              final Engagement _tmpEngagement;
              if (_tmpKey_8 != null) {
                _tmpEngagement = _collectionEngagement.get(_tmpKey_8);
              } else {
                _tmpEngagement = null;
              }
              final String _tmpKey_9;
              if (_cursor.isNull(0)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(0);
              }
              final Audio _tmpAudio;
              if (_tmpKey_9 != null) {
                _tmpAudio = _collectionAudio.get(_tmpKey_9);
              } else {
                _tmpAudio = null;
              }
              // One item per joined row, appended in cursor order.
              _item = new EpisodeAndMultimedia(_tmpEpisode,_tmpMainSection,_tmpImagesCollection,_tmpVideo,_tmpEngagement,_tmpAudio);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits whether any savedcontent row has the given uuid, whatever its content type, and re-emits
  // on each change to the table.
  @Override
  public Flow<Boolean> isSaved(final String uuid) {
    // EXISTS evaluates to 1 when a matching row exists and 0 otherwise. limit 1 caps the subquery
    // at one row.
    final String _sql = "SELECT EXISTS(select uuid from savedcontent where uuid=? limit 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"savedcontent"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Maps the integer to a Boolean: 1 becomes true and 0 becomes false. null is returned
            // only if no row or a NULL value comes back.
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter classes are declared as required for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads the main section for each uuid key through the MainSectionArticleCrossRef junction and
  // stores it as that key's value. Keys with no junction row keep their null placeholder.
  private void __fetchRelationshipmain_sectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(
      @NonNull final ArrayMap<String, MainSection> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to fetch when no uuid was collected, which also avoids building an IN () clause with
    // no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When the map holds more keys than RoomDatabase.MAX_BIND_PARAMETER_CNT, RelationUtil splits
    // it into smaller maps and calls this method again for each. false tells it that the values
    // are single objects, not lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipmain_sectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns 0 to 21 are main_section fields, and column 22 is the junction uuid used as the map
    // key. The Theme blocks below use 7 to 11 for night, 12 to 16 for light and 17 to 21 for
    // coverage.
    _stringBuilder.append("SELECT `main_section`.`path` AS `path`,`main_section`.`title` AS `title`,`main_section`.`color` AS `color`,`main_section`.`colorRGB` AS `colorRGB`,`main_section`.`theme` AS `theme`,`main_section`.`articleComponentId` AS `articleComponentId`,`main_section`.`episodeComponentId` AS `episodeComponentId`,`main_section`.`night_sectionColor` AS `night_sectionColor`,`main_section`.`night_kicker1Color` AS `night_kicker1Color`,`main_section`.`night_kicker2Color` AS `night_kicker2Color`,`main_section`.`night_kicker3Color` AS `night_kicker3Color`,`main_section`.`night_hyperlinkColor` AS `night_hyperlinkColor`,`main_section`.`light_sectionColor` AS `light_sectionColor`,`main_section`.`light_kicker1Color` AS `light_kicker1Color`,`main_section`.`light_kicker2Color` AS `light_kicker2Color`,`main_section`.`light_kicker3Color` AS `light_kicker3Color`,`main_section`.`light_hyperlinkColor` AS `light_hyperlinkColor`,`main_section`.`coverage_sectionColor` AS `coverage_sectionColor`,`main_section`.`coverage_kicker1Color` AS `coverage_kicker1Color`,`main_section`.`coverage_kicker2Color` AS `coverage_kicker2Color`,`main_section`.`coverage_kicker3Color` AS `coverage_kicker3Color`,`main_section`.`coverage_hyperlinkColor` AS `coverage_hyperlinkColor`,_junction.`uuid` FROM `MainSectionArticleCrossRef` AS _junction INNER JOIN `main_section` ON (_junction.`path` = `main_section`.`path`) WHERE _junction.`uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the IN list, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's iteration order starting at index 1. The order does not matter
    // because results are matched back by the key column, not by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A single pass over this cursor, so no copy is requested, unlike the two-pass readers.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Column 22 is the junction uuid, the same key the caller registered.
        if (_cursor.isNull(22)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(22);
        }
        if (_tmpKey != null) {
          // If the junction links one uuid to several sections, each row overwrites the previous
          // value, so the section read last is the one kept.
          if (_map.containsKey(_tmpKey)) {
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
            // Component ids are nullable longs; a NULL column stays null instead of becoming 0.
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
            // A theme is built only when at least one of its five color columns is non-null; if
            // all five are NULL, the night theme is null. For example, a set section color with
            // the four others NULL gives a Theme with one non-null field.
            if (_cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)) {
              _tmpNightTheme = null;
            } else {
              final String _tmpNightTheme_sectionColor;
              if (_cursor.isNull(7)) {
                _tmpNightTheme_sectionColor = null;
              } else {
                _tmpNightTheme_sectionColor = _cursor.getString(7);
              }
              final String _tmpNightTheme_kicker1Color;
              if (_cursor.isNull(8)) {
                _tmpNightTheme_kicker1Color = null;
              } else {
                _tmpNightTheme_kicker1Color = _cursor.getString(8);
              }
              final String _tmpNightTheme_kicker2Color;
              if (_cursor.isNull(9)) {
                _tmpNightTheme_kicker2Color = null;
              } else {
                _tmpNightTheme_kicker2Color = _cursor.getString(9);
              }
              final String _tmpNightTheme_kicker3Color;
              if (_cursor.isNull(10)) {
                _tmpNightTheme_kicker3Color = null;
              } else {
                _tmpNightTheme_kicker3Color = _cursor.getString(10);
              }
              final String _tmpNightTheme_hyperlinkColor;
              if (_cursor.isNull(11)) {
                _tmpNightTheme_hyperlinkColor = null;
              } else {
                _tmpNightTheme_hyperlinkColor = _cursor.getString(11);
              }
              _tmpNightTheme = new Theme(_tmpNightTheme_sectionColor,_tmpNightTheme_kicker1Color,_tmpNightTheme_kicker2Color,_tmpNightTheme_kicker3Color,_tmpNightTheme_hyperlinkColor);
            }
            final Theme _tmpLightTheme;
            // The light theme follows the same all-NULL rule over columns 12 to 16.
            if (_cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16)) {
              _tmpLightTheme = null;
            } else {
              final String _tmpLightTheme_sectionColor;
              if (_cursor.isNull(12)) {
                _tmpLightTheme_sectionColor = null;
              } else {
                _tmpLightTheme_sectionColor = _cursor.getString(12);
              }
              final String _tmpLightTheme_kicker1Color;
              if (_cursor.isNull(13)) {
                _tmpLightTheme_kicker1Color = null;
              } else {
                _tmpLightTheme_kicker1Color = _cursor.getString(13);
              }
              final String _tmpLightTheme_kicker2Color;
              if (_cursor.isNull(14)) {
                _tmpLightTheme_kicker2Color = null;
              } else {
                _tmpLightTheme_kicker2Color = _cursor.getString(14);
              }
              final String _tmpLightTheme_kicker3Color;
              if (_cursor.isNull(15)) {
                _tmpLightTheme_kicker3Color = null;
              } else {
                _tmpLightTheme_kicker3Color = _cursor.getString(15);
              }
              final String _tmpLightTheme_hyperlinkColor;
              if (_cursor.isNull(16)) {
                _tmpLightTheme_hyperlinkColor = null;
              } else {
                _tmpLightTheme_hyperlinkColor = _cursor.getString(16);
              }
              _tmpLightTheme = new Theme(_tmpLightTheme_sectionColor,_tmpLightTheme_kicker1Color,_tmpLightTheme_kicker2Color,_tmpLightTheme_kicker3Color,_tmpLightTheme_hyperlinkColor);
            }
            final Theme _tmpCoverageTheme;
            // The coverage theme follows the same all-NULL rule over columns 17 to 21.
            if (_cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21)) {
              _tmpCoverageTheme = null;
            } else {
              final String _tmpCoverageTheme_sectionColor;
              if (_cursor.isNull(17)) {
                _tmpCoverageTheme_sectionColor = null;
              } else {
                _tmpCoverageTheme_sectionColor = _cursor.getString(17);
              }
              final String _tmpCoverageTheme_kicker1Color;
              if (_cursor.isNull(18)) {
                _tmpCoverageTheme_kicker1Color = null;
              } else {
                _tmpCoverageTheme_kicker1Color = _cursor.getString(18);
              }
              final String _tmpCoverageTheme_kicker2Color;
              if (_cursor.isNull(19)) {
                _tmpCoverageTheme_kicker2Color = null;
              } else {
                _tmpCoverageTheme_kicker2Color = _cursor.getString(19);
              }
              final String _tmpCoverageTheme_kicker3Color;
              if (_cursor.isNull(20)) {
                _tmpCoverageTheme_kicker3Color = null;
              } else {
                _tmpCoverageTheme_kicker3Color = _cursor.getString(20);
              }
              final String _tmpCoverageTheme_hyperlinkColor;
              if (_cursor.isNull(21)) {
                _tmpCoverageTheme_hyperlinkColor = null;
              } else {
                _tmpCoverageTheme_hyperlinkColor = _cursor.getString(21);
              }
              _tmpCoverageTheme = new Theme(_tmpCoverageTheme_sectionColor,_tmpCoverageTheme_kicker1Color,_tmpCoverageTheme_kicker2Color,_tmpCoverageTheme_kicker3Color,_tmpCoverageTheme_hyperlinkColor);
            }
            // Constructor order places theme (column 4) and the three Theme objects before the two
            // component ids (columns 5 and 6).
            _item_1 = new MainSection(_tmpPath,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpTheme,_tmpNightTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpArticleComponentId,_tmpEpisodeComponentId);
            // Replaces the null placeholder for this key with the built section.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps a stored image type name to ImageType by exact, case-sensitive match. Any other text,
  // including a differently cased name, throws IllegalArgumentException, which propagates out of
  // the fetch and fails the whole read.
  private ImageType __ImageType_stringToImageType(final String _value) {
    switch(_value) {
      case "LogoBackgroundImage": return ImageType.LogoBackgroundImage;
      case "TitleImage": return ImageType.TitleImage;
      case "Tablet": return ImageType.Tablet;
      case "Mobile": return ImageType.Mobile;
      case "MainImage": return ImageType.MainImage;
      case "TvPromoImage": return ImageType.TvPromoImage;
      case "PromoImage": return ImageType.PromoImage;
      case "BackgroundImage": return ImageType.BackgroundImage;
      case "LogoImageTransparent": return ImageType.LogoImageTransparent;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Appends to each article uuid's list every image row whose articleId equals that uuid;
  // getSavedArticles uses it.
  private void __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(
      @NonNull final ArrayMap<String, ArrayList<Image>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true tells RelationUtil that the values are lists when it splits an oversized key set into
      // blocks.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all image columns with an articleId filter; positions 0 to 18 follow this column
    // list and are read directly below.
    _stringBuilder.append("SELECT `id`,`articleId`,`programId`,`episodeId`,`playListId`,`sourceUuid`,`videoId`,`articleComponentId`,`episodeComponentId`,`sectionComponentId`,`title`,`imageType`,`type`,`url`,`url16x9`,`url1x1`,`url3x4`,`url4x3`,`url11x3` FROM `image` WHERE `articleId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Read in one pass, matching each row to a key by its articleId.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the key column by name. If it is absent, the method returns and every list stays
      // empty.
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
          // A key outside the requested set yields no list, and the row is skipped. Otherwise the
          // image is appended, so an article with three image rows gets a list of three.
          final ArrayList<Image> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Image _item_1;
            final long _tmpId;
            // id is read as a primitive long, unlike the nullable Long columns after it.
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
              // A NULL imageType stays null; any stored text goes through the enum mapper, which
              // throws on an unrecognized name.
              _tmpImageType = __ImageType_stringToImageType(_cursor.getString(11));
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
            // Images are appended in cursor order. The query has no ORDER BY, so the list order is
            // whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each article uuid's value with the video whose articleId matches; getSavedArticles uses
  // it.
  private void __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(
      @NonNull final ArrayMap<String, Video> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column positions 0 to 11 follow this list: duration, width and height are read as
    // primitives, and subtitles as converted text.
    _stringBuilder.append("SELECT `id`,`articleId`,`episodeId`,`url`,`urlHls`,`stereoUrl`,`teaserUrl`,`title`,`duration`,`width`,`height`,`subtitles` FROM `video` WHERE `articleId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The match key is articleId. A missing column leaves every value as its null placeholder.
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
          // Only keys the caller registered are filled. If two video rows share an articleId, the
          // later row read replaces the earlier one.
          if (_map.containsKey(_tmpKey)) {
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
            // Primitive reads: the model gets a plain long and two ints here, with no null branch.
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
            // Subtitles are stored as text in column 11 and decoded by the shared converter; a
            // NULL column is passed on as null.
            _tmpSubtitles = __dataConverter.convertStringToVideoSubtitles(_tmp);
            _item_1 = new Video(_tmpId,_tmpArticleId,_tmpEpisodeId,_tmpUrl,_tmpUrlHls,_tmpStereoUrl,_tmpTeaserUrl,_tmpTitle,_tmpDuration,_tmpWidth,_tmpHeight,_tmpSubtitles);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each article uuid's value with the audio row whose articleId matches. If several rows
  // match, the last one read is kept.
  private void __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(
      @NonNull final ArrayMap<String, Audio> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns 0 to 5 are uuid, articleId, episodeId, title, fileUrl and duration.
    _stringBuilder.append("SELECT `uuid`,`articleId`,`episodeId`,`title`,`fileUrl`,`duration` FROM `audio` WHERE `articleId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Rows are matched to keys through articleId; a missing column leaves all values null.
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
          if (_map.containsKey(_tmpKey)) {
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
            // duration is read as a primitive long, with no null branch.
            _tmpDuration = _cursor.getLong(5);
            _item_1 = new Audio(_tmpUuid,_tmpArticleId,_tmpEpisodeId,_tmpTitle,_tmpFileUrl,_tmpDuration);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each article uuid's list with the sources linked through SourceArticleCrossRef, each
  // paired with the image whose sourceUuid equals the sourceId. It walks its cursor twice: once to
  // collect source ids and once to build results after the nested image fetch.
  private void __fetchRelationshipSourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(
      @NonNull final ArrayMap<String, ArrayList<SourceAndImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true because each value is a list of SourceAndImage.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipSourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns 0 to 3 are source fields, and column 4 is the junction uuid that chooses which
    // caller list receives the row.
    _stringBuilder.append("SELECT `source`.`sourceId` AS `sourceId`,`source`.`name` AS `name`,`source`.`description` AS `description`,`source`.`source` AS `source`,_junction.`uuid` FROM `SourceArticleCrossRef` AS _junction INNER JOIN `source` ON (_junction.`sourceId` = `source`.`sourceId`) WHERE _junction.`uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The true flag lets DBUtil copy the rows into memory, because this cursor is rewound and read
    // a second time.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Image map keyed by sourceId; the sourceUuid image helper fills its null placeholders.
      final ArrayMap<String, Image> _collectionImage = new ArrayMap<String, Image>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(0)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(0);
        }
        if (_tmpKey != null) {
          _collectionImage.put(_tmpKey, null);
        }
      }
      // Rewinds so the second loop starts at the first row once the nested image fetch has
      // completed.
      _cursor.moveToPosition(-1);
      // The nested fetch runs inside the caller's transaction, so the images come from the same
      // database state as the sources.
      __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_2(_collectionImage);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        // Column 4 holds the junction uuid; rows whose uuid has no list in the map are skipped.
        if (_cursor.isNull(4)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(4);
        }
        if (_tmpKey_1 != null) {
          // A source linked to two articles produces a separate SourceAndImage in each article's
          // list.
          final ArrayList<SourceAndImage> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final SourceAndImage _item_1;
            final Source _tmpSource;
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
            final String _tmpSource_1;
            if (_cursor.isNull(3)) {
              _tmpSource_1 = null;
            } else {
              _tmpSource_1 = _cursor.getString(3);
            }
            _tmpSource = new Source(_tmpSourceId,_tmpName,_tmpDescription,_tmpSource_1);
            final Image _tmpImage;
            final String _tmpKey_2;
            if (_cursor.isNull(0)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(0);
            }
            // No image when the source id is NULL or when no image row has that sourceUuid.
            if (_tmpKey_2 != null) {
              _tmpImage = _collectionImage.get(_tmpKey_2);
            } else {
              _tmpImage = null;
            }
            // Appended in cursor order, one entry per junction row.
            _item_1 = new SourceAndImage(_tmpSource,_tmpImage);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each sourceId key with one image whose sourceUuid matches; only the source fetch uses
  // it, for its nested image lookup.
  private void __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_2(
      @NonNull final ArrayMap<String, Image> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false because the values here are single images, not lists.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_2(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same image column list as the other image helpers, filtered on sourceUuid instead of
    // articleId or episodeId.
    _stringBuilder.append("SELECT `id`,`articleId`,`programId`,`episodeId`,`playListId`,`sourceUuid`,`videoId`,`articleComponentId`,`episodeComponentId`,`sectionComponentId`,`title`,`imageType`,`type`,`url`,`url16x9`,`url1x1`,`url3x4`,`url4x3`,`url11x3` FROM `image` WHERE `sourceUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Matches rows back to keys through sourceUuid. If the column is missing, every key keeps
      // its null placeholder.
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
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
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
              // The same enum mapper applies, so an unknown type name here fails the enclosing
              // article read as well.
              _tmpImageType = __ImageType_stringToImageType(_cursor.getString(11));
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
            // If several images share a sourceUuid, each later row replaces the earlier one, so
            // the last row read is kept.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to each episode uuid's list every image row whose episodeId matches; the episode and
  // podcast reads use it.
  private void __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_3(
      @NonNull final ArrayMap<String, ArrayList<Image>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_3(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters on episodeId but is otherwise identical to the article image query, with the same
    // column positions.
    _stringBuilder.append("SELECT `id`,`articleId`,`programId`,`episodeId`,`playListId`,`sourceUuid`,`videoId`,`articleComponentId`,`episodeComponentId`,`sectionComponentId`,`title`,`imageType`,`type`,`url`,`url16x9`,`url1x1`,`url3x4`,`url4x3`,`url11x3` FROM `image` WHERE `episodeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key is read from episodeId, so rows are matched to episodes, not articles.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "episodeId");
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
          final ArrayList<Image> _tmpRelation = _map.get(_tmpKey);
          // Rows whose episodeId has no list in the map are skipped; the others are appended in
          // cursor order.
          if (_tmpRelation != null) {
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
              _tmpImageType = __ImageType_stringToImageType(_cursor.getString(11));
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

  // Fills each episode uuid with the video whose episodeId matches; when several match, the last
  // row read wins.
  private void __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo_1(
      @NonNull final ArrayMap<String, Video> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same video columns as the article variant, filtered on episodeId.
    _stringBuilder.append("SELECT `id`,`articleId`,`episodeId`,`url`,`urlHls`,`stereoUrl`,`teaserUrl`,`title`,`duration`,`width`,`height`,`subtitles` FROM `video` WHERE `episodeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is episodeId; a missing column leaves every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "episodeId");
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
          if (_map.containsKey(_tmpKey)) {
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
            // Subtitles are decoded from column 11 by the shared converter, as in the article
            // variant.
            _tmpSubtitles = __dataConverter.convertStringToVideoSubtitles(_tmp);
            _item_1 = new Video(_tmpId,_tmpArticleId,_tmpEpisodeId,_tmpUrl,_tmpUrlHls,_tmpStereoUrl,_tmpTeaserUrl,_tmpTitle,_tmpDuration,_tmpWidth,_tmpHeight,_tmpSubtitles);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each episode uuid with the engagement row that has the same uuid. If several rows share
  // it, the last one read is kept.
  private void __fetchRelationshipengagementAsnetRenvivexAndroidBoActivityCommonsDataModelEngagement(
      @NonNull final ArrayMap<String, Engagement> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipengagementAsnetRenvivexAndroidBoActivityCommonsDataModelEngagement(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns 0 to 5 are uuid, id, site, like, share and view. The backticks matter because like
    // and view are SQL keywords.
    _stringBuilder.append("SELECT `uuid`,`id`,`site`,`like`,`share`,`view` FROM `engagement` WHERE `uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The engagement uuid doubles as the match key.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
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
          if (_map.containsKey(_tmpKey)) {
            final Engagement _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpId;
            if (_cursor.isNull(1)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(1);
            }
            final String _tmpSite;
            if (_cursor.isNull(2)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(2);
            }
            // The three count columns are read as primitive ints and grouped into one EventCounts;
            // for example like 5, share 2 and view 40 give EventCounts(5, 2, 40).
            final EventCounts _tmpEvents;
            final int _tmpLike;
            _tmpLike = _cursor.getInt(3);
            final int _tmpShare;
            _tmpShare = _cursor.getInt(4);
            final int _tmpView;
            _tmpView = _cursor.getInt(5);
            _tmpEvents = new EventCounts(_tmpLike,_tmpShare,_tmpView);
            _item_1 = new Engagement(_tmpUuid,_tmpId,_tmpSite,_tmpEvents);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each episode uuid with the audio row whose episodeId matches; the last matching row read
  // wins.
  private void __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio_1(
      @NonNull final ArrayMap<String, Audio> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same audio columns as the article variant, filtered on episodeId.
    _stringBuilder.append("SELECT `uuid`,`articleId`,`episodeId`,`title`,`fileUrl`,`duration` FROM `audio` WHERE `episodeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is episodeId; a missing column leaves all values null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "episodeId");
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
          if (_map.containsKey(_tmpKey)) {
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
            // duration is read as a primitive long, as in the article audio helper.
            _tmpDuration = _cursor.getLong(5);
            _item_1 = new Audio(_tmpUuid,_tmpArticleId,_tmpEpisodeId,_tmpTitle,_tmpFileUrl,_tmpDuration);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
