/*
 * Builds one shared Store for stream lists that fetches from the remote API and caches the results
 * in the Room database. The API key and DAO it depends on sit beside it in the same object.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import net.renvivex.android.bo.activity.BuildConfig
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.R
import net.renvivex.android.bo.activity.commons.data.api.AaApi
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Stream

interface StreamsRepository {
    object Streams {

        /**
         * This is resolved when Streams is first accessed, so MainApplication.applicationContext
         * must be usable by then.
         */
        val apik: String = MainApplication.applicationContext.resources.getString(R.string.apik)

        /**
         * This is declared before store because object properties initialize top to bottom. The
         * dao:: method references below bind this instance when store is built.
         */
        val dao: StreamDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).streamDao()

        /**
         * Keyed by streams URL: the fetcher result is written through dao.insert, and readers get
         * dao.getDistinctStreamsBySite for the same key.
         */
        val store: Store<String, List<Stream>> = StoreBuilder.from(
            fetcher = Fetcher.of { streamsUrl: String  ->
                AaApi.retrofitService.getStreams(apik, streamsUrl, BuildConfig.STREAMS_PLATFORM)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = dao::getDistinctStreamsBySite,
                writer = dao::insert,
                delete = dao::delete,
                deleteAll = dao::deleteAll
            )
        ).build()
    }
}
