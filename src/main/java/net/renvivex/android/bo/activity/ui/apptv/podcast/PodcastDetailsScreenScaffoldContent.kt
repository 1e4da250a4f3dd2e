/*
 * Renders the podcast details body as a staggered grid whose rows follow the episode loading
 * state. A full-width header always comes first and a footer always comes last. Between them the
 * grid shows a shimmer while idle or loading, the section listing once data arrives, and a notice
 * when the stored episode list is empty. Loaded data is also flattened into podcastsState, which
 * the empty check reads.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet

@Composable
internal fun PodcastDetailsScreenScaffoldContent(
    programAndImages: ProgramAndImages,
    controller: NavHostController,
    podcastViewModel: PodcastViewModel,
    episodeViewModel: EpisodeViewModel,
    statesState: MutableState<UIStates<Map<SectionComponent, List<EpisodeAndRelations>>>>,
    showPlayerSheet: MutableState<Boolean>,
    podcastsState: MutableState<List<EpisodeAndRelations>>,
    paddingValues: PaddingValues,
    isNight: Boolean,
    context: Context,
    isTablet: Boolean,
    img: String,
    currentArticle: EpisodeAndRelations?
) {
    // Main content
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary)
            .padding(paddingValues)
    ) {
        // Uses 3 columns on a tablet and 2 otherwise, and blurs the grid by 40 dp while the player
        // sheet is shown. The content block is remembered against the listed keys, so it is
        // rebuilt only when one of them changes. statesState and podcastsState are not keys and
        // are read through .value when the block runs.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(if (isTablet()) 3 else 2),
            modifier = Modifier
                .fillMaxSize()
                .blur(if (showPlayerSheet.value) 40.dp else 0.dp),
            verticalItemSpacing = 16.dp,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(
                programAndImages,
                isNight,
                context,
                isTablet,
                podcastViewModel,
                img,
                episodeViewModel,
                controller,
                currentArticle
            ) {
                {
                    // The header spans every column; PodcastDetailsHeaderItemLambda returns an
                    // item body that is invoked here with the item scope.
                    item(span = StaggeredGridItemSpan.FullLine, content = { PodcastDetailsHeaderItemLambda(programAndImages, isNight)(this) })

                    // Episodes State
                    when (val states = statesState.value) {
                        is UIStates.OnLoadData -> {
                            // Flattens the sections in the map's iteration order, so sections with
                            // 2 and 3 episodes give a list of 5.
                            podcastsState.value = states.data.values.flatten()
                            // onClick first requests the paged episodes for the clicked path
                            // (empty when null) and the program uuid, then navigates to
                            // PodcastList; onClickPlay only sets podcastViewModel's current
                            // article.
                            handlePodcastListing(
                                context,
                                states.data,
                                isTablet,
                                isNight,
                                podcastViewModel,
                                img,
                                onClick = {
                                    episodeViewModel.getPagingEpisodesAndComponents(
                                        it.path.orEmpty(),
                                        programAndImages.program.uuid
                                    )
                                    controller.navigate(PodcastList)
                                },
                                onClickPlay = {
                                    podcastViewModel.setCurrentArticle(it)
                                }
                            )
                        }

                        is UIStates.OnError -> {}
                        // IDLE and Loading share one full-width shimmer row; OnError adds no row
                        // of its own.
                        UIStates.IDLE, UIStates.Loading -> {
                            // Loading
                            item(span = StaggeredGridItemSpan.FullLine) {
                                PodcastDetailsScreenShimmerEffect()
                            }
                        }

                        UIStates.EmptyData -> {
                            // Handled by NoDataUi below section
                        }
                    }

                    // podcastsState is written only on OnLoadData, so in the loading, error and
                    // empty states this checks the last stored list. The notice is skipped while
                    // idle or loading, so it never appears next to the shimmer.
                    if (podcastsState.value.isEmpty() &&
                        statesState.value != UIStates.IDLE &&
                        statesState.value != UIStates.Loading
                    ) {
                        item(span = StaggeredGridItemSpan.FullLine) {
                            PodcastDetailsScreenNoDataUi()
                        }
                    }

                    // Added in every state after any state rows, so the footer is always the last
                    // item; currentArticle may be null.
                    item(span = StaggeredGridItemSpan.FullLine) {
                        PodcastDetailsScreenFooter(currentArticle)
                    }
                }
            }
        )
    }
}
