/*
 * Keeps a disk cache of streamed media in a least-recently-used folder under the app cache
 * directory and provides a cache-backed HTTP data source factory. Playback through
 * getDashMediaSource and pre-fetching through cachingMediaItem both read and write the same
 * SimpleCache via cacheDataSourceFactory. isUriCached builds its key with that factory's key
 * factory, so it looks up the same entries. releaseCache must come last, because the cache cannot
 * be used after it.
 */
package net.renvivex.android.bo.activity.ui.commons.media

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.offline.DashDownloader
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 102,400 bytes; cachingMediaItem cancels its download once progress reaches this amount.
 */
private const val PRE_CACHE_AMOUNT: Long = 1024 * 100
private const val TAG = "EXO_PLAYER_CACHING"

/**
 * A single instance matters because SimpleCache locks its folder, so a second cache on the same
 * directory would fail to build.
 */
@Singleton
class CacheManager @Inject constructor(@ApplicationContext val context: Context) {
    /**
     * The folder in which downloaded files from online stream will be saved
     */
    private val downloadDirectory: File = File(context.cacheDir, "exoplayer")

    private val databaseProvider = StandaloneDatabaseProvider(context)

    /**
     * A sixth of the heap limit is used as the disk cache size, so a 512 MB heap limit gives about
     * 85 MB.
     */
    private val maxBytes: Long = (Runtime.getRuntime().maxMemory() / 6)

    private val cache = SimpleCache(
        downloadDirectory,
        LeastRecentlyUsedCacheEvictor(maxBytes),
        databaseProvider
    )

    val cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())

    fun isUriCached(uri: String, title: String): Boolean {
        val dataSpec = DataSpec(Uri.parse(uri))

        val key =
            cacheDataSourceFactory.cacheKeyFactory.buildCacheKey(dataSpec)

        // True only when all of the first 1000 bytes under the URI's default key are cached.
        return cache.isCached(key, 0, 1000)
    }

    /**
     * Rewrites an HLS master URL to the DASH manifest path, so .../master.m3u8 becomes
     * .../stream.mpd. The stream key limits playback to period 0, adaptation set 0, track 0.
     */
    fun getDashMediaSource(url: String): DashMediaSource =
        DashMediaSource.Factory(
            cacheDataSourceFactory
        ).createMediaSource(
            MediaItem.Builder()
                .setUri(url.replace("master.m3u8", "stream.mpd"))
                .setStreamKeys(
                    listOf(
                        StreamKey(0, 0, 0)
                    )
                )
                .build()
        )

    /**
     * Pre-caches the beginning of the DASH stream of [mediaItem]
     *
     * @param mediaItem the media item whose first [PRE_CACHE_AMOUNT] bytes are cached
     */
    @UnstableApi
    suspend fun cachingMediaItem(mediaItem: MediaItem) {
        // Initializing the downloader
        val downloader = DashDownloader(mediaItem, cacheDataSourceFactory)
        withContext(Dispatchers.IO) {
            try {
                // stream caching
                downloader.download { _, bytesDownloaded, _ ->
                    // stop once enough bytes are cached
                    if (bytesDownloaded >= PRE_CACHE_AMOUNT) {
                        // Cancelling makes download throw InterruptedException, which the catch
                        // below treats as a normal finish and does not print.
                        downloader.cancel()
                    }
                }
            } catch (e: Throwable) {
                if (e !is InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Make sure to release the cache when you close the app
     */
    fun releaseCache() {
        cache.release()
    }
}
