/*
 * Holds one episode both as a Room row in the episode table and as an object that Gson can parse
 * and Java can serialize. Properties marked Ignore get no column, so an Episode read from the
 * database carries their defaults: null, or an empty list.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JvmOverloads yields, among others, a constructor that leaves out every defaulted parameter, and
 * those are exactly the Ignore ones, so Room gets a constructor taking only stored columns.
 * Because uuid is the primary key, episodes sharing a uuid map to one row. Gson fills engagement
 * from the JSON key tracking.
 */
@Entity(tableName = "episode")
data class Episode @JvmOverloads constructor(
    @PrimaryKey val uuid: String,
    var path: String,
    var programId: String,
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
    @Ignore val images: List<Image>? = emptyList(),
    @Ignore val video: Video? = null,
    val youtubeId: String?,
    @Ignore val sources: List <Source>? = emptyList(),
    @Ignore val audio: Audio? = null,
    @Ignore val audioSpeech: Audio? = null,
    @Ignore val body: List<EpisodeComponent>? = emptyList(),
    @Ignore val locations: List<Location>? = emptyList(),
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
    @Ignore val tags: List<String>? = emptyList(),
    val overViewTitle: String?,
    val overViewDesc: String?,
    val adUnit: String,
    var showInNavigation: Boolean,
    var hasBody: Boolean,
    val socialType: String?,
    val socialLink: String?,
    @Ignore @SerializedName("tracking") val engagement: Engagement? = null,
    var publishedDateTimestamp: Long?
) : Serializable
