/*
 * Tracks the progress of the shown episode for the player UI by looking up its uuid in each
 * emitted progress map.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.compose.runtime.MutableFloatState

import kotlinx.coroutines.flow.FlowCollector

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations

internal class PodcastPlayerUiPercentageCollector(
    private val playingPercentage: MutableFloatState,
    private val episode: EpisodeAndRelations
): FlowCollector<Map<String, Float>> {
    override suspend fun emit(value: Map<String, Float>) {
        // An absent entry writes 0f instead of keeping the previous value. For example,
        // {otherUuid: 0.7} gives 0.
        playingPercentage.floatValue =
            value[episode.episode.uuid] ?: 0f
    }
}
