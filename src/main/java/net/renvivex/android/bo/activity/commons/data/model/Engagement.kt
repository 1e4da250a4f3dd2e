/*
 * Room row in table engagement keyed by uuid, with EventCounts fields stored as extra columns of
 * that row.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Embedded
import java.io.Serializable
@Entity(tableName = "engagement")
data class Engagement(
        @PrimaryKey val uuid: String,
        val id: String?,
        val site: String?,
        @Embedded val eventCounts: EventCounts) : Serializable
