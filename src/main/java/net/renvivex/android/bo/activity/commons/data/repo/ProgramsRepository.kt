/*
 * Exposes one shared Store that caches program schedules in Room, using the same String key for
 * the schedule request and the channel lookup. The fetcher reads siteParam and code each time a
 * fetch runs, so setSite and setChannelCode affect only fetches that start after those calls.
 * Fetched lists are written through dao::insert and read back through getProgramsByChannel, so
 * callers receive the database copy.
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
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Program

interface ProgramsRepository {
    object Programs {
        /**
         * Both values are resolved when the object is first touched, so
         * MainApplication.applicationContext must be ready by then.
         */
        val apik : String = MainApplication.applicationContext.resources.getString(R.string.apik)
        val dao: ProgramDao = AaRoomDatabase.getDatabase(MainApplication.applicationContext).programDao()

        var siteParam: String = "en"
        var code = ""

        fun setSite(site: String) {
            siteParam = site
        }

        fun setChannelCode(code: String) {
            this.code = code
        }

        @FlowPreview
        @ExperimentalCoroutinesApi
        val store: Store<String, List<Program>> =
            StoreBuilder.from(
                fetcher = Fetcher.of { key: String -> AaApi.retrofitService.getProgramsSchedule(apik, siteParam, key, code) },
                sourceOfTruth = SourceOfTruth.of(
                    dao::getProgramsByChannel,
                    dao::insert,
                    dao::delete,
                    dao::deleteAll
                )
            ).build()
    }
}
