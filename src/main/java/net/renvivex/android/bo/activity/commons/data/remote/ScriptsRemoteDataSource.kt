/*
 * Loads presenter scripts for a site from AaNewsService and returns the list held in the
 * response's list property.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import javax.inject.Inject

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.model.Script

import timber.log.Timber

class ScriptsRemoteDataSource @Inject constructor(
    val api: AaNewsService
) {
    companion object {
        private const val apik = "YOUR_API_KEY"
    }

    suspend fun loadScripts(
        site: String?
    ): List<Script> {
        // Stays empty if the request or reading its list throws; the error is logged and not
        // rethrown.
        var result: List<Script> = emptyList()
        try {
            result = api.getPresenterScripts(
                apik,
                site
            ).list
        } catch (e: Exception) {
            Timber.e("failed to load scripts endpoint")
        }
        return result
    }

}
