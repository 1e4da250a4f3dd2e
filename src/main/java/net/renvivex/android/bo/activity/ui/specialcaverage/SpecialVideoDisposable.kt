/*
 * Removes the playing listener from the given player when the Compose effect leaves composition,
 * so the tag state stops changing.
 */
package net.renvivex.android.bo.activity.ui.specialcaverage

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class SpecialVideoDisposable(
    private val exoPlayer: ExoPlayer,
    private val listener: SpecialVideoPlayingListener
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.removeListener(listener)
    }
}
