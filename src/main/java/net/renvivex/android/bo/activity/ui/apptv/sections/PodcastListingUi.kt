/*
 * Renders a podcast episode listing screen in Compose. PodcastListingUi draws a scaffold with a
 * centered title, a back button and a share button, blurs the body while showPlayerSheet is true,
 * and hands the body to PodcastListingContentUi. The content reads the episode view model's paging
 * UI state. It shows a shimmer while idle, an error view on error and nothing on empty data. On
 * loaded data it turns the paging data into LazyPagingItems, copies the loaded snapshot into a
 * shared list state and draws the episodes in a lazy column. A tap on play passes the episode to
 * podcastViewModel.setCurrentArticle.
 */
package net.renvivex.android.bo.activity.ui.apptv.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.apptv.podcast.EpisodeViewModel
import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastDetailItemView
import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.ErrorView
import net.renvivex.android.bo.activity.ui.components.SectionsShimmer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PodcastListingUi(
    color: Color,
    episodeViewModel: EpisodeViewModel,
    title: String,
    podcastViewModel: PodcastViewModel,
    showPlayerSheet: MutableState<Boolean>,
    onShare: () -> Unit,
    onBack: () -> Unit,
) {
    // Kept with remember so the list survives recomposition; PodcastListingContentUi replaces its
    // value with the loaded items whenever it recomposes in the LoadData state.
    val articlesAndVideosListPaging = remember {
        mutableStateOf<List<EpisodeAndRelations>>(emptyList())
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight(700),
                        style = p2Typography,
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 20.dp,
                        ambientColor = MaterialTheme.colorScheme.scrim,
                    ),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            tint = MaterialTheme.colorScheme.onSurface,
                            contentDescription = "",
                        )
                    }
                },
                actions = {
                    IconButton(onClick = onShare) {
                        Icon(
                            Icons.Filled.Share,
                            tint = MaterialTheme.colorScheme.onSurface,
                            contentDescription = "",
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                ),
            )
        },
        containerColor = MaterialTheme.colorScheme.primary,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .blur(radius = if (showPlayerSheet.value) 50.dp else 0.dp)
                    .padding(it),
                contentAlignment = Alignment.TopStart,
            ) {
                // The enclosing Box applies the scaffold padding after the blur, so the list
                // starts below the top bar and the blur covers the whole body area.
                PodcastListingContentUi(
                    color = color,
                    episodeViewModel = episodeViewModel,
                    podcastViewModel = podcastViewModel,
                    podcasts = articlesAndVideosListPaging, {
                        // This trailing lambda is passed positionally as onPlayClick, so every
                        // play tap in a row makes that episode the current article in
                        // podcastViewModel.
                        podcastViewModel.setCurrentArticle(it)
                    },
                )
            }
        },
    )
}

/**
 * Picks what to show from the paging UI state and then, separately, draws the list from the last
 * LazyPagingItems it stored.
 */
@Composable
fun PodcastListingContentUi(
    color: Color,
    episodeViewModel: EpisodeViewModel,
    podcastViewModel: PodcastViewModel,
    podcasts: MutableState<List<EpisodeAndRelations>>,
    onPlayClick: (episodeAndRelations: EpisodeAndRelations) -> Unit,
) {
    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least STARTED, so
    // uiState holds the latest value seen in that window.
    val uiState =
        episodeViewModel.articlesAndComponentsListPaging.collectAsStateWithLifecycle().value
    val isTablet = isTablet()
    // Because this is remembered and never reset, a list loaded earlier keeps being drawn below
    // when uiState later becomes Error, IDLE or EmptyData.
    val pagingData: MutableState<LazyPagingItems<EpisodeAndRelations>?> = remember {
        mutableStateOf(null)
    }

    when (uiState) {
        DataPagingUiStates.EmptyData -> {
            // Nothing is shown for empty data
        }

        is DataPagingUiStates.Error -> {
            ErrorView(Modifier.fillMaxWidth()) {
            }
        }

        DataPagingUiStates.IDLE -> {
            SectionsShimmer(isTablet)
        }

        is DataPagingUiStates.LoadData -> {
            // Stored rather than used directly, so the rendering block below can run after the
            // when, whatever the current state.
            pagingData.value = uiState.data.collectAsLazyPagingItems()
            // itemSnapshotList.items holds only items already loaded, without placeholders. With
            // 20 loaded out of 50, podcasts receives those 20.
            pagingData.value?.itemSnapshotList?.items?.let { podcasts.value = it }
        }
    }

    // Nothing renders here before the first LoadData. A loaded result with itemCount 0 shows the
    // shimmer, and any positive count shows the list.
    pagingData.value?.let { articlesAndVideos ->
        if (articlesAndVideos.itemCount > 0) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The spacers are list items, so spacedBy(16.dp) also sits between them and the
                // first and last episode rows.
                item {
                    Spacer(Modifier.height(dimensionResource(R.dimen.adaptive_10dp)))
                }
                // Indexing through articlesAndVideos[it] lets paging load pages as rows come near.
                // A null placeholder gives an empty row, and the index is passed on as the item's
                // position.
                items(articlesAndVideos.itemCount) {
                    articlesAndVideos[it]?.let { episode ->
                        PodcastDetailItemView(episode, true, color, podcastViewModel, it, onPlayClick)
                    }
                }
                item {
                    Spacer(Modifier.height(dimensionResource(R.dimen.adaptive_20dp)))
                }
            }
        } else {
            // A loaded list with no items looks the same as loading, so an empty result keeps
            // showing the shimmer.
            SectionsShimmer(isTablet)
        }
    }
}
