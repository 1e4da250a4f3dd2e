/*
 * Open callback for saved episodes that opens the video detail screen by the episode's uuid,
 * always flagged as an episode. Subtitles go through toArrayList, falling back to an empty list
 * when video or subtitles are null.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Context
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

internal class SavedEpisodesOpenActionA(
    private val context: Context,
) : (EpisodeAndMultimedia) -> Unit {
    override fun invoke(episode: EpisodeAndMultimedia) {
        openVideoDetailActivity(
            context = context,
            uuid = episode.episode.uuid,
            subtitles = (episode.video?.subtitles?.toArrayList()) ?: arrayListOf(),
            isEpisode = true
        )
    }
}
