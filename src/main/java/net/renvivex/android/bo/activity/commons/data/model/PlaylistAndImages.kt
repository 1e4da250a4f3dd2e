package net.renvivex.android.bo.activity.commons.data.model

/**
 * Pairs a PlayList with images; equality and hashCode compare both fields.
 */
data class PlaylistAndImages(
    val playList: PlayList,
    val images: List<Image>
)
