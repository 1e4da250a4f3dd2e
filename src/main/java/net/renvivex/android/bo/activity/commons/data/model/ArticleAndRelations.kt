/*
 * Room result for a full article: it embeds an Article row and loads its images, video with image,
 * sources with images, locations, tags, components with their own relations, and audio, all keyed
 * on the article's uuid. Relations that name an entity class let Room query that table and build a
 * nested relation type from it. Relations with a junction resolve through a cross-reference table
 * whose columns default to the relation's column names.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Junction
import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

/**
 * Being Serializable means every nested type must also be serializable, or Java serialization
 * fails at runtime.
 */
data class ArticleAndRelations(
    @Embedded val article: Article,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "path",
        associateBy = Junction(MainSectionArticleCrossRef::class)
    )
    val mainSection: MainSection?,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "articleId"
    )
    val images: List<Image>,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "articleId",
        entity = Video::class
    )
    val videoAndImage: VideoAndImage?,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "sourceId",
        entity = Source::class,
        associateBy = Junction(SourceArticleCrossRef::class)
    )
    val sourcesAndImage: List<SourceAndImage>,
    @Relation(
        parentColumn = "uuid",
        entityColumn = "name",
        associateBy = Junction(LocationArticleCrossRef::class)
    )
    val locations: List<Location>,
    @Relation(
        parentColumn = "uuid",
        entityColumn = "title",
        associateBy = Junction(TagArticleCrossRef::class)
    )
    val tags: List<Tag>,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "articleId",
        entity = ArticleComponent::class
    )
    val articleComponentsAndRelations: List<ArticleComponentAndRelations>,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "articleId"
    )
    val articleAudio: Audio?,

    ) : Serializable
