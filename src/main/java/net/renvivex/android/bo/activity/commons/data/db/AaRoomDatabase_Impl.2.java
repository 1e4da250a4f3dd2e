/*
 * Supplies Room with the SQLite open helper for schema version 51. Its delegate creates 44 content
 * tables plus Room's master table, can drop the content tables, and checks a live database against
 * the expected layout of each table. RoomOpenHelper sets the order of calls. A new file gets
 * createAllTables and then onCreate. An outdated file goes through onPreMigrate, its migrations,
 * onValidateSchema and onPostMigrate, or through dropAllTables when the migration is destructive.
 * Every open ends in onOpen. Each table is described twice, once as CREATE statements and once as
 * TableInfo expectations, so any change to a column, key or index must be made in both places,
 * together with the identity hash. The hooks share the inherited callback list and the database
 * reference that onOpen stores.
 */
package net.renvivex.android.bo.activity.commons.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class whose createOpenHelper gives Room everything it needs to build, tear
 * down, check and open this schema. Every SQL statement and every expected table layout sits
 * inside that one method.
 */
public final class AaRoomDatabase_Impl extends AaRoomDatabase {

  /**
   * Builds the SQLite open helper: it creates every table and index, drops them,
   * runs the callbacks, and checks the stored schema against the expected table layouts.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper wraps the anonymous delegate and serves as the platform callback. Create,
    // upgrade, downgrade and open events from SQLite reach RoomOpenHelper, which calls the
    // delegate hooks below. It also compares the hash stored in the file with the two strings
    // passed after the delegate. The 51 passed to the delegate is the schema version
    // RoomOpenHelper uses to decide whether an existing file needs migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(51) {
      // Runs once for a new database file, before onCreate, and builds every table and index. Each
      // statement uses IF NOT EXISTS, so repeating one against a partly built file does not raise
      // an error. Some foreign keys name tables created further down, such as image pointing at
      // episode. SQLite accepts this because a reference is checked only when rows are written,
      // not when the table is declared.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Article rows are keyed by the TEXT uuid and have 35 columns. The INTEGER flag columns,
        // path, title, shortUrl, updatedDate and adUnit are NOT NULL, so an insert that omits any
        // of them fails with a constraint error. The image, video, audio and articleComponent
        // tables point back at this uuid with ON DELETE CASCADE, so deleting an article also
        // deletes their rows once onOpen has enabled foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`uuid` TEXT NOT NULL, `path` TEXT NOT NULL, `type` TEXT, `layout` TEXT NOT NULL, `gaSection` TEXT NOT NULL, `gaSubSection` TEXT NOT NULL, `sections` TEXT NOT NULL, `screenName` TEXT NOT NULL, `sectionClr` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT, `kicker` TEXT, `canonicalUrl` TEXT, `shortUrl` TEXT NOT NULL, `caption` TEXT, `youtubeId` TEXT, `isTrending` INTEGER NOT NULL, `isFactCheck` INTEGER NOT NULL, `isBreaking` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `isEditorsChoice` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `updatedDate` TEXT NOT NULL, `publishedDate` TEXT, `updatedDateLong` TEXT, `publishedDateLong` TEXT, `overViewTitle` TEXT, `overViewDesc` TEXT, `adUnit` TEXT NOT NULL, `hasBody` INTEGER NOT NULL, `socialType` TEXT, `socialLink` TEXT, `viewCount` INTEGER, `highlights` TEXT, `liveStream` TEXT, PRIMARY KEY(`uuid`))");
        // The 15 article indexes are all non-unique single-column indexes. Each name must match an
        // entry in the expected index set built during validation, because the comparison includes
        // index names as well as their columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_uuid` ON `article` (`uuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_path` ON `article` (`path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_type` ON `article` (`type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_layout` ON `article` (`layout`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_title` ON `article` (`title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_subtitle` ON `article` (`subtitle`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_kicker` ON `article` (`kicker`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_canonicalUrl` ON `article` (`canonicalUrl`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_shortUrl` ON `article` (`shortUrl`)");
        // Indexing each INTEGER flag column lets a query filter on one flag without scanning the
        // table. Each extra index also adds work to every insert or update of an article row.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_isTrending` ON `article` (`isTrending`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_isFactCheck` ON `article` (`isFactCheck`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_isBreaking` ON `article` (`isBreaking`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_isLive` ON `article` (`isLive`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_isEditorsChoice` ON `article` (`isEditorsChoice`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_isSaved` ON `article` (`isSaved`)");
        // Image ids are INTEGER PRIMARY KEY AUTOINCREMENT, so they only grow and are not reused
        // after a delete. Seven nullable columns are foreign keys with ON DELETE CASCADE, pointing
        // at article, program, episode, playlist, video, articleComponent and episodeComponent.
        // SQLite skips the check for a key column that holds NULL, so an image can fill in just
        // the owner it belongs to. Example: deleting video id 7 removes every image with videoId
        // 7. sourceUuid and sectionComponentId have no foreign key, so no cascade reaches images
        // through them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `programId` TEXT, `episodeId` TEXT, `playListId` TEXT, `sourceUuid` TEXT, `videoId` INTEGER, `articleComponentId` INTEGER, `episodeComponentId` INTEGER, `sectionComponentId` TEXT, `title` TEXT NOT NULL, `imageType` TEXT, `type` TEXT, `url` TEXT NOT NULL, `url16x9` TEXT, `url1x1` TEXT, `url3x4` TEXT, `url4x3` TEXT, `url11x3` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`programId`) REFERENCES `program`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episodeId`) REFERENCES `episode`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`playListId`) REFERENCES `playlist`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`videoId`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleComponentId`) REFERENCES `articleComponent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episodeComponentId`) REFERENCES `episodeComponent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SQLite does not index child key columns by itself. One index per owner column keeps
        // cascading deletes and owner lookups from scanning the whole image table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_id` ON `image` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_articleId` ON `image` (`articleId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_programId` ON `image` (`programId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_episodeId` ON `image` (`episodeId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_playListId` ON `image` (`playListId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_sourceUuid` ON `image` (`sourceUuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_videoId` ON `image` (`videoId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_articleComponentId` ON `image` (`articleComponentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_episodeComponentId` ON `image` (`episodeComponentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_sectionComponentId` ON `image` (`sectionComponentId`)");
        // Video rows have AUTOINCREMENT ids and belong to an article or an episode through two
        // nullable cascading keys. url, teaserUrl and title, and the INTEGER duration, width and
        // height, are required. Image rows point at video ids, so deleting an article cascades
        // twice: first its videos go, then the images attached to those videos.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `episodeId` TEXT, `url` TEXT NOT NULL, `urlHls` TEXT, `stereoUrl` TEXT, `teaserUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `subtitles` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episodeId`) REFERENCES `episode`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_video_id` ON `video` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_video_articleId` ON `video` (`articleId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_video_episodeId` ON `video` (`episodeId`)");
        // Section rows are keyed by the TEXT path and have 38 columns, 15 of them colours in three
        // groups of five prefixed night_, light_ and coverage_. No foreign keys are declared, so
        // parentSectionId is an ordinary value and may name a path that has no row here.
        // showOnWatch, showOnCar, showInNavigation and showInSectionTabs are NOT NULL INTEGERs;
        // isGrouped may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`path` TEXT NOT NULL, `endpoint` TEXT, `parentSectionId` TEXT, `layout` TEXT, `category` TEXT, `screenName` TEXT, `viewType` TEXT, `contentType` TEXT, `title` TEXT NOT NULL, `color` TEXT, `colorRGB` TEXT, `nightColorRGB` TEXT, `isGrouped` INTEGER, `showOnWatch` INTEGER NOT NULL, `showOnCar` INTEGER NOT NULL, `showInNavigation` INTEGER NOT NULL, `showInSectionTabs` INTEGER NOT NULL, `gaSection` TEXT, `gaSubSection` TEXT, `image` TEXT, `imgUrl` TEXT, `imgUrlT` TEXT, `theme` TEXT, `night_sectionColor` TEXT, `night_kicker1Color` TEXT, `night_kicker2Color` TEXT, `night_kicker3Color` TEXT, `night_hyperlinkColor` TEXT, `light_sectionColor` TEXT, `light_kicker1Color` TEXT, `light_kicker2Color` TEXT, `light_kicker3Color` TEXT, `light_hyperlinkColor` TEXT, `coverage_sectionColor` TEXT, `coverage_kicker1Color` TEXT, `coverage_kicker2Color` TEXT, `coverage_kicker3Color` TEXT, `coverage_hyperlinkColor` TEXT, PRIMARY KEY(`path`))");
        // Seven non-unique section indexes follow. title, screenName and the colour columns are
        // not indexed, so filtering on them scans the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_path` ON `section` (`path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_endpoint` ON `section` (`endpoint`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_parentSectionId` ON `section` (`parentSectionId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_layout` ON `section` (`layout`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_category` ON `section` (`category`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_viewType` ON `section` (`viewType`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_contentType` ON `section` (`contentType`)");
        // Source rows are keyed by sourceId, and all four TEXT columns are required. Articles
        // connect to a source only through SourceArticleCrossRef, never through a column in either
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `source` (`sourceId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`sourceId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_source_sourceId` ON `source` (`sourceId`)");
        // Location rows are keyed by name and need a label. Both columns get a named index, so a
        // lookup by label avoids a scan as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`name` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_location_name` ON `location` (`name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_location_label` ON `location` (`label`)");
        // A tag consists only of its title, which is also the primary key. Writing the same title
        // a second time therefore violates the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tag_title` ON `tag` (`title`)");
        // Article components have AUTOINCREMENT ids and must belong to an article, because
        // articleId is NOT NULL and cascades on delete. Deleting an article removes its
        // components, and through their ids also the textList, image and main_section rows that
        // point at them. All 26 columns are NOT NULL, so every field needs a non-null value on
        // insert. order is a SQL keyword and works here only because it is quoted with backticks;
        // hand-written queries must quote it the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `articleComponent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `type` TEXT NOT NULL, `articleType` TEXT NOT NULL, `embedType` TEXT NOT NULL, `layout` TEXT NOT NULL, `style` TEXT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `kickerTitle` TEXT NOT NULL, `url` TEXT NOT NULL, `urlHls` TEXT NOT NULL, `shortUrl` TEXT NOT NULL, `htmlText` TEXT NOT NULL, `text` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `source` TEXT NOT NULL, `sourceRef` TEXT NOT NULL, `adTypeMobileAndroid` TEXT NOT NULL, `adTypeTabletAndroid` TEXT NOT NULL, `order` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, FOREIGN KEY(`articleId`) REFERENCES `article`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Six non-unique indexes cover the key, the owning article, type, articleType, layout and
        // uuid. A component's uuid is indexed but not unique, so two components may share one
        // uuid.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_articleComponent_id` ON `articleComponent` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_articleComponent_articleId` ON `articleComponent` (`articleId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_articleComponent_type` ON `articleComponent` (`type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_articleComponent_articleType` ON `articleComponent` (`articleType`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_articleComponent_layout` ON `articleComponent` (`layout`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_articleComponent_uuid` ON `articleComponent` (`uuid`)");
        // Text list entries hang off an article component or an episode component through two
        // nullable cascading keys, with a required order column. url has a DEFAULT clause, so an
        // insert that leaves url out stores the default rather than NULL. The expected layout in
        // onValidateSchema repeats this default, and changing it on only one side makes the schema
        // check fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `textList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleComponentId` INTEGER, `episodeComponentId` INTEGER, `text` TEXT NOT NULL, `url` TEXT DEFAULT '', `order` INTEGER NOT NULL, FOREIGN KEY(`articleComponentId`) REFERENCES `articleComponent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episodeComponentId`) REFERENCES `episodeComponent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_textList_id` ON `textList` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_textList_articleComponentId` ON `textList` (`articleComponentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_textList_episodeComponentId` ON `textList` (`episodeComponentId`)");
        // Stream rows have AUTOINCREMENT ids and no foreign keys. title, channel, image, url,
        // code, screenName, eventCategory, the two ga columns and both theme images are required.
        // image1x1, urlHD and commandImage are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stream` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `channel` TEXT NOT NULL, `image` TEXT NOT NULL, `image1x1` TEXT, `url` TEXT NOT NULL, `urlHD` TEXT, `code` TEXT NOT NULL, `screenName` TEXT NOT NULL, `eventCategory` TEXT NOT NULL, `gaSection` TEXT NOT NULL, `gaSubSection` TEXT NOT NULL, `imageDark` TEXT NOT NULL, `imageLight` TEXT NOT NULL, `commandImage` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_id` ON `stream` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_channel` ON `stream` (`channel`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_code` ON `stream` (`code`)");
        // Program rows are keyed by uuid and have 21 columns. Apart from the key, only title,
        // isLive, hasNewEpisodes and order are NOT NULL. Image rows cascade from programId, but
        // episode.programId is declared without a foreign key, so deleting a program leaves its
        // episodes in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `program` (`uuid` TEXT NOT NULL, `channel` TEXT, `path` TEXT, `title` TEXT NOT NULL, `description` TEXT, `endpoint` TEXT, `gaSection` TEXT, `gaSubSection` TEXT, `mainScreen` TEXT, `screenName` TEXT, `startTime` TEXT, `endTime` TEXT, `timingName` TEXT, `isLive` INTEGER NOT NULL, `layoutEndpoint` TEXT, `category` TEXT, `categoryLabel` TEXT, `hasNewEpisodes` INTEGER NOT NULL, `shortUrl` TEXT, `socialLinks` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_program_uuid` ON `program` (`uuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_program_channel` ON `program` (`channel`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_program_path` ON `program` (`path`)");
        // Join table between location names and article uuids with the composite key (name, uuid).
        // An article can carry many locations and a location many articles, but each pair appears
        // only once. No foreign keys are declared, so no cascade removes these rows when an
        // article or a location is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationArticleCrossRef` (`name` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`name`, `uuid`))");
        // The composite key already gives an index led by name. The separate uuid index lets a
        // query list an article's locations without scanning the join table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LocationArticleCrossRef_name` ON `LocationArticleCrossRef` (`name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LocationArticleCrossRef_uuid` ON `LocationArticleCrossRef` (`uuid`)");
        // Links section paths to article uuids under the composite key (path, uuid), so an article
        // listed in two sections has two rows. With no foreign keys, a row here can outlive both
        // the section and the article it names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SectionArticleCrossRef` (`path` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`path`, `uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionArticleCrossRef_path` ON `SectionArticleCrossRef` (`path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionArticleCrossRef_uuid` ON `SectionArticleCrossRef` (`uuid`)");
        // Section components are keyed by the TEXT componentId instead of an AUTOINCREMENT id.
        // componentId, sectionId, path, title, code and order are required; the other 29 columns
        // may be NULL. sectionComponentId is a separate nullable column, indexed like sectionId
        // and path. image.sectionComponentId matches it only by value, with no declared key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sectionComponent` (`componentId` TEXT NOT NULL, `sectionId` TEXT NOT NULL, `sectionComponentId` TEXT, `path` TEXT NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `orderType` TEXT, `order` INTEGER NOT NULL, `adTypeMobileAndroid` TEXT, `adTypeTabletAndroid` TEXT, `adUnit` TEXT, `imgUrl` TEXT, `imgUrlT` TEXT, `gaSection` TEXT, `gaSubSection` TEXT, `screenName` TEXT, `filters` TEXT, `dataType` TEXT, `countdownDate` TEXT, `htmlContent` TEXT, `night_sectionColor` TEXT, `night_kicker1Color` TEXT, `night_kicker2Color` TEXT, `night_kicker3Color` TEXT, `night_hyperlinkColor` TEXT, `light_sectionColor` TEXT, `light_kicker1Color` TEXT, `light_kicker2Color` TEXT, `light_kicker3Color` TEXT, `light_hyperlinkColor` TEXT, `coverage_sectionColor` TEXT, `coverage_kicker1Color` TEXT, `coverage_kicker2Color` TEXT, `coverage_kicker3Color` TEXT, `coverage_hyperlinkColor` TEXT, PRIMARY KEY(`componentId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sectionComponent_componentId` ON `sectionComponent` (`componentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sectionComponent_sectionId` ON `sectionComponent` (`sectionId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sectionComponent_sectionComponentId` ON `sectionComponent` (`sectionComponentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sectionComponent_path` ON `sectionComponent` (`path`)");
        // Source-to-article links keyed on (sourceId, uuid). Both columns are indexed on their
        // own, so a lookup from either side avoids a full scan.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SourceArticleCrossRef` (`sourceId` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`sourceId`, `uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SourceArticleCrossRef_sourceId` ON `SourceArticleCrossRef` (`sourceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SourceArticleCrossRef_uuid` ON `SourceArticleCrossRef` (`uuid`)");
        // Keyed on (componentId, uuid) with a required order, so an article appears at most once
        // per section component, at its own position. Writing the same pair again with another
        // order violates the key rather than adding a second entry.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SectionComponentArticleCrossRef` (`componentId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`componentId`, `uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionComponentArticleCrossRef_componentId` ON `SectionComponentArticleCrossRef` (`componentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionComponentArticleCrossRef_uuid` ON `SectionComponentArticleCrossRef` (`uuid`)");
        // Tag-to-article links keyed on (title, uuid), with no cascade to either side. Deleting a
        // tag row therefore leaves its link rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TagArticleCrossRef` (`title` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`title`, `uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TagArticleCrossRef_title` ON `TagArticleCrossRef` (`title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TagArticleCrossRef_uuid` ON `TagArticleCrossRef` (`uuid`)");
        // Holds nothing but uuids, so a row's presence is the only fact it can record. It has no
        // foreign key to article, so a uuid stays here after the article row is deleted. It is
        // separate from the isSaved column on article, and nothing in the schema keeps the two in
        // step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_article` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_saved_article_uuid` ON `saved_article` (`uuid`)");
        // Main sections are keyed by path and have 22 columns, 15 of them the same night_, light_
        // and coverage_ colour columns that section has. articleComponentId and episodeComponentId
        // are nullable cascading keys. Deleting a component therefore deletes any main_section row
        // that points at it, not just the link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `main_section` (`path` TEXT NOT NULL, `title` TEXT NOT NULL, `color` TEXT, `colorRGB` TEXT, `theme` TEXT, `articleComponentId` INTEGER, `episodeComponentId` INTEGER, `night_sectionColor` TEXT, `night_kicker1Color` TEXT, `night_kicker2Color` TEXT, `night_kicker3Color` TEXT, `night_hyperlinkColor` TEXT, `light_sectionColor` TEXT, `light_kicker1Color` TEXT, `light_kicker2Color` TEXT, `light_kicker3Color` TEXT, `light_hyperlinkColor` TEXT, `coverage_sectionColor` TEXT, `coverage_kicker1Color` TEXT, `coverage_kicker2Color` TEXT, `coverage_kicker3Color` TEXT, `coverage_hyperlinkColor` TEXT, PRIMARY KEY(`path`), FOREIGN KEY(`articleComponentId`) REFERENCES `articleComponent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episodeComponentId`) REFERENCES `episodeComponent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_main_section_path` ON `main_section` (`path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_main_section_articleComponentId` ON `main_section` (`articleComponentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_main_section_episodeComponentId` ON `main_section` (`episodeComponentId`)");
        // Main-section-to-article links keyed on (path, uuid), with indexes on both columns and no
        // foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MainSectionArticleCrossRef` (`path` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`path`, `uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainSectionArticleCrossRef_path` ON `MainSectionArticleCrossRef` (`path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainSectionArticleCrossRef_uuid` ON `MainSectionArticleCrossRef` (`uuid`)");
        // Audio rows are keyed by their own TEXT uuid rather than an AUTOINCREMENT id. They may
        // point at an article or an episode through nullable cascading keys, and title, fileUrl
        // and the INTEGER duration are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`uuid` TEXT NOT NULL, `articleId` TEXT, `episodeId` TEXT, `title` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`articleId`) REFERENCES `article`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episodeId`) REFERENCES `episode`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_uuid` ON `audio` (`uuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_articleId` ON `audio` (`articleId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_episodeId` ON `audio` (`episodeId`)");
        // Script rows have AUTOINCREMENT ids and three required TEXT columns: title, script and
        // lastUpdate. lastUpdate is stored as TEXT, so any date ordering compares strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `script` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `script` TEXT NOT NULL, `lastUpdate` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_script_id` ON `script` (`id`)");
        // Keyed by code, with all six TEXT columns required. There are no foreign keys, so these
        // rows stand alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OtherLive` (`code` TEXT NOT NULL, `channel` TEXT NOT NULL, `imageLight` TEXT NOT NULL, `imageDark` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`code`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_OtherLive_code` ON `OtherLive` (`code`)");
        // Breaking rows are keyed by uuid, with required text, date and INTEGER isNew.
        // ReadBreaking holds uuids of the same shape but is not tied to this table by a foreign
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Breaking` (`uuid` TEXT NOT NULL, `text` TEXT NOT NULL, `date` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Breaking_uuid` ON `Breaking` (`uuid`)");
        // Links main section paths to articleComponent ids under the key (path, id); id is INTEGER
        // to match the component key. No foreign key is declared, so deleting a component leaves
        // these rows. The main_section row itself is removed through its own cascading key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MainSectionArticleComponentCrossRef` (`path` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`path`, `id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainSectionArticleComponentCrossRef_path` ON `MainSectionArticleComponentCrossRef` (`path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainSectionArticleComponentCrossRef_id` ON `MainSectionArticleComponentCrossRef` (`id`)");
        // Section-component-to-program links keyed on (componentId, uuid), with a required order
        // that gives each program its position within a component.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SectionComponentProgramCrossRef` (`componentId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`componentId`, `uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionComponentProgramCrossRef_componentId` ON `SectionComponentProgramCrossRef` (`componentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionComponentProgramCrossRef_uuid` ON `SectionComponentProgramCrossRef` (`uuid`)");
        // Only a uuid key, and no named index. The expected layout for this table has an empty
        // index set, so adding a CREATE INDEX here without changing the expected set would fail
        // validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `liked_episode` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Keyed by the program uuid, with a required path. Following the same uuid twice violates
        // the key rather than storing two paths.
        db.execSQL("CREATE TABLE IF NOT EXISTS `followed_program` (`uuid` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Keyed by uuid. id and site may be NULL; like, share and view are required INTEGERs. like
        // and view are SQL keywords, usable as column names only because they are quoted with
        // backticks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `engagement` (`uuid` TEXT NOT NULL, `id` TEXT, `site` TEXT, `like` INTEGER NOT NULL, `share` INTEGER NOT NULL, `view` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_engagement_uuid` ON `engagement` (`uuid`)");
        // Episode rows share most of article's 35-column shape: uuid key, the same NOT NULL text
        // fields and the same flag columns. They add a required programId and showInNavigation and
        // a nullable publishedDateTimestamp, and lack viewCount, highlights and liveStream. image,
        // video, audio and episodeComponent rows cascade from this uuid. programId has no foreign
        // key of its own.
        db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`uuid` TEXT NOT NULL, `path` TEXT NOT NULL, `programId` TEXT NOT NULL, `type` TEXT, `layout` TEXT NOT NULL, `gaSection` TEXT NOT NULL, `gaSubSection` TEXT NOT NULL, `sections` TEXT NOT NULL, `screenName` TEXT NOT NULL, `sectionClr` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT, `kicker` TEXT, `canonicalUrl` TEXT, `shortUrl` TEXT NOT NULL, `caption` TEXT, `youtubeId` TEXT, `isTrending` INTEGER NOT NULL, `isFactCheck` INTEGER NOT NULL, `isBreaking` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `isEditorsChoice` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `updatedDate` TEXT NOT NULL, `publishedDate` TEXT, `updatedDateLong` TEXT, `publishedDateLong` TEXT, `overViewTitle` TEXT, `overViewDesc` TEXT, `adUnit` TEXT NOT NULL, `showInNavigation` INTEGER NOT NULL, `hasBody` INTEGER NOT NULL, `socialType` TEXT, `socialLink` TEXT, `publishedDateTimestamp` INTEGER, PRIMARY KEY(`uuid`))");
        // The episode index list mirrors article's 15 indexes name for name, with episode_ in
        // place of article_.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_uuid` ON `episode` (`uuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_path` ON `episode` (`path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_type` ON `episode` (`type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_layout` ON `episode` (`layout`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_title` ON `episode` (`title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_subtitle` ON `episode` (`subtitle`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_kicker` ON `episode` (`kicker`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_canonicalUrl` ON `episode` (`canonicalUrl`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_shortUrl` ON `episode` (`shortUrl`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_isTrending` ON `episode` (`isTrending`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_isFactCheck` ON `episode` (`isFactCheck`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_isBreaking` ON `episode` (`isBreaking`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_isLive` ON `episode` (`isLive`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_isEditorsChoice` ON `episode` (`isEditorsChoice`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_isSaved` ON `episode` (`isSaved`)");
        // Holds saved episode uuids only, with no named index and no link to episode. A deleted
        // episode's uuid can therefore stay here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_episode` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Episode components repeat articleComponent's 26 NOT NULL columns, with episodeId in
        // place of articleId. Deleting an episode cascades to its components and then to the
        // textList, image and main_section rows that point at those component ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `episodeComponent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `episodeId` TEXT NOT NULL, `type` TEXT NOT NULL, `articleType` TEXT NOT NULL, `embedType` TEXT NOT NULL, `layout` TEXT NOT NULL, `style` TEXT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `kickerTitle` TEXT NOT NULL, `url` TEXT NOT NULL, `urlHls` TEXT NOT NULL, `shortUrl` TEXT NOT NULL, `htmlText` TEXT NOT NULL, `text` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `source` TEXT NOT NULL, `sourceRef` TEXT NOT NULL, `adTypeMobileAndroid` TEXT NOT NULL, `adTypeTabletAndroid` TEXT NOT NULL, `order` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, FOREIGN KEY(`episodeId`) REFERENCES `episode`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episodeComponent_id` ON `episodeComponent` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episodeComponent_episodeId` ON `episodeComponent` (`episodeId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episodeComponent_type` ON `episodeComponent` (`type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episodeComponent_articleType` ON `episodeComponent` (`articleType`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episodeComponent_layout` ON `episodeComponent` (`layout`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episodeComponent_uuid` ON `episodeComponent` (`uuid`)");
        // Playlist rows have program's shape minus shortUrl and socialLinks, keyed by uuid with 19
        // columns. Image rows cascade from playListId, and playlist has no foreign keys of its
        // own.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`uuid` TEXT NOT NULL, `channel` TEXT, `path` TEXT, `title` TEXT NOT NULL, `description` TEXT, `endpoint` TEXT, `gaSection` TEXT, `gaSubSection` TEXT, `mainScreen` TEXT, `screenName` TEXT, `startTime` TEXT, `endTime` TEXT, `timingName` TEXT, `isLive` INTEGER NOT NULL, `layoutEndpoint` TEXT, `category` TEXT, `categoryLabel` TEXT, `hasNewEpisodes` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_uuid` ON `playlist` (`uuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_channel` ON `playlist` (`channel`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_path` ON `playlist` (`path`)");
        // Keyed on (uuid, keyword), so each uuid can hold one row per keyword. currentPage and
        // created_at are required INTEGERs; prevKey and nextKey may be NULL. There are no indexes
        // beyond the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remoteKeys` (`uuid` TEXT NOT NULL, `keyword` TEXT NOT NULL, `prevKey` INTEGER, `currentPage` INTEGER NOT NULL, `nextKey` INTEGER, `created_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`, `keyword`))");
        // Stores read Breaking uuids, one row each, with no foreign key to Breaking.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReadBreaking` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Keyed on (path, uuid) with no separate indexes. The key's index is led by path, so a
        // query on uuid alone must scan this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NavigationArticle` (`path` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`path`, `uuid`))");
        // Related-article pairs keyed on (uuid, articleUuid), with no indexes beyond the key and
        // no cascade. A lookup by articleUuid alone cannot use the key index because uuid leads
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RelatedArticleCrossRef` (`uuid` TEXT NOT NULL, `articleUuid` TEXT NOT NULL, PRIMARY KEY(`uuid`, `articleUuid`))");
        // Same two-column pair key and the same lack of indexes and cascades as the
        // related-article table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoreArticleCrossRef` (`uuid` TEXT NOT NULL, `articleUuid` TEXT NOT NULL, PRIMARY KEY(`uuid`, `articleUuid`))");
        // Another (uuid, articleUuid) pair table with the same key layout and no foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BeforeGoArticleCrossRef` (`uuid` TEXT NOT NULL, `articleUuid` TEXT NOT NULL, PRIMARY KEY(`uuid`, `articleUuid`))");
        // Section-component-to-episode links keyed on (componentId, uuid), with a required order
        // and an index on each key column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SectionComponentEpisodesCrossRef` (`componentId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`componentId`, `uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionComponentEpisodesCrossRef_componentId` ON `SectionComponentEpisodesCrossRef` (`componentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionComponentEpisodesCrossRef_uuid` ON `SectionComponentEpisodesCrossRef` (`uuid`)");
        // Main-section-to-episode-component links keyed on (path, id), with id INTEGER to match
        // episodeComponent ids and no cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MainSectionEpisodeComponentCrossRef` (`path` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`path`, `id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainSectionEpisodeComponentCrossRef_path` ON `MainSectionEpisodeComponentCrossRef` (`path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainSectionEpisodeComponentCrossRef_id` ON `MainSectionEpisodeComponentCrossRef` (`id`)");
        // Related-program pairs keyed on (uuid, programUuid), with no extra indexes and no foreign
        // keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RelatedProgramCrossRef` (`uuid` TEXT NOT NULL, `programUuid` TEXT NOT NULL, PRIMARY KEY(`uuid`, `programUuid`))");
        // Keyed by uuid alone, with a required contentType. A uuid can therefore be saved under
        // only one content type; writing it again with another type violates the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SavedContent` (`uuid` TEXT NOT NULL, `contentType` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SavedContent_uuid` ON `SavedContent` (`uuid`)");
        // Keyed on (uuid, uri), so one uuid can have progress for several uris. position and
        // duration are required INTEGERs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaProgress` (`uuid` TEXT NOT NULL, `uri` TEXT NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`uuid`, `uri`))");
        // Room's bookkeeping table is created after the content tables. SQLite's open helper runs
        // creation inside a transaction, so if any earlier statement throws, the whole creation is
        // rolled back and no hash row is left behind.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under a fixed id. INSERT OR REPLACE means a repeated run keeps
        // a single row. On later opens RoomOpenHelper compares this value with the first string
        // passed to its constructor, so the literal here and that argument must stay identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cabd9e1fd2f8cb3419ee32fd33e5049')");
      }

      // Called when a migration is destructive. Drops all 44 content tables, and their indexes
      // with them, then tells each callback. room_master_table is not dropped; the createAllTables
      // call that follows rewrites its single row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // A table added to createAllTables needs a matching DROP here, or a destructive migration
        // leaves its old layout and rows behind. IF EXISTS lets the statement pass when the table
        // was never created.
        db.execSQL("DROP TABLE IF EXISTS `article`");
        db.execSQL("DROP TABLE IF EXISTS `image`");
        db.execSQL("DROP TABLE IF EXISTS `video`");
        db.execSQL("DROP TABLE IF EXISTS `section`");
        db.execSQL("DROP TABLE IF EXISTS `source`");
        db.execSQL("DROP TABLE IF EXISTS `location`");
        db.execSQL("DROP TABLE IF EXISTS `tag`");
        db.execSQL("DROP TABLE IF EXISTS `articleComponent`");
        db.execSQL("DROP TABLE IF EXISTS `textList`");
        db.execSQL("DROP TABLE IF EXISTS `stream`");
        db.execSQL("DROP TABLE IF EXISTS `program`");
        db.execSQL("DROP TABLE IF EXISTS `LocationArticleCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `SectionArticleCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `sectionComponent`");
        db.execSQL("DROP TABLE IF EXISTS `SourceArticleCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `SectionComponentArticleCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `TagArticleCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `saved_article`");
        db.execSQL("DROP TABLE IF EXISTS `main_section`");
        db.execSQL("DROP TABLE IF EXISTS `MainSectionArticleCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `audio`");
        db.execSQL("DROP TABLE IF EXISTS `script`");
        db.execSQL("DROP TABLE IF EXISTS `OtherLive`");
        db.execSQL("DROP TABLE IF EXISTS `Breaking`");
        db.execSQL("DROP TABLE IF EXISTS `MainSectionArticleComponentCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `SectionComponentProgramCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `liked_episode`");
        db.execSQL("DROP TABLE IF EXISTS `followed_program`");
        db.execSQL("DROP TABLE IF EXISTS `engagement`");
        db.execSQL("DROP TABLE IF EXISTS `episode`");
        db.execSQL("DROP TABLE IF EXISTS `saved_episode`");
        db.execSQL("DROP TABLE IF EXISTS `episodeComponent`");
        db.execSQL("DROP TABLE IF EXISTS `playlist`");
        db.execSQL("DROP TABLE IF EXISTS `remoteKeys`");
        db.execSQL("DROP TABLE IF EXISTS `ReadBreaking`");
        db.execSQL("DROP TABLE IF EXISTS `NavigationArticle`");
        db.execSQL("DROP TABLE IF EXISTS `RelatedArticleCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `MoreArticleCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `BeforeGoArticleCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `SectionComponentEpisodesCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `MainSectionEpisodeComponentCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `RelatedProgramCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `SavedContent`");
        db.execSQL("DROP TABLE IF EXISTS `MediaProgress`");
        // The guard skips notification when the inherited callback list is null. Callbacks hear
        // onDestructiveMigration after every drop, before the tables are rebuilt.
        if (mCallbacks != null) {
          // The size is read once before the loop, so the callbacks are visited in list order and
          // a callback added during the loop is not reached.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so a callback's onCreate already sees every
      // table and can write rows into them.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Same null guard and ordered walk as the other hooks. Nothing here touches the schema; it
        // only forwards the event.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation, and before the database
      // is handed to callers.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before anything else, so base-class code and the callbacks below
        // see an open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares Room's invalidation tracker on this connection, so observers are told about
        // writes to the tables. It has to follow the stored mDatabase and come before callers
        // start writing.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step. It removes the triggers Room uses to keep FTS tables in
      // sync, so that altering tables during migration does not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Runs after the migrated schema has passed onValidateSchema. The body is empty, so nothing
      // extra happens once migration is done.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks each of the 44 content tables in the order they were created. For each one it
      // builds the expected columns, foreign keys and indexes, reads the real layout from the
      // file, and compares the two. The first mismatch returns an invalid result naming the table
      // and its model class, with both layouts printed, and RoomOpenHelper rejects the open.
      // Tables after that one are not checked. If all match, the result is valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map holds one entry per DDL column, keyed by column name, and its capacity hint of
        // 35 equals the article column count. Each Column gives the name, declared type, NOT NULL
        // flag, position in the primary key (0 when the column is not part of it), default
        // expression and an origin marker.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(35);
        // uuid has primary-key position 1 because the key is that single column. Giving any other
        // column a non-zero position would describe a different key and fail against the file.
        _columnsArticle.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("layout", new TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("gaSection", new TableInfo.Column("gaSection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("gaSubSection", new TableInfo.Column("gaSubSection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("sections", new TableInfo.Column("sections", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("screenName", new TableInfo.Column("screenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("sectionClr", new TableInfo.Column("sectionClr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("kicker", new TableInfo.Column("kicker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("canonicalUrl", new TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("shortUrl", new TableInfo.Column("shortUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("youtubeId", new TableInfo.Column("youtubeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The true flag mirrors the NOT NULL in the DDL. If the field became nullable, both this
        // flag and the DDL clause would have to change, and a file still declaring NOT NULL would
        // fail here until a migration rebuilt the column.
        _columnsArticle.put("isTrending", new TableInfo.Column("isTrending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("isFactCheck", new TableInfo.Column("isFactCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("isBreaking", new TableInfo.Column("isBreaking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("isEditorsChoice", new TableInfo.Column("isEditorsChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("updatedDateLong", new TableInfo.Column("updatedDateLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("publishedDateLong", new TableInfo.Column("publishedDateLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("overViewTitle", new TableInfo.Column("overViewTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("overViewDesc", new TableInfo.Column("overViewDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("adUnit", new TableInfo.Column("adUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("hasBody", new TableInfo.Column("hasBody", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("socialType", new TableInfo.Column("socialType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("socialLink", new TableInfo.Column("socialLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // viewCount is the only nullable INTEGER on article. Every other INTEGER column is
        // declared NOT NULL.
        _columnsArticle.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("highlights", new TableInfo.Column("highlights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("liveStream", new TableInfo.Column("liveStream", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The set is empty because article declares no foreign keys of its own. Keys pointing at
        // article are listed under the child tables. A foreign key added to the article DDL must
        // also be added here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 15 matches the index count. Each Index gives its name, a unique flag (false for
        // every one here), its column list and a matching list of sort orders.
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(15);
        _indicesArticle.add(new TableInfo.Index("index_article_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_layout", false, Arrays.asList("layout"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_subtitle", false, Arrays.asList("subtitle"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_kicker", false, Arrays.asList("kicker"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_canonicalUrl", false, Arrays.asList("canonicalUrl"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_shortUrl", false, Arrays.asList("shortUrl"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_isTrending", false, Arrays.asList("isTrending"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_isFactCheck", false, Arrays.asList("isFactCheck"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_isBreaking", false, Arrays.asList("isBreaking"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_isLive", false, Arrays.asList("isLive"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_isEditorsChoice", false, Arrays.asList("isEditorsChoice"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_article_isSaved", false, Arrays.asList("isSaved"), Arrays.asList("ASC")));
        // Packs the table name with its expected columns, foreign keys and indexes into one value
        // that can be compared with what the file holds.
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        // Reads the table's real columns, foreign keys and indexes from the open file. A table
        // that is missing reads back with no columns, so it cannot equal the expected layout.
        final TableInfo _existingArticle = TableInfo.read(db, "article");
        // The comparison covers the table name, every column, every foreign key and every index at
        // once. Any single difference ends the whole method here.
        if (! _infoArticle.equals(_existingArticle)) {
          // The message pairs the table name with its model class and prints both layouts.
          // Example: a file whose article table lacks liveStream shows 35 expected columns against
          // 34 found.
          return new RoomOpenHelper.ValidationResult(false, "article(net.renvivex.android.bo.activity.commons.data.model.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // Expected image layout with 19 columns. id has primary-key position 1, and its NOT NULL
        // flag is true even though the DDL writes it as INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(19);
        _columnsImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("episodeId", new TableInfo.Column("episodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("playListId", new TableInfo.Column("playListId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("sourceUuid", new TableInfo.Column("sourceUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("articleComponentId", new TableInfo.Column("articleComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("episodeComponentId", new TableInfo.Column("episodeComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("sectionComponentId", new TableInfo.Column("sectionComponentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("imageType", new TableInfo.Column("imageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("url16x9", new TableInfo.Column("url16x9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("url1x1", new TableInfo.Column("url1x1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("url3x4", new TableInfo.Column("url3x4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("url4x3", new TableInfo.Column("url4x3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("url11x3", new TableInfo.Column("url11x3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Seven foreign keys. Each ForeignKey gives the parent table, the ON DELETE action, the ON
        // UPDATE action, the child columns and the parent columns. CASCADE and NO ACTION mirror
        // the DDL's ON DELETE CASCADE ON UPDATE NO ACTION, so swapping the two strings would break
        // the match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(7);
        _foreignKeysImage.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("uuid")));
        _foreignKeysImage.add(new TableInfo.ForeignKey("program", "CASCADE", "NO ACTION", Arrays.asList("programId"), Arrays.asList("uuid")));
        _foreignKeysImage.add(new TableInfo.ForeignKey("episode", "CASCADE", "NO ACTION", Arrays.asList("episodeId"), Arrays.asList("uuid")));
        _foreignKeysImage.add(new TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION", Arrays.asList("playListId"), Arrays.asList("uuid")));
        // This is the only image key whose parent column is id rather than uuid, pairing INTEGER
        // videoId with video's INTEGER key.
        _foreignKeysImage.add(new TableInfo.ForeignKey("video", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")));
        _foreignKeysImage.add(new TableInfo.ForeignKey("articleComponent", "CASCADE", "NO ACTION", Arrays.asList("articleComponentId"), Arrays.asList("id")));
        _foreignKeysImage.add(new TableInfo.ForeignKey("episodeComponent", "CASCADE", "NO ACTION", Arrays.asList("episodeComponentId"), Arrays.asList("id")));
        // Ten indexes: one per owner column, plus sourceUuid, sectionComponentId and the id key
        // column.
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(10);
        _indicesImage.add(new TableInfo.Index("index_image_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesImage.add(new TableInfo.Index("index_image_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        _indicesImage.add(new TableInfo.Index("index_image_programId", false, Arrays.asList("programId"), Arrays.asList("ASC")));
        _indicesImage.add(new TableInfo.Index("index_image_episodeId", false, Arrays.asList("episodeId"), Arrays.asList("ASC")));
        _indicesImage.add(new TableInfo.Index("index_image_playListId", false, Arrays.asList("playListId"), Arrays.asList("ASC")));
        _indicesImage.add(new TableInfo.Index("index_image_sourceUuid", false, Arrays.asList("sourceUuid"), Arrays.asList("ASC")));
        _indicesImage.add(new TableInfo.Index("index_image_videoId", false, Arrays.asList("videoId"), Arrays.asList("ASC")));
        _indicesImage.add(new TableInfo.Index("index_image_articleComponentId", false, Arrays.asList("articleComponentId"), Arrays.asList("ASC")));
        _indicesImage.add(new TableInfo.Index("index_image_episodeComponentId", false, Arrays.asList("episodeComponentId"), Arrays.asList("ASC")));
        _indicesImage.add(new TableInfo.Index("index_image_sectionComponentId", false, Arrays.asList("sectionComponentId"), Arrays.asList("ASC")));
        final TableInfo _infoImage = new TableInfo("image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(db, "image");
        if (! _infoImage.equals(_existingImage)) {
          return new RoomOpenHelper.ValidationResult(false, "image(net.renvivex.android.bo.activity.commons.data.model.Image).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        // Expected video layout with 12 columns. The TEXT columns urlHls, stereoUrl and subtitles
        // are the nullable ones, along with the two owner keys.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(12);
        _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("episodeId", new TableInfo.Column("episodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("urlHls", new TableInfo.Column("urlHls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("stereoUrl", new TableInfo.Column("stereoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("teaserUrl", new TableInfo.Column("teaserUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("subtitles", new TableInfo.Column("subtitles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two cascading keys, to article and to episode, matching the two FOREIGN KEY clauses in
        // the video DDL.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysVideo.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("uuid")));
        _foreignKeysVideo.add(new TableInfo.ForeignKey("episode", "CASCADE", "NO ACTION", Arrays.asList("episodeId"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(3);
        _indicesVideo.add(new TableInfo.Index("index_video_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesVideo.add(new TableInfo.Index("index_video_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        _indicesVideo.add(new TableInfo.Index("index_video_episodeId", false, Arrays.asList("episodeId"), Arrays.asList("ASC")));
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(db, "video");
        if (! _infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "video(net.renvivex.android.bo.activity.commons.data.model.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // Expected section layout with 38 columns keyed by path at position 1. Only path, title
        // and the four show* INTEGER columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(38);
        _columnsSection.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("parentSectionId", new TableInfo.Column("parentSectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("layout", new TableInfo.Column("layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("screenName", new TableInfo.Column("screenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("viewType", new TableInfo.Column("viewType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("colorRGB", new TableInfo.Column("colorRGB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("nightColorRGB", new TableInfo.Column("nightColorRGB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("isGrouped", new TableInfo.Column("isGrouped", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("showOnWatch", new TableInfo.Column("showOnWatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("showOnCar", new TableInfo.Column("showOnCar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("showInNavigation", new TableInfo.Column("showInNavigation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("showInSectionTabs", new TableInfo.Column("showInSectionTabs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("gaSection", new TableInfo.Column("gaSection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("gaSubSection", new TableInfo.Column("gaSubSection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("imgUrlT", new TableInfo.Column("imgUrlT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("night_sectionColor", new TableInfo.Column("night_sectionColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("night_kicker1Color", new TableInfo.Column("night_kicker1Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("night_kicker2Color", new TableInfo.Column("night_kicker2Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("night_kicker3Color", new TableInfo.Column("night_kicker3Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("night_hyperlinkColor", new TableInfo.Column("night_hyperlinkColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("light_sectionColor", new TableInfo.Column("light_sectionColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("light_kicker1Color", new TableInfo.Column("light_kicker1Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("light_kicker2Color", new TableInfo.Column("light_kicker2Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("light_kicker3Color", new TableInfo.Column("light_kicker3Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("light_hyperlinkColor", new TableInfo.Column("light_hyperlinkColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("coverage_sectionColor", new TableInfo.Column("coverage_sectionColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("coverage_kicker1Color", new TableInfo.Column("coverage_kicker1Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("coverage_kicker2Color", new TableInfo.Column("coverage_kicker2Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("coverage_kicker3Color", new TableInfo.Column("coverage_kicker3Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("coverage_hyperlinkColor", new TableInfo.Column("coverage_hyperlinkColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign key set confirms that parentSectionId is not checked as a reference.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        // Seven indexes, matching the seven CREATE INDEX statements for section by name and
        // column.
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(7);
        _indicesSection.add(new TableInfo.Index("index_section_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesSection.add(new TableInfo.Index("index_section_endpoint", false, Arrays.asList("endpoint"), Arrays.asList("ASC")));
        _indicesSection.add(new TableInfo.Index("index_section_parentSectionId", false, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        _indicesSection.add(new TableInfo.Index("index_section_layout", false, Arrays.asList("layout"), Arrays.asList("ASC")));
        _indicesSection.add(new TableInfo.Index("index_section_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        _indicesSection.add(new TableInfo.Index("index_section_viewType", false, Arrays.asList("viewType"), Arrays.asList("ASC")));
        _indicesSection.add(new TableInfo.Index("index_section_contentType", false, Arrays.asList("contentType"), Arrays.asList("ASC")));
        final TableInfo _infoSection = new TableInfo("section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(db, "section");
        if (! _infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "section(net.renvivex.android.bo.activity.commons.data.model.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // Expected source layout: four TEXT columns, all NOT NULL, keyed by sourceId.
        final HashMap<String, TableInfo.Column> _columnsSource = new HashMap<String, TableInfo.Column>(4);
        _columnsSource.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSource.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSource.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSource.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSource = new HashSet<TableInfo.Index>(1);
        _indicesSource.add(new TableInfo.Index("index_source_sourceId", false, Arrays.asList("sourceId"), Arrays.asList("ASC")));
        final TableInfo _infoSource = new TableInfo("source", _columnsSource, _foreignKeysSource, _indicesSource);
        final TableInfo _existingSource = TableInfo.read(db, "source");
        if (! _infoSource.equals(_existingSource)) {
          return new RoomOpenHelper.ValidationResult(false, "source(net.renvivex.android.bo.activity.commons.data.model.Source).\n"
                  + " Expected:\n" + _infoSource + "\n"
                  + " Found:\n" + _existingSource);
        }
        // Expected location layout: name as the single-column key and a required label, with both
        // columns indexed.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(2);
        _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(2);
        _indicesLocation.add(new TableInfo.Index("index_location_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("index_location_label", false, Arrays.asList("label"), Arrays.asList("ASC")));
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(db, "location");
        if (! _infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "location(net.renvivex.android.bo.activity.commons.data.model.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Expected tag layout: one column, title, holding primary-key position 1 with NOT NULL
        // set.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(1);
        _columnsTag.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(1);
        _indicesTag.add(new TableInfo.Index("index_tag_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoTag = new TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(db, "tag");
        if (! _infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "tag(net.renvivex.android.bo.activity.commons.data.model.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        // Expected articleComponent layout with 26 columns, each with its NOT NULL flag set. id is
        // the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsArticleComponent = new HashMap<String, TableInfo.Column>(26);
        _columnsArticleComponent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("articleType", new TableInfo.Column("articleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("embedType", new TableInfo.Column("embedType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("layout", new TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("kickerTitle", new TableInfo.Column("kickerTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("urlHls", new TableInfo.Column("urlHls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("shortUrl", new TableInfo.Column("shortUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("htmlText", new TableInfo.Column("htmlText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("sourceRef", new TableInfo.Column("sourceRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("adTypeMobileAndroid", new TableInfo.Column("adTypeMobileAndroid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("adTypeTabletAndroid", new TableInfo.Column("adTypeTabletAndroid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order is listed under its plain name; the backticks in the DDL are only SQL quoting and
        // are not part of the name.
        _columnsArticleComponent.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleComponent.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key, from articleId to article.uuid, cascading on delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleComponent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleComponent.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("uuid")));
        // Six indexes. The uuid index is non-unique, matching the plain CREATE INDEX in the DDL.
        final HashSet<TableInfo.Index> _indicesArticleComponent = new HashSet<TableInfo.Index>(6);
        _indicesArticleComponent.add(new TableInfo.Index("index_articleComponent_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesArticleComponent.add(new TableInfo.Index("index_articleComponent_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        _indicesArticleComponent.add(new TableInfo.Index("index_articleComponent_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesArticleComponent.add(new TableInfo.Index("index_articleComponent_articleType", false, Arrays.asList("articleType"), Arrays.asList("ASC")));
        _indicesArticleComponent.add(new TableInfo.Index("index_articleComponent_layout", false, Arrays.asList("layout"), Arrays.asList("ASC")));
        _indicesArticleComponent.add(new TableInfo.Index("index_articleComponent_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoArticleComponent = new TableInfo("articleComponent", _columnsArticleComponent, _foreignKeysArticleComponent, _indicesArticleComponent);
        final TableInfo _existingArticleComponent = TableInfo.read(db, "articleComponent");
        if (! _infoArticleComponent.equals(_existingArticleComponent)) {
          return new RoomOpenHelper.ValidationResult(false, "articleComponent(net.renvivex.android.bo.activity.commons.data.model.ArticleComponent).\n"
                  + " Expected:\n" + _infoArticleComponent + "\n"
                  + " Found:\n" + _existingArticleComponent);
        }
        // Expected textList layout with six columns. id is the key, both owner ids are nullable
        // INTEGERs, and text and order are required.
        final HashMap<String, TableInfo.Column> _columnsTextList = new HashMap<String, TableInfo.Column>(6);
        _columnsTextList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextList.put("articleComponentId", new TableInfo.Column("articleComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextList.put("episodeComponentId", new TableInfo.Column("episodeComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextList.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // url is the only column in this schema with a default. The fifth argument repeats the
        // DDL's DEFAULT literal exactly as written, and a file whose url column has a different
        // default fails this check.
        _columnsTextList.put("url", new TableInfo.Column("url", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTextList.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two cascading keys, one to articleComponent and one to episodeComponent, each from its
        // own nullable column to that table's id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextList = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTextList.add(new TableInfo.ForeignKey("articleComponent", "CASCADE", "NO ACTION", Arrays.asList("articleComponentId"), Arrays.asList("id")));
        _foreignKeysTextList.add(new TableInfo.ForeignKey("episodeComponent", "CASCADE", "NO ACTION", Arrays.asList("episodeComponentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTextList = new HashSet<TableInfo.Index>(3);
        _indicesTextList.add(new TableInfo.Index("index_textList_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesTextList.add(new TableInfo.Index("index_textList_articleComponentId", false, Arrays.asList("articleComponentId"), Arrays.asList("ASC")));
        _indicesTextList.add(new TableInfo.Index("index_textList_episodeComponentId", false, Arrays.asList("episodeComponentId"), Arrays.asList("ASC")));
        final TableInfo _infoTextList = new TableInfo("textList", _columnsTextList, _foreignKeysTextList, _indicesTextList);
        final TableInfo _existingTextList = TableInfo.read(db, "textList");
        if (! _infoTextList.equals(_existingTextList)) {
          return new RoomOpenHelper.ValidationResult(false, "textList(net.renvivex.android.bo.activity.commons.data.model.TextListItem).\n"
                  + " Expected:\n" + _infoTextList + "\n"
                  + " Found:\n" + _existingTextList);
        }
        // Expected stream layout with 15 columns keyed by id. Three columns are nullable, and
        // there are no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsStream = new HashMap<String, TableInfo.Column>(15);
        _columnsStream.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("image1x1", new TableInfo.Column("image1x1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("urlHD", new TableInfo.Column("urlHD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("screenName", new TableInfo.Column("screenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("eventCategory", new TableInfo.Column("eventCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("gaSection", new TableInfo.Column("gaSection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("gaSubSection", new TableInfo.Column("gaSubSection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("imageDark", new TableInfo.Column("imageDark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("imageLight", new TableInfo.Column("imageLight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("commandImage", new TableInfo.Column("commandImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStream = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStream = new HashSet<TableInfo.Index>(3);
        _indicesStream.add(new TableInfo.Index("index_stream_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesStream.add(new TableInfo.Index("index_stream_channel", false, Arrays.asList("channel"), Arrays.asList("ASC")));
        _indicesStream.add(new TableInfo.Index("index_stream_code", false, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoStream = new TableInfo("stream", _columnsStream, _foreignKeysStream, _indicesStream);
        final TableInfo _existingStream = TableInfo.read(db, "stream");
        if (! _infoStream.equals(_existingStream)) {
          return new RoomOpenHelper.ValidationResult(false, "stream(net.renvivex.android.bo.activity.commons.data.model.Stream).\n"
                  + " Expected:\n" + _infoStream + "\n"
                  + " Found:\n" + _existingStream);
        }
        // Expected program layout with 21 columns keyed by uuid. isLive and hasNewEpisodes are NOT
        // NULL INTEGERs, and shortUrl and socialLinks may be NULL.
        final HashMap<String, TableInfo.Column> _columnsProgram = new HashMap<String, TableInfo.Column>(21);
        _columnsProgram.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("gaSection", new TableInfo.Column("gaSection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("gaSubSection", new TableInfo.Column("gaSubSection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("mainScreen", new TableInfo.Column("mainScreen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("screenName", new TableInfo.Column("screenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("timingName", new TableInfo.Column("timingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("layoutEndpoint", new TableInfo.Column("layoutEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("categoryLabel", new TableInfo.Column("categoryLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("hasNewEpisodes", new TableInfo.Column("hasNewEpisodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("shortUrl", new TableInfo.Column("shortUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("socialLinks", new TableInfo.Column("socialLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Program has no foreign keys of its own. The image key that points at it is listed in the
        // image expectations.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgram = new HashSet<TableInfo.Index>(3);
        _indicesProgram.add(new TableInfo.Index("index_program_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        _indicesProgram.add(new TableInfo.Index("index_program_channel", false, Arrays.asList("channel"), Arrays.asList("ASC")));
        _indicesProgram.add(new TableInfo.Index("index_program_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoProgram = new TableInfo("program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        final TableInfo _existingProgram = TableInfo.read(db, "program");
        if (! _infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "program(net.renvivex.android.bo.activity.commons.data.model.Program).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        // The composite key shows up as positions 1 and 2, which encode the column order of
        // PRIMARY KEY(name, uuid). Example: swapping them to uuid 1 and name 2 describes PRIMARY
        // KEY(uuid, name), and the check fails.
        final HashMap<String, TableInfo.Column> _columnsLocationArticleCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsLocationArticleCrossRef.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationArticleCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationArticleCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationArticleCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesLocationArticleCrossRef.add(new TableInfo.Index("index_LocationArticleCrossRef_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesLocationArticleCrossRef.add(new TableInfo.Index("index_LocationArticleCrossRef_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoLocationArticleCrossRef = new TableInfo("LocationArticleCrossRef", _columnsLocationArticleCrossRef, _foreignKeysLocationArticleCrossRef, _indicesLocationArticleCrossRef);
        final TableInfo _existingLocationArticleCrossRef = TableInfo.read(db, "LocationArticleCrossRef");
        if (! _infoLocationArticleCrossRef.equals(_existingLocationArticleCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationArticleCrossRef(net.renvivex.android.bo.activity.commons.data.model.LocationArticleCrossRef).\n"
                  + " Expected:\n" + _infoLocationArticleCrossRef + "\n"
                  + " Found:\n" + _existingLocationArticleCrossRef);
        }
        // Expected SectionArticleCrossRef layout: path at key position 1, uuid at 2, and no
        // foreign keys.
        final HashMap<String, TableInfo.Column> _columnsSectionArticleCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsSectionArticleCrossRef.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionArticleCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionArticleCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionArticleCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesSectionArticleCrossRef.add(new TableInfo.Index("index_SectionArticleCrossRef_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesSectionArticleCrossRef.add(new TableInfo.Index("index_SectionArticleCrossRef_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoSectionArticleCrossRef = new TableInfo("SectionArticleCrossRef", _columnsSectionArticleCrossRef, _foreignKeysSectionArticleCrossRef, _indicesSectionArticleCrossRef);
        final TableInfo _existingSectionArticleCrossRef = TableInfo.read(db, "SectionArticleCrossRef");
        if (! _infoSectionArticleCrossRef.equals(_existingSectionArticleCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "SectionArticleCrossRef(net.renvivex.android.bo.activity.commons.data.model.SectionArticleCrossRef).\n"
                  + " Expected:\n" + _infoSectionArticleCrossRef + "\n"
                  + " Found:\n" + _existingSectionArticleCrossRef);
        }
        // Expected sectionComponent layout with 35 columns. componentId is the key at position 1,
        // and order is a required INTEGER outside the key.
        final HashMap<String, TableInfo.Column> _columnsSectionComponent = new HashMap<String, TableInfo.Column>(35);
        _columnsSectionComponent.put("componentId", new TableInfo.Column("componentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("sectionComponentId", new TableInfo.Column("sectionComponentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("adTypeMobileAndroid", new TableInfo.Column("adTypeMobileAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("adTypeTabletAndroid", new TableInfo.Column("adTypeTabletAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("adUnit", new TableInfo.Column("adUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("imgUrlT", new TableInfo.Column("imgUrlT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("gaSection", new TableInfo.Column("gaSection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("gaSubSection", new TableInfo.Column("gaSubSection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("screenName", new TableInfo.Column("screenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("filters", new TableInfo.Column("filters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("countdownDate", new TableInfo.Column("countdownDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("htmlContent", new TableInfo.Column("htmlContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("night_sectionColor", new TableInfo.Column("night_sectionColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("night_kicker1Color", new TableInfo.Column("night_kicker1Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("night_kicker2Color", new TableInfo.Column("night_kicker2Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("night_kicker3Color", new TableInfo.Column("night_kicker3Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("night_hyperlinkColor", new TableInfo.Column("night_hyperlinkColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("light_sectionColor", new TableInfo.Column("light_sectionColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("light_kicker1Color", new TableInfo.Column("light_kicker1Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("light_kicker2Color", new TableInfo.Column("light_kicker2Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("light_kicker3Color", new TableInfo.Column("light_kicker3Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("light_hyperlinkColor", new TableInfo.Column("light_hyperlinkColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("coverage_sectionColor", new TableInfo.Column("coverage_sectionColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("coverage_kicker1Color", new TableInfo.Column("coverage_kicker1Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("coverage_kicker2Color", new TableInfo.Column("coverage_kicker2Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("coverage_kicker3Color", new TableInfo.Column("coverage_kicker3Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponent.put("coverage_hyperlinkColor", new TableInfo.Column("coverage_hyperlinkColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so sectionId and path are not checked against section.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionComponent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionComponent = new HashSet<TableInfo.Index>(4);
        _indicesSectionComponent.add(new TableInfo.Index("index_sectionComponent_componentId", false, Arrays.asList("componentId"), Arrays.asList("ASC")));
        _indicesSectionComponent.add(new TableInfo.Index("index_sectionComponent_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        _indicesSectionComponent.add(new TableInfo.Index("index_sectionComponent_sectionComponentId", false, Arrays.asList("sectionComponentId"), Arrays.asList("ASC")));
        _indicesSectionComponent.add(new TableInfo.Index("index_sectionComponent_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoSectionComponent = new TableInfo("sectionComponent", _columnsSectionComponent, _foreignKeysSectionComponent, _indicesSectionComponent);
        final TableInfo _existingSectionComponent = TableInfo.read(db, "sectionComponent");
        if (! _infoSectionComponent.equals(_existingSectionComponent)) {
          return new RoomOpenHelper.ValidationResult(false, "sectionComponent(net.renvivex.android.bo.activity.commons.data.model.SectionComponent).\n"
                  + " Expected:\n" + _infoSectionComponent + "\n"
                  + " Found:\n" + _existingSectionComponent);
        }
        // Expected SourceArticleCrossRef layout: sourceId at key position 1 and uuid at 2, each
        // with its own index.
        final HashMap<String, TableInfo.Column> _columnsSourceArticleCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsSourceArticleCrossRef.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceArticleCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSourceArticleCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSourceArticleCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesSourceArticleCrossRef.add(new TableInfo.Index("index_SourceArticleCrossRef_sourceId", false, Arrays.asList("sourceId"), Arrays.asList("ASC")));
        _indicesSourceArticleCrossRef.add(new TableInfo.Index("index_SourceArticleCrossRef_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoSourceArticleCrossRef = new TableInfo("SourceArticleCrossRef", _columnsSourceArticleCrossRef, _foreignKeysSourceArticleCrossRef, _indicesSourceArticleCrossRef);
        final TableInfo _existingSourceArticleCrossRef = TableInfo.read(db, "SourceArticleCrossRef");
        if (! _infoSourceArticleCrossRef.equals(_existingSourceArticleCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "SourceArticleCrossRef(net.renvivex.android.bo.activity.commons.data.model.SourceArticleCrossRef).\n"
                  + " Expected:\n" + _infoSourceArticleCrossRef + "\n"
                  + " Found:\n" + _existingSourceArticleCrossRef);
        }
        // order carries position 0, so it is stored with each pair but plays no part in the key
        // (componentId, uuid).
        final HashMap<String, TableInfo.Column> _columnsSectionComponentArticleCrossRef = new HashMap<String, TableInfo.Column>(3);
        _columnsSectionComponentArticleCrossRef.put("componentId", new TableInfo.Column("componentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponentArticleCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponentArticleCrossRef.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionComponentArticleCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionComponentArticleCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesSectionComponentArticleCrossRef.add(new TableInfo.Index("index_SectionComponentArticleCrossRef_componentId", false, Arrays.asList("componentId"), Arrays.asList("ASC")));
        _indicesSectionComponentArticleCrossRef.add(new TableInfo.Index("index_SectionComponentArticleCrossRef_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoSectionComponentArticleCrossRef = new TableInfo("SectionComponentArticleCrossRef", _columnsSectionComponentArticleCrossRef, _foreignKeysSectionComponentArticleCrossRef, _indicesSectionComponentArticleCrossRef);
        final TableInfo _existingSectionComponentArticleCrossRef = TableInfo.read(db, "SectionComponentArticleCrossRef");
        if (! _infoSectionComponentArticleCrossRef.equals(_existingSectionComponentArticleCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "SectionComponentArticleCrossRef(net.renvivex.android.bo.activity.commons.data.model.SectionComponentArticleCrossRef).\n"
                  + " Expected:\n" + _infoSectionComponentArticleCrossRef + "\n"
                  + " Found:\n" + _existingSectionComponentArticleCrossRef);
        }
        // Expected TagArticleCrossRef layout: title at key position 1 and uuid at 2, with an index
        // on each.
        final HashMap<String, TableInfo.Column> _columnsTagArticleCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsTagArticleCrossRef.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagArticleCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagArticleCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagArticleCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesTagArticleCrossRef.add(new TableInfo.Index("index_TagArticleCrossRef_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesTagArticleCrossRef.add(new TableInfo.Index("index_TagArticleCrossRef_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoTagArticleCrossRef = new TableInfo("TagArticleCrossRef", _columnsTagArticleCrossRef, _foreignKeysTagArticleCrossRef, _indicesTagArticleCrossRef);
        final TableInfo _existingTagArticleCrossRef = TableInfo.read(db, "TagArticleCrossRef");
        if (! _infoTagArticleCrossRef.equals(_existingTagArticleCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "TagArticleCrossRef(net.renvivex.android.bo.activity.commons.data.model.TagArticleCrossRef).\n"
                  + " Expected:\n" + _infoTagArticleCrossRef + "\n"
                  + " Found:\n" + _existingTagArticleCrossRef);
        }
        // Expected saved_article layout: only uuid, as the key, plus one named index on it.
        final HashMap<String, TableInfo.Column> _columnsSavedArticle = new HashMap<String, TableInfo.Column>(1);
        _columnsSavedArticle.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedArticle = new HashSet<TableInfo.Index>(1);
        _indicesSavedArticle.add(new TableInfo.Index("index_saved_article_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoSavedArticle = new TableInfo("saved_article", _columnsSavedArticle, _foreignKeysSavedArticle, _indicesSavedArticle);
        final TableInfo _existingSavedArticle = TableInfo.read(db, "saved_article");
        if (! _infoSavedArticle.equals(_existingSavedArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_article(net.renvivex.android.bo.activity.commons.data.model.SavedArticle).\n"
                  + " Expected:\n" + _infoSavedArticle + "\n"
                  + " Found:\n" + _existingSavedArticle);
        }
        // Expected main_section layout with 22 columns keyed by path. Only path and title are NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsMainSection = new HashMap<String, TableInfo.Column>(22);
        _columnsMainSection.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("colorRGB", new TableInfo.Column("colorRGB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("articleComponentId", new TableInfo.Column("articleComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("episodeComponentId", new TableInfo.Column("episodeComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("night_sectionColor", new TableInfo.Column("night_sectionColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("night_kicker1Color", new TableInfo.Column("night_kicker1Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("night_kicker2Color", new TableInfo.Column("night_kicker2Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("night_kicker3Color", new TableInfo.Column("night_kicker3Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("night_hyperlinkColor", new TableInfo.Column("night_hyperlinkColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("light_sectionColor", new TableInfo.Column("light_sectionColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("light_kicker1Color", new TableInfo.Column("light_kicker1Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("light_kicker2Color", new TableInfo.Column("light_kicker2Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("light_kicker3Color", new TableInfo.Column("light_kicker3Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("light_hyperlinkColor", new TableInfo.Column("light_hyperlinkColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("coverage_sectionColor", new TableInfo.Column("coverage_sectionColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("coverage_kicker1Color", new TableInfo.Column("coverage_kicker1Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("coverage_kicker2Color", new TableInfo.Column("coverage_kicker2Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("coverage_kicker3Color", new TableInfo.Column("coverage_kicker3Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSection.put("coverage_hyperlinkColor", new TableInfo.Column("coverage_hyperlinkColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two cascading keys, one to each component table. Each is declared from its own nullable
        // column to the parent's INTEGER id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainSection = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMainSection.add(new TableInfo.ForeignKey("articleComponent", "CASCADE", "NO ACTION", Arrays.asList("articleComponentId"), Arrays.asList("id")));
        _foreignKeysMainSection.add(new TableInfo.ForeignKey("episodeComponent", "CASCADE", "NO ACTION", Arrays.asList("episodeComponentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMainSection = new HashSet<TableInfo.Index>(3);
        _indicesMainSection.add(new TableInfo.Index("index_main_section_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesMainSection.add(new TableInfo.Index("index_main_section_articleComponentId", false, Arrays.asList("articleComponentId"), Arrays.asList("ASC")));
        _indicesMainSection.add(new TableInfo.Index("index_main_section_episodeComponentId", false, Arrays.asList("episodeComponentId"), Arrays.asList("ASC")));
        final TableInfo _infoMainSection = new TableInfo("main_section", _columnsMainSection, _foreignKeysMainSection, _indicesMainSection);
        final TableInfo _existingMainSection = TableInfo.read(db, "main_section");
        if (! _infoMainSection.equals(_existingMainSection)) {
          return new RoomOpenHelper.ValidationResult(false, "main_section(net.renvivex.android.bo.activity.commons.data.model.MainSection).\n"
                  + " Expected:\n" + _infoMainSection + "\n"
                  + " Found:\n" + _existingMainSection);
        }
        // Expected MainSectionArticleCrossRef layout: path at position 1, uuid at 2, no foreign
        // keys, and an index on each column.
        final HashMap<String, TableInfo.Column> _columnsMainSectionArticleCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsMainSectionArticleCrossRef.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSectionArticleCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainSectionArticleCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainSectionArticleCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesMainSectionArticleCrossRef.add(new TableInfo.Index("index_MainSectionArticleCrossRef_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesMainSectionArticleCrossRef.add(new TableInfo.Index("index_MainSectionArticleCrossRef_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoMainSectionArticleCrossRef = new TableInfo("MainSectionArticleCrossRef", _columnsMainSectionArticleCrossRef, _foreignKeysMainSectionArticleCrossRef, _indicesMainSectionArticleCrossRef);
        final TableInfo _existingMainSectionArticleCrossRef = TableInfo.read(db, "MainSectionArticleCrossRef");
        if (! _infoMainSectionArticleCrossRef.equals(_existingMainSectionArticleCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "MainSectionArticleCrossRef(net.renvivex.android.bo.activity.commons.data.model.MainSectionArticleCrossRef).\n"
                  + " Expected:\n" + _infoMainSectionArticleCrossRef + "\n"
                  + " Found:\n" + _existingMainSectionArticleCrossRef);
        }
        // Expected audio layout with six columns keyed by the TEXT uuid. duration is a required
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAudio = new HashMap<String, TableInfo.Column>(6);
        _columnsAudio.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("episodeId", new TableInfo.Column("episodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Cascading keys to article and episode. An audio row that fills in neither key passes the
        // foreign key check, because both columns are NULL.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudio = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAudio.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("uuid")));
        _foreignKeysAudio.add(new TableInfo.ForeignKey("episode", "CASCADE", "NO ACTION", Arrays.asList("episodeId"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesAudio = new HashSet<TableInfo.Index>(3);
        _indicesAudio.add(new TableInfo.Index("index_audio_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        _indicesAudio.add(new TableInfo.Index("index_audio_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        _indicesAudio.add(new TableInfo.Index("index_audio_episodeId", false, Arrays.asList("episodeId"), Arrays.asList("ASC")));
        final TableInfo _infoAudio = new TableInfo("audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
        final TableInfo _existingAudio = TableInfo.read(db, "audio");
        if (! _infoAudio.equals(_existingAudio)) {
          return new RoomOpenHelper.ValidationResult(false, "audio(net.renvivex.android.bo.activity.commons.data.model.Audio).\n"
                  + " Expected:\n" + _infoAudio + "\n"
                  + " Found:\n" + _existingAudio);
        }
        // Expected script layout: INTEGER id key plus three required TEXT columns, with a named
        // index on id.
        final HashMap<String, TableInfo.Column> _columnsScript = new HashMap<String, TableInfo.Column>(4);
        _columnsScript.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("script", new TableInfo.Column("script", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("lastUpdate", new TableInfo.Column("lastUpdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScript = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScript = new HashSet<TableInfo.Index>(1);
        _indicesScript.add(new TableInfo.Index("index_script_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoScript = new TableInfo("script", _columnsScript, _foreignKeysScript, _indicesScript);
        final TableInfo _existingScript = TableInfo.read(db, "script");
        if (! _infoScript.equals(_existingScript)) {
          return new RoomOpenHelper.ValidationResult(false, "script(net.renvivex.android.bo.activity.commons.data.model.Script).\n"
                  + " Expected:\n" + _infoScript + "\n"
                  + " Found:\n" + _existingScript);
        }
        // Expected OtherLive layout: six required TEXT columns keyed by code.
        final HashMap<String, TableInfo.Column> _columnsOtherLive = new HashMap<String, TableInfo.Column>(6);
        _columnsOtherLive.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherLive.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherLive.put("imageLight", new TableInfo.Column("imageLight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherLive.put("imageDark", new TableInfo.Column("imageDark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherLive.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherLive.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtherLive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtherLive = new HashSet<TableInfo.Index>(1);
        _indicesOtherLive.add(new TableInfo.Index("index_OtherLive_code", false, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoOtherLive = new TableInfo("OtherLive", _columnsOtherLive, _foreignKeysOtherLive, _indicesOtherLive);
        final TableInfo _existingOtherLive = TableInfo.read(db, "OtherLive");
        if (! _infoOtherLive.equals(_existingOtherLive)) {
          return new RoomOpenHelper.ValidationResult(false, "OtherLive(net.renvivex.android.bo.activity.commons.data.model.OtherLive).\n"
                  + " Expected:\n" + _infoOtherLive + "\n"
                  + " Found:\n" + _existingOtherLive);
        }
        // Expected Breaking layout: uuid key, text and date as required TEXT, and isNew as a
        // required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsBreaking = new HashMap<String, TableInfo.Column>(4);
        _columnsBreaking.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreaking.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreaking.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreaking.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreaking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreaking = new HashSet<TableInfo.Index>(1);
        _indicesBreaking.add(new TableInfo.Index("index_Breaking_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoBreaking = new TableInfo("Breaking", _columnsBreaking, _foreignKeysBreaking, _indicesBreaking);
        final TableInfo _existingBreaking = TableInfo.read(db, "Breaking");
        if (! _infoBreaking.equals(_existingBreaking)) {
          return new RoomOpenHelper.ValidationResult(false, "Breaking(net.renvivex.android.bo.activity.commons.data.model.Breaking).\n"
                  + " Expected:\n" + _infoBreaking + "\n"
                  + " Found:\n" + _existingBreaking);
        }
        // Expected MainSectionArticleComponentCrossRef layout: TEXT path at position 1 and INTEGER
        // id at 2, with no foreign key to articleComponent.
        final HashMap<String, TableInfo.Column> _columnsMainSectionArticleComponentCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsMainSectionArticleComponentCrossRef.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSectionArticleComponentCrossRef.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainSectionArticleComponentCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainSectionArticleComponentCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesMainSectionArticleComponentCrossRef.add(new TableInfo.Index("index_MainSectionArticleComponentCrossRef_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesMainSectionArticleComponentCrossRef.add(new TableInfo.Index("index_MainSectionArticleComponentCrossRef_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoMainSectionArticleComponentCrossRef = new TableInfo("MainSectionArticleComponentCrossRef", _columnsMainSectionArticleComponentCrossRef, _foreignKeysMainSectionArticleComponentCrossRef, _indicesMainSectionArticleComponentCrossRef);
        final TableInfo _existingMainSectionArticleComponentCrossRef = TableInfo.read(db, "MainSectionArticleComponentCrossRef");
        if (! _infoMainSectionArticleComponentCrossRef.equals(_existingMainSectionArticleComponentCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "MainSectionArticleComponentCrossRef(net.renvivex.android.bo.activity.commons.data.model.MainSectionArticleComponentCrossRef).\n"
                  + " Expected:\n" + _infoMainSectionArticleComponentCrossRef + "\n"
                  + " Found:\n" + _existingMainSectionArticleComponentCrossRef);
        }
        // Expected SectionComponentProgramCrossRef layout: componentId and uuid form the key, and
        // order sits outside it at position 0.
        final HashMap<String, TableInfo.Column> _columnsSectionComponentProgramCrossRef = new HashMap<String, TableInfo.Column>(3);
        _columnsSectionComponentProgramCrossRef.put("componentId", new TableInfo.Column("componentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponentProgramCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponentProgramCrossRef.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionComponentProgramCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionComponentProgramCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesSectionComponentProgramCrossRef.add(new TableInfo.Index("index_SectionComponentProgramCrossRef_componentId", false, Arrays.asList("componentId"), Arrays.asList("ASC")));
        _indicesSectionComponentProgramCrossRef.add(new TableInfo.Index("index_SectionComponentProgramCrossRef_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoSectionComponentProgramCrossRef = new TableInfo("SectionComponentProgramCrossRef", _columnsSectionComponentProgramCrossRef, _foreignKeysSectionComponentProgramCrossRef, _indicesSectionComponentProgramCrossRef);
        final TableInfo _existingSectionComponentProgramCrossRef = TableInfo.read(db, "SectionComponentProgramCrossRef");
        if (! _infoSectionComponentProgramCrossRef.equals(_existingSectionComponentProgramCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "SectionComponentProgramCrossRef(net.renvivex.android.bo.activity.commons.data.model.SectionComponentProgramCrossRef).\n"
                  + " Expected:\n" + _infoSectionComponentProgramCrossRef + "\n"
                  + " Found:\n" + _existingSectionComponentProgramCrossRef);
        }
        // Expected liked_episode layout: one key column and an empty index set, because the DDL
        // creates no named index for this table.
        final HashMap<String, TableInfo.Column> _columnsLikedEpisode = new HashMap<String, TableInfo.Column>(1);
        _columnsLikedEpisode.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikedEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikedEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikedEpisode = new TableInfo("liked_episode", _columnsLikedEpisode, _foreignKeysLikedEpisode, _indicesLikedEpisode);
        final TableInfo _existingLikedEpisode = TableInfo.read(db, "liked_episode");
        if (! _infoLikedEpisode.equals(_existingLikedEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "liked_episode(net.renvivex.android.bo.activity.commons.data.model.LikedEpisode).\n"
                  + " Expected:\n" + _infoLikedEpisode + "\n"
                  + " Found:\n" + _existingLikedEpisode);
        }
        // Expected followed_program layout: uuid key and a required path, with no indexes.
        final HashMap<String, TableInfo.Column> _columnsFollowedProgram = new HashMap<String, TableInfo.Column>(2);
        _columnsFollowedProgram.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedProgram.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowedProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowedProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowedProgram = new TableInfo("followed_program", _columnsFollowedProgram, _foreignKeysFollowedProgram, _indicesFollowedProgram);
        final TableInfo _existingFollowedProgram = TableInfo.read(db, "followed_program");
        if (! _infoFollowedProgram.equals(_existingFollowedProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "followed_program(net.renvivex.android.bo.activity.commons.data.model.FollowedProgram).\n"
                  + " Expected:\n" + _infoFollowedProgram + "\n"
                  + " Found:\n" + _existingFollowedProgram);
        }
        // Expected engagement layout with six columns. The keyword-named like and view columns are
        // listed under their plain names.
        final HashMap<String, TableInfo.Column> _columnsEngagement = new HashMap<String, TableInfo.Column>(6);
        _columnsEngagement.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagement.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagement.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagement.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagement.put("share", new TableInfo.Column("share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagement.put("view", new TableInfo.Column("view", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngagement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngagement = new HashSet<TableInfo.Index>(1);
        _indicesEngagement.add(new TableInfo.Index("index_engagement_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoEngagement = new TableInfo("engagement", _columnsEngagement, _foreignKeysEngagement, _indicesEngagement);
        final TableInfo _existingEngagement = TableInfo.read(db, "engagement");
        if (! _infoEngagement.equals(_existingEngagement)) {
          return new RoomOpenHelper.ValidationResult(false, "engagement(net.renvivex.android.bo.activity.commons.data.model.Engagement).\n"
                  + " Expected:\n" + _infoEngagement + "\n"
                  + " Found:\n" + _existingEngagement);
        }
        // Expected episode layout with 35 columns keyed by uuid. programId and showInNavigation
        // are NOT NULL; publishedDateTimestamp is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(35);
        _columnsEpisode.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("programId", new TableInfo.Column("programId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("layout", new TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("gaSection", new TableInfo.Column("gaSection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("gaSubSection", new TableInfo.Column("gaSubSection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("sections", new TableInfo.Column("sections", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("screenName", new TableInfo.Column("screenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("sectionClr", new TableInfo.Column("sectionClr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("kicker", new TableInfo.Column("kicker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("canonicalUrl", new TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("shortUrl", new TableInfo.Column("shortUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("youtubeId", new TableInfo.Column("youtubeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("isTrending", new TableInfo.Column("isTrending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("isFactCheck", new TableInfo.Column("isFactCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("isBreaking", new TableInfo.Column("isBreaking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("isEditorsChoice", new TableInfo.Column("isEditorsChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("updatedDateLong", new TableInfo.Column("updatedDateLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("publishedDateLong", new TableInfo.Column("publishedDateLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("overViewTitle", new TableInfo.Column("overViewTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("overViewDesc", new TableInfo.Column("overViewDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("adUnit", new TableInfo.Column("adUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("showInNavigation", new TableInfo.Column("showInNavigation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("hasBody", new TableInfo.Column("hasBody", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("socialType", new TableInfo.Column("socialType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("socialLink", new TableInfo.Column("socialLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("publishedDateTimestamp", new TableInfo.Column("publishedDateTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The set is empty even though programId names a program, so the validation accepts
        // episodes whose program row does not exist.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(15);
        _indicesEpisode.add(new TableInfo.Index("index_episode_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_layout", false, Arrays.asList("layout"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_subtitle", false, Arrays.asList("subtitle"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_kicker", false, Arrays.asList("kicker"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_canonicalUrl", false, Arrays.asList("canonicalUrl"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_shortUrl", false, Arrays.asList("shortUrl"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_isTrending", false, Arrays.asList("isTrending"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_isFactCheck", false, Arrays.asList("isFactCheck"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_isBreaking", false, Arrays.asList("isBreaking"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_isLive", false, Arrays.asList("isLive"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_isEditorsChoice", false, Arrays.asList("isEditorsChoice"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_episode_isSaved", false, Arrays.asList("isSaved"), Arrays.asList("ASC")));
        final TableInfo _infoEpisode = new TableInfo("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final TableInfo _existingEpisode = TableInfo.read(db, "episode");
        if (! _infoEpisode.equals(_existingEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "episode(net.renvivex.android.bo.activity.commons.data.model.Episode).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        // Expected saved_episode layout: one key column, with no indexes and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsSavedEpisode = new HashMap<String, TableInfo.Column>(1);
        _columnsSavedEpisode.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedEpisode = new TableInfo("saved_episode", _columnsSavedEpisode, _foreignKeysSavedEpisode, _indicesSavedEpisode);
        final TableInfo _existingSavedEpisode = TableInfo.read(db, "saved_episode");
        if (! _infoSavedEpisode.equals(_existingSavedEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_episode(net.renvivex.android.bo.activity.commons.data.model.SavedEpisode).\n"
                  + " Expected:\n" + _infoSavedEpisode + "\n"
                  + " Found:\n" + _existingSavedEpisode);
        }
        // Expected episodeComponent layout, matching articleComponent's 26 NOT NULL columns with
        // episodeId in place of articleId.
        final HashMap<String, TableInfo.Column> _columnsEpisodeComponent = new HashMap<String, TableInfo.Column>(26);
        _columnsEpisodeComponent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("episodeId", new TableInfo.Column("episodeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("articleType", new TableInfo.Column("articleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("embedType", new TableInfo.Column("embedType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("layout", new TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("kickerTitle", new TableInfo.Column("kickerTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("urlHls", new TableInfo.Column("urlHls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("shortUrl", new TableInfo.Column("shortUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("htmlText", new TableInfo.Column("htmlText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("sourceRef", new TableInfo.Column("sourceRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("adTypeMobileAndroid", new TableInfo.Column("adTypeMobileAndroid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("adTypeTabletAndroid", new TableInfo.Column("adTypeTabletAndroid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeComponent.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One cascading key, from episodeId to episode.uuid.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodeComponent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEpisodeComponent.add(new TableInfo.ForeignKey("episode", "CASCADE", "NO ACTION", Arrays.asList("episodeId"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesEpisodeComponent = new HashSet<TableInfo.Index>(6);
        _indicesEpisodeComponent.add(new TableInfo.Index("index_episodeComponent_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesEpisodeComponent.add(new TableInfo.Index("index_episodeComponent_episodeId", false, Arrays.asList("episodeId"), Arrays.asList("ASC")));
        _indicesEpisodeComponent.add(new TableInfo.Index("index_episodeComponent_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesEpisodeComponent.add(new TableInfo.Index("index_episodeComponent_articleType", false, Arrays.asList("articleType"), Arrays.asList("ASC")));
        _indicesEpisodeComponent.add(new TableInfo.Index("index_episodeComponent_layout", false, Arrays.asList("layout"), Arrays.asList("ASC")));
        _indicesEpisodeComponent.add(new TableInfo.Index("index_episodeComponent_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoEpisodeComponent = new TableInfo("episodeComponent", _columnsEpisodeComponent, _foreignKeysEpisodeComponent, _indicesEpisodeComponent);
        final TableInfo _existingEpisodeComponent = TableInfo.read(db, "episodeComponent");
        if (! _infoEpisodeComponent.equals(_existingEpisodeComponent)) {
          return new RoomOpenHelper.ValidationResult(false, "episodeComponent(net.renvivex.android.bo.activity.commons.data.model.EpisodeComponent).\n"
                  + " Expected:\n" + _infoEpisodeComponent + "\n"
                  + " Found:\n" + _existingEpisodeComponent);
        }
        // Expected playlist layout with 19 columns keyed by uuid. The class named in its failure
        // message is PlayList, which is spelled differently from the table name.
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(19);
        _columnsPlaylist.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("gaSection", new TableInfo.Column("gaSection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("gaSubSection", new TableInfo.Column("gaSubSection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("mainScreen", new TableInfo.Column("mainScreen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("screenName", new TableInfo.Column("screenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("timingName", new TableInfo.Column("timingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("layoutEndpoint", new TableInfo.Column("layoutEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("categoryLabel", new TableInfo.Column("categoryLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("hasNewEpisodes", new TableInfo.Column("hasNewEpisodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(3);
        _indicesPlaylist.add(new TableInfo.Index("index_playlist_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        _indicesPlaylist.add(new TableInfo.Index("index_playlist_channel", false, Arrays.asList("channel"), Arrays.asList("ASC")));
        _indicesPlaylist.add(new TableInfo.Index("index_playlist_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(db, "playlist");
        if (! _infoPlaylist.equals(_existingPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "playlist(net.renvivex.android.bo.activity.commons.data.model.PlayList).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        // Expected remoteKeys layout: uuid at key position 1, keyword at 2, and four INTEGER
        // columns of which prevKey and nextKey are nullable.
        final HashMap<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<String, TableInfo.Column>(6);
        _columnsRemoteKeys.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("currentPage", new TableInfo.Column("currentPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        // The empty index set matches the DDL, which creates no named index for remoteKeys.
        final HashSet<TableInfo.Index> _indicesRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeys = new TableInfo("remoteKeys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
        final TableInfo _existingRemoteKeys = TableInfo.read(db, "remoteKeys");
        if (! _infoRemoteKeys.equals(_existingRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remoteKeys(net.renvivex.android.bo.activity.commons.data.model.RemoteKeys).\n"
                  + " Expected:\n" + _infoRemoteKeys + "\n"
                  + " Found:\n" + _existingRemoteKeys);
        }
        // Expected ReadBreaking layout: a single TEXT key column and nothing else.
        final HashMap<String, TableInfo.Column> _columnsReadBreaking = new HashMap<String, TableInfo.Column>(1);
        _columnsReadBreaking.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadBreaking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadBreaking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadBreaking = new TableInfo("ReadBreaking", _columnsReadBreaking, _foreignKeysReadBreaking, _indicesReadBreaking);
        final TableInfo _existingReadBreaking = TableInfo.read(db, "ReadBreaking");
        if (! _infoReadBreaking.equals(_existingReadBreaking)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadBreaking(net.renvivex.android.bo.activity.commons.data.model.ReadBreaking).\n"
                  + " Expected:\n" + _infoReadBreaking + "\n"
                  + " Found:\n" + _existingReadBreaking);
        }
        // Expected NavigationArticle layout: path and uuid form the key, with no named indexes.
        final HashMap<String, TableInfo.Column> _columnsNavigationArticle = new HashMap<String, TableInfo.Column>(2);
        _columnsNavigationArticle.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavigationArticle.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNavigationArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNavigationArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNavigationArticle = new TableInfo("NavigationArticle", _columnsNavigationArticle, _foreignKeysNavigationArticle, _indicesNavigationArticle);
        final TableInfo _existingNavigationArticle = TableInfo.read(db, "NavigationArticle");
        if (! _infoNavigationArticle.equals(_existingNavigationArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "NavigationArticle(net.renvivex.android.bo.activity.commons.data.model.NavigationArticle).\n"
                  + " Expected:\n" + _infoNavigationArticle + "\n"
                  + " Found:\n" + _existingNavigationArticle);
        }
        // Expected RelatedArticleCrossRef layout: uuid at position 1 and articleUuid at 2, with
        // empty foreign key and index sets.
        final HashMap<String, TableInfo.Column> _columnsRelatedArticleCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsRelatedArticleCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedArticleCrossRef.put("articleUuid", new TableInfo.Column("articleUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatedArticleCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelatedArticleCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelatedArticleCrossRef = new TableInfo("RelatedArticleCrossRef", _columnsRelatedArticleCrossRef, _foreignKeysRelatedArticleCrossRef, _indicesRelatedArticleCrossRef);
        final TableInfo _existingRelatedArticleCrossRef = TableInfo.read(db, "RelatedArticleCrossRef");
        if (! _infoRelatedArticleCrossRef.equals(_existingRelatedArticleCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "RelatedArticleCrossRef(net.renvivex.android.bo.activity.commons.data.model.RelatedArticleCrossRef).\n"
                  + " Expected:\n" + _infoRelatedArticleCrossRef + "\n"
                  + " Found:\n" + _existingRelatedArticleCrossRef);
        }
        // Expected MoreArticleCrossRef layout, with the same two-column key and empty sets as the
        // related-article table.
        final HashMap<String, TableInfo.Column> _columnsMoreArticleCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsMoreArticleCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoreArticleCrossRef.put("articleUuid", new TableInfo.Column("articleUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoreArticleCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoreArticleCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoreArticleCrossRef = new TableInfo("MoreArticleCrossRef", _columnsMoreArticleCrossRef, _foreignKeysMoreArticleCrossRef, _indicesMoreArticleCrossRef);
        final TableInfo _existingMoreArticleCrossRef = TableInfo.read(db, "MoreArticleCrossRef");
        if (! _infoMoreArticleCrossRef.equals(_existingMoreArticleCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "MoreArticleCrossRef(net.renvivex.android.bo.activity.commons.data.model.MoreArticleCrossRef).\n"
                  + " Expected:\n" + _infoMoreArticleCrossRef + "\n"
                  + " Found:\n" + _existingMoreArticleCrossRef);
        }
        // Expected BeforeGoArticleCrossRef layout, with the same (uuid, articleUuid) key and no
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsBeforeGoArticleCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsBeforeGoArticleCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeforeGoArticleCrossRef.put("articleUuid", new TableInfo.Column("articleUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeforeGoArticleCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeforeGoArticleCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeforeGoArticleCrossRef = new TableInfo("BeforeGoArticleCrossRef", _columnsBeforeGoArticleCrossRef, _foreignKeysBeforeGoArticleCrossRef, _indicesBeforeGoArticleCrossRef);
        final TableInfo _existingBeforeGoArticleCrossRef = TableInfo.read(db, "BeforeGoArticleCrossRef");
        if (! _infoBeforeGoArticleCrossRef.equals(_existingBeforeGoArticleCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "BeforeGoArticleCrossRef(net.renvivex.android.bo.activity.commons.data.model.BeforeGoArticleCrossRef).\n"
                  + " Expected:\n" + _infoBeforeGoArticleCrossRef + "\n"
                  + " Found:\n" + _existingBeforeGoArticleCrossRef);
        }
        // Expected SectionComponentEpisodesCrossRef layout: two key columns, a required order, and
        // two indexes.
        final HashMap<String, TableInfo.Column> _columnsSectionComponentEpisodesCrossRef = new HashMap<String, TableInfo.Column>(3);
        _columnsSectionComponentEpisodesCrossRef.put("componentId", new TableInfo.Column("componentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponentEpisodesCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionComponentEpisodesCrossRef.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionComponentEpisodesCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionComponentEpisodesCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesSectionComponentEpisodesCrossRef.add(new TableInfo.Index("index_SectionComponentEpisodesCrossRef_componentId", false, Arrays.asList("componentId"), Arrays.asList("ASC")));
        _indicesSectionComponentEpisodesCrossRef.add(new TableInfo.Index("index_SectionComponentEpisodesCrossRef_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoSectionComponentEpisodesCrossRef = new TableInfo("SectionComponentEpisodesCrossRef", _columnsSectionComponentEpisodesCrossRef, _foreignKeysSectionComponentEpisodesCrossRef, _indicesSectionComponentEpisodesCrossRef);
        final TableInfo _existingSectionComponentEpisodesCrossRef = TableInfo.read(db, "SectionComponentEpisodesCrossRef");
        if (! _infoSectionComponentEpisodesCrossRef.equals(_existingSectionComponentEpisodesCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "SectionComponentEpisodesCrossRef(net.renvivex.android.bo.activity.commons.data.model.SectionComponentEpisodesCrossRef).\n"
                  + " Expected:\n" + _infoSectionComponentEpisodesCrossRef + "\n"
                  + " Found:\n" + _existingSectionComponentEpisodesCrossRef);
        }
        // Expected MainSectionEpisodeComponentCrossRef layout: TEXT path and INTEGER id as the
        // key, with an index on each column.
        final HashMap<String, TableInfo.Column> _columnsMainSectionEpisodeComponentCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsMainSectionEpisodeComponentCrossRef.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainSectionEpisodeComponentCrossRef.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainSectionEpisodeComponentCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainSectionEpisodeComponentCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesMainSectionEpisodeComponentCrossRef.add(new TableInfo.Index("index_MainSectionEpisodeComponentCrossRef_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesMainSectionEpisodeComponentCrossRef.add(new TableInfo.Index("index_MainSectionEpisodeComponentCrossRef_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoMainSectionEpisodeComponentCrossRef = new TableInfo("MainSectionEpisodeComponentCrossRef", _columnsMainSectionEpisodeComponentCrossRef, _foreignKeysMainSectionEpisodeComponentCrossRef, _indicesMainSectionEpisodeComponentCrossRef);
        final TableInfo _existingMainSectionEpisodeComponentCrossRef = TableInfo.read(db, "MainSectionEpisodeComponentCrossRef");
        if (! _infoMainSectionEpisodeComponentCrossRef.equals(_existingMainSectionEpisodeComponentCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "MainSectionEpisodeComponentCrossRef(net.renvivex.android.bo.activity.commons.data.model.MainSectionEpisodeComponentCrossRef).\n"
                  + " Expected:\n" + _infoMainSectionEpisodeComponentCrossRef + "\n"
                  + " Found:\n" + _existingMainSectionEpisodeComponentCrossRef);
        }
        // Expected RelatedProgramCrossRef layout: uuid at position 1 and programUuid at 2, with no
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsRelatedProgramCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsRelatedProgramCrossRef.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedProgramCrossRef.put("programUuid", new TableInfo.Column("programUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatedProgramCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelatedProgramCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelatedProgramCrossRef = new TableInfo("RelatedProgramCrossRef", _columnsRelatedProgramCrossRef, _foreignKeysRelatedProgramCrossRef, _indicesRelatedProgramCrossRef);
        final TableInfo _existingRelatedProgramCrossRef = TableInfo.read(db, "RelatedProgramCrossRef");
        if (! _infoRelatedProgramCrossRef.equals(_existingRelatedProgramCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "RelatedProgramCrossRef(net.renvivex.android.bo.activity.commons.data.model.RelatedProgramCrossRef).\n"
                  + " Expected:\n" + _infoRelatedProgramCrossRef + "\n"
                  + " Found:\n" + _existingRelatedProgramCrossRef);
        }
        // Expected SavedContent layout: uuid key, required contentType, and one named index on
        // uuid.
        final HashMap<String, TableInfo.Column> _columnsSavedContent = new HashMap<String, TableInfo.Column>(2);
        _columnsSavedContent.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedContent.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedContent = new HashSet<TableInfo.Index>(1);
        _indicesSavedContent.add(new TableInfo.Index("index_SavedContent_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoSavedContent = new TableInfo("SavedContent", _columnsSavedContent, _foreignKeysSavedContent, _indicesSavedContent);
        final TableInfo _existingSavedContent = TableInfo.read(db, "SavedContent");
        if (! _infoSavedContent.equals(_existingSavedContent)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedContent(net.renvivex.android.bo.activity.commons.data.model.SavedContent).\n"
                  + " Expected:\n" + _infoSavedContent + "\n"
                  + " Found:\n" + _existingSavedContent);
        }
        // Expected MediaProgress layout: uuid at key position 1, uri at 2, and position and
        // duration as required INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsMediaProgress = new HashMap<String, TableInfo.Column>(4);
        _columnsMediaProgress.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaProgress.put("uri", new TableInfo.Column("uri", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaProgress.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaProgress.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaProgress = new TableInfo("MediaProgress", _columnsMediaProgress, _foreignKeysMediaProgress, _indicesMediaProgress);
        final TableInfo _existingMediaProgress = TableInfo.read(db, "MediaProgress");
        if (! _infoMediaProgress.equals(_existingMediaProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaProgress(net.renvivex.android.bo.activity.commons.data.model.MediaProgress).\n"
                  + " Expected:\n" + _infoMediaProgress + "\n"
                  + " Found:\n" + _existingMediaProgress);
        }
        // Reached only when all 44 tables matched. The null message goes with a valid result, and
        // RoomOpenHelper then completes the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4cabd9e1fd2f8cb3419ee32fd33e5049", "06ad87d708951222397b876bdea6f70b");
    // The platform helper configuration takes the context and database name from the Room
    // configuration and installs RoomOpenHelper as its callback. That callback is what routes
    // every SQLite lifecycle event to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration chooses the SQLite implementation. The delegate
    // hooks run when this helper opens the file for the first time.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
