/*
 * Composable pieces of the podcast details screen: thin adapters that invoke lambda-returning
 * builders, placeholders for loading and empty states, and two player views driven by
 * PodcastViewModel. Both players keep a local progress fraction that is fed by collecting
 * episodePercentages for the current episode. Both use PlayPauseButton, which pauses when playing
 * and otherwise starts the given episode at its index. PodcastPlayerUi also seeks the view model's
 * exoPlayer from its slider and toggles the episode's saved state through SavedContentViewmodel.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.SectionItemShimmer

@Composable
internal fun PodcastDetailsOnCreateContentInner(programAndImages: ProgramAndImages, darkTheme: State<Boolean>, activity: PodcastDetailsActivity) {
    // darkTheme.value is read here, so a theme change recomposes the whole screen.
    PodcastDetailsScreen(darkTheme.value, activity.episodeViewModel, programAndImages, activity.episodeViewModel, activity.podcastViewModel, activity.savedContentViewmodel)
}

@Composable
internal fun PodcastDetailsScreenTopBar(analyticsTrackers: AnalyticsTrackers, shortUrl: String?, programAndImages: ProgramAndImages, context: Context) {
    // The builder's result is a composable lambda invoked at once, and shortUrl reaches it still
    // nullable.
    PodcastDetailsTopBarLambda(programAndImages, context, shortUrl, analyticsTrackers)()
}

/**
 * Page shown inside an AnimatedContent scope. It keeps its own list of podcast episodes and
 * reports every new list to onPodcasts.
 */
@Composable
internal fun AnimatedContentScope.PodcastDetailsPage(
    programAndImages: ProgramAndImages, context: Context, shortUrl: String?, tracker: AnalyticsTrackers,
    showPlayerSheet: MutableState<Boolean>, isNight: Boolean, isTablet: Boolean, podcastViewModel: PodcastViewModel,
    img: String, episodeViewModel: EpisodeViewModel, navController: NavHostController, currentArticle: EpisodeAndRelations?,
    statesState: MutableState<UIStates<Map<SectionComponent, List<EpisodeAndRelations>>>>, onPodcasts: (List<EpisodeAndRelations>) -> Unit
) {
    // Starts empty and is passed down as a MutableState, so the nav content can replace the list.
    val podcastsState = remember { mutableStateOf(listOf<EpisodeAndRelations>()) }
    // Keyed on the list value: onPodcasts runs once on first composition with the empty list, then
    // again whenever an unequal list is set. An equal list does not rerun it.
    LaunchedEffect(podcastsState.value) { onPodcasts(podcastsState.value) }
    // A null shortUrl is passed down as an empty string.
    PodcastDetailsScreenNavContent(tracker, programAndImages, shortUrl.orEmpty(), podcastViewModel, episodeViewModel, navController,
        currentArticle, statesState, showPlayerSheet, podcastsState, context, isNight, isTablet, img)
}

@Composable
internal fun AnimatedContentScope.PodcastListPage(
    episodeViewModel: EpisodeViewModel, programAndImages: ProgramAndImages, podcastViewModel: PodcastViewModel,
    showPlayerSheet: MutableState<Boolean>, context: Context, tracker: AnalyticsTrackers, navController: NavHostController
) {
    // With no current back-stack entry, the page draws nothing.
    val entry = navController.currentBackStackEntry ?: return
    // The builder returns a function of the animated scope and a back-stack entry, called here
    // with this scope and the current entry.
    PodcastDetailsScreenComposable(episodeViewModel, programAndImages, podcastViewModel, showPlayerSheet, context, tracker, navController)(this, entry)
}

@Composable
internal fun LazyStaggeredGridItemScope.PodcastDetailsScreenFooter(currentArticle: EpisodeAndRelations?) {
    // The spacer lambda is applied to this grid item scope; currentArticle may be null.
    PodcastDetailsSpacerItemLambda(currentArticle)(this)
}

@Composable
internal fun PodcastDetailsScreenShimmerEffect() {
    // Three shimmer rows on tablets, two otherwise.
    Column { repeat(if (isTablet()) 3 else 2) { SectionItemShimmer() } }
}

@Composable
internal fun PodcastDetailsScreenNoDataUi() {
    Text(text = "No episodes", modifier = Modifier.fillMaxWidth().padding(20.dp), color = MaterialTheme.colorScheme.onSurface)
}

/**
 * Compact player bar. Its play state comes from isPlaying collected with the lifecycle, so that
 * value stops updating while the lifecycle is below STARTED.
 */
@Composable
fun PodcastMinimPlayer(podcastViewModel: PodcastViewModel, currentArticle: EpisodeAndRelations, modifier: Modifier, backgroundColor: Color, currentIndex: Int) {
    // Remembered without a key, so an earlier episode's fraction stays shown until the new
    // collection writes to it.
    val playingPercentage = remember { mutableFloatStateOf(0f) }
    // Keyed on currentArticle: a new episode cancels the old collection and starts one with a
    // collector for that episode.
    LaunchedEffect(currentArticle) {
        podcastViewModel.episodePercentages.collect(PodcastMinimPlayerPercentageCollector(playingPercentage, currentArticle))
    }
    val isPlaying = podcastViewModel.isPlaying.collectAsStateWithLifecycle().value
    Column(modifier.fillMaxWidth().background(backgroundColor, RoundedCornerShape(12.dp))) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title only the width left after the button, and it is cut to
            // one line with an ellipsis, so a long title cannot push the button out of the row.
            Text(currentArticle.episode.title, Modifier.weight(1f), color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
            PlayPauseButton(isPlaying, podcastViewModel, currentArticle, currentIndex)
        }
        // The lambda form of progress reads the state at draw time, so progress changes redraw the
        // bar without recomposing the column.
        LinearProgressIndicator(progress = { playingPercentage.floatValue }, modifier = Modifier.fillMaxWidth(), color = Color.White)
    }
}

@Composable
private fun PlayPauseButton(isPlaying: Boolean, podcastViewModel: PodcastViewModel, episode: EpisodeAndRelations, index: Int) {
    // Pausing needs no episode. Playing passes both the episode and its index to the view model.
    IconButton(onClick = { if (isPlaying) podcastViewModel.pause() else podcastViewModel.play(episode, index) }) {
        Icon(painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play), contentDescription = "Play", tint = Color.White)
    }
}

/**
 * Full player with title, seek slider, previous, play, next and save controls. Unlike the mini
 * player, it holds isPlaying in local state fed by an effect, so that state starts false until the
 * flow delivers its first value.
 */
@Composable
fun PodcastPlayerUi(
    programUuid: String, isNight: Boolean, podcastViewModel: PodcastViewModel, currentArticle: EpisodeAndRelations,
    imageUrl: String, backgroundColor: Color, currentIndex: Int, hasNext: MutableState<Boolean>, hasPrevious: MutableState<Boolean>,
    episodeViewModel: EpisodeViewModel, savedContentViewmodel: SavedContentViewmodel, onNext: () -> Unit, onPrevious: () -> Unit
) {
    val playingPercentage = remember { mutableFloatStateOf(0f) }
    val isPlaying = remember { mutableStateOf(false) }
    LaunchedEffect(currentArticle) {
        // Restarts the percentage collection for each new episode, cancelling the previous one.
        podcastViewModel.episodePercentages.collect(PodcastPlayerUiPercentageCollector(playingPercentage, currentArticle))
    }
    // Keyed on Unit, so this collection starts once and lasts as long as the composable stays in
    // composition, across episode changes.
    LaunchedEffect(Unit) { podcastViewModel.isPlaying.collect(PodcastPlayerUiPlayingCollector(isPlaying)) }
    // Asks the saved-content view model to check this episode's uuid; the answer arrives through
    // isSavedContent read below.
    LaunchedEffect(currentArticle) { savedContentViewmodel.isContentSaved(currentArticle.episode.uuid) }
    val isSaved = savedContentViewmodel.isSavedContent.collectAsStateWithLifecycle().value
    Column(Modifier.fillMaxWidth().background(backgroundColor).padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(currentArticle.episode.title, color = Color.White, style = MaterialTheme.typography.titleMedium)
        // Dragging seeks on every change: with a 300000 ms duration and a value of 0.5, it calls
        // seekTo(150000). A null player or a duration of zero or less leaves the position alone
        // but still moves the thumb.
        Slider(value = playingPercentage.floatValue, onValueChange = {
            val duration = podcastViewModel.exoPlayer?.duration ?: 0L
            if (duration > 0) podcastViewModel.exoPlayer?.seekTo((duration * it).toLong())
            playingPercentage.floatValue = it
        })
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only the enabled flags come from the caller's hasPrevious and hasNext states; what a
            // click does is left to onPrevious and onNext.
            IconButton(onClick = onPrevious, enabled = hasPrevious.value) { Icon(painterResource(R.drawable.rewind), "Previous", tint = Color.White) }
            PlayPauseButton(isPlaying.value, podcastViewModel, currentArticle, currentIndex)
            IconButton(onClick = onNext, enabled = hasNext.value) { Icon(painterResource(R.drawable.fastforward), "Next", tint = Color.White) }
            // Passes the negation of the current flag, so a saved episode is unsaved and an
            // unsaved one is saved.
            IconButton(onClick = { savedContentViewmodel.savedAndUnSaveEpisode(currentArticle.episode.uuid, !isSaved) }) {
                Icon(painterResource(if (isSaved) R.drawable.ic_bookmark_saved else R.drawable.ic_bookmark_empty), "Save", tint = Color.White)
            }
        }
    }
}
