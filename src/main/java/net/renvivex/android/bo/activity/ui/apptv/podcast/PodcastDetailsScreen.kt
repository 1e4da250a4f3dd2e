/*
 * Shows a podcast program's detail screen and keeps its episode list, the audio player and the
 * selected episode in step. Section data is requested through viewModel whenever connectivity
 * changes. The details page passes the episode list back through a callback into the local
 * podcasts list, and each non-empty list is loaded into PodcastViewModel as a playlist. Effects
 * keyed on the viewmodel's uuid and on the player's current media id find the matching episode in
 * that list and make it the current article. A mini player floats over the navigation host while
 * an article is set and the sheet is closed, and tapping it opens a bottom sheet with the full
 * player, whose next and previous actions step through the same list.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.theme.podcastRed01Color
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.commons.analytics.localAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.HandleLifecyclePlayer
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

/**
 * Two EpisodeViewModel parameters are taken: viewModel is used here only for connectivity and
 * section loading, while episodeViewModel goes to the pages and the sheet player.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PodcastDetailsScreen(
    isNight: Boolean,
    viewModel: EpisodeViewModel,
    programAndImages: ProgramAndImages,
    episodeViewModel: EpisodeViewModel,
    podcastViewModel: PodcastViewModel,
    savedContentViewmodel: SavedContentViewmodel
) {
    val context = LocalContext.current
    val analyticsTracker = localAnalyticsTracker.current
    val isTablet = isTablet()
    // Saveable, so the open sheet survives configuration changes; the same state object is shared
    // by both pages, the mini player and the sheet.
    val isSheetOpen = rememberSaveable { mutableStateOf(false) }
    val currentArticle = podcastViewModel.currentArticle.collectAsStateWithLifecycle().value
    // Kept only in memory and empty until the details page reports episodes, so until then the
    // uuid and media id lookups find nothing and no playlist is loaded.
    var podcasts by remember { mutableStateOf(listOf<EpisodeAndRelations>()) }
    val currentUuid =  podcastViewModel.currentUuid.collectAsStateWithLifecycle().value
    LaunchedEffect(currentUuid) {
        // Reads the flow's value directly rather than the collected currentUuid; because the key
        // is only the uuid, a list that arrives later does not rerun this lookup.
        podcasts.firstOrNull { it.episode.uuid == podcastViewModel.currentUuid.value }.also {
            if (it != null)
                podcastViewModel.setCurrentArticle(it)
        }
    }
    // Read during composition and not observed as state, so the effect below reruns only when some
    // recomposition sees a different media id.
    val currentMediaId = podcastViewModel.exoPlayer?.currentMediaItem?.mediaId

    LaunchedEffect(currentMediaId) {
        // With no player or no media item the uuid is set to an empty string, which in turn reruns
        // the uuid effect above.
        podcastViewModel.setCurrentUuid(podcastViewModel.exoPlayer?.currentMediaItem?.mediaId ?: "")
        podcasts.firstOrNull { it.episode.uuid == podcastViewModel.exoPlayer?.currentMediaItem?.mediaId }
            .also {
                if (it != null) {
                    podcastViewModel.setCurrentArticle(it)
                    // A missing player counts as not playing.
                    podcastViewModel.setIsPlaying(podcastViewModel.exoPlayer?.isPlaying ?: false)
                }
            }
    }

    // Starts IDLE and is replaced by whatever state getSectionComponent hands back; the cast is
    // unchecked, so a different payload type would only fail where the map is read.
    val uiState: MutableState<UIStates<Map<SectionComponent, List<EpisodeAndRelations>>>> =
        remember { mutableStateOf(UIStates.IDLE) }
    val hasInternet = viewModel.hasInternet.collectAsStateWithLifecycle().value
    // Keyed on hasInternet, so the sections load on first composition and again each time
    // connectivity flips, for example from false to true after reconnecting.
    LaunchedEffect(hasInternet) {
        // A null layoutEndpoint is sent as an empty string.
        viewModel.getSectionComponent(programAndImages.program.layoutEndpoint.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            uiState.value = it as UIStates<Map<SectionComponent, List<EpisodeAndRelations>>>
        }
    }
    // Tablets take the first PromoImage url, or empty if there is none; phones take the first
    // image's url1x1, then the program image's url1x1, then empty.
    val imageUrl =
        if (isTablet()) {
            programAndImages.images.find { it.imageType == ImageType.PromoImage }?.url.orEmpty()
        } else {
            programAndImages.images.firstOrNull()?.url1x1
                ?: programAndImages.program.image?.url1x1.orEmpty()
        }
    // Reruns whenever a new list instance is stored, so each non-empty list reloads the playlist
    // with this program's uuid.
    LaunchedEffect(podcasts) {
        if (podcasts.isNotEmpty())
            podcastViewModel.loadPlaylist(podcasts, imageUrl, programAndImages.program.uuid)
    }
    val navController = rememberNavController()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Both destinations share navController, isSheetOpen and the viewmodels; the details page
        // is the start destination.
        NavHost(navController, startDestination = PodcastDetails) {
            // The last argument stores the page's episode list into podcasts, which drives the
            // playlist load and the next and previous flags.
            composable<PodcastDetails> { _ ->
                PodcastDetailsPage(
                    programAndImages,
                    context,
                    programAndImages.program.shortUrl,
                    analyticsTracker,
                    isSheetOpen,
                    isNight,
                    isTablet,
                    podcastViewModel,
                    imageUrl,
                    episodeViewModel,
                    navController,
                    currentArticle,
                    uiState,
                    { podcasts = it }
                )
            }
            composable<PodcastList> { _ ->
                PodcastListPage(
                    episodeViewModel,
                    programAndImages,
                    podcastViewModel,
                    isSheetOpen,
                    context,
                    analyticsTracker,
                    navController
                )
            }
        }
        // The mini player hides while the sheet is open; its currentIndex is -1 when the article
        // is not in podcasts.
        if (currentArticle != null && !isSheetOpen.value) {
            PodcastMinimPlayer(
                podcastViewModel = podcastViewModel,
                currentArticle = currentArticle,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(20.dp)
                    .noRippleClick(
                        onClick = remember(isSheetOpen) { {
                            // Only opens the sheet; the next composition then drops the mini
                            // player, because its condition needs the sheet closed.
                            isSheetOpen.value = true
                        }}
                    ),
                backgroundColor = podcastRed01Color,
                currentIndex = podcasts.indexOf(currentArticle)
            )
        }
        // Skipping the partial state makes the sheet open straight to full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Passed to the sheet player as state objects, so it reads the values the effect below
        // writes later.
        val hasNextEpisode = rememberSaveable { mutableStateOf(false) }
        val hasPreviousEpisode = rememberSaveable { mutableStateOf(false) }
        // indexOf gives -1 when the article is not in the list, which makes both flags false. With
        // 5 episodes and index 4, next is false and previous is true. These rerun when the
        // article or the list changes.
        LaunchedEffect(currentArticle, podcasts) {
            hasNextEpisode.value =
                podcasts.indexOf(currentArticle) > -1 && podcasts.indexOf(
                currentArticle
            ) < podcasts.size - 1
            hasPreviousEpisode.value = podcasts.indexOf(currentArticle) > -1 && podcasts.indexOf(
                currentArticle
            ) > 0
        }
        // Composed only while both a player and a current article exist; null analytics fields of
        // the episode are sent as empty strings.
        if (podcastViewModel.exoPlayer != null && currentArticle != null) {
            HandleLifecyclePlayer(
                exoPlayer = podcastViewModel.exoPlayer!!,
                videoTitle = currentArticle.episode.title,
                section = currentArticle.episode.gaSection.orEmpty(),
                subSection = currentArticle.episode.gaSubSection.orEmpty(),
                screenName = currentArticle.episode.screenName.orEmpty(),
                uuid = currentArticle.episode.uuid,
                publishDate = currentArticle.episode.publishedDate ?: "",
                customPlatform = "android mobile app",
                eventCategory = "audio",
                isStreamLive = false
            )
        }
        // Dismissing the sheet clears isSheetOpen, which removes the sheet and brings back the
        // mini player.
        if (isSheetOpen.value) {
            ModalBottomSheet(
                onDismissRequest = { isSheetOpen.value = false },
                modifier = Modifier.padding(top = 130.dp),
                sheetState = sheetState,
                containerColor =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    // Used on API levels above R; R and below use the primary color.
                    MaterialTheme.colorScheme.onPrimaryContainer
                } else {
                    MaterialTheme.colorScheme.primary
                }
            ) {
                // The image here always follows the phone rule above, whatever the device.
                PodcastPlayerUi(
                    programAndImages.program.uuid,
                    isNight,
                    podcastViewModel,
                    currentArticle = currentArticle!!,
                    imageUrl = programAndImages.images.firstOrNull()?.url1x1
                        ?: programAndImages.program.image?.url1x1.orEmpty(),
                    backgroundColor = podcastRed01Color,
                    currentIndex = podcasts.indexOf(currentArticle),
                    hasNext = hasNextEpisode,
                    hasPrevious = hasPreviousEpisode,
                    episodeViewModel,
                    savedContentViewmodel,
                    onNext = remember(currentArticle, podcastViewModel) {
                        {
                            // The index is looked up when the tap happens, from the latest
                            // podcasts list; with the current episode at index 2, the episode at
                            // index 3 becomes current and is played with index 3.
                            val currentIndex = podcasts.indexOf(currentArticle)
                            podcastViewModel.setCurrentArticle(podcasts[currentIndex + 1])
                            podcastViewModel.play(
                                podcasts[currentIndex + 1],
                                currentIndex + 1
                            )
                        }
                    },
                    onPrevious = remember(currentArticle, podcastViewModel) {
                        {
                            // With the current episode at index 2, the episode at index 1 becomes
                            // current and is played with index 1.
                            val currentIndex = podcasts.indexOf(currentArticle)
                            podcastViewModel.setCurrentArticle(podcasts[currentIndex - 1])
                            podcastViewModel.play(
                                podcasts[currentIndex - 1],
                                currentIndex - 1
                            )
                        }
                    }
                )
            }
        }
    }
}
