/*
 * Room result that embeds an ArticleHead row and fills its main section, images, video, audio and
 * sources by matching the article's uuid. Section and sources are reached through cross-reference
 * tables.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Junction
import androidx.room.Embedded
import androidx.room.Relation

data class ArticleAndMultimedia(
    @Embedded val article: ArticleHead,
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
        entityColumn = "articleId"
    )
    val video: Video?,
    @Relation(
        parentColumn = "uuid",
        entityColumn = "articleId"
    )
    val audio: Audio?,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "sourceId",
        entity = Source::class,
        associateBy = Junction(SourceArticleCrossRef::class)
    )
    val sources: List<SourceAndImage>
) {

    /**
     * True only when a video is linked and the article has no body; with hasBody true, the tag
     * stays hidden even though a video exists.
     */
    fun showVideoTag(): Boolean =
        video != null && !article.hasBody
}
