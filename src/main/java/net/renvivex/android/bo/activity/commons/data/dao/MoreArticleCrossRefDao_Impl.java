/*
 * Stores and reads the MoreArticleCrossRef link table on top of a RoomDatabase, where each row
 * pairs an article `uuid` with an `articleUuid`. The insert, delete and update calls are suspend
 * functions. Each runs its statement through `CoroutinesRoom.execute` inside a transaction of its
 * own and commits only after the statement succeeds. `getMoreArticles` returns a Flow that re-runs
 * whenever an observed table changes. Each run reads the matching article rows and collects their
 * uuids into five keyed maps. It fills those maps with one batched IN query per related table,
 * then walks the same cursor a second time to build `ArticleAndMultimedia` objects. The adapters
 * and shared statements are built once in the constructor and reused by every call.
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
import net.renvivex.android.bo.activity.commons.data.model.Image;
import net.renvivex.android.bo.activity.commons.data.model.ImageType;
import net.renvivex.android.bo.activity.commons.data.model.MainSection;
import net.renvivex.android.bo.activity.commons.data.model.MoreArticleCrossRef;
import net.renvivex.android.bo.activity.commons.data.model.Source;
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage;
import net.renvivex.android.bo.activity.commons.data.model.Theme;
import net.renvivex.android.bo.activity.commons.data.model.Video;
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoreArticleCrossRefDao_Impl extends MoreArticleCrossRefDao {
  // Database every statement, query and transaction in this class runs against; all adapters and
  // shared statements below are bound to it.
  private final RoomDatabase __db;

  // Insert adapter; its statement uses INSERT OR REPLACE, so a row that hits a uniqueness conflict
  // replaces the stored row instead of failing the call.
  private final EntityInsertionAdapter<MoreArticleCrossRef> __insertionAdapterOfMoreArticleCrossRef;

  // Delete adapter that removes the row matching both `uuid` and `articleUuid` of the passed
  // entity.
  private final EntityDeletionOrUpdateAdapter<MoreArticleCrossRef> __deletionAdapterOfMoreArticleCrossRef;

  // Update adapter whose WHERE clause matches on both columns of the passed entity.
  private final EntityDeletionOrUpdateAdapter<MoreArticleCrossRef> __updateAdapterOfMoreArticleCrossRef;

  // Single converter instance reused for every row, turning stored text into the sections list of
  // an article and the subtitle list of a video.
  private final DataConverter __dataConverter = new DataConverter();

  // Reusable statement that deletes by `uuid` alone; it is acquired and released around each call
  // so one compiled statement serves repeated deletes.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three entity adapters and two shared statements once; each only holds its SQL here
  // and compiles it on first use.
  public MoreArticleCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoreArticleCrossRef = new EntityInsertionAdapter<MoreArticleCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // The placeholder order is `uuid` then `articleUuid`, and `bind` below must fill indexes 1
        // and 2 in exactly that order.
        return "INSERT OR REPLACE INTO `MoreArticleCrossRef` (`uuid`,`articleUuid`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MoreArticleCrossRef value) {
        // A null getter value is bound as SQL NULL rather than skipped, so the index positions
        // never shift.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getArticleUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleUuid());
        }
      }
    };
    this.__deletionAdapterOfMoreArticleCrossRef = new EntityDeletionOrUpdateAdapter<MoreArticleCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // Both columns are matched with `=`. A field that is null binds NULL, and `= NULL` is
        // never true in SQL, so such an entity deletes no row.
        return "DELETE FROM `MoreArticleCrossRef` WHERE `uuid` = ? AND `articleUuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MoreArticleCrossRef value) {
        // Index 1 feeds the `uuid` condition and index 2 the `articleUuid` condition, matching the
        // WHERE clause above.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getArticleUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleUuid());
        }
      }
    };
    this.__updateAdapterOfMoreArticleCrossRef = new EntityDeletionOrUpdateAdapter<MoreArticleCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // Every column appears both in SET and in WHERE, and `bind` writes the same entity values
        // to both. The update therefore only touches a row already holding these values and
        // rewrites them unchanged. OR ABORT makes a constraint conflict fail the statement instead
        // of replacing rows.
        return "UPDATE OR ABORT `MoreArticleCrossRef` SET `uuid` = ?,`articleUuid` = ? WHERE `uuid` = ? AND `articleUuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MoreArticleCrossRef value) {
        // Indexes 1 and 2 fill the SET part and indexes 3 and 4 fill the WHERE part, all from the
        // same entity.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getArticleUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleUuid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getArticleUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArticleUuid());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose `uuid` matches, whatever its `articleUuid`; a uuid linked to
        // three articles loses all three rows.
        final String _query = "DELETE FROM MoreArticleCrossRef where uuid =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so one execution removes every row in the table.
        final String _query = "DELETE FROM MoreArticleCrossRef";
        return _query;
      }
    };
  }

  // Inserts one row and resumes the caller with the row id reported by SQLite. The `true` argument
  // marks the call as transactional for Room's dispatching. The explicit begin/commit/end keeps
  // the write atomic: if `insertAndReturnId` throws, `setTransactionSuccessful` is skipped and
  // `endTransaction` rolls back.
  @Override
  public Object insert(final MoreArticleCrossRef item,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMoreArticleCrossRef.insertAndReturnId(item);
          // Must come after the insert and before `endTransaction`; otherwise the transaction ends
          // without the success mark and the insert is rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every element of the array inside one transaction, so an exception on any element
  // rolls back the rows already written by this call. Resumes with Unit because no ids are
  // collected.
  @Override
  public Object insert(final MoreArticleCrossRef[] item,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMoreArticleCrossRef.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same single-transaction insert for a list. The returned list carries one row id per input
  // element, in input order, so index i of the result belongs to `items.get(i)`.
  @Override
  public Object insert(final List<? extends MoreArticleCrossRef> items,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMoreArticleCrossRef.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row matching both columns of `item`. `handle` executes the delete adapter's
  // statement once; a non-matching entity changes nothing and still commits.
  @Override
  public Object delete(final MoreArticleCrossRef item,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMoreArticleCrossRef.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the update adapter for one entity in its own transaction; as built above, it only
  // rewrites a row that already holds the same two values.
  @Override
  public Object update(final MoreArticleCrossRef item,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMoreArticleCrossRef.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the abstract class's own `updateAll` body through `RoomDatabaseKt.withTransaction`. Every
  // DAO call that body makes joins one suspendable transaction, so a failure partway through rolls
  // back all of its changes.
  @Override
  public Object updateAll(final List<MoreArticleCrossRef> moreArticleCrossRefs,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MoreArticleCrossRefDao_Impl.super.updateAll(moreArticleCrossRefs, __cont), $completion);
  }

  // Deletes by `uuid` using the shared statement. The argument is bound before the transaction
  // begins, and a null uuid binds NULL, which matches no row under `=`.
  @Override
  public Object delete(final String uuid, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        // The outer finally returns the statement to the shared slot even when the delete or the
        // transaction throws; without it later calls could not reuse the compiled statement.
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

  // Empties the table in one transaction with the shared DELETE statement, releasing the statement
  // in the outer finally as in `delete(String)`.
  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // Returns the articles linked to `uuid` through the `articleUuid` column, newest `publishedDate`
  // first, as a Flow. Each emission is the list of articles with their main section, images,
  // video, audio and sources attached.
  @Override
  public Flow<List<ArticleAndMultimedia>> getMoreArticles(final String uuid) {
    // The position of each selected column is the index read below: 0 is `article.uuid` and 16 is
    // `shortUrl`. Adding or reordering columns here means shifting every `_cursor` index in
    // `call`.
    final String _sql = "SELECT article.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl FROM article INNER JOIN MoreArticleCrossRef ON article.uuid = MoreArticleCrossRef.uuid where MoreArticleCrossRef.articleUuid = ? order by publishedDate DESC";
    // Acquired with room for one argument; the statement is bound once here and reused for every
    // re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Lists every table the query and its relation lookups read. A change to any of them, such as
    // a new row in `image`, makes the Flow run `call` again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"MainSectionArticleCrossRef",
        "main_section","image","video","audio","SourceArticleCrossRef","source","article",
        "MoreArticleCrossRef"}, new Callable<List<ArticleAndMultimedia>>() {
      // The same `_statement` is re-executed on each Flow emission, so it cannot be released after
      // one run. It is returned to the pool only when this callable object is finalized.
      @Override

      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ArticleAndMultimedia> call() throws Exception {
        // The main query and the five relation queries run inside one transaction, so every lookup
        // sees the same database state as the article rows.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Five maps keyed by article uuid, one per relation. The main section, video and audio
            // maps hold one object per article, while the image and source maps hold lists.
            final ArrayMap<String, MainSection> _collectionMainSection = new ArrayMap<String, MainSection>();
            final ArrayMap<String, ArrayList<Image>> _collectionImage = new ArrayMap<String, ArrayList<Image>>();
            final ArrayMap<String, Video> _map = new ArrayMap<String, Video>();
            final ArrayMap<String, Audio> _map_1 = new ArrayMap<String, Audio>();
            final ArrayMap<String, ArrayList<SourceAndImage>> _collectionSource = new ArrayMap<String, ArrayList<SourceAndImage>>();
            // First pass over the cursor collects every article uuid as a key. Single-valued maps
            // get a null placeholder. List maps get an empty list only when the key is new, so a
            // uuid seen twice keeps one shared list.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(0)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(0);
              }
              // Rows whose uuid is NULL add no key, so no relation query looks for them.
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
                _map.put(_tmpKey_2, null);
              }
              final String _tmpKey_3;
              if (_cursor.isNull(0)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(0);
              }
              if (_tmpKey_3 != null) {
                _map_1.put(_tmpKey_3, null);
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
            // Rewinds to before the first row so the second `moveToNext` loop starts again at row
            // 0; without this the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Each fetch replaces the placeholders or fills the lists in place. All five must
            // finish before the second pass reads the maps.
            __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(_collectionMainSection);
            __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(_collectionImage);
            __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(_map);
            __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(_map_1);
            __fetchRelationshipsourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(_collectionSource);
            // Capacity is the row count, giving one result element per joined row.
            final List<ArticleAndMultimedia> _result = new ArrayList<ArticleAndMultimedia>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ArticleAndMultimedia _item;
              final ArticleHead _tmpArticle;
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
              // `hasBody` is stored as an integer and read as a boolean: any nonzero value gives
              // true, 0 gives false.
              final boolean _tmpHasBody;
              final int _tmp;
              _tmp = _cursor.getInt(11);
              _tmpHasBody = _tmp != 0;
              final List<String> _tmpSections;
              final String _tmp_1;
              if (_cursor.isNull(12)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(12);
              }
              // The raw text, or null when the column is NULL, is handed to the converter, which
              // decides what sections list it becomes.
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
              // Arguments follow the constructor's order rather than the column order, so
              // `shortUrl` (column 16) is passed before `path` (column 15). The six trailing
              // parameters are filled with null because this query selects no data for them.
              _tmpArticle = new ArticleHead(_tmpUuid,_tmpType,_tmpGaSection,_tmpGaSubSection,_tmpScreenName,_tmpTitle,_tmpSubtitle,_tmpKicker,_tmpCanonicalUrl,_tmpUpdatedDate,_tmpPublishedDate,_tmpSections,_tmpHasBody,_tmpSocialType,_tmpSocialLink,_tmpShortUrl,_tmpPath,null,null,null,null,null,null);
              final MainSection _tmpMainSection;
              final String _tmpKey_5;
              if (_cursor.isNull(0)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(0);
              }
              if (_tmpKey_5 != null) {
                // If the uuid had no main section row, its placeholder is still null, so the
                // article gets a null main section.
                _tmpMainSection = _collectionMainSection.get(_tmpKey_5);
              } else {
                _tmpMainSection = null;
              }
              final ArrayList<Image> _tmpImageList;
              final String _tmpKey_6;
              if (_cursor.isNull(0)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(0);
              }
              if (_tmpKey_6 != null) {
                // An article with no images gets the empty list seeded in the first pass. A null
                // uuid gets a fresh empty list, so the image list is not null in either case.
                _tmpImageList = _collectionImage.get(_tmpKey_6);
              } else {
                _tmpImageList = new ArrayList<Image>();
              }
              final Video _tmpVideo;
              final String _tmpKey_7;
              if (_cursor.isNull(0)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(0);
              }
              if (_tmpKey_7 != null) {
                // Video and audio stay null when the fetch found no row for this uuid.
                _tmpVideo = _map.get(_tmpKey_7);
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
                _tmpAudio = _map_1.get(_tmpKey_8);
              } else {
                _tmpAudio = null;
              }
              final ArrayList<SourceAndImage> _tmpSourceList;
              final String _tmpKey_9;
              if (_cursor.isNull(0)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(0);
              }
              if (_tmpKey_9 != null) {
                // Like images, an article without sources gets an empty list rather than null.
                _tmpSourceList = _collectionSource.get(_tmpKey_9);
              } else {
                _tmpSourceList = new ArrayList<SourceAndImage>();
              }
              // Two cross-ref rows with the same linked uuid produce two result elements that
              // share the same image and source list objects.
              _item = new ArticleAndMultimedia(_tmpArticle,_tmpMainSection,_tmpImageList,_tmpVideo,_tmpAudio,_tmpSourceList);
              _result.add(_item);
            }
            // The transaction is read-only, but marking it successful lets it end normally instead
            // of taking the rollback path.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, because this finally runs inside
            // the outer try.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns an empty list, so no type converter has to be supplied from outside; `DataConverter`
  // is created directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each placeholder in `_map` with the MainSection joined to that article uuid through
  // `MainSectionArticleCrossRef`. Keys without a joined row keep their null value.
  private void __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(
      final ArrayMap<String, MainSection> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to bind, and an empty `IN ()` list would be built; returning
    // early avoids the query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound variables is 999. Larger maps are split by
    // `RelationUtil.recursiveFetchArrayMap` into chunks of at most 999 keys, each fetched by a
    // recursive call and merged back, so 2500 keys take three queries. The flag is false here
    // because each value is a single object; the list-valued fetches pass true.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's `uuid` is the last selected column, index 22, and serves as the map key.
    // Indexes 0 to 21 are the main_section columns in the order they are read below.
    _stringBuilder.append("SELECT `main_section`.`path` AS `path`,`main_section`.`title` AS `title`,`main_section`.`color` AS `color`,`main_section`.`colorRGB` AS `colorRGB`,`main_section`.`theme` AS `theme`,`main_section`.`articleComponentId` AS `articleComponentId`,`main_section`.`episodeComponentId` AS `episodeComponentId`,`main_section`.`night_sectionColor` AS `night_sectionColor`,`main_section`.`night_kicker1Color` AS `night_kicker1Color`,`main_section`.`night_kicker2Color` AS `night_kicker2Color`,`main_section`.`night_kicker3Color` AS `night_kicker3Color`,`main_section`.`night_hyperlinkColor` AS `night_hyperlinkColor`,`main_section`.`light_sectionColor` AS `light_sectionColor`,`main_section`.`light_kicker1Color` AS `light_kicker1Color`,`main_section`.`light_kicker2Color` AS `light_kicker2Color`,`main_section`.`light_kicker3Color` AS `light_kicker3Color`,`main_section`.`light_hyperlinkColor` AS `light_hyperlinkColor`,`main_section`.`coverage_sectionColor` AS `coverage_sectionColor`,`main_section`.`coverage_kicker1Color` AS `coverage_kicker1Color`,`main_section`.`coverage_kicker2Color` AS `coverage_kicker2Color`,`main_section`.`coverage_kicker3Color` AS `coverage_kicker3Color`,`main_section`.`coverage_hyperlinkColor` AS `coverage_hyperlinkColor`,_junction.`uuid` FROM `MainSectionArticleCrossRef` AS _junction INNER JOIN `main_section` ON (_junction.`path` = `main_section`.`path`) WHERE _junction.`uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated `?` per key, so three keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key; the loop below binds them from index 1 upward in key-set order.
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
    // Passes false for the copy option, unlike the outer query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(22)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(22);
        }
        // Only keys already in the map are filled. If one uuid joins several main sections, each
        // row overwrites the previous one and the last row read wins.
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
          // The night theme is null only when all five of its color columns are NULL. If any one
          // has a value, a Theme is built and the remaining colors are passed as null.
          if (_cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11))  {
            _tmpNightTheme = null;
          } else {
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
          }
          final Theme _tmpLightTheme;
          // Same all-NULL rule as the night theme, applied to the five light columns 12 to 16.
          if (_cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16))  {
            _tmpLightTheme = null;
          } else {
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
          }
          final Theme _tmpCoverageTheme;
          // Same all-NULL rule applied to the five coverage columns 17 to 21.
          if (_cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21))  {
            _tmpCoverageTheme = null;
          } else {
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
          }
          _item_1 = new MainSection(_tmpPath,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpTheme,_tmpNightTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpArticleComponentId,_tmpEpisodeComponentId);
          // Replaces the null placeholder for this article uuid with the built section.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps stored text to ImageType by exact, case-sensitive match on the constant name. Any other
  // text throws IllegalArgumentException, which escapes the running query. Callers check for NULL
  // first because a switch on a null string would throw NullPointerException.
  private ImageType __ImageType_stringToEnum(String _value) {
    switch(_value) {
      case "Mobile": return ImageType.Mobile;
      case "Tablet": return ImageType.Tablet;
      case "LogoBackgroundImage": return ImageType.LogoBackgroundImage;
      case "PromoImage": return ImageType.PromoImage;
      case "TvPromoImage": return ImageType.TvPromoImage;
      case "TitleImage": return ImageType.TitleImage;
      case "BackgroundImage": return ImageType.BackgroundImage;
      case "LogoImageTransparent": return ImageType.LogoImageTransparent;
      case "MainImage": return ImageType.MainImage;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each article uuid's list with every `image` row whose `articleId` equals that uuid. The
  // lists are the ones seeded by `getMoreArticles`, so they are appended to in place rather than
  // replaced.
  private void __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(
      final ArrayMap<String, ArrayList<Image>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Passes true because the values are lists, so the chunked calls add to the same lists.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is located by name. If the cursor has no `articleId` column, the method
      // returns with every list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A row whose articleId is not a requested key finds no list and is skipped. Rows for
          // the same article are appended in cursor order, so an article with four images gets
          // four entries.
          final ArrayList<Image> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Image _item_1;
            final long _tmpId;
            // `id` is read as a primitive long with no null check, unlike the other columns.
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
              // Non-NULL image types go through the strict enum mapping above, so one unrecognised
              // value aborts the whole fetch.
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

  // Puts into `_map` the `video` row whose `articleId` matches each key. If several videos share
  // an article, the last row read replaces the earlier ones.
  private void __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(
      final ArrayMap<String, Video> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      // Without an `articleId` column, the method returns and every key keeps its null video.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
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
          // Duration, width and height are read as primitives with no null check.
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
          // The raw subtitle text, or null, is turned into the subtitle list by the shared
          // converter.
          _tmpSubtitles = __dataConverter.convertStringToVideoSubtitles(_tmp);
          _item_1 = new Video(_tmpId,_tmpArticleId,_tmpEpisodeId,_tmpUrl,_tmpUrlHls,_tmpStereoUrl,_tmpTeaserUrl,_tmpTitle,_tmpDuration,_tmpWidth,_tmpHeight,_tmpSubtitles);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Puts into `_map` the `audio` row for each article uuid, using the same last-row-wins rule and
  // 999-key chunking as the video fetch.
  private void __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(
      final ArrayMap<String, Audio> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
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
          // `duration` is read as a primitive long with no null check.
          _tmpDuration = _cursor.getLong(5);
          _item_1 = new Audio(_tmpUuid,_tmpArticleId,_tmpEpisodeId,_tmpTitle,_tmpFileUrl,_tmpDuration);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Puts into `_map` one image per source id, matching `image.sourceUuid`. It is called only from
  // the source fetch; when several images share a source, the last row read wins.
  private void __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_1(
      final ArrayMap<String, Image> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_1(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      // Keys on `sourceUuid` rather than `articleId`; a cursor without that column leaves every
      // source's image null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sourceUuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Keys the source fetch did not request are skipped.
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

  // Appends to each article uuid's list one SourceAndImage per source joined through
  // `SourceArticleCrossRef`, pairing the source with the image found for its `sourceId`.
  private void __fetchRelationshipsourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(
      final ArrayMap<String, ArrayList<SourceAndImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // The values are lists, so the flag is true and the chunked calls append to the shared
      // lists.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipsourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order is sourceId, name, description, source, then the junction uuid at index 4,
    // which is used as the article key.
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
    // The copy option is true here, and this cursor is walked twice, with a rewind between the
    // passes.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Maps each source id (column 0) to its image. It is seeded with null for every source id,
      // then filled by the nested image fetch.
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
      // Rewinds so the second pass can revisit every row after the nested fetch has run.
      _cursor.moveToPosition(-1);
      // Must run before the second pass, which reads images out of `_collectionImage`.
      __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_1(_collectionImage);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(4)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(4);
        }
        if (_tmpKey_1 != null) {
          // Only article uuids requested by the caller have a list; rows for other uuids are
          // skipped.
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
            if (_tmpKey_2 != null) {
              // A source with no image, or a NULL source id, is paired with a null image.
              _tmpImage = _collectionImage.get(_tmpKey_2);
            } else {
              _tmpImage = null;
            }
            _item_1 = new SourceAndImage(_tmpSource,_tmpImage);
            // Sources are appended in cursor order, so an article joined to two sources ends up
            // with two SourceAndImage entries.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
