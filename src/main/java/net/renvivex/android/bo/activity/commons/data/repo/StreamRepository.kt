/*
 * Builds Store4 caches that pair a remote load from StreamsRemoteDataSource with DAO reads and
 * writes as the source of truth: fetched lists go to the DAO's updateAll, and readers get the
 * DAO's flow for the same string key. Each getter builds a new Store on every call, so callers
 * must keep the returned instance to share its state.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao
import net.renvivex.android.bo.activity.commons.data.model.OtherLive
import net.renvivex.android.bo.activity.commons.data.model.Stream
import net.renvivex.android.bo.activity.commons.data.remote.StreamsRemoteDataSource

class StreamRepository @Inject constructor(
        private val streamDao: StreamDao,
        private val otherLiveDao: OtherLiveDao,
        val streamsRemoteDataSource: StreamsRemoteDataSource
) : StreamRepositoryInterface {

    /**
     * The platform is captured in the fetcher closure, not in the Store key, so stores built for
     * different platforms use the same DAO read and write calls for a given key.
     */
    override fun getStreamsStore(streamsPlatform: String): Store<String, List<Stream>> {
        return StoreBuilder.from(
                Fetcher.of { key: String ->
                    streamsRemoteDataSource.loadStreams(
                            key,
                            streamsPlatform
                    )
                },
                SourceOfTruth.of(
                        streamDao::getDistinctStreamsBySite,
                        streamDao::updateAll,
                        streamDao::delete,
                        streamDao::deleteAll
                )
        ).build()
    }


    /**
     * There is no platform argument here: the key alone drives both the remote load and the DAO
     * read.
     */
    override fun getOtherLivesStore(): Store<String, List<OtherLive>> =
            StoreBuilder.from(
                    Fetcher.of { key: String ->
                        streamsRemoteDataSource.loadAlHadathOtherLive(key)
                    },
                    SourceOfTruth.of(
                            otherLiveDao::getDistinctOtherLivesBySite,
                            otherLiveDao::updateAll,
                            otherLiveDao::delete,
                            otherLiveDao::deleteAll
                    )
            ).build()

    /**
     * The fetch and write path is the same as in getStreamsStore and only the reader differs, so
     * fetching through either store can change what the other store's reader emits.
     */
    override fun getAudioStreamsStore(streamsPlatform: String): Store<String, List<Stream>> {
        return StoreBuilder.from(
                Fetcher.of { key: String ->
                    streamsRemoteDataSource.loadStreams(
                            key,
                            streamsPlatform
                    )
                },
                SourceOfTruth.of(
                        streamDao::getDistinctAudioStreams,
                        streamDao::updateAll,
                        streamDao::delete,
                        streamDao::deleteAll
                )
        ).build()
    }

    /**
     * This reads streamDao directly and bypasses any Store, so it never triggers a network fetch
     * and reflects only what the DAO already holds.
     */
    override fun getStreamByChannel(channel: String): Flow<Stream?> {
        return streamDao.getStreamByChannel(channel)
    }
}
