/*
 * Room row of the OtherLive table, keyed by code, holding channel, title, url, and separate light
 * and dark image strings.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "OtherLive")
data class OtherLive(
    @PrimaryKey val code: String,
    val channel: String,
    val imageLight: String,
    val imageDark: String,
    val title: String,
    val url: String,
)
