/*
 * Join row linking a section path to an episode component id; the composite key stores each pair
 * once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["path", "id"])
data class MainSectionEpisodeComponentCrossRef(
    @ColumnInfo(index = true) val path: String,
    @ColumnInfo(index = true) val id: Long)
