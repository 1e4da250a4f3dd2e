/*
 * Immutable article record whose dates are plain strings; every field is non-null except subtitle.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class ArticleMinimal(
    val id: Long,
    val uuid: String,
    val type: String,
    val gaSection: String,
    val gaSubSection: String,
    val screenName: String,
    val title: String,
    val subtitle: String?,
    val kicker: String,
    val canonicalUrl: String,
    val updatedDate: String,
    val publishedDate: String
)
