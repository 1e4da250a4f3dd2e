package net.renvivex.android.bo.activity.ui.video

/**
 * A helper function to load the video data based on parameters.
 */
internal inline fun loadContent(
    isArticleDetails: Boolean,
    isEpisode: Boolean,
    uuid: String,
    viewModel: Lazy<VideoViewModel>,
) {
    // Nothing is fetched for article details; otherwise uuid is taken as an episode or an article
    // id.
    if (!isArticleDetails) {
        if (isEpisode) {
            viewModel.value.getEpisodeAndMultimedia(uuid = uuid)
        } else {
            viewModel.value.getArticleAndMultimedia(uuid = uuid)
        }
    }
}
