package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Article head with its media relations. Images match on the shared images_list_id, so one list
 * can hold many images.
 */
data class ArticleAndMultimedia(
    @Embedded val article: ArticleHead,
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
    val video: Video?,
    @Relation(
        parentColumn = "audio_id",
        entityColumn = "id"
    )
    val audio: Audio?,

    @Relation(
        parentColumn = "source_id",
        entityColumn = "id"
    )
    val sources: List<SourceAndImage>
) {

    /**
     * True only when a video is linked and the article has no body.
     */
    fun showVideoTag(): Boolean =
        video != null && !article.hasBody
}
