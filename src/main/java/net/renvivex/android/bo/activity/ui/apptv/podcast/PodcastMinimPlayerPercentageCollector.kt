/*
 * Copies one episode's play progress from a map keyed by episode uuid into a Compose float state.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.compose.runtime.MutableFloatState

import kotlinx.coroutines.flow.FlowCollector

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations

internal class PodcastMinimPlayerPercentageCollector(
    private val playingPercentage: MutableFloatState,
    private val article: EpisodeAndRelations
): FlowCollector<Map<String, Float>> {
    override suspend fun emit(value: Map<String, Float>) {
        // Missing uuid yields 0f, so a map holding only other episodes resets the progress.
        playingPercentage.floatValue =
            value[article.episode.uuid] ?: 0f
    }
}
