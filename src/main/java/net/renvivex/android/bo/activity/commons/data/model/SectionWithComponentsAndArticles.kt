/*
 * Pairs one section with its list of SectionComponentAndArticles entries, held read-only.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class SectionWithComponentsAndArticles(
        val section: Section,
        val components:List<SectionComponentAndArticles>
)
