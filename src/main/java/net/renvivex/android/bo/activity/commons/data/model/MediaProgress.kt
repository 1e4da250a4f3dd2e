/*
 * Room entity storing the playback position and duration for each uuid and uri pair.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import kotlin.ranges.coerceIn

@Entity(tableName = "MediaProgress", primaryKeys = ["uuid", "uri"])
data class MediaProgress(
    val uuid: String,
    val uri: String,
    val position: Long,
    val duration: Long
) {
    fun calculatePercentage(): Float {
        // A non-positive duration gives 0; otherwise 30 of 120 gives 0.25, and 150 of 120 is
        // clamped to 1.
        return if (duration > 0) {
            (position.toFloat() / duration.toFloat()).coerceIn(0f, 1f)
        } else {
            0f
        }
    }
}
