/*
 * Groups one section component with a list of episode-and-multimedia entries.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class SectionComponentAndEpisodes(
    val sectionComponent: SectionComponent,
    val articles: List<EpisodeAndMultimedia>
)
