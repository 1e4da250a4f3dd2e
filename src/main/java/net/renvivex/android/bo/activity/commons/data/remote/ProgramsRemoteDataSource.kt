/*
 * Wraps two AaNewsService schedule calls, one filtered by site, channel and code and one with no
 * filters. Each sends the key constant first and turns any thrown exception into a logged error
 * and an empty list.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import javax.inject.Inject

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.model.Program

import timber.log.Timber

class ProgramsRemoteDataSource @Inject constructor(
    val api: AaNewsService
) {
    companion object {
        private const val apik = "YOUR_API_KEY"
    }

    suspend fun loadProgramsSchedule(
        siteParam: String?,
        channel: String?,
        code: String?
    ): List<Program> {
        var result: List<Program> = emptyList()
        try {
            // The filters go to the service as given, nulls included; nothing here checks them.
            result = api.getProgramsSchedule(
                apik,
                siteParam,
                channel,
                code
            )
        } catch (e: Exception) {
            Timber.e("failed to load programs endpoint")
        }
        return result
    }

    /**
     * Takes no filters; the service receives only the key.
     */
    suspend fun loadAllPrograms(): List<Program> {
        var result: List<Program> = emptyList()
        try {
            result = api.getAllPrograms(
                apik
            )
        } catch (e: Exception) {
            Timber.e("failed to load programs endpoint")
        }
        return result
    }
}
