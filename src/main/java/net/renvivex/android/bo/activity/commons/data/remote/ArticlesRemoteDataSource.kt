/*
 * Forwards article queries to AaNewsService, adding API_KEY as the first argument of each call and
 * passing the caller's arguments through. Results come back as the service returns them, except
 * editors' choice articles, which are flagged first. Nothing here catches exceptions, so service
 * failures reach the caller.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import javax.inject.Inject

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.model.Articles
import net.renvivex.android.bo.activity.commons.data.model.SearchFilter

import timber.log.Timber

class ArticlesRemoteDataSource @Inject constructor(val api: AaNewsService) {

    /**
     * Pages through a section addressed by path; pageNum and itemsPerPage go straight to the
     * service.
     */
    suspend fun loadArticlesBySectionPosition(
        pageNum: Int,
        itemsPerPage: Int,
        path: String
    ): Articles =
        api.getArticlesBySectionPosition(API_KEY, pageNum, itemsPerPage, path)

    /**
     * Same paging as above, but the section is chosen by site rather than path.
     */
    suspend fun loadArticlesBySectionPositionSite(
        pageNum: Int,
        itemsPerPage: Int,
        site: String
    ): Articles =
        api.getArticlesBySectionPositionSite(API_KEY, pageNum, itemsPerPage, site)

    /**
     * Here type precedes the page arguments, matching the service's parameter order.
     */
    suspend fun loadArticlesBySection(
        type: String,
        pageNum: Int,
        itemsPerPage: Int,
        path: String
    ): Articles =

        api.getArticlesBySection(API_KEY, type, pageNum, itemsPerPage, path)

    suspend fun loadRelatedArticles(site: String, uuid: String) =
        api.getRelatedArticles(API_KEY, site, uuid)

    /**
     * Sets isEditorsChoice on each returned article and returns those same objects in a new list.
     */
    suspend fun loadEditorsChoiceArticles(site: String) =
        api.getEditorsChoiceArticles(API_KEY, site).map { it.isEditorsChoice = true; it }

    suspend fun loadArticleByUuid(site: String, uuid: String) =
        api.getArticleByUuid(API_KEY, site, uuid)

    suspend fun loadArticleByUrl(site: String, url: String) =
        api.getArticleByUrl(API_KEY, site, url)

    /**
     * The kicker, location, tag and keyword searches all forward site, pageNum, itemsPerPage and
     * then the search term.
     */
    suspend fun loadKickerArticles(site: String, pageNum: Int, itemsPerPage: Int, kicker: String) =
        api.searchArticlesByKicker(
            API_KEY,
            site,
            pageNum,
            itemsPerPage,
            kicker
        )

    suspend fun loadLocationArticles(
        site: String,
        pageNum: Int,
        itemsPerPage: Int,
        location: String
    ) =
        api.searchArticlesByLocation(
            API_KEY,
            site,
            pageNum,
            itemsPerPage,
            location
        )

    suspend fun loadTagArticles(site: String, pageNum: Int, itemsPerPage: Int, tag: String) =
        api.searchArticlesByTag(
            API_KEY,
            site,
            pageNum,
            itemsPerPage,
            tag
        )

    suspend fun loadKeywordArticles(site: String, pageNum: Int, itemsPerPage: Int, text: String) =
        api.searchArticlesByKeyword(
            API_KEY,
            site,
            pageNum,
            itemsPerPage,
            text
        )

    /**
     * The service takes authorId before the page arguments, so the order differs from this
     * method's.
     */
    suspend fun loadAuthorArticles(
        site: String,
        pageNum: Int,
        itemsPerPage: Int,
        authorId: String
    ) = api.getArticlesByAuthorUuid(API_KEY, site, authorId, pageNum, itemsPerPage)

    /**
     * Only search here that also forwards a sort column and a SearchFilter.
     */
    suspend fun advancedSearchArticle(
        site: String,
        pageNum: Int,
        itemsPerPage: Int,
        query: String,
        sortColumn: String,
        searchFilter: SearchFilter
    ) = api.advancedSearchArticles(
        API_KEY,
        site,
        pageNum,
        itemsPerPage,
        query,
        sortColumn,
        searchFilter
    )

    suspend fun getBeforeYouGoArticle(site: String) =
        api.getBeforeYouGoArticle(API_KEY, site)

    /**
     * Lists a site's articles with no section, term or filter.
     */
    suspend fun getLatestArticles(site: String, pageNum: Int, itemsPerPage: Int) = api.getArticlesBySite(API_KEY, site, pageNum, itemsPerPage)

    private fun reportError(message: String, exp: Exception): Nothing {
        Timber.e(message)
        throw exp
    }

    companion object {
        /**
         * Sent with every service request made by this class.
         */
        private const val API_KEY = "YOUR_API_KEY"
    }

}
