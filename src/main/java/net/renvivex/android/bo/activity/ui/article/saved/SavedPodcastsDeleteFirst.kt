/*
 * Turns the shared delete routine into a per-episode callback: each invoke passes the stored view
 * model and tracker, plus the given episode, to onDeleteAction.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers

internal class SavedPodcastsDeleteFirst(
    private val savedContentViewmodel: SavedContentViewmodel,
    private val tracker: AnalyticsTrackers
) : (EpisodeAndMultimedia) -> Unit {
    override fun invoke(episode: EpisodeAndMultimedia) = onDeleteAction(savedContentViewmodel, tracker, episode = episode)
}
