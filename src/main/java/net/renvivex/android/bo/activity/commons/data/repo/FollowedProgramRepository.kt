/*
 * Records, removes and observes followed programs through the DAO. Both write methods build a
 * FollowedProgram from the same pair of arguments, storing data as uuid and id as path, with nulls
 * turned into empty strings. As a result, a delete matches an insert made with the same arguments.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.FollowedProgramDao
import net.renvivex.android.bo.activity.commons.data.model.FollowedProgram

class FollowedProgramRepository @Inject constructor(
    private val followedProgramDao: FollowedProgramDao
) : FollowedProgramRepositoryInterface {
    override suspend fun insertFollowedProgram(data: String?, id: String?): Long {
        val programData = FollowedProgram(
            uuid = data.orEmpty(),
            path = id.orEmpty(),
        )
        return followedProgramDao.insert(programData)
    }

    override suspend fun deleteFollowedProgram(data: String?, id: String?) {
        val programData = FollowedProgram(
            uuid = data.orEmpty(),
            path = id.orEmpty(),
        )
        followedProgramDao.delete(programData)
    }

    override fun getFollowedPrograms(): Flow<List<FollowedProgram?>?> {
        return followedProgramDao.getFollowedPrograms()
    }

    override fun getFollowedProgramCount(uuid: String): Flow<Int?> {
        return followedProgramDao.getFollowedProgramCountByUUid(uuid)
    }

    /**
     * Returns a non-null Int even though the interface allows Int?; Kotlin accepts this as a
     * narrower override.
     */
    override fun getFollowedProgramCount(): Flow<Int> {
        return followedProgramDao.getFollowedProgramCount()
    }
}
