/*
 * Defines the Room row for the "article" table; the same Serializable object also carries data
 * that is never stored. Fields marked @Ignore get no column, and the List-typed columns such as
 * sections and highlights need a Room type converter.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "article")
data class Article @JvmOverloads constructor(
    @PrimaryKey val uuid: String,
    var path: String,
    val type: String?,
    val layout: String,
    val gaSection: String,
    val gaSubSection: String,
    @Ignore val mainSection: MainSection? = null,
    val sections: List<String>,
    val screenName: String,
    val sectionClr: String?,
    val title: String,
    val subtitle: String?,
    val kicker: String?,
    val canonicalUrl: String?,
    val shortUrl: String,
    val caption: String?,
    @Ignore val images: List<Image>? = listOf(),
    @Ignore val video: Video? = null,
    val youtubeId: String?,
    @Ignore val sources: List<Source>? = listOf(),
    @Ignore val audio: Audio? = null,
    @Ignore val audioSpeech: Audio? = null,
    @Ignore val body: List<ArticleComponent>? = listOf(),
    @Ignore val locations: List<Location>? = listOf(),
    val isTrending: Boolean,
    val isFactCheck: Boolean,
    val isBreaking: Boolean,
    val isLive: Boolean,
    var isEditorsChoice: Boolean,
    var isSaved: Boolean,
    val updatedDate: String,
    val publishedDate: String?,
    val updatedDateLong: String?,
    val publishedDateLong: String?,
    @Ignore val tags: List<String>? = listOf(),
    val overViewTitle: String?,
    val overViewDesc: String?,
    val adUnit: String,
    var hasBody: Boolean,
    val socialType: String?,
    val socialLink: String?,
    val viewCount: Int?,
    val highlights: List<Highlight>?,
    val liveStream: String?,
) : Serializable
