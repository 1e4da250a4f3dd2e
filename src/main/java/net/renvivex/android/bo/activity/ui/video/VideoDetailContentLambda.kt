/*
 * Builds the Compose content of the video detail screen, choosing one of two branches from the
 * stream type and rendering nothing when it is null. VideoDetailContent constructs a
 * VideoDetailContentLambda and invokes it at once, so each recomposition runs the branch again.
 * The live branch shares LiveStreamViewModel and ProgramViewModel with the activity, feeds network
 * changes to both, and swaps between the picture-in-picture player, full screen and the normal
 * live screen. The video branch reads its setup from intent extras, starts the player through
 * PlayerViewModel, and drives play, pause and stop from lifecycle events. In picture-in-picture,
 * both branches resend PictureInPictureParams whenever the player box is positioned.
 */
package net.renvivex.android.bo.activity.ui.video

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.VideoSize
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.theme.black01Color
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.article.articledetails.PlayerViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import net.renvivex.android.bo.activity.ui.commons.theme.ChangeStatusBarColor
import net.renvivex.android.bo.activity.ui.commons.utils.ComposableLifecycle
import net.renvivex.android.bo.activity.ui.commons.utils.PipListenerPreAPI12
import net.renvivex.android.bo.activity.ui.commons.utils.PipManager
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.commons.utils.findActivity
import net.renvivex.android.bo.activity.ui.commons.utils.isInPipMode
import net.renvivex.android.bo.activity.ui.commons.utils.setScreenOrientation
import net.renvivex.android.bo.activity.ui.stream.VideoFullScreen
import net.renvivex.android.bo.activity.ui.stream.LiveStreamScreen
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel
import net.renvivex.android.bo.activity.ui.stream.VideoUiPip

/**
 * Holds what the screen needs between constructions: the stream kind, the hosting activity, the
 * launching intent and the theme state read during composition.
 */
internal class VideoDetailContentLambda(
    private val streamType: StreamType?,
    private val activity: VideoDetailActivity,
    private val intent: Intent,
    private val darkTheme: State<Boolean>,
) {
    /**
     * Lets the object be called like a composable function, so all branching happens inside one
     * composition scope.
     */
    @Composable
    operator fun invoke() {
        when (streamType) {
            StreamType.LiveStream -> {
                // Releases any orientation lock so the live screen can follow the device.
                activity.setScreenOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                )

                // Scoped to the activity through viewModels, so the same instances survive
                // recomposition and configuration changes.
                val videoViewModel: LiveStreamViewModel by activity.viewModels()
                val programViewModel: ProgramViewModel by activity.viewModels()
                // A missing extra or null extras gives null, which is passed to the view model
                // unchanged.
                val currentCode: String? = intent.extras?.getString("EXTRA_CURRENT_MEDIA_ID")
                videoViewModel.currentCode = currentCode

                // Collected as lifecycle-aware state, so the player is handed to the activity on
                // the recomposition after playerIsInit turns true.
                val initPlayer by videoViewModel.playerIsInit.collectAsStateWithLifecycle()
                if (initPlayer) {
                    activity.player = videoViewModel.player
                }

                ChangeStatusBarColor(MaterialTheme.colorScheme.primary, darkTheme.value)

                // Runs on every composition of this branch, not only once.
                videoViewModel.checkScreenOrientation(activity)

                // The first callback marks both view models online and the second marks both
                // offline, so the program list and the player see the same network state.
                RegisterNetworkCallback(
                    {
                        videoViewModel.setHasInternet(true)
                        programViewModel.setHasInternet(true)
                    }, {
                        videoViewModel.setHasInternet(false)
                        programViewModel.setHasInternet(false)
                    }
                )
                BackHandler {
                    videoViewModel.player?.pause()
                    activity.finish()
                }
                val isAudio = videoViewModel.isAudio.collectAsStateWithLifecycle().value
                // The pre-API-12 PiP listener is registered only for video, never for audio-only
                // streams.
                if (isAudio.not()) {
                    PipListenerPreAPI12()
                }
                // isInPipMode is read as state, so entering or leaving PiP recomposes this branch
                // and switches between the PiP box and the regular screens.
                if (isInPipMode().value) {
                    PipManager.registerActivity(activity)
                    // Keeps the PiP window parameters in sync with the player's bounds
                    val updatePipParams = { coordinates: LayoutCoordinates ->
                        val builder = PictureInPictureParams.Builder()
                        if (isAudio.not() && videoViewModel.player != null && videoViewModel.player?.videoSize != VideoSize.UNKNOWN) {
                            val sourceRectHint = coordinates.boundsInWindow().toAndroidRectF()
                            // roundOut widens the float bounds to whole pixels. For example, 10.4,
                            // 20.6, 300.2, 200.1 becomes 10, 20, 301, 201, so the hint never crops
                            // the player.
                            val rect = Rect().also { sourceRectHint.roundOut(it) }
                            builder.setSourceRectHint(rect)
                            // Uses the video's own size as the ratio, so 1920 by 1080 gives
                            // 1920/1080 and the PiP window matches the stream.
                            builder.setAspectRatio(
                                Rational(
                                    videoViewModel.player?.videoSize?.width ?: 16,
                                    videoViewModel.player?.videoSize?.height ?: 9
                                )
                            )
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Auto-enter exists only from API 31. It is turned on for video and
                            // off for audio streams.
                            builder.setAutoEnterEnabled(isAudio.not())
                        }

                        activity.findActivity().setPictureInPictureParams(builder.build())
                    }
                    // onGloballyPositioned fires after every layout pass, so the PiP params follow
                    // any move or resize of the player box.
                    Box(
                        modifier = Modifier.onGloballyPositioned(updatePipParams),
                        contentAlignment = Alignment.TopStart
                    ) {
                        VideoUiPip(videoViewModel.player)
                    }
                } else {
                    val isFullScreen by videoViewModel.isFullScreen.collectAsStateWithLifecycle()

                    // Full screen replaces the live screen entirely, and the live screen also
                    // receives the theme flag.
                    if (isFullScreen) {
                        VideoFullScreen(videoViewModel)
                    } else {
                        LiveStreamScreen(
                            videoViewModel,
                            programViewModel,
                            darkTheme.value
                        )
                    }
                }
                // Pauses and then clears the media items before finishing, so nothing keeps
                // playing after the activity closes.
                val onBackPressed = {
                    videoViewModel.player?.pause()
                    videoViewModel.player?.clearMediaItems()
                    activity.finish()
                }
                BackHandler {
                    onBackPressed()
                }

                // Reports a screen view whose path is built from the app_code string resource,
                // with the live-stream section values and the platform label.
                TrackScreenViewStartEvent(
                    "/${activity.resources.getString(R.string.app_code)}/liveStream",
                    "live-stream",
                    "live-stream",
                    "",
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    "android mobile app"
                )
            }
            StreamType.VideoStream -> {
                // The Lazy holders are kept as well as the delegated values, because loadContent
                // and VideoDetailActivityContent take the Lazy form.
                val videoViewModelLazy = activity.viewModels<VideoViewModel>()
                val playerViewModelLazy = activity.viewModels<PlayerViewModel>()
                val videoViewModel by videoViewModelLazy
                val playerViewModel by playerViewModelLazy

                // A missing key yields the empty default, while missing extras yield null.
                val fileUrl: String? = intent.extras?.getString("ARTICLE_VIDEO_KEY", "")
                val screenName: String? = intent.extras?.getString("screenName")
                val gaSection: String? = intent.extras?.getString("gaSection")
                val gaSubSection: String? = intent.extras?.getString("gaSubSection")
                // A missing uuid becomes the empty string, which the effects below treat as having
                // no article.
                val articleUuid: String = intent.extras?.getString("article_uuid") ?: ""
                val title = intent.extras?.getString("ARTICLE_VIDEO_TITLE") ?: ""
                val imgUrl = intent.extras?.getString("EXTRA_IMG_URL") ?: ""
                intent.extras?.getString("EXTRA_TIME_KEY")
                val articleShortUrl = intent.extras?.getString("EXTRA_SHORT_URL") ?: ""
                val subtitlesList = intent.extras?.getParcelableArrayList<VideoSubtitle>("EXTRA_SUBTITLES")
                val currentPosition = intent.extras?.getLong("PLAYER_CURRENT_POSITION") ?: 0L
                val isEpisode = intent.extras?.getBoolean("EXTRA_IS_EPISODE") ?: false
                // When true, content loading is skipped here.
                val fromArticleDetails = intent.extras?.getBoolean("EXTRA_FROM_ARTICLE_DETAILS", false) ?: false

                // Called on every composition of this branch, not only the first.
                playerViewModel.initPlayer()

                // The video screen always uses a dark status bar, whatever the app theme is.
                ChangeStatusBarColor(black01Color, false)

                // Keyed on Unit, so it runs once when this branch enters composition and not on
                // later recompositions.
                LaunchedEffect(Unit){
                    activity.saveOpenedArticleInOneSignalData(activity.intent)

                    if (articleUuid.isNotEmpty()) {
                        activity.updateArticleReadingStatusOn(intent = activity.intent)
                    }
                }

                // Keyed on the uuid, so content loads again only if a different article id
                // arrives.
                LaunchedEffect(key1 = articleUuid) {
                    if (fromArticleDetails.not()) {
                        if (articleUuid.isNotEmpty()) {
                            loadContent(fromArticleDetails, isEpisode, articleUuid, videoViewModelLazy)
                            activity.checkContentSaved(articleUuid)
                        }
                    }
                }

                PipListenerPreAPI12()

                val isInPipMode = isInPipMode()

                if (isInPipMode.value) {
                    PipManager.registerActivity(activity)
                    // Same parameter sync as the live branch, but auto-enter is always enabled and
                    // there is no audio check.
                    Box(modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                        val builder = PictureInPictureParams.Builder()
                        if (playerViewModel.player != null && playerViewModel.player?.videoSize != VideoSize.UNKNOWN) {
                            val sourceRectHint = layoutCoordinates.boundsInWindow().toAndroidRectF()
                            val rect = Rect().also { sourceRectHint.roundOut(it) }
                            builder.setSourceRectHint(rect)
                            builder.setAspectRatio(
                                Rational(
                                    playerViewModel.player?.videoSize?.width ?: 16,
                                    playerViewModel.player?.videoSize?.height ?: 9
                                )
                            )
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            builder.setAutoEnterEnabled(true)
                        }

                        activity.findActivity().setPictureInPictureParams(builder.build())
                    }, contentAlignment = Alignment.TopStart) {
                        VideoUiPip(playerViewModel.player)
                    }
                }
                // The lambda gets the current lifecycle event as state, renders the activity
                // content with it, and then reacts to that event.
                ComposableLifecycle { event ->
                    VideoDetailActivityContent(fromArticleDetails, activity, fileUrl, title, subtitlesList, imgUrl, gaSection, screenName,
                        gaSubSection, articleUuid, isEpisode, currentPosition, articleShortUrl, playerViewModelLazy, videoViewModelLazy)(event)
                    when (event.value) {
                        Lifecycle.Event.ON_PAUSE -> {
                            // Leaving the foreground clears the activity's PiP flag if it was set.
                            if (activity.isPipMode) {
                                activity.setPipModeToFalse()
                            }
                        }
                        Lifecycle.Event.ON_STOP -> {
                            playerViewModel.player?.pause()
                            // MainPlayerService stores the progress when playback pauses.
                        }
                        // Playback resumes only when the PiP flag is off. If the system reports
                        // PiP while the flag is off, the flag is set, which keeps the activity in
                        // step with the real window mode.
                        Lifecycle.Event.ON_RESUME -> {
                            if (activity.isPipMode.not())
                                playerViewModel.player?.play()

                            if (activity.isInPictureInPictureMode && activity.isPipMode.not())
                                activity.setPipModeToTrue()

                        }
                        // Stops the player when the activity is destroyed.
                        Lifecycle.Event.ON_DESTROY -> {
                            playerViewModel.player?.stop()
                        }
                        else -> {
                        }
                    }
                }

                // Pauses, clears media items and releases the orientation lock before finishing,
                // so the caller's screen is not left locked.
                val onBackPressed = {
                    playerViewModel.player?.pause()
                    playerViewModel.player?.clearMediaItems()
                    activity.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    activity.finish()
                }
                BackHandler {
                    onBackPressed()
                }
            }

            // With no stream type, nothing is composed.
            null -> {
            }
        }
    }
}

/**
 * Entry point used by the activity. It builds the lambda object with the given arguments and
 * invokes it within the current composition.
 */
@Composable
internal fun VideoDetailContent(streamType: StreamType?, activity: VideoDetailActivity, intent: Intent, darkTheme: State<Boolean>) {
    VideoDetailContentLambda(streamType, activity, intent, darkTheme)()
}
