/*
 * Describes one tracked article event; uuid, section and articleEventType are required, other
 * fields have defaults.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class EventTracking(
    val uuid: String,
    val site: String = "akthar-ar",
    val section: String,
    val articleEventType: String,
    val gaAppInstanceId: String? = null,
    val id: String? = null,
    val gaData: String? = null,
    val creationDate: String? = null
)
