/*
 * Reads the single section row whose contentType is 'video' and viewType is 'vod', and exposes it
 * as a coroutine Flow of SectionAndSubSections that re-runs the read whenever Room reports a
 * change to the section table. Each run opens a transaction and queries with a pooled statement.
 * It first walks the cursor to collect each non-null path as a key to an empty list, passes that
 * map to the relationship fetch, then rewinds and maps the first row into a Section with three
 * optional embedded Theme values. The sub-section list attached to the result is the list stored
 * under that row's path, or a fresh empty list when the path is null, and an empty result set
 * yields null.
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import net.renvivex.android.bo.activity.commons.data.model.Section;
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections;
import net.renvivex.android.bo.activity.commons.data.model.Theme;

/**
 * Concrete DAO bound to one RoomDatabase; it keeps no state besides that reference, so every call
 * builds its own statement and every run opens its own cursor.
 */
public final class SectionDao_Impl extends SectionDao {
  /**
   * Database used for the transaction, the query and the change tracking behind the flow; it is
   * set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Takes the database the DAO reads from; nothing is queried until a returned flow is collected.
   */
  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Acquires the statement once per call and returns a cold flow; the query itself runs inside the
   * Callable on each collection and on each later invalidation of the section table, not during
   * this method.
   */
  @Override
  public Flow<SectionAndSubSections> getVideoSection() {
    // LIMIT 1 means the cursor holds zero or one row, so the map built below holds at most one key
    // and the result is either null or a single object.
    final String _sql = "SELECT * FROM section WHERE contentType = 'video' and viewType = 'vod' LIMIT 1";
    // The literal values are written into the SQL text, so the statement is acquired with zero
    // bind arguments; it comes from Room's shared pool and has to go back through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag makes Room run the callable inside a transaction, and the table array names
    // section as the only table whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"section"}, new Callable<SectionAndSubSections>() {
      @Override
      public SectionAndSubSections call() throws Exception {
        // The transaction keeps the row read here and the relationship fetch below on one
        // consistent view of the database; it is committed only if setTransactionSuccessful is
        // reached.
        __db.beginTransaction();
        try {
          // Runs the prepared statement with no cancellation signal; the returned cursor is closed
          // in the inner finally whatever happens afterward.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each column position is resolved by name up front; getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is absent, so a table lacking any of these
            // names fails before any row is read.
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
            // Columns prefixed night_ feed the night Theme; the unsuffixed index names belong to
            // this group, the _1 names to the light_ group and the _2 names to the coverage_
            // group, so keep each suffix paired with its prefix when editing.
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
            // Maps a parent section's path to the list of its sub-sections; it is filled with
            // empty lists in this first pass so the relationship fetch has every key before any
            // row is turned into an object.
            final androidx.collection.ArrayMap<String, ArrayList<Section>> _collectionsubSections = new androidx.collection.ArrayMap<String, ArrayList<Section>>();
            // This first pass over the cursor only reads path; with at most one row the loop runs
            // zero or one time.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfPath);
              }
              // Null paths get no entry, and containsKey stops a repeated path from replacing a
              // list already in the map, so each distinct path maps to exactly one list object.
              if (_tmpKey != null) {
                if (!_collectionsubSections.containsKey(_tmpKey)) {
                  _collectionsubSections.put(_tmpKey, new ArrayList<Section>());
                }
              }
            }
            // Puts the cursor back before the first row, because the key pass left it past the end
            // and the mapping pass must start from a known position.
            _cursor.moveToPosition(-1);
            // Receives the map of path keys; the lists looked up by path further down are these
            // same objects, so anything this call adds to them is what ends up in the result.
            __fetchRelationshipsectionAsnetRenvivexAndroidBoActivityCommonsDataModelSection(_collectionsubSections);
            final SectionAndSubSections _result;
            // moveToFirst returns false on an empty cursor, which sends control to the else branch
            // and makes this run emit null.
            if (_cursor.moveToFirst()) {
              final Section _tmpSection;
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
              // isGrouped is nullable, so the raw column is read into an Integer first to keep SQL
              // NULL distinct from 0.
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsGrouped)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsGrouped);
              }
              // Converts the stored integer to Boolean: NULL stays null, 0 becomes false and any
              // other value, for example 1 or 2, becomes true.
              final Boolean _tmpIsGrouped;
              if (_tmp == null) {
                _tmpIsGrouped = null;
              } else {
                _tmpIsGrouped = _tmp != 0;
              }
              // The four show flags are read without a null check and become primitive booleans:
              // zero gives false and every non-zero integer gives true.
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
              final Theme _tmpNightTheme;
              // The night Theme is built only when at least one of its five columns holds a value;
              // if all five are NULL the field is null rather than a Theme of nulls. For example,
              // a row with only night_hyperlinkColor set still yields a Theme holding four null
              // colours and that one string.
              if (!(_cursor.isNull(_cursorIndexOfSectionColor) && _cursor.isNull(_cursorIndexOfKicker1Color) && _cursor.isNull(_cursorIndexOfKicker2Color) && _cursor.isNull(_cursorIndexOfKicker3Color) && _cursor.isNull(_cursorIndexOfHyperlinkColor))) {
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
                // Theme arguments follow the order section colour, kicker 1, kicker 2, kicker 3,
                // hyperlink colour; the light and coverage themes below use the same order.
                _tmpNightTheme = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
              } else {
                _tmpNightTheme = null;
              }
              final Theme _tmpLightTheme;
              // Same all-null rule as the night theme, applied to the light_ columns.
              if (!(_cursor.isNull(_cursorIndexOfSectionColor_1) && _cursor.isNull(_cursorIndexOfKicker1Color_1) && _cursor.isNull(_cursorIndexOfKicker2Color_1) && _cursor.isNull(_cursorIndexOfKicker3Color_1) && _cursor.isNull(_cursorIndexOfHyperlinkColor_1))) {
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
                _tmpLightTheme = new Theme(_tmpSectionColor_1,_tmpKicker1Color_1,_tmpKicker2Color_1,_tmpKicker3Color_1,_tmpHyperlinkColor_1);
              } else {
                _tmpLightTheme = null;
              }
              final Theme _tmpCoverageTheme;
              // Same rule for the coverage_ columns; each of the three themes is decided on its
              // own, so any mix of null and non-null themes can result.
              if (!(_cursor.isNull(_cursorIndexOfSectionColor_2) && _cursor.isNull(_cursorIndexOfKicker1Color_2) && _cursor.isNull(_cursorIndexOfKicker2Color_2) && _cursor.isNull(_cursorIndexOfKicker3Color_2) && _cursor.isNull(_cursorIndexOfHyperlinkColor_2))) {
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
                _tmpCoverageTheme = new Theme(_tmpSectionColor_2,_tmpKicker1Color_2,_tmpKicker2Color_2,_tmpKicker3Color_2,_tmpHyperlinkColor_2);
              } else {
                _tmpCoverageTheme = null;
              }
              // Argument order differs from the column read order: the three Theme objects come
              // before the theme string, which is passed last, so a change to the Section
              // constructor must be mirrored here position by position.
              _tmpSection = new Section(_tmpPath,_tmpEndpoint,_tmpParentSectionId,_tmpLayout,_tmpCategory,_tmpScreenName,_tmpViewType,_tmpContentType,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpNightColorRGB,_tmpIsGrouped,_tmpShowOnWatch,_tmpShowOnCar,_tmpShowInNavigation,_tmpShowInSectionTabs,_tmpGaSection,_tmpGaSubSection,_tmpImage,_tmpImgUrl,_tmpImgUrlT,_tmpNightTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpTheme);
              final ArrayList<Section> _tmpSubSectionsCollection;
              final String _tmpKey_1;
              // The path is read again from the cursor rather than taken from _tmpPath, giving the
              // same key that the first pass stored for this row.
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPath);
              }
              // A non-null path was given a list during the key pass, so this lookup returns that
              // list rather than null.
              if (_tmpKey_1 != null) {
                _tmpSubSectionsCollection = _collectionsubSections.get(_tmpKey_1);
              } else {
                // A row with a null path had no map entry, so it gets its own empty list and the
                // result never carries a null sub-section collection from this branch.
                _tmpSubSectionsCollection = new ArrayList<Section>();
              }
              _result = new SectionAndSubSections(_tmpSection,_tmpSubSectionsCollection);
            } else {
              // No matching row: this run emits null, and a later change to the section table may
              // produce an object.
              _result = null;
            }
            // Marked successful only after the result is fully built; an exception thrown earlier
            // skips this line, so endTransaction ends the transaction without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor on both the return path and the exception path, before the outer
            // finally ends the transaction.
            _cursor.close();
          }
        } finally {
          // Runs after the cursor is closed, on every path out of the callable.
          __db.endTransaction();
        }
      }

      // The statement is shared across every run of this callable, so it is released only when the
      // callable object itself is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
