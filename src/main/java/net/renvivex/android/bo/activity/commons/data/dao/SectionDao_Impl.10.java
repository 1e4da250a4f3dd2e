/*
 * Loads related rows for a batch of string keys and adds them to the lists a caller stored under
 * those keys in an ArrayMap. Each routine builds an IN query with one bound placeholder per key,
 * walks the cursor by fixed column positions, and appends one new model object per row to the list
 * found under that row's key. Articles are reached through the SectionArticleCrossRef junction,
 * keyed by its path, while sections are keyed by their own parentSectionId. Key sets over Room's
 * bind-parameter cap are split into batches that re-enter the same routine, and the shared
 * DataConverter rebuilds list columns from stored strings.
 */
package net.renvivex.android.bo.activity.commons.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import net.renvivex.android.bo.activity.commons.data.db.DataConverter;
import net.renvivex.android.bo.activity.commons.data.model.Article;
import net.renvivex.android.bo.activity.commons.data.model.Highlight;
import net.renvivex.android.bo.activity.commons.data.model.Section;
import net.renvivex.android.bo.activity.commons.data.model.Theme;

// Private helpers that load the articles and the sections linked to a batch of keys,
// filling the given map.
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl extends SectionDao {
  // One converter instance serves the whole class; only the article routine uses it, to turn the
  // stored sections and highlights strings back into lists, while the section routine reads every
  // column directly.
  private final DataConverter __dataConverter = new DataConverter();

  // Database handle every query runs against; it is set once in the constructor and never
  // replaced, so both fetch routines go through the same RoomDatabase.
  private final RoomDatabase __db;

  // Only stores the handle; no query runs here, so the database is first touched when one of the
  // fetch routines is called.
  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Fills each list in the map with the articles linked to its key through the
  // SectionArticleCrossRef junction table, matching keys against the junction path column. The
  // lists are changed in place and nothing is returned; no list is ever created, so existing
  // entries stay and new articles are appended after them.
  private void __fetchRelationshiparticleAsnetRenvivexAndroidBoActivityCommonsDataModelArticle(
      final ArrayMap<String, ArrayList<Article>> _map) {
    // The keys come from the map itself, so the same map decides both which rows are queried and
    // which lists receive them.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys nothing can match, so the routine returns before any SQL is built and the map
    // is left unchanged.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Each key takes one bind parameter, and RoomDatabase.MAX_BIND_PARAMETER_CNT caps how many a
    // single statement may hold. A larger map is handed to RelationUtil, which splits it into
    // smaller maps within the cap and calls this method once for each, so every nested call takes
    // the query path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The lambda only re-enters this routine; it returns Unit.INSTANCE because the callback is a
      // Kotlin function type whose result is Unit.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiparticleAsnetRenvivexAndroidBoActivityCommonsDataModelArticle(map);
        return Unit.INSTANCE;
      });
      // Returning here keeps the oversized map from also being queried as a whole after the
      // batches have already filled its lists.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 35 article columns in a fixed order and then the junction path as the last
    // column, so the hard-coded cursor positions below line up with this list; adding, removing or
    // moving a column means shifting every position after it. The INNER JOIN drops junction rows
    // whose uuid has no matching article.
    _stringBuilder.append("SELECT `article`.`uuid` AS `uuid`,`article`.`path` AS `path`,`article`.`type` AS `type`,`article`.`layout` AS `layout`,`article`.`gaSection` AS `gaSection`,`article`.`gaSubSection` AS `gaSubSection`,`article`.`sections` AS `sections`,`article`.`screenName` AS `screenName`,`article`.`sectionClr` AS `sectionClr`,`article`.`title` AS `title`,`article`.`subtitle` AS `subtitle`,`article`.`kicker` AS `kicker`,`article`.`canonicalUrl` AS `canonicalUrl`,`article`.`shortUrl` AS `shortUrl`,`article`.`caption` AS `caption`,`article`.`youtubeId` AS `youtubeId`,`article`.`isTrending` AS `isTrending`,`article`.`isFactCheck` AS `isFactCheck`,`article`.`isBreaking` AS `isBreaking`,`article`.`isLive` AS `isLive`,`article`.`isEditorsChoice` AS `isEditorsChoice`,`article`.`isSaved` AS `isSaved`,`article`.`updatedDate` AS `updatedDate`,`article`.`publishedDate` AS `publishedDate`,`article`.`updatedDateLong` AS `updatedDateLong`,`article`.`publishedDateLong` AS `publishedDateLong`,`article`.`overViewTitle` AS `overViewTitle`,`article`.`overViewDesc` AS `overViewDesc`,`article`.`adUnit` AS `adUnit`,`article`.`hasBody` AS `hasBody`,`article`.`socialType` AS `socialType`,`article`.`socialLink` AS `socialLink`,`article`.`viewCount` AS `viewCount`,`article`.`highlights` AS `highlights`,`article`.`liveStream` AS `liveStream`,_junction.`path` FROM `SectionArticleCrossRef` AS _junction INNER JOIN `article` ON (_junction.`uuid` = `article`.`uuid`) WHERE _junction.`path` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Writes one comma-separated question mark per key: three keys give IN (?,?,?), and _argCount
    // then becomes 3 to match.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement is acquired for exactly _argCount arguments, which the loop below fills
    // starting at index 1, since SQLite bind indices start at 1.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in the set's iteration order, which does not matter for IN as long as every
      // index from 1 to _argCount gets a value. A null key binds NULL, and because a comparison
      // with NULL is never true in SQL, that key matches no row.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Runs the query on the database with no cancellation signal; the cursor is closed in the
    // finally block even if reading a row throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.path;
      final int _itemKeyIndex = 35;
      // Position 35 is the 36th column, the junction path, because the article columns fill
      // positions 0 to 34 in SELECT order; these positions are fixed rather than looked up by
      // name, so they rely on the query string staying exactly as written.
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfPath = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfLayout = 3;
      final int _cursorIndexOfGaSection = 4;
      final int _cursorIndexOfGaSubSection = 5;
      final int _cursorIndexOfSections = 6;
      final int _cursorIndexOfScreenName = 7;
      final int _cursorIndexOfSectionClr = 8;
      final int _cursorIndexOfTitle = 9;
      final int _cursorIndexOfSubtitle = 10;
      final int _cursorIndexOfKicker = 11;
      final int _cursorIndexOfCanonicalUrl = 12;
      final int _cursorIndexOfShortUrl = 13;
      final int _cursorIndexOfCaption = 14;
      final int _cursorIndexOfYoutubeId = 15;
      final int _cursorIndexOfIsTrending = 16;
      final int _cursorIndexOfIsFactCheck = 17;
      final int _cursorIndexOfIsBreaking = 18;
      final int _cursorIndexOfIsLive = 19;
      final int _cursorIndexOfIsEditorsChoice = 20;
      final int _cursorIndexOfIsSaved = 21;
      final int _cursorIndexOfUpdatedDate = 22;
      final int _cursorIndexOfPublishedDate = 23;
      final int _cursorIndexOfUpdatedDateLong = 24;
      final int _cursorIndexOfPublishedDateLong = 25;
      final int _cursorIndexOfOverViewTitle = 26;
      final int _cursorIndexOfOverViewDesc = 27;
      final int _cursorIndexOfAdUnit = 28;
      final int _cursorIndexOfHasBody = 29;
      final int _cursorIndexOfSocialType = 30;
      final int _cursorIndexOfSocialLink = 31;
      final int _cursorIndexOfViewCount = 32;
      final int _cursorIndexOfHighlights = 33;
      final int _cursorIndexOfLiveStream = 34;
      // Each row is one junction link, so an article linked to several keys is built once per key
      // and lands in each of those lists as a separate object. The query has no ORDER BY, so the
      // order of articles within a list is whatever order SQLite returns.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A row is skipped when its key is NULL or when map.get finds no list for it, so only
        // lists the caller put in the map are ever filled.
        if (_tmpKey != null) {
          final ArrayList<Article> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Article _item_1;
            final String _tmpUuid;
            // Every text column is checked with isNull before getString, so a SQL NULL becomes a
            // Java null instead of depending on what getString returns for a NULL value.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpLayout;
            if (_cursor.isNull(_cursorIndexOfLayout)) {
              _tmpLayout = null;
            } else {
              _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
            }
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
            final List<String> _tmpSections;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSections)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSections);
            }
            // The sections column holds a single string that DataConverter turns into a list; a
            // NULL column is passed on as null, and the result for it is whatever the converter
            // returns.
            _tmpSections = __dataConverter.convertStringToSections(_tmp);
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpSectionClr;
            if (_cursor.isNull(_cursorIndexOfSectionClr)) {
              _tmpSectionClr = null;
            } else {
              _tmpSectionClr = _cursor.getString(_cursorIndexOfSectionClr);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpKicker;
            if (_cursor.isNull(_cursorIndexOfKicker)) {
              _tmpKicker = null;
            } else {
              _tmpKicker = _cursor.getString(_cursorIndexOfKicker);
            }
            final String _tmpCanonicalUrl;
            if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
              _tmpCanonicalUrl = null;
            } else {
              _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
            }
            final String _tmpShortUrl;
            if (_cursor.isNull(_cursorIndexOfShortUrl)) {
              _tmpShortUrl = null;
            } else {
              _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl);
            }
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpYoutubeId;
            if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
              _tmpYoutubeId = null;
            } else {
              _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
            }
            // Flag columns are stored as integers and read with getInt, with any non-zero value
            // meaning true: 1 or 2 give true, 0 gives false. Unlike the text columns, these reads
            // have no isNull check.
            final boolean _tmpIsTrending;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrending);
            _tmpIsTrending = _tmp_1 != 0;
            final boolean _tmpIsFactCheck;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFactCheck);
            _tmpIsFactCheck = _tmp_2 != 0;
            final boolean _tmpIsBreaking;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBreaking);
            _tmpIsBreaking = _tmp_3 != 0;
            final boolean _tmpIsLive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp_4 != 0;
            final boolean _tmpIsEditorsChoice;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditorsChoice);
            _tmpIsEditorsChoice = _tmp_5 != 0;
            final boolean _tmpIsSaved;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSaved);
            _tmpIsSaved = _tmp_6 != 0;
            final String _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            }
            final String _tmpPublishedDate;
            if (_cursor.isNull(_cursorIndexOfPublishedDate)) {
              _tmpPublishedDate = null;
            } else {
              _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
            }
            final String _tmpUpdatedDateLong;
            if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
              _tmpUpdatedDateLong = null;
            } else {
              _tmpUpdatedDateLong = _cursor.getString(_cursorIndexOfUpdatedDateLong);
            }
            final String _tmpPublishedDateLong;
            if (_cursor.isNull(_cursorIndexOfPublishedDateLong)) {
              _tmpPublishedDateLong = null;
            } else {
              _tmpPublishedDateLong = _cursor.getString(_cursorIndexOfPublishedDateLong);
            }
            final String _tmpOverViewTitle;
            if (_cursor.isNull(_cursorIndexOfOverViewTitle)) {
              _tmpOverViewTitle = null;
            } else {
              _tmpOverViewTitle = _cursor.getString(_cursorIndexOfOverViewTitle);
            }
            final String _tmpOverViewDesc;
            if (_cursor.isNull(_cursorIndexOfOverViewDesc)) {
              _tmpOverViewDesc = null;
            } else {
              _tmpOverViewDesc = _cursor.getString(_cursorIndexOfOverViewDesc);
            }
            final String _tmpAdUnit;
            if (_cursor.isNull(_cursorIndexOfAdUnit)) {
              _tmpAdUnit = null;
            } else {
              _tmpAdUnit = _cursor.getString(_cursorIndexOfAdUnit);
            }
            final boolean _tmpHasBody;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasBody);
            _tmpHasBody = _tmp_7 != 0;
            final String _tmpSocialType;
            if (_cursor.isNull(_cursorIndexOfSocialType)) {
              _tmpSocialType = null;
            } else {
              _tmpSocialType = _cursor.getString(_cursorIndexOfSocialType);
            }
            final String _tmpSocialLink;
            if (_cursor.isNull(_cursorIndexOfSocialLink)) {
              _tmpSocialLink = null;
            } else {
              _tmpSocialLink = _cursor.getString(_cursorIndexOfSocialLink);
            }
            // viewCount is a boxed Integer so a NULL column stays null instead of becoming a
            // number, which a primitive int could not avoid.
            final Integer _tmpViewCount;
            if (_cursor.isNull(_cursorIndexOfViewCount)) {
              _tmpViewCount = null;
            } else {
              _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
            }
            final List<Highlight> _tmpHighlights;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfHighlights)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfHighlights);
            }
            // Highlights are stored as one string and rebuilt into a list by the same converter
            // instance that handled sections.
            _tmpHighlights = __dataConverter.convertStringToHighlights(_tmp_8);
            final String _tmpLiveStream;
            if (_cursor.isNull(_cursorIndexOfLiveStream)) {
              _tmpLiveStream = null;
            } else {
              _tmpLiveStream = _cursor.getString(_cursorIndexOfLiveStream);
            }
            // Arguments follow the SELECT column order from uuid to liveStream, so the positional
            // constructor call and the column list must be kept in step.
            _item_1 = new Article(_tmpUuid,_tmpPath,_tmpType,_tmpLayout,_tmpGaSection,_tmpGaSubSection,_tmpSections,_tmpScreenName,_tmpSectionClr,_tmpTitle,_tmpSubtitle,_tmpKicker,_tmpCanonicalUrl,_tmpShortUrl,_tmpCaption,_tmpYoutubeId,_tmpIsTrending,_tmpIsFactCheck,_tmpIsBreaking,_tmpIsLive,_tmpIsEditorsChoice,_tmpIsSaved,_tmpUpdatedDate,_tmpPublishedDate,_tmpUpdatedDateLong,_tmpPublishedDateLong,_tmpOverViewTitle,_tmpOverViewDesc,_tmpAdUnit,_tmpHasBody,_tmpSocialType,_tmpSocialLink,_tmpViewCount,_tmpHighlights,_tmpLiveStream);
            // The new article goes into the list the caller owns, so the caller sees the result
            // through the map it passed in.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally releases the cursor whether the loop finishes or throws part way
      // through.
      _cursor.close();
    }
  }

  // Fills each list in the map with the sections whose parentSectionId equals its key, so a key
  // here acts as a parent id and its list receives the child sections. As with the article
  // routine, lists are changed in place, existing entries are kept, and keys without a list
  // receive nothing.
  private void __fetchRelationshipsectionAsnetRenvivexAndroidBoActivityCommonsDataModelSection(
      final ArrayMap<String, ArrayList<Section>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to look up, so no SQL is built and the map stays as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same batching as the article routine: a map larger than the bind-parameter cap is split into
    // smaller maps and this method runs once for each, so no single statement binds more keys than
    // the cap.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipsectionAsnetRenvivexAndroidBoActivityCommonsDataModelSection(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads the 38 section columns straight from the section table with no join; the key is
    // parentSectionId itself, which is why that column is both matched by the IN clause and stored
    // in each Section built below.
    _stringBuilder.append("SELECT `path`,`endpoint`,`parentSectionId`,`layout`,`category`,`screenName`,`viewType`,`contentType`,`title`,`color`,`colorRGB`,`nightColorRGB`,`isGrouped`,`showOnWatch`,`showOnCar`,`showInNavigation`,`showInSectionTabs`,`gaSection`,`gaSubSection`,`image`,`imgUrl`,`imgUrlT`,`theme`,`night_sectionColor`,`night_kicker1Color`,`night_kicker2Color`,`night_kicker3Color`,`night_hyperlinkColor`,`light_sectionColor`,`light_kicker1Color`,`light_kicker2Color`,`light_kicker3Color`,`light_hyperlinkColor`,`coverage_sectionColor`,`coverage_kicker1Color`,`coverage_kicker2Color`,`coverage_kicker3Color`,`coverage_hyperlinkColor` FROM `section` WHERE `parentSectionId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // One placeholder per key, as in the article routine: two parent ids give IN (?,?) and an
    // _argCount of 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binding mirrors the article routine; a null key binds NULL, which IN never matches, so it
      // contributes no rows.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // section.parentSectionId;
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
      // When the key column is missing the routine returns without touching any list; the return
      // still runs the finally block, so the cursor is closed.
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining positions are fixed and follow the SELECT order from path at 0 to
      // coverage_hyperlinkColor at 37, so they must change together with the query string.
      final int _cursorIndexOfPath = 0;
      final int _cursorIndexOfEndpoint = 1;
      // parentSectionId is read again at position 2 so the built Section carries its own parent id
      // as well as being filed under it.
      final int _cursorIndexOfParentSectionId = 2;
      final int _cursorIndexOfLayout = 3;
      final int _cursorIndexOfCategory = 4;
      final int _cursorIndexOfScreenName = 5;
      final int _cursorIndexOfViewType = 6;
      final int _cursorIndexOfContentType = 7;
      final int _cursorIndexOfTitle = 8;
      final int _cursorIndexOfColor = 9;
      final int _cursorIndexOfColorRGB = 10;
      final int _cursorIndexOfNightColorRGB = 11;
      final int _cursorIndexOfIsGrouped = 12;
      final int _cursorIndexOfShowOnWatch = 13;
      final int _cursorIndexOfShowOnCar = 14;
      final int _cursorIndexOfShowInNavigation = 15;
      final int _cursorIndexOfShowInSectionTabs = 16;
      final int _cursorIndexOfGaSection = 17;
      final int _cursorIndexOfGaSubSection = 18;
      final int _cursorIndexOfImage = 19;
      final int _cursorIndexOfImgUrl = 20;
      final int _cursorIndexOfImgUrlT = 21;
      final int _cursorIndexOfTheme = 22;
      final int _cursorIndexOfNightSectionColor = 23;
      final int _cursorIndexOfNightKicker1Color = 24;
      final int _cursorIndexOfNightKicker2Color = 25;
      final int _cursorIndexOfNightKicker3Color = 26;
      final int _cursorIndexOfNightHyperlinkColor = 27;
      final int _cursorIndexOfLightSectionColor = 28;
      final int _cursorIndexOfLightKicker1Color = 29;
      final int _cursorIndexOfLightKicker2Color = 30;
      final int _cursorIndexOfLightKicker3Color = 31;
      final int _cursorIndexOfLightHyperlinkColor = 32;
      final int _cursorIndexOfCoverageSectionColor = 33;
      final int _cursorIndexOfCoverageKicker1Color = 34;
      final int _cursorIndexOfCoverageKicker2Color = 35;
      final int _cursorIndexOfCoverageKicker3Color = 36;
      final int _cursorIndexOfCoverageHyperlinkColor = 37;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<Section> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Section _item_1;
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
            // isGrouped is nullable and read through a boxed Integer, giving three outcomes: NULL
            // gives null, 0 gives false, and any other value such as 1 gives true.
            final Boolean _tmpIsGrouped;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGrouped)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGrouped);
            }
            _tmpIsGrouped = _tmp == null ? null : _tmp != 0;
            // The four show flags are primitive booleans read without an isNull check, so only a
            // non-zero value counts as true.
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
            // theme is a plain text column at position 22, read on its own and kept apart from the
            // three colour groups that follow.
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            // Each colour group is five columns folded into one Theme. The Theme is null only when
            // all five are NULL; if any one is set, a Theme is built and the unset colours inside
            // it are null. For example, a row with only night_hyperlinkColor filled yields a night
            // Theme with four null colours and that one value.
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
              _tmpNight = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
            }
            // The light group follows the same all-NULL rule over positions 28 to 32, with
            // suffixed local names so they do not clash with the night block.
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
            // The coverage group applies the same rule to positions 33 to 37.
            final Theme _tmpCoverage;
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
            // Argument order differs from column order here: the three Theme objects come before
            // the theme string even though theme was read at position 22, so the call has to
            // follow the Section constructor rather than the SELECT list.
            _item_1 = new Section(_tmpPath,_tmpEndpoint,_tmpParentSectionId,_tmpLayout,_tmpCategory,_tmpScreenName,_tmpViewType,_tmpContentType,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpNightColorRGB,_tmpIsGrouped,_tmpShowOnWatch,_tmpShowOnCar,_tmpShowInNavigation,_tmpShowInSectionTabs,_tmpGaSection,_tmpGaSubSection,_tmpImage,_tmpImgUrl,_tmpImgUrlT,_tmpNight,_tmpLight,_tmpCoverage,_tmpTheme);
            // Appending to the caller's list is the only output; an empty result set leaves every
            // list exactly as it was.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every exit, including the early return taken when the
      // parentSectionId column is missing.
      _cursor.close();
    }
  }
}
