/*
 * Builds an in-memory browse hierarchy, keyed by media ID, from one pass over a MediaSource at
 * construction. The init block adds four fixed category folders under BROWSABLE_ROOT. It then
 * files each item by genre: live items go straight under LIVE_ROOT, while news, bulletin and
 * podcast items go into per-album folders that buildAlbumRoot creates the first time an album
 * title is seen. Later changes to the source are not seen, because only init reads it.
 */
package net.renvivex.android.bo.activity.ui.commons.service.media.library

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MediaMetadata.FOLDER_TYPE_ALBUMS
import androidx.media3.common.MediaMetadata.FOLDER_TYPE_MIXED
import java.net.URLEncoder
import java.nio.charset.Charset
import net.renvivex.android.bo.activity.commons.R

/**
 * Top folder ID; its children are the live, news, bulletin and podcasts folders, in that order.
 */
const val BROWSABLE_ROOT = "/"
const val BULLETIN_ROOT = "__BULLETIN__"
const val EMPTY_ROOT = "@empty@"
/**
 * Album title for live items; the catalog builder passes the same literal.
 */
const val LIVE_ALBUM = "\u0645\u0628\u0627\u0634\u0631"
const val LIVE_ROOT = "__LIVE__"
const val MEDIA_SEARCH_SUPPORTED = "android.media.browse.SEARCH_SUPPORTED"
const val NEWS_ROOT = "__NEWS__"
const val PODCASTS_ROOT = "__PODCASTS__"
const val RECENT_ROOT = "__RECENT__"
/**
 * Joined with a drawable's resource entry name, such as ic_auto_live, to form each category
 * folder's artwork URI.
 */
const val RESOURCE_ROOT_URI = "android.resource://net.renvivex.android.bo.activity/drawable/"

/**
 * Represents a tree for browsing the music catalog.
 *
 * The item whose media ID equals [recentMediaId] is listed under [RECENT_ROOT].
 */
class BrowseTree(val context: Context, val mediaSource: MediaSource, val recentMediaId: String? = null) {

    /**
     * Maps a folder ID to its ordered children: the root, the category IDs, encoded album titles
     * and RECENT_ROOT. Both maps must stay declared above init, since Kotlin runs initializers in
     * textual order and init writes to them.
     */
    private val mediaIdToChildren = mutableMapOf<String, MutableList<MediaItem>>()
    /**
     * Holds every loaded item with a non-empty ID; a duplicate ID keeps the later item.
     */
    private val mediaIdToMediaItem = mutableMapOf<String, MediaItem>()

    /**
     * Whether callers that aren't recognised may search this tree.
     */
    val searchableByUnknownCaller = true

    /**
     * Returns null for any ID that is not a folder, such as a playable item's.
     */
    operator fun get(mediaId: String) = mediaIdToChildren[mediaId]

    /**
     * Get a MediaItem that has its [MediaItem.mediaId]
     * field set to [mediaId].
     */
    fun getMediaItemByMediaId(mediaId: String) = mediaIdToMediaItem[mediaId]

    init {
        // Initialize the tree with the top-level categories (root)
        val rootList = mediaIdToChildren[BROWSABLE_ROOT] ?: mutableListOf()
        val live = MediaMetadata.Builder()
            .setTitle(context.getString(R.string.live_title))
            .setArtworkUri(Uri.parse("$RESOURCE_ROOT_URI${context.resources.getResourceEntryName(R.drawable.ic_auto_live)}"))
            .setFolderType(FOLDER_TYPE_MIXED)
            .setIsPlayable(false)
            .build()
        rootList += MediaItem.Builder()
            .setMediaId(LIVE_ROOT)
            .setMediaMetadata(live)
            .build()
        val news = MediaMetadata.Builder()
            .setTitle(context.getString(R.string.news_title))
            .setArtworkUri(Uri.parse("$RESOURCE_ROOT_URI${context.resources.getResourceEntryName(R.drawable.ic_auto_news)}"))
            .setIsPlayable(false)
            .setFolderType(FOLDER_TYPE_ALBUMS)
            .build()
        rootList += MediaItem.Builder()
            .setMediaId(NEWS_ROOT)
            .setMediaMetadata(news)
            .build()
        val bulletin = MediaMetadata.Builder()
            .setTitle(context.getString(R.string.bulletin_title))
            .setArtworkUri(Uri.parse("$RESOURCE_ROOT_URI${context.resources.getResourceEntryName(R.drawable.ic_auto_bulletin)}"))
            .setFolderType(FOLDER_TYPE_ALBUMS)
            .setIsPlayable(false)
            .build()
        rootList += MediaItem.Builder()
            .setMediaId(BULLETIN_ROOT)
            .setMediaMetadata(bulletin)
            .build()
        val podcasts = MediaMetadata.Builder()
            .setTitle(context.getString(R.string.podcasts_title))
            .setArtworkUri(Uri.parse("$RESOURCE_ROOT_URI${context.resources.getResourceEntryName(R.drawable.ic_auto_podcasts)}"))
            .setFolderType(FOLDER_TYPE_ALBUMS)
            .setIsPlayable(false)
            .build()
        rootList += MediaItem.Builder()
            .setMediaId(PODCASTS_ROOT)
            .setMediaMetadata(podcasts)
            .build()
        mediaIdToChildren[BROWSABLE_ROOT] = rootList
        mediaSource.forEach { item ->
            val id = item.mediaId
            // Items with an empty media ID are skipped: they are not filed, cannot be found by ID
            // and are never recent.
            if (id.isNotEmpty()) {
                Log.d("BrowseTree", "loading catalogue for ${item.mediaId}")
                // A genre matching none of the four checks leaves the item in no folder, though it
                // can still be found by ID.
                val genre: CharSequence? = item.mediaMetadata.genre
                if (genre == LIVE_ROOT) {
                    val list = mediaIdToChildren[LIVE_ROOT] ?: mutableListOf()
                    list += item
                    mediaIdToChildren[LIVE_ROOT] = list
                } else if (genre == NEWS_ROOT) {
                    // News albums keep at most 7 items
                    val list = mediaIdToChildren[
                        albumMediaId(item.mediaMetadata.albumTitle)
                    ] ?: buildAlbumRoot(item, NEWS_ROOT)
                    // Items arrive one at a time, so the size reaches exactly 8 before it could
                    // pass it, and dropping the oldest keeps the latest 7. A new album's first
                    // entry is the item that created it, so that item is the first one dropped.
                    list += item
                    // Once the album reaches 8 items, remove the 1st
                    if (list.size == 8) list.removeAt(0)
                } else if (genre == BULLETIN_ROOT) {
                    // Bulletin albums keep at most 3 items
                    val list = mediaIdToChildren[
                        albumMediaId(item.mediaMetadata.albumTitle)
                    ] ?: buildAlbumRoot(item, BULLETIN_ROOT)
                    // Same window with room for 3: adding items A, B, C, D leaves B, C, D.
                    list += item
                    // Once the album reaches 4 items, remove the 1st
                    if (list.size == 4) list.removeAt(0)
                } else if (genre == PODCASTS_ROOT) {
                    // Podcasts category no max limit on podcasts items
                    val list = mediaIdToChildren[
                        albumMediaId(item.mediaMetadata.albumTitle)
                    ] ?: buildAlbumRoot(item, PODCASTS_ROOT)
                    list += item
                }
                // List the most recently played item under the recent root
                if (item.mediaId == recentMediaId) {
                    // The list is replaced, not appended to, so RECENT_ROOT holds at most one
                    // item, the last match in source order.
                    mediaIdToChildren[RECENT_ROOT] = mutableListOf(item)
                }
                // Keep a map of mediaId to MediaItem
                mediaIdToMediaItem[item.mediaId] = item
            }
        }
    }

    /**
     * Copies the album's first item into a non-playable albums folder whose ID is the encoded
     * album title and appends it to the category. It then registers and returns an empty child
     * list that the caller fills. Albums therefore appear in the order they are first seen.
     */
    private fun buildAlbumRoot(mediaItem: MediaItem, category: String): MutableList<MediaItem> {
        // Album level folder
        val rootList = mediaIdToChildren[category] ?: mutableListOf()
        val albumMetadata = mediaItem.mediaMetadata.buildUpon()
            .setFolderType(FOLDER_TYPE_ALBUMS)
            .setIsPlayable(false)
            .build()
        val albumMediaItem = mediaItem.buildUpon()
            .setMediaId(albumMediaId(albumMetadata.albumTitle))
            .setMediaMetadata(albumMetadata)
            .build()
        // Add the album folder to its category
        rootList += albumMediaItem
        mediaIdToChildren[category] = rootList
        // Items of this album
        val albumList = mutableListOf<MediaItem>()
        mediaIdToChildren[albumMediaItem.mediaId] = albumList
        return albumList
    }

    /**
     * URL-encodes an album title so it can be used as a media ID.
     */
    private fun albumMediaId(albumTitle: CharSequence?): String =
        if (Charset.isSupported("UTF-8")) {
            // Uses form encoding: spaces become "+" and "/" becomes "%2F", so "Top News" gives
            // "Top+News". A null title encodes as the text "null", so all untitled items share one
            // folder.
            URLEncoder.encode(albumTitle.toString(), "UTF-8")
        } else {
            @Suppress("DEPRECATION")
            URLEncoder.encode(albumTitle.toString())
        }
}
