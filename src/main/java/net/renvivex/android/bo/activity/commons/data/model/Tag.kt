/*
 * The tag table is keyed by title, so each title is stored once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tag")
data class Tag(@PrimaryKey val title: String)
