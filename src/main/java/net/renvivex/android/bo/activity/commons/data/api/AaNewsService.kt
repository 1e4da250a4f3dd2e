/*
 * Declares the HTTP contract for the news feed backend: AaApi turns it into a proxy that sends
 * each call to the retrofit base URL, and Gson decodes the JSON reply into the declared model.
 * Every method sends the API key in the x-api-key header, and most of them take site, page number
 * and page size as path segments. Suspend methods return the decoded body directly, while three
 * return a Flow instead. Some routes are declared twice with different models, so the same feed
 * can be read as Articles or as Episodes.
 */
package net.renvivex.android.bo.activity.commons.data.api

import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.Articles
import net.renvivex.android.bo.activity.commons.data.model.Breaking
import net.renvivex.android.bo.activity.commons.data.model.Episode
import net.renvivex.android.bo.activity.commons.data.model.Episodes
import net.renvivex.android.bo.activity.commons.data.model.EventTracking
import net.renvivex.android.bo.activity.commons.data.model.NavigationArticleResponse
import net.renvivex.android.bo.activity.commons.data.model.OtherLive
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.ProgramsAndEpisodesResponse
import net.renvivex.android.bo.activity.commons.data.model.Scripts
import net.renvivex.android.bo.activity.commons.data.model.SearchFilter
import net.renvivex.android.bo.activity.commons.data.model.Section
import net.renvivex.android.bo.activity.commons.data.model.Stream
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AaNewsService {

    /**
     * Returns a bare list rather than the paged Articles wrapper, and site fills a single path
     * segment that Retrofit escapes.
     */
    @GET("feeds/v1/articles/beforeYouGo/{site}")
    suspend fun getBeforeYouGoArticle(
        @Header("x-api-key") apik: String,
        @Path("site") site: String
    ): List<Article>

    /**
     * The page number comes before the uuid, so page 2 of article u requests
     * feeds/v1/article/paragraph/2/u.
     */
    @GET("feeds/v1/article/paragraph/{pageNumber}/{uuid}")
    suspend fun getTimelineArticle(
        @Header("x-api-key") apik: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("uuid") uuid: String
    ): List<Article>

    /**
     * This is not a suspend function: it returns a Flow, and lastUpdatedTime is sent as a raw
     * string segment, so the caller picks its format.
     */
    @GET("feeds/v1/articles/latest/{site}/{lastUpdatedTime}")
    fun getWhatYouMissedArticles(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("lastUpdatedTime") lastUpdatedTime: String
    ): Flow<Article>

    @GET("feeds/v1/breaking/list/{site}")
    suspend fun getBreakingNews(
        @Header("x-api-key") apik: String, @Path("site") site: String
    ): List<Breaking>


    @POST
    suspend fun trackEvent(
        @Url url: String = "https://tracking.example/aa-tracking/v1/article/event",
        @Header("x-api-key") apik: String,
        @Body eventTracking: EventTracking,
    ): EventTracking

    @GET("feeds/v1/articles/editorsChoice/{site}")
    suspend fun getEditorsChoiceArticles(
        @Header("x-api-key") apik: String, @Path("site") site: String
    ): List<Article>

    /**
     * Reads a static JSON document under feeds/data rather than a v1 route, and decodes it as one
     * Scripts object.
     */
    @GET("feeds/data/be-presenter/{site}/v1/be-presenter.json")
    suspend fun getPresenterScripts(
        @Header("x-api-key") apik: String, @Path("site") site: String?
    ): Scripts


    /**
     * Page number and size are path segments, so page 3 of 20 items for site news requests
     * feeds/v1/articles/news/3/20.
     */
    @GET("feeds/v1/articles/{site}/{pageNumber}/{itemsPerPage}")
    suspend fun getArticlesBySite(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
    ): Articles

    @GET("feeds/v1/articles/byRef/{site}/{uuidStr}")
    suspend fun getArticlesByUuids(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("uuidStr") uuidStr: String
    ): List<Article>

    /**
     * {path} is joined to the page size with no separator. It is not marked encoded, so Retrofit
     * escapes it, unlike getArticlesBySection.
     */
    @GET("feeds/v1/articles/bySection/position/all/{pageNumber}/{itemsPerPage}{path}")
    suspend fun getArticlesBySectionPosition(
        @Header("x-api-key") apik: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path("path") path: String
    ): Articles

    @GET("feeds/v1/articles/bySection/position/all/{pageNumber}/{itemsPerPage}/{site}")
    suspend fun getArticlesBySectionPositionSite(
        @Header("x-api-key") apik: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path("site") site: String
    ): Articles

    @GET("feeds/v1/article/byUrl/{site}")
    suspend fun getArticleByUrl(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Query(value = "url", encoded = true) url: String
    ): Article

    @GET("feeds/v1/article/{site}/{uuid}")
    suspend fun getArticleByUuid(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("uuid") uuid: String
    ): Article

    /**
     * Returns a Flow of lists. As in getArticlesBySectionPosition, path is joined to the page size
     * and escaped by Retrofit.
     */
    @GET("feeds/v1/articles/byAuthorURL/{site}/{pageNumber}/{itemsPerPage}{path}")
    fun getArticlesByAuthorUrl(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path("path") path: String
    ): Flow<List<Article>>

    @GET("feeds/v1/articles/byAuthorId/{site}/{authUuid}/{pageNumber}/{itemsPerPage}")
    suspend fun getArticlesByAuthorUuid(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("authUuid") authUuid: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int
    ): Articles

    /**
     * path is inserted unescaped right after the page size, so it must bring its own leading slash
     * and already be percent-encoded. For example, type latest, page 1, size 10 and /news/world
     * give ordered/latest/1/10/news/world.
     */
    @GET("feeds/v1/articles/bySection/ordered/{type}/{pageNumber}/{itemsPerPage}{path}")
    suspend fun getArticlesBySection(
        @Header("x-api-key") apik: String,
        @Path("type") type: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path(value = "path", encoded = true) path: String
    ): Articles

    @GET("feeds/v1/articles/related/{site}/{uuid}")
    suspend fun getRelatedArticles(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("uuid") uuid: String
    ): List<Article>

    /**
     * Uses the same route as getArticlesBySection, decoded as Episodes, and adds two required sort
     * query parameters.
     */
    @GET("feeds/v1/articles/bySection/ordered/{type}/{pageNumber}/{itemsPerPage}{path}")
    suspend fun getEpisodesBySection(
        @Header("x-api-key") apik: String,
        @Path("type") type: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path(value = "path", encoded = true) path: String,
        @Query("sortColumn") sortColumn: String,
        @Query("sortOrder") sortOrder: String
    ): Episodes

    /**
     * Here path is escaped by Retrofit, whereas getEpisodesPaging on the same route passes it raw.
     */
    @GET("feeds/v1/search/section/ordered/{type}/{pageNumber}/{itemsPerPage}{path}")
    suspend fun searchArticlesBySection(
        @Header("x-api-key") apik: String,
        @Path("type") type: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path("path") path: String
    ): Articles

    /**
     * includeSubSections defaults to true and is sent as the text true or false.
     */
    @GET("feeds/v1/search/section/ordered/{type}/{pageNumber}/{itemsPerPage}{path}")
    suspend fun getEpisodesPaging(
        @Header("x-api-key") apik: String,
        @Path("type") type: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path(value = "path", encoded = true) path: String,
        @Query("includeSubSections") includeSubSections: Boolean = true
    ): Episodes

    /**
     * kicker is inserted unescaped, and so are tag, location and queryStr in the next three
     * searches, so callers must percent-encode them. The four routes differ only in the word
     * between search and site, which the keyword search leaves out.
     */
    @GET("feeds/v1/search/kicker/{site}/{pageNumber}/{itemsPerPage}/{kicker}")
    suspend fun searchArticlesByKicker(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path(value = "kicker", encoded = true) kicker: String,
    ): Articles

    @GET("feeds/v1/search/tag/{site}/{pageNumber}/{itemsPerPage}/{tag}")
    suspend fun searchArticlesByTag(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path(value = "tag", encoded = true) tag: String,
    ): Articles


    @GET("feeds/v1/search/location/{site}/{pageNumber}/{itemsPerPage}/{location}")
    suspend fun searchArticlesByLocation(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path(value = "location", encoded = true) location: String,
    ): Articles

    @GET("feeds/v1/search/{site}/{pageNumber}/{itemsPerPage}/{queryStr}")
    suspend fun searchArticlesByKeyword(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path(value = "queryStr", encoded = true) queryStr: String,
    ): Articles

    /**
     * This is the POST form of the keyword route: Gson serializes the SearchFilter body, Retrofit
     * escapes query, and sortColumn becomes a query parameter.
     */
    @POST("feeds/v1/search/{site}/{pageNumber}/{itemsPerPage}/{query}")
    suspend fun advancedSearchArticles(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path("query") query: String,
        @Query("sortColumn") sortColumn: String,
        @Body searchFilter: SearchFilter
    ): Articles

    /**
     * streamsPlatform is joined to site unescaped, so it must start with a slash or be empty. For
     * example, site news with /android ends in liveStream/news/android.
     */
    @GET("feeds/v1/video/liveStream/{site}{streamsPlatform}")
    suspend fun getStreams(
        @Header("x-api-key") apik: String,
        @Path("site") site: String?,
        @Path(value = "streamsPlatform", encoded = true) streamsPlatform: String?,
    ): List<Stream>

    @GET("feeds/v1/video/otherLives/{site}")
    suspend fun getOtherLives(
        @Header("x-api-key") apik: String,
        @Path("site") site: String?,
    ): List<OtherLive>

    /**
     * sectionsPlatform joins navigation and apiVariation joins site, both without a separator and
     * unescaped, so each needs a leading slash or must be empty. For example, /mob, app, ar and an
     * empty variation give navigation/mob/app/ar.
     */
    @GET("feeds/v1/navigation{sectionsPlatform}/{apiAppType}/{site}{apiVariation}")
    suspend fun getSections(
        @Header("x-api-key") apik: String,
        @Path("site", encoded = true) site: String?,
        @Path("sectionsPlatform", encoded = true) sectionsPlatform: String?,
        @Path("apiAppType") apiAppType: String?,
        @Path("apiVariation", encoded = true) apiVariation: String?
    ): List<Section>

    /**
     * Gson serializes the ids list into a JSON array as the POST body. path is joined raw as in
     * getArticlesBySection, and cache is a required query value.
     */
    @POST("feeds/v1/articles/bySections/ordered/{type}/{pageNumber}/{itemsPerPage}{path}")
    suspend fun getFollowedEpisodesByProgramIds(
        @Header("x-api-key") apik: String,
        @Path("type") type: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Path(value = "path", encoded = true) path: String,
        @Body ids: List<String>,
        @Query("cache") cache: String
    ): Episodes

    /**
     * layoutPath is inserted raw, so it may span several segments: a/b gives
     * feeds/v1/section/layout/a/b.
     */
    @GET("feeds/v1/section/layout/{layoutPath}")
    suspend fun getSectionPage(
        @Header("x-api-key") apik: String,
        @Path(value = "layoutPath", encoded = true) layoutPath: String?
    ): Section

    /**
     * endPoint is joined straight onto feeds/v1, so it must begin with a slash:
     * /section/layout/home gives feeds/v1/section/layout/home.
     */
    @GET("feeds/v1{endPoint}")
    suspend fun getSectionPageByEndPoint(
        @Header("x-api-key") apik: String,
        @Path(value = "endPoint", encoded = true) endPoint: String?
    ): Section

    @GET("feeds/v1/navarticle/mob/alhadath/{site}")
    suspend fun getNavigationArticles(
        @Header("x-api-key") apik: String,
        @Path("site") site: String?,
    ): List<NavigationArticleResponse>

    /**
     * A null code leaves the parameter out, because Retrofit skips null query values, and a
     * non-null code is sent unescaped.
     */
    @GET("feeds/v1/video/schedule/{site}/{channel}")
    suspend fun getProgramsSchedule(
        @Header("x-api-key") apik: String,
        @Path("site") site: String?,
        @Path("channel") channel: String?,
        @Query(value = "code", encoded = true) code: String?
    ): List<Program>

    /**
     * The leading slash makes this path resolve from the host root, which drops any path in the
     * base URL, unlike the relative feeds routes.
     */
    @GET("/v2/{section}")
    fun getPrograms(
        @Header("x-api-key") apik: String, @Path(value = "section") section: String
    ): Flow<List<Program>>

    @GET("feeds/v1/program/featured/akthar-ar/program/all")
    suspend fun getAllPrograms(
        @Header("x-api-key") apik: String,
    ): List<Program>

    @GET("feeds/v1/article/byUrl/{site}")
    suspend fun getEpisodeByUrl(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Query(value = "url", encoded = true) url: String
    ): Episode

    @GET("feeds/v1/article/{site}/{uuid}")
    suspend fun getEpisodeByUuid(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("uuid") uuid: String
    ): Episode

    /**
     * The order here is page, size, then site. A null query omits q entirely.
     */
    @GET("feeds/v1/search/programsArticles/all/{page}/{itemsPerPage}/{site}")
    suspend fun searchProgramsAndEpisodes(
        @Header("x-api-key") apik: String,
        @Path("site") site: String,
        @Path("page") page: Int,
        @Path("itemsPerPage") itemsPerPage: Int,
        @Query(value = "q", encoded = true) query: String? = null,
    ): ProgramsAndEpisodesResponse
}
