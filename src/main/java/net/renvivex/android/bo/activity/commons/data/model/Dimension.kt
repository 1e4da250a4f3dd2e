/*
 * Serializable pairing of a ratio string with a URL, both kept as text.
 */
package net.renvivex.android.bo.activity.commons.data.model

import java.io.Serializable

data class Dimension(val ratio: String,
                     val url: String) : Serializable
