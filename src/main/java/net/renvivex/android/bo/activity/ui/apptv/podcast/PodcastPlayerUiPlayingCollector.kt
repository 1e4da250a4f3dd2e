/*
 * Mirrors each emitted playing flag into a Compose state, so the latest emission always wins.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class PodcastPlayerUiPlayingCollector(
    private val isPlaying: MutableState<Boolean>
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        isPlaying.value = value
    }
}
