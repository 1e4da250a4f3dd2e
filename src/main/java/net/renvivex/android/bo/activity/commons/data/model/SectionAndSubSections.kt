/*
 * Room relation result: a section with every section whose parentSectionId equals its path.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation

data class SectionAndSubSections(
    @Embedded val section: Section,
    @Relation(parentColumn = "path", entityColumn = "parentSectionId") val subSections: List<Section>,
)
