/*
 * Gathers one episode row and the rows tied to its uuid into a single Room read model. Images,
 * video, components with their text items and audio match on episodeId, progress matches on uuid,
 * and the main section is reached through the cross-ref junction table.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import java.io.Serializable

/**
 * Single-valued relations are nullable, so a missing video, audio, progress or section row loads
 * as null, while list relations load as empty lists.
 */
data class EpisodeAndRelations(
    @Embedded val episode: Episode,
    @Relation(parentColumn = "uuid", entityColumn = "path", associateBy = Junction(MainSectionArticleCrossRef::class))
    val mainSection: MainSection?,
    @Relation(
        entity = Image::class,
        parentColumn = "uuid",
        entityColumn = "episodeId"
    )
    val imagesAndDimensions: List<Image>,
    @Relation(
        entity = Video::class,
        parentColumn = "uuid",
        entityColumn = "episodeId"
    )
    val videoAndImage: VideoAndImage?,
    @Relation(
        entity = EpisodeComponent::class,
        parentColumn = "uuid",
        entityColumn = "episodeId"
    )
    val episodeComponentAndRelations: List<EpisodeComponentAndRelations>,
    @Relation(
        entity = Audio::class,
        parentColumn = "uuid",
        entityColumn = "episodeId"
    )
    val articleAudio: Audio?,
    @Relation(
        entity = MediaProgress::class,
        parentColumn = "uuid",
        entityColumn = "uuid"
    )
    val mediaProgress: MediaProgress?
) : Serializable
