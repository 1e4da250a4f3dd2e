/*
 * Runs a Media3 session service around one lazily built ExoPlayer that plays media in the
 * background and can rebuild the last item when a controller asks to resume. onCreate attaches a
 * shared Player.Listener and builds the MediaSession, whose resumption callback takes each field
 * from the player's current item or, if there is none, from values saved in the default
 * SharedPreferences. The listener saves those values on pause, idle, end and error through
 * storePlaybackResumption. On each item change it also swaps the Bitmovin collector and the custom
 * analytics listener and writes flags about the item. Saving runs in a main-thread coroutine scope
 * that onDestroy cancels after releasing the player and session.
 */
package net.renvivex.android.bo.activity.ui.commons.media

import android.app.PendingIntent
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Bundle

import androidx.core.app.TaskStackBuilder
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.preference.PreferenceManager

import com.bitmovin.analytics.media3.exoplayer.api.IMedia3ExoPlayerCollector
import com.clevertap.android.sdk.isNotNullAndBlank
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.Sentry

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import net.renvivex.android.bo.activity.commons.data.model.MediaProgress
import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepositoryInterface
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.initBitmovinAnalytics
import net.renvivex.android.bo.activity.ui.commons.utils.getExtrasExoplayer
import net.renvivex.android.bo.activity.ui.commons.utils.handleExoplayerAnalytics

import timber.log.Timber

@AndroidEntryPoint
open class MainPlayerService : Hilt_MainPlayerService() {
    private val TAG = "MainPlayerService"

    /**
     * Read only once, in onCreate, to build the session activity. A value assigned after onCreate
     * never reaches the session that is already built, so a subclass must supply it before then.
     */
    open var intentForNotification: Intent? = null
    /**
     * Stays null until onCreate builds it. It is also null if building throws, and again after
     * onDestroy; onGetSession hands it out as is.
     */
    var mediaSession: MediaSession? = null

    // Use SupervisorJob for the service's lifecycle
    private val serviceJob = SupervisorJob()
    /**
     * The Main dispatcher runs every save and the resumption callback on the thread that built the
     * player in onCreate. Cancelling serviceJob in onDestroy drops any launched work that has not
     * run yet.
     */
    val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Lazy because the service's Context is only usable from onCreate on. The first real use comes
     * from the listener or the resumption callback.
     */
    protected val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    // Inject dependencies
    @Inject
    lateinit var mediaProgressRepository: MediaProgressRepositoryInterface

    @Inject
    lateinit var analyticsTrackers: AnalyticsTrackersImpl

    /**
     * Kept so the next item change or onDestroy can detach it. onMediaItemTransition clears the
     * old one before making a new one, so at most one is attached at a time.
     */
    private var analyticsCollector: IMedia3ExoPlayerCollector? = null
    /**
     * Kept for removal on the next item change or in onDestroy, so listeners from earlier items do
     * not pile up on the player.
     */
    private var customAnalyticsListener: AnalyticsListener? = null
    /**
     * Read from the current item's extras at each transition. When true, storePlaybackResumption
     * skips the repository save.
     */
    private var isInArticle: Boolean = false
    /**
     * Read from the same extras. When true, it suppresses the repository save, and it is also
     * passed to the Bitmovin setup and written to preferences.
     */
    private var isLiveMediaItem: Boolean = false

    /**
     * First accessed in onCreate through addListener. Live streams aim 5000 ms behind the live
     * edge, with the fallback speed-up capped at 1.04x. The true argument lets the player handle
     * audio focus. Playback pauses when audio becomes noisy, and a local wake lock is held while
     * playing.
     */
    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(this)
                    .setLiveTargetOffsetMs(5000)
            )
            .setLivePlaybackSpeedControl(
                DefaultLivePlaybackSpeedControl.Builder()
                    .setFallbackMaxPlaybackSpeed(1.04f)
                    .build()
            )
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build(), true
            )
            .setRenderersFactory(
                DefaultRenderersFactory(this).apply {
                    // Lets the renderer try another decoder when the first one fails to
                    // initialise, rather than failing playback outright.
                    setEnableDecoderFallback(true)
                }
            )
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_LOCAL)
            .build()
    }

    // A single, resilient listener for the player instance.
    private val playerListener = object : Player.Listener {
        // Both idle and ended trigger a save, so stopping or reaching the end still records the
        // current item.
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                storePlaybackResumption()
            }
        }

        // Logs and reports the error, then saves whatever position the player reports after the
        // failure.
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Timber.tag(TAG).e(error, "PlayerError")
            Sentry.captureException(error)
            storePlaybackResumption() // Save state on error
        }

        // isPlaying turns false on any pause, including buffering or loss of audio focus. Saves
        // therefore happen more often than user pauses alone.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (!isPlaying) {
                storePlaybackResumption() // Save state when paused
            }
        }

        // Runs for each new current item. The teardown of the previous item's analytics sits above
        // the null check, so analytics are also removed when no item remains.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)

            analyticsCollector?.detachPlayer()
            analyticsCollector = null

            customAnalyticsListener?.let { exoPlayer.removeAnalyticsListener(it) }
            customAnalyticsListener = null

            if (mediaItem == null) {
                Timber.tag(TAG).w("MediaItem is null in onMediaItemTransition")
                return
            }

            // A missing extras bundle and a missing key both give false.
            isInArticle = mediaItem.mediaMetadata.extras?.getBoolean(
                "EXTRA_FROM_ARTICLE_DETAILS",
                false
            ) ?: false

            isLiveMediaItem = mediaItem.mediaMetadata.extras?.getBoolean(
                "EXTRA_IS_LIVE_STREAM",
                false
            ) ?: false

            // If this throws, analyticsCollector stays null while the custom listener and the
            // preference writes below still run.
            try {
                analyticsCollector = initBitmovinAnalytics(
                    mediaItem.mediaId,
                    mediaItem.mediaMetadata.title?.toString() ?: "",
                    mediaItem.mediaMetadata.extras?.getString("EXTRA_VIDEO_URL") ?: "",
                    this@MainPlayerService,
                    isLiveMediaItem
                ).also { bitmovinAnalytics ->
                    bitmovinAnalytics.attachPlayer(exoPlayer)
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error initializing Bitmovin analytics")
                Sentry.captureException(e)
            }

            // Items without extras get no custom listener. The destructured values are passed to
            // handleExoplayerAnalytics in the same order.
            mediaItem.mediaMetadata.extras?.let { bundle ->
                val (videoTitle, section, screenName, subSection, customPlatform, isStreamLive, uuid, publishDate, eventCategory) =
                    bundle.getExtrasExoplayer()
                try {
                    // The returned listener is kept so it can be removed on the next transition or
                    // in onDestroy.
                    customAnalyticsListener = handleExoplayerAnalytics(
                        analyticsTrackers,
                        exoPlayer,
                        videoTitle,
                        section,
                        screenName,
                        subSection,
                        customPlatform,
                        isStreamLive,
                        uuid,
                        publishDate,
                        eventCategory
                    )
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Error initializing custom analytics listener")
                    Sentry.captureException(e)
                }
            }
            // With commit = true the write finishes synchronously on this thread. A missing
            // program UUID is put as null, which for putString removes the key.
            sharedPreferences.edit(commit = true) {
                putString(
                    "EXTRA_PROGRAM_UUID",
                    mediaItem.mediaMetadata.extras?.getString("EXTRA_PROGRAM_UUID")
                )
                // onDestroy later removes only this key and EXTRA_CURRENT_MEDIA_ID. The other keys
                // written here stay behind.
                putBoolean("EXTRA_IS_LIVE_STREAM", isLiveMediaItem)
                putString("EXTRA_CURRENT_MEDIA_ID", mediaItem.mediaId)
                // getBoolean without a default returns false for a missing key, the same as the
                // explicit false used elsewhere.
                putBoolean(
                    "EXTRA_IS_ARTICLE",
                    mediaItem.mediaMetadata.extras?.getBoolean("EXTRA_IS_ARTICLE") ?: false
                )
                putBoolean(
                    "EXTRA_IS_VIDEO",
                    mediaItem.mediaMetadata.extras?.getBoolean("EXTRA_IS_VIDEO") ?: false
                )
                putBoolean(
                    "EXTRA_IS_EPISODE",
                    mediaItem.mediaMetadata.extras?.getBoolean("EXTRA_IS_EPISODE") ?: false
                )
            }
        }
    }

    /**
     * Every other action goes straight to the superclass; the return value is the superclass's
     * restart mode.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // LiveStreamFragment starts the service with a live stream to play as audio.
        if (intent?.action == "play_stream") {
            // Registers the session with the service before playback starts, so it is managed for
            // notifications.
            mediaSession?.let { addSession(it) }
            // Replaces whatever is loaded with a single item. A missing "audio_url" extra becomes
            // an empty-string URI.
            exoPlayer.setMediaItem(MediaItem.fromUri(intent.getStringExtra("audio_url").orEmpty()))
            exoPlayer.prepare()
            exoPlayer.play()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()

        // This is the first access to exoPlayer, so the player is built here and the listener is
        // attached before the session exists.
        exoPlayer.addListener(playerListener)

        val stackBuilder = TaskStackBuilder.create(this)
        // The extra is added to the supplied intent object itself.
        intentForNotification?.let {
            it.putExtra("IS_ONGOING", true)
            stackBuilder.addNextIntent(it)
        }
        if (intentForNotification == null) {
            Timber.tag(TAG).w("intentForNotification is null, notification tap might not work as expected.")
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means a later call updates the extras of a
        // matching existing PendingIntent instead of making a new one.
        val resultPendingIntent: PendingIntent? = stackBuilder.getPendingIntent(
            0, // PendingIntent request code
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Important: Check if resultPendingIntent is null
        if (resultPendingIntent == null) {
            // Only logs. The session is then built without a session activity.
            Timber.tag(TAG).e("PendingIntent for MediaSession is null. This is a problem!")
        }

        // Any exception while building the session is logged and reported, and mediaSession stays
        // null.
        try {
            // Periodic position updates keep controllers' positions current while playing.
            val mediaSessionBuilder = MediaSession.Builder(this, exoPlayer)
                .setPeriodicPositionUpdateEnabled(true)
                .setCallback(object : MediaSession.Callback {
                    // Called when a controller asks to resume playback, for example from a media
                    // button or the system UI.
                    override fun onPlaybackResumption(
                        mediaSession: MediaSession,
                        controller: MediaSession.ControllerInfo
                    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
                        // Returned at once and completed later from serviceScope. If the scope is
                        // cancelled before the coroutine runs, the future is never set.
                        val settableFuture: SettableFuture<MediaSession.MediaItemsWithStartPosition> =
                            SettableFuture.create()

                        // Each field below falls back on its own from the current item to saved
                        // preferences, so a rebuilt item can mix both sources.
                        serviceScope.launch {
                            val player = mediaSession.player
                            val currentItem = player.currentMediaItem
                            // Retrieve URL from the current item or SharedPreferences.
                            val itemUrl = currentItem?.localConfiguration?.uri?.toString()
                                ?: sharedPreferences.getString("CURRENT_MEDIA_URL", "")

                            // Retrieve the position (elapsed time) for this URL from SharedPreferences.
                            // We use the URL as the key. Defaults to 0 when there is no current item.
                            var resumePosition = 0L
                            // The stored position is looked up only when there is a current item.
                            // Its key is the URL string itself; with no current item, playback
                            // resumes at 0 ms.
                            currentItem?.mediaId?.let {
                                resumePosition = sharedPreferences.getLong(itemUrl.toString(), 0L)
                                Timber.tag(TAG)
                                    .d("Attempting to resume $it at $resumePosition from SharedPreferences for URI: $itemUrl")
                            }

                            // The media ID comes from the current item, then the saved MEDIA_ID,
                            // then the empty string.
                            val mediaId = currentItem?.mediaId
                                ?: sharedPreferences.getString("MEDIA_ID", "") ?: ""
                            // Has no stored fallback, so it is false whenever there is no current
                            // item.
                            val isArticle =
                                currentItem?.mediaMetadata?.extras?.getBoolean("EXTRA_IS_ARTICLE", false)
                                    ?: false
                            // A stored empty string becomes an empty Uri rather than null; only a
                            // null string leaves the artwork unset.
                            val artWorkUrl =
                                currentItem?.mediaMetadata?.artworkUri?.toString() ?: sharedPreferences.getString(
                                    "CURRENT_MEDIA_ART_WORK_URI",
                                    ""
                                )
                            val title = currentItem?.mediaMetadata?.title?.toString() ?: sharedPreferences.getString(
                                "CURRENT_MEDIA_TITLE", "")

                            Timber.tag(TAG)
                                .d("Attempting to resume $mediaId at $resumePosition from SharedPreferences for URI: $itemUrl")

                            // Reconstruct MediaItem from stored URL
                            val mediaItemToResume = MediaItem.Builder()
                                .setUri(itemUrl)
                                .setMediaId(mediaId)
                                .setMediaMetadata(
                                    MediaMetadata.Builder()
                                        .setArtworkUri(artWorkUrl?.toUri())
                                        .setTitle(title)
                                        .setExtras(
                                            Bundle().apply {
                                                putBoolean(
                                                    "EXTRA_IS_ARTICLE",
                                                    isArticle
                                                )
                                            }
                                        )
                                        .build()
                                )
                                .build()

                            // A single item at start index 0, so resumption always restores
                            // exactly one item.
                            settableFuture.set(
                                MediaSession.MediaItemsWithStartPosition(
                                    listOf(mediaItemToResume),
                                    /* startIndex= */ 0,
                                    resumePosition
                                )
                            )
                        }
                        return settableFuture
                    }
                })

            // Set the session activity if we have one
            if (resultPendingIntent != null) {
                mediaSessionBuilder.setSessionActivity(resultPendingIntent)
            }
            mediaSession = mediaSessionBuilder.build()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error creating MediaSession")
            Sentry.captureException(e)
        }
    }

    /**
     * Every controller gets the same session. Null, when building failed or after onDestroy, means
     * connections are refused.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        Timber.tag(TAG).d("onGetSession")
        return mediaSession
    }

    /**
     * Pauses only when playWhenReady is set. pauseAllPlayersAndStopSelf then pauses the players of
     * all sessions in the service and stops it.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.tag(TAG).d("onTaskRemoved")
        mediaSession?.player?.run {
            if (playWhenReady) {
                pause()
            }
        }
        stopSelf()
        pauseAllPlayersAndStopSelf()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * After any unbind that the service itself performs, the service also asks to stop.
     */
    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
        stopSelf()
    }

    /**
     * Detaches analytics and the shared listener so nothing reports for a player that is about to
     * be released.
     */
    override fun onDestroy() {
        super.onDestroy()
        analyticsCollector?.detachPlayer()
        customAnalyticsListener?.let { exoPlayer.removeAnalyticsListener(it) }
        exoPlayer.removeListener(playerListener)
        // Only these two keys are cleared. The CURRENT_MEDIA_* and MEDIA_ID keys remain so a later
        // instance can resume from them.
        sharedPreferences.edit(commit = true) {
            remove("EXTRA_CURRENT_MEDIA_ID")
            remove("EXTRA_IS_LIVE_STREAM")
        }
        // The session's player is exoPlayer, so it is released before the session itself. The
        // field is nulled so onGetSession returns null.
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
        }
        // Cancels pending coroutines in serviceScope, including saves that were launched but have
        // not run.
        serviceJob.cancel()
        Timber.tag(TAG).d("onDestroy completed")
    }

    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        // You can customize the notification here if needed
        super.onUpdateNotification(session, startInForegroundRequired)
    }


    /**
     * Launches instead of running inline, so the save reads player state after the current
     * callback returns, not at the moment it fired.
     */
    fun storePlaybackResumption() {
        serviceScope.launch {
            exoPlayer.currentMediaItem?.let { item ->

                sharedPreferences.edit(commit = true) {
                    // An item without a local configuration stores an empty URL, and resumption
                    // then rebuilds an item with that empty URI.
                    val mediaUri = item.localConfiguration?.uri?.toString() ?: ""
                    putString(
                        "CURRENT_MEDIA_URL",
                        mediaUri
                    )
                    val artWorkUri = item.mediaMetadata.artworkUri
                    putString("CURRENT_MEDIA_ART_WORK_URI", artWorkUri?.toString())
                    val title = item.mediaMetadata.title
                    putString("CURRENT_MEDIA_TITLE", title?.toString())
                    // These four keys are what onPlaybackResumption falls back to when the player
                    // has no current item.
                    putString("MEDIA_ID", item.mediaId)

                }
            }

            // The repository is written only for non-live items whose media ID passes
            // isNotNullAndBlank and that are not in an article. For example, a stored item paused
            // at 30000 of 600000 ms saves MediaProgress(id, uri, 30000, 600000). duration is
            // C.TIME_UNSET while still unknown.
            if (!isLiveMediaItem) {
                if (exoPlayer.currentMediaItem?.mediaId.isNotNullAndBlank() && !isInArticle) {
                    // Save the media progress using the injected repository
                    mediaProgressRepository.saveMediaProgress(
                        MediaProgress(
                            exoPlayer.currentMediaItem?.mediaId.orEmpty(),
                            exoPlayer.currentMediaItem?.localConfiguration?.uri.toString(),
                            exoPlayer.currentPosition,
                            exoPlayer.duration
                        )
                    )
                }
            }
        }
    }
}
