/*
 * Builds cached stores that load section data over the network through AaApi.retrofitService and
 * serve it from the Room tables behind SectionDao. Each nested object sets up its own store the
 * first time it is touched. At that point it reads apik from string resources and opens its DAOs,
 * so MainApplication.applicationContext must already be usable. A fetched result is never emitted
 * directly: the writer stores it, and the reader's flow emits the rows. The list stores share one
 * writer, so a fetch through any of them also changes what the others' readers emit.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import kotlinx.coroutines.flow.combine
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.R
import net.renvivex.android.bo.activity.commons.data.api.AaApi
import net.renvivex.android.bo.activity.commons.data.dao.SectionDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.model.SectionWithComponentsAndRelations

/**
 * Has no members of its own; it only groups the store objects, which callers reach as
 * SectionsRepository.SectionsTab.store and the like.
 */
interface SectionsRepository {

    /**
     * Keyed by the string passed to getSections as its second argument; apik comes first and the
     * remaining three arguments are fixed.
     */
    object SectionsNavigation {
        /**
         * Read once when the object is set up, then reused by every fetch this store makes.
         */
        val apik: String = MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: SectionDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).sectionDao()
        /**
         * Store does not emit the fetched list directly: it writes it with dao::insert, then emits
         * what dao::getDistinctNavigationSections yields for the key. dao::delete serves clear(key) and
         * dao::deleteAll serves clearAll.
         */
        val store: Store<String, List<SectionAndSubSections>> = StoreBuilder.from(
                Fetcher.of { key: String ->
                    AaApi.retrofitService.getSections(apik, key, "/mob", "renvivex", "/vr2")
                },
                SourceOfTruth.of(
                        dao::getDistinctNavigationSections,
                        dao::insert,
                        dao::delete,
                        dao::deleteAll
                )
        ).build()
    }

    /**
     * Keys work as in SectionsNavigation: the key goes straight to getSections, and the reader
     * filters with it.
     */
    object SectionsTab {
        val apik: String = MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: SectionDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).sectionDao()
        /**
         * Same fetch and writer as SectionsNavigation; only the reader, dao::getDistinctSections,
         * differs, so it decides which rows this store emits.
         */
        val store: Store<String, List<SectionAndSubSections>> = StoreBuilder.from(
                Fetcher.of { key: String ->
                    AaApi.retrofitService.getSections(apik, key, "/mob", "renvivex", "/vr2")
                },
                SourceOfTruth.of(
                        dao::getDistinctSections,
                        dao::insert,
                        dao::delete,
                        dao::deleteAll
                )
        ).build()
    }

    /**
     * Unlike the other stores, its reader ignores the key, so every key emits the same rows; the
     * key only changes what gets fetched and which rows clear(key) deletes.
     */
    object SectionsVideo {
        val apik: String = MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: SectionDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).sectionDao()
        /**
         * Differs from the other list stores only in its reader, dao.getDistinctVideoSections.
         */
        val store: Store<String, List<SectionAndSubSections>> = StoreBuilder.from(
                Fetcher.of { key: String ->
                    AaApi.retrofitService.getSections(apik, key, "/mob", "renvivex", "/vr2")
                },
                SourceOfTruth.of(
                        reader = { _: String -> dao.getDistinctVideoSections() },
                        dao::insert,
                        dao::delete,
                        dao::deleteAll
                )
        ).build()
    }

    object Section {
        val apik: String = MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: SectionDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).sectionDao()
        /**
         * The reader looks up the section by the whole key. SectionAndComponents does the same
         * lookup after cutting the key down. The writer stores the getSections result under the
         * key.
         */
        val store: Store<String, net.renvivex.android.bo.activity.commons.data.model.Section> = StoreBuilder.from(
                Fetcher.of { key: String ->
                    AaApi.retrofitService.getSections(apik, key, "/mob", "renvivex", "/vr2")
                },
                SourceOfTruth.of(
                        dao::getDistinctSectionByPath,
                        dao::insert,
                        dao::delete,
                        dao::deleteAll
                )
        ).build()
    }

    /**
     * Pairs one section with its components. The key must contain "/", because the section lookup
     * uses the key from its first "/" onward: "x/news/today" reads path "/news/today". Components,
     * by contrast, are matched on the whole key. A key with no "/" makes indexOf return -1, and
     * substring(-1) throws.
     */
    object SectionAndComponents {
        val apik: String = MainApplication.applicationContext.resources.getString(R.string.apik)
        /**
         * This handle is passed to updateAllByLayoutPath together with the component list. A page
         * whose components are null passes an empty list instead.
         */
        val database = AaRoomDatabase.getDatabase(MainApplication.applicationContext)
        val dao: SectionDao = database.sectionDao()
        /**
         * combine emits only after both flows have emitted, and again whenever either one changes.
         * While no section row matches the path, the emitted value is null, whatever components
         * exist.
         */
        val componentDao = database.sectionComponentDao()
        /**
         * Fetches from getSectionPage and stores the page's section and components; clearAll
         * deletes both tables' rows.
         */
        val store: Store<String, SectionWithComponentsAndRelations> = StoreBuilder.from(
                Fetcher.of { key: String ->
                    AaApi.retrofitService.getSectionPage(apik, key)
                },
                SourceOfTruth.of(
                        reader = { key: String ->
                            dao.getDistinctSectionByPath(key.substring(key.indexOf("/")))
                                .combine(componentDao.getSectionComponentsAndRelationsByLayoutPath(key)) { section, components ->
                                    section?.let { SectionWithComponentsAndRelations(it, components) }
                                }
                        },
                        writer = { key: String, page: net.renvivex.android.bo.activity.commons.data.model.Section ->
                            dao.insert(key, page)
                            componentDao.updateAllByLayoutPath(key, page.components ?: emptyList(), database)
                        },
                        delete = dao::delete,
                        deleteAll = { dao.deleteAll(); componentDao.deleteAll() }
                )
        ).build()
    }
}
