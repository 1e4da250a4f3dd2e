/*
 * Removes the given listener from the player when the Compose disposable effect that owns it is
 * disposed.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

internal class PlayerListenerDisposable(private val exoPlayer: Player, private val listener: Player.Listener) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.removeListener(listener)
    }
}
