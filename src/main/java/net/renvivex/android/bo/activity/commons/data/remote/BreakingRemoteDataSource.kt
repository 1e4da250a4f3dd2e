/*
 * Fetches breaking news for a site; any Exception from the service is logged and turned into an
 * empty list, so callers cannot tell a failure from no news.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import javax.inject.Inject

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.model.Breaking

import timber.log.Timber

class BreakingRemoteDataSource @Inject constructor(val api: AaNewsService) {
    suspend fun loadBreakingNews(site: String): List<Breaking> = try {
        api.getBreakingNews(API_KEY, site)
    } catch (e: Exception) {
        Timber.e("failed to load breakings endpoint")
        emptyList()
    }

    companion object {
        private const val API_KEY = "YOUR_API_KEY"
    }
}
