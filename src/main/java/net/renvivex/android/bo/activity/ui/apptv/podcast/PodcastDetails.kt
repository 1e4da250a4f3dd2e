/*
 * Serializable singleton with no properties, so the type itself is its whole value.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import kotlinx.serialization.Serializable

@Serializable
data object PodcastDetails
