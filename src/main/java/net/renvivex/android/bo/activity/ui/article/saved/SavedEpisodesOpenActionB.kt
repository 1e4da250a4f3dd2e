package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Context
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

internal class SavedEpisodesOpenActionB(
    private val context: Context,
) : (EpisodeAndMultimedia) -> Unit {
    override fun invoke(episode: EpisodeAndMultimedia) {
        // A null video or null subtitles become an empty list. isEpisode is always true for
        // saved episodes.
        openVideoDetailActivity(
            context = context,
            uuid = episode.episode.uuid,
            subtitles = (episode.video?.subtitles?.toArrayList()) ?: arrayListOf(),
            isEpisode = true
        )
    }
}
