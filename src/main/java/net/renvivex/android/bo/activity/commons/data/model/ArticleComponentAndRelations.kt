package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Both lists are keyed by this component's element_id, matched against img_list and text_list
 * respectively.
 */
data class ArticleComponentAndRelations(
    @Embedded
    val articleComponent: ArticleComponent,
    @Relation(
        parentColumn = "element_id",
        entityColumn = "img_list"
    )
    val images: List<Image>,
    @Relation(
        parentColumn = "element_id",
        entityColumn = "text_list"
    )
    val textList: List<TextListItem>,
) {
}
