/*
 * Holds one shared Store of section components keyed by layout path. On a miss, it fetches the
 * section page with the API key, the writer updates the rows for that path, and the reader streams
 * the components with their relations back from Room. The database handle is kept beside the DAO
 * because the writer passes it to updateAllByLayoutPath.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.R
import net.renvivex.android.bo.activity.commons.data.api.AaApi
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndRelations

interface SectionComponentsRepository {
    object SectionComponentsAndRelations {
        val apik : String = MainApplication.applicationContext.resources.getString(R.string.apik)
        val database = AaRoomDatabase.getDatabase(MainApplication.applicationContext)
        val dao: SectionComponentDao = database.sectionComponentDao()

            /**
             * A page whose components are null is written as an empty list, so the update for that
             * path still runs; for example, fetching key k with null components calls
             * updateAllByLayoutPath(k, emptyList(), database).
             */
            @FlowPreview
            @ExperimentalCoroutinesApi
            val store: Store<String, List<SectionComponentAndRelations>> =
                StoreBuilder.from(
                    fetcher = Fetcher.of { key: String -> AaApi.retrofitService.getSectionPage(apik, key) },
                    sourceOfTruth = SourceOfTruth.of(
                        dao::getSectionComponentsAndRelationsByLayoutPath,
                        { key, page -> dao.updateAllByLayoutPath(key, page.components ?: emptyList(), database) },
                        dao::delete,
                        dao::deleteAll
                    )
                ).build()
    }
}
