/*
 * Media3 listener that calls play whenever the playback state reaches STATE_READY. It acts on the
 * player given to its constructor, not on whichever player reports the change.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.media3.common.Player

internal class VideoDetailActivityPlayerListener(
    private val player: Player,
) : Player.Listener {
    public override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Playback starts once the media is buffered.
        if (playbackState == Player.STATE_READY) {
            player.play()
        }
    }
}
