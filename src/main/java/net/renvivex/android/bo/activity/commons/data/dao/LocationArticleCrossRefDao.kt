/*
 * Room DAO for LocationArticleCrossRef rows, with only the inherited BaseDao operations.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import net.renvivex.android.bo.activity.commons.data.model.LocationArticleCrossRef

@Dao
abstract class LocationArticleCrossRefDao : BaseDao<LocationArticleCrossRef>
