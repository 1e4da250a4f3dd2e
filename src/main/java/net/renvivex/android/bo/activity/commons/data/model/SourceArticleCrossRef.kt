/*
 * Room join table whose composite key stores each sourceId and uuid pair only once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
@Entity(primaryKeys = ["sourceId", "uuid"])
data class SourceArticleCrossRef(
    val sourceId:String,
    val uuid:String
)
