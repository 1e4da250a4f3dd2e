/*
 * Room join table whose componentId and uuid key keeps each link unique, and order stores an int
 * for each link.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
@Entity(primaryKeys = ["componentId", "uuid"])
data class SectionComponentProgramCrossRef(
    val componentId:String,
    val uuid:String,
    val order:Int
)
