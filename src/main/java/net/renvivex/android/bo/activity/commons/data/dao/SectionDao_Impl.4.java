/*
 * Implements the section DAO query for Room as a Flow. The Flow re-runs a SELECT inside a
 * transaction whenever Room reports a change to the section table, and maps each row to a Section
 * paired with a list of sub-sections. Each run reads the same cursor twice. The first pass
 * collects the distinct non-null path values as keys of a map of empty lists and hands that map to
 * the relationship fetch. The cursor is then rewound, and the second pass builds each Section and
 * its three optional Theme values, then attaches the list stored under the row's path. One
 * compiled statement is shared by every run of the Flow.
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
 * Room-backed implementation of SectionDao; every query it runs goes through the single
 * RoomDatabase passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl extends SectionDao {
  // Database used both to open the transaction and cursor for each run and, through createFlow, to
  // watch the section table for changes.
  private final RoomDatabase __db;

  // The database is stored as given; the constructor opens nothing, and nothing is queried until a
  // caller collects the Flow returned by getSections.
  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Emits the sections of view type 'section' that are not shown on car, each paired with its
   * sub-sections.
   */
  @Override
  public Flow<List<SectionAndSubSections>> getSections() {
    // The query has no bind arguments, so the statement is acquired with zero parameters and can
    // be reused unchanged on every re-run of the Flow.
    final String _sql = "SELECT * FROM section WHERE viewType = 'section' AND showOnCar = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag asks createFlow to run the callable inside a transaction, and the table array
    // limits re-emission to invalidations of the section table only; a change to any other table
    // does not trigger a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"section"}, new Callable<List<SectionAndSubSections>>() {
      @Override
      public List<SectionAndSubSections> call() throws Exception {
        // Both cursor passes and the relationship fetch run inside this one transaction, so the
        // rows read in the second pass match the keys gathered in the first.
        __db.beginTransaction();
        try {
          // The cursor is opened once and read twice; it is closed in the inner finally before the
          // transaction ends, so it is released even when mapping throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each column index is looked up once, before either loop, and reused for every row; a
            // missing column throws here, before any row is read.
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
            // The night_, light_ and coverage_ prefixed columns all map to the same five Theme
            // fields, so their index names are told apart only by the _1 and _2 suffixes: no
            // suffix is night, _1 is light and _2 is coverage.
            final int _cursorIndexOfSectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "night_sectionColor");
            final int _cursorIndexOfKicker1Color = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker1Color");
            final int _cursorIndexOfKicker2Color = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker2Color");
            final int _cursorIndexOfKicker3Color = CursorUtil.getColumnIndexOrThrow(_cursor, "night_kicker3Color");
            final int _cursorIndexOfHyperlinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "night_hyperlinkColor");
            final int _cursorIndexOfSectionColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_sectionColor");
            final int _cursorIndexOfKicker1Color_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker1Color");
            final int _cursorIndexOfKicker2Color_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker2Color");
            final int _cursorIndexOfKicker3Color_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_kicker3Color");
            final int _cursorIndexOfHyperlinkColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "light_hyperlinkColor");
            final int _cursorIndexOfSectionColor_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_sectionColor");
            final int _cursorIndexOfKicker1Color_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker1Color");
            final int _cursorIndexOfKicker2Color_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker2Color");
            final int _cursorIndexOfKicker3Color_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_kicker3Color");
            final int _cursorIndexOfHyperlinkColor_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_hyperlinkColor");
            // Maps each distinct non-null path to a list; the same list object is later attached
            // to every result row that has that path.
            final ArrayMap<String, ArrayList<Section>> _collectionSubSections = new ArrayMap<String, ArrayList<Section>>();
            // The first pass only gathers keys and builds no Section objects.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfPath);
              }
              // The containsKey check keeps one list per path, so two rows with path "a" create a
              // single entry. Rows whose path is null are never put in the map.
              if (_tmpKey != null && !_collectionSubSections.containsKey(_tmpKey)) {
                _collectionSubSections.put(_tmpKey, new ArrayList<Section>());
              }
            }
            // Rewinds to before the first row; without this the second loop would start at the end
            // of the cursor and return an empty list.
            _cursor.moveToPosition(-1);
            // The map must hold every key before this call, because the second pass reads lists
            // back from the map and never adds keys of its own.
            __fetchRelationshipsectionAsnetRenvivexAndroidBoActivityCommonsDataModelSection(_collectionSubSections);
            // The result is sized to the row count, since the second pass adds exactly one entry
            // per row.
            final List<SectionAndSubSections> _result = new ArrayList<SectionAndSubSections>(_cursor.getCount());
            // Second pass: each row becomes one Section plus its sub-section list, and rows keep
            // the order the cursor returns them in.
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
              // isGrouped is nullable, so a null column stays null rather than becoming false. For
              // example, 0 gives false, 5 gives true, and NULL gives null.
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
              // The show flags are read as plain ints with no null check and turned into primitive
              // booleans, where any non-zero value means true.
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
              // A Theme is built only if at least one of its five night_ columns is non-null. With
              // night_sectionColor set and the other four NULL, the result is a Theme holding one
              // colour and four nulls. All five NULL gives a null night theme.
              final Theme _tmpNightTheme_1;
              if (_cursor.isNull(_cursorIndexOfSectionColor) && _cursor.isNull(_cursorIndexOfKicker1Color) && _cursor.isNull(_cursorIndexOfKicker2Color) && _cursor.isNull(_cursorIndexOfKicker3Color) && _cursor.isNull(_cursorIndexOfHyperlinkColor)) {
                _tmpNightTheme_1 = null;
              } else {
                final String _tmpSectionColor;
                if (_cursor.isNull(_cursorIndexOfSectionColor)) {
                  _tmpSectionColor = null;
                } else {
                  _tmpSectionColor = _cursor.getString(_cursorIndexOfSectionColor);
                }
                final String _tmpKicker1Color;
                if (_cursor.isNull(_cursorIndexOfKicker1Color)) {
                  _tmpKicker1Color = null;
                } else {
                  _tmpKicker1Color = _cursor.getString(_cursorIndexOfKicker1Color);
                }
                final String _tmpKicker2Color;
                if (_cursor.isNull(_cursorIndexOfKicker2Color)) {
                  _tmpKicker2Color = null;
                } else {
                  _tmpKicker2Color = _cursor.getString(_cursorIndexOfKicker2Color);
                }
                final String _tmpKicker3Color;
                if (_cursor.isNull(_cursorIndexOfKicker3Color)) {
                  _tmpKicker3Color = null;
                } else {
                  _tmpKicker3Color = _cursor.getString(_cursorIndexOfKicker3Color);
                }
                final String _tmpHyperlinkColor;
                if (_cursor.isNull(_cursorIndexOfHyperlinkColor)) {
                  _tmpHyperlinkColor = null;
                } else {
                  _tmpHyperlinkColor = _cursor.getString(_cursorIndexOfHyperlinkColor);
                }
                _tmpNightTheme_1 = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
              }
              final Theme _tmpNightTheme;
              _tmpNightTheme = _tmpNightTheme_1;
              // Same rule as the night theme, applied to the light_ columns: the theme is null
              // only when all five are NULL.
              final Theme _tmpLightTheme_1;
              if (_cursor.isNull(_cursorIndexOfSectionColor_1) && _cursor.isNull(_cursorIndexOfKicker1Color_1) && _cursor.isNull(_cursorIndexOfKicker2Color_1) && _cursor.isNull(_cursorIndexOfKicker3Color_1) && _cursor.isNull(_cursorIndexOfHyperlinkColor_1)) {
                _tmpLightTheme_1 = null;
              } else {
                final String _tmpSectionColor_1;
                if (_cursor.isNull(_cursorIndexOfSectionColor_1)) {
                  _tmpSectionColor_1 = null;
                } else {
                  _tmpSectionColor_1 = _cursor.getString(_cursorIndexOfSectionColor_1);
                }
                final String _tmpKicker1Color_1;
                if (_cursor.isNull(_cursorIndexOfKicker1Color_1)) {
                  _tmpKicker1Color_1 = null;
                } else {
                  _tmpKicker1Color_1 = _cursor.getString(_cursorIndexOfKicker1Color_1);
                }
                final String _tmpKicker2Color_1;
                if (_cursor.isNull(_cursorIndexOfKicker2Color_1)) {
                  _tmpKicker2Color_1 = null;
                } else {
                  _tmpKicker2Color_1 = _cursor.getString(_cursorIndexOfKicker2Color_1);
                }
                final String _tmpKicker3Color_1;
                if (_cursor.isNull(_cursorIndexOfKicker3Color_1)) {
                  _tmpKicker3Color_1 = null;
                } else {
                  _tmpKicker3Color_1 = _cursor.getString(_cursorIndexOfKicker3Color_1);
                }
                final String _tmpHyperlinkColor_1;
                if (_cursor.isNull(_cursorIndexOfHyperlinkColor_1)) {
                  _tmpHyperlinkColor_1 = null;
                } else {
                  _tmpHyperlinkColor_1 = _cursor.getString(_cursorIndexOfHyperlinkColor_1);
                }
                _tmpLightTheme_1 = new Theme(_tmpSectionColor_1,_tmpKicker1Color_1,_tmpKicker2Color_1,_tmpKicker3Color_1,_tmpHyperlinkColor_1);
              }
              final Theme _tmpLightTheme;
              _tmpLightTheme = _tmpLightTheme_1;
              // Same rule again for the coverage_ columns.
              final Theme _tmpCoverageTheme_1;
              if (_cursor.isNull(_cursorIndexOfSectionColor_2) && _cursor.isNull(_cursorIndexOfKicker1Color_2) && _cursor.isNull(_cursorIndexOfKicker2Color_2) && _cursor.isNull(_cursorIndexOfKicker3Color_2) && _cursor.isNull(_cursorIndexOfHyperlinkColor_2)) {
                _tmpCoverageTheme_1 = null;
              } else {
                final String _tmpSectionColor_2;
                if (_cursor.isNull(_cursorIndexOfSectionColor_2)) {
                  _tmpSectionColor_2 = null;
                } else {
                  _tmpSectionColor_2 = _cursor.getString(_cursorIndexOfSectionColor_2);
                }
                final String _tmpKicker1Color_2;
                if (_cursor.isNull(_cursorIndexOfKicker1Color_2)) {
                  _tmpKicker1Color_2 = null;
                } else {
                  _tmpKicker1Color_2 = _cursor.getString(_cursorIndexOfKicker1Color_2);
                }
                final String _tmpKicker2Color_2;
                if (_cursor.isNull(_cursorIndexOfKicker2Color_2)) {
                  _tmpKicker2Color_2 = null;
                } else {
                  _tmpKicker2Color_2 = _cursor.getString(_cursorIndexOfKicker2Color_2);
                }
                final String _tmpKicker3Color_2;
                if (_cursor.isNull(_cursorIndexOfKicker3Color_2)) {
                  _tmpKicker3Color_2 = null;
                } else {
                  _tmpKicker3Color_2 = _cursor.getString(_cursorIndexOfKicker3Color_2);
                }
                final String _tmpHyperlinkColor_2;
                if (_cursor.isNull(_cursorIndexOfHyperlinkColor_2)) {
                  _tmpHyperlinkColor_2 = null;
                } else {
                  _tmpHyperlinkColor_2 = _cursor.getString(_cursorIndexOfHyperlinkColor_2);
                }
                _tmpCoverageTheme_1 = new Theme(_tmpSectionColor_2,_tmpKicker1Color_2,_tmpKicker2Color_2,_tmpKicker3Color_2,_tmpHyperlinkColor_2);
              }
              final Theme _tmpCoverageTheme;
              _tmpCoverageTheme = _tmpCoverageTheme_1;
              // Argument order matters here: the three Theme objects come before the plain theme
              // string, which is passed last even though its column is read before the theme
              // columns.
              _item = new Section(_tmpPath,_tmpEndpoint,_tmpParentSectionId,_tmpLayout,_tmpCategory,_tmpScreenName,_tmpViewType,_tmpContentType,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpNightColorRGB,_tmpIsGrouped,_tmpShowOnWatch,_tmpShowOnCar,_tmpShowInNavigation,_tmpShowInSectionTabs,_tmpGaSection,_tmpGaSubSection,_tmpImage,_tmpImgUrl,_tmpImgUrlT,_tmpNightTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpTheme);
              final ArrayList<Section> _tmpSubSectionsCollection;
              final String _tmpKey_1;
              // Reads the path again to use it as the lookup key into the map filled in the first
              // pass.
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPath);
              }
              // Every non-null path was given a list in the first pass, so this lookup uses the
              // list stored under that path, and rows that share a path share that list.
              if (_tmpKey_1 != null) {
                _tmpSubSectionsCollection = _collectionSubSections.get(_tmpKey_1);
              } else {
                // A row with a null path was never given a map entry, so it gets its own new empty
                // list rather than a null.
                _tmpSubSectionsCollection = new ArrayList<Section>();
              }
              _result.add(new SectionAndSubSections(_item,_tmpSubSectionsCollection));
            }
            // Marks the transaction successful only after every row has been mapped; if anything
            // above throws, endTransaction runs without this mark.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Runs after the cursor has been closed, whether the mapping succeeded or threw.
          __db.endTransaction();
        }
      }

      // The acquired statement is released only when this callable is garbage-collected, not after
      // each run, because every re-emission of the Flow reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
