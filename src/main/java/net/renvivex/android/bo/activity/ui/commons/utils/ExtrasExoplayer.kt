/*
 * Holds the descriptive fields for one video in a single immutable value, including whether its
 * stream is live.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

data class ExtrasExoplayer(
    val videoTitle: String,
    val section: String,
    val screenName: String,
    val subSection: String,
    val customPlatform: String,
    val isStreamLive: Boolean,
    val uuid: String,
    val publishDate: String,
    val eventCategory: String
)
