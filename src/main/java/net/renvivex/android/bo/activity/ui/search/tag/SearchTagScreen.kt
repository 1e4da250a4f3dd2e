package net.renvivex.android.bo.activity.ui.search.tag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.ui.commons.utils.HandlingErrorUi
import net.renvivex.android.bo.activity.ui.commons.utils.SearchType
import net.renvivex.android.bo.activity.ui.commons.utils.isNotLoadingEmpty
import net.renvivex.android.bo.activity.ui.components.NoInternetConnectUi
import net.renvivex.android.bo.activity.ui.components.SavedArticleShimmer
import net.renvivex.android.bo.activity.ui.search.EmptyResult
import net.renvivex.android.bo.activity.ui.search.SearchViewModel

/**
 * The retry callback is empty, so tapping it triggers nothing.
 */
private val noInternetLambda1: @Composable (() -> Unit) = {
    NoInternetConnectUi {}
}

private val noInternetLambda2: @Composable (() -> Unit) = {
    NoInternetConnectUi {}
}


@Composable
fun SearchTagScreen(
    isNight: Boolean,
    searchViewModel: SearchViewModel,
    tag: String,
    showTitle: MutableState<Boolean>,
    searchType: SearchType,
    kicker3: String?,
    kicker2: String?
) {
    val searchResultState by searchViewModel.articles.collectAsStateWithLifecycle()
    val totalResultState by searchViewModel.totalResult.collectAsStateWithLifecycle()
    // Keeps the last paging items across recompositions, so later empty or error states can tell
    // whether results are already on screen.
    val articlesList = remember { mutableStateOf<LazyPagingItems<ArticleAndMultimedia>?>(null) }

    when (searchResultState) {
        // The empty view appears only when nothing was loaded earlier.
        DataPagingUiStates.EmptyData ->
            if (articlesList.value?.itemCount ?: 0 == 0) {
                HandlingErrorUi(
                    isServerError = searchViewModel.hasInternet.collectAsStateWithLifecycle().value,
                    errorUi = {
                        EmptyResult(
                            isNight = isNight,
                            searchQuery = searchViewModel.searchQuery
                        )
                    },
                    internetUi = noInternetLambda1
                )
            }
        DataPagingUiStates.IDLE -> {}
        is DataPagingUiStates.Error ->
            if (articlesList.value?.itemCount ?: 0 == 0) {
                HandlingErrorUi(
                    isServerError = searchViewModel.hasInternet.collectAsStateWithLifecycle().value,
                    errorUi = {
                        EmptyResult(
                            isNight = isNight,
                            searchQuery = searchViewModel.searchQuery
                        )
                    },
                    internetUi = noInternetLambda2
                )
            }
        is DataPagingUiStates.LoadData -> {
            // The explicit cast is needed because a delegated `by` property cannot be smart-cast.
            val result = (searchResultState as DataPagingUiStates.LoadData).data
            val articles = result.collectAsLazyPagingItems()
            articlesList.value = articles
            // The total is recorded only while it is still 0, so later item counts never overwrite
            // it.
            if (totalResultState == 0) {
                searchViewModel.setTotalResult(articlesList.value?.itemCount ?: 0)
            }
            // The refresh state alone decides between the shimmer and the empty view.
            when (articles.loadState.refresh) {
                is LoadState.Error -> EmptyResult(isNight, searchViewModel.searchQuery)
                LoadState.Loading -> SavedArticleShimmer()
                is LoadState.NotLoading -> if (articles.isNotLoadingEmpty()) {
                    EmptyResult(
                        isNight = isNight,
                        searchQuery = searchViewModel.searchQuery
                    )
                }
            }
        }
    }
    // The result list is drawn after the state switch, so it also stays visible under EmptyData,
    // Error and IDLE while the last loaded snapshot has items. It needs a query of at least 3
    // characters: "ab" hides it, "abc" shows it.
    if (articlesList.value?.itemSnapshotList.isNullOrEmpty().not() && (searchViewModel.searchQuery.length > 2)) {
        articlesList.value?.let { it ->
            SearchTagResultUi(
                isNight = isNight,
                searchViewModel = searchViewModel,
                tag = tag,
                data = it,
                showTitle = showTitle,
                searchType = searchType,
                kicker3 = kicker3,
                kicker2 = kicker2
            )
        }
    }
}
