/*
 * Keeps up to PLAYERS_POOL_SIZE ExoPlayer instances keyed by MediaItem, so a screen can reuse the
 * player already built for an item instead of creating a new one. acquirePlayer returns the pooled
 * player or builds one through createPlayer. It attaches an analytics listener that reports load,
 * play and milestone events and lets only one pooled player play at a time. The listener is also
 * stored in analyticsListeners under the item, and every release path looks it up by the player's
 * current media item and detaches it before stopping and releasing the player. playerPlay tells,
 * for all pooled players together, whether any of them is playing.
 */
package net.renvivex.android.bo.activity.ui.commons.media

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.utils.createPlayerMessage
import timber.log.Timber

object PlayerPool {

    /**
     * Public, mutable map that every method here reads and changes; computeIfAbsent in
     * acquirePlayer keeps concurrent callers from building two players for the same item.
     */
    val players = ConcurrentHashMap<MediaItem, ExoPlayer>()

    /**
     * Listener attached to each pooled player, keyed by the same MediaItem so release code can
     * detach it; every lookup here goes through the player's currentMediaItem.
     */
    private val analyticsListeners = ConcurrentHashMap<MediaItem?, AnalyticsListener?>()

    private val _playerPlay = MutableStateFlow(false)
    val playerPlay: StateFlow<Boolean> = _playerPlay.asStateFlow()

    /**
     * Pauses every pooled player; playerPlay is updated afterwards by each player's
     * onIsPlayingChanged callback, not here.
     */
    fun pauseAll() {
        players.values.forEach { it.pause() }
    }

    /**
     * Returns the player pooled for mediaItem or creates one. The string arguments are captured by
     * that player's listener and sent with each of its events, so a later call for the same item
     * with other labels still reports the labels of the call that created it.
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
        context: Context
    ): ExoPlayer {

        // Pool is full: evict one player before creating a new one
        if (!players.containsKey(mediaItem) && players.size >= PLAYERS_POOL_SIZE) {
            // Releasing the entry the map iterates last also removes it from players, so
            // computeIfAbsent below adds the new one with the pool back at its cap; e.g. 5 pooled
            // players and a new item leave 5 afterwards.
            players.entries.lastOrNull()?.let {
                releasePlayer(it.value)
            }
        }
        // The lambda runs only for an absent key, so the player, its listener and the listener's
        // registration are created together; an item already pooled gets its existing player
        // untouched.
        return players.computeIfAbsent(mediaItem) {
            val player = createPlayer(context)

            val analyticsListener = object : AnalyticsListener {
                override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
                    super.onPlaybackStateChanged(eventTime, state)
                    // Only BUFFERING and READY are reported; IDLE and ENDED send no event.
                    when (state) {
                        // Sent on every transition into BUFFERING, including rebuffering during
                        // playback, not only on the first load.
                        Player.STATE_BUFFERING -> {
                            trackers.trackEvent(
                                GoogleAnalyticsEvent.PushVideoEvent(
                                    videoTitle,
                                    "load",
                                    screenName,
                                    section,
                                    subSection,
                                    uuid,
                                    publishDate,
                                    customPlatform,
                                    eventCategory
                                )
                            )
                        }

                        // Each entry into READY sends a plays event and passes four milestone
                        // positions, in milliseconds of content, to createPlayerMessage.
                        Player.STATE_READY -> {
                            trackers.trackEvent(
                                GoogleAnalyticsEvent.PushVideoEvent(
                                    videoTitle,
                                    "plays",
                                    screenName,
                                    section,
                                    subSection,
                                    uuid,
                                    publishDate,
                                    customPlatform,
                                    eventCategory
                                )
                            )

                            // Schedule progress milestone events at 25%, 50%, 75% and 95% of the content
                            Timber.d("content duration: ${player.contentDuration}")
                            // Twenty percent of the duration, added to the 75% position below to
                            // reach 95%. For a 60000 ms video: gap 12000, 25% at 15000, 50% at
                            // 30000, 75% at 45000, 95% at 57000.
                            val gap = (player.contentDuration * 20) / 100
                            Timber.d("positionAt20Percent: $gap")
                            val positionAt25Percent = player.contentDuration / 4
                            Timber.d("positionAt25Percent: $positionAt25Percent")
                            createPlayerMessage(
                                positionAt25Percent,
                                "milestone25",
                                player,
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
                            val positionAt50Percent = player.contentDuration / 2
                            Timber.d("positionAt50Percent: $positionAt50Percent")
                            createPlayerMessage(
                                positionAt50Percent,
                                "milestone50",
                                player,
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

                            // Built as 25% plus 50%, each already truncated by integer division,
                            // rather than computed from the duration directly.
                            val positionAt75Percent = positionAt25Percent + positionAt50Percent
                            Timber.d("positionAt75Percent: $positionAt75Percent")
                            createPlayerMessage(
                                positionAt75Percent,
                                "milestone75",
                                player,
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
                            val positionAt95Percent = positionAt75Percent + gap
                            Timber.d("positionAt95Percent: $positionAt95Percent")
                            createPlayerMessage(
                                positionAt95Percent,
                                "milestone95+",
                                player,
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

                override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
                    super.onIsPlayingChanged(eventTime, isPlaying)
                    // One flow serves all pooled players, so it holds whether any of them plays.
                    _playerPlay.value = isPlaying || players.values.any { it.isPlaying }
                    // Only one player may play at a time
                    if (isPlaying) {
                        // Pausing the others makes each of them fire onIsPlayingChanged(false),
                        // which recomputes playerPlay from the remaining players.
                        players.values.filter { it != player }.forEach {
                            it.pause()
                        }
                    }
                }
            }
            // Stored before being attached, so the release paths can find it by media item.
            analyticsListeners[mediaItem] = analyticsListener
            player.addAnalyticsListener(analyticsListener)
            player
        }
    }

    /**
     * Removes the player from the pool by identity, then detaches its listener. The listener is
     * found by the player's currentMediaItem, so it is detached only when the player holds the
     * same item the pool was keyed by.
     */
    fun releasePlayer(player: ExoPlayer) {
        players.values.removeIf { it === player }
        val analyticsListener = player.currentMediaItem?.let { analyticsListeners.remove(it) }
        analyticsListener?.let { player.removeAnalyticsListener(it) }
        // Stop, clear items, then release, in that order; the player must not be used after
        // release.
        player.stop()
        player.clearMediaItems()
        player.release()
    }

    /**
     * Releases up to numOfPlayers players from the end of a snapshot of the keys; e.g. with 5
     * pooled, 2 releases the last two listed and 8 is capped to 5. A negative count makes takeLast
     * throw IllegalArgumentException.
     */
    fun releasePlayers(numOfPlayers: Int) {
        if (players.isEmpty()) return
        val playersToRemove = players.keys.toList().takeLast(numOfPlayers.coerceAtMost(players.size))
        playersToRemove.forEach { item ->
            val player = players[item]
            player?.currentMediaItem?.let { analyticsListeners.remove(it) }?.let {
                player?.removeAnalyticsListener(it)
            }
            player?.stop()
            player?.clearMediaItems()
            player?.release()
            players.remove(item)
        }
    }

    /**
     * Releases each pooled player whose key's mediaId is in mediaIds; ids with no pooled player
     * are ignored, and duplicates in the list change nothing.
     */
    fun releasePlayers(mediaIds: List<String>) {
        if (players.isEmpty()) return
        val playersToRemove = players.keys.filter { mediaIds.contains(it.mediaId) }
        playersToRemove.forEach { item ->
            val player = players[item]
            player?.currentMediaItem?.let { analyticsListeners.remove(it) }?.let {
                player?.removeAnalyticsListener(it)
            }
            player?.stop()
            player?.clearMediaItems()
            player?.release()
            players.remove(item)
        }
    }

    /**
     * Releases every player, then empties the map in one step at the end.
     */
    fun releaseAllPlayers() {
        players.values.forEach {
            // Same listener lookup as releasePlayer, by the player's current media item.
            it.currentMediaItem?.let { item -> analyticsListeners.remove(item) }?.let { listener -> it.removeAnalyticsListener(listener) }
            it.stop()
            it.clearMediaItems()
            it.release()
        }
        players.clear()
    }
}
