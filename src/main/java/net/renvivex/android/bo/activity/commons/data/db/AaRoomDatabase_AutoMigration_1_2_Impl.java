/*
 * Upgrades the schema from version 1 to 2 by rebuilding the articleComponent table under a new
 * definition, since SQLite cannot change a table's constraints in place. Rows are copied column
 * for column into a temporary table. The old table is then dropped, the copy takes its name, and
 * its index is rebuilt. Foreign keys are checked before the post-migration hook runs.
 */
package net.renvivex.android.bo.activity.commons.data.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AaRoomDatabase_AutoMigration_1_2_Impl extends Migration {
  /**
   * Hook that runs once the rebuilt table is in place; its behaviour is defined in
   * AaRoomDatabase.AaAutoMigration.
   */
  private final AutoMigrationSpec callback = new AaRoomDatabase.AaAutoMigration();

  public AaRoomDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_articleComponent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` INTEGER NOT NULL, `type` TEXT NOT NULL, `articleType` TEXT NOT NULL, `embedType` TEXT NOT NULL, `layout` TEXT NOT NULL, `style` TEXT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `kickerTitle` TEXT NOT NULL, `url` TEXT NOT NULL, `shortUrl` TEXT NOT NULL, `htmlText` TEXT NOT NULL, `text` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `source` TEXT NOT NULL, `sourceRef` TEXT NOT NULL, `adTypeMobileAndroid` TEXT NOT NULL, `adTypeTabletAndroid` TEXT NOT NULL, `order` INTEGER NOT NULL, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    db.execSQL("INSERT INTO `_new_articleComponent` (`id`,`articleId`,`type`,`articleType`,`embedType`,`layout`,`style`,`uuid`,`title`,`subTitle`,`kickerTitle`,`url`,`shortUrl`,`htmlText`,`text`,`description`,`status`,`source`,`sourceRef`,`adTypeMobileAndroid`,`adTypeTabletAndroid`,`order`) SELECT `id`,`articleId`,`type`,`articleType`,`embedType`,`layout`,`style`,`uuid`,`title`,`subTitle`,`kickerTitle`,`url`,`shortUrl`,`htmlText`,`text`,`description`,`status`,`source`,`sourceRef`,`adTypeMobileAndroid`,`adTypeTabletAndroid`,`order` FROM `articleComponent`");
    // The drop has to come after the copy and before the rename, because the new table cannot take
    // a name that is still in use.
    db.execSQL("DROP TABLE `articleComponent`");
    db.execSQL("ALTER TABLE `_new_articleComponent` RENAME TO `articleComponent`");
    // Dropping the old table also drops its index, so the index is created again on the renamed
    // table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_articleComponent_articleId` ON `articleComponent` (`articleId`)");
    // Throws if any copied row's articleId matches no article row, which fails the upgrade instead
    // of keeping dangling references.
    DBUtil.foreignKeyCheck(db, "articleComponent");
    callback.onPostMigrate(db);
  }
}
