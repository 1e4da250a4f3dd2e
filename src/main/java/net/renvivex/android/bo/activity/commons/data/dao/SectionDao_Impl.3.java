/*
 * Looks up one section row by its path and returns it with its related articles as a Room Flow
 * that emits again when the section, article or SectionArticleCrossRef tables change. Each
 * emission runs a Callable inside a database transaction. The Callable first scans the cursor for
 * path keys and hands a map of empty article lists to the relationship fetch helper. It then maps
 * the single row into a Section, including three optional Theme groups, and pairs it with the list
 * stored under its path. The prepared statement is shared by every run of the Callable and is
 * released only when the Callable is finalized.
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
import net.renvivex.android.bo.activity.commons.data.model.Article;
import net.renvivex.android.bo.activity.commons.data.model.Section;
import net.renvivex.android.bo.activity.commons.data.model.SectionAndArticles;
import net.renvivex.android.bo.activity.commons.data.model.Theme;

/**
 * Room DAO implementation whose single query method turns a section path into an observable
 * SectionAndArticles, building every field by hand from raw cursor columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl extends SectionDao {
  // Database used both to open the transaction and to run the query on each Flow emission; the
  // relationship fetch reads through the same instance.
  private final RoomDatabase __db;

  // Takes the RoomDatabase the queries run against; nothing else is set up here, so the statement
  // is prepared per call of the query method.
  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns a Flow that emits null when no row matches, otherwise the section with its articles;
  // the path argument is bound once, so later emissions repeat the same lookup.
  @Override
  public Flow<SectionAndArticles> getSectionAndArticlesByPath(final String path) {
    // LIMIT 1 means at most one row reaches the mapping below, so the key pass and the moveToFirst
    // read see the same single row.
    final String _sql = "SELECT * FROM section WHERE path = ? LIMIT 1";
    // The second argument is the count of placeholders, one here for path; bind indexes start at
    // 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path is bound as SQL NULL, and in SQL "path = NULL" is never true, so a null argument
    // yields no row and the Flow emits null.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // The true flag asks Room to run the Callable inside a transaction, and the table array lists
    // every table whose changes should trigger a new emission; a table left out would not refresh
    // the result.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"SectionArticleCrossRef","article",
        "section"}, new Callable<SectionAndArticles>() {
      @Override
      public SectionAndArticles call() throws Exception {
        // The transaction keeps the section read and the article fetch consistent with each other;
        // it is only marked successful after the result is built.
        __db.beginTransaction();
        try {
          // The true flag lets the query be cancelled; the null is an optional cancellation
          // signal, none is passed here.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Every column index is resolved by name before any row is read; a column missing from
            // the table throws here rather than while mapping.
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSectionId");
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
            // The night_, light_ and coverage_ prefixed columns each hold five colour fields that
            // are folded into one Theme object per prefix further down.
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
            // Maps each distinct non-null section path to a list of articles; the relationship
            // fetch is given this map, and the lists under it become the articles of the result.
            final ArrayMap<String, ArrayList<Article>> _collectionarticle = new ArrayMap<String, ArrayList<Article>>();
            // First pass over the cursor only collects keys; rows with a null path get no entry,
            // and a path seen twice keeps its first list because of the containsKey check.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfPath);
              }
              if (_tmpKey != null && !_collectionarticle.containsKey(_tmpKey)) {
                _collectionarticle.put(_tmpKey, new ArrayList<Article>());
              }
            }
            // Rewinds the cursor to before the first row so the result can be read from the start
            // after the key pass.
            _cursor.moveToPosition(-1);
            // Runs while the cursor is still open and inside the same transaction, so the articles
            // match the section row just scanned.
            __fetchRelationshiparticleAsnetRenvivexAndroidBoActivityCommonsDataModelArticle(_collectionarticle);
            final SectionAndArticles _result;
            // moveToFirst returns false on an empty cursor, which leads to the null result;
            // otherwise only the first row is mapped.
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
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentSectionId = null;
              } else {
                _tmpParentSectionId = _cursor.getString(_cursorIndexOfParentId);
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
              // isGrouped is a nullable Boolean: SQL NULL gives null, 0 gives false, and any other
              // integer such as 1 or 5 gives true.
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
              // The four show flags are primitive booleans read with getInt and no null check; any
              // non-zero value becomes true, 0 becomes false.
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
              // theme is a plain string column, separate from the three Theme objects built below,
              // and is passed last to the Section constructor.
              final String _tmpTheme;
              if (_cursor.isNull(_cursorIndexOfTheme)) {
                _tmpTheme = null;
              } else {
                _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
              }
              // The night Theme is null only when all five night columns are NULL; if any one has
              // a value, a Theme is built and the others stay null inside it.
              final Theme _tmpNight;
              // Example: night_hyperlinkColor holds a value and the other four are NULL, so the
              // negated all-null test is true and a Theme with four nulls and one colour is
              // created.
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
                // Argument order must match the Theme constructor: section colour, kicker 1,
                // kicker 2, kicker 3, hyperlink colour; the light and coverage groups use the same
                // order.
                _tmpNight = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
              } else {
                _tmpNight = null;
              }
              // Same all-null rule as the night group, applied to the five light_ columns.
              final Theme _tmpLight;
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
              // Same all-null rule again for the five coverage_ columns.
              final Theme _tmpCoverage;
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
              // Positional arguments must follow the Section constructor order, where the three
              // Themes come before the theme string even though that column was read earlier.
              _tmpSection = new Section(_tmpPath,_tmpEndpoint,_tmpParentSectionId,_tmpLayout,_tmpCategory,_tmpScreenName,_tmpViewType,_tmpContentType,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpNightColorRGB,_tmpIsGrouped,_tmpShowOnWatch,_tmpShowOnCar,_tmpShowInNavigation,_tmpShowInSectionTabs,_tmpGaSection,_tmpGaSubSection,_tmpImage,_tmpImgUrl,_tmpImgUrlT,_tmpNight,_tmpLight,_tmpCoverage,_tmpTheme);
              final ArrayList<Article> _tmpArticlesList;
              // The path is read again to find the article list that was registered under it in
              // the first pass.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPath);
              }
              // A non-null path was given a list during the key pass, so this lookup returns that
              // list from the map handed to the fetch.
              if (_tmpKey_1 != null) {
                _tmpArticlesList = _collectionarticle.get(_tmpKey_1);
              } else {
                // A row with a null path never got a map entry, so it is paired with a fresh empty
                // list instead of null.
                _tmpArticlesList = new ArrayList<Article>();
              }
              // Pairs the mapped Section with the article list found for its path.
              _result = new SectionAndArticles(_tmpSection,_tmpArticlesList);
            } else {
              // No matching row, including the null-path case, produces a null emission rather
              // than an exception.
              _result = null;
            }
            // Marked successful only after mapping finished; if anything above throws,
            // endTransaction runs without this flag and the transaction is not committed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, whether the mapping returned or
            // threw.
            _cursor.close();
          }
        } finally {
          // Always runs, pairing with beginTransaction above even when the query or mapping fails.
          __db.endTransaction();
        }
      }

      // The statement is reused by every emission of the Flow, so it is returned to the
      // RoomSQLiteQuery pool only when the Callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
