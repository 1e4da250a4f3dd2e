package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

/**
 * Full article with every relation Room loads alongside it. Serializable requires the nested
 * relation types to be serializable too.
 */
data class ArticleAndRelations(
    @Embedded val article: Article,

    @Relation(
        parentColumn = "main_section_id",
        entityColumn = "id"
    )
    val mainSection: MainSection?,

    @Relation(
        parentColumn = "images_list_id",
        entityColumn = "element_id"
    )
    val images: List<Image>,

    @Relation(
        parentColumn = "video_id",
        entityColumn = "id"
    )
    val videoAndImage: VideoAndImage?,

    @Relation(
        parentColumn = "source_id",
        entityColumn = "id"
    )
    val sourcesAndImage: List<SourceAndImage>,
    @Relation(
        parentColumn = "locations_section_id",
        entityColumn = "id"
    )
    val locations: List<Location>,
    @Relation(
        parentColumn = "tags_section_id",
        entityColumn = "id"
    )
    val tags: List<Tag>,

    @Relation(
        parentColumn = "article_id",
        entityColumn = "article_id",
        entity = ArticleComponent::class
    )
    val articleComponentsAndRelations: List<ArticleComponentAndRelations>,

    @Relation(
        parentColumn = "audio_id",
        entityColumn = "id"
    )
    val articleAudio: Audio?,

    ) : Serializable
