/*
 * Declares the program data operations: two Store4 stores keyed by String, plus flows for looking
 * up one program and its related programs.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Store
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages

interface ProgramRepositoryInterface {
    /**
     * In ProgramRepository, site and code stay fixed for the returned store, and the String key is
     * passed to the fetch between them.
     */
    fun getProgramsScheduleByChannelStore(site: String, code: String): Store<String, List<Program>>
    fun getAllPrograms(): Store<String, List<ProgramAndImages>>
    suspend fun getProgramByPath(path: String): Flow<ProgramAndImages?>
    suspend fun getProgramByLayoutEndPoint(layoutEndPoint: String): Flow<ProgramAndImages?>
    suspend fun getProgramByUuid(uuid: String): Flow<ProgramAndImages?>
    fun getRelatedProgramsAndImages(uuid: String): Flow<List<ProgramAndImages>>
}
