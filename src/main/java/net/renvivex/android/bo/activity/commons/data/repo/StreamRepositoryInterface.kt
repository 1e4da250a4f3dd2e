/*
 * Declares the repository contract: three factories that return string-keyed Store4 caches, and
 * one direct flow lookup of a single stream by channel that can emit null.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Store
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.OtherLive
import net.renvivex.android.bo.activity.commons.data.model.Stream

interface StreamRepositoryInterface {
    fun getStreamsStore(streamsPlatform: String): Store<String, List<Stream>>
    fun getOtherLivesStore(): Store<String, List<OtherLive>>
    fun getAudioStreamsStore(streamsPlatform: String): Store<String, List<Stream>>
    fun getStreamByChannel(channel: String): Flow<Stream?>
}
