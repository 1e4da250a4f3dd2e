/*
 * Room result embedding one ArticleComponent row with the images and text list items whose
 * articleComponentId equals its id; each list is empty when no rows match.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation

data class ArticleComponentAndRelations(
    @Embedded
    val articleComponent: ArticleComponent,
    @Relation(
        parentColumn = "id",
        entityColumn = "articleComponentId"
    )
    val images: List<Image>,
    @Relation(
        parentColumn = "id",
        entityColumn = "articleComponentId"
    )
    val textList: List<TextListItem>,
) {
}
