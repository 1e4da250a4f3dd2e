/*
 * Binds the view model and tracker once, so a card can delete with only its episode. Its invoke
 * forwards all three to onDeleteAction, the same as SavedPodcastsDeleteFirst.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers

internal class SavedPodcastsDeleteSecond(
    private val savedContentViewmodel: SavedContentViewmodel,
    private val tracker: AnalyticsTrackers
) : (EpisodeAndMultimedia) -> Unit {
    override fun invoke(episode: EpisodeAndMultimedia) = onDeleteAction(savedContentViewmodel, tracker, episode = episode)
}
