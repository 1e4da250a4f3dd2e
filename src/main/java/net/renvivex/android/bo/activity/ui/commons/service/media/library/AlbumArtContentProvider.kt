/*
 * mapUri stores each remote artwork URI under a content URI in a process-wide map. openFile looks
 * that URI up, downloads the image into the cache directory the first time, and returns a
 * read-only descriptor. The remaining provider operations return null or 0.
 */
package net.renvivex.android.bo.activity.ui.commons.service.media.library

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.net.URL

/**
 * Serves the artwork of the browse catalogue through content:// URIs, so that media controllers
 * without network access can show it: the remote image is downloaded into the cache on first use.
 */
class AlbumArtContentProvider : ContentProvider() {
    companion object {
        private const val AUTHORITY = "net.renvivex.english.android.albumart"
        private val uriMap = mutableMapOf<Uri, Uri>()

        fun mapUri(uri: Uri): Uri {
            // The leading slash is dropped and the remaining slashes become colons. For example,
            // /img/cover.jpg becomes img:cover.jpg. A null or empty path yields Uri.EMPTY, and
            // nothing is stored.
            val path = uri.encodedPath?.ifEmpty { null }?.substring(1)?.replace('/', ':') ?: return Uri.EMPTY
            val contentUri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY).path(path).build()
            // Two remote URIs with the same path share one content URI, and the later mapping
            // replaces the earlier one.
            uriMap[contentUri] = uri
            return contentUri
        }
    }

    override fun onCreate() = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val context = context ?: return null
        // The map lives only in memory, so a URI not mapped in this process yields null.
        val remoteUri = uriMap[uri] ?: return null
        // Colons stand in for slashes, so for img:cover.jpg the cached file sits directly in the
        // cache directory.
        val file = File(context.cacheDir, uri.path.orEmpty())
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            // The copy goes into a .part file that is renamed only after it completes, so the
            // exists check never accepts a half-written image. A failed download throws out of
            // openFile.
            val partFile = File(file.parentFile, file.name + ".part")
            URL(remoteUri.toString()).openStream().use { input -> partFile.outputStream().use { input.copyTo(it) } }
            partFile.renameTo(file)
        }
        // The mode argument is ignored, and the file is always opened read-only.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
