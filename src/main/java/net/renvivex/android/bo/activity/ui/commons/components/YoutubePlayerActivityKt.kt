/*
 * Starts YoutubePlayerActivity with the video id stored under the extra key that the activity
 * reads back.
 */
@file:JvmName("YoutubePlayerActivityKt")

package net.renvivex.android.bo.activity.ui.commons.components

import android.content.Context
import android.content.Intent

fun openYoutubePlayerActivity(context: Context, videoId: String?) {

    val intent = Intent(context, YoutubePlayerActivity::class.java)
    intent.putExtra("YOUTUBE_VIDEO_ID", videoId)
    context.startActivity(intent)

}
