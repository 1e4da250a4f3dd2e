/*
 * Models one playlist as a row of the Room "playlist" table, keyed by uuid. Besides its title, it
 * holds optional strings for navigation, analytics sections, timing and category.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo
@Entity(tableName = "playlist")
data class PlayList @JvmOverloads constructor(
        @PrimaryKey val uuid: String,
        var channel: String?,
        val path: String?,
        val title: String,
        val description: String?,
        val endpoint: String?,
        val gaSection: String?,
        val gaSubSection: String?,
        val mainScreen: String?,
        val screenName: String?,
        @Ignore val image: Image? = null,
        @Ignore val promoImage: Image? = null,
        @Ignore val tvPromoImage: Image? = null,
        val startTime: String?,
        val endTime: String?,
        val timingName: String?,
        @ColumnInfo(name = "isLive") val live: Boolean,
        val layoutEndpoint: String?,
        @Ignore val titleImage: Image? = null,
        @Ignore val logoImageTransparent: Image? = null,
        @Ignore val logoBackgroundImage: Image? = null,
        val category: String?,
        val categoryLabel: String?,
        var hasNewEpisodes: Boolean = false,
        @Ignore val backgroundImage: Image? = null,
        var order: Int = 0
)
