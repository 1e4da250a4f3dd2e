/*
 * Reads car-layout sections from the Room "section" table and exposes them as a Kotlin Flow of
 * lists, each entry pairing a section with its subsections. getCarSections prepares one query and
 * hands a Callable to CoroutinesRoom.createFlow, which runs it inside a database transaction when
 * the flow is collected and again whenever the section table is invalidated. The Callable makes
 * two passes over the same cursor. The first pass gathers distinct non-null path values into a map
 * of empty lists and hands that map to the relationship helper. The second pass turns every row
 * into a Section and pairs it with the list stored under its path. The prepared statement lives as
 * long as the Callable and is released when that object is finalized.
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import net.renvivex.android.bo.activity.commons.data.model.Section;
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections;
import net.renvivex.android.bo.activity.commons.data.model.Theme;

/**
 * Room DAO implementation bound to a single RoomDatabase. Besides that database, the instance
 * holds no state; each returned flow captures its own statement and Callable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl extends SectionDao {
  // Database used for the transaction, the cursor query and the invalidation tracking of every
  // flow this class creates.
  private final RoomDatabase __db;

  // Takes the database that owns the section table. Nothing is queried until a returned flow is
  // collected.
  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Every emission is a freshly built list from a full re-query, never an in-place update of a
  // list emitted earlier.
  @Override
  public Flow<List<SectionAndSubSections>> getCarSections() {
    // Selects rows whose category is exactly 'section' and whose layout starts with 'car'.
    // SQLite's LIKE ignores ASCII case by default, so layouts such as 'carGrid' or 'CAR_LIST'
    // match while 'mycar' does not. Rows with a NULL layout never match.
    final String _sql = "SELECT * FROM section WHERE category = 'section' AND layout LIKE 'car%'";
    // The query has no placeholders, so zero bind arguments are acquired. The same statement
    // object is reused by every run of the Callable below and is released only in its finalize, so
    // it must stay valid across emissions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag makes Room run the Callable inside a transaction. The table array ties
    // re-emission to writes on the section table only, so changes to other tables do not refresh
    // this flow.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"section"}, new Callable<List<SectionAndSubSections>>() {
      // Runs once per emission and rebuilds the key map, the result list and all Section objects
      // from scratch each time.
      @Override
      public List<SectionAndSubSections> call() throws Exception {
        // An explicit transaction keeps the main query and the relationship fetch on one
        // consistent view of the data. That way a write cannot land between the two reads and
        // leave the subsection lists out of step with the rows.
        __db.beginTransaction();
        try {
          // The null argument passes no cancellation signal, so a started read runs to completion.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are resolved once, before any row is read. A missing column throws
            // IllegalArgumentException and aborts the whole emission rather than producing a
            // partial Section.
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
            // Columns with the night_, light_ and coverage_ prefixes hold three embedded Theme
            // values of five colours each, which are read below as groups.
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
            // subsections.
            final ArrayMap<String, ArrayList<Section>> _collectionsubSections = new ArrayMap<String, ArrayList<Section>>();
            // The first pass only collects keys. Duplicate paths share one list: paths car/news,
            // car/sport, car/news give two keys. Rows whose path is NULL add nothing.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfPath);
              }
              if (_tmpKey != null) {
                if (!_collectionsubSections.containsKey(_tmpKey)) {
                  _collectionsubSections.put(_tmpKey, new ArrayList<Section>());
                }
              }
            }
            // Rewinds to before the first row so the second pass starts at row 0. Without this,
            // moveToNext would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // The map, holding one empty list per path, is handed to the relationship helper. The
            // second pass reads back whatever list is stored under each path, so this call must
            // come after the key pass and before the result pass.
            __fetchRelationshipsectionAsnetRenvivexAndroidBoActivityCommonsDataModelSection(_collectionsubSections);
            // Sized to the row count because each row yields exactly one entry.
            final List<SectionAndSubSections> _result = new ArrayList<SectionAndSubSections>(_cursor.getCount());
            // The second pass builds one Section per row, so the result keeps the row order SQLite
            // returns.
            while (_cursor.moveToNext()) {
              final Section _item;
              final String _tmpPath;
              // Every nullable text column follows this pattern: an explicit isNull check yields
              // Java null instead of relying on getString for NULL cells.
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
              // isGrouped is tri-state: NULL stays null, 0 becomes false and any nonzero integer
              // becomes true, so a stored 2 maps to true.
              final Boolean _tmpIsGrouped;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsGrouped)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsGrouped);
              }
              if (_tmp == null) {
                _tmpIsGrouped = null;
              } else {
                _tmpIsGrouped = _tmp != 0;
              }
              // The four show flags are read without a NULL check into primitive booleans, so
              // these columns are treated as non-nullable. Nonzero means true.
              final boolean _tmpShowOnWatch;
              _tmpShowOnWatch = _cursor.getInt(_cursorIndexOfShowOnWatch) != 0;
              final boolean _tmpShowOnCar;
              _tmpShowOnCar = _cursor.getInt(_cursorIndexOfShowOnCar) != 0;
              final boolean _tmpShowInNavigation;
              _tmpShowInNavigation = _cursor.getInt(_cursorIndexOfShowInNavigation) != 0;
              final boolean _tmpShowInSectionTabs;
              _tmpShowInSectionTabs = _cursor.getInt(_cursorIndexOfShowInSectionTabs) != 0;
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
              // An embedded Theme is built only when at least one of its five columns is non-NULL.
              // If all five are NULL, the whole Theme is null rather than an object full of nulls.
              // For example, with only night_hyperlinkColor set, the night Theme holds four null
              // colours and that one hyperlink colour.
              final Theme _tmpNight;
              if (!(_cursor.isNull(_cursorIndexOfNightSectionColor) && _cursor.isNull(_cursorIndexOfNightKicker1Color) && _cursor.isNull(_cursorIndexOfNightKicker2Color) && _cursor.isNull(_cursorIndexOfNightKicker3Color) && _cursor.isNull(_cursorIndexOfNightHyperlinkColor))) {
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
                _tmpNight = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
              } else {
                _tmpNight = null;
              }
              final Theme _tmpLight;
              // Same all-NULL rule as the night group, applied to the light_ columns.
              if (!(_cursor.isNull(_cursorIndexOfLightSectionColor) && _cursor.isNull(_cursorIndexOfLightKicker1Color) && _cursor.isNull(_cursorIndexOfLightKicker2Color) && _cursor.isNull(_cursorIndexOfLightKicker3Color) && _cursor.isNull(_cursorIndexOfLightHyperlinkColor))) {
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
                _tmpLight = new Theme(_tmpSectionColor_1,_tmpKicker1Color_1,_tmpKicker2Color_1,_tmpKicker3Color_1,_tmpHyperlinkColor_1);
              } else {
                _tmpLight = null;
              }
              final Theme _tmpCoverage;
              // Same all-NULL rule, applied to the coverage_ columns.
              if (!(_cursor.isNull(_cursorIndexOfCoverageSectionColor) && _cursor.isNull(_cursorIndexOfCoverageKicker1Color) && _cursor.isNull(_cursorIndexOfCoverageKicker2Color) && _cursor.isNull(_cursorIndexOfCoverageKicker3Color) && _cursor.isNull(_cursorIndexOfCoverageHyperlinkColor))) {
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
                _tmpCoverage = new Theme(_tmpSectionColor_2,_tmpKicker1Color_2,_tmpKicker2Color_2,_tmpKicker3Color_2,_tmpHyperlinkColor_2);
              } else {
                _tmpCoverage = null;
              }
              // Argument order follows the Section constructor, not the read order. The theme
              // string is read before the three Theme groups but is passed last, after night,
              // light and coverage.
              _item = new Section(_tmpPath,_tmpEndpoint,_tmpParentSectionId,_tmpLayout,_tmpCategory,_tmpScreenName,_tmpViewType,_tmpContentType,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpNightColorRGB,_tmpIsGrouped,_tmpShowOnWatch,_tmpShowOnCar,_tmpShowInNavigation,_tmpShowInSectionTabs,_tmpGaSection,_tmpGaSubSection,_tmpImage,_tmpImgUrl,_tmpImgUrlT,_tmpNight,_tmpLight,_tmpCoverage,_tmpTheme);
              final ArrayList<Section> _tmpSubSectionsCollection;
              // The path is read again here for the subsection lookup and gives the same value as
              // _tmpPath for this row.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPath);
              }
              // A row with a NULL path never got a map entry, so it is paired with a new empty
              // list instead of a map lookup.
              if (_tmpKey_1 != null) {
                _tmpSubSectionsCollection = _collectionsubSections.get(_tmpKey_1);
              } else {
                _tmpSubSectionsCollection = new ArrayList<Section>();
              }
              _result.add(new SectionAndSubSections(_item,_tmpSubSectionsCollection));
            }
            // The transaction is marked successful only after every row is built. Any exception
            // before this point skips the mark, so endTransaction rolls back and the exception
            // reaches the flow's collector.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The nested finally blocks close the cursor before the transaction ends, on both
            // success and failure.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared statement back to Room's pool only when this Callable is garbage
      // collected, which cannot happen while the flow that holds it is still referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the columns this DAO reads need no Room type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
