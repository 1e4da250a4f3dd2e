/*
 * Join row pairing a uuid with an articleUuid; the composite key keeps each pair unique.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    primaryKeys = ["uuid", "articleUuid"]
)
data class MoreArticleCrossRef(
    @ColumnInfo(index = true)
    val uuid: String,
    @ColumnInfo(index = true)
    val articleUuid: String
)
