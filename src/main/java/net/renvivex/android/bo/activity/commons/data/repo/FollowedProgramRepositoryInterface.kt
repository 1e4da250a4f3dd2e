/*
 * Contract for followed programs: a suspend insert that returns a Long, a suspend delete, an
 * observed list and two observed counts, one per uuid and one overall.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.FollowedProgram

interface FollowedProgramRepositoryInterface {
    suspend fun insertFollowedProgram(data: String?,id: String?): Long
    suspend  fun deleteFollowedProgram(data: String?,id: String?)
    fun getFollowedPrograms(): Flow<List<FollowedProgram?>?>
    fun getFollowedProgramCount(uuid: String): Flow<Int?>
    fun getFollowedProgramCount(): Flow<Int?>
}
