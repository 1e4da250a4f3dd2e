/*
 * Room DAO for locations, which are linked to articles through LocationArticleCrossRef by location
 * name. Read queries return Flows that Room refreshes on table changes, and updateAll deletes and
 * reinserts every location in one transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

import net.renvivex.android.bo.activity.commons.data.model.Location

@Dao
abstract class LocationDao : BaseDao<Location> {

    /**
     * Implicit join: a location is returned once for each cross-ref row with the same name and the
     * given article uuid.
     */
    @Query("SELECT l.* FROM location l,LocationArticleCrossRef al where l.name=al.name and al.uuid=:uuid")
    protected abstract fun getLocationsByArticleUuid(uuid: String): Flow<List<Location>>

    fun getDistinctLocationsByArticleUuid(uuid: String): Flow<List<Location>> =
        getLocationsByArticleUuid(uuid)

    @Query("select * from location")
    abstract fun getLocations(): Flow<List<Location>>


    @Query("select * from location where name = :name")
    protected abstract fun getLocationByName(name: String): Flow<Location?>

    fun getDistinctLocationByName(name: String): Flow<Location?> = getLocationByName(name).distinctUntilChanged()


    @Query("DELETE  FROM location")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun updateAll(locations: List<Location>) {
        deleteAll()
        insert(locations)
    }

}
