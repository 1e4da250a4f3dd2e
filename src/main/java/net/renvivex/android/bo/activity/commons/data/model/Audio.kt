package net.renvivex.android.bo.activity.commons.data.model

/**
 * articleId and episodeId are the only mutable fields, and either may be null.
 */
data class Audio(
    val uuid: String,
    var articleId: String?,
    var episodeId: String?,
    val title: String,
    val fileUrl: String,
    val duration: Long,
)
