/*
 * Builds the flat catalog of Media3 items that BrowseTree groups for car browsing, using car
 * sections, audio streams, section components and article pages from the app's repositories. load
 * runs updateCatalog on the IO dispatcher. A returned list replaces catalog and sets the
 * initialized state; null, returned only after an IOException, empties catalog and sets the error
 * state. Each item's genre is one of the category IDs and its album title picks its folder, so
 * together they decide where BrowseTree places it. The four from extensions fill shared metadata
 * for each model type, and getAudioFile chooses each playable URL.
 */
package net.renvivex.android.bo.activity.ui.commons.service.media.library

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MediaMetadata.FOLDER_TYPE_ALBUMS
import androidx.media3.common.MediaMetadata.FOLDER_TYPE_NONE
import androidx.media3.common.MimeTypes
import androidx.media3.session.MediaConstants
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.R
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.Section
import net.renvivex.android.bo.activity.commons.data.model.Stream
import net.renvivex.android.bo.activity.commons.util.DeviceUtils

/**
 * Media source whose catalog of [MediaItem]s is built from the app's section, stream,
 * section component and article repositories.
 */
class DataSource(private val sourceKey: String, private val context: Context) : AbstractMediaSource() {
    /**
     * Stays empty until the first load completes, so a BrowseTree built earlier holds only its
     * four category folders. load assigns a new list rather than changing this one.
     */
    private var catalog: List<MediaItem> = emptyList()

    init {
        // initializing
        state = STATE_INITIALIZING
    }
    /**
     * Iterates the list held at call time; a load that finishes mid-iteration swaps the field but
     * not the list being walked.
     */
    override fun iterator(): Iterator<MediaItem> = catalog.iterator()

    /**
     * Exceptions other than IOException are not caught in updateCatalog, so they leave load
     * without touching catalog or state, which both stay as they were.
     */
    override suspend fun load() {
        updateCatalog(sourceKey)?.let { updatedCatalog ->
            catalog = updatedCatalog
            // initialized
            state = STATE_INITIALIZED
        } ?: run {
            catalog = emptyList()
            // error
            state = STATE_ERROR
        }
    }

    /**
     * Builds the catalog from live streams, latest news, news bulletins and podcasts.
     * Returns null when an I/O error occurs.
     */
    private suspend fun updateCatalog(site: String): List<MediaItem>? {
        // Repository and network work runs on the IO dispatcher; the caller suspends until the
        // full list or null is ready.
        return withContext(Dispatchers.IO) {
            try {
                val mediaItems = mutableListOf<MediaItem>()
                val application = (MainApplication.applicationContext as MainApplication)
                val sectionComponentRepository = application.sectionComponentRepository
                // A local function lets the same store call serve both steps below. With a
                // connection, fresh fetches from the network before get reads; offline, get serves
                // what the store already holds or tries to fetch. Either call may throw.
                fun sectionRepositoryStore() =
                    application.sectionRepository.getCarSectionsStore(
                        "/$PLATFORM_CAR",
                        APP_TYPE,
                        ""
                    )
                if (DeviceUtils.hasNetworkConnection(context)) {
                    sectionRepositoryStore().fresh(site)
                }
                // Car sections are keyed by site; the two filters below split them into news and
                // bulletin groups.
                val carSections = sectionRepositoryStore().get(site)
                fun liveStreamStore() = application.streamRepository
                    .getAudioStreamsStore("/$PLATFORM_MOBILE")
                if (DeviceUtils.hasNetworkConnection(context)) {
                    liveStreamStore().fresh(site)
                }
                val streams = liveStreamStore().get(site)
                // Matches a substring of the parent ID, so a parent such as "ar-latest-news" also
                // matches, and a section with no parent never does. A parent containing both
                // markers puts the section in both groups.
                val latestNewSections =
                    carSections.filter { car ->
                        car.section.parentSectionId?.contains("latest-news") == true
                    }
                val newsBulletinSection =
                    carSections.filter { car ->
                        car.section.parentSectionId?.contains("news-bulletins") == true
                    }
                fun sectionComponentRepositoryStore() =
                    sectionComponentRepository.getSectionComponentsAndArticlesStore()
                if (DeviceUtils.hasNetworkConnection(context)) {
                    sectionComponentRepositoryStore().fresh(ENDPOINT_CAR_PODCAST)
                }
                // A map from component to articles; the podcast step uses only the list under its
                // first key, in the map's iteration order.
                val sectionComponents = sectionComponentRepositoryStore().get(ENDPOINT_CAR_PODCAST)
                // Unlike the other stores, this one is not refreshed first, so get returns a
                // cached entry when one is present, even with a connection.
                val programs = sectionComponentRepository
                    .getSectionComponentsAndProgramsStore()
                    .get(ENDPOINT_CAR_PODCAST)
                // add streams
                mediaItems.addAll(
                    streams.map {
                        // A missing square image becomes an empty URI. The unmapped URI is kept in
                        // extras under ORIGINAL_ARTWORK_URI_KEY, while the mapped one is set as
                        // artwork.
                        val originalUri = it.image1x1.orEmpty().toUri()
                        val artworkUri = AlbumArtContentProvider.mapUri(originalUri)
                        val artworkMetadataBuilder =
                            with(MediaMetadata.Builder()) {
                                // The album title equals LIVE_ALBUM and the genre equals
                                // LIVE_ROOT, so BrowseTree lists each stream directly under the
                                // live folder. from sets the unmapped URI as artwork, so
                                // setArtworkUri must follow it to override that with the mapped
                                // URI.
                                this.from(
                                    it,
                                    "\u0645\u0628\u0627\u0634\u0631",
                                    "__LIVE__",
                                    streams.size,
                                    originalUri
                                )
                                setArtworkUri(artworkUri)
                            }
                        // setExtras replaces any extras with this bundle. PARAM_LIVE is set on
                        // stream items only.
                        val mediaMetadata = artworkMetadataBuilder.setExtras(Bundle().apply {
                            putString(ORIGINAL_ARTWORK_URI_KEY, originalUri.toString())
                            putString(PARAM_SCREEN_NAME, it.screenName)
                            putString(PARAM_GA_SECTION, it.gaSection)
                            putString(PARAM_GA_SUB_SECTION, it.gaSubSection)
                            putString(PARAM_TITLE, it.title)
                            putBoolean(PARAM_LIVE, true)
                        }).build()
                        // The stream code becomes the media ID, and the M3U8 MIME type declares
                        // the URL an HLS playlist.
                        MediaItem.Builder()
                            .setMediaId(it.code)
                            .setUri(it.url)
                            .setMimeType(MimeTypes.APPLICATION_M3U8)
                            .setMediaMetadata(mediaMetadata)
                            .build()
                    }
                )
                // add latest news
                mediaItems.addAll(
                    latestNewSections.map {
                        // Each section becomes a non-playable album item through the Section
                        // overload, using its own title as album title and NEWS_ROOT as genre.
                        // Because these items come before their articles in the list, BrowseTree
                        // builds each news album folder from the section item, which also becomes
                        // that album's first child.
                        val image = it.section.image ?: ""
                        val artworkUri = AlbumArtContentProvider.mapUri(image.toUri())
                        val originalUri = image.toUri()
                        val artworkMetadataBuilder =
                            with(MediaMetadata.Builder()) {
                                this.from(
                                    it.section,
                                    it.section.title,
                                    "__NEWS__",
                                    latestNewSections.size,
                                    originalUri
                                )
                                setArtworkUri(artworkUri)
                            }
                        val mediaMetadata = artworkMetadataBuilder.setExtras(Bundle().apply {
                            putString(ORIGINAL_ARTWORK_URI_KEY, originalUri.toString())
                            putString(PARAM_SCREEN_NAME, it.section.screenName)
                            putString(PARAM_GA_SECTION, it.section.gaSection)
                            putString(PARAM_GA_SUB_SECTION, it.section.gaSubSection)
                            putString(PARAM_TITLE, it.section.title)
                        }).build()
                        // The section path is the media ID and its endpoint is the URI.
                        MediaItem.Builder()
                            .setMediaId(it.section.path)
                            .setUri(it.section.endpoint)
                            .setMimeType(MimeTypes.AUDIO_MPEG)
                            .setMediaMetadata(mediaMetadata)
                            .build()
                    }
                )
                // add children sections
                latestNewSections.forEach { section ->
                    if (DeviceUtils.hasNetworkConnection(context)) {
                        // Articles for each section come from the component store keyed by layout
                        // followed by path; layout "grid" and path "/sports" give "grid/sports".
                        // The refresh runs before get only when online.
                        sectionComponentRepositoryStore()
                            .fresh("${section.section.layout}${section.section.path}")
                    }
                    val articles = sectionComponentRepositoryStore()
                        .get("${section.section.layout}${section.section.path}")
                    // An empty map skips this section; otherwise only the list under the first
                    // key, in the map's iteration order, is used.
                    if (articles.isEmpty()) return@forEach
                    val multimedias = articles[articles.keys.elementAt(0)]!!
                    mediaItems.addAll(
                        multimedias.map {
                            // An article with no images falls back to the section image, or to an
                            // empty URI when that is null; otherwise it uses its first image's
                            // square URL.
                            val originalUri = if(it.images.isEmpty()) {
                                Uri.parse(section.section.image.orEmpty())
                            } else {
                                Uri.parse(it.images[0].url1x1)
                            }
                            val artworkUri = AlbumArtContentProvider.mapUri(originalUri!!)
                            val artworkMetadataBuilder =
                                with(MediaMetadata.Builder()) {
                                    // The album title is the section title, so BrowseTree files
                                    // these items under the section's folder, where genre
                                    // NEWS_ROOT applies the 7-item window. A section item followed
                                    // by 10 articles keeps articles 4 to 10, because the section
                                    // item and the first three articles are dropped. The track
                                    // count still reports every article of the section.
                                    this.from(
                                        it,
                                        section.section.title,
                                        "__NEWS__",
                                        multimedias.size,
                                        originalUri
                                    )
                                    setArtworkUri(artworkUri)
                                }
                            val mediaMetadata = artworkMetadataBuilder.setExtras(Bundle().apply {
                                putString(ORIGINAL_ARTWORK_URI_KEY,originalUri.toString())
                                putString(PARAM_SCREEN_NAME, it.article.screenName)
                                putString(PARAM_GA_SECTION, it.article.gaSection)
                                putString(PARAM_GA_SUB_SECTION, it.article.gaSubSection)
                                putString(PARAM_TITLE, it.article.title)
                                putString(PARAM_ARTICLE_ID, it.article.uuid)
                                putString(PARAM_ARTICLE_PUB_DATE, it.article.publishedDate)
                            }).build()
                            // The article UUID is the media ID; getAudioFile returns an empty
                            // string when the article has neither an audio nor a video URL.
                            MediaItem.Builder()
                                .setMediaId(it.article.uuid)
                                .setUri(getAudioFile(it))
                                .setMimeType(MimeTypes.AUDIO_MPEG)
                                .setMediaMetadata(mediaMetadata)
                                .build()
                        }
                    )
                }
                // add news bulletin
                mediaItems.addAll(
                    newsBulletinSection.map {
                        // Bulletin sections follow the news steps with genre BULLETIN_ROOT, so
                        // BrowseTree keeps 3 items per bulletin folder: a section plus five
                        // articles leaves only the last three articles.
                        val image = it.section.image ?: ""
                        val originalUri = Uri.parse(image)
                        val artworkUri = AlbumArtContentProvider.mapUri(originalUri)
                        val artworkMetadataBuilder =
                            with(MediaMetadata.Builder()) {
                                this.from(
                                    it.section,
                                    it.section.title,
                                    "__BULLETIN__",
                                    newsBulletinSection.size,
                                    originalUri
                                )
                                setArtworkUri(artworkUri)
                            }
                        val mediaMetadata = artworkMetadataBuilder.setExtras(Bundle().apply {
                            putString(ORIGINAL_ARTWORK_URI_KEY, originalUri.toString())
                            putString(PARAM_SCREEN_NAME, it.section.screenName)
                            putString(PARAM_GA_SECTION, it.section.gaSection)
                            putString(PARAM_GA_SUB_SECTION, it.section.gaSubSection)
                            putString(PARAM_TITLE, it.section.title)
                        }).build()
                        MediaItem.Builder()
                            .setMediaId(it.section.path)
                            .setUri(it.section.endpoint)
                            .setMimeType(MimeTypes.AUDIO_MPEG)
                            .setMediaMetadata(mediaMetadata)
                            .build()
                    }
                )
                // add bulletin articles
                newsBulletinSection.forEach { section ->
                    if (DeviceUtils.hasNetworkConnection(context)) {
                        // Uses the same fetch and first-key rule as the news articles, keyed by
                        // layout followed by path.
                        sectionComponentRepositoryStore()
                            .fresh("${section.section.layout}${section.section.path}")
                    }
                    val articles =
                        sectionComponentRepositoryStore()
                            .get("${section.section.layout}${section.section.path}")
                    if (articles.isEmpty()) return@forEach
                    val multimedias = articles[articles.keys.elementAt(0)]!!
                    mediaItems.addAll(
                        multimedias.map {
                            val originalUri = if(it.images.isEmpty()) {
                                Uri.parse(section.section.image.orEmpty())
                            } else {
                                Uri.parse(it.images[0].url1x1)
                            }
                            val artworkUri = AlbumArtContentProvider.mapUri(originalUri!!)
                            val artworkMetadataBuilder =
                                with(MediaMetadata.Builder()) {
                                    this.from(
                                        it,
                                        section.section.title,
                                        "__BULLETIN__",
                                        multimedias.size,
                                        originalUri
                                    )
                                    setArtworkUri(artworkUri)
                                }
                            val mediaMetadata = artworkMetadataBuilder.setExtras(Bundle().apply {
                                putString(ORIGINAL_ARTWORK_URI_KEY, originalUri.toString())
                                putString(PARAM_SCREEN_NAME, it.article.screenName)
                                putString(PARAM_GA_SECTION, it.article.gaSection)
                                putString(PARAM_GA_SUB_SECTION, it.article.gaSubSection)
                                putString(PARAM_TITLE, it.article.title)
                                putString(PARAM_ARTICLE_ID, it.article.uuid)
                                putString(PARAM_ARTICLE_PUB_DATE, it.article.publishedDate)
                            }).build()
                            MediaItem.Builder()
                                .setMediaId(it.article.uuid)
                                .setUri(getAudioFile(it))
                                .setMimeType(MimeTypes.AUDIO_MPEG)
                                .setMediaMetadata(mediaMetadata)
                                .build()
                        }
                    )
                }
                // add car podcast articles (at most the first four)
                if (sectionComponents.isNotEmpty()) {
                    val articles = sectionComponents[sectionComponents.keys.elementAt(0)]!!
                    // Articles are added only when the first component's list holds at least two,
                    // and at most the first four are taken: 1 article adds nothing, 3 add all 3,
                    // and 6 add the first 4.
                    if (articles.isNotEmpty() && articles.size >= 2) {
                        val latestArticles =
                            if (articles.size > 4) articles.subList(0, 4) else articles
                        mediaItems.addAll(
                            latestArticles.map {
                                    val originalUri = Uri.parse(it.images.firstOrNull()?.url1x1.orEmpty())
                                    val artworkUri = AlbumArtContentProvider.mapUri(originalUri)
                                    val artworkMetadataBuilder =
                                        with(MediaMetadata.Builder()) {
                                            // The album title is each article's own title, so
                                            // BrowseTree gives each distinctly titled podcast
                                            // article its own folder under PODCASTS_ROOT, built
                                            // from that article, holding it, and with no size cap.
                                            this.from(
                                                it,
                                                it.article.title,
                                                "__PODCASTS__",
                                                latestArticles.size,
                                                originalUri
                                            )
                                            setArtworkUri(artworkUri)
                                        }
                                    val mediaMetadata =
                                        artworkMetadataBuilder.setExtras(Bundle().apply {
                                            putString(ORIGINAL_ARTWORK_URI_KEY, originalUri.toString())
                                            // Content style hints ask the browsing client to draw
                                            // these items as grid items grouped under the latest
                                            // episodes string.
                                            putInt(
                                                "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT",
                                                MediaConstants.EXTRAS_VALUE_CONTENT_STYLE_GRID_ITEM
                                            )
                                            putString(
                                                "android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT",
                                                MainApplication.applicationContext.resources
                                                    .getString(R.string.latest_episodes)
                                            )
                                            putString(PARAM_SCREEN_NAME, it.article.screenName)
                                            putString(PARAM_GA_SECTION, it.article.gaSection)
                                            putString(PARAM_GA_SUB_SECTION, it.article.gaSubSection)
                                            putString(PARAM_TITLE, it.article.title)
                                            putString(PARAM_ARTICLE_ID, it.article.uuid)
                                            putString(PARAM_ARTICLE_PUB_DATE, it.article.publishedDate)
                                        }).build()
                                    MediaItem.Builder()
                                        .setMediaId(it.article.uuid)
                                        .setUri(getAudioFile(it))
                                        .setMimeType(MimeTypes.AUDIO_MPEG)
                                        .setMediaMetadata(mediaMetadata)
                                        .build()
                            }
                        )
                    }
                }
                // add podcast programs
                val programsList =
                    if (programs.isEmpty()) emptyList() else programs[programs.keys.elementAt(0)]!!
                // An empty program map yields no programs; otherwise only the list under the first
                // key is used.
                programsList.forEach { program ->
                    if (DeviceUtils.hasNetworkConnection(context)) {
                        // Each program's articles are refreshed when online and then read, keyed
                        // by the program path. A null path throws NullPointerException, which the
                        // IOException handler does not catch.
                        application.articleRepository
                            .getArticlesBySectionStore("all", 0, 10)
                            .fresh(program.program.path!!)
                    }
                    val remoteData =
                        application.articleRepository
                            .getArticlesBySectionStore("all", 0, 10)
                            .get(program.program.path!!)
                    mediaItems.addAll(
                        remoteData.items.map {
                            // Every episode of a program shares the square URL of the program's
                            // main image, or an empty URI when it has none.
                            val originalUri = Uri.parse(
                                program.images
                                    .find { image -> image.imageType == ImageType.MainImage }
                                    ?.url1x1.orEmpty()
                            )
                            val artworkUri = AlbumArtContentProvider.mapUri(originalUri!!)
                            val artworkMetadataBuilder =
                                with(MediaMetadata.Builder()) {
                                    // The album title is the program title, so BrowseTree groups a
                                    // program's episodes in one uncapped folder under
                                    // PODCASTS_ROOT, created from the first episode.
                                    this.from(
                                        it,
                                        program.program.title,
                                        "__PODCASTS__",
                                        remoteData.items.size,
                                        originalUri
                                    )
                                    setArtworkUri(artworkUri)
                                }
                            val mediaMetadata = artworkMetadataBuilder.setExtras(Bundle().apply {
                                putString(ORIGINAL_ARTWORK_URI_KEY, originalUri.toString())
                                // This group title hint asks clients to head these items with the
                                // podcast programs string.
                                putString(
                                    "android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT",
                                    MainApplication.applicationContext.resources
                                        .getString(R.string.podcast_programs)
                                )
                                putString(PARAM_SCREEN_NAME, it.screenName)
                                putString(PARAM_GA_SECTION, it.gaSection)
                                putString(PARAM_GA_SUB_SECTION, it.gaSubSection)
                                putString(PARAM_TITLE, it.title)
                                putString(PARAM_ARTICLE_ID, it.uuid)
                                putString(PARAM_ARTICLE_PUB_DATE, it.publishedDate)
                            }).build()
                            MediaItem.Builder()
                                .setMediaId(it.uuid)
                                .setUri(getAudioFile(it))
                                .setMimeType(MimeTypes.AUDIO_MPEG)
                                .setMediaMetadata(mediaMetadata)
                                .build()
                        }
                    )
                }

                // Order matters to BrowseTree: streams, news sections, news articles, bulletin
                // sections, bulletin articles, podcast articles, then program episodes. It decides
                // folder order and which items the news and bulletin windows keep.
                mediaItems
            } catch (ioException: IOException) {
                // Any IOException from the stores discards everything built so far.
                null
            }
        }
    }

    companion object {
        /**
         * These are path segments for store keys: car sections use "/car" and audio streams use
         * "/mob".
         */
        const val PLATFORM_CAR = "car"
        const val PLATFORM_MOBILE = "mob"
        const val APP_TYPE = "renvivex"
        /**
         * Serves as the key for both podcast component stores.
         */
        const val ENDPOINT_CAR_PODCAST = "car_01/ar/podcast"
        const val LATEST_NEWS = "latest-news"
        const val NEWS_BULLETINS = "news-bulletins"
        /**
         * Extras key for the artwork URI before mapping, kept alongside the mapped artwork URI.
         */
        const val ORIGINAL_ARTWORK_URI_KEY =
            "net.renvivex.android.bo.activity.JSON_ARTWORK_URI"
        /**
         * Extras keys; PARAM_LIVE appears only on streams, and the article ID and publish date
         * only on article-based items.
         */
        const val PARAM_SCREEN_NAME = "SCREEN_NAME"
        const val PARAM_GA_SECTION = "GA_SECTION"
        const val PARAM_GA_SUB_SECTION = "GA_SUB_SECTION"
        const val PARAM_TITLE = "TITLE"
        const val PARAM_ARTICLE_ID = "ARTICLE_ID"
        const val PARAM_ARTICLE_PUB_DATE = "ARTICLE_PUB_DATE"
        const val PARAM_LIVE = "LIVE"
    }
}

/**
 * Fills metadata for a stream as a playable leaf with the app's artist string, then returns the
 * same builder for chaining. The caller's later setArtworkUri replaces the URI set here.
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
 * Makes a section a non-playable albums folder with no artist; BrowseTree copies such an item when
 * it creates that album's folder.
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

/**
 * Sets the same playable-leaf fields as the stream overload, with the title taken from the
 * article.
 */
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

/**
 * Does the same as the previous overload for a bare Article.
 */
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

/**
 * Prefers a non-empty audio file URL, then a non-empty video URL, else the empty string; no audio
 * and a video URL "v.mp4" give "v.mp4".
 */
fun getAudioFile(articleAndMultimedia: ArticleAndMultimedia): String {
    val uuid = articleAndMultimedia.article.uuid
    if (articleAndMultimedia.audio?.fileUrl?.isNotEmpty() == true) {
        return articleAndMultimedia.audio!!.fileUrl
    } else if (articleAndMultimedia.video?.url?.isNotEmpty() == true) {
        return articleAndMultimedia.video!!.url
    }
    return ""
}

/**
 * Makes the same choice for a bare Article.
 */
fun getAudioFile(article: Article): String {
    val uuid = article.uuid
    if (article.audio?.fileUrl?.isNotEmpty() == true) {
        return article.audio!!.fileUrl
    } else if (article.video?.url?.isNotEmpty() == true) {
        return article.video!!.url
    }
    return ""
}
