/*
 * Detaches the given listener from the player when disposed, for use as the cleanup result of a
 * Compose disposable effect.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

internal class VideoDetailActivityOnDispose(
    private val player: Player,
    private val playerListener: VideoDetailActivityPlayerListener,
) : DisposableEffectResult {
    public override fun dispose() {
        player.removeListener(playerListener)
    }
}
