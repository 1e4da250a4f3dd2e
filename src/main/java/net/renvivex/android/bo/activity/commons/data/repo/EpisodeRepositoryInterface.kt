/*
 * Declares the contract for episode and program data, combining Store4 stores for fetched results,
 * Flows for observed rows and PagingSources for paged episode lists. As with the other store
 * methods, paging, sort and filter values are passed when the store is built, and only the String
 * key is given on each read.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import androidx.paging.PagingSource
import com.dropbox.android.external.store4.Store
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Episode
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Episodes
import net.renvivex.android.bo.activity.commons.data.model.EventTracking
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.ProgramsAndEpisodesResponse
import net.renvivex.android.bo.activity.commons.utils.ProgramsDetailsFilter

interface EpisodeRepositoryInterface {
    fun getAllEpisodes(keyword: String): PagingSource<Int, EpisodeAndRelations>
    fun getEpisodeAndMultimedia(uuid: String): Flow<EpisodeAndMultimedia?>
    /**
     * sortColumn and sortOrder are fixed into the store along with the page, so a new sort needs a
     * new store.
     */
    fun getEpisodesBySectionStore(
        type: String, pageNum: Int, itemsPerPage: Int, sortColumn: String, sortOrder: String
    ): Store<String, Episodes>

    fun getEpisodeAndRelationsByUuidStore(
        site: String,
    ): Store<String, EpisodeAndRelations>

    /**
     * This is a suspend function that returns a Flow, so call it in a coroutine and then collect
     * the result. The list and its entries may be null.
     */
    suspend fun getEpisodeAndRelationsByUuidsStore(uuids: List<String>): Flow<List<EpisodeAndRelations?>?>

    fun getEpisodeAndRelationsByUrl(
        site: String,
    ): Store<String, EpisodeAndRelations>

    fun getFollowedProgramEpisodesPagingStore(
        type: String, pageNum: Int, itemsPerPage: Int, ids: List<String>
    ): Store<String, Episodes>

    suspend fun saveEpisode(episode: Episode):String

    suspend fun deleteEpisode(uuid: String)

    fun searchPrograms(search: String): Flow<List<ProgramAndImages>>

    /**
     * query defaults to null, so callers may leave it out.
     */
    fun searchProgramArticles(
        page: Int,
        itemsPerPage: Int,
        query: String? = null
    ): Store<String, ProgramsAndEpisodesResponse>

    fun searchRecommendedEpisodes(
        page: Int,
        itemsPerPage: Int,
    ): Store<String, ProgramsAndEpisodesResponse>

    fun getEpisodesPagingStore(
        type: String, pageNum: Int, itemsPerPage: Int
    ): Store<String, Episodes>

    /**
     * The Paging library never reuses an invalidated source, so each PagingSource here must be
     * requested again after invalidation.
     */
    fun getFollowedEpisodes(paths: List<String>): PagingSource<Int, EpisodeAndRelations>
    fun getEpisodesPerPlayList(section: String): PagingSource<Int, EpisodeAndRelations>
    fun getSocialEpisodesPerProgram(path: String): PagingSource<Int, EpisodeAndRelations>
    fun getEpisodesPerProgram(
        path: String,
        filter: ProgramsDetailsFilter
    ): PagingSource<Int, EpisodeAndRelations>
    /**
     * The event is given when the store is built, so each event gets its own store.
     */
    fun submitEventTracking(trackingEvent: EventTracking): Store<String, EventTracking>

}
