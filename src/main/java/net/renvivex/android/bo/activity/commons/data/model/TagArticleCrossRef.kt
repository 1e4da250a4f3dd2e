package net.renvivex.android.bo.activity.commons.data.model

/**
 * Equality and hashing use both title and uuid, so identical pairs are duplicates.
 */
data class TagArticleCrossRef(
    val title: String,
    val uuid: String
)
