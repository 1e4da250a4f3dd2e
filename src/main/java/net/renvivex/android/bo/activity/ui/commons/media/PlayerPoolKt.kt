/*
 * Supplies the pool cap and the buffer thresholds, and builds every player that PlayerPool hands
 * out through createPlayer.
 */
@file:JvmName("PlayerPoolKt")

package net.renvivex.android.bo.activity.ui.commons.media

import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

const val PLAYERS_POOL_SIZE = 5

const val LOAD_CONTROL_MIN_BUFFER_MS = 5000
const val LOAD_CONTROL_MAX_BUFFER_MS = 20000
const val LOAD_CONTROL_BUFFER_FOR_PLAYBACK_MS = 500

fun createPlayer(context: Context) : ExoPlayer {
    // Playback starts once 500 ms is buffered, or 2000 ms (500 × 4) after a rebuffer; buffering
    // aims to keep between 5000 and 20000 ms, and these time thresholds take priority over the
    // byte target.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(
            LOAD_CONTROL_MIN_BUFFER_MS,
            LOAD_CONTROL_MAX_BUFFER_MS,
            LOAD_CONTROL_BUFFER_FOR_PLAYBACK_MS,
            LOAD_CONTROL_BUFFER_FOR_PLAYBACK_MS * 4
        )
        .setPrioritizeTimeOverSizeThresholds(true)
        .build()
    val renderersFactory = DefaultRenderersFactory(context)
    // Initialised with a no-op invalidation listener and the process-wide singleton bandwidth
    // meter.
    val trackSelector = DefaultTrackSelector(context).apply {
        init({}, DefaultBandwidthMeter.getSingletonInstance(context))
    }
    return ExoPlayer.Builder(context)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .setRenderersFactory(renderersFactory)
        .build()
}
