package net.renvivex.android.bo.activity.commons.data.model

import com.squareup.moshi.Json

data class Image @JvmOverloads constructor(
        val id: Long,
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
        val imageUrls: List<Dimension>? = emptyList(),
        var url16x9: String?,
        var url1x1: String?,
        var url3x4: String?,
        var url4x3: String?,
        var url11x3: String?
)
