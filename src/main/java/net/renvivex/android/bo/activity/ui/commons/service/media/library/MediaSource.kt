package net.renvivex.android.bo.activity.ui.commons.service.media.library

import android.os.Bundle
import androidx.media3.common.MediaItem

/**
 * Interface for looking up [MediaItem]s provided by a source.
 */
interface MediaSource : Iterable<MediaItem> {

    suspend fun load()

    fun search(query: String, extras: Bundle): List<MediaItem>

    fun whenReady(performAction: (Boolean) -> Unit): Boolean
}

/**
 * State indicating this source has been created.
 */
const val STATE_CREATED = 1

/**
 * State indicating that initialization of this source is in progress.
 */
const val STATE_INITIALIZING = 2

/**
 * State indicating initialization has succeeded.
 */
const val STATE_INITIALIZED = 3

/**
 * State indicating initialization has failed.
 */
const val STATE_ERROR = 4

private const val TAG = "MediaSource"

/**
 * A null artist matches items with no artist or no album artist, since both sides are then null.
 */
fun isArtist(mediaItem: MediaItem, artist: Any?): Boolean {
    return mediaItem.mediaMetadata.artist?.toString() == artist ||
        mediaItem.mediaMetadata.albumArtist?.toString() == artist
}
