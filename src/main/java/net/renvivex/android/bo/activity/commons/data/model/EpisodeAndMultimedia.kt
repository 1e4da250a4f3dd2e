package net.renvivex.android.bo.activity.commons.data.model

/**
 * episode and images are always present; every other part may be null.
 */
data class EpisodeAndMultimedia(
        val episode: EpisodeHead,
        val mainSection: MainSection?,
        val images: List<Image>,
        val video: Video?,
        val engagement: Engagement?,
        val audio: Audio?
)
