/*
 * Room fills images with every Image whose sectionComponentId equals this component's componentId,
 * and the field is declared nullable.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation
data class SectionComponentAndImages(
    @Embedded val sectionComponent: SectionComponent,
    @Relation(parentColumn = "componentId", entityColumn = "sectionComponentId") val images: List<Image>?
)
