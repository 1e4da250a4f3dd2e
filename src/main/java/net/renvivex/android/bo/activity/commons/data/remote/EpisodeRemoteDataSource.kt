/*
 * Forwards episode and program queries to AaNewsService with API_KEY added, passing other
 * arguments through and returning the service's results. Followed-episode requests also carry a
 * value computed by calculateSHA256 from the id list.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import javax.inject.Inject

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.model.Episode
import net.renvivex.android.bo.activity.commons.data.model.Episodes
import net.renvivex.android.bo.activity.commons.data.model.EventTracking
import net.renvivex.android.bo.activity.commons.data.model.ProgramsAndEpisodesResponse
import net.renvivex.android.bo.activity.commons.util.calculateSHA256

class EpisodeRemoteDataSource @Inject constructor(val api: AaNewsService) {
    // The first parameter of trackEvent keeps its default value
    suspend fun submitEventTracking(eventTracking: EventTracking) =
        api.trackEvent(apik = API_KEY, eventTracking = eventTracking)

    /**
     * Like loadEpisodesPaging, with sortColumn and sortOrder forwarded after path.
     */
    suspend fun loadEpisodesBySection(
        type: String,
        pageNum: Int,
        itemsPerPage: Int,
        path: String,
        sortColumn: String,
        sortOrder: String
    ): Episodes = api.getEpisodesBySection(API_KEY, type, pageNum, itemsPerPage, path, sortColumn, sortOrder)

    suspend fun loadEpisodesPaging(
        type: String,
        pageNum: Int,
        itemsPerPage: Int,
        path: String
    ): Episodes = api.getEpisodesPaging(API_KEY, type, pageNum, itemsPerPage, path)

    /**
     * The hash input is ids.toString(), e.g. "[a, b]", so the same ids in another order give a
     * different input.
     */
    suspend fun loadFollowedEpisodesByProgramsIds(
        type: String,
        pageNum: Int,
        itemsPerPage: Int,
        path: String,
        ids: List<String>
    ): Episodes =
        api.getFollowedEpisodesByProgramIds(
            API_KEY,
            type,
            pageNum,
            itemsPerPage,
            path,
            ids, calculateSHA256(ids.toString())
        )

    suspend fun loadArticleByUuid(site: String, uuid: String): Episode =
        api.getEpisodeByUuid(API_KEY, site, uuid)

    /**
     * query defaults to null and is forwarded as is; page fills the pageNum position used
     * elsewhere.
     */
    suspend fun loadProgramsArticles(
        site: String,
        page: Int,
        itemsPerPage: Int,
        query: String? = null
    ): ProgramsAndEpisodesResponse = api.searchProgramsAndEpisodes(API_KEY, site, page, itemsPerPage, query)

    /**
     * Takes url before site, while the service call receives site first.
     */
    suspend fun getEpisodeByUrl(url: String, site: String): Episode =
        api.getEpisodeByUrl(API_KEY, site, url)

    companion object {
        // Passed by name to trackEvent and as the first argument of every other call here.
        private const val API_KEY = "YOUR_API_KEY"
    }
}
