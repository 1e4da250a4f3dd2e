/*
 * One transcript entry: its time as a string, and its text.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class Transcript(val time: String, val text: String)
