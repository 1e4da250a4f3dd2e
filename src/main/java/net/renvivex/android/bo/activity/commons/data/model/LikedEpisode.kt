/*
 * Room table marking episodes as liked; the uuid primary key stores each at most once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "liked_episode")
data class LikedEpisode(
        @PrimaryKey
        @ColumnInfo(name = "uuid")
        val uuid: String
)
