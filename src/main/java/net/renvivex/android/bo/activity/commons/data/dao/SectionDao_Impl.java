/*
 * Saves Section records into the SQLite `section` table through Room, and turns each record into
 * one flat row. The constructor builds one statement object per write operation, each tied to the
 * same database. Insert writes 38 columns: the Section's own fields, then three optional Theme
 * groups (night, light, coverage), each spread over five prefixed columns. Delete and update match
 * rows by `path`. Both insert methods are suspend-style. CoroutinesRoom.execute runs their work as
 * a Callable, each write in its own explicit transaction, and the result goes back through the
 * Continuation.
 */
package net.renvivex.android.bo.activity.commons.data.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.renvivex.android.bo.activity.commons.data.db.DataConverter;
import net.renvivex.android.bo.activity.commons.data.model.Section;
import net.renvivex.android.bo.activity.commons.data.model.Theme;

public final class SectionDao_Impl extends SectionDao {
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * The database that every adapter and shared statement below is built on. The insert methods
   * also begin, mark and end their transactions on this same object.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement and binds one Section into its 38 placeholders. One
   * instance serves both insert overloads.
   */
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  /**
   * Binds only the `path` of a Section, so it deletes the row whose `path` equals that value and
   * nothing else.
   */
  private final EntityDeletionOrUpdateAdapter<Section> __deletionAdapterOfSection;

  /**
   * Binds the same 38 values as the insertion adapter, plus `path` once more for the WHERE clause,
   * so it takes 39 parameters in all.
   */
  private final EntityDeletionOrUpdateAdapter<Section> __updateAdapterOfSection;

  /**
   * A reusable compiled statement that deletes rows by a `path` value given at call time, with no
   * full Section needed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSection;

  /**
   * A reusable statement with no parameters that empties the whole `section` table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The database must be stored before the adapters are created, because each anonymous adapter is
   * built with it and prepares its statement against it.
   */
  public SectionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list order sets the meaning of each index used in bind: index 1 is `path`,
        // index 13 is `isGrouped`, and 24–38 are the three Theme groups. On a constraint conflict,
        // OR REPLACE removes the clashing row and writes the new one, with no error.
        return "INSERT OR REPLACE INTO `section` (`path`,`endpoint`,`parentSectionId`,`layout`,`category`,`screenName`,`viewType`,`contentType`,`title`,`color`,`colorRGB`,`nightColorRGB`,`isGrouped`,`showOnWatch`,`showOnCar`,`showInNavigation`,`showInSectionTabs`,`gaSection`,`gaSubSection`,`image`,`imgUrl`,`imgUrlT`,`theme`,`night_sectionColor`,`night_kicker1Color`,`night_kicker2Color`,`night_kicker3Color`,`night_hyperlinkColor`,`light_sectionColor`,`light_kicker1Color`,`light_kicker2Color`,`light_kicker3Color`,`light_hyperlinkColor`,`coverage_sectionColor`,`coverage_kicker1Color`,`coverage_kicker2Color`,`coverage_kicker3Color`,`coverage_hyperlinkColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every column by fixed index. Each nullable String gets bindNull when it is absent,
      // so the column stores SQL NULL and not an empty string. Adding or reordering a column here
      // means changing the query string to match.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Section entity) {
        if (entity.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPath());
        }
        if (entity.getEndpoint() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEndpoint());
        }
        if (entity.getParentSectionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentSectionId());
        }
        if (entity.getLayout() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLayout());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
        if (entity.getScreenName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getScreenName());
        }
        if (entity.getViewType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getViewType());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContentType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTitle());
        }
        if (entity.getColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getColor());
        }
        if (entity.getColorRGB() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getColorRGB());
        }
        if (entity.getNightColorRGB() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNightColorRGB());
        }
        // isGrouped has three states. true goes to 1, false to 0, and null to SQL NULL. Reading
        // the column back as a plain boolean would lose the null case.
        final Integer _tmp;
        if (entity.getGrouped() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getGrouped() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp);
        }
        // These four flags have no null branch and are always written as 1L or 0L, so the columns
        // never hold NULL when a row is written here.
        statement.bindLong(14, entity.getShowOnWatch() ? 1L : 0L);
        statement.bindLong(15, entity.getShowOnCar() ? 1L : 0L);
        statement.bindLong(16, entity.getShowInNavigation() ? 1L : 0L);
        statement.bindLong(17, entity.getShowInSectionTabs() ? 1L : 0L);
        if (entity.getGaSection() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getGaSection());
        }
        if (entity.getGaSubSection() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGaSubSection());
        }
        if (entity.getImage() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getImage());
        }
        if (entity.getImgUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getImgUrl());
        }
        if (entity.getImgUrlT() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getImgUrlT());
        }
        if (entity.getTheme() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getTheme());
        }
        // The night Theme fills columns 24–28 (section, kicker1, kicker2, kicker3, hyperlink).
        // When the Theme itself is null, all five are bound to NULL. That row looks the same as
        // one from a Theme whose five fields are all null.
        final Theme _tmpNight = entity.getNight();
        if (_tmpNight != null) {
          if (_tmpNight.getSection() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpNight.getSection());
          }
          if (_tmpNight.getKicker1() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpNight.getKicker1());
          }
          if (_tmpNight.getKicker2() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpNight.getKicker2());
          }
          if (_tmpNight.getKicker3() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpNight.getKicker3());
          }
          if (_tmpNight.getHyperlink() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpNight.getHyperlink());
          }
        } else {
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
        // The light Theme uses the same five-field pattern, moved to indices 29–33. A null Theme
        // gives five NULLs.
        final Theme _tmpLight = entity.getLight();
        if (_tmpLight != null) {
          if (_tmpLight.getSection() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpLight.getSection());
          }
          if (_tmpLight.getKicker1() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpLight.getKicker1());
          }
          if (_tmpLight.getKicker2() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpLight.getKicker2());
          }
          if (_tmpLight.getKicker3() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpLight.getKicker3());
          }
          if (_tmpLight.getHyperlink() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpLight.getHyperlink());
          }
        } else {
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
        // The coverage Theme ends the row at indices 34–38. The highest index, 38, matches the 38
        // placeholders in the insert query.
        final Theme _tmpCoverage = entity.getCoverage();
        if (_tmpCoverage != null) {
          if (_tmpCoverage.getSection() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpCoverage.getSection());
          }
          if (_tmpCoverage.getKicker1() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpCoverage.getKicker1());
          }
          if (_tmpCoverage.getKicker2() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpCoverage.getKicker2());
          }
          if (_tmpCoverage.getKicker3() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpCoverage.getKicker3());
          }
          if (_tmpCoverage.getHyperlink() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpCoverage.getHyperlink());
          }
        } else {
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
      }
    };
    // Deletes a single entity. Only its `path` is read, so the other fields of the Section passed
    // in do not matter.
    this.__deletionAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `section` WHERE `path` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Section entity) {
        // A null path binds NULL. `path = NULL` is never true in SQL, so that delete matches no
        // rows.
        if (entity.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPath());
        }
      }
    };
    // Rewrites every column of the row found by `path`. UPDATE OR ABORT stops the statement and
    // raises an error on a constraint conflict, where the insert adapter would replace the row.
    this.__updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `section` SET `path` = ?,`endpoint` = ?,`parentSectionId` = ?,`layout` = ?,`category` = ?,`screenName` = ?,`viewType` = ?,`contentType` = ?,`title` = ?,`color` = ?,`colorRGB` = ?,`nightColorRGB` = ?,`isGrouped` = ?,`showOnWatch` = ?,`showOnCar` = ?,`showInNavigation` = ?,`showInSectionTabs` = ?,`gaSection` = ?,`gaSubSection` = ?,`image` = ?,`imgUrl` = ?,`imgUrlT` = ?,`theme` = ?,`night_sectionColor` = ?,`night_kicker1Color` = ?,`night_kicker2Color` = ?,`night_kicker3Color` = ?,`night_hyperlinkColor` = ?,`light_sectionColor` = ?,`light_kicker1Color` = ?,`light_kicker2Color` = ?,`light_kicker3Color` = ?,`light_hyperlinkColor` = ?,`coverage_sectionColor` = ?,`coverage_kicker1Color` = ?,`coverage_kicker2Color` = ?,`coverage_kicker3Color` = ?,`coverage_hyperlinkColor` = ? WHERE `path` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Section entity) {
        // Indices 1–38 follow the insert binding exactly. A change to one of the two bind methods
        // has to be made in the other as well.
        if (entity.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPath());
        }
        if (entity.getEndpoint() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEndpoint());
        }
        if (entity.getParentSectionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentSectionId());
        }
        if (entity.getLayout() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLayout());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
        if (entity.getScreenName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getScreenName());
        }
        if (entity.getViewType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getViewType());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContentType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTitle());
        }
        if (entity.getColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getColor());
        }
        if (entity.getColorRGB() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getColorRGB());
        }
        if (entity.getNightColorRGB() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNightColorRGB());
        }
        // The same three-state mapping as on insert: true goes to 1, false to 0, and null to NULL
        // for `isGrouped`.
        final Integer _tmp;
        if (entity.getGrouped() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getGrouped() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp);
        }
        // As on insert, the four show flags are always written as 1 or 0.
        statement.bindLong(14, entity.getShowOnWatch() ? 1L : 0L);
        statement.bindLong(15, entity.getShowOnCar() ? 1L : 0L);
        statement.bindLong(16, entity.getShowInNavigation() ? 1L : 0L);
        statement.bindLong(17, entity.getShowInSectionTabs() ? 1L : 0L);
        if (entity.getGaSection() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getGaSection());
        }
        if (entity.getGaSubSection() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGaSubSection());
        }
        if (entity.getImage() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getImage());
        }
        if (entity.getImgUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getImgUrl());
        }
        if (entity.getImgUrlT() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getImgUrlT());
        }
        if (entity.getTheme() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getTheme());
        }
        // The night, light and coverage groups fill 24–28, 29–33 and 34–38 exactly as on insert. A
        // null Theme clears its five columns to NULL instead of keeping the old values.
        final Theme _tmpNight = entity.getNight();
        if (_tmpNight != null) {
          if (_tmpNight.getSection() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpNight.getSection());
          }
          if (_tmpNight.getKicker1() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpNight.getKicker1());
          }
          if (_tmpNight.getKicker2() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpNight.getKicker2());
          }
          if (_tmpNight.getKicker3() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpNight.getKicker3());
          }
          if (_tmpNight.getHyperlink() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpNight.getHyperlink());
          }
        } else {
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
        final Theme _tmpLight = entity.getLight();
        if (_tmpLight != null) {
          if (_tmpLight.getSection() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpLight.getSection());
          }
          if (_tmpLight.getKicker1() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpLight.getKicker1());
          }
          if (_tmpLight.getKicker2() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpLight.getKicker2());
          }
          if (_tmpLight.getKicker3() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpLight.getKicker3());
          }
          if (_tmpLight.getHyperlink() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpLight.getHyperlink());
          }
        } else {
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
        final Theme _tmpCoverage = entity.getCoverage();
        if (_tmpCoverage != null) {
          if (_tmpCoverage.getSection() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpCoverage.getSection());
          }
          if (_tmpCoverage.getKicker1() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpCoverage.getKicker1());
          }
          if (_tmpCoverage.getKicker2() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpCoverage.getKicker2());
          }
          if (_tmpCoverage.getKicker3() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpCoverage.getKicker3());
          }
          if (_tmpCoverage.getHyperlink() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpCoverage.getHyperlink());
          }
        } else {
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
        // Index 39 is the WHERE key. Path is bound both as the new value (index 1) and as the
        // lookup value, so the update cannot change a row's path. For example, a Section with path
        // "a" rewrites only the row whose path is already "a". If no row matches, nothing changes.
        if (entity.getPath() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getPath());
        }
      }
    };
    // A shared statement with one `?` for the path. The caller binds the path each time it uses
    // it.
    this.__preparedStmtOfDeleteSection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM section WHERE path = ?";
        return _query;
      }
    };
    // No placeholder: running it deletes every row in `section`.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM section";
        return _query;
      }
    };
  }

  /**
   * Inserts one Section and returns the row id that insertAndReturnId reports. The `true` argument
   * asks Room to run the Callable as a transactional write. The explicit begin,
   * setTransactionSuccessful and end calls inside it decide whether the write commits.
   */
  @Override
  public Object insert(final Section item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction must start before the insert. Then a failed insert can end without
        // setTransactionSuccessful, and the work is rolled back.
        __db.beginTransaction();
        try {
          // Binds the Section with the insertion adapter's 38-column mapping and runs the INSERT
          // OR REPLACE. An exception here skips the next line, so nothing is committed.
          final Long _result = __insertionAdapterOfSection.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs in finally, so the transaction is always closed. It commits only
          // if setTransactionSuccessful was reached first.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts a whole array in one transaction, so the batch is stored completely or not at all. An
   * empty array commits a transaction that writes no rows.
   */
  @Override
  public Object insert(final Section[] item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs the same insert statement once for each element, in array order. If a
          // later element throws, the rows already written in this transaction are rolled back
          // with it.
          __insertionAdapterOfSection.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin value with no content that a coroutine returns when it has
          // no result. The caller gets it once the commit succeeds.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

}
