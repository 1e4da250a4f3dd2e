/*
 * Small helpers around a Media3 Player: they start playback, create the auto-play listener, and
 * remove that listener through the dispose result.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.media3.common.Player

internal fun playPlayer(player: Player) {
    player.play()
}

internal fun playerListener(player: Player) = VideoDetailActivityPlayerListener(player)

internal fun disposePlayerListener(player: Player, listener: VideoDetailActivityPlayerListener) =
    VideoDetailActivityOnDispose(player, listener).dispose()

internal fun playerEffect(player: Player) = playPlayer(player)
