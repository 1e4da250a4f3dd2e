/*
 * Stores links between section components and articles in the SectionComponentArticleCrossRef
 * table through Room, and loads section components with their linked articles as flows that
 * re-emit when data changes. Writes use three entity adapters and one shared statement, and each
 * runs on a coroutine via CoroutinesRoom.execute inside its own begin, mark-successful, end
 * transaction. The two read methods query sectionComponent and collect component ids in a first
 * cursor pass. They then call a chain of private relation loaders that fill ArrayMaps keyed by
 * parent id: articles per component, then main section, images, video, audio and sources per
 * article, and one image per source. A second cursor pass builds the result objects from those
 * maps, so every loader must finish before its caller's second pass starts.
 */
package net.renvivex.android.bo.activity.commons.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.renvivex.android.bo.activity.commons.data.db.DataConverter;
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia;
import net.renvivex.android.bo.activity.commons.data.model.ArticleHead;
import net.renvivex.android.bo.activity.commons.data.model.Audio;
import net.renvivex.android.bo.activity.commons.data.model.FilterItem;
import net.renvivex.android.bo.activity.commons.data.model.Highlight;
import net.renvivex.android.bo.activity.commons.data.model.Image;
import net.renvivex.android.bo.activity.commons.data.model.ImageType;
import net.renvivex.android.bo.activity.commons.data.model.MainSection;
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent;
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndArticles;
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentArticleCrossRef;
import net.renvivex.android.bo.activity.commons.data.model.Source;
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage;
import net.renvivex.android.bo.activity.commons.data.model.Theme;
import net.renvivex.android.bo.activity.commons.data.model.Video;
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle;

/**
 * Implements the abstract DAO: each method pairs a fixed SQL string with the code that binds its
 * arguments and the code that turns cursor rows into model objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionComponentArticleCrossRefDao_Impl extends SectionComponentArticleCrossRefDao {
  // Database handle shared by the adapters, the shared statement and every query; each method that
  // begins a transaction on it also ends it in its own finally block.
  private final RoomDatabase __db;

  // Writes one row per entity with INSERT OR REPLACE, so inserting a componentId and uuid pair
  // that already exists replaces that row, taking the new order value, instead of failing.
  private final EntityInsertionAdapter<SectionComponentArticleCrossRef> __insertionAdapterOfSectionComponentArticleCrossRef;

  // Deletes by the componentId and uuid pair; the order value of the passed entity plays no part
  // in finding the row.
  private final EntityDeletionOrUpdateAdapter<SectionComponentArticleCrossRef> __deletionAdapterOfSectionComponentArticleCrossRef;

  // Rewrites all three columns of the row whose componentId and uuid equal those of the passed
  // entity.
  private final EntityDeletionOrUpdateAdapter<SectionComponentArticleCrossRef> __updateAdapterOfSectionComponentArticleCrossRef;

  // Reusable statement that deletes every link of one component; callers acquire it, bind,
  // execute, then release it so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Turns stored text into lists for the filters, sections, highlights and subtitles columns; it
  // is created here rather than supplied from outside, which matches the empty list returned by
  // getRequiredConverters.
  private final DataConverter __dataConverter = new DataConverter();

  // Builds the three adapters and the shared statement once per DAO instance; each supplies its
  // SQL through createQuery and its argument binding through bind, and no query runs in the
  // constructor.
  public SectionComponentArticleCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are numbered 1 to 3 in the column order componentId, uuid, order, and bind
    // below must use that same numbering or values land in the wrong columns.
    this.__insertionAdapterOfSectionComponentArticleCrossRef = new EntityInsertionAdapter<SectionComponentArticleCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SectionComponentArticleCrossRef` (`componentId`,`uuid`,`order`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SectionComponentArticleCrossRef value) {
        // A null id is bound explicitly as SQL NULL; only non-null values take the bindString
        // branch.
        if (value.getComponentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getComponentId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        // order goes through bindLong with no null check, so it is bound as a number in every
        // case.
        stmt.bindLong(3, value.getOrder());
      }
    };
    // The two placeholders take the key pair; a row whose componentId or uuid is NULL cannot be
    // matched here, because NULL = NULL is not true in SQL.
    this.__deletionAdapterOfSectionComponentArticleCrossRef = new EntityDeletionOrUpdateAdapter<SectionComponentArticleCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SectionComponentArticleCrossRef` WHERE `componentId` = ? AND `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SectionComponentArticleCrossRef value) {
        // Placeholder 1 is componentId and 2 is uuid, the same order as in the WHERE clause.
        if (value.getComponentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getComponentId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfSectionComponentArticleCrossRef = new EntityDeletionOrUpdateAdapter<SectionComponentArticleCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement; the exception leaves the
        // surrounding transaction unmarked, so endTransaction rolls it back.
        return "UPDATE OR ABORT `SectionComponentArticleCrossRef` SET `componentId` = ?,`uuid` = ?,`order` = ? WHERE `componentId` = ? AND `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SectionComponentArticleCrossRef value) {
        // Placeholders 1 to 3 fill the SET list in column order.
        if (value.getComponentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getComponentId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getOrder());
        // Placeholders 4 and 5 take the same getters as 1 and 2, so the WHERE clause finds the row
        // by its current key and SET writes that same key back; only order really changes.
        // Example: item (c1, u1, 7) sets order to 7 on row (c1, u1), and an item with no matching
        // row changes nothing.
        if (value.getComponentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComponentId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
      }
    };
    // Bulk delete keyed on componentId alone, unlike the entity adapter, which needs both key
    // columns.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SectionComponentArticleCrossRef WHERE componentId = ?";
        return _query;
      }
    };
  }

  // Inserts one link and resumes the caller with the SQLite row id of the written row.
  @Override
  public Object insert(final SectionComponentArticleCrossRef item,
      final Continuation<? super Long> continuation) {
    // The true argument asks CoroutinesRoom to run the callable in a transaction context; the
    // explicit begin and end inside still wrap the single write.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Every write method follows this pattern: begin, write, mark successful, then end in
        // finally. If the write throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back.
        __db.beginTransaction();
        try {
          // With INSERT OR REPLACE, a clash on the key replaces the old row, and the id returned
          // is that of the newly written row.
          long _result = __insertionAdapterOfSectionComponentArticleCrossRef.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Array variant: every element is written in one transaction, so a failure on any element also
  // undoes the earlier ones; no ids are returned.
  @Override
  public Object insert(final SectionComponentArticleCrossRef[] item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs its compiled statement once per element, binding each in turn.
          __insertionAdapterOfSectionComponentArticleCrossRef.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List variant: returns the new row ids in input order, so three items give a list of three ids.
  @Override
  public Object insert(final List<? extends SectionComponentArticleCrossRef> items,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList collects one id per element while writing them all inside the
          // same transaction.
          List<Long> _result = __insertionAdapterOfSectionComponentArticleCrossRef.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row matching the item's key pair; if no row matches, the call completes without
  // error and nothing changes.
  @Override
  public Object delete(final SectionComponentArticleCrossRef item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of affected rows, but that count is discarded, so callers
          // cannot tell whether a row existed.
          __deletionAdapterOfSectionComponentArticleCrossRef.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates the row matching the item's key pair; a missing row leaves the table unchanged and
  // raises no error.
  @Override
  public Object update(final SectionComponentArticleCrossRef item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the affected-row count from handle is discarded.
          __updateAdapterOfSectionComponentArticleCrossRef.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every link row of one component, however many articles it has. A null id binds NULL,
  // and componentId = NULL matches no row, so nothing is deleted.
  @Override
  public Object delete(final String componentId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before the transaction opens; placeholder 1 is the only argument of this
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (componentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, componentId);
        }
        // The outer finally releases the statement whether the delete succeeds, fails or rolls
        // back, so a failed call does not keep the shared statement.
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is returned here but discarded, so callers only learn that
            // the call finished.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Emits the full list of section components, each with its linked articles and their media, and
  // emits again whenever any of the listed tables changes.
  @Override
  public Flow<List<SectionComponentAndArticles>> getSectionComponentsAndArticles() {
    // With no WHERE or ORDER BY, every component row is read, and the list follows the order in
    // which SQLite returns the rows.
    final String _sql = "SELECT * FROM sectionComponent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A write to any table in this list re-runs the query: sectionComponent and every table the
    // relation loaders read, including both junction tables. A table added to a loader must also
    // be listed here, or its changes will not refresh the flow.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"MainSectionArticleCrossRef",
        "main_section",
        "image",
        "video",
        "audio",
        "SourceArticleCrossRef",
        "source",
        "SectionComponentArticleCrossRef",
        "article",
        "sectionComponent"}, new Callable<List<SectionComponentAndArticles>>() {
      @Override
      public List<SectionComponentAndArticles> call() throws Exception {
        // The top query and all nested relation queries run in one transaction, so they read the
        // same state. setTransactionSuccessful is still called before ending, even though nothing
        // is written.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name because SELECT * fixes no order in this code;
            // a column absent from the table throws here, before any row is read.
            final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfSectionComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionComponentId");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfAdTypeMobileAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "adTypeMobileAndroid");
            final int _cursorIndexOfAdTypeTabletAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "adTypeTabletAndroid");
            final int _cursorIndexOfAdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnit");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfImgUrlT = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrlT");
            final int _cursorIndexOfGaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "gaSection");
            final int _cursorIndexOfGaSubSection = CursorUtil.getColumnIndexOrThrow(_cursor, "gaSubSection");
            final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
            final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
            final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
            final int _cursorIndexOfCountdownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "countdownDate");
            final int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlContent");
            // Theme columns carry night_, light_ and coverage_ prefixes; each set of five columns
            // maps to its own Theme object.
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
            // Keyed by componentId; each value is the list that the article loader fills for that
            // component.
            final ArrayMap<String, ArrayList<ArticleAndMultimedia>> _collectionarticle = new ArrayMap<String, ArrayList<ArticleAndMultimedia>>();
            // First pass: only gathers distinct non-null component ids. A component seen twice
            // still gets one list, and a row with a null id gets no entry at all.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfComponentId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfComponentId);
              }
              if (_tmpKey != null) {
                if (!_collectionarticle.containsKey(_tmpKey)) {
                  _collectionarticle.put(_tmpKey, new ArrayList<ArticleAndMultimedia>());
                }
              }
            }
            // Rewinds to before the first row so the next loop's moveToNext starts at row 0;
            // without this the second pass would find no rows.
            _cursor.moveToPosition(-1);
            // Must run before the second pass: it fills the lists in the map, which the second
            // pass then hands to each result object.
            __fetchRelationshiparticleAsnetRenvivexAndroidBoActivityCommonsDataModelArticleAndMultimedia(_collectionarticle);
            // Sized to the row count because exactly one result is added per row, including rows
            // with a null componentId.
            final List<SectionComponentAndArticles> _result = new ArrayList<SectionComponentAndArticles>(_cursor.getCount());
            // Second pass: rebuilds each SectionComponent from the current row and pairs it with
            // its article list.
            while(_cursor.moveToNext()) {
              final SectionComponentAndArticles _item;
              final SectionComponent _tmpSectionComponent;
              final String _tmpComponentId;
              if (_cursor.isNull(_cursorIndexOfComponentId)) {
                _tmpComponentId = null;
              } else {
                _tmpComponentId = _cursor.getString(_cursorIndexOfComponentId);
              }
              final String _tmpSectionId;
              if (_cursor.isNull(_cursorIndexOfSectionId)) {
                _tmpSectionId = null;
              } else {
                _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
              }
              final String _tmpSectionComponentId;
              if (_cursor.isNull(_cursorIndexOfSectionComponentId)) {
                _tmpSectionComponentId = null;
              } else {
                _tmpSectionComponentId = _cursor.getString(_cursorIndexOfSectionComponentId);
              }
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
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpOrderType;
              if (_cursor.isNull(_cursorIndexOfOrderType)) {
                _tmpOrderType = null;
              } else {
                _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
              }
              // order is read with getInt and no null check; a NULL stored value comes back from
              // the cursor as 0.
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpAdTypeMobileAndroid;
              if (_cursor.isNull(_cursorIndexOfAdTypeMobileAndroid)) {
                _tmpAdTypeMobileAndroid = null;
              } else {
                _tmpAdTypeMobileAndroid = _cursor.getString(_cursorIndexOfAdTypeMobileAndroid);
              }
              final String _tmpAdTypeTabletAndroid;
              if (_cursor.isNull(_cursorIndexOfAdTypeTabletAndroid)) {
                _tmpAdTypeTabletAndroid = null;
              } else {
                _tmpAdTypeTabletAndroid = _cursor.getString(_cursorIndexOfAdTypeTabletAndroid);
              }
              final String _tmpAdUnit;
              if (_cursor.isNull(_cursorIndexOfAdUnit)) {
                _tmpAdUnit = null;
              } else {
                _tmpAdUnit = _cursor.getString(_cursorIndexOfAdUnit);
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
              final String _tmpScreenName;
              if (_cursor.isNull(_cursorIndexOfScreenName)) {
                _tmpScreenName = null;
              } else {
                _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfFilters)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfFilters);
              }
              // The raw filters text, possibly null, goes to DataConverter, which decides what a
              // null or malformed string becomes.
              final List<FilterItem> _tmpFilters = __dataConverter.convertStringToFilters(_tmp);
              final String _tmpDataType;
              if (_cursor.isNull(_cursorIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
              }
              final String _tmpCountdownDate;
              if (_cursor.isNull(_cursorIndexOfCountdownDate)) {
                _tmpCountdownDate = null;
              } else {
                _tmpCountdownDate = _cursor.getString(_cursorIndexOfCountdownDate);
              }
              final String _tmpHtmlContent;
              if (_cursor.isNull(_cursorIndexOfHtmlContent)) {
                _tmpHtmlContent = null;
              } else {
                _tmpHtmlContent = _cursor.getString(_cursorIndexOfHtmlContent);
              }
              final Theme _tmpTheme;
              // A Theme is built only when at least one of its five night_ columns is non-null;
              // when all five are NULL the field stays null. Example: night_sectionColor set and
              // the other four NULL gives a Theme with one colour and four nulls.
              if (! (_cursor.isNull(_cursorIndexOfNightSectionColor) && _cursor.isNull(_cursorIndexOfNightKicker1Color) && _cursor.isNull(_cursorIndexOfNightKicker2Color) && _cursor.isNull(_cursorIndexOfNightKicker3Color) && _cursor.isNull(_cursorIndexOfNightHyperlinkColor))) {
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
                _tmpTheme = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
              } else {
                _tmpTheme = null;
              }
              final Theme _tmpLightTheme;
              // The same rule for the light_ columns, using suffixed temporaries so their names do
              // not clash with the night block.
              if (! (_cursor.isNull(_cursorIndexOfLightSectionColor) && _cursor.isNull(_cursorIndexOfLightKicker1Color) && _cursor.isNull(_cursorIndexOfLightKicker2Color) && _cursor.isNull(_cursorIndexOfLightKicker3Color) && _cursor.isNull(_cursorIndexOfLightHyperlinkColor))) {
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
              } else {
                _tmpLightTheme = null;
              }
              final Theme _tmpCoverageTheme;
              // The same rule again for the coverage_ columns; each of the three themes is decided
              // on its own, so one may be null while another is set.
              if (! (_cursor.isNull(_cursorIndexOfCoverageSectionColor) && _cursor.isNull(_cursorIndexOfCoverageKicker1Color) && _cursor.isNull(_cursorIndexOfCoverageKicker2Color) && _cursor.isNull(_cursorIndexOfCoverageKicker3Color) && _cursor.isNull(_cursorIndexOfCoverageHyperlinkColor))) {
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
              } else {
                _tmpCoverageTheme = null;
              }
              // Arguments follow the constructor's order, not the column order: the three themes
              // come before gaSection, gaSubSection and screenName.
              _tmpSectionComponent = new SectionComponent(_tmpComponentId,_tmpSectionId,_tmpSectionComponentId,_tmpPath,_tmpTitle,_tmpCode,_tmpOrderType,_tmpOrder,_tmpAdTypeMobileAndroid,_tmpAdTypeTabletAndroid,_tmpAdUnit,_tmpImgUrl,_tmpImgUrlT,_tmpTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpGaSection,_tmpGaSubSection,_tmpScreenName,_tmpFilters,_tmpDataType,_tmpCountdownDate,_tmpHtmlContent);
              final ArrayList<ArticleAndMultimedia> _tmpArticleCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfComponentId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfComponentId);
              }
              // Every non-null id was put in the map during the first pass, so this lookup returns
              // a list, filled or empty.
              if (_tmpKey_1 != null) {
                _tmpArticleCollection = _collectionarticle.get(_tmpKey_1);
              } else {
                // A row with a null id was never keyed in the map, so it gets a fresh empty list
                // and thus no articles.
                _tmpArticleCollection = new ArrayList<ArticleAndMultimedia>();
              }
              _item = new SectionComponentAndArticles(_tmpSectionComponent,_tmpArticleCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes before the transaction ends, because this inner finally runs
            // first.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query object only when the callable is finalized, because the flow
      // reuses the same statement on every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the single component with the given id plus its articles, or null when no row matches,
  // and re-emits on changes to the same tables as the list query.
  @Override
  protected Flow<SectionComponentAndArticles> getSectionComponentsAndArticlesById(
      final String componentId) {
    // LIMIT 1 caps the result at one row even if several rows share the componentId.
    final String _sql = "SELECT * FROM sectionComponent WHERE componentId = ? LIMIT 1";
    // The id is bound once, when the flow is built; every re-run reuses this bound statement, so a
    // given flow always queries the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (componentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, componentId);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[] {"MainSectionArticleCrossRef",
        "main_section",
        "image",
        "video",
        "audio",
        "SourceArticleCrossRef",
        "source",
        "SectionComponentArticleCrossRef",
        "article",
        "sectionComponent"}, new Callable<SectionComponentAndArticles>() {
      @Override
      public SectionComponentAndArticles call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfSectionComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionComponentId");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfAdTypeMobileAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "adTypeMobileAndroid");
            final int _cursorIndexOfAdTypeTabletAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "adTypeTabletAndroid");
            final int _cursorIndexOfAdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnit");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfImgUrlT = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrlT");
            final int _cursorIndexOfGaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "gaSection");
            final int _cursorIndexOfGaSubSection = CursorUtil.getColumnIndexOrThrow(_cursor, "gaSubSection");
            final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
            final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
            final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
            final int _cursorIndexOfCountdownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "countdownDate");
            final int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlContent");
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
            // The first pass is the same as in the list query, but with at most one row it yields
            // at most one key.
            final ArrayMap<String, ArrayList<ArticleAndMultimedia>> _collectionarticle = new ArrayMap<String, ArrayList<ArticleAndMultimedia>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfComponentId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfComponentId);
              }
              if (_tmpKey != null) {
                if (!_collectionarticle.containsKey(_tmpKey)) {
                  _collectionarticle.put(_tmpKey, new ArrayList<ArticleAndMultimedia>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiparticleAsnetRenvivexAndroidBoActivityCommonsDataModelArticleAndMultimedia(_collectionarticle);
            final SectionComponentAndArticles _result;
            // moveToFirst returns false on an empty cursor, which sends the no-match case to the
            // null branch.
            if (_cursor.moveToFirst()) {
              final SectionComponent _tmpSectionComponent;
              final String _tmpComponentId;
              if (_cursor.isNull(_cursorIndexOfComponentId)) {
                _tmpComponentId = null;
              } else {
                _tmpComponentId = _cursor.getString(_cursorIndexOfComponentId);
              }
              final String _tmpSectionId;
              if (_cursor.isNull(_cursorIndexOfSectionId)) {
                _tmpSectionId = null;
              } else {
                _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
              }
              final String _tmpSectionComponentId;
              if (_cursor.isNull(_cursorIndexOfSectionComponentId)) {
                _tmpSectionComponentId = null;
              } else {
                _tmpSectionComponentId = _cursor.getString(_cursorIndexOfSectionComponentId);
              }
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
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpOrderType;
              if (_cursor.isNull(_cursorIndexOfOrderType)) {
                _tmpOrderType = null;
              } else {
                _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
              }
              final int _tmpOrder;
              // order is read as an int without a null check, as in the list query, so NULL
              // becomes 0.
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpAdTypeMobileAndroid;
              if (_cursor.isNull(_cursorIndexOfAdTypeMobileAndroid)) {
                _tmpAdTypeMobileAndroid = null;
              } else {
                _tmpAdTypeMobileAndroid = _cursor.getString(_cursorIndexOfAdTypeMobileAndroid);
              }
              final String _tmpAdTypeTabletAndroid;
              if (_cursor.isNull(_cursorIndexOfAdTypeTabletAndroid)) {
                _tmpAdTypeTabletAndroid = null;
              } else {
                _tmpAdTypeTabletAndroid = _cursor.getString(_cursorIndexOfAdTypeTabletAndroid);
              }
              final String _tmpAdUnit;
              if (_cursor.isNull(_cursorIndexOfAdUnit)) {
                _tmpAdUnit = null;
              } else {
                _tmpAdUnit = _cursor.getString(_cursorIndexOfAdUnit);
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
              final String _tmpScreenName;
              if (_cursor.isNull(_cursorIndexOfScreenName)) {
                _tmpScreenName = null;
              } else {
                _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfFilters)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfFilters);
              }
              final List<FilterItem> _tmpFilters = __dataConverter.convertStringToFilters(_tmp);
              final String _tmpDataType;
              if (_cursor.isNull(_cursorIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
              }
              final String _tmpCountdownDate;
              if (_cursor.isNull(_cursorIndexOfCountdownDate)) {
                _tmpCountdownDate = null;
              } else {
                _tmpCountdownDate = _cursor.getString(_cursorIndexOfCountdownDate);
              }
              final String _tmpHtmlContent;
              if (_cursor.isNull(_cursorIndexOfHtmlContent)) {
                _tmpHtmlContent = null;
              } else {
                _tmpHtmlContent = _cursor.getString(_cursorIndexOfHtmlContent);
              }
              final Theme _tmpTheme;
              // Each theme follows the same all-NULL-means-null rule as in the list query.
              if (! (_cursor.isNull(_cursorIndexOfNightSectionColor) && _cursor.isNull(_cursorIndexOfNightKicker1Color) && _cursor.isNull(_cursorIndexOfNightKicker2Color) && _cursor.isNull(_cursorIndexOfNightKicker3Color) && _cursor.isNull(_cursorIndexOfNightHyperlinkColor))) {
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
                _tmpTheme = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
              } else {
                _tmpTheme = null;
              }
              final Theme _tmpLightTheme;
              if (! (_cursor.isNull(_cursorIndexOfLightSectionColor) && _cursor.isNull(_cursorIndexOfLightKicker1Color) && _cursor.isNull(_cursorIndexOfLightKicker2Color) && _cursor.isNull(_cursorIndexOfLightKicker3Color) && _cursor.isNull(_cursorIndexOfLightHyperlinkColor))) {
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
              } else {
                _tmpLightTheme = null;
              }
              final Theme _tmpCoverageTheme;
              if (! (_cursor.isNull(_cursorIndexOfCoverageSectionColor) && _cursor.isNull(_cursorIndexOfCoverageKicker1Color) && _cursor.isNull(_cursorIndexOfCoverageKicker2Color) && _cursor.isNull(_cursorIndexOfCoverageKicker3Color) && _cursor.isNull(_cursorIndexOfCoverageHyperlinkColor))) {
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
              } else {
                _tmpCoverageTheme = null;
              }
              _tmpSectionComponent = new SectionComponent(_tmpComponentId,_tmpSectionId,_tmpSectionComponentId,_tmpPath,_tmpTitle,_tmpCode,_tmpOrderType,_tmpOrder,_tmpAdTypeMobileAndroid,_tmpAdTypeTabletAndroid,_tmpAdUnit,_tmpImgUrl,_tmpImgUrlT,_tmpTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpGaSection,_tmpGaSubSection,_tmpScreenName,_tmpFilters,_tmpDataType,_tmpCountdownDate,_tmpHtmlContent);
              final ArrayList<ArticleAndMultimedia> _tmpArticleCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfComponentId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfComponentId);
              }
              // The key read here is the componentId used in the first pass, so the lookup finds
              // the list that the article loader filled.
              if (_tmpKey_1 != null) {
                _tmpArticleCollection = _collectionarticle.get(_tmpKey_1);
              } else {
                _tmpArticleCollection = new ArrayList<ArticleAndMultimedia>();
              }
              _result = new SectionComponentAndArticles(_tmpSectionComponent,_tmpArticleCollection);
            } else {
              // No match gives a null emission rather than an exception, so collectors of this
              // flow must handle null.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: this DAO needs no shared type converters from the database and converts
  // through its own DataConverter field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads the main section of each article through MainSectionArticleCrossRef. Keys are article
  // uuids; values start as null and are replaced by the sections found.
  private void __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(
      final ArrayMap<String, MainSection> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query is run and the map stays as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When the keys exceed MAX_BIND_PARAMETER_CNT, too many for one statement, RelationUtil splits
    // the map into chunks no larger than that limit and this method runs once per chunk. false is
    // passed where values are single objects; the loaders whose values are lists pass true.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the junction table to main_section and selects the junction uuid last, so each row
    // carries the article it belongs to.
    _stringBuilder.append("SELECT `main_section`.`path` AS `path`,`main_section`.`title` AS `title`,`main_section`.`color` AS `color`,`main_section`.`colorRGB` AS `colorRGB`,`main_section`.`theme` AS `theme`,`main_section`.`articleComponentId` AS `articleComponentId`,`main_section`.`episodeComponentId` AS `episodeComponentId`,`main_section`.`night_sectionColor` AS `night_sectionColor`,`main_section`.`night_kicker1Color` AS `night_kicker1Color`,`main_section`.`night_kicker2Color` AS `night_kicker2Color`,`main_section`.`night_kicker3Color` AS `night_kicker3Color`,`main_section`.`night_hyperlinkColor` AS `night_hyperlinkColor`,`main_section`.`light_sectionColor` AS `light_sectionColor`,`main_section`.`light_kicker1Color` AS `light_kicker1Color`,`main_section`.`light_kicker2Color` AS `light_kicker2Color`,`main_section`.`light_kicker3Color` AS `light_kicker3Color`,`main_section`.`light_hyperlinkColor` AS `light_hyperlinkColor`,`main_section`.`coverage_sectionColor` AS `coverage_sectionColor`,`main_section`.`coverage_kicker1Color` AS `coverage_kicker1Color`,`main_section`.`coverage_kicker2Color` AS `coverage_kicker2Color`,`main_section`.`coverage_kicker3Color` AS `coverage_kicker3Color`,`main_section`.`coverage_hyperlinkColor` AS `coverage_hyperlinkColor`,_junction.`uuid` FROM `MainSectionArticleCrossRef` AS _junction INNER JOIN `main_section` ON (_junction.`path` = `main_section`.`path`) WHERE _junction.`uuid` IN (");
    // One placeholder per key. Example: keys {a, b, c} give inputSize 3, and the SQL ends with IN
    // (?,?,?).
    final int _inputSize = (__mapKeySet == null) ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are bound from 1 in key-set iteration order; that order does not matter,
    // because IN only tests membership.
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The positions below are fixed because the SELECT lists its columns explicitly; the junction
    // uuid is the 23rd column, so its index is 22.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.uuid;
      final int _cursorIndexOfUuid = 22;
      // main_section.path;
      final int _cursorIndexOfPath_1 = 0;
      // main_section.title;
      final int _cursorIndexOfTitle = 1;
      // main_section.color;
      final int _cursorIndexOfColor = 2;
      // main_section.colorRGB;
      final int _cursorIndexOfColorRGB = 3;
      // main_section.theme;
      final int _cursorIndexOfTheme = 4;
      // main_section.articleComponentId;
      final int _cursorIndexOfArticleComponentId = 5;
      // main_section.episodeComponentId;
      final int _cursorIndexOfEpisodeComponentId = 6;
      // main_section.night_sectionColor;
      final int _cursorIndexOfSectionColor = 7;
      // main_section.night_kicker1Color;
      final int _cursorIndexOfKicker1Color = 8;
      // main_section.night_kicker2Color;
      final int _cursorIndexOfKicker2Color = 9;
      // main_section.night_kicker3Color;
      final int _cursorIndexOfKicker3Color = 10;
      // main_section.night_hyperlinkColor;
      final int _cursorIndexOfHyperlinkColor = 11;
      // main_section.light_sectionColor;
      final int _cursorIndexOfSectionColor_1 = 12;
      // main_section.light_kicker1Color;
      final int _cursorIndexOfKicker1Color_1 = 13;
      // main_section.light_kicker2Color;
      final int _cursorIndexOfKicker2Color_1 = 14;
      // main_section.light_kicker3Color;
      final int _cursorIndexOfKicker3Color_1 = 15;
      // main_section.light_hyperlinkColor;
      final int _cursorIndexOfHyperlinkColor_1 = 16;
      // main_section.coverage_sectionColor;
      final int _cursorIndexOfSectionColor_2 = 17;
      // main_section.coverage_kicker1Color;
      final int _cursorIndexOfKicker1Color_2 = 18;
      // main_section.coverage_kicker2Color;
      final int _cursorIndexOfKicker2Color_2 = 19;
      // main_section.coverage_kicker3Color;
      final int _cursorIndexOfKicker3Color_2 = 20;
      // main_section.coverage_hyperlinkColor;
      final int _cursorIndexOfHyperlinkColor_2 = 21;
      // One pass suffices here because this relation has no nested relation of its own.
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfUuid);
        }
        // Rows with a null uuid are skipped, and only uuids present as keys in the map receive a
        // value.
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath_1)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath_1);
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
            // The two component ids are nullable Long values, so NULL stays null instead of
            // becoming 0.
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
            final Theme _tmpNightTheme;
            // Each of the three themes is null only when all five of its columns are NULL, the
            // same rule as for section components.
            if (! (_cursor.isNull(_cursorIndexOfSectionColor) && _cursor.isNull(_cursorIndexOfKicker1Color) && _cursor.isNull(_cursorIndexOfKicker2Color) && _cursor.isNull(_cursorIndexOfKicker3Color) && _cursor.isNull(_cursorIndexOfHyperlinkColor))) {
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
              _tmpNightTheme = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
            } else {
              _tmpNightTheme = null;
            }
            final Theme _tmpLightTheme;
            if (! (_cursor.isNull(_cursorIndexOfSectionColor_1) && _cursor.isNull(_cursorIndexOfKicker1Color_1) && _cursor.isNull(_cursorIndexOfKicker2Color_1) && _cursor.isNull(_cursorIndexOfKicker3Color_1) && _cursor.isNull(_cursorIndexOfHyperlinkColor_1))) {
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
            if (! (_cursor.isNull(_cursorIndexOfSectionColor_2) && _cursor.isNull(_cursorIndexOfKicker1Color_2) && _cursor.isNull(_cursorIndexOfKicker2Color_2) && _cursor.isNull(_cursorIndexOfKicker3Color_2) && _cursor.isNull(_cursorIndexOfHyperlinkColor_2))) {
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
            // The constructor takes the three Theme objects in the middle, after theme and before
            // the two component ids, unlike the column order.
            final MainSection _value = new MainSection(_tmpPath,_tmpTitle,_tmpColor,_tmpColorRGB,_tmpTheme,_tmpNightTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpArticleComponentId,_tmpEpisodeComponentId);
            // put overwrites, so if an article is linked to two sections, the row read last wins.
            // Example: rows (u1, pathA) then (u1, pathB) leave pathB for u1.
            _map.put(_tmpKey, _value);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps the stored imageType text to the enum by exact, case-sensitive name; callers check the
  // column for NULL first, because switching on a null string throws NullPointerException.
  private ImageType __ImageType_stringToEnum(final String _value) {
    switch (_value) {
      case "Mobile": return ImageType.Mobile;
      case "Tablet": return ImageType.Tablet;
      case "LogoBackgroundImage": return ImageType.LogoBackgroundImage;
      case "PromoImage": return ImageType.PromoImage;
      case "TvPromoImage": return ImageType.TvPromoImage;
      case "TitleImage": return ImageType.TitleImage;
      case "BackgroundImage": return ImageType.BackgroundImage;
      case "LogoImageTransparent": return ImageType.LogoImageTransparent;
      case "MainImage": return ImageType.MainImage;
      // Any text that is not one of the nine names, including a different letter case, throws and
      // aborts the whole load, and the exception leaves the callable that runs the query.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Loads every image of each article, keyed by articleId; each map value is a list created by the
  // caller and filled in place.
  private void __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(
      final ArrayMap<String, ArrayList<Image>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // true is passed here, where values are lists, while the loaders with single-object values
    // pass false.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads the image table directly, with no junction table; articleId links each image to its
    // article.
    _stringBuilder.append("SELECT `id`,`articleId`,`programId`,`episodeId`,`playListId`,`sourceUuid`,`videoId`,`articleComponentId`,`episodeComponentId`,`sectionComponentId`,`title`,`imageType`,`type`,`url`,`url16x9`,`url1x1`,`url3x4`,`url4x3`,`url11x3` FROM `image` WHERE `articleId` IN (");
    final int _inputSize = (__mapKeySet == null) ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // false is passed for this cursor, which is read in a single pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // image.articleId, the relation key;
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndex(_cursor, "articleId");
      // If the key column is absent from the result, the lists stay empty and the method returns;
      // the finally block still closes the cursor.
      if (_cursorIndexOfArticleId == -1) {
        return;
      }
      // image.id;
      final int _cursorIndexOfId_1 = 0;
      // image.articleId;
      final int _cursorIndexOfArticleId_1 = 1;
      // image.programId;
      final int _cursorIndexOfProgramId = 2;
      // image.episodeId;
      final int _cursorIndexOfEpisodeId = 3;
      // image.playListId;
      final int _cursorIndexOfPlayListId = 4;
      // image.sourceUuid;
      final int _cursorIndexOfSourceUuid = 5;
      // image.videoId;
      final int _cursorIndexOfVideoId = 6;
      // image.articleComponentId;
      final int _cursorIndexOfArticleComponentId = 7;
      // image.episodeComponentId;
      final int _cursorIndexOfEpisodeComponentId = 8;
      // image.sectionComponentId;
      final int _cursorIndexOfSectionComponentId = 9;
      // image.title;
      final int _cursorIndexOfTitle = 10;
      // image.imageType;
      final int _cursorIndexOfImageType = 11;
      // image.type;
      final int _cursorIndexOfType = 12;
      // image.url;
      final int _cursorIndexOfUrl = 13;
      // image.url16x9;
      final int _cursorIndexOfUrl16x9 = 14;
      // image.url1x1;
      final int _cursorIndexOfUrl1x1 = 15;
      // image.url3x4;
      final int _cursorIndexOfUrl3x4 = 16;
      // image.url4x3;
      final int _cursorIndexOfUrl4x3 = 17;
      // image.url11x3;
      final int _cursorIndexOfUrl11x3 = 18;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfArticleId);
        }
        if (_tmpKey != null) {
          // Rows whose articleId has no list in the map are skipped, so only requested articles
          // gain images.
          final ArrayList<Image> _tmpImageCollection = _map.get(_tmpKey);
          if (_tmpImageCollection != null) {
            final long _tmpId;
            // id is a primitive long read without a null check.
            _tmpId = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId_1)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId_1);
            }
            final String _tmpProgramId;
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            }
            final String _tmpPlayListId;
            if (_cursor.isNull(_cursorIndexOfPlayListId)) {
              _tmpPlayListId = null;
            } else {
              _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
            }
            final String _tmpSourceUuid;
            if (_cursor.isNull(_cursorIndexOfSourceUuid)) {
              _tmpSourceUuid = null;
            } else {
              _tmpSourceUuid = _cursor.getString(_cursorIndexOfSourceUuid);
            }
            final Long _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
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
            final String _tmpSectionComponentId;
            if (_cursor.isNull(_cursorIndexOfSectionComponentId)) {
              _tmpSectionComponentId = null;
            } else {
              _tmpSectionComponentId = _cursor.getString(_cursorIndexOfSectionComponentId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // imageType stays null for a NULL column; any other text goes through the enum mapper,
            // which throws on unknown names.
            final ImageType _tmpImageType;
            if (_cursor.isNull(_cursorIndexOfImageType)) {
              _tmpImageType = null;
            } else {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfImageType);
              _tmpImageType = __ImageType_stringToEnum(_tmp);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUrl16x9;
            if (_cursor.isNull(_cursorIndexOfUrl16x9)) {
              _tmpUrl16x9 = null;
            } else {
              _tmpUrl16x9 = _cursor.getString(_cursorIndexOfUrl16x9);
            }
            final String _tmpUrl1x1;
            if (_cursor.isNull(_cursorIndexOfUrl1x1)) {
              _tmpUrl1x1 = null;
            } else {
              _tmpUrl1x1 = _cursor.getString(_cursorIndexOfUrl1x1);
            }
            final String _tmpUrl3x4;
            if (_cursor.isNull(_cursorIndexOfUrl3x4)) {
              _tmpUrl3x4 = null;
            } else {
              _tmpUrl3x4 = _cursor.getString(_cursorIndexOfUrl3x4);
            }
            final String _tmpUrl4x3;
            if (_cursor.isNull(_cursorIndexOfUrl4x3)) {
              _tmpUrl4x3 = null;
            } else {
              _tmpUrl4x3 = _cursor.getString(_cursorIndexOfUrl4x3);
            }
            final String _tmpUrl11x3;
            if (_cursor.isNull(_cursorIndexOfUrl11x3)) {
              _tmpUrl11x3 = null;
            } else {
              _tmpUrl11x3 = _cursor.getString(_cursorIndexOfUrl11x3);
            }
            final Image _item_1;
            _item_1 = new Image(_tmpId,_tmpArticleId,_tmpProgramId,_tmpEpisodeId,_tmpPlayListId,_tmpSourceUuid,_tmpVideoId,_tmpArticleComponentId,_tmpEpisodeComponentId,_tmpSectionComponentId,_tmpTitle,_tmpImageType,_tmpType,_tmpUrl,_tmpUrl16x9,_tmpUrl1x1,_tmpUrl3x4,_tmpUrl4x3,_tmpUrl11x3);
            // Images are appended in cursor order; the query has no ORDER BY, so that order is
            // whatever SQLite returns.
            _tmpImageCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one video per article, keyed by articleId; unlike images, each value is a single object,
  // so a later row for the same article replaces an earlier one.
  private void __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(
      final ArrayMap<String, Video> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The same chunking as the other single-value loaders, so each chunk's query stays within
      // the bind limit.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the twelve video columns in the order of the fixed indexes below.
    _stringBuilder.append("SELECT `id`,`articleId`,`episodeId`,`url`,`urlHls`,`stereoUrl`,`teaserUrl`,`title`,`duration`,`width`,`height`,`subtitles` FROM `video` WHERE `articleId` IN (");
    final int _inputSize = (__mapKeySet == null) ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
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
      // video.articleId, the relation key;
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndex(_cursor, "articleId");
      // With the key column absent, every value in the map stays null.
      if (_cursorIndexOfArticleId == -1) {
        return;
      }
      // video.id;
      final int _cursorIndexOfId = 0;
      // video.articleId;
      final int _cursorIndexOfArticleId_1 = 1;
      // video.episodeId;
      final int _cursorIndexOfEpisodeId = 2;
      // video.url;
      final int _cursorIndexOfUrl = 3;
      // video.urlHls;
      final int _cursorIndexOfUrlHls = 4;
      // video.stereoUrl;
      final int _cursorIndexOfStereoUrl = 5;
      // video.teaserUrl;
      final int _cursorIndexOfTeaserUrl = 6;
      // video.title;
      final int _cursorIndexOfTitle = 7;
      // video.duration;
      final int _cursorIndexOfDuration = 8;
      // video.width;
      final int _cursorIndexOfWidth = 9;
      // video.height;
      final int _cursorIndexOfHeight = 10;
      // video.subtitles;
      final int _cursorIndexOfSubtitles = 11;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfArticleId);
        }
        if (_tmpKey != null) {
          // Only article ids present as map keys receive a video.
          if (_map.containsKey(_tmpKey)) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId_1)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId_1);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUrlHls;
            if (_cursor.isNull(_cursorIndexOfUrlHls)) {
              _tmpUrlHls = null;
            } else {
              _tmpUrlHls = _cursor.getString(_cursorIndexOfUrlHls);
            }
            final String _tmpStereoUrl;
            if (_cursor.isNull(_cursorIndexOfStereoUrl)) {
              _tmpStereoUrl = null;
            } else {
              _tmpStereoUrl = _cursor.getString(_cursorIndexOfStereoUrl);
            }
            final String _tmpTeaserUrl;
            if (_cursor.isNull(_cursorIndexOfTeaserUrl)) {
              _tmpTeaserUrl = null;
            } else {
              _tmpTeaserUrl = _cursor.getString(_cursorIndexOfTeaserUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpDuration;
            // duration, width and height are primitives read with no null check, so a NULL in any
            // of them becomes 0.
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubtitles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubtitles);
            }
            // The subtitles column is stored as text and turned into a list by DataConverter; a
            // null string is passed on to it unchanged.
            final List<VideoSubtitle> _tmpSubtitles = __dataConverter.convertStringToVideoSubtitles(_tmp);
            final Video _value = new Video(_tmpId,_tmpArticleId,_tmpEpisodeId,_tmpUrl,_tmpUrlHls,_tmpStereoUrl,_tmpTeaserUrl,_tmpTitle,_tmpDuration,_tmpWidth,_tmpHeight,_tmpSubtitles);
            // The last row read for an article wins, as with main sections.
            _map.put(_tmpKey, _value);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one audio per article by articleId, with the same last-row-wins rule as video.
  private void __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(
      final ArrayMap<String, Audio> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns, read by the fixed indexes 0 to 5 below.
    _stringBuilder.append("SELECT `uuid`,`articleId`,`episodeId`,`title`,`fileUrl`,`duration` FROM `audio` WHERE `articleId` IN (");
    final int _inputSize = (__mapKeySet == null) ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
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
      // audio.articleId, the relation key;
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndex(_cursor, "articleId");
      if (_cursorIndexOfArticleId == -1) {
        return;
      }
      // audio.uuid;
      final int _cursorIndexOfUuid = 0;
      // audio.articleId;
      final int _cursorIndexOfArticleId_1 = 1;
      // audio.episodeId;
      final int _cursorIndexOfEpisodeId = 2;
      // audio.title;
      final int _cursorIndexOfTitle = 3;
      // audio.fileUrl;
      final int _cursorIndexOfFileUrl = 4;
      // audio.duration;
      final int _cursorIndexOfDuration = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfArticleId);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId_1)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId_1);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final long _tmpDuration;
            // duration is a primitive long, so NULL reads as 0.
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final Audio _value = new Audio(_tmpUuid,_tmpArticleId,_tmpEpisodeId,_tmpTitle,_tmpFileUrl,_tmpDuration);
            _map.put(_tmpKey, _value);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one image per source, keyed by sourceUuid, for the source loader; the _1 suffix sets it
  // apart from the per-article image loader, which selects the same columns filtered on articleId.
  private void __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_1(
      final ArrayMap<String, Image> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Single-object values again, so false is passed to the chunking helper.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same column list and indexes as the per-article image query; only the filter column differs.
    _stringBuilder.append("SELECT `id`,`articleId`,`programId`,`episodeId`,`playListId`,`sourceUuid`,`videoId`,`articleComponentId`,`episodeComponentId`,`sectionComponentId`,`title`,`imageType`,`type`,`url`,`url16x9`,`url1x1`,`url3x4`,`url4x3`,`url11x3` FROM `image` WHERE `sourceUuid` IN (");
    final int _inputSize = (__mapKeySet == null) ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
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
      // image.sourceUuid, the relation key;
      final int _cursorIndexOfSourceUuid = CursorUtil.getColumnIndex(_cursor, "sourceUuid");
      // With the key column absent, every source keeps a null image.
      if (_cursorIndexOfSourceUuid == -1) {
        return;
      }
      // image.id;
      final int _cursorIndexOfId_1 = 0;
      // image.articleId;
      final int _cursorIndexOfArticleId = 1;
      // image.programId;
      final int _cursorIndexOfProgramId = 2;
      // image.episodeId;
      final int _cursorIndexOfEpisodeId = 3;
      // image.playListId;
      final int _cursorIndexOfPlayListId = 4;
      // image.sourceUuid;
      final int _cursorIndexOfSourceUuid_1 = 5;
      // image.videoId;
      final int _cursorIndexOfVideoId = 6;
      // image.articleComponentId;
      final int _cursorIndexOfArticleComponentId = 7;
      // image.episodeComponentId;
      final int _cursorIndexOfEpisodeComponentId = 8;
      // image.sectionComponentId;
      final int _cursorIndexOfSectionComponentId = 9;
      // image.title;
      final int _cursorIndexOfTitle = 10;
      // image.imageType;
      final int _cursorIndexOfImageType = 11;
      // image.type;
      final int _cursorIndexOfType = 12;
      // image.url;
      final int _cursorIndexOfUrl = 13;
      // image.url16x9;
      final int _cursorIndexOfUrl16x9 = 14;
      // image.url1x1;
      final int _cursorIndexOfUrl1x1 = 15;
      // image.url3x4;
      final int _cursorIndexOfUrl3x4 = 16;
      // image.url4x3;
      final int _cursorIndexOfUrl4x3 = 17;
      // image.url11x3;
      final int _cursorIndexOfUrl11x3 = 18;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfSourceUuid)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfSourceUuid);
        }
        if (_tmpKey != null) {
          // Only sources present as map keys get an image.
          if (_map.containsKey(_tmpKey)) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final String _tmpProgramId;
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            }
            final String _tmpPlayListId;
            if (_cursor.isNull(_cursorIndexOfPlayListId)) {
              _tmpPlayListId = null;
            } else {
              _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
            }
            final String _tmpSourceUuid;
            if (_cursor.isNull(_cursorIndexOfSourceUuid_1)) {
              _tmpSourceUuid = null;
            } else {
              _tmpSourceUuid = _cursor.getString(_cursorIndexOfSourceUuid_1);
            }
            final Long _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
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
            final String _tmpSectionComponentId;
            if (_cursor.isNull(_cursorIndexOfSectionComponentId)) {
              _tmpSectionComponentId = null;
            } else {
              _tmpSectionComponentId = _cursor.getString(_cursorIndexOfSectionComponentId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final ImageType _tmpImageType;
            if (_cursor.isNull(_cursorIndexOfImageType)) {
              _tmpImageType = null;
            } else {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfImageType);
              _tmpImageType = __ImageType_stringToEnum(_tmp);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUrl16x9;
            if (_cursor.isNull(_cursorIndexOfUrl16x9)) {
              _tmpUrl16x9 = null;
            } else {
              _tmpUrl16x9 = _cursor.getString(_cursorIndexOfUrl16x9);
            }
            final String _tmpUrl1x1;
            if (_cursor.isNull(_cursorIndexOfUrl1x1)) {
              _tmpUrl1x1 = null;
            } else {
              _tmpUrl1x1 = _cursor.getString(_cursorIndexOfUrl1x1);
            }
            final String _tmpUrl3x4;
            if (_cursor.isNull(_cursorIndexOfUrl3x4)) {
              _tmpUrl3x4 = null;
            } else {
              _tmpUrl3x4 = _cursor.getString(_cursorIndexOfUrl3x4);
            }
            final String _tmpUrl4x3;
            if (_cursor.isNull(_cursorIndexOfUrl4x3)) {
              _tmpUrl4x3 = null;
            } else {
              _tmpUrl4x3 = _cursor.getString(_cursorIndexOfUrl4x3);
            }
            final String _tmpUrl11x3;
            if (_cursor.isNull(_cursorIndexOfUrl11x3)) {
              _tmpUrl11x3 = null;
            } else {
              _tmpUrl11x3 = _cursor.getString(_cursorIndexOfUrl11x3);
            }
            final Image _value = new Image(_tmpId,_tmpArticleId,_tmpProgramId,_tmpEpisodeId,_tmpPlayListId,_tmpSourceUuid,_tmpVideoId,_tmpArticleComponentId,_tmpEpisodeComponentId,_tmpSectionComponentId,_tmpTitle,_tmpImageType,_tmpType,_tmpUrl,_tmpUrl16x9,_tmpUrl1x1,_tmpUrl3x4,_tmpUrl4x3,_tmpUrl11x3);
            // A source with several images keeps the one read last.
            _map.put(_tmpKey, _value);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the sources of each article through SourceArticleCrossRef and attaches each source's
  // image. The relation has two levels: source rows first, then their images by sourceId, then
  // assembly from both.
  private void __fetchRelationshipsourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(
      final ArrayMap<String, ArrayList<SourceAndImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // List-valued map, so true is passed, as in the other list loaders.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipsourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction uuid comes last, at index 4, and ties each source row back to its article;
    // sourceId at index 0 keys the nested image lookup.
    _stringBuilder.append("SELECT `source`.`sourceId` AS `sourceId`,`source`.`name` AS `name`,`source`.`description` AS `description`,`source`.`source` AS `source`,_junction.`uuid` FROM `SourceArticleCrossRef` AS _junction INNER JOIN `source` ON (_junction.`sourceId` = `source`.`sourceId`) WHERE _junction.`uuid` IN (");
    final int _inputSize = (__mapKeySet == null) ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // true is passed here, as in the top-level queries, for a cursor that is read in two passes.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // source.sourceId;
      final int _cursorIndexOfSourceId = 0;
      // source.name;
      final int _cursorIndexOfName = 1;
      // source.description;
      final int _cursorIndexOfDescription = 2;
      // source.source;
      final int _cursorIndexOfSource = 3;
      // _junction.uuid;
      final int _cursorIndexOfUuid = 4;
      // Keyed by sourceId with null placeholder values; the image loader replaces each null with
      // the image found, and a source with no image keeps null.
      final ArrayMap<String, Image> _collectionsourceImage = new ArrayMap<String, Image>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_tmpKey != null) {
          // Putting the same key again only rewrites null, so a source linked to several articles
          // is looked up once.
          _collectionsourceImage.put(_tmpKey, null);
        }
      }
      // Rewinds so the assembly pass sees every row again.
      _cursor.moveToPosition(-1);
      // Must finish before assembly reads images from the map.
      __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage_1(_collectionsourceImage);
      // Second pass: builds one SourceAndImage per junction row and adds it to the list of that
      // row's article.
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_tmpKey_1 != null) {
          // Only articles the caller asked for have a list; rows for any other uuid are dropped.
          final ArrayList<SourceAndImage> _tmpSourceAndImageCollection = _map.get(_tmpKey_1);
          if (_tmpSourceAndImageCollection != null) {
            final SourceAndImage _item_1;
            final Source _tmpSource;
            final String _tmpSourceId;
            if (_cursor.isNull(_cursorIndexOfSourceId)) {
              _tmpSourceId = null;
            } else {
              _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSource_1;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource_1 = null;
            } else {
              _tmpSource_1 = _cursor.getString(_cursorIndexOfSource);
            }
            // The column named source is read into _tmpSource_1 because _tmpSource already holds
            // the Source object.
            _tmpSource = new Source(_tmpSourceId,_tmpName,_tmpDescription,_tmpSource_1);
            final Image _tmpImage;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfSourceId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfSourceId);
            }
            if (_tmpKey_2 != null) {
              // The image may be null because the source has no image row or because its sourceId
              // is NULL.
              _tmpImage = _collectionsourceImage.get(_tmpKey_2);
            } else {
              _tmpImage = null;
            }
            _item_1 = new SourceAndImage(_tmpSource,_tmpImage);
            // A source linked to two articles gives two separate SourceAndImage objects, one per
            // junction row, that share the same Image instance from the map.
            _tmpSourceAndImageCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads each component's articles through SectionComponentArticleCrossRef and, for each article,
  // its main section, images, video, audio and sources. Keys are component ids; values are the
  // lists created in the top query's first pass.
  private void __fetchRelationshiparticleAsnetRenvivexAndroidBoActivityCommonsDataModelArticleAndMultimedia(
      final ArrayMap<String, ArrayList<ArticleAndMultimedia>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // List-valued map, so true is passed; each chunk fills the lists that the caller already
      // holds.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiparticleAsnetRenvivexAndroidBoActivityCommonsDataModelArticleAndMultimedia(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the link table to article on uuid; componentId comes last, at index 23, and decides
    // which component's list a row joins. The link table's order column is not selected and there
    // is no ORDER BY, so list order follows the rows as SQLite returns them.
    _stringBuilder.append("SELECT `article`.`uuid` AS `uuid`,`article`.`type` AS `type`,`article`.`gaSection` AS `gaSection`,`article`.`gaSubSection` AS `gaSubSection`,`article`.`screenName` AS `screenName`,`article`.`title` AS `title`,`article`.`subtitle` AS `subtitle`,`article`.`kicker` AS `kicker`,`article`.`canonicalUrl` AS `canonicalUrl`,`article`.`updatedDate` AS `updatedDate`,`article`.`publishedDate` AS `publishedDate`,`article`.`sections` AS `sections`,`article`.`hasBody` AS `hasBody`,`article`.`socialType` AS `socialType`,`article`.`socialLink` AS `socialLink`,`article`.`shortUrl` AS `shortUrl`,`article`.`path` AS `path`,`article`.`viewCount` AS `viewCount`,`article`.`highlights` AS `highlights`,`article`.`liveStream` AS `liveStream`,`article`.`caption` AS `caption`,`article`.`adUnit` AS `adUnit`,`article`.`youtubeId` AS `youtubeId`,_junction.`componentId` FROM `SectionComponentArticleCrossRef` AS _junction INNER JOIN `article` ON (_junction.`uuid` = `article`.`uuid`) WHERE _junction.`componentId` IN (");
    final int _inputSize = (__mapKeySet == null) ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Read in two passes: one collects article uuids for the nested loaders, the other builds the
    // results.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // article.uuid;
      final int _cursorIndexOfUuid = 0;
      // article.type;
      final int _cursorIndexOfType = 1;
      // article.gaSection;
      final int _cursorIndexOfGaSection = 2;
      // article.gaSubSection;
      final int _cursorIndexOfGaSubSection = 3;
      // article.screenName;
      final int _cursorIndexOfScreenName = 4;
      // article.title;
      final int _cursorIndexOfTitle = 5;
      // article.subtitle;
      final int _cursorIndexOfSubtitle = 6;
      // article.kicker;
      final int _cursorIndexOfKicker = 7;
      // article.canonicalUrl;
      final int _cursorIndexOfCanonicalUrl = 8;
      // article.updatedDate;
      final int _cursorIndexOfUpdatedDate = 9;
      // article.publishedDate;
      final int _cursorIndexOfPublishedDate = 10;
      // article.sections;
      final int _cursorIndexOfSections = 11;
      // article.hasBody;
      final int _cursorIndexOfHasBody = 12;
      // article.socialType;
      final int _cursorIndexOfSocialType = 13;
      // article.socialLink;
      final int _cursorIndexOfSocialLink = 14;
      // article.shortUrl;
      final int _cursorIndexOfShortUrl = 15;
      // article.path;
      final int _cursorIndexOfPath = 16;
      // article.viewCount;
      final int _cursorIndexOfViewCount = 17;
      // article.highlights;
      final int _cursorIndexOfHighlights = 18;
      // article.liveStream;
      final int _cursorIndexOfLiveStream = 19;
      // article.caption;
      final int _cursorIndexOfCaption = 20;
      // article.adUnit;
      final int _cursorIndexOfAdUnit = 21;
      // article.youtubeId;
      final int _cursorIndexOfYoutubeId = 22;
      // _junction.componentId;
      final int _cursorIndexOfComponentId = 23;
      // All five maps are keyed by article uuid. Single-value maps start with null values, and
      // list maps start with empty lists that the loaders fill in place.
      final ArrayMap<String, MainSection> _collectionmainSection = new ArrayMap<String, MainSection>();
      final ArrayMap<String, ArrayList<Image>> _collectionimage = new ArrayMap<String, ArrayList<Image>>();
      final ArrayMap<String, Video> _collectionvideo = new ArrayMap<String, Video>();
      final ArrayMap<String, Audio> _collectionaudio = new ArrayMap<String, Audio>();
      final ArrayMap<String, ArrayList<SourceAndImage>> _collectionsources = new ArrayMap<String, ArrayList<SourceAndImage>>();
      // First pass: each row registers its article uuid in all five maps, and an article linked to
      // several components gets one entry per map, so its media are fetched once.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_tmpKey != null) {
          // Putting null again on a repeated key is harmless, because no value has been loaded yet
          // at this point.
          _collectionmainSection.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_tmpKey_1 != null) {
          // containsKey keeps an existing list instead of replacing it with a new empty one.
          if (!_collectionimage.containsKey(_tmpKey_1)) {
            _collectionimage.put(_tmpKey_1, new ArrayList<Image>());
          }
        }
        final String _tmpKey_2;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_tmpKey_2 != null) {
          _collectionvideo.put(_tmpKey_2, null);
        }
        final String _tmpKey_3;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_tmpKey_3 != null) {
          _collectionaudio.put(_tmpKey_3, null);
        }
        final String _tmpKey_4;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpKey_4 = null;
        } else {
          _tmpKey_4 = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_tmpKey_4 != null) {
          if (!_collectionsources.containsKey(_tmpKey_4)) {
            _collectionsources.put(_tmpKey_4, new ArrayList<SourceAndImage>());
          }
        }
      }
      // Rewinds so the second pass starts at the first row.
      _cursor.moveToPosition(-1);
      // The five loads fill separate maps and run one after another, and each must finish before
      // the second pass reads its map; the source loader starts its own nested image load.
      __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(_collectionmainSection);
      __fetchRelationshipimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(_collectionimage);
      __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(_collectionvideo);
      __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(_collectionaudio);
      __fetchRelationshipsourceAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(_collectionsources);
      // Second pass: one ArticleAndMultimedia per junction row, added to the list of the row's
      // componentId.
      while(_cursor.moveToNext()) {
        final String _tmpKey_5;
        if (_cursor.isNull(_cursorIndexOfComponentId)) {
          _tmpKey_5 = null;
        } else {
          _tmpKey_5 = _cursor.getString(_cursorIndexOfComponentId);
        }
        if (_tmpKey_5 != null) {
          // A componentId with no list in the map is skipped.
          final ArrayList<ArticleAndMultimedia> _tmpArticleAndMultimediaCollection = _map.get(_tmpKey_5);
          if (_tmpArticleAndMultimediaCollection != null) {
            final ArticleAndMultimedia _item_1;
            final ArticleHead _tmpArticleHead;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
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
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSections)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSections);
            }
            // The sections text becomes a list through DataConverter.
            final List<String> _tmpSections = __dataConverter.convertStringToSections(_tmp);
            final boolean _tmpHasBody;
            final int _tmp_1;
            // hasBody is stored as an integer: 0 gives false and any other value true; NULL reads
            // as 0 and therefore as false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasBody);
            _tmpHasBody = _tmp_1 != 0;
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
            final String _tmpShortUrl;
            if (_cursor.isNull(_cursorIndexOfShortUrl)) {
              _tmpShortUrl = null;
            } else {
              _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            // viewCount is a nullable Integer, so NULL stays null rather than becoming 0.
            final Integer _tmpViewCount;
            if (_cursor.isNull(_cursorIndexOfViewCount)) {
              _tmpViewCount = null;
            } else {
              _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHighlights)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHighlights);
            }
            // The highlights text, possibly null, becomes a list through DataConverter.
            final List<Highlight> _tmpHighlights = __dataConverter.convertStringToHighlights(_tmp_2);
            final String _tmpLiveStream;
            if (_cursor.isNull(_cursorIndexOfLiveStream)) {
              _tmpLiveStream = null;
            } else {
              _tmpLiveStream = _cursor.getString(_cursorIndexOfLiveStream);
            }
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpAdUnit;
            if (_cursor.isNull(_cursorIndexOfAdUnit)) {
              _tmpAdUnit = null;
            } else {
              _tmpAdUnit = _cursor.getString(_cursorIndexOfAdUnit);
            }
            final String _tmpYoutubeId;
            if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
              _tmpYoutubeId = null;
            } else {
              _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
            }
            // ArticleHead takes the 23 article columns in select order, with sections and
            // highlights already converted.
            _tmpArticleHead = new ArticleHead(_tmpUuid,_tmpType,_tmpGaSection,_tmpGaSubSection,_tmpScreenName,_tmpTitle,_tmpSubtitle,_tmpKicker,_tmpCanonicalUrl,_tmpUpdatedDate,_tmpPublishedDate,_tmpSections,_tmpHasBody,_tmpSocialType,_tmpSocialLink,_tmpShortUrl,_tmpPath,_tmpViewCount,_tmpHighlights,_tmpLiveStream,_tmpCaption,_tmpAdUnit,_tmpYoutubeId);
            final MainSection _tmpMainSection;
            final String _tmpKey_6;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = _cursor.getString(_cursorIndexOfUuid);
            }
            if (_tmpKey_6 != null) {
              // Null when the article has no main section link or its uuid is NULL.
              _tmpMainSection = _collectionmainSection.get(_tmpKey_6);
            } else {
              _tmpMainSection = null;
            }
            final ArrayList<Image> _tmpImageCollection;
            final String _tmpKey_7;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = _cursor.getString(_cursorIndexOfUuid);
            }
            if (_tmpKey_7 != null) {
              // The list from the first pass, possibly empty; a NULL uuid gets a fresh empty list.
              _tmpImageCollection = _collectionimage.get(_tmpKey_7);
            } else {
              _tmpImageCollection = new ArrayList<Image>();
            }
            final Video _tmpVideo;
            final String _tmpKey_8;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpKey_8 = null;
            } else {
              _tmpKey_8 = _cursor.getString(_cursorIndexOfUuid);
            }
            if (_tmpKey_8 != null) {
              // Video and audio stay null when none was found for the article.
              _tmpVideo = _collectionvideo.get(_tmpKey_8);
            } else {
              _tmpVideo = null;
            }
            final Audio _tmpAudio;
            final String _tmpKey_9;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpKey_9 = null;
            } else {
              _tmpKey_9 = _cursor.getString(_cursorIndexOfUuid);
            }
            if (_tmpKey_9 != null) {
              _tmpAudio = _collectionaudio.get(_tmpKey_9);
            } else {
              _tmpAudio = null;
            }
            final ArrayList<SourceAndImage> _tmpSourceCollection;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfUuid);
            }
            if (_tmpKey_10 != null) {
              _tmpSourceCollection = _collectionsources.get(_tmpKey_10);
            } else {
              _tmpSourceCollection = new ArrayList<SourceAndImage>();
            }
            // Values from the maps are shared: an article under two components yields two
            // ArticleAndMultimedia objects that point to the same image list, video, audio and
            // source list.
            _item_1 = new ArticleAndMultimedia(_tmpArticleHead,_tmpMainSection,_tmpImageCollection,_tmpVideo,_tmpAudio,_tmpSourceCollection);
            // Appended in cursor order, so each component's list follows the order of the junction
            // rows returned.
            _tmpArticleAndMultimediaCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
