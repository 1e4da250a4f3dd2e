/*
 * Groups one section with its list of themes, and equality compares both the section and the list.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class SectionAndThemes(
        val section: Section,
        val themes:List<Theme>
)
