/*
 * Serves breaking news through a Store4 store keyed by site. The fetcher loads the news from the
 * remote source, the DAO acts as the source of truth, and an in-memory cache sits in front of
 * both. Read state is kept apart in its own DAO as uuids, while the unread count is observed from
 * the breaking DAO. The file-level opt-in is needed for the kotlin.time seconds value used by the
 * cache policy.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.BreakingDao
import net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao
import net.renvivex.android.bo.activity.commons.data.model.Breaking
import net.renvivex.android.bo.activity.commons.data.model.ReadBreaking
import net.renvivex.android.bo.activity.commons.data.remote.BreakingRemoteDataSource
import kotlin.time.Duration.Companion.seconds

class BreakingRepository @Inject constructor(
    val breakingRemoteDataSource: BreakingRemoteDataSource,
    val breakingDao : BreakingDao,
    val readedBreakingDao : ReadBreakingDao
): BreakingRepositoryInterface {

    /**
     * Each call builds a new store with its own memory cache, so callers should hold on to the
     * result if they want to share that cache.
     */
    override fun getBreakingsStore(): Store<String,List<Breaking>> {
        return StoreBuilder.from(
            fetcher = Fetcher.of { site: String ->
                breakingRemoteDataSource.loadBreakingNews(site)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = breakingDao::getBreakingBySite,
                writer = { site, breaking ->
                    breakingDao.updateAll(site, breaking)
                },
                delete = breakingDao::delete,
                deleteAll = breakingDao::deleteAll
            )
        ).cachePolicy(
            MemoryPolicy.builder<String, List<Breaking>>()
                .setMaxSize(30)
                .setExpireAfterAccess(10.seconds)
                .build()
        ).build()
    }

    override fun getReadBreaking(): Flow<List<String?>?> {
        return readedBreakingDao.getAllReadedBreakingNews()
    }

    override suspend fun insertReadBreakingNews(readedNews: List<Breaking>) {
        val readedBreaking = readedNews.map {
            ReadBreaking(
                uuid = it.uuid
            )
        }
        readedBreakingDao.updateAll(readedBreaking)
    }

    override fun getUnreadBreakingNewsCount(): Flow<Int?> {
        return  breakingDao.getUnReadBreakingNewsCount()
    }


}
