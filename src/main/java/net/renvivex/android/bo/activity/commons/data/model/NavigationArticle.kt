/*
 * Room table NavigationArticle linking a path to a uuid, with one row per distinct pair and both
 * columns indexed.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "NavigationArticle", primaryKeys = ["path", "uuid"])
data class NavigationArticle (
    @ColumnInfo(index = true) val path: String,
    @ColumnInfo(index = true) val uuid: String
)
