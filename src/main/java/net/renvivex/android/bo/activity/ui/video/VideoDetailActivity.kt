package net.renvivex.android.bo.activity.ui.video

import android.content.Context
import android.content.Intent
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle

/**
 * The stream type is sent by enum name, so the receiver needs matching constant names. An empty
 * uuid and subtitle list are still written as extras.
 */
fun openVideoDetailActivity(
    context: Context,
    uuid: String = "",
    streamType: StreamType = StreamType.VideoStream,
    isLandscape: Boolean = false,
    isEpisode: Boolean = false,
    subtitles: ArrayList<VideoSubtitle> = arrayListOf(),
    isArticleDetails: Boolean = false,
) {
    val intent = Intent(context, VideoDetailActivity::class.java).apply {
        putExtra("article_uuid", uuid)
        putExtra("EXTRA_IS_EPISODE", isEpisode)
        putExtra("EXTRA_FROM_ARTICLE_DETAILS", isArticleDetails)
        putExtra("VIDEO_IS_LANDSCAPE", isLandscape)
        putExtra("STREAM_TYPE", streamType.name)
        putParcelableArrayListExtra("EXTRA_SUBTITLES", subtitles)

        // With REORDER_TO_FRONT, an existing VideoDetailActivity is brought forward and gets this
        // intent instead of a new instance starting.
        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    }

    context.startActivity(intent)
}

/**
 * Unlike the uuid overload, this sends no STREAM_TYPE extra and carries the video URL and
 * analytics fields directly.
 */
fun openVideoDetailActivity(
    context: Context,
    videoUrl: String,
    videoTitle: String,
    section: String,
    subSection: String,
    articleUuid: String,
    publishedDate: String,
    screenName: String,
    shortUrl: String,
    imageUrl: String,
    isLandscape: Boolean = false,
    isEpisode: Boolean = false,
    subtitles: ArrayList<VideoSubtitle> = arrayListOf(),
    isArticleDetails: Boolean = false,
) {
    val intent = Intent(context, VideoDetailActivity::class.java).apply {
        putExtra("gaSection", section)
        putExtra("gaSubSection", subSection)
        putExtra("ARTICLE_VIDEO_KEY", videoUrl)
        putExtra("ARTICLE_VIDEO_TITLE", videoTitle)
        putExtra("article_uuid", articleUuid)
        putExtra(
            "EXTRA_TIME_KEY",
            publishedDate
        )
        putExtra("screenName", screenName)
        putExtra("EXTRA_SHORT_URL", shortUrl)
        putExtra("EXTRA_IS_EPISODE", isEpisode)
        putExtra("VIDEO_IS_LANDSCAPE", isLandscape)
        putExtra("EXTRA_IMG_URL", imageUrl)
        putExtra("EXTRA_FROM_ARTICLE_DETAILS", isArticleDetails)
        putParcelableArrayListExtra("EXTRA_SUBTITLES", subtitles)

        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    }

    context.startActivity(intent)
}
