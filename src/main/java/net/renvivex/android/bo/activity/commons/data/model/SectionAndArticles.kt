/*
 * Room relation result: a section with the articles linked to it by SectionArticleCrossRef rows
 * matched on path and uuid.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class SectionAndArticles(
    @Embedded val section: Section,
    @Relation(parentColumn = "path", entityColumn = "uuid", associateBy = Junction(SectionArticleCrossRef::class))
    val articles: List<Article>,
)
