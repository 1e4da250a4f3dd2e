/*
 * Shows one video in a Compose screen backed by a Media3 player. onCreate and onNewIntent read the
 * STREAM_TYPE extra, push it into the activity-scoped SavedContentViewmodel and call setUpContent.
 * setUpContent sets the Compose content under a theme that follows the event bus and hands the
 * intent to setUpContentBody. When SetUpView is composed, it registers a player listener, builds a
 * MediaItem with subtitles and analytics extras, resumes from saved progress and starts playback.
 * It also keeps the player in the player field, which onPictureInPictureModeChanged uses to pause
 * playback. The two openVideoDetailActivity functions write the intent extras that these methods
 * read.
 */
package net.renvivex.android.bo.activity.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.KeepScreenOn
import net.renvivex.android.bo.activity.ui.commons.utils.extrasExoplayer


@AndroidEntryPoint
class   VideoDetailActivity : Hilt_VideoDetailActivity() {


    /**
     * Scoped to the activity, so onCreate, onNewIntent and every composition share one instance,
     * and it survives configuration changes.
     */
    val savedContentViewmodel:SavedContentViewmodel by viewModels()

    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Stays null until SetUpView is first composed, and is reassigned on each of its compositions.
     */
    var player: Player? = null

    /**
     * getIntent() is not replaced here, so the new intent is passed to setUpContent explicitly;
     * the activity property would still return the launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val streamTypeString = intent.extras?.getString("STREAM_TYPE")
        // valueOf throws IllegalArgumentException for any string that is not an exact constant
        // name. For example, "VideoStream" maps to StreamType.VideoStream.
        val streamType = streamTypeString?.let { type -> StreamType.valueOf(type) } ?: StreamType.VideoStream // Default value if the extra is missing

        val articleUuid = intent.extras?.getString("article_uuid")
        savedContentViewmodel.setStreamType(streamType)
        // Calls setContent again, which replaces the existing composition so the screen is rebuilt
        // from the new intent.
        setUpContent(intent, )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val streamTypeString = intent.extras?.getString("STREAM_TYPE")
        val streamType = streamTypeString?.let { type -> StreamType.valueOf(type) } ?: StreamType.VideoStream // Default value if the extra is missing

        savedContentViewmodel.setStreamType(streamType)
        setUpContent(intent,)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun setUpContent(
        intent: Intent
    ) {
        setContent {
            val streamType by savedContentViewmodel.streamType.collectAsStateWithLifecycle()

            val appViewModel: AppViewModel = hiltViewModel()
            // Starts with the view model's stored dark flag, then follows each value emitted by
            // the event bus. The State object itself is passed down, so the theme recomposes when
            // the flag changes.
            val isDark = eventBus.receiveType().collectAsState(initial = appViewModel.isDark())
            
            KeepScreenOn()

            AATheme(
                darkTheme = isDark.value
            ) {
                // Receives the State rather than its current value, so readers further down see
                // theme changes too.
                setUpContentBody(this,streamType,intent,isDark)
            }
        }
    }

    @Composable
    fun SetUpView(
        videoUrl: String,
        videoTitle: String,
        player: Player,
        subtitles: List<VideoSubtitle>?,
        imageUrl: String,
        section: String,
        screenName: String,
        subSection: String,
        uuid: String,
        isEpisode: Boolean,
        startPosition: Long,
        shortUrl: String,
        isArticle: Boolean,

    ) {

        // Keyed on Unit, so the listener is added once while SetUpView stays in composition.
        // onDispose removes it, which keeps recompositions from stacking duplicate listeners.
        DisposableEffect(Unit) {
            val listener = playerListener(player)
            player.addListener(listener)
            onDispose {
                disposePlayerListener(player,listener)
            }
        }
        // Runs on every recomposition; onPictureInPictureModeChanged relies on this field.
        this.player = player



        // With null subtitles, subs is null and no subtitle configurations are set. Null entries
        // are dropped. Each remaining entry becomes a SubRip track at its videoUrl, flagged
        // default and tagged with its lang.
        val subs: List<MediaItem.SubtitleConfiguration>? = subtitles
            ?.filterNotNull()
            ?.map {
                MediaItem.SubtitleConfiguration.Builder(it.videoUrl.toUri())
                    .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .setLanguage(it.lang)
                    .build()
            }

        // Captured when composing. The effect below restarts only when videoUrl changes.
        val currentMediaItem = player.currentMediaItem
        val currentUri = currentMediaItem?.localConfiguration?.uri
        LaunchedEffect(videoUrl) {
        // With no current item, currentUri is null and toString() gives "null", which differs from
        // any real URL, so the item loads. Playback is left alone if the same URL is already
        // loaded.
        if(currentUri.toString() != videoUrl) {
            // Clears the player before the asynchronous progress lookup, so the old item does not
            // keep playing while it runs.
            player.clearMediaItems()
            savedContentViewmodel.getMediaProgress(
                uuid = uuid,
                uri = videoUrl
            ) { mediaProgress ->
                val mediaMetaData = MediaMetadata.Builder()
                    .setTitle(videoTitle)
                    .setArtworkUri(imageUrl.toUri())
                    .setAlbumTitle(section)

                val playerExtras = Bundle().extrasExoplayer(
                    videoTitle = videoTitle,
                    section = section,
                    screenName = screenName,
                    subSection = subSection,
                    customPlatform = "android mobile app",
                    isStreamLive = false,
                    uuid = uuid,
                    publishDate = "",
                    eventCategory = "video"
                )

                // These flags are derived from isArticle. For example, isArticle = true gives
                // IS_VIDEO false and both IS_ARTICLE and FROM_ARTICLE_DETAILS true.
                playerExtras.putBoolean("EXTRA_IS_VIDEO", !isArticle)
                playerExtras.putBoolean("EXTRA_IS_ARTICLE", isArticle)
                playerExtras.putBoolean("EXTRA_IS_EPISODE", isEpisode)
                playerExtras.putBoolean("EXTRA_FROM_ARTICLE_DETAILS", isArticle)

                val metaData = mediaMetaData.setExtras(playerExtras).build()
                val mediaItem = MediaItem.Builder()
                    .setMediaMetadata(metaData)
                    .setUri(videoUrl)
                    .setMediaId(uuid).apply {
                        subs?.let(::setSubtitleConfigurations)
                    }
                    .build()

                // The start position is in milliseconds. Articles always start at 0. Otherwise the
                // saved position is used, or 0 when mediaProgress or its position is null; for
                // example, a saved 42000 starts 42 s in.
                player.setMediaItem(
                    mediaItem,
                    (if(isArticle) 0L else mediaProgress?.position) ?: 0L
                )
                player.play()
            }

        }
        }

        // Only a loaded item is played here: play() on the just-cleared player has the session resume the last
        // media, whose copy (without this item's extras and subtitles) could replace the item set above.
        LaunchedEffect(Unit) {
             if (player.currentMediaItem != null) playerEffect(player = player)
        }

        // Null subtitles become an empty list for the screen, while the player is given no
        // subtitle configurations.
        VideoDetailScreen(
            videoUrl = videoUrl,
            shortUrl = shortUrl,
            savedContentViewmodel = savedContentViewmodel,
            openArticle = isArticle,
            exoPlayer = player,
            title = videoTitle,
            uuid = uuid,
            subtitles = subtitles ?: emptyList()
        )



        // subSection is sent both as the section title and as the sub-section.
        TrackScreenViewStartEvent(
            screenName = screenName,
            section = section,
            sectionTitle = subSection,
            subSection = subSection,
            time = "",
            articleId = uuid,
            articleTitle = videoTitle,
            articlePubDate = "",
            contentType = "",
            navigationType = "click",
            source = "",
            readMode = false,
            customPlatform = "android mobile app",
            url = videoUrl,
            title = videoTitle,
            domain = "",
        )
    }

    /**
     * Pauses only when leaving picture-in-picture mode; entering it leaves playback running. If
     * SetUpView never ran, player is null and nothing happens.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if(!isInPictureInPictureMode)
        player?.pause()
    }

    fun saveOpenedArticleInOneSignalData(intent: Intent) {
        // A missing article_uuid puts null, which SharedPreferences treats as removing the key.
        // apply() writes asynchronously.
        sharedPreferences.edit().putString("LAST_OPENED_ARTICLE", intent.extras?.getString("article_uuid")).apply()
    }

    fun updateArticleReadingStatusOn(intent: Intent) {
        // The uuid is null when the intent lacks the article_uuid extra.
        checkContentSaved(intent.extras?.getString("article_uuid"))
    }

    fun setPipModeToTrue() {
        isPipMode = true
    }

    fun setPipModeToFalse() {
        isPipMode = false
    }

    var isPipMode = false

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}


/**
 * Opens the screen by uuid alone, with no URL or title extras. The stream type travels as its enum
 * name, which onCreate and onNewIntent turn back with valueOf.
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
        // Subtitles are sent as a Parcelable list under EXTRA_SUBTITLES.
        putParcelableArrayListExtra("EXTRA_SUBTITLES", subtitles)

        // With REORDER_TO_FRONT, an existing instance is brought forward and receives onNewIntent
        // instead of a new instance being created.
        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    }

    context.startActivity(intent)
}

/**
 * Carries the full playback and analytics data but no STREAM_TYPE, so the activity falls back to
 * StreamType.VideoStream.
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
        // The published date is stored under EXTRA_TIME_KEY.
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
