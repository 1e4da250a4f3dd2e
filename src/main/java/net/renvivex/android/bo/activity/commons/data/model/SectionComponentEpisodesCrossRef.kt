/*
 * Room join table keyed on the componentId and uuid pair, so a duplicate link cannot be stored,
 * with an int order per link.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
@Entity(primaryKeys = ["componentId", "uuid"])
data class SectionComponentEpisodesCrossRef(
    val componentId:String,
    val uuid:String,
    val order:Int
)
