/*
 * Delete callback for saved episodes: as a function type, an instance fits anywhere an
 * (EpisodeAndMultimedia) -> Unit is expected and forwards the episode to onDeleteAction.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers

internal class SavedEpisodesDeleteActionA(
    private val savedContentViewmodel: SavedContentViewmodel,
    private val tracker: AnalyticsTrackers,
) : (EpisodeAndMultimedia) -> Unit {
    override fun invoke(episode: EpisodeAndMultimedia) {
        onDeleteAction(savedContentViewmodel, tracker, episode = episode)
    }
}
