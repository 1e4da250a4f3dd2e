package net.renvivex.android.bo.activity.ui.specialcaverage

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

/**
 * Both starting and pausing hide the tag; nothing here sets it back to true.
 */
class SpecialVideoPlayingListener(private val showTag: MutableState<Boolean>) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Hide the tag once the playback state changes
        showTag.value = false
    }
}
