/*
 * Stores and reads Audio rows in the audio table through Room. The constructor builds one reusable
 * statement object per write: an insert-or-replace adapter, a delete and an update adapter keyed
 * on uuid, and a shared delete-all statement. Each suspend write hands a Callable to
 * CoroutinesRoom.execute, and the Callable wraps its statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception rolls the write back. The reads
 * return Flows from CoroutinesRoom.createFlow that re-run their query when the audio table
 * changes, mapping each cursor row to an Audio by column name. updateAll instead runs the
 * inherited implementation inside one withTransaction block.
 */
package net.renvivex.android.bo.activity.commons.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.renvivex.android.bo.activity.commons.data.model.Audio;

public final class AudioDao_Impl extends AudioDao {
  /**
   * Every adapter, shared statement and query in this class is bound to this one database, so all
   * of them share its transactions.
   */
  private final RoomDatabase db;

  /**
   * Because the SQL uses INSERT OR REPLACE, inserting an Audio whose uuid already exists replaces
   * that row instead of failing.
   */
  private final EntityInsertionAdapter<Audio> insertionAdapterOfAudio;

  private final EntityDeletionOrUpdateAdapter<Audio> deletionAdapterOfAudio;

  private final EntityDeletionOrUpdateAdapter<Audio> updateAdapterOfAudio;

  /**
   * One compiled statement is reused across calls, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public AudioDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfAudio = new EntityInsertionAdapter<Audio>(db) {
      @Override
      protected String createQuery() {
        // The six placeholders follow this column order, and bind below must fill them in the same
        // order, from 1 to 6.
        return "INSERT OR REPLACE INTO `audio` (`uuid`,`articleId`,`episodeId`,`title`,`fileUrl`,`duration`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Audio entity) {
        // bindString is never handed null; each nullable string field is bound as SQL NULL
        // instead.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getArticleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getArticleId());
        }
        if (entity.getEpisodeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEpisodeId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getFileUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileUrl());
        }
        // duration comes back as a primitive long, so it has no null branch and is always bound.
        statement.bindLong(6, entity.getDuration());
      }
    };
    this.deletionAdapterOfAudio = new EntityDeletionOrUpdateAdapter<Audio>(db) {
      @Override
      protected String createQuery() {
        // Only the uuid takes part in matching. If the uuid is null, NULL is bound, and uuid =
        // NULL is never true in SQL, so no row is deleted.
        return "DELETE FROM `audio` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Audio entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.updateAdapterOfAudio = new EntityDeletionOrUpdateAdapter<Audio>(db) {
      @Override
      protected String createQuery() {
        // The seven placeholders are the six new column values plus the uuid in the WHERE clause.
        // With OR ABORT, a constraint violation aborts the statement and throws.
        return "UPDATE OR ABORT `audio` SET `uuid` = ?,`articleId` = ?,`episodeId` = ?,`title` = ?,`fileUrl` = ?,`duration` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Audio entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getArticleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getArticleId());
        }
        if (entity.getEpisodeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEpisodeId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getFileUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileUrl());
        }
        statement.bindLong(6, entity.getDuration());
        // Placeholder 7 takes the same uuid as placeholder 1, so the row is found by the entity's
        // own uuid. If no row matches, nothing changes and no error is raised.
        if (entity.getUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUuid());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of audio is removed.
        final String _query = "DELETE FROM audio";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Audio item, final Continuation<? super Long> $completion) {
    // The true argument marks this as a transactional write. The result reaches the caller through
    // the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the row id of the row that was written. If the insert throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back.
          final Long _result = insertionAdapterOfAudio.insertAndReturnId(item);
          // It must come before endTransaction in the finally block to commit; without it the
          // insert would be rolled back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Audio[] item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All array elements are inserted in one transaction, so a failure on any element rolls
          // back the whole batch.
          insertionAdapterOfAudio.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends Audio> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The returned ids are in the same order as the items, one id per element.
          final List<Long> _result = insertionAdapterOfAudio.insertAndReturnIdsList(items);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Audio item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The count of deleted rows that handle reports is discarded; deleting an Audio that has
          // no stored row still completes normally.
          deletionAdapterOfAudio.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Audio item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Every column is rewritten from the entity. An entity whose uuid is not stored updates
          // nothing.
          updateAdapterOfAudio.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final List<Audio> audio, final Continuation<? super Unit> $completion) {
    // The superclass updateAll runs inside a single Room transaction, so its writes commit or roll
    // back together instead of one by one.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> AudioDao_Impl.super.updateAll(audio, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back for reuse even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Audio>> getAllAudio() {
    final String _sql = "SELECT * FROM audio";
    // Taking zero bind arguments, the pooled query is created once per returned Flow and reused on
    // every re-run of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside a transaction. Listing "audio" makes any change to that table re-run
    // call and emit a fresh list.
    return CoroutinesRoom.createFlow(db, false, new String[]{"audio"}, new Callable<List<Audio>>() {
      @Override
      public List<Audio> call() throws Exception {
        // The cursor is closed in the finally block whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than relied on by index; a
          // missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          // The list is pre-sized to the row count; with no rows the Flow emits an empty list
          // rather than null.
          final List<Audio> _result = new ArrayList<Audio>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Audio _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            // The Audio constructor arguments follow the same column order as the insert
            // statement: uuid, articleId, episodeId, title, fileUrl, duration.
            _item = new Audio(_tmpUuid,_tmpArticleId,_tmpEpisodeId,_tmpTitle,_tmpFileUrl,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is finalized, not after each run,
        // because the Flow keeps re-running it.
        _statement.release();
      }
    });
  }

  @Override
  protected Flow<Audio> getAudioById(final String uuid) {
    // LIMIT 1 caps the result at one row, the first one the query returns.
    final String _sql = "SELECT * FROM audio WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, which matches no row, so the Flow then emits null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return CoroutinesRoom.createFlow(db, false, new String[]{"audio"}, new Callable<Audio>() {
      @Override
      public Audio call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final Audio _result;
          // When moveToFirst finds no row, the emitted value is null, for example right after the
          // matching row is deleted.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _result = new Audio(_tmpUuid,_tmpArticleId,_tmpEpisodeId,_tmpTitle,_tmpFileUrl,_tmpDuration);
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
        // As in getAllAudio, the bound query is kept for the Flow's lifetime and released only on
        // finalization.
        _statement.release();
      }
    });
  }

  /**
   * Reports that no type converters are needed; every Audio field maps straight to a string or
   * long column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
