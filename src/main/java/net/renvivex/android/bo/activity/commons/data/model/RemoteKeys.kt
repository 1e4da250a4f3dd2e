/*
 * Room entity holding paging keys for each uuid and keyword pair.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * createdAt defaults to the epoch milliseconds at which the object is built.
 */
@Entity(tableName = "remoteKeys", primaryKeys = ["uuid", "keyword"])
/**
 * Remote keys.
 */
data class RemoteKeys(
    val uuid: String,
    val keyword: String,
    val prevKey: Int?,
    val currentPage: Int,
    val nextKey: Int?,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
)
