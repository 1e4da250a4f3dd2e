/*
 * Room result type that loads an Image with every Dimension row whose id equals the image's id.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation

data class ImageAndDimensions(
    @Embedded val image: Image,
    @Relation(
        parentColumn = "id",
        entityColumn = "id"
    ) val dimensions: List<Dimension>
)
