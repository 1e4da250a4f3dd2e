/*
 * Bundles one section component with its articles, programs, sub-components and themes, and the
 * generated equality compares all five properties.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class SectionComponentAndRelations(
        val sectionComponent: SectionComponent,
        val articles:List<ArticleAndMultimedia>,
        val programs:List<ProgramAndImage>,
        val subComponents:List<SectionComponentAndArticles>,
        val themes:List<Theme>
)
