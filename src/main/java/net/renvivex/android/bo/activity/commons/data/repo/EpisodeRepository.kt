/*
 * Gives the app one place for episode and program data: paged and streamed reads come straight
 * from Room DAOs, while Store4 stores fetch from the remote data source. The DAOs are taken from
 * the injected database on first use. The single-episode stores pair a remote fetcher with the
 * episode DAO as source of truth, so fetched results are written to Room and read back from it.
 * The list and search stores keep results only in an in-memory cache of at most 30 entries, each
 * expiring 60 seconds after its last access. Each store method builds a new Store on every call,
 * with its parameters fixed inside the fetcher, so a cache lasts only as long as the caller keeps
 * that store.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package net.renvivex.android.bo.activity.commons.data.repo

import androidx.paging.PagingSource
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeDao
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Episode
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Episodes
import net.renvivex.android.bo.activity.commons.data.model.EventTracking
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.ProgramsAndEpisodesResponse
import net.renvivex.android.bo.activity.commons.data.remote.EpisodeRemoteDataSource
import net.renvivex.android.bo.activity.commons.utils.ProgramsDetailsFilter

/**
 * Repository for all episode related operations.
 *
 * @property dataBase the database for episodes data.
 * @property episodeRemoteDataSource the remote data source for getting episodes.
 */
class EpisodeRepository @Inject constructor(
    val dataBase: AaRoomDatabase,
    val episodeRemoteDataSource: EpisodeRemoteDataSource,
) : EpisodeRepositoryInterface {
    /**
     * Resolved from the database on first access and then reused. Unlike programDao, it is
     * private.
     */
    private val episodeDao: EpisodeDao by lazy { dataBase.getEpisodeDao() }
    val programDao: ProgramDao by lazy { dataBase.programDao() }
    /**
     * Returns a Room PagingSource. The keyword is passed through unchanged, so the matching rules
     * live in the DAO query.
     */
    override fun getAllEpisodes(keyword: String): PagingSource<Int, EpisodeAndRelations> {
        return episodeDao.getAllEpisodes(keyword)
    }
    override fun getFollowedEpisodes(paths: List<String>): PagingSource<Int, EpisodeAndRelations> {
        return episodeDao.getEpisodesByPaths(paths)
    }

    override fun getEpisodesPerProgram(
        path: String,
        filter: ProgramsDetailsFilter
    ): PagingSource<Int, EpisodeAndRelations> {
        // The when is an expression, so it must cover every filter; a new filter value will not
        // compile until it is mapped here. As written, Latest maps to the ascending query and
        // Newest to the descending one.
        return when (filter) {
            ProgramsDetailsFilter.Latest -> episodeDao.getEpisodesPerProgramAsc(path)
            ProgramsDetailsFilter.Newest -> episodeDao.getEpisodesPerProgramDesc(path)
            ProgramsDetailsFilter.Popular -> episodeDao.getEpisodesPerProgramFilterByViews(path)
            ProgramsDetailsFilter.Liked -> episodeDao.getEpisodesPerProgramFilterByLikes(path)
        }
    }

    override fun getSocialEpisodesPerProgram(path: String): PagingSource<Int, EpisodeAndRelations> {
        return episodeDao.getSocialEpisodes(path)
    }
    override fun getEpisodesPerPlayList(section: String): PagingSource<Int, EpisodeAndRelations> {
        return episodeDao.getEpisodesPerPlayList(section)
    }
    /**
     * Reads local storage only; no remote fetch is involved.
     */
    override fun getEpisodeAndMultimedia(uuid: String): Flow<EpisodeAndMultimedia> {
        return episodeDao.getEpisodeAndMultimediaByUuid(uuid)
    }
    /**
     * The store key is the episode uuid, and site is fixed for the life of the store. On a miss or
     * refresh, the fetcher loads the article remotely and the writer inserts it under its key
     * through the DAO, which is given the database. Readers then see the row through the uuid
     * reader. The delete and deleteAll entries let the store's clear calls remove rows.
     */
    override fun getEpisodeAndRelationsByUuidStore(
        site: String
    ): Store<String, EpisodeAndRelations> = StoreBuilder.from(
        fetcher = Fetcher.of { key: String ->
            episodeRemoteDataSource
                .loadArticleByUuid(site, key)
        },
        sourceOfTruth = SourceOfTruth.of(
            reader = episodeDao::getDistinctEpisodeAndRelationsByUuid,
            writer = { key, value ->
                episodeDao.insert(key, value, dataBase)
            },
            delete = episodeDao::delete,
            deleteAll = episodeDao::deleteAll
        )
    ).build()


    /**
     * Get the episodes with the given uuids from the local storage.
     * @param uuids The ids of the [EpisodeAndRelations] to fetch.
     * @return A flow of the matching [EpisodeAndRelations]
     */
    override suspend fun getEpisodeAndRelationsByUuidsStore(
        uuids: List<String>
    ): Flow<List<EpisodeAndRelations>> {
        // Despite the Store in its name, this builds no store; it returns the DAO flow directly.
        return episodeDao.getDistinctEpisodeAndRelationsByUuids(uuids)
    }

    /**
     * The key goes to the remote call between itemsPerPage and sortColumn. Type, page and sort are
     * fixed when the store is built, so a different page or sort needs a new store. With no source
     * of truth, results live only in memory: an entry unused for more than 60 seconds is fetched
     * again, and a 31st key pushes one entry out.
     */
    override fun getEpisodesBySectionStore(
        type: String,
        pageNum: Int,
        itemsPerPage: Int,
        sortColumn: String,
        sortOrder: String
    ): Store<String, Episodes>
        = StoreBuilder.from(
        Fetcher.of { key: String ->
            episodeRemoteDataSource.loadEpisodesBySection(type, pageNum, itemsPerPage, key, sortColumn, sortOrder)
        }
    ).cachePolicy(
        MemoryPolicy.builder<Any, Any>()
            .setMaxSize(30)
            .setExpireAfterAccess(60.seconds)
            .build()
    ).build()

    /**
     * Uses the same memory cache settings as the section store; here the key is the last argument
     * to the paging load.
     */
    override fun getEpisodesPagingStore(type: String, pageNum: Int, itemsPerPage: Int): Store<String, Episodes> =
        StoreBuilder.from(
            Fetcher.of { key: String ->
                episodeRemoteDataSource.loadEpisodesPaging(type, pageNum, itemsPerPage, key)
            }
        ).cachePolicy(
            MemoryPolicy.builder<Any, Any>()
                .setMaxSize(30)
                .setExpireAfterAccess(60.seconds)
                .build()
        ).build()

    /**
     * The ids list is captured once, so a changed set of followed programs needs a new store.
     */
    override fun getFollowedProgramEpisodesPagingStore(
        type: String,
        pageNum: Int,
        itemsPerPage: Int,
        ids: List<String>
    ): Store<String, Episodes> =
        StoreBuilder.from(
            Fetcher.of { key: String ->
                episodeRemoteDataSource.loadFollowedEpisodesByProgramsIds(type, pageNum, itemsPerPage, key, ids)
            }
        ).cachePolicy(
            MemoryPolicy.builder<Any, Any>()
                .setMaxSize(30)
                .setExpireAfterAccess(60.seconds)
                .build()
        ).build()


    /**
     * Here the key is the first argument to the remote call, and a null query is passed through as
     * is.
     */
    override fun searchProgramArticles(page: Int, itemsPerPage: Int, query: String?): Store<String, ProgramsAndEpisodesResponse> =
        StoreBuilder.from(
            Fetcher.of { key: String ->
                episodeRemoteDataSource.loadProgramsArticles(key, page, itemsPerPage, query)
            }
        ).cachePolicy(
            MemoryPolicy.builder<Any, Any>()
                .setMaxSize(30)
                .setExpireAfterAccess(60.seconds)
                .build()
        ).build()
    /**
     * Local search on the program DAO, with no fetch.
     */
    override fun searchPrograms(query: String): Flow<List<ProgramAndImages>> {
        return programDao.searchPrograms(query)
    }

    /**
     * Calls the same remote loader as searchProgramArticles, but without a query argument.
     */
    override fun searchRecommendedEpisodes(
        page: Int,
        itemsPerPage: Int
    ): Store<String, ProgramsAndEpisodesResponse> =
        StoreBuilder.from(
            Fetcher.of { key: String ->
                episodeRemoteDataSource.loadProgramsArticles(key, page, itemsPerPage)
            }
        ).cachePolicy(
            MemoryPolicy.builder<Any, Any>()
                .setMaxSize(30)
                .setExpireAfterAccess(60.seconds)
                .build()
        ).build()
    /**
     * Writes through the same DAO insert that the uuid store uses as its writer, keyed by the
     * episode's own uuid, and returns the String that insert gives back.
     */
    override suspend fun saveEpisode(episode: Episode): String {
        return episodeDao.insert(episode.uuid,episode,dataBase)
    }
    /**
     * Uses the same DAO delete as the stores, so it acts on local rows only.
     */
    override suspend fun deleteEpisode(uuid: String) {
        episodeDao.delete(uuid)
    }

    /**
     * The key is ignored: any key triggers the same submission of the captured event. No cache
     * policy is set here.
     */
    override fun submitEventTracking(eventTracking: EventTracking): Store<String, EventTracking> {
        return StoreBuilder.from(Fetcher.of { _: String -> episodeRemoteDataSource.submitEventTracking(eventTracking) }).build()
    }

    /**
     * Works like the uuid store, but the key is the episode URL. It is passed first to
     * getEpisodeByUrl, saved through insertUrlEpisode and read back by URL. Delete and deleteAll
     * are the same DAO methods the uuid store uses.
     */
    override fun getEpisodeAndRelationsByUrl(
        site: String,
    ): Store<String, EpisodeAndRelations> = StoreBuilder.from(
        fetcher = Fetcher.of { key: String ->
            episodeRemoteDataSource.getEpisodeByUrl(key, site)
        },
        sourceOfTruth = SourceOfTruth.of(
            reader = episodeDao::getDistinctEpisodeAndRelationsByUrl,
            writer = { key, value ->
                episodeDao.insertUrlEpisode(key, value, dataBase)
            },
            delete = episodeDao::delete,
            deleteAll = episodeDao::deleteAll
        )
    ).build()
}
