package net.renvivex.android.bo.activity.commons.data.model

/**
 * A source may come without an image, so image can be null.
 */
data class SourceAndImage(
    val source: Source,
    val image: Image?
)
