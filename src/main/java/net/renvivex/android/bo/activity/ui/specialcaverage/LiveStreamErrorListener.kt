/*
 * Feeds player errors into the view model's stream-validity flag, which is set true on any error
 * and false once the error clears.
 */
package net.renvivex.android.bo.activity.ui.specialcaverage

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel

class LiveStreamErrorListener(private val liveStreamViewModel: LiveStreamViewModel) :
    Player.Listener {
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        // A null error means the previous error was cleared, so the stream counts as valid again.
        liveStreamViewModel._liveStreamNotValid.value = error != null
    }
}
