/*
 * Holds shared keys, event names and plain values as compile-time string and number constants, so
 * the code that writes a value and the code that reads it can name the same key. Groups cover
 * intent extras, analytics event names and categories, preference keys, section fields, in-app
 * update and review state, audio playback state and a notification channel. Because each one is a
 * const val, Kotlin inlines its value at every use site, so changing a value only takes effect in
 * modules that are rebuilt.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

const val ARTICLE_DETAILS_SOURCE = "ARTICLE_DETAILS_SOURCE"
//general constants
const val EXTRA_ARTICLE_UUID = "article_uuid"
/**
 * Some extra keys repeat their constant name while others, such as EXTRA_ARTICLE_UUID, hold a
 * lowercase value. A key must match exactly on both sides, so renaming a constant is harmless but
 * changing its value is not.
 */
const val EXTRA_SHORT_URL = "EXTRA_SHORT_URL"
const val EXTRA_IMG_URL = "EXTRA_IMG_URL"
const val EXTRA_UUID = "EXTRA_UUID"
const val EXTRA_PROGRAM_UUID = "EXTRA_PROGRAM_UUID"
const val EXTRA_UUIDS = "EXTRA_UUIDS"
const val EXTRA_TITLE = "EXTRA_TITLE"
const val EXTRA_VIDEO_TITLE = "EXTRA_VIDEO_TITLE"
const val EXTRA_IMAGES = "EXTRA_IMAGES"
const val EXTRA_PUBLISH_DATE = "EXTRA_PUBLISH_DATE"
const val EXTRA_SUBTITLES = "EXTRA_SUBTITLES"
const val EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL"
const val EXTRA_TIME_KEY = "EXTRA_TIME_KEY"
const val EXTRA_COLOR_CODE = "EXTRA_COLOR_CODE"
/**
 * These section extras hold snake_case values, while the KEY_ section constants below hold
 * camelCase values for like-named fields. The two sets are therefore different strings and cannot
 * stand in for each other.
 */
const val EXTRA_SCREEN_NAME = "section_screen_name"
const val EXTRA_LAYOUT_PATH = "layout_path"
const val EXTRA_SECTION_NAME = "section_name"
const val EXTRA_SECTION_TITLE = "section_title"
const val EXTRA_GA_SECTION = "section_ga_section"
const val EXTRA_GA_SUBSECTION = "section_ga_subsection"
const val EXTRA_IS_EPISODE = "EXTRA_IS_EPISODE"
const val EXTRA_IS_VIDEO = "EXTRA_IS_VIDEO"
const val EXTRA_IS_TIME_LINE = "EXTRA_IS_TIME_LINE"
const val EXTRA_IS_ARTICLE = "EXTRA_IS_ARTICLE"
const val EXTRA_IS_LIVE_STREAM = "EXTRA_IS_LIVE_STREAM"
const val EXTRA_CUSTOM_PLATFORM = "EXTRA_CUSTOM_PLATFORM"
const val EXTRA_EVENT_CATEGORY = "EXTRA_EVENT_CATEGORY"
const val EXTRA_SOURCE_IMAGE = "EXTRA_SOURCE_IMAGE"
const val EXTRA_FROM_ARTICLE_DETAILS = "EXTRA_FROM_ARTICLE_DETAILS"
//GA CONSTANTS
const val SCREEN_VIEW = "screenView"
const val EXPAND_EVENT_NAME = "expand"
const val SHARING_EVENT_NAME = "social_sharing_ev"

const val prefKeySystemTheme = "system_theme"
const val prefKeyTheme = "theme"
const val prefKeyClevertap = "clevertap"
const val KEY_GA = "google_analytics"
const val KEY_FIRST_RUN = "first_run"
//Section name
const val KEY_SCREEN_NAME = "screenName"
const val KEY_LAYOUT_PATH = "layoutPath"
const val KEY_SECTION_TITLE = "sectionTitle"
const val KEY_GA_SUBSECTION = "gaSubSection"
const val KEY_GA_SECTION = "gaSection"
// Sharing
const val SOCIAL_SHARING_CATEGORY = "social_sharing"
// Video
const val VIDEO_EVENT_CATEGORY = "video"
// Images
const val IMAGES_EVENT_CATEGORY = "images"
// In-App Update
const val FLEXIBLE_UPDATE_REQUEST_CODE = 1002
const val UPDATED_VERSION = "UPDATED_VERSION"
const val IS_SKIPPED = "IS_SKIPPED"
const val IS_IN_UPDATE_SKIPPED = "IS_IN_UPDATE_SKIPPED"

const val EPISODE_ENDPOINT = "EPISODE_ENDPOINT"
const val PROGRAM_FILTER = "PROGRAM_FILTER"
const val PROGRAM_ORDER = "PROGRAM_ORDER"

const val ARTICLE_VIDEO_KEY = "ARTICLE_VIDEO_KEY"
const val ARTICLE_VIDEO_TITLE = "ARTICLE_VIDEO_TITLE"
const val VIDEO_IS_LANDSCAPE = "VIDEO_IS_LANDSCAPE"

/**
 * The constant names do not fix what type of value is stored under these keys, so the writer and
 * the reader must agree on one type.
 */
const val APP_REVIEW_COUNT = "APP_REVIEW_COUNT"

const val APP_REVIEW_CANCEL_DATE = "APP_REVIEW_CANCEL_DATE"

const val APP_OPENED_COUNT = "APP_OPENED_COUNT"

const val ARTICLE_ID_KEY = "ARTICLE_ID_KEY"
const val ARTICLE_INDEX_KEY = "ARTICLE_INDEX_KEY"

/**
 * ARTICLE_IDS_KEY differs from ARTICLE_ID_KEY by a single letter. Using one in place of the other
 * still compiles but reads the wrong entry.
 */
const val ARTICLE_IDS_KEY = "ARTICLE_IDS_KEY"
const val ARTICLE_COMPONENT_ID_KEY = "ARTICLE_COMPONENT_ID_KEY"

const val ARTICLE_URL = "ARTICLE_URL"

const val SHOW_ON_BOARDING_KEY = "SHOW_ON_BOARDING_KEY"

const val YOUTUBE_VIDEO_ID = "YOUTUBE_VIDEO_ID"
const val IS_FULL_SCREEN = "IS_FULL_SCREEN"

//Firebase related
const val OLD_FIREBASE_INSTANCE_NAME = "old"
const val MESSAGING_ACCOUNT_SWITCHED = "MESSAGING_ACCOUNT_SWITCHED"

// AUDIO RELATED
const val MEDIA_ID = "MEDIA_ID"
/**
 * Each of these keys names one field of the current media item, and the same keys must be used
 * when the state is read back.
 */
const val CURRENT_MEDIA_POSITION = "CURRENT_MEDIA_POSITION"
const val CURRENT_MEDIA_ART_WORK_URI = "CURRENT_MEDIA_ART_WORK_URI"
const val CURRENT_MEDIA_URL = "CURRENT_MEDIA_URL"
const val CURRENT_MEDIA_TITLE = "CURRENT_MEDIA_TITLE"

const val PLAYER_CURRENT_POSITION = "PLAYER_CURRENT_POSITION"
const val IS_NOTIFICATION_ONGOING = "IS_NOTIFICATION_ONGOING"
const val EXTRA_CURRENT_MEDIA_ID = "EXTRA_CURRENT_MEDIA_ID"
const val IS_ONGOING = "IS_ONGOING"

// Audio TTS
const val TTS_EVENT_CATEGORY = "audioTTS"

//App code colors
const val SECTION_COLOR = "SECTION_COLOR"
//Section listing
const val SECTION_LISTING_TYPE = "SECTION_LISTING_TYPE"
const val STREAM_TYPE = "STREAM_TYPE"

const val ARTICLES_READ_COUNT = "ARTICLES_READ_COUNT"

const val EVENT_PLAYS = "plays"
const val AUDIO_EVENT_CATEGORY = "audio"
// Follow and unfollow

const val FOLLOW_EVENT = "program_follow_ev"
const val UNFOLLOW_EVENT = "program_unfollow_ev"
const val ACTION_SAVED = "saveforlater_saved_ev"
const val ACTION_UNSAVED = "saveforlater_unsaved_ev"

const val ACTION_LIKE = "like_ev"
const val ACTION_UNLIKE = "unlike_ev"

/**
 * The four milestone values differ only in their number, and the last one ends in a + sign, so
 * compare against these constants rather than typed literals.
 */
const val MILESTONE_25 = "milestone25"
const val MILESTONE_50 = "milestone50"
const val MILESTONE_75 = "milestone75"
const val MILESTONE_95 = "milestone95+"

/**
 * These are values rather than keys: an on/off state and a saved/unsaved action.
 */
const val stateOn = "on"
const val stateOff = "off"
const val SAVE_ACTION = "saved"
const val UN_SAVE_ACTION = "unsaved"

/**
 * Unlike the other keys here, this value contains a hyphen.
 */
const val prefKeyBreaking = "breaking-alhadath"

const val APP_MODE_THEME = "APP_MODE_THEME"

//Notification
const val Refreshing_Channel_ID = "sectionRefresh"

const val SECTION_WORKER_UUID = "section_worker_uuid"
