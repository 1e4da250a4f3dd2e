package net.renvivex.android.bo.activity.ui.video

import androidx.media3.common.Player

internal class VideoDetailActivityPlayerListener(
    private val `$player`: Player,
) : Player.Listener {
    public override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // 3 is Player.STATE_READY, so playback starts once the media is buffered.
        if (playbackState == 3) {
            `$player`.play()
        }
    }
}
