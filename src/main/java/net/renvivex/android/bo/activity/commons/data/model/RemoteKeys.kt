package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * createdAt defaults to construction time in epoch milliseconds; page keys nullable.
 */
@Entity(tableName = "RemoteKeysTable")
/**
 * Remote keys.
 */
data class RemoteKeys(
    @PrimaryKey val uuid: String,
    val keyword: String,
    val prevKey: Int?,
    val currentPage: Int,
    val nextKey: Int?,
    val createdAt: Long = System.currentTimeMillis(),
)
