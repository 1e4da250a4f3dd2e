/*
 * Stores and observes engagement records through the DAO. Both write methods call insert, one with
 * a single record and one with a list, and the read side observes one record by uuid.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.EngagementDao
import net.renvivex.android.bo.activity.commons.data.model.Engagement

class EngagementRepository @Inject constructor(
    private val engagementDao: EngagementDao
) : EngagementRepositoryInterface {
    override suspend fun updateEngagement(tracking: Engagement) {
        engagementDao.insert(tracking)
    }

    override suspend fun saveEngagement(tracking: List<Engagement>) {
        engagementDao.insert(tracking)
    }

    override fun getEngagement(uuid: String): Flow<Engagement?> {
        return engagementDao.getDistinctTrackingBy(uuid)
    }
}
