/*
 * Persists MainSection records in the main_section table and reads them back. Each section's three
 * optional Theme values (night, light and coverage) are flattened into five prefixed columns each,
 * so a row has 22 columns. Writes are suspend functions: each runs on Room's background executor
 * through CoroutinesRoom.execute and opens its own transaction. The one exception is updateAll,
 * which wraps the inherited implementation in withTransaction. Reads return Flows that re-run
 * their SELECT whenever main_section changes. Delete and update find their row by the path column,
 * while insert replaces any row it conflicts with.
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

import net.renvivex.android.bo.activity.commons.data.model.MainSection;
import net.renvivex.android.bo.activity.commons.data.model.Theme;

public final class MainSectionDao_Impl extends MainSectionDao {
  /**
   * The single database handle that every adapter, shared statement and query below is bound to.
   * Transactions begin and end on it, and the Flows use it to watch main_section for invalidation.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one or many MainSection objects. It
   * writes all 22 columns in the fixed order given by its SQL.
   */
  private final EntityInsertionAdapter<MainSection> __insertionAdapterOfMainSection;

  /**
   * Deletes rows by path. Only the path value of the passed object is used; every other field is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<MainSection> __deletionAdapterOfMainSection;

  /**
   * Rewrites every column of the row whose path equals the object's own path. It binds 23 values:
   * 22 SET values and then the path again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<MainSection> __updateAdapterOfMainSection;

  /**
   * Holds the parameterless DELETE statement. It is acquired and released around each deleteAll
   * call, so the compiled statement can be reused rather than rebuilt each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates all four statement holders once, up front, against the same database. Each method
   * after this only borrows them and never rebuilds them.
   */
  public MainSectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainSection = new EntityInsertionAdapter<MainSection>(__db) {
      @Override
      protected String createQuery() {
        // The column list fixes the bind indices used in bind(): 1 to 7 are path, title, color,
        // colorRGB, theme, articleComponentId and episodeComponentId, 8 to 12 are night, 13 to 17
        // are light and 18 to 22 are coverage. If a column is reordered here, the matching index
        // in bind() must move with it.
        return "INSERT OR REPLACE INTO `main_section` (`path`,`title`,`color`,`colorRGB`,`theme`,`articleComponentId`,`episodeComponentId`,`night_sectionColor`,`night_kicker1Color`,`night_kicker2Color`,`night_kicker3Color`,`night_hyperlinkColor`,`light_sectionColor`,`light_kicker1Color`,`light_kicker2Color`,`light_kicker3Color`,`light_hyperlinkColor`,`coverage_sectionColor`,`coverage_kicker1Color`,`coverage_kicker2Color`,`coverage_kicker3Color`,`coverage_hyperlinkColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MainSection value) {
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getColorRGB() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorRGB());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTheme());
        }
        if (value.getArticleComponentId() == null) {
          stmt.bindNull(6);
        } else {
          // The Long is unboxed to a primitive here, so the column stores a plain integer. Reading
          // it back with getLong boxes it into a Long again.
          stmt.bindLong(6, value.getArticleComponentId());
        }
        if (value.getEpisodeComponentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEpisodeComponentId());
        }
        // The night Theme is read once into a local, so the null test and all five field reads use
        // the same object.
        final Theme _tmpNight = value.getNight();
        if (_tmpNight != null) {
          if (_tmpNight.getSection() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpNight.getSection());
          }
          if (_tmpNight.getKicker1() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpNight.getKicker1());
          }
          if (_tmpNight.getKicker2() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpNight.getKicker2());
          }
          if (_tmpNight.getKicker3() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpNight.getKicker3());
          }
          if (_tmpNight.getHyperlink() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpNight.getHyperlink());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Same pattern as night, shifted to indices 13 to 17 for the light_ columns.
        final Theme _tmpLight = value.getLight();
        if (_tmpLight != null) {
          if (_tmpLight.getSection() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLight.getSection());
          }
          if (_tmpLight.getKicker1() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpLight.getKicker1());
          }
          if (_tmpLight.getKicker2() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpLight.getKicker2());
          }
          if (_tmpLight.getKicker3() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpLight.getKicker3());
          }
          if (_tmpLight.getHyperlink() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLight.getHyperlink());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Coverage uses the last block of placeholders, 18 to 22. This matches the final five
        // names in the INSERT column list.
        final Theme _tmpCoverage = value.getCoverage();
        if (_tmpCoverage != null) {
          if (_tmpCoverage.getSection() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpCoverage.getSection());
          }
          if (_tmpCoverage.getKicker1() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCoverage.getKicker1());
          }
          if (_tmpCoverage.getKicker2() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCoverage.getKicker2());
          }
          if (_tmpCoverage.getKicker3() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCoverage.getKicker3());
          }
          if (_tmpCoverage.getHyperlink() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpCoverage.getHyperlink());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    this.__deletionAdapterOfMainSection = new EntityDeletionOrUpdateAdapter<MainSection>(__db) {
      @Override
      protected String createQuery() {
        // In SQL, `path = NULL` is never true. An object with a null path therefore deletes no
        // row.
        return "DELETE FROM `main_section` WHERE `path` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MainSection value) {
        // Only placeholder 1 exists in this statement, so the path is the sole value bound.
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
      }
    };
    this.__updateAdapterOfMainSection = new EntityDeletionOrUpdateAdapter<MainSection>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict instead of replacing rows.
        // Both the new path (index 1) and the WHERE path (index 23) come from the same object, so
        // this update cannot move a row to a different path. It only rewrites the row that already
        // has this path.
        return "UPDATE OR ABORT `main_section` SET `path` = ?,`title` = ?,`color` = ?,`colorRGB` = ?,`theme` = ?,`articleComponentId` = ?,`episodeComponentId` = ?,`night_sectionColor` = ?,`night_kicker1Color` = ?,`night_kicker2Color` = ?,`night_kicker3Color` = ?,`night_hyperlinkColor` = ?,`light_sectionColor` = ?,`light_kicker1Color` = ?,`light_kicker2Color` = ?,`light_kicker3Color` = ?,`light_hyperlinkColor` = ?,`coverage_sectionColor` = ?,`coverage_kicker1Color` = ?,`coverage_kicker2Color` = ?,`coverage_kicker3Color` = ?,`coverage_hyperlinkColor` = ? WHERE `path` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MainSection value) {
        // Indices 1 to 22 follow exactly the same order and null handling as the insertion
        // adapter's bind(). Only index 23 is extra.
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getColorRGB() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorRGB());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTheme());
        }
        if (value.getArticleComponentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getArticleComponentId());
        }
        if (value.getEpisodeComponentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEpisodeComponentId());
        }
        // As in the insert binding, a null night Theme sets columns 8 to 12 to NULL. Updating a
        // row with a null Theme therefore erases any night colors it held.
        final Theme _tmpNight = value.getNight();
        if (_tmpNight != null) {
          if (_tmpNight.getSection() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpNight.getSection());
          }
          if (_tmpNight.getKicker1() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpNight.getKicker1());
          }
          if (_tmpNight.getKicker2() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpNight.getKicker2());
          }
          if (_tmpNight.getKicker3() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpNight.getKicker3());
          }
          if (_tmpNight.getHyperlink() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpNight.getHyperlink());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        final Theme _tmpLight = value.getLight();
        if (_tmpLight != null) {
          if (_tmpLight.getSection() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLight.getSection());
          }
          if (_tmpLight.getKicker1() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpLight.getKicker1());
          }
          if (_tmpLight.getKicker2() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpLight.getKicker2());
          }
          if (_tmpLight.getKicker3() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpLight.getKicker3());
          }
          if (_tmpLight.getHyperlink() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLight.getHyperlink());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Coverage again occupies 18 to 22. Index 23 follows this block because it belongs to the
        // WHERE clause, not the SET list.
        final Theme _tmpCoverage = value.getCoverage();
        if (_tmpCoverage != null) {
          if (_tmpCoverage.getSection() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpCoverage.getSection());
          }
          if (_tmpCoverage.getKicker1() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCoverage.getKicker1());
          }
          if (_tmpCoverage.getKicker2() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCoverage.getKicker2());
          }
          if (_tmpCoverage.getKicker3() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCoverage.getKicker3());
          }
          if (_tmpCoverage.getHyperlink() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpCoverage.getHyperlink());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // This rebinds the path for the WHERE clause. If the path is null, `path = NULL` matches
        // nothing and the update changes zero rows.
        if (value.getPath() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPath());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row in main_section in one statement.
        final String _query = "DELETE FROM main_section";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one section and resumes the caller with the new row id. The `true`
   * argument tells CoroutinesRoom to run the Callable on the database's transaction executor.
   */
  @Override
  public Object insert(final MainSection item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order is begin, write, mark successful, then end in finally. If insertAndReturnId
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMainSection.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts every element of the array in one transaction. If any row fails, none of the array is
   * kept, and no row ids are returned.
   */
  @Override
  public Object insert(final MainSection[] item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMainSection.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the list in one transaction and returns one row id per input item, in input order. For
   * example, a list of three sections yields a list of three ids. An empty list commits an empty
   * transaction and gives an empty id list.
   */
  @Override
  public Object insert(final List<? extends MainSection> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList reuses the same prepared INSERT for each item before the
          // transaction is committed.
          final List<Long> _result = __insertionAdapterOfMainSection.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the row whose path equals item's path. handle() returns the number of rows deleted,
   * but that count is dropped here and the caller only gets Unit.
   */
  @Override
  public Object delete(final MainSection item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row has this path, handle() deletes nothing and the transaction still commits
          // normally.
          __deletionAdapterOfMainSection.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites the row matching item's path with all of item's current values. A section whose path
   * is not stored changes nothing and does not insert it.
   */
  @Override
  public Object update(final MainSection item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMainSection.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final List<MainSection> mainSections,
      final Continuation<? super Unit> $completion) {
    // Runs the inherited updateAll body inside withTransaction. Every DAO call it makes while
    // suspended then shares one transaction, so they all commit together, or all roll back if it
    // throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MainSectionDao_Impl.super.updateAll(mainSections, __cont), $completion);
  }

  /**
   * Clears the whole table in a transaction, using the shared DELETE statement.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, after endTransaction. It is therefore returned to the pool even when the delete
        // or the commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, but the value is not kept.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // release must come after acquire on every path. Skipping it would keep the shared
          // statement checked out and force later calls to build a new one.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow of every stored section. The query runs when the Flow is collected and again
   * each time a write invalidates main_section. `false` means the read is not wrapped in a
   * transaction.
   */
  @Override
  public Flow<List<MainSection>> getMainSections() {
    final String _sql = "SELECT * FROM main_section";
    // The query object is built once with zero arguments and reused for every re-run of the
    // Callable. It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names the tables whose changes cause the Flow to re-query. Only main_section
    // is listed, so changes to other tables do not re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"main_section"}, new Callable<List<MainSection>>() {
      @Override
      public List<MainSection> call() throws Exception {
        // Columns are located by name, not position. This means the order of SELECT * does not
        // matter, but a renamed or missing column makes getColumnIndexOrThrow throw.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "colorRGB");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfArticleComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleComponentId");
          final int _cursorIndexOfEpisodeComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeComponentId");
          final int _cursorIndexOfNightSection = CursorUtil.getColumnIndexOrThrow(_cursor, "night_sectionColor");
          final int _cursorIndexOfNightKicker1 = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker1Color");
          final int _cursorIndexOfNightKicker2 = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker2Color");
          final int _cursorIndexOfNightKicker3 = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker3Color");
          final int _cursorIndexOfNightHyperlink = CursorUtil.getColumnIndexOrThrow(_cursor, "night_hyperlinkColor");
          final int _cursorIndexOfLightSection = CursorUtil.getColumnIndexOrThrow(_cursor, "light_sectionColor");
          final int _cursorIndexOfLightKicker1 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker1Color");
          final int _cursorIndexOfLightKicker2 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker2Color");
          final int _cursorIndexOfLightKicker3 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker3Color");
          final int _cursorIndexOfLightHyperlink = CursorUtil.getColumnIndexOrThrow(_cursor, "light_hyperlinkColor");
          final int _cursorIndexOfCoverageSection = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_sectionColor");
          final int _cursorIndexOfCoverageKicker1 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker1Color");
          final int _cursorIndexOfCoverageKicker2 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker2Color");
          final int _cursorIndexOfCoverageKicker3 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker3Color");
          final int _cursorIndexOfCoverageHyperlink = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_hyperlinkColor");
          // The list is sized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<MainSection> _result = new ArrayList<MainSection>(_cursor.getCount());
          // Each row is turned into one MainSection. Every string column is tested with isNull
          // first, so a NULL column becomes a null field rather than an empty string.
          while (_cursor.moveToNext()) {
            final MainSection _item;
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpColorRGB;
            if (_cursor.isNull(_cursorIndexOfColorRGB)) {
              _tmpColorRGB = null;
            } else {
              _tmpColorRGB = _cursor.getString(_cursorIndexOfColorRGB);
            }
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            // The component ids come back as Long objects, so NULL stays distinguishable from
            // zero. For example, a NULL articleComponentId gives null, while a stored 0 gives 0L.
            final Long _tmpArticleComponentId;
            if (_cursor.isNull(_cursorIndexOfArticleComponentId)) {
              _tmpArticleComponentId = null;
            } else {
              _tmpArticleComponentId = _cursor.getLong(_cursorIndexOfArticleComponentId);
            }
            final Long _tmpEpisodeComponentId;
            if (_cursor.isNull(_cursorIndexOfEpisodeComponentId)) {
              _tmpEpisodeComponentId = null;
            } else {
              _tmpEpisodeComponentId = _cursor.getLong(_cursorIndexOfEpisodeComponentId);
            }
            final Theme _tmpNight;
            // A night Theme is built only if at least one of its five columns is non-NULL. For
            // example, night_sectionColor set and the other four NULL gives a Theme with a section
            // value and four null fields. All five NULL gives a null Theme.
            if (_cursor.isNull(_cursorIndexOfNightSection) && _cursor.isNull(_cursorIndexOfNightKicker1) && _cursor.isNull(_cursorIndexOfNightKicker2) && _cursor.isNull(_cursorIndexOfNightKicker3) && _cursor.isNull(_cursorIndexOfNightHyperlink)) {
              _tmpNight = null;
            } else {
              final String _tmpSection;
              if (_cursor.isNull(_cursorIndexOfNightSection)) {
                _tmpSection = null;
              } else {
                _tmpSection = _cursor.getString(_cursorIndexOfNightSection);
              }
              final String _tmpKicker1;
              if (_cursor.isNull(_cursorIndexOfNightKicker1)) {
                _tmpKicker1 = null;
              } else {
                _tmpKicker1 = _cursor.getString(_cursorIndexOfNightKicker1);
              }
              final String _tmpKicker2;
              if (_cursor.isNull(_cursorIndexOfNightKicker2)) {
                _tmpKicker2 = null;
              } else {
                _tmpKicker2 = _cursor.getString(_cursorIndexOfNightKicker2);
              }
              final String _tmpKicker3;
              if (_cursor.isNull(_cursorIndexOfNightKicker3)) {
                _tmpKicker3 = null;
              } else {
                _tmpKicker3 = _cursor.getString(_cursorIndexOfNightKicker3);
              }
              final String _tmpHyperlink;
              if (_cursor.isNull(_cursorIndexOfNightHyperlink)) {
                _tmpHyperlink = null;
              } else {
                _tmpHyperlink = _cursor.getString(_cursorIndexOfNightHyperlink);
              }
              // The Theme constructor takes section, kicker1, kicker2, kicker3 and hyperlink in
              // that order. This matches the order of the night_ columns.
              _tmpNight = new Theme(_tmpSection,_tmpKicker1,_tmpKicker2,_tmpKicker3,_tmpHyperlink);
            }
            final Theme _tmpLight;
            // This applies the same rule to the light columns. Each Theme is decided on its own,
            // so a row may have a night Theme while light is null.
            if (_cursor.isNull(_cursorIndexOfLightSection) && _cursor.isNull(_cursorIndexOfLightKicker1) && _cursor.isNull(_cursorIndexOfLightKicker2) && _cursor.isNull(_cursorIndexOfLightKicker3) && _cursor.isNull(_cursorIndexOfLightHyperlink)) {
              _tmpLight = null;
            } else {
              final String _tmpSection_1;
              if (_cursor.isNull(_cursorIndexOfLightSection)) {
                _tmpSection_1 = null;
              } else {
                _tmpSection_1 = _cursor.getString(_cursorIndexOfLightSection);
              }
              final String _tmpKicker1_1;
              if (_cursor.isNull(_cursorIndexOfLightKicker1)) {
                _tmpKicker1_1 = null;
              } else {
                _tmpKicker1_1 = _cursor.getString(_cursorIndexOfLightKicker1);
              }
              final String _tmpKicker2_1;
              if (_cursor.isNull(_cursorIndexOfLightKicker2)) {
                _tmpKicker2_1 = null;
              } else {
                _tmpKicker2_1 = _cursor.getString(_cursorIndexOfLightKicker2);
              }
              final String _tmpKicker3_1;
              if (_cursor.isNull(_cursorIndexOfLightKicker3)) {
                _tmpKicker3_1 = null;
              } else {
                _tmpKicker3_1 = _cursor.getString(_cursorIndexOfLightKicker3);
              }
              final String _tmpHyperlink_1;
              if (_cursor.isNull(_cursorIndexOfLightHyperlink)) {
                _tmpHyperlink_1 = null;
              } else {
                _tmpHyperlink_1 = _cursor.getString(_cursorIndexOfLightHyperlink);
              }
              _tmpLight = new Theme(_tmpSection_1,_tmpKicker1_1,_tmpKicker2_1,_tmpKicker3_1,_tmpHyperlink_1);
            }
            final Theme _tmpCoverage;
            // This applies the same all-NULL test to the coverage columns, which are the last five
            // in the table.
            if (_cursor.isNull(_cursorIndexOfCoverageSection) && _cursor.isNull(_cursorIndexOfCoverageKicker1) && _cursor.isNull(_cursorIndexOfCoverageKicker2) && _cursor.isNull(_cursorIndexOfCoverageKicker3) && _cursor.isNull(_cursorIndexOfCoverageHyperlink)) {
              _tmpCoverage = null;
            } else {
              final String _tmpSection_2;
              if (_cursor.isNull(_cursorIndexOfCoverageSection)) {
                _tmpSection_2 = null;
              } else {
                _tmpSection_2 = _cursor.getString(_cursorIndexOfCoverageSection);
              }
              final String _tmpKicker1_2;
              if (_cursor.isNull(_cursorIndexOfCoverageKicker1)) {
                _tmpKicker1_2 = null;
              } else {
                _tmpKicker1_2 = _cursor.getString(_cursorIndexOfCoverageKicker1);
              }
              final String _tmpKicker2_2;
              if (_cursor.isNull(_cursorIndexOfCoverageKicker2)) {
                _tmpKicker2_2 = null;
              } else {
                _tmpKicker2_2 = _cursor.getString(_cursorIndexOfCoverageKicker2);
              }
              final String _tmpKicker3_2;
              if (_cursor.isNull(_cursorIndexOfCoverageKicker3)) {
                _tmpKicker3_2 = null;
              } else {
                _tmpKicker3_2 = _cursor.getString(_cursorIndexOfCoverageKicker3);
              }
              final String _tmpHyperlink_2;
              if (_cursor.isNull(_cursorIndexOfCoverageHyperlink)) {
                _tmpHyperlink_2 = null;
              } else {
                _tmpHyperlink_2 = _cursor.getString(_cursorIndexOfCoverageHyperlink);
              }
              _tmpCoverage = new Theme(_tmpSection_2,_tmpKicker1_2,_tmpKicker2_2,_tmpKicker3_2,_tmpHyperlink_2);
            }
            // The constructor order differs from the column order. The three Themes come before
            // the two component ids here, while the ids come first in the table. Keep this in mind
            // if either order changes.
            _item = new MainSection(_tmpPath,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpTheme,_tmpNight,_tmpLight,_tmpCoverage,_tmpArticleComponentId,_tmpEpisodeComponentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, even if a column lookup or a row mapping throws
          // partway through.
          _cursor.close();
        }
      }

      // The shared query object is released only when this Callable is garbage collected. That is
      // after the Flow no longer references it, because every re-query needs the same bound
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of the section with the given path, re-emitted on every change to main_section.
   * The path is bound once, when the Flow is created, and every re-run uses that same value.
   */
  @Override
  protected Flow<MainSection> getMainSectionByPath(final String path) {
    final String _sql = "SELECT * FROM main_section WHERE path = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds SQL NULL. Since `path = NULL` is never true, such a Flow only ever emits
    // null.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // The Flow watches main_section as a whole. A write to any row makes it re-query and emit this
    // row again, even if that row did not change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"main_section"}, new Callable<MainSection>() {
      @Override
      public MainSection call() throws Exception {
        // LIMIT 1 caps the cursor at one row. If several rows could share a path, only the first
        // one SQLite returns is mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "colorRGB");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfArticleComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleComponentId");
          final int _cursorIndexOfEpisodeComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeComponentId");
          final int _cursorIndexOfNightSection = CursorUtil.getColumnIndexOrThrow(_cursor, "night_sectionColor");
          final int _cursorIndexOfNightKicker1 = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker1Color");
          final int _cursorIndexOfNightKicker2 = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker2Color");
          final int _cursorIndexOfNightKicker3 = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker3Color");
          final int _cursorIndexOfNightHyperlink = CursorUtil.getColumnIndexOrThrow(_cursor, "night_hyperlinkColor");
          final int _cursorIndexOfLightSection = CursorUtil.getColumnIndexOrThrow(_cursor, "light_sectionColor");
          final int _cursorIndexOfLightKicker1 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker1Color");
          final int _cursorIndexOfLightKicker2 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker2Color");
          final int _cursorIndexOfLightKicker3 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker3Color");
          final int _cursorIndexOfLightHyperlink = CursorUtil.getColumnIndexOrThrow(_cursor, "light_hyperlinkColor");
          final int _cursorIndexOfCoverageSection = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_sectionColor");
          final int _cursorIndexOfCoverageKicker1 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker1Color");
          final int _cursorIndexOfCoverageKicker2 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker2Color");
          final int _cursorIndexOfCoverageKicker3 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker3Color");
          final int _cursorIndexOfCoverageHyperlink = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_hyperlinkColor");
          final MainSection _result;
          // moveToFirst is false when no row matches. The Callable then returns null instead of
          // throwing, so the Flow can emit null after the row is deleted.
          if (_cursor.moveToFirst()) {
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpColorRGB;
            if (_cursor.isNull(_cursorIndexOfColorRGB)) {
              _tmpColorRGB = null;
            } else {
              _tmpColorRGB = _cursor.getString(_cursorIndexOfColorRGB);
            }
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            final Long _tmpArticleComponentId;
            if (_cursor.isNull(_cursorIndexOfArticleComponentId)) {
              _tmpArticleComponentId = null;
            } else {
              _tmpArticleComponentId = _cursor.getLong(_cursorIndexOfArticleComponentId);
            }
            final Long _tmpEpisodeComponentId;
            if (_cursor.isNull(_cursorIndexOfEpisodeComponentId)) {
              _tmpEpisodeComponentId = null;
            } else {
              _tmpEpisodeComponentId = _cursor.getLong(_cursorIndexOfEpisodeComponentId);
            }
            // Theme rebuilding follows the same rule as in getMainSections: a Theme is null only
            // when all five of its columns are NULL.
            final Theme _tmpNight;
            if (_cursor.isNull(_cursorIndexOfNightSection) && _cursor.isNull(_cursorIndexOfNightKicker1) && _cursor.isNull(_cursorIndexOfNightKicker2) && _cursor.isNull(_cursorIndexOfNightKicker3) && _cursor.isNull(_cursorIndexOfNightHyperlink)) {
              _tmpNight = null;
            } else {
              final String _tmpSection;
              if (_cursor.isNull(_cursorIndexOfNightSection)) {
                _tmpSection = null;
              } else {
                _tmpSection = _cursor.getString(_cursorIndexOfNightSection);
              }
              final String _tmpKicker1;
              if (_cursor.isNull(_cursorIndexOfNightKicker1)) {
                _tmpKicker1 = null;
              } else {
                _tmpKicker1 = _cursor.getString(_cursorIndexOfNightKicker1);
              }
              final String _tmpKicker2;
              if (_cursor.isNull(_cursorIndexOfNightKicker2)) {
                _tmpKicker2 = null;
              } else {
                _tmpKicker2 = _cursor.getString(_cursorIndexOfNightKicker2);
              }
              final String _tmpKicker3;
              if (_cursor.isNull(_cursorIndexOfNightKicker3)) {
                _tmpKicker3 = null;
              } else {
                _tmpKicker3 = _cursor.getString(_cursorIndexOfNightKicker3);
              }
              final String _tmpHyperlink;
              if (_cursor.isNull(_cursorIndexOfNightHyperlink)) {
                _tmpHyperlink = null;
              } else {
                _tmpHyperlink = _cursor.getString(_cursorIndexOfNightHyperlink);
              }
              _tmpNight = new Theme(_tmpSection,_tmpKicker1,_tmpKicker2,_tmpKicker3,_tmpHyperlink);
            }
            final Theme _tmpLight;
            if (_cursor.isNull(_cursorIndexOfLightSection) && _cursor.isNull(_cursorIndexOfLightKicker1) && _cursor.isNull(_cursorIndexOfLightKicker2) && _cursor.isNull(_cursorIndexOfLightKicker3) && _cursor.isNull(_cursorIndexOfLightHyperlink)) {
              _tmpLight = null;
            } else {
              final String _tmpSection_1;
              if (_cursor.isNull(_cursorIndexOfLightSection)) {
                _tmpSection_1 = null;
              } else {
                _tmpSection_1 = _cursor.getString(_cursorIndexOfLightSection);
              }
              final String _tmpKicker1_1;
              if (_cursor.isNull(_cursorIndexOfLightKicker1)) {
                _tmpKicker1_1 = null;
              } else {
                _tmpKicker1_1 = _cursor.getString(_cursorIndexOfLightKicker1);
              }
              final String _tmpKicker2_1;
              if (_cursor.isNull(_cursorIndexOfLightKicker2)) {
                _tmpKicker2_1 = null;
              } else {
                _tmpKicker2_1 = _cursor.getString(_cursorIndexOfLightKicker2);
              }
              final String _tmpKicker3_1;
              if (_cursor.isNull(_cursorIndexOfLightKicker3)) {
                _tmpKicker3_1 = null;
              } else {
                _tmpKicker3_1 = _cursor.getString(_cursorIndexOfLightKicker3);
              }
              final String _tmpHyperlink_1;
              if (_cursor.isNull(_cursorIndexOfLightHyperlink)) {
                _tmpHyperlink_1 = null;
              } else {
                _tmpHyperlink_1 = _cursor.getString(_cursorIndexOfLightHyperlink);
              }
              _tmpLight = new Theme(_tmpSection_1,_tmpKicker1_1,_tmpKicker2_1,_tmpKicker3_1,_tmpHyperlink_1);
            }
            final Theme _tmpCoverage;
            if (_cursor.isNull(_cursorIndexOfCoverageSection) && _cursor.isNull(_cursorIndexOfCoverageKicker1) && _cursor.isNull(_cursorIndexOfCoverageKicker2) && _cursor.isNull(_cursorIndexOfCoverageKicker3) && _cursor.isNull(_cursorIndexOfCoverageHyperlink)) {
              _tmpCoverage = null;
            } else {
              final String _tmpSection_2;
              if (_cursor.isNull(_cursorIndexOfCoverageSection)) {
                _tmpSection_2 = null;
              } else {
                _tmpSection_2 = _cursor.getString(_cursorIndexOfCoverageSection);
              }
              final String _tmpKicker1_2;
              if (_cursor.isNull(_cursorIndexOfCoverageKicker1)) {
                _tmpKicker1_2 = null;
              } else {
                _tmpKicker1_2 = _cursor.getString(_cursorIndexOfCoverageKicker1);
              }
              final String _tmpKicker2_2;
              if (_cursor.isNull(_cursorIndexOfCoverageKicker2)) {
                _tmpKicker2_2 = null;
              } else {
                _tmpKicker2_2 = _cursor.getString(_cursorIndexOfCoverageKicker2);
              }
              final String _tmpKicker3_2;
              if (_cursor.isNull(_cursorIndexOfCoverageKicker3)) {
                _tmpKicker3_2 = null;
              } else {
                _tmpKicker3_2 = _cursor.getString(_cursorIndexOfCoverageKicker3);
              }
              final String _tmpHyperlink_2;
              if (_cursor.isNull(_cursorIndexOfCoverageHyperlink)) {
                _tmpHyperlink_2 = null;
              } else {
                _tmpHyperlink_2 = _cursor.getString(_cursorIndexOfCoverageHyperlink);
              }
              _tmpCoverage = new Theme(_tmpSection_2,_tmpKicker1_2,_tmpKicker2_2,_tmpKicker3_2,_tmpHyperlink_2);
            }
            // Same constructor order as in getMainSections: path, title, color, colorRGB, theme,
            // the three Themes, then the two ids.
            _result = new MainSection(_tmpPath,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpTheme,_tmpNight,_tmpLight,_tmpCoverage,_tmpArticleComponentId,_tmpEpisodeComponentId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // This closes the single-row cursor on every path, including when no row matched.
          _cursor.close();
        }
      }

      // The query object acquired with one argument is released here, once the Callable is
      // collected. Releasing it earlier would break later re-runs of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list. Every column here maps directly to a String or a Long, so no type
   * converter classes have to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
