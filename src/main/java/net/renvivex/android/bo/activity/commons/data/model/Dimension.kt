package net.renvivex.android.bo.activity.commons.data.model

/**
 * ratio is held as text, so matching it compares strings, not numbers.
 */
data class Dimension(val ratio: String,
                     val url: String)
