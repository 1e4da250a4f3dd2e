/*
 * Builds the search results screen in Compose from the paging state, total count and page number
 * that SearchViewModel exposes. SearchResultsScreen picks an empty, error, shimmer or idle view
 * from the paging state, and keeps the last LazyPagingItems it collected in a remembered holder.
 * When that holder has items and the query is not empty, it also draws SearchResultUi: a
 * LazyColumn with a header (query plus total) and one card per item. EmptyResult,
 * SearchResultHeader and SearchResultItem are the leaf pieces, and cards switch to their tablet
 * layout when isTablet() is true.
 */
package net.renvivex.android.bo.activity.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.span2Typography
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.HandlingErrorUi
import net.renvivex.android.bo.activity.ui.commons.utils.isNotLoadingEmpty
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.ResultCardTabletUi
import net.renvivex.android.bo.activity.ui.components.ResultCardUi
import net.renvivex.android.bo.activity.ui.components.SavedArticleShimmer
import net.renvivex.android.bo.activity.ui.components.onArticleClick

@Composable
fun SearchResultsScreen(isNight: Boolean, searchViewModel: SearchViewModel) {
    // Each flow is collected only while the lifecycle is at least STARTED, so the screen
    // recomposes from the latest value when it comes back to the foreground.
    val articlesPagingUi by searchViewModel.articles.collectAsStateWithLifecycle()
    val total by searchViewModel.totalResult.collectAsStateWithLifecycle()
    val pageNum by searchViewModel.pageNum.collectAsStateWithLifecycle()
    val trackers = LocalAnalyticsTracker.current
    val context = LocalContext.current
    // Keyed on pageNum, so the tracking call runs on first composition and again each time the
    // page number changes, not on every recomposition.
    LaunchedEffect(pageNum) {
        searchTrackEvent(pageNum, searchViewModel.searchQuery, trackers, context)
    }

    // Remembered across recompositions, so the items collected in the LoadData branch are still
    // held after the state moves to EmptyData or Error. Those branches read its itemCount, and the
    // list block at the bottom renders from it.
    val lazyPagingItem = remember { mutableStateOf<LazyPagingItems<ArticleAndMultimedia>?>(null) }
    when (val results = articlesPagingUi) {
        DataPagingUiStates.EmptyData -> {
            // A null holder counts as 0 items, so the error view appears only when nothing was
            // loaded before. With, say, 12 items already held, the branch draws nothing and the
            // list below stays.
            if ((lazyPagingItem.value?.itemCount ?: 0) == 0) {
                HandlingErrorUi(
                    isServerError = searchViewModel.hasInternet.collectAsStateWithLifecycle().value,
                    errorUi = {
                        EmptyResult(isNight, searchViewModel.searchQuery) },
                    internetUi = {})
            }
        }

        is DataPagingUiStates.Error -> {
            if ((lazyPagingItem.value?.itemCount ?: 0) == 0) {
                HandlingErrorUi(
                    isServerError = searchViewModel.hasInternet.collectAsStateWithLifecycle().value,
                    errorUi = { EmptyResult(isNight, searchViewModel.searchQuery) },
                    internetUi = {})
            }
        }

        is DataPagingUiStates.IDLE -> {}

        is DataPagingUiStates.LoadData -> {
            // Items are collected only while the state is LoadData, and the result goes into the
            // holder so the list block and later states can use it.
            val items = results.data.collectAsLazyPagingItems()
            lazyPagingItem.value = items
            // The refresh state describes the first load: an error shows the empty view, loading
            // shows the shimmer, and a finished load shows the empty view only when
            // isNotLoadingEmpty holds.
            when (items.loadState.refresh) { // FIRST LOAD
                is LoadState.Error -> EmptyResult(isNight, searchViewModel.searchQuery)
                is LoadState.Loading -> SavedArticleShimmer()
                is LoadState.NotLoading -> {
                    if (items.isNotLoadingEmpty()) {
                        EmptyResult(isNight, searchViewModel.searchQuery)
                    }
                }
            }
        }

    }

    // This runs after the when block, so the list can draw on top of whatever that block produced
    // whenever the snapshot has items and the query is not empty.
    if (!lazyPagingItem.value?.itemSnapshotList.isNullOrEmpty() && searchViewModel.searchQuery.isNotEmpty()) {
        lazyPagingItem.value?.let {
            SearchResultUi(
                isNight,
                searchViewModel.searchQuery,
                it, total
            )
        }
    }
}

@Composable
fun EmptyResult(isNight: Boolean, query: String) {
    // A blank query renders nothing, so no empty message appears before the user has typed
    // anything.
    if (query.isBlank().not()) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On tablets, spacers of weight 1 sit on each side of the 2.5-weight column, so the
            // content takes 2.5 of 4.5 parts, about 56% of the width, centred.
            if (isTablet()) Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .testTag("EmptyResult")
                    .weight(2.5f)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(
                        id = if (isNight) R.drawable.search_empty_state_dark else R.drawable.search_empty_state
                    ),
                    contentDescription = "img"
                )
                // Joins the two string parts with the query in curly quotes between them. Only the
                // quoted query gets the span2 style; the outer Text styles the rest.
                val recordsTextStr = buildAnnotatedString {
                    append(stringResource(id = R.string.search_empty_part1))
                    withStyle(
                        style = span2Typography.copy(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.W300
                        )
                    ) {
                        append("\u2018" + query + "\u2019")
                    }
                    append(stringResource(id = R.string.search_empty_part2))
                }
                Text(
                    recordsTextStr,
                    modifier = Modifier.padding(top = 32.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.W300,
                    textAlign = TextAlign.Center,
                    style = p1Typography
                )
            }
            if (isTablet()) Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
fun SearchResultUi(
    isNight: Boolean,
    searchQuery: String,
    data: LazyPagingItems<ArticleAndMultimedia>,
    totalResult: Int
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The empty first item, with the 16dp spacing, leaves a 16dp gap above the header.
        item { }
        item { SearchResultHeader(searchQuery, totalResult) }
        // The slot count comes from itemCount, so placeholder slots are included. SearchResultItem
        // skips a slot while its item is still null.
        items(data.itemCount) { ind ->
            SearchResultItem(items = data, isNight = isNight, ind = ind)
        }
    }
}

@Composable
fun SearchResultHeader(searchQuery: String, totalResult: Int) {
    Column(Modifier.fillMaxWidth().testTag("SearchResultHeader"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = searchQuery, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(500), style = h1Typography)
        // The total is passed as the format argument of the count string.
        Text(
            text = stringResource(R.string.search_result_count, totalResult),
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300),
            style = captionTypography
        )
    }
}

// Reading items[ind] is what pages on; a slot whose item is still null renders nothing.
@Composable
fun SearchResultItem(items: LazyPagingItems<ArticleAndMultimedia>, isNight: Boolean, ind: Int) {
    // Read during composition so the click lambdas can pass it to onArticleClick.
    val context = LocalContext.current
    items[ind]?.let { article ->
        if (isTablet()) ResultCardTabletUi(isNight, article) { onArticleClick(context, it) }
        else ResultCardUi(isNight, article, false) { onArticleClick(context, it) }
    }
}
