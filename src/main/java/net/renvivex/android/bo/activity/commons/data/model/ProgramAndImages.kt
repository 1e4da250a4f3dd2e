package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Program and its related images.
 */
data class ProgramAndImages(@Embedded val program: Program, @Relation(
    parentColumn = "uuid",
    entityColumn = "programId"
) val images: List<Image>)
