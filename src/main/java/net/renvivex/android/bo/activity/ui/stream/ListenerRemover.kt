/*
 * Detaches the listener from whatever player the model holds at dispose time, and does nothing if
 * that player is null.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.runtime.DisposableEffectResult

internal class ListenerRemover(
    private val model: LiveStreamViewModel,
    private val listener: PlayerStateListener
) : DisposableEffectResult {
    override fun dispose() {
        model.player?.removeListener(listener)
    }
}
