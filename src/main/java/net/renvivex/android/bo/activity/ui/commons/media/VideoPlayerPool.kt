package net.renvivex.android.bo.activity.ui.commons.media

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.utils.createPlayerMessage
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Label passed to createPlayerMessage for the marker at a quarter of the content duration.
 */
const val MILESTONE25 = "milestone25"
const val MILESTONE50 = "milestone50"
const val MILESTONE75 = "milestone75"
/**
 * Label for the last marker, placed at 95% of the content duration rather than at the end.
 */
const val MILESTONE95PLUS = "milestone95+"

/**
 * VideoPlayerPool is a class managing a pool of ExoPlayer instances. It allows for handling
 * multiple players, acquiring and releasing them, and pausing all players when one is played.
 */
class VideoPlayerPool(val context: Context) {

    /**
     * Players of the pool, keyed by media item, so that **only one player is created** per
     * media item.
     */
    val players: ConcurrentHashMap<MediaItem, ExoPlayer> = ConcurrentHashMap()

    /**
     * Listener per media item, kept so a release can detach it. Release looks it up through the
     * player's current media item.
     */
    private val analyticsListeners: ConcurrentHashMap<MediaItem, AnalyticsListener> =
        ConcurrentHashMap()

    /**
     * Holds whether any pooled player is playing, updated whenever a pooled player changes play
     * state. It starts as false before any player exists.
     */
    private val _playerPlay: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val playerPlay: StateFlow<Boolean> = _playerPlay.asStateFlow()

    /**
     * Pauses all active ExoPlayer instances in the pool.
     */
    fun pauseAll() = players.values.forEach { it.pause() }


    /**
     * Acquires an ExoPlayer from the pool associated with the given [MediaItem].
     *
     * If a player already exists for the media item, it will be reused. Otherwise, a new player
     * will be created and added to the pool.
     *
     * Analytics events get triggered on certain player changes.
     *
     * @param mediaItem The media item for which to acquire a player.
     * @return The acquired ExoPlayer instance.
     */
    fun acquirePlayer(
        mediaItem: MediaItem,
        videoTitle: String = "Video",
        section: String = "",
        screenName: String = "Video",
        subSection: String = "",
        customPlatform: String,
        uuid: String = "",
        publishDate: String,
        eventCategory: String,
        trackers: AnalyticsTrackers,
    ): ExoPlayer {
        // The block runs only when no player exists for this item. Titles, sections and trackers
        // from later calls with the same item are ignored, because the listener keeps the values
        // from the first call.
        return players.computeIfAbsent(mediaItem) {
            createPlayer(context).apply {
                val analyticsListener = object : AnalyticsListener {
                    // Set at the first READY, which alone sends "plays" and schedules the
                    // milestone messages.
                    private var ready = false

                    // Fires on both start and stop, so playerPlay is refreshed on every pooled
                    // player's change.
                    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
                        super.onIsPlayingChanged(eventTime, isPlaying)
                        _playerPlay.value = isPlaying || players.values.any { it.isPlaying }
                        if (isPlaying) {
                            // Starting one player pauses every other pooled player, so at most one
                            // plays at a time.
                            players.values.filter { it != this@apply }.forEach { it.pause() }
                        }
                    }

                    override fun onPlaybackStateChanged(eventTime: EventTime, state: Int) {
                        super.onPlaybackStateChanged(eventTime, state)

                        when (state) {
                            // Runs on every transition into buffering, so a "load" event can be
                            // sent more than once per video.
                            Player.STATE_BUFFERING -> {
                                trackers.trackEvent(
                                    GoogleAnalyticsEvent.PushVideoEvent(
                                        eventLabel = videoTitle,
                                        eventAction = "load",
                                        screenName = screenName,
                                        section = section,
                                        subSection = subSection,
                                        uuid = uuid,
                                        publishDate = publishDate,
                                        customPlatform = customPlatform,
                                        eventCategory = eventCategory
                                    )
                                )
                            }

                            // A seek or a rebuffer comes back to READY; only the first one
                            // counts, so no event or milestone message is sent twice.
                            Player.STATE_READY -> {
                                if (ready) return
                                ready = true
                                trackers.trackEvent(
                                    GoogleAnalyticsEvent.PushVideoEvent(
                                        eventLabel = videoTitle,
                                        eventAction = "plays",
                                        screenName = screenName,
                                        section = section,
                                        subSection = subSection,
                                        uuid = uuid,
                                        publishDate = publishDate,
                                        customPlatform = customPlatform,
                                        eventCategory = eventCategory
                                    )
                                )

                                // The duration is in milliseconds and is read once the player is
                                // ready.
                                val duration = this@apply.contentDuration
                                Timber.d("content duration: $duration")

                                // This uses integer arithmetic: 60_000 ms gives 12_000. It only
                                // serves to build the 95% position.
                                val positionAt20Percent =
                                    this@apply.contentDuration * 20 / 100.toLong()
                                Timber.d("positionAt20Percent: $positionAt20Percent")

                                // Integer division: 60_000 ms gives 15_000.
                                val positionAt25Percent = this@apply.contentDuration / 4
                                Timber.d("positionAt25Percent: $positionAt25Percent")
                                // handling player message for 25 perecent of the duration
                                createPlayerMessage(
                                    position = positionAt25Percent,
                                    milestone = MILESTONE25,
                                    this@apply,
                                    trackers,
                                    videoTitle,
                                    section,
                                    screenName,
                                    subSection,
                                    uuid,
                                    publishDate,
                                    customPlatform,
                                    eventCategory
                                )

                                // Integer division: 60_000 ms gives 30_000.
                                val positionAt50Percent = this@apply.contentDuration / 2
                                Timber.d("positionAt50Percent: $positionAt50Percent")
                                // handling player message for 50 perecent of the duration
                                createPlayerMessage(
                                    position = positionAt50Percent,
                                    milestone = MILESTONE50,
                                    this@apply,
                                    trackers,
                                    videoTitle,
                                    section,
                                    screenName,
                                    subSection,
                                    uuid,
                                    publishDate,
                                    customPlatform,
                                    eventCategory
                                )

                                // For 60_000 ms this is 15_000 + 30_000 = 45_000. Each part is
                                // floored on its own, so the sum can fall a few ms short of an
                                // exact 75%.
                                val positionAt75Percent = positionAt25Percent + positionAt50Percent
                                Timber.d("positionAt75Percent: $positionAt75Percent")
                                // handling player message for 75 perecent of the duration
                                createPlayerMessage(
                                    position = positionAt75Percent,
                                    milestone = MILESTONE75,
                                    this@apply,
                                    trackers,
                                    videoTitle,
                                    section,
                                    screenName,
                                    subSection,
                                    uuid,
                                    publishDate,
                                    customPlatform,
                                    eventCategory
                                )

                                // For 60_000 ms this is 45_000 + 12_000 = 57_000, which is 95%.
                                val positionAt95Percent = positionAt75Percent + positionAt20Percent
                                Timber.d("positionAt95Percent: $positionAt95Percent")
                                // handling player message for 95 perecent of the duration
                                createPlayerMessage(
                                    position = positionAt95Percent,
                                    milestone = MILESTONE95PLUS,
                                    this@apply,
                                    trackers,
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
                        }

                    }
                }

                // The listener is stored under the same key as the player so that release can find
                // it later.
                analyticsListeners[mediaItem] = analyticsListener
                addAnalyticsListener(analyticsListener)
            }
        }
    }

    /**
     * Releases the specified ExoPlayer instance from the pool. This method removes the player from
     * the pool, stops playback, clears media items, and releases any associated resources.
     *
     * @param player The ExoPlayer instance to release.
     */
    fun releasePlayer(player: ExoPlayer) {
        // Matches by identity, so the map entry is removed whatever key the player was stored
        // under.
        players.values.removeIf { it === player }
        // This must run before clearMediaItems. Afterwards the current media item is gone and the
        // listener lookup finds nothing.
        player.currentMediaItem?.let { analyticsListeners.remove(it) }
            ?.let { player.removeAnalyticsListener(it) }
        player.stop()
        player.clearMediaItems()
        // After release the instance cannot be reused. A later acquirePlayer for the same item
        // creates a new one.
        player.release()
    }

    /**
     * Releases all ExoPlayer instances managed by the pool. This method stops playback, clears media
     * items, and releases resources for each player in the pool. Additionally, all associated
     * analytics listeners are removed immediately.
     */
    fun releaseAllPlayers() {
        // The same order applies as in releasePlayer: the listener is looked up before the media
        // items are cleared.
        players.values.forEach { player ->
            player.currentMediaItem?.let { analyticsListeners.remove(it) }
                ?.let { player.removeAnalyticsListener(it) }
            player.stop()
            player.clearMediaItems()
            player.release()
        }
        // The map is cleared only after every player is released, so later acquires build fresh
        // players.
        players.clear()
        analyticsListeners.clear()
    }
}
