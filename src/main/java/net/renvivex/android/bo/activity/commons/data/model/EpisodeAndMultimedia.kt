/*
 * Room query result that loads an EpisodeHead with its linked rows: the main section through a
 * cross-reference table, engagement sharing its uuid, and images, video and audio matched on
 * episodeId.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
/**
 * The single-valued relations are nullable and come back null when no row matches; images is an
 * empty list instead.
 */
data class EpisodeAndMultimedia(
        @Embedded val episode: EpisodeHead,
        @Relation(parentColumn = "uuid", entityColumn = "path", associateBy = Junction(MainSectionArticleCrossRef::class))
        val mainSection: MainSection?,
        @Relation(parentColumn = "uuid", entityColumn = "episodeId") val images: List<Image>,
        @Relation(parentColumn = "uuid", entityColumn = "episodeId") val video: Video?,
        @Relation(parentColumn = "uuid", entityColumn = "uuid") val engagement: Engagement?,
        @Relation(parentColumn = "uuid", entityColumn = "episodeId") val audio: Audio?
)
