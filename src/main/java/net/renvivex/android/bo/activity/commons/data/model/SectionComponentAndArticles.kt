/*
 * Room relation result: a section component with the articles linked to its componentId through
 * SectionComponentArticleCrossRef. Each article is loaded as ArticleAndMultimedia read from the
 * Article table.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class SectionComponentAndArticles(
    @Embedded val sectionComponent: SectionComponent,
    @Relation(parentColumn = "componentId", entityColumn = "uuid", entity = Article::class,
        associateBy = Junction(SectionComponentArticleCrossRef::class))
    val articles: List<ArticleAndMultimedia>,
)
