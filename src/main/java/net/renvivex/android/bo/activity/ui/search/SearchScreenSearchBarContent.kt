/*
 * Builds the search bar by wiring a SearchView to a handler that asks the view model for paged
 * articles. Each search sends the current query, the app_code string resource as site, the shared
 * searchFilter, and a sort column chosen by the relevance flag.
 */
package net.renvivex.android.bo.activity.ui.search

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import net.renvivex.android.bo.activity.R

class SearchScreenSearchBarContent(
    private val searchQuery: MutableState<String>,
    private val context: Context,
    private val isMoreRelated: MutableState<Boolean>,
    private val searchViewModel: SearchViewModel
) {
    @Composable
    fun Content() {
        // The search always uses the current query state, not the callback argument
        val onSearchClick: (String) -> Unit = remember(context, searchQuery, isMoreRelated, searchViewModel) {
            {
                // isMoreRelated true gives "relevant" and false gives "creationDate". The flag and
                // the filter are read when a search fires, so changing them affects only later
                // searches.
                searchViewModel.searchPagingArticlesByKeyWord(
                    query = searchQuery.value,
                    site = context.getString(R.string.app_code),
                    sortColumn = if(isMoreRelated.value)"relevant" else "creationDate",
                    searchFilter = searchFilter,
                )
            }
       }
        SearchView(
            searchQuery = searchQuery,
            onSearchClick = onSearchClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
