package net.renvivex.android.bo.activity.ui.commons.media

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView

@OptIn(UnstableApi::class)
class PlayerManager(private val context: Context) {

    /** For callers that hand an ad tag: no ads are played, so the tag is not read. */
    constructor(context: Context?, adTagUrl: String?) : this(context!!)

    private var built: ExoPlayer? = null

    /**
     * Built on first access, and again on the first access after releasePlayer, so releasePlayer
     * on an unused manager creates a player only to release it.
     */
    val player: ExoPlayer get() = built ?: run {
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
    }.also { built = it }

    fun releasePlayer() {
        player.release()
        built = null
    }

    fun buildMediaSource(uri: Uri): MediaItem = MediaItem.fromUri(uri)

    /** Shows [player] in [playerView] and plays [mediaItem]; the video details are not used. */
    fun init(context: Context?, playerView: PlayerView, mediaItem: MediaItem, vararg details: String) {
        playerView.player = player
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

    fun reset() = player.stop()
}
