/*
 * Room relation result: a video with the image whose videoId matches its id, or null when no such
 * image exists.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

data class VideoAndImage(
    @Embedded val video: Video,
    @Relation(parentColumn = "id", entityColumn = "videoId") val image: Image?,
) : Serializable
