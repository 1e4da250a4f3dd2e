/*
 * Contract for engagement data: two suspend writes, one for a single record and one for a batch,
 * and a Flow that observes one record by uuid.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Engagement

interface EngagementRepositoryInterface {
    suspend fun updateEngagement(tracking: Engagement)
    fun getEngagement(uuid: String): Flow<Engagement?>
    suspend fun saveEngagement(tracking: List<Engagement>)
}
