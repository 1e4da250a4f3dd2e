/*
 * Room row of the script table; an id of 0 lets Room assign one on insert.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "script")
data class Script(@PrimaryKey(autoGenerate = true) val id: Long, val title: String, val script: String, val lastUpdate: String) {
    /**
     * Room ignores these three fields, so they are null after each read until set.
     */
    @Ignore var intro: Video? = null
    @Ignore var outro: Video? = null
    @Ignore var watermark: Image? = null
}
