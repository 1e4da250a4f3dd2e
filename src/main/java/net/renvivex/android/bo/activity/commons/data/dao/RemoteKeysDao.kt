/*
 * Reads and clears remote-key rows scoped by keyword. getCreationTime returns the newest
 * created_at for a keyword, because Room reads only the first row of the descending order. It
 * returns null when the keyword has no rows.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import net.renvivex.android.bo.activity.commons.data.model.RemoteKeys

@Dao
abstract class RemoteKeysDao : BaseDao<RemoteKeys> {

    /**
     * Both uuid and keyword must match, so the same uuid can hold separate keys per keyword.
     */
    @Query("SELECT * FROM remoteKeys WHERE uuid = :uuid and keyword=:keyword")
    abstract suspend fun getRemoteKeyByItemUuid(uuid: String, keyword: String): RemoteKeys?

    @Query("SELECT created_at FROM remoteKeys WHERE keyword=:keyword ORDER BY created_at DESC")
    abstract suspend fun getCreationTime(keyword: String): Long?

    @Query("DELETE FROM remoteKeys WHERE keyword=:keyword ")
    abstract suspend fun clearRemoteKeys(keyword: String)

}
