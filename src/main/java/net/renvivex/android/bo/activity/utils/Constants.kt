/*
 * Shared compile-time string constants: URL path suffixes and full URLs, image ratio labels in
 * width-x-height form, font asset paths, user-facing action labels, and keys for extras and
 * preferences. As const vals, they are inlined wherever they are used.
 */
package net.renvivex.android.bo.activity.utils

/**
 * Begins and ends with a slash, unlike the settings and saved-articles suffixes, so text can
 * follow it directly.
 */
const val searchPostfix = "/search/"
const val settingsPostfix = "/settings"
const val savedArticlesPostfix = "/saved-articles"
const val IMAGE_RATIO_1x1 = "1x1"
const val IMAGE_RATIO_3x4 = "3x4"
const val IMAGE_RATIO_16x9 = "16x9"
const val IMAGE_RATIO_4x3 = "4x3"
const val IMAGE_RATIO_5x2 = "5x2"
/**
 * Relative paths under a font directory; the three weights differ only in their file suffix.
 */
const val FONT_LIGHT = "font/renvivexBoutros2020-Light.ttf"
const val FONT_REGULAR = "font/renvivexBoutros2020-Regular.ttf"
const val FONT_BOLD = "font/renvivexBoutros2020-Bold.ttf"
const val ACTION_DECREASE_FONT_SIZE = "Decrease Font Size"
const val ACTION_INCREASE_FONT_SIZE = "Increase Font Size"
const val SHARE_ACTION = "Other"
const val IS_FROM_PIP = "IS_FROM_PIP"
const val IS_CLEAVER_TAP_ENABLE = "IS_CLEAVER_TAP_ENABLE"
const val breakingTopic = "breakingandroid"
const val IS_BREAKING_NEWS_ENABLE = "IS_BREAKING_NEWS_ENABLE"
const val prefKeyBreaking = "breaking"
const val BREAKING_TITLE_KEY = "BREAKING_TITLE_KEY"
const val BREAKING_url_KEY = "BREAKING_url_KEY"
const val RENVIVEX_CHANNEL_NAME = "renvivex"
/**
 * Same host as AL_ARABIYA_URL_ but with a trailing slash, so relative paths such as
 * AL_ARABIYA_SERACH_TOOLS can be appended without adding one.
 */
const val AL_ARABIYA_URL = "https://www.newsportal.example/"
const val AL_ARABIYA_SERACH_TOOLS = "tools/search"
const val AL_ARABIYA_URL_ = "https://www.newsportal.example"
const val AL_ARABIYA_LIVE_URL = "https://www.newsportal.example//live-stream"
const val EXTRA_TAG:String= "EXTRA_TAG"
const val EXTRA_UN_READ_BREAKING_COUNT:String= "EXTRA_UN_READ_BREAKING_COUNT"
const val VIEW_TYPE_VOD:String = "vod"
const val EXTRA_Kicker2:String= "EXTRA_Kicker2"
const val EXTRA_Kicker3:String= "EXTRA_Kicker3"
const val EXTRA_IS_MEDIA:String= "EXTRA_IS_MEDIA"
const val AL_ARABIYA_SEARCH_URL = "https://www.newsportal.example//tools/search"
const val PARAM_QUERY = "query"
const val alarabia_apps_link = "https://www.newsportal.example/applications"
const val PARAM_PAGENO = "pageNo"
const val PROTOCOL_HTTPS = "https"
const val EXTRA_SEARCH_TYPE:String= "EXTRA_SEARCH_TYPE"
const val SEARCH_FILTER_KEY:String= "SEARCH_FILTER_KEY"
const val EXTRA_ARTICLES_PATH:String= "articles_path"
