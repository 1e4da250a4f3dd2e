/*
 * Mirrors player events into two Compose states, so composables reading them recompose when
 * playback starts, stops or fails.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class PipPlayerListener(
    private val liveStreamNotValid: MutableState<Boolean>,
    private val playing: MutableState<Boolean>
) : Player.Listener {
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        // A non-null error sets the flag to true, and a cleared (null) error resets it to false.
        liveStreamNotValid.value = error != null
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        playing.value = isPlaying
    }
}
