/*
 * Tells the preload manager how much of each item to buffer, based on its distance from the item
 * now playing.
 */
package net.renvivex.android.bo.activity.ui.commons.media

import android.annotation.SuppressLint
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl
import kotlin.math.abs

@UnstableApi
@SuppressLint("RestrictedApi")
class DefaultPreloadControl(private val currentPlayingIndex: Int) : TargetPreloadStatusControl<Int> {
    override fun getTargetPreloadStatus(rankingData: Int): DefaultPreloadManager.Status? {
        // For example, index 5 with current index 4 gives distance 1, so 1000 ms is loaded.
        // Distance 2 gets 500 ms. The current item and anything farther away get null, which means
        // no preloading.
        return when (abs(rankingData - currentPlayingIndex)) {
            2 -> {
                DefaultPreloadManager.Status(DefaultPreloadManager.Status.STAGE_LOADED_TO_POSITION_MS, 500L)
            }

            1 -> {
                DefaultPreloadManager.Status(DefaultPreloadManager.Status.STAGE_LOADED_TO_POSITION_MS, 1000L)
            }

            else -> {
                null
            }
        }
    }
}
