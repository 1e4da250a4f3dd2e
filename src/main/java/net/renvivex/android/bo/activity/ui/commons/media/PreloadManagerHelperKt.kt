/*
 * Builds a DefaultPreloadManager inside Compose that prepares media ahead of playback through the
 * cache's data source factory. It also adds helpers to fetch a preloaded source and to move the
 * current playing index. The manager and its playback thread last as long as the composition and
 * are released together when it leaves.
 */
@file:JvmName("PreloadManagerHelperKt")

package net.renvivex.android.bo.activity.ui.commons.media

import android.content.Context
import android.os.HandlerThread
import android.os.Process
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

/**
 * Uses the same buffer thresholds as createPlayer; the preload manager takes only its allocator.
 */
val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
    .setBufferDurationsMs(
        LOAD_CONTROL_MIN_BUFFER_MS,
        LOAD_CONTROL_MAX_BUFFER_MS,
        LOAD_CONTROL_BUFFER_FOR_PLAYBACK_MS,
        LOAD_CONTROL_BUFFER_FOR_PLAYBACK_MS * 4
    ).setPrioritizeTimeOverSizeThresholds(true).build()

// Returns the preloaded media source, registering the item with the manager first if needed
fun DefaultPreloadManager.getMediaSource(mediaItem: MediaItem, index:Int): MediaSource {
    // The one-argument calls resolve to the manager's own method, not this two-argument extension,
    // so there is no recursion; the !! throws if the item is still not found after add.
    return getMediaSource(mediaItem) ?: apply {
        add(mediaItem, index)
    }.getMediaSource(mediaItem)!!
}

/**
 * The index is set first so that invalidate reorders preloading around the new current item.
 */
fun DefaultPreloadManager.preparingItem(index: Int){
    setCurrentPlayingIndex(index)
    invalidate()
}

@Composable
fun initPreloadManager(
    context: Context,
    preloadConfig: Int,
    cacheManager: CacheManager
): DefaultPreloadManager {
    // remember keeps one started thread across recompositions, and its looper drives the manager.
    val playbackThread = remember {
        HandlerThread("playback-thread", Process.THREAD_PRIORITY_AUDIO).apply { start() }
    }

    // Rebuilt on each recomposition, but only the first composition's instances reach the manager,
    // since its remember block runs once.
    val renderersFactory = DefaultRenderersFactory(context)
    val trackSelector = DefaultTrackSelector(context).apply {
        init(remember { TrackSelector.InvalidationListener {  } }, DefaultBandwidthMeter.getSingletonInstance(context))
    }
    val manager = remember {
        DefaultPreloadManager(
            DefaultPreloadControl(preloadConfig),
            DefaultMediaSourceFactory(context).setDataSourceFactory(cacheManager.cacheDataSourceFactory),
            trackSelector,
            DefaultBandwidthMeter.getSingletonInstance(context),
            DefaultRendererCapabilitiesList.Factory(renderersFactory),
            loadControl.allocator,
            playbackThread.looper
        )
    }
    // The Unit key runs the effect once. On disposal the manager is released before the thread
    // whose looper it uses is quit.
    DisposableEffect(Unit) {
        onDispose {
            manager.release()
            playbackThread.quit()
        }
    }
    return manager
}
