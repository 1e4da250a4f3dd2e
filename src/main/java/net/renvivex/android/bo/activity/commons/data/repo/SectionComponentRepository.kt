/*
 * Fetches section components from the remote data source and caches them in Room, keyed by layout
 * path, using Store4 stores. Each store's fetcher calls the remote source. Its writer replaces the
 * rows for the key through updateAllByLayoutPath, and its reader returns a Room query that groups
 * the cached components with related articles, episodes, programs or images. Every store writes
 * the same List<SectionComponent> shape, so data fetched through one store can be read by the
 * other readers and by the plain Flow getters further down. Each get...Store call builds and
 * returns a new Store instance.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeComponentDao
import net.renvivex.android.bo.activity.commons.data.dao.ImageDao
import net.renvivex.android.bo.activity.commons.data.dao.RelatedProgramCrossRefDao
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.EpisodeComponent
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.RelatedProgramCrossRef
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages
import net.renvivex.android.bo.activity.commons.data.model.VodSectionComponentType
import net.renvivex.android.bo.activity.commons.data.remote.SectionComponentsRemoteDataSource

class SectionComponentRepository @Inject constructor(
        private val database: AaRoomDatabase,
        val sectionComponentsRemoteDataSource: SectionComponentsRemoteDataSource
) : SectionComponentRepositoryInterface {

    /**
     * The DAOs are taken from the database lazily, on first use. The database itself is also
     * passed into updateAllByLayoutPath, which needs it beyond the DAO.
     */
    private val sectionComponentDao: SectionComponentDao by lazy { database.sectionComponentDao() }
    private val episodeComponentDao: EpisodeComponentDao by lazy { database.episodeComponentDao() }
    private val imageDao: ImageDao by lazy { database.imageDao() }
    /**
     * Used only by the writer of the program-and-episodes store, to record related programs.
     */
    private val relatedProgramCrossRefDao: RelatedProgramCrossRefDao by lazy { database.getRelatedProgramsDao()}

    /**
     * The Store key does two jobs: the fetcher sends it as the remote endpoint and the source of
     * truth uses it as the layout path. The same string must therefore name both. byEndpoint is
     * captured when the store is built, so one store always uses one remote call.
     */
    override fun getSectionComponentsStore(byEndpoint : Boolean): Store<String, Map<SectionComponent, List<ArticleAndMultimedia>>> {
        return StoreBuilder.from(
                fetcher = Fetcher.of { endPoint: String ->
                    if (byEndpoint) {
                        // With byEndpoint true, the key is passed to
                        // loadSectionComponentsByEndPoint.
                        sectionComponentsRemoteDataSource.loadSectionComponentsByEndPoint(endPoint)
                    }else {
                        // With byEndpoint false, the key goes to loadSectionComponents instead.
                        // The result is still written and read under the same key as the path.
                        sectionComponentsRemoteDataSource.loadSectionComponents(endPoint)
                    }
                },
                sourceOfTruth = SourceOfTruth.of(reader = { path ->
                    sectionComponentDao.getSectionComponentsByLayoutPath(layoutPath = path)
                },
                    writer = { path, newSectionComponent: List<SectionComponent> ->
                        sectionComponentDao.updateAllByLayoutPath(path, newSectionComponent, database = database)
                    },
                    delete = { path ->
                        sectionComponentDao.deleteSectionComponentsByLayoutPath(path)
                    }, deleteAll = {
                    sectionComponentDao.deleteAll()
                }
                )
        ).build()
    }

    /**
     * Always fetches by endpoint, with no flag. Its reader groups each cached section component
     * with its episodes and their relations rather than with articles.
     */
    override fun getSectionComponentsEpisodesStore(): Store<String, Map<SectionComponent, List<EpisodeAndRelations>>> {
        return StoreBuilder.from(
                fetcher = Fetcher.of { endPoint: String ->
                    sectionComponentsRemoteDataSource.loadSectionComponentsByEndPoint(endPoint)
                },
                sourceOfTruth = SourceOfTruth.of(reader = { path ->
                    sectionComponentDao.getSectionComponentsAndEpisodesByLayoutPath(layoutPath = path)
                },
                    writer = { path, newSectionComponent: List<SectionComponent> ->
                        sectionComponentDao.updateAllByLayoutPath(path, newSectionComponent, database = database)
                    },
                    delete = { path ->
                        sectionComponentDao.deleteSectionComponentsByLayoutPath(path)
                    }, deleteAll = {
                    sectionComponentDao.deleteAll()
                }
                )
        ).build()
    }

    /**
     * Fetches and writes the same way as getSectionComponentsStore, but reads through
     * getSectionComponentsAndArticlesByLayoutPath instead of getSectionComponentsByLayoutPath.
     */
    override fun getSectionComponentsAndArticlesStore(byEndpoint: Boolean): Store<String, Map<SectionComponent, List<ArticleAndMultimedia>>> {
        return  StoreBuilder.from(
                fetcher = Fetcher.of { endPoint: String ->
                    if (byEndpoint) {
                        sectionComponentsRemoteDataSource.loadSectionComponentsByEndPoint(endPoint)
                    }else{
                        sectionComponentsRemoteDataSource.loadSectionComponents(endPoint)
                    }
                },
                sourceOfTruth = SourceOfTruth.of(reader = { path ->
                    sectionComponentDao.getSectionComponentsAndArticlesByLayoutPath(layoutPath = path)
                },
                    writer = { path, newSectionComponent: List<SectionComponent> ->
                        sectionComponentDao.updateAllByLayoutPath(path, newSectionComponent, database = database)
                    },
                    delete = { path ->
                        sectionComponentDao.deleteSectionComponentsByLayoutPath(path)
                    }, deleteAll = {
                    sectionComponentDao.deleteAll()
                }
                )
        ).build()
    }

    /**
     * The reader uses the distinct programs query, which is also what
     * getSectionComponentsAndPrograms returns directly.
     */
    override fun getSectionComponentsAndProgramsStore(byEndpoint: Boolean): Store<String, Map<SectionComponent, List<ProgramAndImages>>> {
        return  StoreBuilder.from(
                fetcher = Fetcher.of { endPoint: String ->
                    if (byEndpoint) {
                        sectionComponentsRemoteDataSource.loadSectionComponentsByEndPoint(endPoint)
                    } else {
                        sectionComponentsRemoteDataSource.loadSectionComponents(endPoint)
                    }
                },
                sourceOfTruth = SourceOfTruth.of(reader = { path ->
                    sectionComponentDao.getDistinctSectionComponentsAndProgramsByLayoutPath(layoutPath = path)
                },
                        writer = { path, newSectionComponent: List<SectionComponent> ->
                            sectionComponentDao.updateAllByLayoutPath(path, newSectionComponent, database = database)
                        },
                        delete = { path ->
                            sectionComponentDao.deleteSectionComponentsByLayoutPath(path)
                        },
                        deleteAll ={
                            sectionComponentDao.deleteAll()
                        }
                )
        ).build()
    }

    /**
     * The reader ignores the Store key and always reads programs and episodes for the programId
     * captured at build time. Data written under any path is therefore read back filtered by that
     * program. The writer first replaces the components for the path and then links the current
     * program to the programs listed in ProgramListing03 components.
     */
    override fun getSectionComponentsProgramAndEpisodes(programId: String): Store<String, Map<ProgramAndImages, List<EpisodeAndMultimedia>>> {
        return  StoreBuilder.from(
                fetcher = Fetcher.of { endPoint: String ->
                    sectionComponentsRemoteDataSource.loadSectionComponentsByEndPoint(endPoint)
                },
                sourceOfTruth = SourceOfTruth.of(reader = {
                    sectionComponentDao.getDistinctProgramsAndEpisodes(programId)
                },
                        writer = { path, newSectionComponent: List<SectionComponent> ->
                            sectionComponentDao.updateAllByLayoutPath(path, newSectionComponent, database = database)
                            val relatedPrograms = newSectionComponent
                                    .filter { sectionComponent -> sectionComponent.code == VodSectionComponentType.ProgramListing03.code }

                            // Link the programs listed in these components to the current program
                            for (sectionComponent in relatedPrograms){
                                // A component whose programs list is null gives null refs here and
                                // is skipped by the let below. For example, two ProgramListing03
                                // components listing [A, B] and [C] produce the pairs (programId,
                                // A), (programId, B) and (programId, C), inserted in two calls.
                                val refs = sectionComponent.programs?.map { RelatedProgramCrossRef(uuid = programId, programUuid = it.uuid) }
                                // An empty programs list still reaches insert, as an empty list.
                                refs?.let {  relatedProgramCrossRefDao.insert(it) }
                            }
                        },
                        delete = { path ->
                            sectionComponentDao.deleteSectionComponentsByLayoutPath(path)
                        },
                        deleteAll ={
                            sectionComponentDao.deleteAll()
                        }
                )
        ).build()
    }

    /**
     * The plain Flow getters from here on read Room directly and never trigger a fetch. They emit
     * whatever a store writer last saved for the path.
     */
    override fun getSubSectionComponents(path: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        return sectionComponentDao.getSubSectionComponentsAndArticlesByLayoutPath(layoutPath = path)
    }


    /**
     * Same distinct query as the reader of getSectionComponentsAndProgramsStore, without the
     * remote fetch.
     */
    override fun getSectionComponentsAndPrograms(layoutPath: String): Flow<Map<SectionComponent, List<ProgramAndImages>>> {
        return sectionComponentDao.getDistinctSectionComponentsAndProgramsByLayoutPath(layoutPath = layoutPath)
    }


    /**
     * Same query as the reader of getSectionComponentsAndArticlesStore.
     */
    override fun getSectionComponentsAndArticles(layoutPath: String): Flow<Map<SectionComponent, List<ArticleAndMultimedia>>> {
        return sectionComponentDao.getSectionComponentsAndArticlesByLayoutPath(layoutPath)
    }


    /**
     * Emits null while no component is stored for the path.
     */
    override fun getSectionsComponentByPath(path: String): Flow<SectionComponent?> {
        return sectionComponentDao.getSectionComponentByPath(path)
    }


    /**
     * Reads episode components by the given uuid through the episode component DAO, not the
     * section component DAO.
     */
    override fun getArticleComponentByArticleId(uuid: String): Flow<List<EpisodeComponent>> {
        return episodeComponentDao.getDistinctComponentsByEpisodeId(uuid)
    }


    /**
     * Same fetch and write as the other flag-driven stores. The reader's map keys are
     * SectionComponentAndImages, so each component arrives with its images alongside its articles.
     */
    override fun getSectionComponentsAndImagesStore(byEndpoint: Boolean): Store<String, Map<SectionComponentAndImages, List<ArticleAndMultimedia>>> {
        return StoreBuilder.from(
                fetcher = Fetcher.of { endPoint: String ->
                    if (byEndpoint) {
                        sectionComponentsRemoteDataSource.loadSectionComponentsByEndPoint(endPoint)
                    }else {
                        sectionComponentsRemoteDataSource.loadSectionComponents(endPoint)
                    }
                },
                sourceOfTruth = SourceOfTruth.of(reader = { path ->
                    sectionComponentDao.getSectionComponentsAndArticlesLayoutPath(layoutPath = path)
                },
                    writer = { path, newSectionComponent: List<SectionComponent> ->
                        sectionComponentDao.updateAllByLayoutPath(path, newSectionComponent, database = database)
                    },
                    delete = { path ->
                        sectionComponentDao.deleteSectionComponentsByLayoutPath(path)
                    }, deleteAll = {
                    sectionComponentDao.deleteAll()
                }
                )
        ).build()
    }

    /**
     * Reads images linked to the given section component uuid from the image table, without going
     * through a store.
     */
    override fun getImagesBySectionUuid(uuid: String): Flow<List<Image>> {
        return imageDao.getDistinctImagesBySectionComponentId(uuid = uuid)
    }

    /**
     * Looks up one component by id rather than by layout path, and emits null while no row
     * matches.
     */
    override fun getSectionComponentById(componentId: String): Flow<SectionComponent?> {
        return sectionComponentDao.getDistinctComponentById(componentId)
    }
}
