/*
 * Builds Store4 stores that load program lists from ProgramsRemoteDataSource and keep them in the
 * database through ProgramDao, which also serves reads back to callers. Other lookups return DAO
 * flows directly, with no remote fetch. Each call to a store method builds and returns a new
 * Store, so callers that want its caching should keep and reuse that instance. The
 * related-programs DAO comes from the database, not the injected DAO.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao
import net.renvivex.android.bo.activity.commons.data.dao.RelatedProgramCrossRefDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.remote.ProgramsRemoteDataSource

class ProgramRepository @Inject constructor(
    private val programDao: ProgramDao,
    private val database: AaRoomDatabase,
    val programsRemoteDataSource: ProgramsRemoteDataSource
) : ProgramRepositoryInterface {

    /**
     * Resolved from the database only when getRelatedProgramsAndImages first runs, then reused for
     * every later call.
     */
    private val relatedProgramsDao: RelatedProgramCrossRefDao by lazy {
        database.getRelatedProgramsDao()
    }

    //get the Programs schedule store of a channel
    override fun getProgramsScheduleByChannelStore(
        site: String,
        code: String
    ): Store<String, List<Program>> =
        StoreBuilder.from(
            Fetcher.of { key: String ->
                programsRemoteDataSource.loadProgramsSchedule(
                    site, key, code
                )
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = programDao::getDistinctProgramsByChannel,

                writer = programDao::updateAll,

                delete = programDao::delete,
                deleteAll = programDao::deleteAll,
            )
        ).build()


    //get all Programs And Images store
    override fun getAllPrograms(): Store<String, List<ProgramAndImages>> =
        StoreBuilder.from(
            Fetcher.of {
                // The store key is ignored here, so every key fetches the same full list. The
                // writer below also ignores the key and passes the database to updateAll.
                programsRemoteDataSource.loadAllPrograms()
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = programDao::getDistinctAllPrograms,

                writer = { _, programs ->
                    programDao.updateAll(programs, database)
                },

                delete = programDao::delete,

                deleteAll = programDao::deleteAll,
            )
        ).build()

    /**
     * Reads only what the stores have already written to the DAO and never triggers a remote load;
     * the nullable element type lets the flow report a missing match.
     */
    override suspend fun getProgramByPath(path: String): Flow<ProgramAndImages?> {
        return programDao.getProgramByPath(path)
    }

    override suspend fun getProgramByLayoutEndPoint(layoutEndPoint: String): Flow<ProgramAndImages?> {
        return programDao.getProgramByLayoutEndPoint(layoutEndPoint)
    }

    override suspend fun getProgramByUuid(uuid: String): Flow<ProgramAndImages?> {
        return programDao.getProgramByUUid(uuid)
    }


    /**
     * Get the related programs for a program [uuid]
     */
    override fun getRelatedProgramsAndImages(uuid: String): Flow<List<ProgramAndImages>> {
        // Uses the lazily created cross-ref DAO.
        return relatedProgramsDao.getRelatedPrograms(uuid)
    }
}
