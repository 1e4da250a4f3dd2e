/*
 * Lighter Room result pairing an ArticleHead row with its video matched by articleId, or null.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation

data class ArticleAndVideo(
    @Embedded val article: ArticleHead,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "articleId"
    )
    val video: Video?,

    )
