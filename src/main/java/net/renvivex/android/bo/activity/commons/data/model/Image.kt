/*
 * Describes one image row stored by Room and also read from JSON through Moshi, where the JSON key
 * imageTitle fills title. Nullable parent columns tie the image to an article, program, episode,
 * playlist, video or component row. Room ignores imageUrls, so only the fixed per-ratio URL
 * columns persist. @JvmOverloads adds a constructor without imageUrls, the only defaulted
 * parameter, which Room can use.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.ForeignKey
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * All seven foreign keys cascade, so deleting any parent row deletes its images.
 * sectionComponentId and sourceUuid have no constraint.
 */
@Entity(tableName = "image", foreignKeys = [ForeignKey(entity = Article::class, parentColumns = ["uuid"], childColumns = ["articleId"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = Program::class, parentColumns = ["uuid"], childColumns = ["programId"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = Episode::class, parentColumns = ["uuid"], childColumns = ["episodeId"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = PlayList::class, parentColumns = ["uuid"], childColumns = ["playListId"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = Video::class, parentColumns = ["id"], childColumns = ["videoId"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = ArticleComponent::class, parentColumns = ["id"], childColumns = ["articleComponentId"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = EpisodeComponent::class, parentColumns = ["id"], childColumns = ["episodeComponentId"], onDelete = ForeignKey.CASCADE)])
data class Image @JvmOverloads constructor(
        @PrimaryKey(autoGenerate = true) val id: Long,
        var articleId: String?,
        var programId: String?,
        var episodeId: String?,
        var playListId: String?,
        var sourceUuid: String?,
        var videoId: Long?,
        var articleComponentId: Long?,
        var episodeComponentId: Long?,
        var sectionComponentId: String?,
        @Json(name = "imageTitle")
        val title: String,
        var imageType: ImageType?,
        var type: String?,
        val url: String,
        @Ignore val imageUrls: List<Dimension>? = emptyList(),
        var url16x9: String?,
        var url1x1: String?,
        var url3x4: String?,
        var url4x3: String?,
        var url11x3: String?
) : Serializable
