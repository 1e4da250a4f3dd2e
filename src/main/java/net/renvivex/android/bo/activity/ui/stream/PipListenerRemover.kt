/*
 * Detaches the listener from the player captured at construction when the effect is disposed, and
 * does nothing if that player is null.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

internal class PipListenerRemover(
    private val player: Player?,
    private val listener: PipPlayerListener
) : DisposableEffectResult {
    override fun dispose() {
        player?.removeListener(listener)
    }
}
