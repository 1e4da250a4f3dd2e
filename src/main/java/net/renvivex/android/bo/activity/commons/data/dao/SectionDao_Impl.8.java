/*
 * Reads the sections whose contentType is 'video' from the section table and returns them as a
 * Flow of lists that pair each Section with a list of sub-sections. Each emission runs inside one
 * database transaction. The cursor is first walked to collect the distinct non-null paths into a
 * map of empty lists, and that map is passed to the relationship fetch. The cursor is then rewound
 * and walked again to build each Section from its columns and attach the list stored under its
 * path. One prepared statement is acquired once, reused on every re-run of the query, and released
 * when the callable is finalized.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl extends SectionDao {
  // The single database handle used by this class. The query, the transaction calls and the Flow's
  // change tracking all go through it, so all of them act on the same database.
  private final RoomDatabase __db;

  // Stores the handle as given and opens or checks nothing, so any database problem only shows
  // once the Flow is collected.
  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns a cold Flow, so no query runs until it is collected. Each time the section table is
  // reported as changed, the callable below runs again and emits a fresh list.
  @Override
  public Flow<List<SectionAndSubSections>> getVideoSections() {
    // Keeps only rows whose contentType equals the literal 'video'. A row with a NULL contentType
    // fails the SQL comparison and is left out too.
    final String _sql = "SELECT * FROM section WHERE contentType = 'video'";
    // The statement has no placeholders, so it takes zero arguments. It is acquired once here and
    // captured by the callable, so every re-run of the query reuses it until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The second argument makes each run happen inside a transaction. The table array lists only
    // section, so only writes to that table trigger a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"section"}, new Callable<List<SectionAndSubSections>>() {
      @Override
      public List<SectionAndSubSections> call() throws Exception {
        // The transaction keeps the relationship fetch and both passes over the cursor working
        // against the same data, so the sub-section lists line up with the parent rows they are
        // attached to.
        __db.beginTransaction();
        try {
          // The cursor is closed in the inner finally and the transaction is ended in the outer
          // one. The cursor is therefore always closed before the transaction ends, even when
          // reading throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once, before any row is read. If the result
            // lacks any of these columns, the lookup throws and no list is emitted.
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
            // Keys are section paths. Each value starts as an empty list and becomes the list
            // attached to every row with that path.
            final androidx.collection.ArrayMap<String, ArrayList<Section>> _collectionSubSections = new androidx.collection.ArrayMap<String, ArrayList<Section>>();
            // First pass: collects each distinct non-null path. Rows with a NULL path add nothing.
            // A path seen twice keeps its first list because of the containsKey check, so two rows
            // with path "a" share one list.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfPath);
              }
              if (_tmpKey != null) {
                if (!_collectionSubSections.containsKey(_tmpKey)) {
                  _collectionSubSections.put(_tmpKey, new ArrayList<Section>());
                }
              }
            }
            // Rewinds to before the first row so the second loop's first moveToNext lands on row 0
            // again. Without this, the second loop would start with the cursor already past the
            // end and emit an empty list.
            _cursor.moveToPosition(-1);
            // Receives the map once the first pass has filled its keys. The second pass reads
            // whatever list sits under each path after this call returns, so the call must stay
            // between the two passes.
            __fetchRelationshipsectionAsnetRenvivexAndroidBoActivityCommonsDataModelSection(_collectionSubSections);
            // Sized to the row count, because the second pass adds exactly one entry per row.
            final List<SectionAndSubSections> _result = new ArrayList<SectionAndSubSections>(_cursor.getCount());
            // Second pass: builds one Section per row from its columns, in the same order as the
            // cursor.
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
              // isGrouped is the only flag kept nullable. A NULL column gives a null Boolean, 0
              // gives false, and any other integer, such as 1 or 2, gives true.
              final Boolean _tmpIsGrouped;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsGrouped)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsGrouped);
              }
              // The value is read into a boxed Integer first so that NULL can be told apart from 0
              // before the conversion.
              if (_tmp == null) {
                _tmpIsGrouped = null;
              } else {
                _tmpIsGrouped = _tmp != 0;
              }
              // These four flags are read without a null check and stored as primitive booleans: 0
              // is false and any nonzero value is true.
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
              // All three themes follow one rule: a Theme is built unless all five of its columns
              // are NULL. A row with only night_hyperlinkColor set gets a night Theme whose other
              // four colors are null. A row with all five night columns NULL gets no night Theme
              // at all.
              final Theme _tmpNight;
              if (_cursor.isNull(_cursorIndexOfNightSectionColor) && _cursor.isNull(_cursorIndexOfNightKicker1Color) && _cursor.isNull(_cursorIndexOfNightKicker2Color) && _cursor.isNull(_cursorIndexOfNightKicker3Color) && _cursor.isNull(_cursorIndexOfNightHyperlinkColor)) {
                _tmpNight = null;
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
                // Arguments follow the order section, kicker1, kicker2, kicker3, hyperlink. The
                // light and coverage Themes below are built the same way from their own prefixed
                // columns.
                _tmpNight = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
              }
              final Theme _tmpLight;
              if (_cursor.isNull(_cursorIndexOfLightSectionColor) && _cursor.isNull(_cursorIndexOfLightKicker1Color) && _cursor.isNull(_cursorIndexOfLightKicker2Color) && _cursor.isNull(_cursorIndexOfLightKicker3Color) && _cursor.isNull(_cursorIndexOfLightHyperlinkColor)) {
                _tmpLight = null;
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
                _tmpLight = new Theme(_tmpSectionColor_1,_tmpKicker1Color_1,_tmpKicker2Color_1,_tmpKicker3Color_1,_tmpHyperlinkColor_1);
              }
              final Theme _tmpCoverage;
              // Coverage colors follow the same all-NULL rule on their own, so a row can have,
              // say, a light Theme and no coverage Theme.
              if (_cursor.isNull(_cursorIndexOfCoverageSectionColor) && _cursor.isNull(_cursorIndexOfCoverageKicker1Color) && _cursor.isNull(_cursorIndexOfCoverageKicker2Color) && _cursor.isNull(_cursorIndexOfCoverageKicker3Color) && _cursor.isNull(_cursorIndexOfCoverageHyperlinkColor)) {
                _tmpCoverage = null;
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
                _tmpCoverage = new Theme(_tmpSectionColor_2,_tmpKicker1Color_2,_tmpKicker2Color_2,_tmpKicker3Color_2,_tmpHyperlinkColor_2);
              }
              // The theme string is read before the three Theme objects but is passed after them,
              // as the last argument. The argument order here follows the parameter order, not the
              // column order.
              _item = new Section(_tmpPath,_tmpEndpoint,_tmpParentSectionId,_tmpLayout,_tmpCategory,_tmpScreenName,_tmpViewType,_tmpContentType,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpNightColorRGB,_tmpIsGrouped,_tmpShowOnWatch,_tmpShowOnCar,_tmpShowInNavigation,_tmpShowInSectionTabs,_tmpGaSection,_tmpGaSubSection,_tmpImage,_tmpImgUrl,_tmpImgUrlT,_tmpNight,_tmpLight,_tmpCoverage,_tmpTheme);
              final ArrayList<Section> _tmpSubSectionsCollection;
              // The path is read again here rather than reused from _tmpPath; it gives the same
              // value for this row.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPath);
              }
              // A non-null path looks up the map entry created for it in the first pass, so every
              // row with the same path gets that same list.
              if (_tmpKey_1 != null) {
                _tmpSubSectionsCollection = _collectionSubSections.get(_tmpKey_1);
              } else {
                // A row with a NULL path has no map entry, so it gets its own fresh empty list
                // instead of null.
                _tmpSubSectionsCollection = new ArrayList<Section>();
              }
              // Rows stay in cursor order, each paired with its sub-section list.
              _result.add(new SectionAndSubSections(_item,_tmpSubSectionsCollection));
            }
            // Marked successful only after every row is built. If any step above throws,
            // endTransaction runs without this mark and the exception reaches the Flow's
            // collector.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction in every case. Because the callable only reads, ending without
          // the success mark changes no data.
          __db.endTransaction();
        }
      }

      // Releases the shared statement only once the callable is garbage-collected. Releasing it
      // earlier would break later re-runs, which reuse the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
