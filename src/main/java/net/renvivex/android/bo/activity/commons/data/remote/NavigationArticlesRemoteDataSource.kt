/*
 * Fetches navigation articles for a site from AaNewsService, passing the class's key constant and
 * the site through unchanged.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import javax.inject.Inject

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.model.NavigationArticleResponse

import timber.log.Timber

class NavigationArticlesRemoteDataSource @Inject constructor(
    val api: AaNewsService
) {
    companion object {
        private const val apik = "YOUR_API_KEY"
    }

    suspend fun loadNavigationArticles(
        site: String?
    ): List<NavigationArticleResponse> {
        // Starts empty so that, when the call throws, the error is logged and callers get an empty
        // list instead of an exception.
        var result: List<NavigationArticleResponse> = emptyList()
        try {
            result = api.getNavigationArticles(
                apik,
                site
            )
        } catch (e: Exception) {
            Timber.e("failed to load Nav Articles endpoint")
        }
        return result
    }

}
