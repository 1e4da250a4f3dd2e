/*
 * Wear event payload, with the message path and saved-state keys used with it.
 */
package net.renvivex.android.bo.activity.commons

data class WearPassedData(
        val uuid: String,
        val type: WearEventType,
        val isSaved: Boolean = false
)

const val IS_SAVED_KEY = "isSaved"
const val IS_NOT_SAVED_KEY = "isNotSaved"
const val WEAR_PATH = "/message"
