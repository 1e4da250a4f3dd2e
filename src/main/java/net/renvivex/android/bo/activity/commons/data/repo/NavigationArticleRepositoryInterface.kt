/*
 * Declares the single entry point for a site-keyed Store that yields lists of navigation articles.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Store
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndVideo

interface NavigationArticleRepositoryInterface {
    fun getNavigationArticles(): Store<String, List<ArticleAndVideo>>
}
