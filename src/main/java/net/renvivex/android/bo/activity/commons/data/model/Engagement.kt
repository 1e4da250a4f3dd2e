package net.renvivex.android.bo.activity.commons.data.model

/**
 * Only uuid and eventCounts are required; id and site may be null.
 */
data class Engagement(
        val uuid: String,
        val id: String?,
        val site: String?,
        val eventCounts: EventCounts)
