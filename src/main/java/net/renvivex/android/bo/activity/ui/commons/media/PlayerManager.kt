package net.renvivex.android.bo.activity.ui.commons.media

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

@OptIn(UnstableApi::class)
class PlayerManager(context: Context) {

    /**
     * Built on first access, so releasePlayer on an unused manager creates a player only to
     * release it.
     */
    val player: ExoPlayer by lazy {
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()

        ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context, trackSelectionFactory))
            .setMediaSourceFactory(DefaultMediaSourceFactory(context).setLiveTargetOffsetMs(5000))
            .setLivePlaybackSpeedControl(
                DefaultLivePlaybackSpeedControl.Builder()
                    .setFallbackMaxPlaybackSpeed(1.04f).build()
            )
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build(), true
            )
            .setRenderersFactory(
                DefaultRenderersFactory(context).apply {
                    // If a decoder fails to initialise, the next matching decoder is tried.
                    setEnableDecoderFallback(true)
                }
            )
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_LOCAL)
            .build()
    }

    fun releasePlayer() {
        player.release()
    }
}
