/*
 * Join row linking a section path to an article uuid; the composite key stops duplicate pairs.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["path", "uuid"])
data class MainSectionArticleCrossRef(
    @ColumnInfo(index = true) val path: String,
    @ColumnInfo(index = true) val uuid: String
)
