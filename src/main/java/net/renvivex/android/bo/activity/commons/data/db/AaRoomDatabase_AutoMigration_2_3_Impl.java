/*
 * Upgrades the schema from version 2 to 3 by rebuilding five tables: image, dimension, video,
 * articleComponent and textList. Each table goes through the same create, copy, drop and rename
 * steps. Every rebuilt table declares its foreign keys with ON DELETE CASCADE, so deleting a
 * parent row also removes the rows that depend on it. Dimension is rebuilt after image and
 * textList after articleComponent, so each child's foreign key check runs against its already
 * rebuilt parent. Each rebuild ends with a check that aborts the migration on any dangling
 * reference.
 */
package net.renvivex.android.bo.activity.commons.data.db;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Unlike the step from 1 to 2, this migration has no post-migration hook.
 */
final class AaRoomDatabase_AutoMigration_2_3_Impl extends Migration {
  public AaRoomDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // The image table has three nullable parents: article, video and program. The
    // articleComponentId and sourceUuid columns carry no foreign key, so they are neither checked
    // nor cascaded.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` INTEGER, `programId` INTEGER, `sourceUuid` TEXT, `videoId` INTEGER, `articleComponentId` INTEGER, `url` TEXT NOT NULL, `title` TEXT NOT NULL, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`videoId`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`programId`) REFERENCES `program`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Copying ids unchanged keeps every dimension row's imageId pointing at the same image after
    // the rebuild.
    db.execSQL("INSERT INTO `_new_image` (`id`,`articleId`,`programId`,`sourceUuid`,`videoId`,`articleComponentId`,`url`,`title`) SELECT `id`,`articleId`,`programId`,`sourceUuid`,`videoId`,`articleComponentId`,`url`,`title` FROM `image`");
    // The drop must follow the copy and come before the rename, because the new table cannot take
    // a name still in use.
    db.execSQL("DROP TABLE `image`");
    db.execSQL("ALTER TABLE `_new_image` RENAME TO `image`");
    // Indexes disappear with the dropped table, so each one is recreated on the renamed table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_articleId` ON `image` (`articleId`)");
    // Checks image rows against article, video and program. The video table checked here is still
    // the old one, because it is rebuilt further down.
    DBUtil.foreignKeyCheck(db, "image");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_dimension` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageId` INTEGER NOT NULL, `ratio` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`imageId`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_dimension` (`id`,`imageId`,`ratio`,`url`) SELECT `id`,`imageId`,`ratio`,`url` FROM `dimension`");
    db.execSQL("DROP TABLE `dimension`");
    db.execSQL("ALTER TABLE `_new_dimension` RENAME TO `dimension`");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_dimension_imageId` ON `dimension` (`imageId`)");
    DBUtil.foreignKeyCheck(db, "dimension");
    // Each video row must belong to an article, because articleId is NOT NULL here. Deleting that
    // article now removes the video, and through image's cascade its images too.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` INTEGER NOT NULL, `url` TEXT NOT NULL, `teaserUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_video` (`id`,`articleId`,`url`,`teaserUrl`,`title`,`duration`) SELECT `id`,`articleId`,`url`,`teaserUrl`,`title`,`duration` FROM `video`");
    db.execSQL("DROP TABLE `video`");
    db.execSQL("ALTER TABLE `_new_video` RENAME TO `video`");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_video_articleId` ON `video` (`articleId`)");
    DBUtil.foreignKeyCheck(db, "video");
    // Same definition as the rebuild from 1 to 2, except that deleting an article now cascades to
    // its components instead of taking no action.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_articleComponent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` INTEGER NOT NULL, `type` TEXT NOT NULL, `articleType` TEXT NOT NULL, `embedType` TEXT NOT NULL, `layout` TEXT NOT NULL, `style` TEXT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `kickerTitle` TEXT NOT NULL, `url` TEXT NOT NULL, `shortUrl` TEXT NOT NULL, `htmlText` TEXT NOT NULL, `text` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `source` TEXT NOT NULL, `sourceRef` TEXT NOT NULL, `adTypeMobileAndroid` TEXT NOT NULL, `adTypeTabletAndroid` TEXT NOT NULL, `order` INTEGER NOT NULL, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_articleComponent` (`id`,`articleId`,`type`,`articleType`,`embedType`,`layout`,`style`,`uuid`,`title`,`subTitle`,`kickerTitle`,`url`,`shortUrl`,`htmlText`,`text`,`description`,`status`,`source`,`sourceRef`,`adTypeMobileAndroid`,`adTypeTabletAndroid`,`order`) SELECT `id`,`articleId`,`type`,`articleType`,`embedType`,`layout`,`style`,`uuid`,`title`,`subTitle`,`kickerTitle`,`url`,`shortUrl`,`htmlText`,`text`,`description`,`status`,`source`,`sourceRef`,`adTypeMobileAndroid`,`adTypeTabletAndroid`,`order` FROM `articleComponent`");
    db.execSQL("DROP TABLE `articleComponent`");
    db.execSQL("ALTER TABLE `_new_articleComponent` RENAME TO `articleComponent`");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_articleComponent_articleId` ON `articleComponent` (`articleId`)");
    DBUtil.foreignKeyCheck(db, "articleComponent");
    // The url column gains DEFAULT '', so an insert that omits url still satisfies NOT NULL.
    // Unlike the other rebuilt tables, textList gets no index on its foreign key column.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_textList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleComponentId` INTEGER NOT NULL, `text` TEXT NOT NULL, `url` TEXT NOT NULL DEFAULT '', `order` INTEGER NOT NULL, FOREIGN KEY(`articleComponentId`) REFERENCES `articleComponent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_textList` (`id`,`articleComponentId`,`text`,`url`,`order`) SELECT `id`,`articleComponentId`,`text`,`url`,`order` FROM `textList`");
    db.execSQL("DROP TABLE `textList`");
    db.execSQL("ALTER TABLE `_new_textList` RENAME TO `textList`");
    // Runs last, after articleComponent already has its final definition, so textList references
    // are checked against the rebuilt parent.
    DBUtil.foreignKeyCheck(db, "textList");
  }
}
