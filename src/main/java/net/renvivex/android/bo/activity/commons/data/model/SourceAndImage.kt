/*
 * Room pairs a Source with the Image whose sourceUuid equals its sourceId, or with null if there
 * is none.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation
data class SourceAndImage(
    @Embedded val source: Source,
    @Relation(parentColumn = "sourceId", entityColumn = "sourceUuid") val image: Image?
)
