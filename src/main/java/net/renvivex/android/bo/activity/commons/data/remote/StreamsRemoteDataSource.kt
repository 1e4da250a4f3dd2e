/*
 * Wraps the injected AaNewsService so callers get stream and other-live lists as plain values:
 * each suspend call passes the shared key and turns any exception into a logged empty list.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import javax.inject.Inject
import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.model.OtherLive
import net.renvivex.android.bo.activity.commons.data.model.Stream
import timber.log.Timber

class StreamsRemoteDataSource @Inject constructor(val api: AaNewsService) {

    suspend fun loadStreams(site: String?, platform: String?): List<Stream> {
        // An empty result can mean either a failed request or no streams, since both return
        // emptyList().
        return try {
            api.getStreams(apik, site, platform)
        } catch (e: Exception) {
            Timber.e("failed to load streams endpoint")
            emptyList()
        }
    }

    suspend fun loadAlHadathOtherLive(site: String?): List<OtherLive> {
        return try {
            api.getOtherLives(apik, site)
        } catch (e: Exception) {
            Timber.e("failed to load streams endpoint")
            emptyList()
        }
    }

    companion object {
        /**
         * Sent as the first argument of both endpoint calls.
         */
        private const val apik: String = "YOUR_API_KEY"
    }
}
