/*
 * Defines a Room table row for one part of an episode: its columns are persisted, its @Ignore
 * fields exist only in memory, and each row is linked to an Episode by episodeId.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.ForeignKey
import java.util.ArrayList
import java.io.Serializable

/**
 * Deleting an Episode also deletes every component whose episodeId equals its uuid. An id of 0
 * lets Room assign the key on insert. Ignored fields such as image, images, list and mainSection
 * are not stored, so rows read back hold their defaults.
 */
@Entity(tableName = "episodeComponent", foreignKeys = [ForeignKey(entity = Episode::class, parentColumns = ["uuid"], childColumns = ["episodeId"], onDelete = ForeignKey.CASCADE)])
data class EpisodeComponent(

    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var episodeId: String = "",
    var type: String = "",
    var articleType: String = "",
    var embedType: String = "",
    var layout: String = "",
    var style: String = "",
    var uuid: String = "",
    var title: String = "",
    var subTitle: String = "",
    var kickerTitle: String = "",
    var url: String = "",
    var urlHls: String = "",
    var shortUrl: String = "",
    var htmlText: String = "",
    var text: String = "",
    var description: String = "",
    var status: String = "",
    @Ignore var issue: String = "",
    @Ignore var issueDescription: String = "",
    var source: String = "",
    var sourceRef: String = "",
    var adTypeMobileAndroid: String = "",
    var adTypeTabletAndroid: String = "",
    var order: Int = 0,
    @Ignore var list: List<TextListItem> = listOf(),
    @Ignore var image: Image? = null,
    @Ignore var images: ArrayList<Image> = arrayListOf(),

    @Ignore val mainSection: MainSection? = null,

    var duration: Long = 0L,
    var width: Int = 0,
    var height: Int = 0

) : Serializable
