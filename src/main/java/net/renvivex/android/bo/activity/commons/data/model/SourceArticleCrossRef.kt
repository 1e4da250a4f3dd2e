package net.renvivex.android.bo.activity.commons.data.model

/**
 * Links a source to an article uuid. Unlike the component cross-refs, it has no order field.
 */
data class SourceArticleCrossRef(
    val sourceId:String,
    val uuid:String
)
