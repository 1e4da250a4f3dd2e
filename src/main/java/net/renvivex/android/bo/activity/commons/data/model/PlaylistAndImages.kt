/*
 * Room loads a PlayList with every Image whose playListId equals the playlist's uuid.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation
data class PlaylistAndImages(
    @Embedded val playList: PlayList,
    @Relation(parentColumn = "uuid", entityColumn = "playListId") val images: List<Image>
)
