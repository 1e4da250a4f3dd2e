/*
 * Copies Media3 player callbacks into two Compose states that the UI can observe: the playing flag
 * and whether an error is present.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class VideoDetailPlayerListener(
    private val isPlaying: MutableState<Boolean>,
    private val playerErrorState: MutableState<Boolean>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlayingNew: Boolean) {
        super.onIsPlayingChanged(isPlayingNew)

        isPlaying.value = isPlayingNew
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        // A null error means the error was cleared, so the flag goes back to false.
        playerErrorState.value = error != null
    }
}
