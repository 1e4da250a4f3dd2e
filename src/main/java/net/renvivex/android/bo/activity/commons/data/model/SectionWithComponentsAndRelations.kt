/*
 * Pairs one section with SectionComponentAndRelations entries, so each component also carries its
 * articles, programs, sub-components and themes.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class SectionWithComponentsAndRelations(
        val section: Section,
        val components:List<SectionComponentAndRelations>
)
