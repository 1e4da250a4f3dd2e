/*
 * Serializable Room row of the location table, keyed by name, so each name is stored once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "location")
data class Location(@PrimaryKey val name: String, val label: String) : Serializable
