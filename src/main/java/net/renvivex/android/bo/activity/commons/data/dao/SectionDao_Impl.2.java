/*
 * Persists and reads section rows in a Room database for the abstract SectionDao. Single-entity
 * and list writes run on Room's coroutine executor, each inside its own begin/commit transaction,
 * and hand their result back through the supplied continuation. The composite operations that take
 * a site, a layout path or a list run the parent class's own logic inside withTransaction, so
 * their several steps commit or roll back as one unit. The path lookup returns a Flow that re-runs
 * its query whenever the section table is invalidated and maps the row into a Section holding
 * three optional nested Theme groups. Every method shares one database handle and the reusable
 * statements held in the final fields.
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
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import net.renvivex.android.bo.activity.commons.data.model.Section;
import net.renvivex.android.bo.activity.commons.data.model.Theme;

/**
 * Each overriding method returns Object and takes a Continuation because it implements a Kotlin
 * suspend function: the returned Object is either the finished result or the coroutine suspension
 * marker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl extends SectionDao {
  // Shared by every operation; all writes bracket their work with this handle's beginTransaction
  // and endTransaction calls.
  private final RoomDatabase __db;

  // Binds a Section's fields to an insert statement; used only by the list insert, which wants the
  // new row ids back.
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  // Deletes the row matching the given entity's primary key; the other columns of the entity play
  // no part in the match.
  private final EntityDeletionOrUpdateAdapter<Section> __deletionAdapterOfSection;

  // Overwrites the row matching the entity's primary key with the entity's current field values.
  private final EntityDeletionOrUpdateAdapter<Section> __updateAdapterOfSection;

  // Reused across calls through acquire and release; it takes exactly one bound argument, the
  // path.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSection;

  // Reused across calls through acquire and release; it binds no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Completes with one row id per inserted item, in the same order as the input list; an empty
  // list writes nothing and completes with an empty list.
  @Override
  public Object insert(final List<? extends Section> items,
      final Continuation<? super List<Long>> completion) {
    // The true flag runs the callable on Room's transaction executor instead of the caller's
    // thread, while the explicit calls inside still decide whether the work commits.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Opening the transaction before the adapter runs means a failure on any item skips
        // setTransactionSuccessful, and endTransaction then rolls back every row already written,
        // so no partial list is stored.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfSection.insertAndReturnIdsList(items);
          // Must come after the last write and before return; endTransaction in the finally block
          // commits only when this mark was set.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  // Deleting a Section with no matching row affects nothing and completes normally rather than
  // failing.
  @Override
  public Object delete(final Section item, final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete statement for this one entity; any exception leaves the transaction
          // unmarked, so endTransaction rolls it back.
          __deletionAdapterOfSection.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  // Updating a Section with no matching row changes nothing and completes normally.
  @Override
  public Object update(final Section item, final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes every column of the entity over the stored row that has the same key.
          __updateAdapterOfSection.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  // Runs the parent class's site-aware insert inside one database transaction, so every read and
  // write it makes commits together or not at all.
  @Override
  public Object insert(final String site, final Section section,
      final Continuation<? super Unit> completion) {
    // The continuation passed into the lambda lets the parent's suspend body resume inside the
    // transaction's coroutine context; DAO calls made there nest within this transaction instead
    // of committing on their own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SectionDao_Impl.super.insert(site, section, __cont), completion);
  }

  // Same transactional wrapping as the single-section variant, applied to the parent's list logic
  // for one site.
  @Override
  public Object insert(final String site, final List<Section> sections,
      final Continuation<? super Unit> completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SectionDao_Impl.super.insert(site, sections, __cont), completion);
  }

  // Wraps the parent's removal by layout path in one transaction, so its steps cannot be left half
  // applied.
  @Override
  public Object delete(final String layoutPath,
      final Continuation<? super Unit> completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SectionDao_Impl.super.delete(layoutPath, __cont), completion);
  }

  // Wraps the parent's insertCarSections in one transaction, so the whole list is stored or none
  // of it is.
  @Override
  public Object insertCarSections(final String site, final List<Section> sections,
      final Continuation<? super Unit> completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SectionDao_Impl.super.insertCarSections(site, sections, __cont), completion);
  }

  // Wraps the parent's updateAll in one transaction; an exception in any step rolls back
  // everything it has already written for the site.
  @Override
  public Object updateAll(final String site, final List<Section> sections,
      final Continuation<? super Unit> completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SectionDao_Impl.super.updateAll(site, sections, __cont), completion);
  }

  // A null path binds SQL NULL instead of throwing, so the statement still runs.
  @Override
  public Object deleteSection(final String path, final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement, so the finally block below must release it even
        // when the delete throws; without that, later calls could not reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSection.acquire();
        // SQLite parameter indexes start at 1, not 0.
        int _argIndex = 1;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, path);
        }
        // Binding happens before the transaction opens; the release sits in the outer finally so
        // it runs after endTransaction has committed or rolled back.
        try {
          __db.beginTransaction();
          try {
            // The number of affected rows is discarded, so deleting a path that matches nothing
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSection.release(_stmt);
        }
      }
    }, completion);
  }

  // Runs the shared statement once, inside its own transaction, on the transaction executor.
  @Override
  public Object deleteAll(final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored; an already empty table completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared holder so the next deleteAll can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, completion);
  }

  // Emits null when no row matches the path and a freshly built Section otherwise, and emits again
  // after each change to the section table.
  @Override
  protected Flow<Section> getSectionByPath(final String path) {
    // LIMIT 1 caps the result at one row; with no ORDER BY, if several rows shared a path SQLite
    // would pick which one comes back.
    final String _sql = "SELECT * FROM section WHERE path = ? LIMIT 1";
    // The query is acquired and bound once, here, and reused by every re-run of the flow, so the
    // binding below fixes the path for the flow's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // false means the query is not wrapped in a transaction; listing section as the observed table
    // makes Room re-run the callable whenever that table is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"section"}, new Callable<Section>() {
      @Override
      public Section call() throws Exception {
        // false asks for no copy of the cursor and null passes no cancellation signal, so rows are
        // read straight from the open cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is absent from the result, so a table lacking
          // any of these columns fails the query rather than yielding a half-filled Section.
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
          final int _cursorIndexOfParentSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSectionId");
          final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "colorRGB");
          final int _cursorIndexOfNightColorRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "nightColorRGB");
          final int _cursorIndexOfIsGrouped = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrouped");
          final int _cursorIndexOfShowOnWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnWatch");
          final int _cursorIndexOfShowOnCar = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnCar");
          final int _cursorIndexOfShowInNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "showInNavigation");
          final int _cursorIndexOfShowInSectionTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "showInSectionTabs");
          final int _cursorIndexOfGaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "gaSection");
          final int _cursorIndexOfGaSubSection = CursorUtil.getColumnIndexOrThrow(_cursor, "gaSubSection");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfImgUrlT = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrlT");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          // The three Theme groups are stored as prefixed columns, night_, light_ and coverage_,
          // each with the same five color fields.
          final int _cursorIndexOfNightSectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "night_sectionColor");
          final int _cursorIndexOfNightKickerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker1Color");
          final int _cursorIndexOfNightKickerColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker2Color");
          final int _cursorIndexOfNightKickerColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker3Color");
          final int _cursorIndexOfNightHyperlinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "night_hyperlinkColor");
          final int _cursorIndexOfLightSectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "light_sectionColor");
          final int _cursorIndexOfLightKickerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker1Color");
          final int _cursorIndexOfLightKickerColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker2Color");
          final int _cursorIndexOfLightKickerColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker3Color");
          final int _cursorIndexOfLightHyperlinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "light_hyperlinkColor");
          final int _cursorIndexOfCoverageSectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_sectionColor");
          final int _cursorIndexOfCoverageKickerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker1Color");
          final int _cursorIndexOfCoverageKickerColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker2Color");
          final int _cursorIndexOfCoverageKickerColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker3Color");
          final int _cursorIndexOfCoverageHyperlinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_hyperlinkColor");
          final Section _result;
          // moveToFirst returns false on an empty result, which is how the flow comes to emit
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpPath;
            // Each nullable text column is checked with isNull before getString, so SQL NULL
            // becomes Java null rather than being read as text.
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpEndpoint;
            if (_cursor.isNull(_cursorIndexOfEndpoint)) {
              _tmpEndpoint = null;
            } else {
              _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
            }
            final String _tmpParentSectionId;
            if (_cursor.isNull(_cursorIndexOfParentSectionId)) {
              _tmpParentSectionId = null;
            } else {
              _tmpParentSectionId = _cursor.getString(_cursorIndexOfParentSectionId);
            }
            final String _tmpLayout;
            if (_cursor.isNull(_cursorIndexOfLayout)) {
              _tmpLayout = null;
            } else {
              _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpViewType;
            if (_cursor.isNull(_cursorIndexOfViewType)) {
              _tmpViewType = null;
            } else {
              _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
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
            final String _tmpNightColorRGB;
            if (_cursor.isNull(_cursorIndexOfNightColorRGB)) {
              _tmpNightColorRGB = null;
            } else {
              _tmpNightColorRGB = _cursor.getString(_cursorIndexOfNightColorRGB);
            }
            // isGrouped is a nullable Boolean stored as an integer: NULL maps to null, 0 to false
            // and any other value to true, so for example 1 and 2 both become true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGrouped)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGrouped);
            }
            final Boolean _tmpIsGrouped;
            if (_tmp == null) {
              _tmpIsGrouped = null;
            } else {
              _tmpIsGrouped = _tmp != 0;
            }
            // These four flags are primitive booleans, so they are read with no null check; a
            // stored 0 gives false and any nonzero value gives true.
            final boolean _tmpShowOnWatch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowOnWatch);
            _tmpShowOnWatch = _tmp_1 != 0;
            final boolean _tmpShowOnCar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowOnCar);
            _tmpShowOnCar = _tmp_2 != 0;
            final boolean _tmpShowInNavigation;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowInNavigation);
            _tmpShowInNavigation = _tmp_3 != 0;
            final boolean _tmpShowInSectionTabs;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowInSectionTabs);
            _tmpShowInSectionTabs = _tmp_4 != 0;
            final String _tmpGaSection;
            if (_cursor.isNull(_cursorIndexOfGaSection)) {
              _tmpGaSection = null;
            } else {
              _tmpGaSection = _cursor.getString(_cursorIndexOfGaSection);
            }
            final String _tmpGaSubSection;
            if (_cursor.isNull(_cursorIndexOfGaSubSection)) {
              _tmpGaSubSection = null;
            } else {
              _tmpGaSubSection = _cursor.getString(_cursorIndexOfGaSubSection);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            final String _tmpImgUrlT;
            if (_cursor.isNull(_cursorIndexOfImgUrlT)) {
              _tmpImgUrlT = null;
            } else {
              _tmpImgUrlT = _cursor.getString(_cursorIndexOfImgUrlT);
            }
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            // The night Theme is null only when all five night_ columns are NULL; if just
            // night_sectionColor is set, the result is a Theme with that color and four null
            // fields.
            final Theme _tmpNight;
            if (_cursor.isNull(_cursorIndexOfNightSectionColor) && _cursor.isNull(_cursorIndexOfNightKickerColor) && _cursor.isNull(_cursorIndexOfNightKickerColor2) && _cursor.isNull(_cursorIndexOfNightKickerColor3) && _cursor.isNull(_cursorIndexOfNightHyperlinkColor)) {
              _tmpNight = null;
            } else {
              final String _tmpSectionColor;
              if (_cursor.isNull(_cursorIndexOfNightSectionColor)) {
                _tmpSectionColor = null;
              } else {
                _tmpSectionColor = _cursor.getString(_cursorIndexOfNightSectionColor);
              }
              final String _tmpKickerColor;
              if (_cursor.isNull(_cursorIndexOfNightKickerColor)) {
                _tmpKickerColor = null;
              } else {
                _tmpKickerColor = _cursor.getString(_cursorIndexOfNightKickerColor);
              }
              final String _tmpKickerColor2;
              if (_cursor.isNull(_cursorIndexOfNightKickerColor2)) {
                _tmpKickerColor2 = null;
              } else {
                _tmpKickerColor2 = _cursor.getString(_cursorIndexOfNightKickerColor2);
              }
              final String _tmpKickerColor3;
              if (_cursor.isNull(_cursorIndexOfNightKickerColor3)) {
                _tmpKickerColor3 = null;
              } else {
                _tmpKickerColor3 = _cursor.getString(_cursorIndexOfNightKickerColor3);
              }
              final String _tmpHyperlinkColor;
              if (_cursor.isNull(_cursorIndexOfNightHyperlinkColor)) {
                _tmpHyperlinkColor = null;
              } else {
                _tmpHyperlinkColor = _cursor.getString(_cursorIndexOfNightHyperlinkColor);
              }
              _tmpNight = new Theme(_tmpSectionColor,_tmpKickerColor,_tmpKickerColor2,_tmpKickerColor3,_tmpHyperlinkColor);
            }
            // Same rule for the light_ columns: any single non-null column is enough to create the
            // Theme.
            final Theme _tmpLight;
            if (_cursor.isNull(_cursorIndexOfLightSectionColor) && _cursor.isNull(_cursorIndexOfLightKickerColor) && _cursor.isNull(_cursorIndexOfLightKickerColor2) && _cursor.isNull(_cursorIndexOfLightKickerColor3) && _cursor.isNull(_cursorIndexOfLightHyperlinkColor)) {
              _tmpLight = null;
            } else {
              final String _tmpSectionColor_1;
              if (_cursor.isNull(_cursorIndexOfLightSectionColor)) {
                _tmpSectionColor_1 = null;
              } else {
                _tmpSectionColor_1 = _cursor.getString(_cursorIndexOfLightSectionColor);
              }
              final String _tmpKickerColor_1;
              if (_cursor.isNull(_cursorIndexOfLightKickerColor)) {
                _tmpKickerColor_1 = null;
              } else {
                _tmpKickerColor_1 = _cursor.getString(_cursorIndexOfLightKickerColor);
              }
              final String _tmpKickerColor2_1;
              if (_cursor.isNull(_cursorIndexOfLightKickerColor2)) {
                _tmpKickerColor2_1 = null;
              } else {
                _tmpKickerColor2_1 = _cursor.getString(_cursorIndexOfLightKickerColor2);
              }
              final String _tmpKickerColor3_1;
              if (_cursor.isNull(_cursorIndexOfLightKickerColor3)) {
                _tmpKickerColor3_1 = null;
              } else {
                _tmpKickerColor3_1 = _cursor.getString(_cursorIndexOfLightKickerColor3);
              }
              final String _tmpHyperlinkColor_1;
              if (_cursor.isNull(_cursorIndexOfLightHyperlinkColor)) {
                _tmpHyperlinkColor_1 = null;
              } else {
                _tmpHyperlinkColor_1 = _cursor.getString(_cursorIndexOfLightHyperlinkColor);
              }
              _tmpLight = new Theme(_tmpSectionColor_1,_tmpKickerColor_1,_tmpKickerColor2_1,_tmpKickerColor3_1,_tmpHyperlinkColor_1);
            }
            // Same rule again for the coverage_ columns, which gives the third optional Theme.
            final Theme _tmpCoverage;
            if (_cursor.isNull(_cursorIndexOfCoverageSectionColor) && _cursor.isNull(_cursorIndexOfCoverageKickerColor) && _cursor.isNull(_cursorIndexOfCoverageKickerColor2) && _cursor.isNull(_cursorIndexOfCoverageKickerColor3) && _cursor.isNull(_cursorIndexOfCoverageHyperlinkColor)) {
              _tmpCoverage = null;
            } else {
              final String _tmpSectionColor_2;
              if (_cursor.isNull(_cursorIndexOfCoverageSectionColor)) {
                _tmpSectionColor_2 = null;
              } else {
                _tmpSectionColor_2 = _cursor.getString(_cursorIndexOfCoverageSectionColor);
              }
              final String _tmpKickerColor_2;
              if (_cursor.isNull(_cursorIndexOfCoverageKickerColor)) {
                _tmpKickerColor_2 = null;
              } else {
                _tmpKickerColor_2 = _cursor.getString(_cursorIndexOfCoverageKickerColor);
              }
              final String _tmpKickerColor2_2;
              if (_cursor.isNull(_cursorIndexOfCoverageKickerColor2)) {
                _tmpKickerColor2_2 = null;
              } else {
                _tmpKickerColor2_2 = _cursor.getString(_cursorIndexOfCoverageKickerColor2);
              }
              final String _tmpKickerColor3_2;
              if (_cursor.isNull(_cursorIndexOfCoverageKickerColor3)) {
                _tmpKickerColor3_2 = null;
              } else {
                _tmpKickerColor3_2 = _cursor.getString(_cursorIndexOfCoverageKickerColor3);
              }
              final String _tmpHyperlinkColor_2;
              if (_cursor.isNull(_cursorIndexOfCoverageHyperlinkColor)) {
                _tmpHyperlinkColor_2 = null;
              } else {
                _tmpHyperlinkColor_2 = _cursor.getString(_cursorIndexOfCoverageHyperlinkColor);
              }
              _tmpCoverage = new Theme(_tmpSectionColor_2,_tmpKickerColor_2,_tmpKickerColor2_2,_tmpKickerColor3_2,_tmpHyperlinkColor_2);
            }
            // The arguments must follow the Section constructor's order, which places theme last,
            // after the three Theme groups, even though it was read before them.
            _result = new Section(_tmpPath,_tmpEndpoint,_tmpParentSectionId,_tmpLayout,_tmpCategory,_tmpScreenName,_tmpViewType,_tmpContentType,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpNightColorRGB,_tmpIsGrouped,_tmpShowOnWatch,_tmpShowOnCar,_tmpShowInNavigation,_tmpShowInSectionTabs,_tmpGaSection,_tmpGaSubSection,_tmpImage,_tmpImgUrl,_tmpImgUrlT,_tmpNight,_tmpLight,_tmpCoverage,_tmpTheme);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or read throws.
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage-collected, because the flow
      // may re-run the query many times and needs the bound statement for each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
