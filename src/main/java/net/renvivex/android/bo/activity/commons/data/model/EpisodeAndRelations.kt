package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Relation
import java.io.Serializable

/**
 * Every relation keys on the episode's uuid: images, video and audio by ownerId, progress by
 * mediaUuid. Nullable single relations are null when no row matches. Serialization fails unless
 * nested types are Serializable.
 */
data class EpisodeAndRelations(
    val episode: Episode,
    val mainSection: MainSection?,
    @Relation(
        entity = Image::class,
        parentColumn = "uuid",
        entityColumn = "ownerId"
    )
    val imagesAndDimensions: List<Image>,
    @Relation(
        entity = VideoAndImage::class,
        parentColumn = "uuid",
        entityColumn = "ownerId"
    )
    val videoAndImage: VideoAndImage?,
    @Relation(
        entity = EpisodeComponentAndRelations::class,
        parentColumn = "uuid",
        entityColumn = "episodeUuid"
    )
    val episodeComponentAndRelations: List<EpisodeComponentAndRelations>,
    @Relation(
        entity = Audio::class,
        parentColumn = "uuid",
        entityColumn = "ownerId"
    )
    val articleAudio: Audio?,
    @Relation(
        entity = MediaProgress::class,
        parentColumn = "uuid",
        entityColumn = "mediaUuid"
    )
    val mediaProgress: MediaProgress?
) : Serializable
