/*
 * Ties Media3 players to the Compose lifecycle and reports playback progress to the app's
 * analytics trackers. Each HandleLifecycle variant mirrors lifecycle events into Compose state
 * through a LifecycleEventObserver. On ON_PAUSE or ON_STOP it records whether the player was
 * playing, and pauses it except in HandleLifecyclePlayer. On ON_RESUME it plays again only if that
 * recorded flag is true. The analytics variants send "load" on buffering and "plays" on ready, and
 * for on-demand video they schedule PlayerMessages through createPlayerMessage that fire milestone
 * events at fixed fractions of the content duration. The Bundle extensions write and read one
 * shared set of keys to carry video metadata between screens, and toDashUrl rewrites an HLS master
 * playlist name to a DASH manifest name.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.analytics.attachBitmovinAnalytics
import timber.log.Timber

/** This is a custom compose extension to handle the lifecycle of an exoplayer without analytics implementation. */
@SuppressLint("ComposableNaming")
@Composable
fun HandleLifecycleWithOutAnalytics(exoPlayer: Player, isReadyPlaying: (Int) -> Unit = {}) {
    val analyticsTrackers = LocalAnalyticsTracker.current
    // Saved across configuration changes and process recreation, so the flag taken at pause time
    // survives until the matching ON_RESUME; it starts from the player's state at first
    // composition.
    var isPlaying by rememberSaveable { mutableStateOf(exoPlayer.isPlaying) }
    // Plain remember, so this restarts at ON_CREATE after recreation; addObserver below replays
    // the owner's events up to its current state, so an already resumed owner moves it straight to
    // ON_RESUME.
    var lifecycle by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner: a new owner disposes the old observer and listener before fresh ones are
    // registered, so the player never holds two copies of this listener from one call site.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> lifecycle = event }
        lifecycleOwner.lifecycle.addObserver(observer)

        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Fires on every transition into STATE_READY, including after a seek or rebuffer,
                // not only the first time the media becomes ready.
                if (playbackState == Player.STATE_READY) {
                    isReadyPlaying(playbackState)
                }
            }
        }
        exoPlayer.addListener(listener)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            exoPlayer.removeListener(listener)
        }
    }

    when (lifecycle) {
        // ON_PAUSE and ON_STOP share one branch, so when ON_STOP follows ON_PAUSE the
        // LaunchedEffect keeps its place in composition and does not rerun; the flag therefore
        // keeps the value read before pausing instead of being overwritten with false. Leaving the
        // branch cancels the effect, and the next pause launches it again.
        Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
            LaunchedEffect(Unit) {
                // Must be read before pause(), which makes isPlaying false: a video that was
                // playing saves true and resumes, one already paused saves false and stays paused.
                isPlaying = exoPlayer.isPlaying
                exoPlayer.pause()
            }
        }

        // play() is called on every composition pass while lifecycle holds this event and
        // the saved flag is true.
        Lifecycle.Event.ON_RESUME -> {
            if (isPlaying) {
                exoPlayer.play()
            }
        }

        else -> {}
    }
}

/**
 * create an exoPlayer extra object to carry video data to another screen
 * EXTRA_VIDEO_TITLE: video title
 * section_ga_section: video section
 * section_screen_name: screen name
 * section_ga_subsection: video subsection
 * EXTRA_PUBLISH_DATE: video publish date
 */
fun Bundle.extrasExoplayer(
    videoTitle: String = "Video",
    section: String = "",
    screenName: String = "Video",
    subSection: String = "",
    customPlatform: String,
    isStreamLive: Boolean = false,
    uuid: String = "",
    publishDate: String,
    eventCategory: String
) = apply {
    // Every key written here must match a key read in getExtrasExoplayer; apply returns this same
    // Bundle, so the call can be chained.
    putString("EXTRA_VIDEO_TITLE", videoTitle)
    putString("section_ga_section", section)
    putString("section_ga_subsection", subSection)
    putString("section_screen_name", screenName)
    putString("EXTRA_CUSTOM_PLATFORM", customPlatform)
    putBoolean("EXTRA_IS_LIVE_STREAM", isStreamLive)
    putString("EXTRA_UUID", uuid)
    putString("EXTRA_PUBLISH_DATE", publishDate)
    putString("EXTRA_EVENT_CATEGORY", eventCategory)
}

/**
 * retrieve exoPlayer extras sent by extrasExoplayer function
 */
fun Bundle.getExtrasExoplayer(): ExtrasExoplayer {
    // A missing key, or one explicitly holding null, yields the default given here, so an absent
    // extra reads as "" or false, never null.
    val videoTitle = getString("EXTRA_VIDEO_TITLE", "")
    val section = getString("section_ga_section", "")
    val subSection = getString("section_ga_subsection", "")
    val screenName = getString("section_screen_name", "")
    val customPlatform = getString("EXTRA_CUSTOM_PLATFORM", "")
    val isStreamLive = getBoolean("EXTRA_IS_LIVE_STREAM", false)
    val uuid = getString("EXTRA_UUID", "")
    val publishDate = getString("EXTRA_PUBLISH_DATE", "")
    val eventCategory = getString("EXTRA_EVENT_CATEGORY", "")
    // Constructor order here is title, section, subSection, screenName, which differs from the
    // parameter order of extrasExoplayer; any change to ExtrasExoplayer must keep this call in
    // step.
    return ExtrasExoplayer(videoTitle, section, subSection, screenName, customPlatform, isStreamLive, uuid, publishDate, eventCategory)
}

/**
 * Replaces every occurrence of the playlist name, e.g. "a/b/master.m3u8" becomes "a/b/stream.mpd";
 * a string without it is returned unchanged.
 */
fun String.toDashUrl(): String = if (this.contains("master.m3u8")) {
    this.replace("master.m3u8", "stream.mpd")
} else {
    this
}

/**
 * Builds an AnalyticsListener bound to the given metadata, registers it on the player and returns
 * it, so the caller is responsible for removing it; nothing here follows a lifecycle. Each
 * transition into STATE_BUFFERING sends "load", and each transition into STATE_READY sends "plays"
 * and, for non-live content, schedules four more milestone messages.
 */
@OptIn(UnstableApi::class)
fun handleExoplayerAnalytics(
    trackers: AnalyticsTrackers,
    exoPlayer: ExoPlayer,
    videoTitle: String = "Video",
    section: String = "",
    screenName: String = "Video",
    subSection: String = "",
    customPlatform: String,
    isStreamLive: Boolean = false,
    uuid: String = "",
    publishDate: String,
    eventCategory: String
): AnalyticsListener {
    val analyticsListener = object : AnalyticsListener {
        override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
            super.onPlaybackStateChanged(eventTime, state)
            when (state) {
                Player.STATE_BUFFERING -> {
                    trackers.trackEvent(
                        GoogleAnalyticsEvent.PushVideoEvent(
                            videoTitle,
                            "load", screenName, section, subSection, uuid, publishDate, customPlatform, eventCategory
                        )
                    )
                }

                Player.STATE_READY -> {
                    trackers.trackEvent(
                        GoogleAnalyticsEvent.PushVideoEvent(
                            videoTitle, "plays", screenName, section, subSection, uuid, publishDate, customPlatform, eventCategory
                        )
                    )
                    // schedule the quartile milestones for on-demand videos only
                    if (!isStreamLive) {
                        Timber.d("content duration: ${exoPlayer.contentDuration}")
                        // Positions come from contentDuration in milliseconds, read when READY
                        // fires, with integer division; for a 200_000 ms video: 20% = 40_000, 25%
                        // = 50_000, 50% = 100_000, 75% = 150_000 and 95% = 190_000.
                        val positionAt20Percent = exoPlayer.contentDuration * 20 / 100
                        Timber.d("positionAt20Percent: $positionAt20Percent")
                        val positionAt25Percent = exoPlayer.contentDuration / 4
                        Timber.d("positionAt25Percent: $positionAt25Percent")
                        createPlayerMessage(
                            positionAt25Percent, "milestone25", exoPlayer, trackers, videoTitle,
                            section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                        )
                        val positionAt50Percent = exoPlayer.contentDuration / 2
                        Timber.d("positionAt50Percent: $positionAt50Percent")
                        createPlayerMessage(
                            positionAt50Percent, "milestone50", exoPlayer, trackers, videoTitle,
                            section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                        )
                        // The 75% and 95% points are sums of already truncated shares rather than
                        // fresh divisions, so the rounding of each part carries into them.
                        val positionAt75Percent = positionAt25Percent + positionAt50Percent
                        Timber.d("positionAt75Percent: $positionAt75Percent")
                        createPlayerMessage(
                            positionAt75Percent, "milestone75", exoPlayer, trackers, videoTitle,
                            section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                        )
                        val positionAt95Percent = positionAt75Percent + positionAt20Percent
                        Timber.d("positionAt95Percent: $positionAt95Percent")
                        createPlayerMessage(
                            positionAt95Percent, "milestone95+", exoPlayer, trackers, videoTitle,
                            section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * start tracking playback events with Google analytics
     */
    exoPlayer.removeAnalyticsListener(analyticsListener)
    exoPlayer.addAnalyticsListener(analyticsListener)
    // The player keeps delivering events to this listener until the caller passes it to
    // removeAnalyticsListener.
    return analyticsListener
}

@SuppressLint("ComposableNaming")
@OptIn(UnstableApi::class)
@Composable
fun HandleLifecycle(
    exoPlayer: ExoPlayer,
    videoTitle: String = "Video",
    section: String = "",
    screenName: String = "Video",
    subSection: String = "",
    customPlatform: String,
    isStreamLive: Boolean = false,
    uuid: String = "",
    publishDate: String,
    eventCategory: String,
    playWhenReady: Boolean = true,
    isReadyPlaying: (Int) -> Unit = {},
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit = { _, _ -> }
) {
    val analyticsTrackers = LocalAnalyticsTracker.current
    var isPlaying by rememberSaveable { mutableStateOf(exoPlayer.isPlaying) }
    var lifecycle by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // This runs in the composable body, so it repeats on each recomposition while a media item is
    // set; when the item has no local configuration, toString on the nullable uri passes the
    // string "null" as the URL.
    if (exoPlayer.currentMediaItem != null) {
        attachBitmovinAnalytics(
            exoPlayer,
            uuid,
            videoTitle,
            videoPlayerUrl = exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()
        )
    }

    // Plain locals, not remembered: the LaunchedEffect below fills them once the first composition
    // is applied, and the onDispose lambda created in that same composition reads them back, which
    // is why it null-checks each one.
    var analyticsListener: AnalyticsListener? = null
    var listener: Player.Listener? = null
    var observer: LifecycleEventObserver? = null
    // Keyed on Unit, so registration happens once while this call stays in composition, and only
    // after the first composition is applied rather than during it.
    LaunchedEffect(Unit) {
        observer = LifecycleEventObserver { _, newEvent ->
            onEvent(lifecycleOwner, newEvent)
            lifecycle = newEvent
        }
        lifecycleOwner.lifecycle.addObserver(observer!!)

        analyticsListener = object : AnalyticsListener {
            override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
                super.onPlaybackStateChanged(eventTime, state)
                when (state) {
                    Player.STATE_BUFFERING -> {
                        analyticsTrackers.trackEvent(
                            GoogleAnalyticsEvent.PushVideoEvent(
                                videoTitle,
                                "load", screenName, section, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                        )
                    }

                    Player.STATE_READY -> {
                        analyticsTrackers.trackEvent(
                            GoogleAnalyticsEvent.PushVideoEvent(
                                videoTitle, "plays", screenName, section, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                        )
                        // schedule the quartile milestones for on-demand videos only
                        if (!isStreamLive) {
                            Timber.d("content duration: ${exoPlayer.contentDuration}")
                            // Integer division truncates each share: for 61_003 ms, 20% = 12_200,
                            // 25% = 15_250, 50% = 30_501, 75% = 45_751 and 95% = 57_951, one short
                            // of the exact 57_952.85 rounded down.
                            val positionAt20Percent = exoPlayer.contentDuration * 20 / 100
                            Timber.d("positionAt20Percent: $positionAt20Percent")
                            val positionAt25Percent = exoPlayer.contentDuration / 4
                            Timber.d("positionAt25Percent: $positionAt25Percent")
                            createPlayerMessage(
                                positionAt25Percent, "milestone25", exoPlayer, analyticsTrackers, videoTitle,
                                section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                            val positionAt50Percent = exoPlayer.contentDuration / 2
                            Timber.d("positionAt50Percent: $positionAt50Percent")
                            createPlayerMessage(
                                positionAt50Percent, "milestone50", exoPlayer, analyticsTrackers, videoTitle,
                                section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                            val positionAt75Percent = positionAt25Percent + positionAt50Percent
                            Timber.d("positionAt75Percent: $positionAt75Percent")
                            createPlayerMessage(
                                positionAt75Percent, "milestone75", exoPlayer, analyticsTrackers, videoTitle,
                                section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                            val positionAt95Percent = positionAt75Percent + positionAt20Percent
                            Timber.d("positionAt95Percent: $positionAt95Percent")
                            createPlayerMessage(
                                positionAt95Percent, "milestone95+", exoPlayer, analyticsTrackers, videoTitle,
                                section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_READY) {
                    isReadyPlaying(playbackState)
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
            }
        }
        exoPlayer.addListener(listener!!)

        /**
         * start tracking playback events with Google analytics
         */
        exoPlayer.removeAnalyticsListener(analyticsListener!!)
        exoPlayer.addAnalyticsListener(analyticsListener!!)
    }
    // Only removes registrations; a new lifecycleOwner runs this cleanup, while registration
    // itself lives in the Unit-keyed LaunchedEffect above and is not repeated.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            observer?.let { lifecycleOwner.lifecycle.removeObserver(it) }
            analyticsListener?.let { exoPlayer.removeAnalyticsListener(it) }
            listener?.let { exoPlayer.removeListener(it) }
        }
    }

    when (lifecycle) {
        Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
            LaunchedEffect(Unit) {
                // Same capture-then-pause order as the variant without analytics, so the flag
                // reflects playback before the pause.
                isPlaying = exoPlayer.isPlaying
                exoPlayer.pause()
            }
        }

        Lifecycle.Event.ON_RESUME -> {
            // Resume also requires playWhenReady, so a caller passing false keeps the player
            // paused on return even if it was playing before.
            if (isPlaying && playWhenReady) {
                exoPlayer.play()
            }
        }

        else -> {}
    }
}

/**
 * Tracks video events when the video loads such as plays, quartiles ... etc
 */

@SuppressLint("ComposableNaming")
@OptIn(UnstableApi::class)
@Composable
fun HandleLifecyclePlayer(
    exoPlayer: Player,
    videoTitle: String = "Video",
    section: String = "",
    screenName: String = "Video",
    subSection: String = "",
    uuid: String,
    publishDate: String,
    customPlatform: String,
    eventCategory: String = "video",
    isStreamLive: Boolean = true
) {
    val analyticsTrackers = LocalAnalyticsTracker.current
    var isPlaying by rememberSaveable { mutableStateOf(exoPlayer.isPlaying) }
    var lifecycle by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, newEvent -> lifecycle = newEvent }
        lifecycleOwner.lifecycle.addObserver(observer)

        // A new helper for each effect run, released in onDispose, so milestone tracking is bound
        // to the current owner.
        val mediaPlayerHelper = MediaPlayerHelper(analyticsTrackers)
        // The media item whose "plays" was sent last.
        var trackedItem: MediaItem? = null
        val listener: Player.Listener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_BUFFERING -> {
                        analyticsTrackers.trackEvent(
                            GoogleAnalyticsEvent.PushVideoEvent(
                                videoTitle,
                                "load", screenName, section, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                        )
                    }

                    // The first STATE_READY of each media item sends "plays" and asks the helper
                    // to track milestones; a seek or a rebuffer coming back to READY does not.
                    Player.STATE_READY -> {
                        // Compared with MediaItem equality; while the player has no current item
                        // both sides are null and the READY is ignored, so no "plays" is sent.
                        // This return leaves onPlaybackStateChanged itself.
                        if (exoPlayer.currentMediaItem == trackedItem) return
                        trackedItem = exoPlayer.currentMediaItem
                        analyticsTrackers.trackEvent(
                            GoogleAnalyticsEvent.PushVideoEvent(
                                videoTitle, "plays", screenName, section, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                        )

                        mediaPlayerHelper.createPlayerMessage(
                            exoPlayer,
                            videoTitle,
                            section,
                            screenName,
                            subSection,
                            uuid,
                            publishDate,
                            customPlatform,
                            eventCategory
                        )
                    }

                    else -> {}
                }
            }
        }
        exoPlayer.addListener(listener)

        // Removes both registrations so a new lifecycleOwner or leaving composition does not leave
        // a listener on the shared player, and stops the milestone tracking.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            exoPlayer.removeListener(listener)
            mediaPlayerHelper.release()
        }
    }

    when (lifecycle) {
        // Records the flag without calling pause(), so this variant leaves the player's state
        // alone while the owner is paused or stopped, and ON_RESUME then calls play() only if it
        // was playing.
        Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
            LaunchedEffect(Unit) {
                isPlaying = exoPlayer.isPlaying
            }
        }

        Lifecycle.Event.ON_RESUME -> {
            if (isPlaying) {
                exoPlayer.play()
            }
        }

        else -> {}
    }
}

/**
 * Schedules one analytics event at a playback position in the current media item: the player
 * delivers the message on the main looper when playback reaches that position, then deletes it, so
 * seeking back before it does not send the milestone again. All setters must run before send(),
 * since a PlayerMessage rejects changes once sent.
 */
@OptIn(UnstableApi::class)
fun createPlayerMessage(
    position: Long,
    milestone: String,
    exoPlayer: ExoPlayer,
    analyticsTrackers: AnalyticsTrackers,
    videoTitle: String,
    section: String,
    screenName: String,
    subSection: String,
    uuid: String,
    publishDate: String,
    customPlatform: String,
    eventCategory: String
) {
    exoPlayer
        .createMessage { _, _ ->
            Timber.d("percentile position: $position , $milestone")
            analyticsTrackers.trackEvent(
                GoogleAnalyticsEvent.PushVideoEvent(
                    videoTitle, milestone, screenName, section, subSection, uuid, publishDate, customPlatform, eventCategory
                )
            )
        }
        .setPosition(position)
        .setLooper(Looper.getMainLooper())
        .setDeleteAfterDelivery(true)
        .send()
}
