/*
 * Reads navigation sections from the Room-backed section table and exposes them as a coroutine
 * Flow of section and sub-section pairs. getNavigationSections builds one SELECT, and the callable
 * handed to CoroutinesRoom.createFlow runs it inside a transaction, again each time the section
 * table changes. The callable walks the cursor twice. The first pass gathers each row's path into
 * a map, and a relationship loader is then given that map. The second pass turns each row into a
 * Section with its nullable Theme groups and pairs it with the list found under its path. The
 * RoomDatabase passed to the constructor is the only shared state, and the prepared statement is
 * reused across runs until the callable is finalized.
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
 * The suppression applies to every member, so warnings of these two kinds in any code added to
 * this class are hidden as well.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl extends SectionDao {
  // Single database handle used both to run the query and to open and end the transaction around
  // it; it is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // No query runs here; the constructor only stores the handle for getNavigationSections to use
  // later.
  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns a flow that emits the filtered section list, each section paired with its
  // sub-sections. Only rows whose viewType is one of the three literals and whose showOnCar is 0
  // are selected; for example, a row with viewType 'breaking' and showOnCar 1 is excluded.
  @Override
  public Flow<List<SectionAndSubSections>> getNavigationSections() {
    final String _sql = "SELECT * FROM section WHERE (viewType = 'section' OR viewType = 'breaking' OR viewType = 'be-presenter') AND showOnCar = 0";
    // Zero bind arguments are declared because every filter value is a literal in the SQL. The
    // acquired statement is held for the life of the callable and released only in finalize, so it
    // must stay usable after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag makes createFlow run the callable in a transaction context. The table array
    // tells it to re-run the callable and emit a fresh list whenever the section table is
    // invalidated. A further table read by this query would have to be listed here to trigger
    // updates.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"section"},
        new Callable<List<SectionAndSubSections>>() {
          @Override
          public List<SectionAndSubSections> call() throws Exception {
            // The transaction keeps the main row read and the sub-section load on one consistent
            // view of the data; it commits only if setTransactionSuccessful is reached below.
            __db.beginTransaction();
            try {
              // The cursor covers all matching rows and is iterated twice, once for keys and once
              // for mapping, so it must support repositioning.
              final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
              try {
                // Each column index is resolved once by name before iterating. A missing column
                // throws here, before any row is read, so renaming an entity column requires
                // matching names in these lookups.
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
                // theme is a plain string column, separate from the three prefixed groups of five
                // color columns that follow.
                final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                // The night_, light_ and coverage_ prefixes split fifteen columns into three
                // groups of five, and each group is later assembled into one Theme object.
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
                // First pass: collect every row's path as a key, then load the sub-sections for all keys at once.
                final ArrayMap<String, ArrayList<Section>> _collectionSubSections = new ArrayMap<String, ArrayList<Section>>();
                // Duplicate paths yield a single map entry, and rows with a null path get no entry
                // at all. For rows with paths a, a and null, the map ends with the one key a.
                while (_cursor.moveToNext()) {
                  final String _tmpKey;
                  if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpKey = null;
                  }
                  else {
                    _tmpKey = _cursor.getString(_cursorIndexOfPath);
                  }
                  if (_tmpKey != null) {
                    if (!_collectionSubSections.containsKey(_tmpKey)) {
                      // The list stored here starts empty, and whatever it holds after the
                      // relationship load is what the second pass attaches to sections with this
                      // path.
                      _collectionSubSections.put(_tmpKey, new ArrayList<Section>());
                    }
                  }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts at row
                // zero; without this, the second loop would find the cursor already past the end
                // and return an empty list.
                _cursor.moveToPosition(-1);
                // The same map instance is read by key in the second pass, so the list stored
                // under each path after this call is what each section receives.
                __fetchRelationshipsectionAsnetRenvivexAndroidBoActivityCommonsDataModelSection(_collectionSubSections);
                // Pre-sized to the row count, since the second pass adds exactly one item per row.
                final List<SectionAndSubSections> _result = new ArrayList<SectionAndSubSections>(_cursor.getCount());
                // Second pass: builds one SectionAndSubSections per row in cursor order. The query
                // has no ORDER BY, so the result order is whatever order SQLite returns the rows
                // in.
                while (_cursor.moveToNext()) {
                  final SectionAndSubSections _item;
                  final Section _tmpSection;
                  final String _tmpPath;
                  // Every text column follows the same rule: SQL NULL becomes Java null, and
                  // otherwise the stored string is read out.
                  if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                  }
                  else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                  }
                  final String _tmpEndpoint;
                  if (_cursor.isNull(_cursorIndexOfEndpoint)) {
                    _tmpEndpoint = null;
                  }
                  else {
                    _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
                  }
                  final String _tmpParentSectionId;
                  if (_cursor.isNull(_cursorIndexOfParentSectionId)) {
                    _tmpParentSectionId = null;
                  }
                  else {
                    _tmpParentSectionId = _cursor.getString(_cursorIndexOfParentSectionId);
                  }
                  final String _tmpLayout;
                  if (_cursor.isNull(_cursorIndexOfLayout)) {
                    _tmpLayout = null;
                  }
                  else {
                    _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
                  }
                  final String _tmpCategory;
                  if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                  }
                  else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                  }
                  final String _tmpScreenName;
                  if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _tmpScreenName = null;
                  }
                  else {
                    _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
                  }
                  final String _tmpViewType;
                  if (_cursor.isNull(_cursorIndexOfViewType)) {
                    _tmpViewType = null;
                  }
                  else {
                    _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
                  }
                  final String _tmpContentType;
                  if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                  }
                  else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                  }
                  final String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                  }
                  else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }
                  final String _tmpColor;
                  if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                  }
                  else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                  }
                  final String _tmpColorRGB;
                  if (_cursor.isNull(_cursorIndexOfColorRGB)) {
                    _tmpColorRGB = null;
                  }
                  else {
                    _tmpColorRGB = _cursor.getString(_cursorIndexOfColorRGB);
                  }
                  final String _tmpNightColorRGB;
                  if (_cursor.isNull(_cursorIndexOfNightColorRGB)) {
                    _tmpNightColorRGB = null;
                  }
                  else {
                    _tmpNightColorRGB = _cursor.getString(_cursorIndexOfNightColorRGB);
                  }
                  // isGrouped is nullable. NULL stays null, 0 becomes false and any other integer
                  // becomes true, so a stored 2 reads as true.
                  final Boolean _tmpIsGrouped;
                  final Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfIsGrouped)) {
                    _tmp = null;
                  }
                  else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsGrouped);
                  }
                  if (_tmp == null) {
                    _tmpIsGrouped = null;
                  }
                  else {
                    _tmpIsGrouped = _tmp != 0;
                  }
                  // Unlike isGrouped, these four flags are primitive booleans read with no null
                  // check, and any nonzero value maps to true.
                  final boolean _tmpShowOnWatch;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfShowOnWatch);
                  _tmpShowOnWatch = _tmp_1 != 0;
                  // Because the WHERE clause keeps only rows with showOnCar = 0, this flag is
                  // false for every row this query returns.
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
                  }
                  else {
                    _tmpGaSection = _cursor.getString(_cursorIndexOfGaSection);
                  }
                  final String _tmpGaSubSection;
                  if (_cursor.isNull(_cursorIndexOfGaSubSection)) {
                    _tmpGaSubSection = null;
                  }
                  else {
                    _tmpGaSubSection = _cursor.getString(_cursorIndexOfGaSubSection);
                  }
                  final String _tmpImage;
                  if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                  }
                  else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                  }
                  final String _tmpImgUrl;
                  if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                    _tmpImgUrl = null;
                  }
                  else {
                    _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                  }
                  final String _tmpImgUrlT;
                  if (_cursor.isNull(_cursorIndexOfImgUrlT)) {
                    _tmpImgUrlT = null;
                  }
                  else {
                    _tmpImgUrlT = _cursor.getString(_cursorIndexOfImgUrlT);
                  }
                  final String _tmpTheme;
                  if (_cursor.isNull(_cursorIndexOfTheme)) {
                    _tmpTheme = null;
                  }
                  else {
                    _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                  }
                  // A Theme is omitted only when all five of its columns are NULL. If any one is
                  // set, a Theme is built with nulls in the remaining slots, so night_sectionColor
                  // alone gives Theme(color, null, null, null, null).
                  final Theme _tmpNightTheme;
                  if (_cursor.isNull(_cursorIndexOfNightSectionColor)&&_cursor.isNull(_cursorIndexOfNightKicker1Color)&&_cursor.isNull(_cursorIndexOfNightKicker2Color)&&_cursor.isNull(_cursorIndexOfNightKicker3Color)&&_cursor.isNull(_cursorIndexOfNightHyperlinkColor)) {
                    _tmpNightTheme = null;
                  }
                  else {
                    // Inside a non-null theme, each of the five colors still gets its own null
                    // check, since only the all-null case was ruled out.
                    final String _tmpSectionColor;
                    if (_cursor.isNull(_cursorIndexOfNightSectionColor)) {
                      _tmpSectionColor = null;
                    }
                    else {
                      _tmpSectionColor = _cursor.getString(_cursorIndexOfNightSectionColor);
                    }
                    final String _tmpKicker1Color;
                    if (_cursor.isNull(_cursorIndexOfNightKicker1Color)) {
                      _tmpKicker1Color = null;
                    }
                    else {
                      _tmpKicker1Color = _cursor.getString(_cursorIndexOfNightKicker1Color);
                    }
                    final String _tmpKicker2Color;
                    if (_cursor.isNull(_cursorIndexOfNightKicker2Color)) {
                      _tmpKicker2Color = null;
                    }
                    else {
                      _tmpKicker2Color = _cursor.getString(_cursorIndexOfNightKicker2Color);
                    }
                    final String _tmpKicker3Color;
                    if (_cursor.isNull(_cursorIndexOfNightKicker3Color)) {
                      _tmpKicker3Color = null;
                    }
                    else {
                      _tmpKicker3Color = _cursor.getString(_cursorIndexOfNightKicker3Color);
                    }
                    final String _tmpHyperlinkColor;
                    if (_cursor.isNull(_cursorIndexOfNightHyperlinkColor)) {
                      _tmpHyperlinkColor = null;
                    }
                    else {
                      _tmpHyperlinkColor = _cursor.getString(_cursorIndexOfNightHyperlinkColor);
                    }
                    _tmpNightTheme = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
                  }
                  // Same all-null rule as the night group, applied to the light_ columns.
                  final Theme _tmpLightTheme;
                  if (_cursor.isNull(_cursorIndexOfLightSectionColor)&&_cursor.isNull(_cursorIndexOfLightKicker1Color)&&_cursor.isNull(_cursorIndexOfLightKicker2Color)&&_cursor.isNull(_cursorIndexOfLightKicker3Color)&&_cursor.isNull(_cursorIndexOfLightHyperlinkColor)) {
                    _tmpLightTheme = null;
                  }
                  else {
                    final String _tmpSectionColor_1;
                    if (_cursor.isNull(_cursorIndexOfLightSectionColor)) {
                      _tmpSectionColor_1 = null;
                    }
                    else {
                      _tmpSectionColor_1 = _cursor.getString(_cursorIndexOfLightSectionColor);
                    }
                    final String _tmpKicker1Color_1;
                    if (_cursor.isNull(_cursorIndexOfLightKicker1Color)) {
                      _tmpKicker1Color_1 = null;
                    }
                    else {
                      _tmpKicker1Color_1 = _cursor.getString(_cursorIndexOfLightKicker1Color);
                    }
                    final String _tmpKicker2Color_1;
                    if (_cursor.isNull(_cursorIndexOfLightKicker2Color)) {
                      _tmpKicker2Color_1 = null;
                    }
                    else {
                      _tmpKicker2Color_1 = _cursor.getString(_cursorIndexOfLightKicker2Color);
                    }
                    final String _tmpKicker3Color_1;
                    if (_cursor.isNull(_cursorIndexOfLightKicker3Color)) {
                      _tmpKicker3Color_1 = null;
                    }
                    else {
                      _tmpKicker3Color_1 = _cursor.getString(_cursorIndexOfLightKicker3Color);
                    }
                    final String _tmpHyperlinkColor_1;
                    if (_cursor.isNull(_cursorIndexOfLightHyperlinkColor)) {
                      _tmpHyperlinkColor_1 = null;
                    }
                    else {
                      _tmpHyperlinkColor_1 = _cursor.getString(_cursorIndexOfLightHyperlinkColor);
                    }
                    _tmpLightTheme = new Theme(_tmpSectionColor_1,_tmpKicker1Color_1,_tmpKicker2Color_1,_tmpKicker3Color_1,_tmpHyperlinkColor_1);
                  }
                  // Same rule again for the coverage_ columns. The three themes are decided
                  // independently, so a row may have any mix of null and non-null themes.
                  final Theme _tmpCoverageTheme;
                  if (_cursor.isNull(_cursorIndexOfCoverageSectionColor)&&_cursor.isNull(_cursorIndexOfCoverageKicker1Color)&&_cursor.isNull(_cursorIndexOfCoverageKicker2Color)&&_cursor.isNull(_cursorIndexOfCoverageKicker3Color)&&_cursor.isNull(_cursorIndexOfCoverageHyperlinkColor)) {
                    _tmpCoverageTheme = null;
                  }
                  else {
                    final String _tmpSectionColor_2;
                    if (_cursor.isNull(_cursorIndexOfCoverageSectionColor)) {
                      _tmpSectionColor_2 = null;
                    }
                    else {
                      _tmpSectionColor_2 = _cursor.getString(_cursorIndexOfCoverageSectionColor);
                    }
                    final String _tmpKicker1Color_2;
                    if (_cursor.isNull(_cursorIndexOfCoverageKicker1Color)) {
                      _tmpKicker1Color_2 = null;
                    }
                    else {
                      _tmpKicker1Color_2 = _cursor.getString(_cursorIndexOfCoverageKicker1Color);
                    }
                    final String _tmpKicker2Color_2;
                    if (_cursor.isNull(_cursorIndexOfCoverageKicker2Color)) {
                      _tmpKicker2Color_2 = null;
                    }
                    else {
                      _tmpKicker2Color_2 = _cursor.getString(_cursorIndexOfCoverageKicker2Color);
                    }
                    final String _tmpKicker3Color_2;
                    if (_cursor.isNull(_cursorIndexOfCoverageKicker3Color)) {
                      _tmpKicker3Color_2 = null;
                    }
                    else {
                      _tmpKicker3Color_2 = _cursor.getString(_cursorIndexOfCoverageKicker3Color);
                    }
                    final String _tmpHyperlinkColor_2;
                    if (_cursor.isNull(_cursorIndexOfCoverageHyperlinkColor)) {
                      _tmpHyperlinkColor_2 = null;
                    }
                    else {
                      _tmpHyperlinkColor_2 = _cursor.getString(_cursorIndexOfCoverageHyperlinkColor);
                    }
                    _tmpCoverageTheme = new Theme(_tmpSectionColor_2,_tmpKicker1Color_2,_tmpKicker2Color_2,_tmpKicker3Color_2,_tmpHyperlinkColor_2);
                  }
                  // The argument order must match the Section constructor. The plain theme string
                  // goes last, after the three Theme objects, even though it was read before them.
                  _tmpSection = new Section(_tmpPath,_tmpEndpoint,_tmpParentSectionId,_tmpLayout,_tmpCategory,_tmpScreenName,_tmpViewType,_tmpContentType,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpNightColorRGB,_tmpIsGrouped,_tmpShowOnWatch,_tmpShowOnCar,_tmpShowInNavigation,_tmpShowInSectionTabs,_tmpGaSection,_tmpGaSubSection,_tmpImage,_tmpImgUrl,_tmpImgUrlT,_tmpNightTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpTheme);
                  final ArrayList<Section> _tmpSubSectionsCollection;
                  final String _tmpKey_1;
                  // The path is read again here as the lookup key; it holds the same value as
                  // _tmpPath for this row.
                  if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpKey_1 = null;
                  }
                  else {
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfPath);
                  }
                  if (_tmpKey_1 != null) {
                    // Every non-null path was inserted during the first pass, so this lookup finds
                    // a list. Rows sharing a path receive the same list instance, not copies.
                    _tmpSubSectionsCollection = _collectionSubSections.get(_tmpKey_1);
                  } else {
                    // A row without a path has no map entry, so it gets its own empty list rather
                    // than null.
                    _tmpSubSectionsCollection = new ArrayList<Section>();
                  }
                  // Each item owns its Section, but its sub-section list may be shared with other
                  // items that have the same path.
                  _item = new SectionAndSubSections(_tmpSection,_tmpSubSectionsCollection);
                  _result.add(_item);
                }
                // Marks the transaction for commit only after every row has been converted. An
                // exception during mapping skips this line, and endTransaction then rolls the
                // transaction back.
                __db.setTransactionSuccessful();
                // After this value is computed, the inner finally closes the cursor and then the
                // outer finally ends the transaction, in that order.
                return _result;
              } finally {
                _cursor.close();
              }
            } finally {
              // Runs even when mapping throws, so no transaction stays open between flow
              // emissions.
              __db.endTransaction();
            }
          }

          // Returns the shared statement to Room's query pool only when this callable is garbage
          // collected, because every re-run of the flow reuses the same statement.
          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }
}
