/*
 * Shows a paged list of articles with their multimedia under a titled top bar, and opens a detail
 * screen for whichever entry is tapped. The outer overload builds the scaffold and back button,
 * then passes the night flag's current value to the inner overload. The inner one reads the view
 * model's paging state, keeps the latest paged flow it was given and lays it out as a grid. When
 * that flow has no items, it shows an error view or a loading shimmer depending on the paging load
 * state. A tapped item opens the video detail screen when it carries a video and the article
 * detail screen otherwise.
 */
package net.renvivex.android.bo.activity.ui.apptv.sections

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.apptv.components.VideoItemView
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.ErrorView
import net.renvivex.android.bo.activity.ui.components.SectionsShimmer
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

/**
 * Wraps the listing in a scaffold whose top bar shows the given title. The back button casts
 * LocalContext to Activity and finishes it, so this composable relies on being hosted directly by
 * an Activity.
 */
@Composable
fun VodSectionsListingUi(
    isNight: State<Boolean>, articleViewModel: ArticleViewModel, title: String, isMedia: Boolean
) {

    val context = LocalContext.current

    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = p2Typography,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 20.dp,
                    ambientColor = MaterialTheme.colorScheme.scrim
                ),
            navigationIcon = {
                IconButton(onClick = {
                    (context as Activity).finish()
                }, content = ComposableSingletonsVodSectionsListingUiKt.backIcon)
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary
            ),
        )
    }, containerColor = MaterialTheme.colorScheme.primary, content = { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding), contentAlignment = Alignment.TopStart
        ) {
            // Reading isNight.value inside this content lambda subscribes it to the state, so a
            // theme switch recomposes the listing with the new flag.
            VodSectionsListingUi(isNight = isNight.value, articleViewModel, isMedia)
        }
    })
}

/**
 * Renders the listing body from the view model's paging state. isMedia selects the vertical item
 * layout and also forces the landscape flag off when a video is opened.
 */
@Composable
fun VodSectionsListingUi(
    isNight: Boolean, articleViewModel: ArticleViewModel, isMedia: Boolean
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // paging state updates only while the screen is visible.
    val dataPaging = articleViewModel.articlesListPaging.collectAsStateWithLifecycle().value
    val isTablet = isTablet()

    // Holds the last paged flow across state changes, so the grid stays on screen after the state
    // moves to Error, EmptyData or IDLE, and only a new LoadData replaces it.
    val articles = remember {
        mutableStateOf<Flow<PagingData<ArticleAndMultimedia>>?>(null)
    }

    // Only LoadData replaces the stored flow. The other branches draw their view in the same Box
    // as any grid the stored flow still produces below.
    when (dataPaging) {
        is DataPagingUiStates.LoadData -> articles.value = dataPaging.data
        is DataPagingUiStates.Error -> ErrorView(Modifier.fillMaxWidth()) {
        }
        // Leaves any previously stored flow in place and adds nothing of its own.
        DataPagingUiStates.EmptyData -> {}
        // Shows the shimmer until a flow has arrived.
        DataPagingUiStates.IDLE -> SectionsShimmer(isTablet)
    }

    // The stored flow is null until the first LoadData, so nothing below renders before then.
    articles.value?.collectAsLazyPagingItems()?.let {
        // A count of zero while the first page is still loading shows the shimmer instead of an
        // empty grid; a failed first load shows the error view and an empty result shows nothing.
        if (it.itemCount > 0) {
            // Uses three fixed lanes. On a tablet each item takes one lane, giving three per row.
            // On a phone every item spans all three lanes, so items stack one per row.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, end = 20.dp),
                verticalItemSpacing = 16.dp,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Full-line spacer items pad the top and bottom inside the scrolling content
                // rather than around the grid.
                item(span = StaggeredGridItemSpan.FullLine, content = ComposableSingletonsVodSectionsListingUiKt.topSpacer)
                items(count = it.itemCount, span = {
                    if (isTablet) StaggeredGridItemSpan.SingleLane
                    else StaggeredGridItemSpan.FullLine
                }) { index ->
                    val item = it[index]
                    // Paging can return null for a slot that is not loaded yet; such a slot
                    // renders nothing until its item arrives.
                    item?.let {
                        VideoItemView(isNight = isNight, article = item, isVertical = isMedia, onProgramClick = { clicked ->
                            if (clicked.video != null) {
                                // Landscape is set only when the list is not in media mode and the
                                // flavor is AA. For example, isMedia=false on AA gives true, while
                                // isMedia=true gives false on any flavor.
                                openVideoDetailActivity(
                                    context, clicked.article.uuid,
                                    isLandscape = !isMedia && currentFlavor() == AppVariants.AA,
                                )
                            } else {
                                // Entries without a video open as articles, identified by their
                                // uuid.
                                openArticleDetailActivity(
                                    context, clicked.article.uuid
                                )
                            }
                        })
                    }
                }
                item(span = StaggeredGridItemSpan.FullLine, content = ComposableSingletonsVodSectionsListingUiKt.bottomSpacer)
            }
        } else if (it.loadState.refresh is LoadState.Error) {
            ErrorView(Modifier.fillMaxWidth()) {
            }
        } else if (!it.loadState.append.endOfPaginationReached) {
            SectionsShimmer(isTablet)
        }
    }
}
