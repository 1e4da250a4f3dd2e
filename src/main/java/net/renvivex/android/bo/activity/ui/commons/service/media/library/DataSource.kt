package net.renvivex.android.bo.activity.ui.commons.service.media.library

import android.net.Uri
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MediaMetadata.FOLDER_TYPE_ALBUMS
import androidx.media3.common.MediaMetadata.FOLDER_TYPE_NONE
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.R
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Section
import net.renvivex.android.bo.activity.commons.data.model.Stream

/**
 * Streams become playable leaves credited to the app's own name string.
 */
fun MediaMetadata.Builder.from(
    stream: Stream,
    albumTitle: String,
    genre: String,
    totalTrackCount: Int,
    imageUri: Uri,
): MediaMetadata.Builder {
    setTitle(stream.title)
    setDisplayTitle(stream.title)
    setArtist(
        MainApplication.applicationContext.resources.getString(R.string.renvivex)
    )
    setAlbumTitle(albumTitle)
    setGenre(genre)
    setArtworkUri(imageUri)
    setTotalTrackCount(totalTrackCount)
    setFolderType(FOLDER_TYPE_NONE)
    setIsPlayable(true)
    return this
}

/**
 * Sections become non-playable album folders with no artist.
 */
fun MediaMetadata.Builder.from(
    section: Section,
    albumTitle: String,
    genre: String,
    totalTrackCount: Int,
    imageUri: Uri,
): MediaMetadata.Builder {
    setTitle(section.title)
    setDisplayTitle(section.title)
    setAlbumTitle(albumTitle)
    setGenre(genre)
    setArtworkUri(imageUri)
    setTotalTrackCount(totalTrackCount)
    setFolderType(FOLDER_TYPE_ALBUMS)
    setIsPlayable(false)
    return this
}

fun MediaMetadata.Builder.from(
    articleAndMultimedia: ArticleAndMultimedia,
    albumTitle: String,
    genre: String,
    totalTrackCount: Int,
    imageUri: Uri,
): MediaMetadata.Builder {
    setTitle(articleAndMultimedia.article.title)
    setDisplayTitle(articleAndMultimedia.article.title)
    setArtist(
        MainApplication.applicationContext.resources.getString(R.string.renvivex)
    )
    setAlbumTitle(albumTitle)
    setGenre(genre)
    setArtworkUri(imageUri)
    setTotalTrackCount(totalTrackCount)
    setFolderType(FOLDER_TYPE_NONE)
    setIsPlayable(true)
    return this
}

fun MediaMetadata.Builder.from(
    article: Article,
    albumTitle: String,
    genre: String,
    totalTrackCount: Int,
    imageUri: Uri
): MediaMetadata.Builder {
    setTitle(article.title)
    setDisplayTitle(article.title)
    setArtist(
        MainApplication.applicationContext.resources.getString(R.string.renvivex)
    )
    setAlbumTitle(albumTitle)
    setGenre(genre)
    setArtworkUri(imageUri)
    setTotalTrackCount(totalTrackCount)
    setFolderType(FOLDER_TYPE_NONE)
    setIsPlayable(true)
    return this
}

fun getAudioFile(articleAndMultimedia: ArticleAndMultimedia): String {
    val uuid = articleAndMultimedia.article.uuid
    // An audio file takes precedence over a video URL. Empty strings count as absent.
    if (articleAndMultimedia.audio?.fileUrl?.isNotEmpty() == true) {
        return articleAndMultimedia.audio!!.fileUrl
    } else if (articleAndMultimedia.video?.url?.isNotEmpty() == true) {
        return articleAndMultimedia.video!!.url
    }
    // An empty string means no playable media. Callers must check for it.
    return ""
}

fun getAudioFile(article: Article): String {
    val uuid = article.uuid
    if (article.audio?.fileUrl?.isNotEmpty() == true) {
        return article.audio!!.fileUrl
    } else if (article.video?.url?.isNotEmpty() == true) {
        return article.video!!.url
    }
    return ""
}
