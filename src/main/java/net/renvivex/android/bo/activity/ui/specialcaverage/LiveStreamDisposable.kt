/*
 * Detaches the error listener from the view model's player when the Compose effect ends. This
 * stops a disposed screen from changing stream validity.
 */
package net.renvivex.android.bo.activity.ui.specialcaverage

import androidx.compose.runtime.DisposableEffectResult

import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel

class LiveStreamDisposable(private val liveStreamViewModel: LiveStreamViewModel,private val listener: LiveStreamErrorListener) : DisposableEffectResult {
    override fun dispose() {
        // If the player is null, the call is skipped and nothing is removed.
        liveStreamViewModel.player?.removeListener(listener)
    }
}
