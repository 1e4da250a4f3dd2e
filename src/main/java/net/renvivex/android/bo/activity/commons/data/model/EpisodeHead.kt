/*
 * Holds an episode's header data as plain values: titles, section and screen names, URLs, dates,
 * sections and social links.
 */
package net.renvivex.android.bo.activity.commons.data.model

/**
 * Only path has a default, so every other field must be passed when building this.
 */
data class EpisodeHead(
    val uuid: String,
    val type: String,
    val gaSection: String,
    val gaSubSection: String,
    val screenName: String,
    val title: String,
    val subtitle: String?,
    val kicker: String,
    // url
    val canonicalUrl: String,
    val updatedDate: String,
    val publishedDate: String,
    val sections: List<String>,
    // body
    val hasBody: Boolean,
    // social
    val socialType: String?,
    val socialLink: String?,

    // additional
    val shortUrl: String?,
    val programId: String,
    val path: String? = null,
)
