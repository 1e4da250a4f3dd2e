/*
 * Room join table whose composite key allows each componentId and uuid pair only once, with an int
 * order per pair.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
@Entity(primaryKeys = ["componentId", "uuid"])
data class SectionComponentArticleCrossRef(
    val componentId:String,
    val uuid:String,
    val order:Int
)
