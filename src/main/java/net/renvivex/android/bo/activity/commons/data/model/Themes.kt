/*
 * Groups three Theme values, night, light and coverage, into one Serializable object.
 */
package net.renvivex.android.bo.activity.commons.data.model

import java.io.Serializable

data class Themes(val night: Theme, val light: Theme, val coverage: Theme) : Serializable
