/*
 * Immutable header data for an article: identity, titles, dates, sections, sharing links and media
 * references.
 */
package net.renvivex.android.bo.activity.commons.data.model

/**
 * Only path has a default, so callers may omit it, but every other nullable property must still be
 * passed explicitly.
 */
data class ArticleHead(
    val uuid: String,
    val type: String?,
    val gaSection: String,
    val gaSubSection: String,
    val screenName: String,
    val title: String,
    val subtitle: String?,
    val kicker: String?,
    val canonicalUrl: String?,
    val updatedDate: String,
    val publishedDate: String?,
    val sections: List<String>,
    val hasBody: Boolean,
    val socialType: String?,
    val socialLink: String?,
    val shortUrl: String?,
    val path: String? = null,
    val viewCount: Int?,
    val highlights: List<Highlight>?,
    val liveStream: String?,
    val caption: String?,
    val adUnit: String?,
    val youtubeId: String?
)
