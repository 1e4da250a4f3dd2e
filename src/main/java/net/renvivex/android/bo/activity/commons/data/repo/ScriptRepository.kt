/*
 * Exposes scripts through a Store that fetches from the remote source and uses the script table as
 * its source of truth. For a site key, the Store calls loadScripts(site), stores the result
 * through updateAll, and streams rows from getScripts. The reader, writer and delete functions all
 * take the site key but none uses it, so every key reads and replaces the same table.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import javax.inject.Inject
import net.renvivex.android.bo.activity.commons.data.dao.ScriptDao
import net.renvivex.android.bo.activity.commons.data.model.Script
import net.renvivex.android.bo.activity.commons.data.remote.ScriptsRemoteDataSource

class ScriptRepository @Inject constructor(
    private val scriptDao: ScriptDao,
    private val scriptsRemoteDataSource: ScriptsRemoteDataSource
) : ScriptRepositoryInterface {
    override val scriptsStore: Store<String, List<Script>> = StoreBuilder.from(
        fetcher = Fetcher.of { site: String -> scriptsRemoteDataSource.loadScripts(site) },
        sourceOfTruth = SourceOfTruth.of(
            reader = ::readScripts,
            writer = ::writeScripts,
            delete = ::deleteScripts,
            deleteAll = scriptDao::deleteAll
        )
    ).build()

    /**
     * Emits the whole table whatever the site is.
     */
    private fun readScripts(site: String) = scriptDao.getScripts()

    /**
     * Replaces all stored scripts with the fetched list in one transaction.
     */
    private suspend fun writeScripts(site: String, scripts: List<Script>) = scriptDao.updateAll(scripts)

    private suspend fun deleteScripts(site: String) = scriptDao.deleteAll()
}
