/*
 * Room result type that pairs an ArticleAndRelations row with the Article rows whose article_id
 * equals its relatedArticles value, reading only the six projected columns for each.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation

data class ArticleAndRelatedArticles(
    @Embedded val articleAndRelations: ArticleAndRelations,
    @Relation(
        parentColumn = "relatedArticles",
        entityColumn = "article_id",
        entity = Article::class,
        projection = [
            "created",
            "id",
            "kicker",
            "title",
            "updated",
            "canonicalUrl"
        ]
    ) val relatedArticles: List<ArticleAndMultimedia>
)
