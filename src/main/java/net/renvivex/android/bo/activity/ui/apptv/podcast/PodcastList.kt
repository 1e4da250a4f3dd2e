/*
 * Serializable singleton with no fields, so only its type identifies it.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import kotlinx.serialization.Serializable

@Serializable
data object PodcastList
