/*
 * A Room entity for a stored video linked to an article or an episode by uuid. It holds stream
 * URLs, title, duration, size and subtitles, and is Serializable so it can be passed whole.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.ForeignKey
import java.io.Serializable
/**
 * Both foreign keys cascade, so deleting the parent Article or Episode row also deletes its
 * videos. A null key column is not checked against its parent table.
 */
@Entity(tableName = "video", foreignKeys = [ForeignKey(entity = Article::class, parentColumns = ["uuid"], childColumns = ["articleId"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = Episode::class, parentColumns = ["uuid"], childColumns = ["episodeId"], onDelete = ForeignKey.CASCADE)])
data class Video @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true) val id: Long,
    var articleId: String?,
    var episodeId: String?,
    val url: String,
    val urlHls: String?,
    val stereoUrl: String?,
    val teaserUrl: String,
    val title: String,
    val duration: Long,
    @Ignore val image: Image? = null,
    val width: Int,
    val height: Int,
    val subtitles: List<VideoSubtitle>?
) : Serializable
