package net.renvivex.android.bo.activity.commons.data.model

data class Video @JvmOverloads constructor(
    val id: Long,
    var articleId: String?,
    var episodeId: String?,
    val url: String,
    val urlHls: String?,
    val stereoUrl: String?,
    val teaserUrl: String,
    val title: String,
    val duration: Long,
    val image: Image? = null,
    val width: Int,
    val height: Int,
    val subtitles: List<VideoSubtitle>?
)
