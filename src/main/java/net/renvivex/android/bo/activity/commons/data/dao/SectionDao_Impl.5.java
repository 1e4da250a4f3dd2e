/*
 * Reads every row of the section table as an observable stream, pairing each Section with a list
 * of sub-sections. getAllSections wraps a query callable in a coroutine Flow that re-runs it
 * whenever the section table changes. Each run opens a transaction and makes a first cursor pass
 * to gather distinct path keys into a map of empty lists. It hands that map to the relationship
 * fetch helper, then rewinds and makes a second pass that builds Section objects and attaches the
 * list stored under each row's path. One pooled query statement is shared by every run of the
 * callable and is released only when the callable is finalized.
 */
package net.renvivex.android.bo.activity.commons.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import net.renvivex.android.bo.activity.commons.data.model.Section;
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections;
import net.renvivex.android.bo.activity.commons.data.model.Theme;

/**
 * Implements the section query of SectionDao against one RoomDatabase; apart from that database
 * the class keeps no state, so every piece of working data lives inside a single run of the
 * callable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl extends SectionDao {
  // Database that every query and transaction here goes through; it is assigned once in the
  // constructor and never replaced.
  private final RoomDatabase __db;

  // Stores the given database as is; every later call on this instance uses it for transactions
  // and cursor queries.
  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns a Flow rather than a list, so no SQL runs at this call; each collection runs the
  // callable, and each emission is a new list built from a full table scan.
  @Override
  public Flow<List<SectionAndSubSections>> getAllSections() {
    // There is no WHERE or ORDER BY clause, so every row is returned in whatever order SQLite
    // produces, and the result list keeps that order.
    final String _sql = "SELECT * FROM section ";
    // The statement has zero bind arguments and is acquired once per getAllSections call, then
    // reused by every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true argument makes each run execute inside a transaction, and the table array limits
    // invalidation tracking to section, so only changes to that table cause a fresh emission.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"section"}, new Callable<List<SectionAndSubSections>>() {
      @Override
      public List<SectionAndSubSections> call() throws Exception {
        // Opening the transaction before querying lets both cursor passes and the relationship
        // fetch read one consistent state of the database.
        __db.beginTransaction();
        try {
          // The null cancellation signal means the query cannot be cancelled part way; a run
          // always finishes or fails.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are resolved once before either loop; getColumnIndexOrThrow fails if
            // a column is missing, so a schema mismatch aborts the whole emission instead of
            // building partly filled Sections.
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
            final int _cursorIndexOfNightSectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "night_sectionColor");
            final int _cursorIndexOfNightKicker1Color = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker1Color");
            final int _cursorIndexOfNightKicker2Color = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker2Color");
            final int _cursorIndexOfNightKicker3Color = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker3Color");
            final int _cursorIndexOfNightHyperlinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "night_hyperlinkColor");
            final int _cursorIndexOfLightSectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "light_sectionColor");
            final int _cursorIndexOfLightKicker1Color = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker1Color");
            final int _cursorIndexOfLightKicker2Color = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker2Color");
            final int _cursorIndexOfLightKicker3Color = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker3Color");
            final int _cursorIndexOfLightHyperlinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "light_hyperlinkColor");
            final int _cursorIndexOfCoverageSectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_sectionColor");
            final int _cursorIndexOfCoverageKicker1Color = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker1Color");
            final int _cursorIndexOfCoverageKicker2Color = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker2Color");
            final int _cursorIndexOfCoverageKicker3Color = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker3Color");
            final int _cursorIndexOfCoverageHyperlinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_hyperlinkColor");
            // Maps each distinct non-null path to the list that will hold that section's
            // sub-sections; the lists start empty and are shared with the second pass by
            // reference.
            final ArrayMap<String, ArrayList<Section>> _collectionSubSections = new ArrayMap<String, ArrayList<Section>>();
            // This first pass only collects keys; it builds no Section objects.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfPath);
              }
              // Null paths are skipped and repeated paths keep their first list; for example,
              // paths "a", "b", "a" and NULL give a map holding just "a" and "b", each with one
              // empty list.
              if (_tmpKey != null && !_collectionSubSections.containsKey(_tmpKey)) {
                _collectionSubSections.put(_tmpKey, new ArrayList<Section>());
              }
            }
            // Rewinds to before the first row; without it the second loop would start past the
            // last row and the method would return an empty list.
            _cursor.moveToPosition(-1);
            // The helper receives the map with its empty lists; whatever it adds to those lists is
            // what each result carries, because the same list objects are read back by path below.
            __fetchRelationshipsectionAsnetRenvivexAndroidBoActivityCommonsDataModelSection(_collectionSubSections);
            // The row count is used as the initial capacity, and exactly one result is added per
            // row, so the final size equals the count.
            final List<SectionAndSubSections> _result = new ArrayList<SectionAndSubSections>(_cursor.getCount());
            // This second pass turns each row into a Section plus its sub-section list, in cursor
            // order.
            while (_cursor.moveToNext()) {
              final Section _item;
              final String _tmpPath;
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
              // isGrouped is read as a nullable Integer so a SQL NULL stays null rather than
              // collapsing to false.
              final Integer _tmpIsGrouped;
              if (_cursor.isNull(_cursorIndexOfIsGrouped)) {
                _tmpIsGrouped = null;
              } else {
                _tmpIsGrouped = _cursor.getInt(_cursorIndexOfIsGrouped);
              }
              final Boolean _tmpIsGrouped_1;
              if (_tmpIsGrouped == null) {
                _tmpIsGrouped_1 = null;
              } else {
                // Any nonzero value counts as true: 1 gives true, 5 gives true, 0 gives false.
                _tmpIsGrouped_1 = _tmpIsGrouped != 0;
              }
              // These four flags are read without a null check, unlike isGrouped, and become
              // primitive booleans where any nonzero integer is true.
              final boolean _tmpShowOnWatch;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfShowOnWatch);
              _tmpShowOnWatch = _tmp != 0;
              final boolean _tmpShowOnCar;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowOnCar);
              _tmpShowOnCar = _tmp_1 != 0;
              final boolean _tmpShowInNavigation;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowInNavigation);
              _tmpShowInNavigation = _tmp_2 != 0;
              final boolean _tmpShowInSectionTabs;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfShowInSectionTabs);
              _tmpShowInSectionTabs = _tmp_3 != 0;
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
              // The theme column is read as a plain string, separate from the three five-column
              // Theme groups read next.
              final String _tmpTheme;
              if (_cursor.isNull(_cursorIndexOfTheme)) {
                _tmpTheme = null;
              } else {
                _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
              }
              // The night Theme is null only when all five night columns are NULL; if any one is
              // set, a Theme is built with nulls for the rest, for example a row with only
              // night_sectionColor set gives a Theme whose four other colors are null.
              final Theme _tmpNightTheme;
              if (_cursor.isNull(_cursorIndexOfNightSectionColor) && _cursor.isNull(_cursorIndexOfNightKicker1Color) && _cursor.isNull(_cursorIndexOfNightKicker2Color) && _cursor.isNull(_cursorIndexOfNightKicker3Color) && _cursor.isNull(_cursorIndexOfNightHyperlinkColor)) {
                _tmpNightTheme = null;
              } else {
                final String _tmpSectionColor;
                if (_cursor.isNull(_cursorIndexOfNightSectionColor)) {
                  _tmpSectionColor = null;
                } else {
                  _tmpSectionColor = _cursor.getString(_cursorIndexOfNightSectionColor);
                }
                final String _tmpKicker1Color;
                if (_cursor.isNull(_cursorIndexOfNightKicker1Color)) {
                  _tmpKicker1Color = null;
                } else {
                  _tmpKicker1Color = _cursor.getString(_cursorIndexOfNightKicker1Color);
                }
                final String _tmpKicker2Color;
                if (_cursor.isNull(_cursorIndexOfNightKicker2Color)) {
                  _tmpKicker2Color = null;
                } else {
                  _tmpKicker2Color = _cursor.getString(_cursorIndexOfNightKicker2Color);
                }
                final String _tmpKicker3Color;
                if (_cursor.isNull(_cursorIndexOfNightKicker3Color)) {
                  _tmpKicker3Color = null;
                } else {
                  _tmpKicker3Color = _cursor.getString(_cursorIndexOfNightKicker3Color);
                }
                final String _tmpHyperlinkColor;
                if (_cursor.isNull(_cursorIndexOfNightHyperlinkColor)) {
                  _tmpHyperlinkColor = null;
                } else {
                  _tmpHyperlinkColor = _cursor.getString(_cursorIndexOfNightHyperlinkColor);
                }
                _tmpNightTheme = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
              }
              // The light group follows the same all-five-NULL rule, checked on its own columns.
              final Theme _tmpLightTheme;
              if (_cursor.isNull(_cursorIndexOfLightSectionColor) && _cursor.isNull(_cursorIndexOfLightKicker1Color) && _cursor.isNull(_cursorIndexOfLightKicker2Color) && _cursor.isNull(_cursorIndexOfLightKicker3Color) && _cursor.isNull(_cursorIndexOfLightHyperlinkColor)) {
                _tmpLightTheme = null;
              } else {
                final String _tmpSectionColor_1;
                if (_cursor.isNull(_cursorIndexOfLightSectionColor)) {
                  _tmpSectionColor_1 = null;
                } else {
                  _tmpSectionColor_1 = _cursor.getString(_cursorIndexOfLightSectionColor);
                }
                final String _tmpKicker1Color_1;
                if (_cursor.isNull(_cursorIndexOfLightKicker1Color)) {
                  _tmpKicker1Color_1 = null;
                } else {
                  _tmpKicker1Color_1 = _cursor.getString(_cursorIndexOfLightKicker1Color);
                }
                final String _tmpKicker2Color_1;
                if (_cursor.isNull(_cursorIndexOfLightKicker2Color)) {
                  _tmpKicker2Color_1 = null;
                } else {
                  _tmpKicker2Color_1 = _cursor.getString(_cursorIndexOfLightKicker2Color);
                }
                final String _tmpKicker3Color_1;
                if (_cursor.isNull(_cursorIndexOfLightKicker3Color)) {
                  _tmpKicker3Color_1 = null;
                } else {
                  _tmpKicker3Color_1 = _cursor.getString(_cursorIndexOfLightKicker3Color);
                }
                final String _tmpHyperlinkColor_1;
                if (_cursor.isNull(_cursorIndexOfLightHyperlinkColor)) {
                  _tmpHyperlinkColor_1 = null;
                } else {
                  _tmpHyperlinkColor_1 = _cursor.getString(_cursorIndexOfLightHyperlinkColor);
                }
                _tmpLightTheme = new Theme(_tmpSectionColor_1,_tmpKicker1Color_1,_tmpKicker2Color_1,_tmpKicker3Color_1,_tmpHyperlinkColor_1);
              }
              // The coverage group is judged independently of the other two, so a row may yield a
              // coverage Theme while its night or light Theme is null.
              final Theme _tmpCoverageTheme;
              if (_cursor.isNull(_cursorIndexOfCoverageSectionColor) && _cursor.isNull(_cursorIndexOfCoverageKicker1Color) && _cursor.isNull(_cursorIndexOfCoverageKicker2Color) && _cursor.isNull(_cursorIndexOfCoverageKicker3Color) && _cursor.isNull(_cursorIndexOfCoverageHyperlinkColor)) {
                _tmpCoverageTheme = null;
              } else {
                final String _tmpSectionColor_2;
                if (_cursor.isNull(_cursorIndexOfCoverageSectionColor)) {
                  _tmpSectionColor_2 = null;
                } else {
                  _tmpSectionColor_2 = _cursor.getString(_cursorIndexOfCoverageSectionColor);
                }
                final String _tmpKicker1Color_2;
                if (_cursor.isNull(_cursorIndexOfCoverageKicker1Color)) {
                  _tmpKicker1Color_2 = null;
                } else {
                  _tmpKicker1Color_2 = _cursor.getString(_cursorIndexOfCoverageKicker1Color);
                }
                final String _tmpKicker2Color_2;
                if (_cursor.isNull(_cursorIndexOfCoverageKicker2Color)) {
                  _tmpKicker2Color_2 = null;
                } else {
                  _tmpKicker2Color_2 = _cursor.getString(_cursorIndexOfCoverageKicker2Color);
                }
                final String _tmpKicker3Color_2;
                if (_cursor.isNull(_cursorIndexOfCoverageKicker3Color)) {
                  _tmpKicker3Color_2 = null;
                } else {
                  _tmpKicker3Color_2 = _cursor.getString(_cursorIndexOfCoverageKicker3Color);
                }
                final String _tmpHyperlinkColor_2;
                if (_cursor.isNull(_cursorIndexOfCoverageHyperlinkColor)) {
                  _tmpHyperlinkColor_2 = null;
                } else {
                  _tmpHyperlinkColor_2 = _cursor.getString(_cursorIndexOfCoverageHyperlinkColor);
                }
                _tmpCoverageTheme = new Theme(_tmpSectionColor_2,_tmpKicker1Color_2,_tmpKicker2Color_2,_tmpKicker3Color_2,_tmpHyperlinkColor_2);
              }
              // The argument order must match the Section constructor: the theme string comes
              // last, after the three Theme objects, even though its column is read before them.
              _item = new Section(_tmpPath,_tmpEndpoint,_tmpParentSectionId,_tmpLayout,_tmpCategory,_tmpScreenName,_tmpViewType,_tmpContentType,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpNightColorRGB,_tmpIsGrouped_1,_tmpShowOnWatch,_tmpShowOnCar,_tmpShowInNavigation,_tmpShowInSectionTabs,_tmpGaSection,_tmpGaSubSection,_tmpImage,_tmpImgUrl,_tmpImgUrlT,_tmpNightTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpTheme);
              final ArrayList<Section> _tmpSubSectionsCollection;
              // The path is read again so the row can look up the list that the first pass stored
              // under the same key.
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfPath);
              }
              // Rows with the same path receive the very same list instance from the map; with two
              // rows whose path is "a", adding a Section to one row's sub-sections also shows it
              // in the other's.
              if (_tmpKey != null) {
                _tmpSubSectionsCollection = _collectionSubSections.get(_tmpKey);
              } else {
                // A row with a NULL path gets a fresh empty list that was never in the map, so the
                // fetch helper could not have added anything to it.
                _tmpSubSectionsCollection = new ArrayList<Section>();
              }
              // Each row yields exactly one pairing even when paths repeat, so duplicates in the
              // table show up as duplicates in the list.
              _result.add(new SectionAndSubSections(_item,_tmpSubSectionsCollection));
            }
            // Marking success happens only after both passes finished without throwing; the
            // transaction is actually ended in the outer finally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally closes the cursor before the outer finally ends the transaction,
            // so the cursor is released on both the normal path and the failure path.
            _cursor.close();
          }
        } finally {
          // endTransaction commits when the run was marked successful and rolls back otherwise,
          // for example when a column lookup threw; either way the database's transaction is
          // ended.
          __db.endTransaction();
        }
      }

      // Releasing the statement in finalize ties its lifetime to the callable, so it stays usable
      // for every re-run and returns to the pool only after the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
