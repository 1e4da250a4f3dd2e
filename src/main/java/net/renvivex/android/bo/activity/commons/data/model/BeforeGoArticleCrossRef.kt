package net.renvivex.android.bo.activity.commons.data.model

/**
 * Each instance links one uuid to one articleUuid; neither may be null.
 */
data class BeforeGoArticleCrossRef(
    val uuid: String,
    val articleUuid: String
)
