/*
 * Builds the video screen for the activity once it has resumed and the player is initialised,
 * drawing the video data from up to three sources. Episode and article data are collected from
 * VideoViewModel as lifecycle-aware state, and the values passed to the constructor serve the
 * article-details case. Each source that is present, with a non-null player, leads to its own
 * activity.SetUpView call, so one composition can set up the view more than once. The two view
 * models are Lazy and are only created on the first .value read.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.ui.article.articledetails.PlayerViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.toDashUrl

/**
 * The constructor values are used as the video data only in the isArticleDetails branch. uuid,
 * isEpisode, subtitles and currentPosition are passed to every SetUpView call, whichever source
 * supplies the rest.
 */
internal class VideoDetailActivityContent(
    private val isArticleDetails: Boolean,
    private val activity: VideoDetailActivity,
    private val videoUrl: String?,
    private val videoTitle: String?,
    private val subtitles: ArrayList<VideoSubtitle>?,
    private val imageUrl: String?,
    private val section: String?,
    private val screenName: String?,
    private val subSection: String?,
    private val uuid: String,
    private val isEpisode: Boolean,
    private val currentPosition: Long,
    private val shortUrl: String?,
    private val playerViewModel: Lazy<PlayerViewModel>,
    private val videoViewModel: Lazy<VideoViewModel>,
) {
    @Composable
    public operator fun invoke(event: MutableState<Lifecycle.Event>) {
        // Reading event.value ties this composition to the lifecycle event. Because of &&,
        // playerIsInit is only collected while the event is ON_RESUME, and nothing is set up
        // otherwise.
        if (event.value === Lifecycle.Event.ON_RESUME &&
            playerViewModel.value.playerIsInit.collectAsStateWithLifecycle().value
        ) {
            val episodeAndMultimedia: EpisodeAndMultimedia? =
                videoViewModel.value.episodeAndMultimedia.collectAsStateWithLifecycle().value
            if (episodeAndMultimedia != null) {
                if (playerViewModel.value.player != null) {
                    val videoUrl = episodeAndMultimedia.video?.urlHls
                    // A non-empty urlHls is preferred and passed through toDashUrl. If urlHls is
                    // null or empty, the plain video url is used, and with no video at all the url
                    // is an empty string.
                    val url = if (videoUrl == null || videoUrl.isEmpty()) {
                        episodeAndMultimedia.video?.url ?: ""
                    } else {
                        episodeAndMultimedia.video?.urlHls?.toDashUrl() ?: ""
                    }
                    val title = episodeAndMultimedia.episode.title
                    val player = playerViewModel.value.player
                    // Both fallbacks look at the first image only: its url16x9, else its url, else
                    // an empty string. The result is also an empty string when images is empty.
                    val imageUrl =
                        episodeAndMultimedia.images.firstOrNull()?.url16x9 ?:
                        episodeAndMultimedia.images.firstOrNull()?.url ?:
                        ""
                    val section = episodeAndMultimedia.episode.gaSection
                    val screenName = episodeAndMultimedia.episode.screenName
                    val subSection = episodeAndMultimedia.episode.gaSubSection
                    // shortUrl can still be null here when both fields are null; the SetUpView
                    // call below turns that into an empty string.
                    val shortUrl = episodeAndMultimedia.episode.shortUrl
                                ?: episodeAndMultimedia.episode.canonicalUrl

                    activity.SetUpView(videoUrl = url, videoTitle = title,
                        player = player!!,
                        subtitles = subtitles, imageUrl = imageUrl, section = section,
                        screenName = screenName, subSection = subSection,
                        uuid = uuid, isEpisode = isEpisode,
                        startPosition = currentPosition,
                        shortUrl = shortUrl ?: "", isArticle = isArticleDetails)
                }
            }

            val articleAndMultimedia: ArticleAndMultimedia? =
                videoViewModel.value.articleAndMultimedia.collectAsStateWithLifecycle().value
            if (articleAndMultimedia != null) {
                if (playerViewModel.value.player != null) {
                    val videoUrl = articleAndMultimedia.video?.urlHls
                    val url = if (videoUrl == null || videoUrl.isEmpty()) {
                        articleAndMultimedia.video?.url ?: ""
                    } else {
                        articleAndMultimedia.video?.urlHls?.toDashUrl() ?: ""
                    }
                    // The title comes from the article's video, not from the article itself, and
                    // is empty when there is no video.
                    val title = articleAndMultimedia.video?.title ?: ""
                    val player = playerViewModel.value.player
                    val imageUrl =
                        articleAndMultimedia.images.firstOrNull()?.url16x9 ?:
                        articleAndMultimedia.images.firstOrNull()?.url ?:
                        ""
                    val section = articleAndMultimedia.article.gaSection
                    val screenName = articleAndMultimedia.article.screenName
                    val subSection = articleAndMultimedia.article.gaSubSection
                    val shortUrl = articleAndMultimedia.article.shortUrl
                        ?: articleAndMultimedia.article.canonicalUrl
                        ?: ""

                    activity.SetUpView(videoUrl = url, videoTitle = title,
                        player = player!!,
                        subtitles = subtitles, imageUrl = imageUrl, section = section,
                        screenName = screenName, subSection = subSection,
                        uuid = uuid, isEpisode = isEpisode,
                        startPosition = currentPosition,
                        shortUrl = shortUrl ?: "", isArticle = isArticleDetails)
                }
            }

            // Uses the constructor values, with each null replaced by an empty string. This runs
            // even if an episode or article branch above has already called SetUpView.
            if (isArticleDetails && playerViewModel.value.player != null) {
                activity.SetUpView(videoUrl = videoUrl ?: "",
                    videoTitle = videoTitle ?: "", player = playerViewModel.value.player!!,
                    subtitles = subtitles, imageUrl = imageUrl ?: "",
                    section = section ?: "", screenName = screenName ?: "",
                    subSection = subSection ?: "", uuid = uuid, isEpisode = isEpisode,
                    startPosition = currentPosition,
                    shortUrl = shortUrl ?: "", isArticle = isArticleDetails)
            }
        }
    }
}
