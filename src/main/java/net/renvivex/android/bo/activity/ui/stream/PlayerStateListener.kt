/*
 * Copies the player's playing flag into a Compose state and reports whether a playback error is
 * present by writing straight into the view model's _liveStreamNotValid state.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class PlayerStateListener(
    private val playing: MutableState<Boolean>,
    private val liveStreamViewModel: LiveStreamViewModel
) :
    Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        playing.value = isPlaying
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        // A null error means the error was cleared, so the flag drops back to false.
        liveStreamViewModel._liveStreamNotValid.value = error != null
    }
}
