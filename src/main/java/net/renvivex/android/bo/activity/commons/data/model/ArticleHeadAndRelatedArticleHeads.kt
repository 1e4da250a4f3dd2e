/*
 * Room result type that loads an ArticleHead together with two lists of other ArticleHead rows,
 * both matched on the parent's relatedArticles value. One list holds the heads whose id equals
 * that value, and the other holds the heads whose uuid equals it. Each relation reads only its
 * projected columns, and the two projections list the same names.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * For example, if a parent's relatedArticles value equals one head's id and another head's uuid,
 * the first head lands in relatedArticleHeads and the second in moreArticleHeads; a head that
 * matches on both columns appears in both lists. Editing one projection without the other makes
 * the two lists carry different fields.
 */
data class ArticleHeadAndRelatedArticleHeads(
    @Embedded val articleHead: ArticleHead,
    @Relation(
        parentColumn = "relatedArticles",
        entityColumn = "id",
        entity = ArticleHead::class,
        projection = [
            "canonicalUrl",
            "created",
            "difRecipeNutritionalValue",
            "difRecipeTime",
            "differentRecipeServing",
            "field_recipe_box_step",
            "field_recipe_box_ingredient",
            "field_recipe_box_tip",
            "field_recipe_box_title",
            "field_recipe_box_video",
            "id",
            "kicker",
            "recipeBoxImage",
            "recipeBoxNutritionalValue",
            "recipeBoxServing",
            "recipeBoxTime",
            "recipeIngrediantCsv",
            "recipeIngrediantHierarchyTitleCsv",
            "recipeInstructionCsv",
            "recipeInstructionHierarchyTitleCsv",
            "recipeStepCsv",
            "recipeStepHierarchyTitleCsv",
            "relatedArticles",
            "updated",
            "title",
            "summary",
            "image1://get",
            "image3://get",
            "image4_3://get"
        ]
    ) val relatedArticleHeads: List<ArticleHead>,
    @Relation(
        parentColumn = "relatedArticles",
        entityColumn = "uuid",
        entity = ArticleHead::class,
        projection = [
            "canonicalUrl",
            "created",
            "difRecipeNutritionalValue",
            "difRecipeTime",
            "differentRecipeServing",
            "field_recipe_box_step",
            "field_recipe_box_ingredient",
            "field_recipe_box_tip",
            "field_recipe_box_title",
            "field_recipe_box_video",
            "id",
            "kicker",
            "recipeBoxImage",
            "recipeBoxNutritionalValue",
            "recipeBoxServing",
            "recipeBoxTime",
            "recipeIngrediantCsv",
            "recipeIngrediantHierarchyTitleCsv",
            "recipeInstructionCsv",
            "recipeInstructionHierarchyTitleCsv",
            "recipeStepCsv",
            "recipeStepHierarchyTitleCsv",
            "relatedArticles",
            "updated",
            "title",
            "summary",
            "image1://get",
            "image3://get",
            "image4_3://get"
        ]
    ) val moreArticleHeads: List<ArticleHead>
)
