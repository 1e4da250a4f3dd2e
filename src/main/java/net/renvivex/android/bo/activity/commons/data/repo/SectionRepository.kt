/*
 * Builds Store caches for section lists, each joining a network fetcher to a DAO-backed source of
 * truth. When a Store is asked for a key, its fetcher passes that key to loadSections along with
 * the platform, app type and variation captured when the Store was built. The fetched list goes to
 * the DAO writer, and the reader feeds the Store from a DAO query. The four store builders share
 * the same fetcher, delete and deleteAll, and differ only in their reader query and, for car
 * sections, their writer. The two video accessors read the DAO alone and never fetch.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.ExperimentalStoreApi
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import net.renvivex.android.bo.activity.commons.data.dao.SectionDao
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.remote.SectionsRemoteDataSource

class SectionRepository @Inject constructor(
    private val sectionDao: SectionDao,
    val sectionsRemoteDataSource: SectionsRemoteDataSource
) : SectionRepositoryInterface {
    /**
     * The opt-in covers the experimental Store API used here; it is applied per function, so each
     * store builder carries it.
     */
    @OptIn(ExperimentalStoreApi::class)
    override fun getSectionsStore(
        sectionsPlatform: String,
        apiAppType: String,
        apiVariation: String
    ): Store<String, List<SectionAndSubSections>> {
        // Each call builds a new Store, so callers must keep the returned instance to share one
        // pipeline. Calling this twice gives two independent Stores that read the same DAO query.
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                sectionsRemoteDataSource.loadSections(
                    key,
                    sectionsPlatform,
                    apiAppType,
                    apiVariation
                )
            },
            SourceOfTruth.of(
                reader = sectionDao::getDistinctSections,
                writer = { key, sections -> sectionDao.updateAll(key, sections) },
                delete = sectionDao::delete,
                deleteAll = sectionDao::deleteAll
            )
        ).build()
    }

    /**
     * Fetch, write and delete match getSectionsStore; only the reader differs, so this Store emits
     * what getDistinctAllSections returns for the key.
     */
    @OptIn(ExperimentalStoreApi::class)
    override fun getAllSectionsStore(
        sectionsPlatform: String,
        apiAppType: String,
        apiVariation: String
    ): Store<String, List<SectionAndSubSections>> {
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                sectionsRemoteDataSource.loadSections(
                    key,
                    sectionsPlatform,
                    apiAppType,
                    apiVariation
                )
            },
            SourceOfTruth.of(
                reader = sectionDao::getDistinctAllSections,
                writer = { key, sections -> sectionDao.updateAll(key, sections) },
                delete = sectionDao::delete,
                deleteAll = sectionDao::deleteAll
            )
        ).build()
    }

    /**
     * Same fetch and updateAll write path, but emissions come from the navigation-sections query.
     */
    @OptIn(ExperimentalStoreApi::class)
    override fun getMenuSectionsStore(
        sectionsPlatform: String,
        apiAppType: String,
        apiVariation: String
    ): Store<String, List<SectionAndSubSections>> {
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                sectionsRemoteDataSource.loadSections(
                    key,
                    sectionsPlatform,
                    apiAppType,
                    apiVariation
                )
            },
            SourceOfTruth.of(
                reader = sectionDao::getDistinctNavigationSections,
                writer = { key, sections -> sectionDao.updateAll(key, sections) },
                delete = sectionDao::delete,
                deleteAll = sectionDao::deleteAll
            )
        ).build()
    }

    /**
     * The writer here is insertCarSections, not updateAll, so fetched car sections are stored by
     * that DAO method's rules.
     */
    @OptIn(ExperimentalStoreApi::class)
    override fun getCarSectionsStore(
        sectionsPlatform: String,
        apiAppType: String,
        apiVariation: String
    ): Store<String, List<SectionAndSubSections>> {
        return StoreBuilder.from(
            Fetcher.of { key: String ->
                sectionsRemoteDataSource.loadSections(
                    key,
                    sectionsPlatform,
                    apiAppType,
                    apiVariation
                )
            },
            SourceOfTruth.of(
                reader = sectionDao::getDistinctCarSections,
                writer = { key, sections -> sectionDao.insertCarSections(key, sections) },
                delete = sectionDao::delete,
                deleteAll = sectionDao::deleteAll
            )
        ).build()
    }

    /**
     * Reads the DAO directly without a Store, so it emits stored data and triggers no network
     * load.
     */
    override fun getVideoSections(): Flow<List<SectionAndSubSections>> = sectionDao.getDistinctVideoSections()

    /**
     * The nullable element type lets the Flow emit null when the query finds no matching section.
     */
    override fun getVideoSection(): Flow<SectionAndSubSections?> = sectionDao.getDistinctVideoSection()
}
