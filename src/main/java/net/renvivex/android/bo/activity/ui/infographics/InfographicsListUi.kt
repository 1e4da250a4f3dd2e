/*
 * Shows a paged, two-lane grid of infographic articles under a top app bar whose back button
 * finishes the hosting Activity. InfoGraphicsListScreen builds the Scaffold and passes the current
 * night flag down to InfoGraphicsListUi. InfoGraphicsListUi collects the view model's paging UI
 * state, picks a shimmer, an error view or nothing for each state, and keeps the LoadData state's
 * pager in remembered state. The grid is drawn only from that pager, and tapping an item opens the
 * article detail screen by the article's uuid.
 */
package net.renvivex.android.bo.activity.ui.infographics

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.ErrorView
import net.renvivex.android.bo.activity.ui.components.InfoGraphicsItemView
import net.renvivex.android.bo.activity.ui.components.SectionsShimmer

@Composable
fun InfoGraphicsListScreen(
    isNight: State<Boolean>,
    articleViewModel: ArticleViewModel,
    title: String
) {
    // The back button casts this context to Activity, so the screen must be composed directly
    // inside an Activity.
    val context = LocalContext.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(20.dp, ambientColor = MaterialTheme.colorScheme.scrim),
                title = {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.W700,
                        style = p2Typography
                    )
                },
                navigationIcon = {
                    IconButton({
                        (context as Activity).finish()
                    }) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "back",
                            tint = Color.White
                        )

                    }
                },
            )
        },
        containerColor = MaterialTheme.colorScheme.primary
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Reading isNight.value here means only this Box content recomposes when the night
            // flag changes.
            InfoGraphicsListUi(
                isNight = isNight.value,
                articleViewModel = articleViewModel,
            )
        }

    }

}

@Composable
fun InfoGraphicsListUi(
    isNight: Boolean,
    articleViewModel: ArticleViewModel
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state, so
    // the branch chosen below always reflects the newest state.
    val articlesDataPagingUiStates by articleViewModel.articlesListPaging.collectAsStateWithLifecycle()
    val isTablet = isTablet()
    // Kept across recompositions; null means the grid section below draws nothing.
    var articlesPager: LazyPagingItems<ArticleAndMultimedia>? by remember { mutableStateOf(null) }

    when (val articlesDataPagingUiState = articlesDataPagingUiStates) {
        // Empty data composes no view at all, so the screen shows only the Scaffold background.
        DataPagingUiStates.EmptyData -> {
            articlesPager = null
        }

        is DataPagingUiStates.Error -> {
            // The error view fills the width, and clearing the pager keeps a stale grid from being
            // drawn beneath it.
            articlesPager = null
            ErrorView(modifier = Modifier.fillMaxWidth()) {

            }
        }

        // IDLE shows the shimmer placeholder sized for tablet or phone.
        DataPagingUiStates.IDLE -> {
            articlesPager = null
            SectionsShimmer(isTablet)
        }

        is DataPagingUiStates.LoadData -> {
            // Cleared by the other branches when the state leaves LoadData, so the grid below
            // stops rendering the last pager under the shimmer or error view.
            // collectAsLazyPagingItems runs only while LoadData is current.
            articlesPager =
                articlesDataPagingUiState.data.collectAsLazyPagingItems()
        }
    }

    // A non-null pager with zero items, as before its first page arrives, falls to the shimmer
    // branch instead of an empty grid.
    articlesPager?.let { articles ->
        if (articles.itemCount > 0) {
            // Two fixed lanes; the span lambda decides whether an article takes one lane or both.
            LazyVerticalStaggeredGrid(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 24.dp, end = 24.dp),
                columns = StaggeredGridCells.Fixed(2),
                verticalItemSpacing = 16.dp,
                horizontalArrangement = Arrangement.spacedBy(16.dp),

                ) {
                // A full-line item before the articles, so it spans both lanes; its content comes
                // from InfographicsListUiSingletons.
                item(span = StaggeredGridItemSpan.FullLine, content = InfographicsListUiSingletons.gridTopSpacer)
                items(
                    count = articles.itemCount,
                    span = { index ->

                        if (isTablet) {
                            StaggeredGridItemSpan.SingleLane
                        } else {
                            StaggeredGridItemSpan.FullLine
                        }
                    }
                ) {
                    // Indexing the pager also signals access to Paging so it can load nearby
                    // pages; a null placeholder at this position draws nothing until its data
                    // arrives.
                    articles[it]?.let {
                        Box {
                            InfoGraphicsItemView(
                                isNight,
                                article = it,
                                onClick = {
                                    openArticleDetailActivity(
                                        context = context,
                                        uuid = it.article.uuid
                                    )
                                }
                            )
                        }
                    }
                }

                // A full-line item after the last article, so it spans both lanes; its content
                // comes from InfographicsListUiSingletons.
                item(span = StaggeredGridItemSpan.FullLine, content = InfographicsListUiSingletons.gridBottomSpacer)
            }
        } else {
            // Same shimmer as the IDLE state, so the screen looks identical while the pager has no
            // items yet.
            SectionsShimmer(isTablet)
        }
    }
}
