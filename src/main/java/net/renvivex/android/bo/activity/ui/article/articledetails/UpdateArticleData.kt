/*
 * Loads an article together with its related data for the detail fragment. It picks the repository
 * store by whether a UUID is known and the fetch mode by network state, then passes the result to
 * updateUI and stops the pull-to-refresh spinner. As a suspend extension, it must run in a
 * coroutine, and it uses the fragment's resources and binding directly.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.repo.ArticlesRepository
import net.renvivex.android.bo.activity.commons.util.DeviceUtils

internal suspend fun ArticleDetailFragment.updateArticleData(
    uuid: String,
    uri: String
) {
    // Without a UUID the article is loaded by its URL; online it is fetched fresh, offline from the cache
    val articleAndRelations = when {
        uuid.isEmpty() ->
            if (!DeviceUtils.hasNetworkConnection(MainApplication.applicationContext)) {
                // siteParam is shared state on the repository object, so it is set before each
                // store call to make the request use this app's code.
                ArticlesRepository.ArticleByUrl.siteParam = resources.getString(R.string.app_code)
                ArticlesRepository.ArticleByUrl.store.get(uri)
            } else {
                ArticlesRepository.ArticleByUrl.siteParam = resources.getString(R.string.app_code)
                // fresh skips the cache and waits on the network, while get may return cached data
                // without any network access.
                ArticlesRepository.ArticleByUrl.store.fresh(uri)
            }
        else ->
            if (!DeviceUtils.hasNetworkConnection(MainApplication.applicationContext)) {
                ArticlesRepository.ArticleRelations.siteParam = resources.getString(R.string.app_code)
                ArticlesRepository.ArticleRelations.store.get(uuid)
            } else {
                ArticlesRepository.ArticleRelations.siteParam = resources.getString(R.string.app_code)
                ArticlesRepository.ArticleRelations.store.fresh(uuid)
            }
    }
    updateUI(articleAndRelations)
    // Reached only after the load and updateUI have both finished, so the spinner stays visible
    // for the whole fetch.
    binding.swiperefresh.isRefreshing = false
}
