/*
 * Stores links between articles in a Room database and reads them back as full article objects.
 * Each RelatedArticleCrossRef row pairs a `uuid` with an `articleUuid`. The write methods reuse
 * insertion, deletion and update adapters and two shared statements that the constructor builds
 * once, and each write runs as a suspend call inside its own transaction. `getRelatedArticles`
 * runs one joined query and collects article keys from the cursor. It then fills five relation
 * maps (main section, images, video, audio, and sources with their images) through batched IN
 * queries, and a second pass over the cursor assembles the results from those maps, so the maps
 * must be filled before that pass starts.
 */
package net.renvivex.android.bo.activity.commons.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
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
import net.renvivex.android.bo.activity.commons.data.model.Image;
import net.renvivex.android.bo.activity.commons.data.model.ImageType;
import net.renvivex.android.bo.activity.commons.data.model.MainSection;
import net.renvivex.android.bo.activity.commons.data.model.RelatedArticleCrossRef;
import net.renvivex.android.bo.activity.commons.data.model.Source;
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage;
import net.renvivex.android.bo.activity.commons.data.model.Theme;
import net.renvivex.android.bo.activity.commons.data.model.Video;
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle;

/**
 * Concrete DAO behind RelatedArticleCrossRefDao. Every overridden DAO method either suspends
 * through a Continuation or returns a Flow, and all SQL goes through the RoomDatabase passed to
 * the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RelatedArticleCrossRefDao_Impl extends RelatedArticleCrossRefDao {
  // The database that every statement, transaction and observed Flow in this class runs against.
  private final RoomDatabase db;

  // Converter created locally and used only on the read path: it turns the stored `sections` text
  // of an article into a list of strings and the `subtitles` text of a video into VideoSubtitle
  // objects.
  private final DataConverter __dataConverter = new DataConverter();

  // Shared by all three insert overloads, which differ only in how many rows they pass and what
  // they return.
  private final EntityInsertionAdapter<RelatedArticleCrossRef> __insertionAdapterOfRelatedArticleCrossRef;

  // Used by delete(RelatedArticleCrossRef), which matches a row on both of its columns.
  private final EntityDeletionOrUpdateAdapter<RelatedArticleCrossRef> __deletionAdapterOfRelatedArticleCrossRef;

  // Used by update; its statement both locates the row and rewrites it from the same object.
  private final EntityDeletionOrUpdateAdapter<RelatedArticleCrossRef> __updateAdapterOfRelatedArticleCrossRef;

  // Holder for the statement that deletes by `uuid` alone; callers acquire it, bind, execute and
  // release it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Holder for the statement that empties the table; it has no arguments to bind.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the adapters and statement holders to the database; no SQL runs here, each
  // createQuery override just supplies the text those objects prepare.
  public RelatedArticleCrossRefDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRelatedArticleCrossRef = new EntityInsertionAdapter<RelatedArticleCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that inserting a pair that clashes with an existing row on a uniqueness
        // constraint replaces that row instead of throwing, so writing the same link twice is not
        // an error.
        return "INSERT OR REPLACE INTO `RelatedArticleCrossRef` (`uuid`,`articleUuid`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull RelatedArticleCrossRef value) {
        // Placeholder 1 takes the link's `uuid` and placeholder 2 its `articleUuid`; a null field
        // is bound as SQL NULL instead of being skipped, which keeps both positions filled.
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getArticleUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getArticleUuid());
        }
      }
    };
    this.__deletionAdapterOfRelatedArticleCrossRef = new EntityDeletionOrUpdateAdapter<RelatedArticleCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row goes only when both columns equal the object's fields; in SQL `= NULL` is never
        // true, so an object with a null field matches and deletes nothing.
        return "DELETE FROM `RelatedArticleCrossRef` WHERE `uuid` = ? AND `articleUuid` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull RelatedArticleCrossRef value) {
        // Same binding order as the insert adapter: `uuid` at 1, `articleUuid` at 2, to match the
        // WHERE clause.
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getArticleUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getArticleUuid());
        }
      }
    };
    this.__updateAdapterOfRelatedArticleCrossRef = new EntityDeletionOrUpdateAdapter<RelatedArticleCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 and 2 are the values written, and 3 and 4 locate the row. OR ABORT makes
        // a constraint violation abort this statement and throw, instead of replacing other rows.
        return "UPDATE OR ABORT `RelatedArticleCrossRef` SET `uuid` = ?,`articleUuid` = ? WHERE `uuid` = ? AND `articleUuid` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull RelatedArticleCrossRef value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getArticleUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getArticleUuid());
        }
        // The WHERE placeholders are bound from the same getters as the SET ones, so the row is
        // found by the object's current pair and written back with that same pair.
        if (value.getUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUuid());
        }
        if (value.getArticleUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getArticleUuid());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the adapter delete, this matches `uuid` alone, so one call can remove several
        // links. For example, if uuid "a" is linked to articles "x" and "y", delete("a") removes
        // both rows.
        final String _query = "DELETE FROM RelatedArticleCrossRef where uuid =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every link row is removed regardless of either column.
        final String _query = "DELETE FROM RelatedArticleCrossRef";
        return _query;
      }
    };
  }

  // Runs as a suspend call on Room's transaction executor (the `true` flag) and resumes the caller
  // with the row id that insertAndReturnId reports for the written row.
  @Override
  public Object insert(final RelatedArticleCrossRef relatedArticleCrossRef,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back; the exception then reaches the caller.
        db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRelatedArticleCrossRef.insertAndReturnId(relatedArticleCrossRef);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the whole array inside one transaction, so one failing element rolls back the ones
  // already written; unlike the other overloads it returns no row ids.
  @Override
  public Object insert(final RelatedArticleCrossRef[] relatedArticleCrossRefs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfRelatedArticleCrossRef.insert(relatedArticleCrossRefs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with one row id per element, e.g. a two-element list yields a two-element id list, all
  // written in the same transaction.
  @Override
  public Object insert(final List<? extends RelatedArticleCrossRef> listRelatedArticles,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfRelatedArticleCrossRef.insertAndReturnIdsList(listRelatedArticles);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row that matches both fields of `data`. A missing row is not an error, and the
  // affected-row count from handle is not passed back.
  @Override
  public Object delete(final RelatedArticleCrossRef data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfRelatedArticleCrossRef.handle(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // The count that handle returns is dropped, so an update that matches no row completes silently
  // with Unit.
  @Override
  public Object update(final RelatedArticleCrossRef relatedArticleCrossRef,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfRelatedArticleCrossRef.handle(relatedArticleCrossRef);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the parent class's updateAll inside one withTransaction block, so every update it issues
  // commits together or, if one throws, all roll back together.
  @Override
  public Object updateAll(final List<RelatedArticleCrossRef> relatedArticleCrossRefs,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> super.updateAll(relatedArticleCrossRefs, __cont), continuation);
  }

  @Override
  public Object delete(final String uuid, final Continuation<? super Unit> continuation) {
    // The statement is acquired and bound before the transaction opens; the outer finally releases
    // it even when execution or the transaction throws.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null uuid binds NULL, and because `uuid = NULL` is never true, the call then deletes
        // nothing.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          // Release returns the statement to its holder so the next delete(uuid) call can reuse it
          // instead of preparing a new one.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Same acquire, execute and release order as delete(uuid), minus binding, since the statement
    // has no placeholder.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Emits the articles linked to `articleId`, newest `publishedDate` first, and emits again
  // whenever an observed table changes. The join keeps article rows whose uuid is a cross ref's
  // `uuid` while that cross ref's `articleUuid` equals the argument; with links (a, x) and (b, x),
  // getRelatedArticles("x") yields articles a and b.
  @Override
  public Flow<List<ArticleAndMultimedia>> getRelatedArticles(String articleId) {
    // Columns are read by position below, from 0 for article.uuid to 20 for youtubeId, so adding,
    // dropping or reordering a selected column means renumbering every index that follows it in
    // the second cursor pass.
    final String _sql = "SELECT article.uuid, type, gaSection, gaSubSection, screenName, title, subtitle, kicker, canonicalUrl, updatedDate, publishedDate,hasBody, sections, socialType, socialLink, path, shortUrl, liveStream, caption , adUnit, article.youtubeId  FROM article INNER JOIN relatedarticlecrossref ON article.uuid = relatedarticlecrossref.uuid where relatedarticlecrossref.articleUuid = ? order by publishedDate DESC";
    // One bind argument. A null id binds NULL, which matches nothing with `=`, so the flow then
    // emits an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    // The observed tables include every table the relation fetches read, so a change to, say, an
    // image or source row also re-runs the query, not only changes to article or the cross ref
    // table.
    return CoroutinesRoom.createFlow(db, true, new String[] {"MainSectionArticleCrossRef",
        "main_section","image","video","audio","SourceArticleCrossRef","source","article","relatedarticlecrossref"}, new Callable<List<ArticleAndMultimedia>>() {
      @Override
      public List<ArticleAndMultimedia> call() throws Exception {
        // The main query and all five relation queries run inside one transaction, so the articles
        // and their attached media come from the same database state.
        db.beginTransaction();
        try {
          // The `true` argument lets DBUtil copy the result into memory when needed; this cursor
          // is rewound and read twice.
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            // Each map is keyed by article uuid. Single-valued relations start with a null
            // placeholder and list relations start with an empty list, and the fetch methods below
            // fill them in.
            final ArrayMap<String, MainSection> _collectionMainSection = new ArrayMap<String, MainSection>();
            final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
            final ArrayMap<String, Video> _collectionVideo = new ArrayMap<String, Video>();
            final ArrayMap<String, Audio> _collectionAudio = new ArrayMap<String, Audio>();
            final ArrayMap<String, ArrayList<SourceAndImage>> _collectionSources = new ArrayMap<String, ArrayList<SourceAndImage>>();
            // The first pass only gathers keys; the ArrayMaps hold each uuid once, so a uuid
            // repeated on several rows is fetched a single time.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(0)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(0);
              }
              // Rows with a null uuid are left out of every map and later get null or empty
              // relations.
              if (_tmpKey != null) {
                _collectionMainSection.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(0)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(0);
              }
              if (_tmpKey_1 != null) {
                // The containsKey check keeps an existing list when a uuid appears again, so all
                // rows with that uuid share one list, filled once.
                if (!_collectionImages.containsKey(_tmpKey_1)) {
                  _collectionImages.put(_tmpKey_1, new ArrayList<Image>());
                }
              }
              final String _tmpKey_2;
              if (_cursor.isNull(0)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(0);
              }
              if (_tmpKey_2 != null) {
                _collectionVideo.put(_tmpKey_2, null);
              }
              final String _tmpKey_3;
              if (_cursor.isNull(0)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(0);
              }
              if (_tmpKey_3 != null) {
                _collectionAudio.put(_tmpKey_3, null);
              }
              final String _tmpKey_4;
              if (_cursor.isNull(0)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(0);
              }
              if (_tmpKey_4 != null) {
                if (!_collectionSources.containsKey(_tmpKey_4)) {
                  _collectionSources.put(_tmpKey_4, new ArrayList<SourceAndImage>());
                }
              }
            }
            // Rewinds to before the first row so the second loop starts again at row 0; without it
            // the loop below would read nothing.
            _cursor.moveToPosition(-1);
            // Each fetch replaces the placeholders in its map with loaded objects. Their order
            // among themselves does not matter, but all must finish before the second pass looks
            // values up.
            __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(_collectionMainSection);
            __fetchRelationshipExpandedimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(_collectionImages);
            __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(_collectionVideo);
            __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(_collectionAudio);
            __fetchRelationshipExpandedSourcesAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(_collectionSources);
            // Sized from the row count, since the second pass adds exactly one item per cursor
            // row.
            final List<ArticleAndMultimedia> _result = new ArrayList<ArticleAndMultimedia>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ArticleAndMultimedia _item;
              final ArticleHead _tmpArticle;
              final String _tmpUuid;
              if (_cursor.isNull(0)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(0);
              }
              final String _tmpType;
              if (_cursor.isNull(1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(1);
              }
              final String _tmpGaSection;
              if (_cursor.isNull(2)) {
                _tmpGaSection = null;
              } else {
                _tmpGaSection = _cursor.getString(2);
              }
              final String _tmpGaSubSection;
              if (_cursor.isNull(3)) {
                _tmpGaSubSection = null;
              } else {
                _tmpGaSubSection = _cursor.getString(3);
              }
              final String _tmpScreenName;
              if (_cursor.isNull(4)) {
                _tmpScreenName = null;
              } else {
                _tmpScreenName = _cursor.getString(4);
              }
              final String _tmpTitle;
              if (_cursor.isNull(5)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(5);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(6)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(6);
              }
              final String _tmpKicker;
              if (_cursor.isNull(7)) {
                _tmpKicker = null;
              } else {
                _tmpKicker = _cursor.getString(7);
              }
              final String _tmpCanonicalUrl;
              if (_cursor.isNull(8)) {
                _tmpCanonicalUrl = null;
              } else {
                _tmpCanonicalUrl = _cursor.getString(8);
              }
              final String _tmpUpdatedDate;
              if (_cursor.isNull(9)) {
                _tmpUpdatedDate = null;
              } else {
                _tmpUpdatedDate = _cursor.getString(9);
              }
              final String _tmpPublishedDate;
              if (_cursor.isNull(10)) {
                _tmpPublishedDate = null;
              } else {
                _tmpPublishedDate = _cursor.getString(10);
              }
              final boolean _tmpHasBody;
              final int _tmp;
              // Stored as an integer; any non-zero value means true, and a NULL column, which
              // getInt reads as 0, means false.
              _tmp = _cursor.getInt(11);
              _tmpHasBody = _tmp != 0;
              final List<String> _tmpSections;
              final String _tmp_1;
              if (_cursor.isNull(12)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(12);
              }
              // The raw text, or null, is handed to DataConverter, which decides what a null or
              // empty stored value becomes.
              _tmpSections = __dataConverter.convertStringToSections(_tmp_1);
              final String _tmpSocialType;
              if (_cursor.isNull(13)) {
                _tmpSocialType = null;
              } else {
                _tmpSocialType = _cursor.getString(13);
              }
              final String _tmpSocialLink;
              if (_cursor.isNull(14)) {
                _tmpSocialLink = null;
              } else {
                _tmpSocialLink = _cursor.getString(14);
              }
              final String _tmpPath;
              if (_cursor.isNull(15)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(15);
              }
              final String _tmpShortUrl;
              if (_cursor.isNull(16)) {
                _tmpShortUrl = null;
              } else {
                _tmpShortUrl = _cursor.getString(16);
              }
              final String _tmpLiveStream1;
              if (_cursor.isNull(17)) {
                _tmpLiveStream1 = null;
              } else {
                _tmpLiveStream1 = _cursor.getString(17);
              }
              final String _tmpCaption;
              if (_cursor.isNull(18)) {
                _tmpCaption = null;
              } else {
                _tmpCaption = _cursor.getString(18);
              }
              final String _tmpAdUnit;
              if (_cursor.isNull(19)) {
                _tmpAdUnit = null;
              } else {
                _tmpAdUnit = _cursor.getString(19);
              }
              final String _tmpYoutubeId;
              if (_cursor.isNull(20)) {
                _tmpYoutubeId = null;
              } else {
                _tmpYoutubeId = _cursor.getString(20);
              }
              // The constructor arguments do not follow column order: sections come before
              // hasBody, shortUrl before path, and the two nulls fill fields that this query does
              // not select.
              _tmpArticle = new ArticleHead(_tmpUuid,_tmpType,_tmpGaSection,_tmpGaSubSection,_tmpScreenName,_tmpTitle,_tmpSubtitle,_tmpKicker,_tmpCanonicalUrl,_tmpUpdatedDate,_tmpPublishedDate,_tmpSections,_tmpHasBody,_tmpSocialType,_tmpSocialLink,_tmpShortUrl,_tmpPath,null,null,_tmpLiveStream1,_tmpCaption,_tmpAdUnit,_tmpYoutubeId);
              final String _tmpKey_5;
              if (_cursor.isNull(0)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(0);
              }
              final MainSection _tmpMainSection;
              if (_tmpKey_5 != null) {
                // Null when the main-section fetch found no junction row for this article, because
                // the placeholder put in the first pass is then never replaced.
                _tmpMainSection = _collectionMainSection.get(_tmpKey_5);
              } else {
                _tmpMainSection = null;
              }
              final String _tmpKey_6;
              if (_cursor.isNull(0)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(0);
              }
              final ArrayList<Image> _tmpImages;
              if (_tmpKey_6 != null) {
                // Always a list for a non-null key, because the first pass created one for every
                // such key, even if it stays empty.
                _tmpImages = _collectionImages.get(_tmpKey_6);
              } else {
                // A null uuid gets a fresh empty list, so the images handed to
                // ArticleAndMultimedia are never null.
                _tmpImages = new ArrayList<Image>();
              }
              final String _tmpKey_7;
              if (_cursor.isNull(0)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(0);
              }
              final Video _tmpVideo;
              if (_tmpKey_7 != null) {
                // Null when no video row has this article's id.
                _tmpVideo = _collectionVideo.get(_tmpKey_7);
              } else {
                _tmpVideo = null;
              }
              final String _tmpKey_8;
              if (_cursor.isNull(0)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getString(0);
              }
              final Audio _tmpAudio;
              if (_tmpKey_8 != null) {
                // Null when no audio row has this article's id.
                _tmpAudio = _collectionAudio.get(_tmpKey_8);
              } else {
                _tmpAudio = null;
              }
              final String _tmpKey_9;
              if (_cursor.isNull(0)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(0);
              }
              final ArrayList<SourceAndImage> _tmpExpandedSources;
              if (_tmpKey_9 != null) {
                // Like images, always non-null for a non-null key, possibly empty when the article
                // has no source links.
                _tmpExpandedSources = _collectionSources.get(_tmpKey_9);
              } else {
                _tmpExpandedSources = new ArrayList<SourceAndImage>();
              }
              _item = new ArticleAndMultimedia(_tmpArticle,_tmpMainSection,_tmpImages,_tmpVideo,_tmpAudio,_tmpExpandedSources);
              _result.add(_item);
            }
            // The transaction only read data, but it is marked successful so that ending it
            // commits rather than reports a rollback.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // The bound query is reused by every re-run of the flow, so it cannot be released after one
      // run; it returns to RoomSQLiteQuery's pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because DataConverter is instantiated directly in this class, so the database needs no
  // outside converter instance for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the map with one MainSection per article uuid through the MainSectionArticleCrossRef
  // junction. The key is _junction.uuid at column 22. If an article has several junction rows,
  // each put replaces the previous one and the last row read wins; articles with none keep their
  // null placeholder.
  private void __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(
      @NonNull final ArrayMap<String, MainSection> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps with more than 999 keys are split by RelationUtil into smaller maps and this method
    // runs on each, so no IN list needs more than 999 bound arguments. `false` marks the values as
    // single objects, not lists.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipmainSectionAsnetRenvivexAndroidBoActivityCommonsDataModelMainSection(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `main_section`.`path` AS `path`,`main_section`.`title` AS `title`,`main_section`.`color` AS `color`,`main_section`.`colorRGB` AS `colorRGB`,`main_section`.`theme` AS `theme`,`main_section`.`articleComponentId` AS `articleComponentId`,`main_section`.`episodeComponentId` AS `episodeComponentId`,`main_section`.`night_sectionColor` AS `night_sectionColor`,`main_section`.`night_kicker1Color` AS `night_kicker1Color`,`main_section`.`night_kicker2Color` AS `night_kicker2Color`,`main_section`.`night_kicker3Color` AS `night_kicker3Color`,`main_section`.`night_hyperlinkColor` AS `night_hyperlinkColor`,`main_section`.`light_sectionColor` AS `light_sectionColor`,`main_section`.`light_kicker1Color` AS `light_kicker1Color`,`main_section`.`light_kicker2Color` AS `light_kicker2Color`,`main_section`.`light_kicker3Color` AS `light_kicker3Color`,`main_section`.`light_hyperlinkColor` AS `light_hyperlinkColor`,`main_section`.`coverage_sectionColor` AS `coverage_sectionColor`,`main_section`.`coverage_kicker1Color` AS `coverage_kicker1Color`,`main_section`.`coverage_kicker2Color` AS `coverage_kicker2Color`,`main_section`.`coverage_kicker3Color` AS `coverage_kicker3Color`,`main_section`.`coverage_hyperlinkColor` AS `coverage_hyperlinkColor`,_junction.`uuid` FROM `MainSectionArticleCrossRef` AS _junction INNER JOIN `main_section` ON (_junction.`path` = `main_section`.`path`) WHERE _junction.`uuid` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Adds one `?` per key, separated by commas; e.g. three keys give "?,?,?", and the next line
    // closes the IN list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite arguments are 1-based, and keys are bound in the key set's iteration order, one per
    // placeholder.
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String item : __mapKeySet) {
        if (item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, item);
        }
        _argIndex++;
      }
    }
    // `false` because this cursor is read only once.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(22)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(22);
        }
        if (_tmpKey != null) {
          // Rows for keys that were not asked for are skipped, so the map never gains new keys
          // here.
          if (_map.containsKey(_tmpKey)) {
            final MainSection _item_1;
            final String _tmpPath_1;
            if (_cursor.isNull(0)) {
              _tmpPath_1 = null;
            } else {
              _tmpPath_1 = _cursor.getString(0);
            }
            final String _tmpTitle_1;
            if (_cursor.isNull(1)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = _cursor.getString(1);
            }
            final String _tmpColor;
            if (_cursor.isNull(2)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(2);
            }
            final String _tmpColorRGB;
            if (_cursor.isNull(3)) {
              _tmpColorRGB = null;
            } else {
              _tmpColorRGB = _cursor.getString(3);
            }
            final String _tmpTheme;
            if (_cursor.isNull(4)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(4);
            }
            final Long _tmpArticleComponentId;
            if (_cursor.isNull(5)) {
              _tmpArticleComponentId = null;
            } else {
              _tmpArticleComponentId = _cursor.getLong(5);
            }
            final Long _tmpEpisodeComponentId;
            if (_cursor.isNull(6)) {
              _tmpEpisodeComponentId = null;
            } else {
              _tmpEpisodeComponentId = _cursor.getLong(6);
            }
            final Theme _tmpNightTheme;
            // A Theme is null only when all five night columns are NULL. If any one is set, the
            // Theme is still built with nulls for the rest; e.g. only night_sectionColor set gives
            // Theme(color, null, null, null, null).
            if (_cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)) {
              _tmpNightTheme = null;
            } else {
              final String _tmpSectionColor;
              if (_cursor.isNull(7)) {
                _tmpSectionColor = null;
              } else {
                _tmpSectionColor = _cursor.getString(7);
              }
              final String _tmpKicker1Color;
              if (_cursor.isNull(8)) {
                _tmpKicker1Color = null;
              } else {
                _tmpKicker1Color = _cursor.getString(8);
              }
              final String _tmpKicker2Color;
              if (_cursor.isNull(9)) {
                _tmpKicker2Color = null;
              } else {
                _tmpKicker2Color = _cursor.getString(9);
              }
              final String _tmpKicker3Color;
              if (_cursor.isNull(10)) {
                _tmpKicker3Color = null;
              } else {
                _tmpKicker3Color = _cursor.getString(10);
              }
              final String _tmpHyperlinkColor;
              if (_cursor.isNull(11)) {
                _tmpHyperlinkColor = null;
              } else {
                _tmpHyperlinkColor = _cursor.getString(11);
              }
              _tmpNightTheme = new Theme(_tmpSectionColor,_tmpKicker1Color,_tmpKicker2Color,_tmpKicker3Color,_tmpHyperlinkColor);
            }
            final Theme _tmpLightTheme;
            // Same all-five-null rule, applied to the light columns 12 to 16.
            if (_cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16)) {
              _tmpLightTheme = null;
            } else {
              final String _tmpSectionColor_1;
              if (_cursor.isNull(12)) {
                _tmpSectionColor_1 = null;
              } else {
                _tmpSectionColor_1 = _cursor.getString(12);
              }
              final String _tmpKicker1Color_1;
              if (_cursor.isNull(13)) {
                _tmpKicker1Color_1 = null;
              } else {
                _tmpKicker1Color_1 = _cursor.getString(13);
              }
              final String _tmpKicker2Color_1;
              if (_cursor.isNull(14)) {
                _tmpKicker2Color_1 = null;
              } else {
                _tmpKicker2Color_1 = _cursor.getString(14);
              }
              final String _tmpKicker3Color_1;
              if (_cursor.isNull(15)) {
                _tmpKicker3Color_1 = null;
              } else {
                _tmpKicker3Color_1 = _cursor.getString(15);
              }
              final String _tmpHyperlinkColor_1;
              if (_cursor.isNull(16)) {
                _tmpHyperlinkColor_1 = null;
              } else {
                _tmpHyperlinkColor_1 = _cursor.getString(16);
              }
              _tmpLightTheme = new Theme(_tmpSectionColor_1,_tmpKicker1Color_1,_tmpKicker2Color_1,_tmpKicker3Color_1,_tmpHyperlinkColor_1);
            }
            final Theme _tmpCoverageTheme;
            // Same all-five-null rule, applied to the coverage columns 17 to 21.
            if (_cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21)) {
              _tmpCoverageTheme = null;
            } else {
              final String _tmpSectionColor_2;
              if (_cursor.isNull(17)) {
                _tmpSectionColor_2 = null;
              } else {
                _tmpSectionColor_2 = _cursor.getString(17);
              }
              final String _tmpKicker1Color_2;
              if (_cursor.isNull(18)) {
                _tmpKicker1Color_2 = null;
              } else {
                _tmpKicker1Color_2 = _cursor.getString(18);
              }
              final String _tmpKicker2Color_2;
              if (_cursor.isNull(19)) {
                _tmpKicker2Color_2 = null;
              } else {
                _tmpKicker2Color_2 = _cursor.getString(19);
              }
              final String _tmpKicker3Color_2;
              if (_cursor.isNull(20)) {
                _tmpKicker3Color_2 = null;
              } else {
                _tmpKicker3Color_2 = _cursor.getString(20);
              }
              final String _tmpHyperlinkColor_2;
              if (_cursor.isNull(21)) {
                _tmpHyperlinkColor_2 = null;
              } else {
                _tmpHyperlinkColor_2 = _cursor.getString(21);
              }
              _tmpCoverageTheme = new Theme(_tmpSectionColor_2,_tmpKicker1Color_2,_tmpKicker2Color_2,_tmpKicker3Color_2,_tmpHyperlinkColor_2);
            }
            // The order differs from the SELECT: the three themes come right after `theme`, and
            // the two component ids, read from columns 5 and 6, come last.
            _item_1 = new MainSection(_tmpPath_1,_tmpTitle_1,_tmpColor,_tmpColorRGB,_tmpTheme,_tmpNightTheme,_tmpLightTheme,_tmpCoverageTheme,_tmpArticleComponentId,_tmpEpisodeComponentId);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps the stored text to ImageType by an exact, case-sensitive match on nine constant names;
  // e.g. "Mobile" maps but "mobile" throws. The exception leaves the image fetch and the flow's
  // query, ending the transaction without marking it successful.
  private ImageType imageTypeFromString(@NonNull final String _value) {
    switch(_value) {
      case "LogoBackgroundImage": {
        return ImageType.LogoBackgroundImage;
      }
      case "TitleImage": {
        return ImageType.TitleImage;
      }
      case "PromoImage": {
        return ImageType.PromoImage;
      }
      case "BackgroundImage": {
        return ImageType.BackgroundImage;
      }
      case "LogoImageTransparent": {
        return ImageType.LogoImageTransparent;
      }
      case "MainImage": {
        return ImageType.MainImage;
      }
      case "Tablet": {
        return ImageType.Tablet;
      }
      case "Mobile": {
        return ImageType.Mobile;
      }
      case "TvPromoImage": {
        return ImageType.TvPromoImage;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Appends every image whose `articleId` is a key in the map to that key's list. Above 999 keys
  // the map is split as for the main sections, with `true` marking the values as lists.
  private void __fetchRelationshipExpandedimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(
      @NonNull final ArrayMap<String, ArrayList<Image>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipExpandedimageAsnetRenvivexAndroidBoActivityCommonsDataModelImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no ORDER BY, so the order of images within each list is whatever order SQLite
    // returns the rows in.
    _stringBuilder.append("SELECT `id`,`articleId`,`programId`,`episodeId`,`playListId`,`sourceUuid`,`videoId`,`articleComponentId`,`episodeComponentId`,`sectionComponentId`,`title`,`imageType`,`type`,`url`,`url16x9`,`url1x1`,`url3x4`,`url4x3`,`url11x3` FROM `image` WHERE `articleId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String item : __mapKeySet) {
        if (item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The key column is found by name. A result of -1 means the column is missing, and the
      // method returns with every list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Null for a key that was not requested, in which case the row is skipped.
          final ArrayList<Image> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Image _item_1;
            final long _tmpId;
            // Read as a primitive long, so a NULL id would become 0.
            _tmpId = _cursor.getLong(0);
            final String _tmpArticleId;
            if (_cursor.isNull(1)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(1);
            }
            final String _tmpProgramId;
            if (_cursor.isNull(2)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(2);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(3)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(3);
            }
            final String _tmpPlayListId;
            if (_cursor.isNull(4)) {
              _tmpPlayListId = null;
            } else {
              _tmpPlayListId = _cursor.getString(4);
            }
            final String _tmpSourceUuid;
            if (_cursor.isNull(5)) {
              _tmpSourceUuid = null;
            } else {
              _tmpSourceUuid = _cursor.getString(5);
            }
            final Long _tmpVideoId;
            if (_cursor.isNull(6)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getLong(6);
            }
            final Long _tmpArticleComponentId;
            if (_cursor.isNull(7)) {
              _tmpArticleComponentId = null;
            } else {
              _tmpArticleComponentId = _cursor.getLong(7);
            }
            final Long _tmpEpisodeComponentId;
            if (_cursor.isNull(8)) {
              _tmpEpisodeComponentId = null;
            } else {
              _tmpEpisodeComponentId = _cursor.getLong(8);
            }
            final String _tmpSectionComponentId;
            if (_cursor.isNull(9)) {
              _tmpSectionComponentId = null;
            } else {
              _tmpSectionComponentId = _cursor.getString(9);
            }
            final String _tmpTitle;
            if (_cursor.isNull(10)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(10);
            }
            final ImageType _tmpImageType;
            final String _tmp;
            if (_cursor.isNull(11)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(11);
            }
            // Only non-null text is converted; a NULL imageType column gives a null type rather
            // than going through the switch.
            if (_tmp == null) {
              _tmpImageType = null;
            } else {
              _tmpImageType = imageTypeFromString(_tmp);
            }
            final String _tmpType;
            if (_cursor.isNull(12)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(12);
            }
            final String _tmpUrl;
            if (_cursor.isNull(13)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(13);
            }
            final String _tmpUrl16x9;
            if (_cursor.isNull(14)) {
              _tmpUrl16x9 = null;
            } else {
              _tmpUrl16x9 = _cursor.getString(14);
            }
            final String _tmpUrl1x1;
            if (_cursor.isNull(15)) {
              _tmpUrl1x1 = null;
            } else {
              _tmpUrl1x1 = _cursor.getString(15);
            }
            final String _tmpUrl3x4;
            if (_cursor.isNull(16)) {
              _tmpUrl3x4 = null;
            } else {
              _tmpUrl3x4 = _cursor.getString(16);
            }
            final String _tmpUrl4x3;
            if (_cursor.isNull(17)) {
              _tmpUrl4x3 = null;
            } else {
              _tmpUrl4x3 = _cursor.getString(17);
            }
            final String _tmpUrl11x3;
            if (_cursor.isNull(18)) {
              _tmpUrl11x3 = null;
            } else {
              _tmpUrl11x3 = _cursor.getString(18);
            }
            _item_1 = new Image(_tmpId,_tmpArticleId,_tmpProgramId,_tmpEpisodeId,_tmpPlayListId,_tmpSourceUuid,_tmpVideoId,_tmpArticleComponentId,_tmpEpisodeComponentId,_tmpSectionComponentId,_tmpTitle,_tmpImageType,_tmpType,_tmpUrl,_tmpUrl16x9,_tmpUrl1x1,_tmpUrl3x4,_tmpUrl4x3,_tmpUrl11x3);
            // Appended rather than put, so an article with three matching image rows ends up with
            // a list of three.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one Video per article id. When several video rows share an article id, each put
  // replaces the last and the final row read wins; articles without a video keep null.
  private void __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(
      @NonNull final ArrayMap<String, Video> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipvideoAsnetRenvivexAndroidBoActivityCommonsDataModelVideo(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`articleId`,`episodeId`,`url`,`urlHls`,`stereoUrl`,`teaserUrl`,`title`,`duration`,`width`,`height`,`subtitles` FROM `video` WHERE `articleId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String item : __mapKeySet) {
        if (item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final Video _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpArticleId;
            if (_cursor.isNull(1)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(1);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(2)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(2);
            }
            final String _tmpUrl;
            if (_cursor.isNull(3)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(3);
            }
            final String _tmpUrlHls;
            if (_cursor.isNull(4)) {
              _tmpUrlHls = null;
            } else {
              _tmpUrlHls = _cursor.getString(4);
            }
            final String _tmpStereoUrl;
            if (_cursor.isNull(5)) {
              _tmpStereoUrl = null;
            } else {
              _tmpStereoUrl = _cursor.getString(5);
            }
            final String _tmpTeaserUrl;
            if (_cursor.isNull(6)) {
              _tmpTeaserUrl = null;
            } else {
              _tmpTeaserUrl = _cursor.getString(6);
            }
            final String _tmpTitle;
            if (_cursor.isNull(7)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(7);
            }
            // Duration, width and height are primitives, so NULL columns come through as 0.
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(8);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(9);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(10);
            final List<VideoSubtitle> _tmpSubtitles;
            final String _tmp;
            if (_cursor.isNull(11)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(11);
            }
            // The subtitles text, or null, goes through DataConverter, which decides what a
            // missing value turns into.
            _tmpSubtitles = __dataConverter.convertStringToVideoSubtitles(_tmp);
            _item_1 = new Video(_tmpId,_tmpArticleId,_tmpEpisodeId,_tmpUrl,_tmpUrlHls,_tmpStereoUrl,_tmpTeaserUrl,_tmpTitle,_tmpDuration,_tmpWidth,_tmpHeight,_tmpSubtitles);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one Audio per article id, with the same rule as video: the last matching row
  // read replaces earlier ones, and articles without audio keep null.
  private void __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(
      @NonNull final ArrayMap<String, Audio> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipaudioAsnetRenvivexAndroidBoActivityCommonsDataModelAudio(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uuid`,`articleId`,`episodeId`,`title`,`fileUrl`,`duration` FROM `audio` WHERE `articleId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String item : __mapKeySet) {
        if (item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final Audio _item_1;
            final String _tmpUuid_1;
            if (_cursor.isNull(0)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(0);
            }
            final String _tmpArticleId;
            if (_cursor.isNull(1)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(1);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(2)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(2);
            }
            final String _tmpTitle;
            if (_cursor.isNull(3)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(3);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(4)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(4);
            }
            final long _tmpDuration;
            // Primitive long, so a NULL duration reads as 0.
            _tmpDuration = _cursor.getLong(5);
            _item_1 = new Audio(_tmpUuid_1,_tmpArticleId,_tmpEpisodeId,_tmpTitle,_tmpFileUrl,_tmpDuration);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one Image per source id, matched on the image's `sourceUuid`. Its keys come from the
  // sources fetch, and when several images share a sourceUuid the last row read wins.
  private void __fetchRelationshipImagesAsnetRenvivexAndroidBoActivityCommonsDataModelImage(
      @NonNull final ArrayMap<String, Image> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipImagesAsnetRenvivexAndroidBoActivityCommonsDataModelImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`articleId`,`programId`,`episodeId`,`playListId`,`sourceUuid`,`videoId`,`articleComponentId`,`episodeComponentId`,`sectionComponentId`,`title`,`imageType`,`type`,`url`,`url16x9`,`url1x1`,`url3x4`,`url4x3`,`url11x3` FROM `image` WHERE `sourceUuid` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String item : __mapKeySet) {
        if (item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Found by name as in the article-image fetch; -1 makes the method return with every value
      // left null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sourceUuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final Image _item_1;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(0);
            final String _tmpArticleId_1;
            if (_cursor.isNull(1)) {
              _tmpArticleId_1 = null;
            } else {
              _tmpArticleId_1 = _cursor.getString(1);
            }
            final String _tmpProgramId;
            if (_cursor.isNull(2)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(2);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(3)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(3);
            }
            final String _tmpPlayListId;
            if (_cursor.isNull(4)) {
              _tmpPlayListId = null;
            } else {
              _tmpPlayListId = _cursor.getString(4);
            }
            final String _tmpSourceUuid_1;
            if (_cursor.isNull(5)) {
              _tmpSourceUuid_1 = null;
            } else {
              _tmpSourceUuid_1 = _cursor.getString(5);
            }
            final Long _tmpVideoId;
            if (_cursor.isNull(6)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getLong(6);
            }
            final Long _tmpArticleComponentId;
            if (_cursor.isNull(7)) {
              _tmpArticleComponentId = null;
            } else {
              _tmpArticleComponentId = _cursor.getLong(7);
            }
            final Long _tmpEpisodeComponentId;
            if (_cursor.isNull(8)) {
              _tmpEpisodeComponentId = null;
            } else {
              _tmpEpisodeComponentId = _cursor.getLong(8);
            }
            final String _tmpSectionComponentId;
            if (_cursor.isNull(9)) {
              _tmpSectionComponentId = null;
            } else {
              _tmpSectionComponentId = _cursor.getString(9);
            }
            final String _tmpTitle;
            if (_cursor.isNull(10)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(10);
            }
            final ImageType _tmpImageType;
            final String _tmp;
            if (_cursor.isNull(11)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(11);
            }
            if (_tmp == null) {
              _tmpImageType = null;
            } else {
              _tmpImageType = imageTypeFromString(_tmp);
            }
            final String _tmpType;
            if (_cursor.isNull(12)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(12);
            }
            final String _tmpUrl;
            if (_cursor.isNull(13)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(13);
            }
            final String _tmpUrl16x9;
            if (_cursor.isNull(14)) {
              _tmpUrl16x9 = null;
            } else {
              _tmpUrl16x9 = _cursor.getString(14);
            }
            final String _tmpUrl1x1;
            if (_cursor.isNull(15)) {
              _tmpUrl1x1 = null;
            } else {
              _tmpUrl1x1 = _cursor.getString(15);
            }
            final String _tmpUrl3x4;
            if (_cursor.isNull(16)) {
              _tmpUrl3x4 = null;
            } else {
              _tmpUrl3x4 = _cursor.getString(16);
            }
            final String _tmpUrl4x3;
            if (_cursor.isNull(17)) {
              _tmpUrl4x3 = null;
            } else {
              _tmpUrl4x3 = _cursor.getString(17);
            }
            final String _tmpUrl11x3;
            if (_cursor.isNull(18)) {
              _tmpUrl11x3 = null;
            } else {
              _tmpUrl11x3 = _cursor.getString(18);
            }
            _item_1 = new Image(_tmpId_1,_tmpArticleId_1,_tmpProgramId,_tmpEpisodeId,_tmpPlayListId,_tmpSourceUuid_1,_tmpVideoId,_tmpArticleComponentId,_tmpEpisodeComponentId,_tmpSectionComponentId,_tmpTitle,_tmpImageType,_tmpType,_tmpUrl,_tmpUrl16x9,_tmpUrl1x1,_tmpUrl3x4,_tmpUrl4x3,_tmpUrl11x3);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds SourceAndImage entries per article uuid through the SourceArticleCrossRef junction. It
  // reads its own cursor twice, as the main query does: first to collect source ids from column 0,
  // then, after their images are loaded, to add one entry per junction row keyed by _junction.uuid
  // in column 4. An article linked to two sources gets two entries.
  private void __fetchRelationshipExpandedSourcesAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(
      @NonNull final ArrayMap<String, ArrayList<SourceAndImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // `true` marks the values as lists, so the split batches add into the same lists the caller
      // holds.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipExpandedSourcesAsnetRenvivexAndroidBoActivityCommonsDataModelSourceAndImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `source`.`sourceId` AS `sourceId`,`source`.`name` AS `name`,`source`.`description` AS `description`,`source`.`source` AS `source`,_junction.`uuid` FROM `SourceArticleCrossRef` AS _junction INNER JOIN `source` ON (_junction.`sourceId` = `source`.`sourceId`) WHERE _junction.`uuid` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String item : __mapKeySet) {
        if (item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, item);
        }
        _argIndex++;
      }
    }
    // `true` lets DBUtil copy the result into memory, because this cursor is rewound and read
    // twice.
    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
    try {
      final ArrayMap<String, Image> _collectionImages = new ArrayMap<String, Image>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(0)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(0);
        }
        if (_tmpKey != null) {
          // This map is keyed by sourceId, not by article uuid; a source shared by several
          // articles is fetched once.
          _collectionImages.put(_tmpKey, null);
        }
      }
      // Rewinds so the second loop starts from the first junction row again.
      _cursor.moveToPosition(-1);
      // Must run before the second loop, which only looks images up in this map.
      __fetchRelationshipImagesAsnetRenvivexAndroidBoActivityCommonsDataModelImage(_collectionImages);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(4)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(4);
        }
        if (_tmpKey_1 != null) {
          // Null for a uuid that was not requested, in which case the junction row is skipped.
          final ArrayList<SourceAndImage> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final SourceAndImage _item_1;
            final Source _tmpExpandedSource;
            final String _tmpSource;
            if (_cursor.isNull(0)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpDescription;
            if (_cursor.isNull(2)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(2);
            }
            final String _tmpSource_1;
            if (_cursor.isNull(3)) {
              _tmpSource_1 = null;
            } else {
              _tmpSource_1 = _cursor.getString(3);
            }
            // The first argument is the sourceId from column 0 and the last is the `source` column
            // 3. The similarly named locals hold different columns.
            _tmpExpandedSource = new Source(_tmpSource,_tmpName,_tmpDescription,_tmpSource_1);
            final String _tmpKey_2;
            if (_cursor.isNull(0)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(0);
            }
            final Image _tmpRelation_1;
            if (_tmpKey_2 != null) {
              // Null when no image row has a sourceUuid equal to this source's id.
              _tmpRelation_1 = _collectionImages.get(_tmpKey_2);
            } else {
              _tmpRelation_1 = null;
            }
            _item_1 = new SourceAndImage(_tmpExpandedSource,_tmpRelation_1);
            // Appended per junction row, so an article's list grows by one for each source it is
            // linked to.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
