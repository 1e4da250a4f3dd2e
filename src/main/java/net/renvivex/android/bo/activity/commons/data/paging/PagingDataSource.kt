/*
 * Adapts a suspend loader to the Paging library with integer keys starting at 0, returning its
 * LoadResult unchanged while routing failures to callbacks.
 */
package net.renvivex.android.bo.activity.commons.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

class PagingDataSource<T : Any>(
    val response: suspend (pos: Int) -> LoadResult<Int, T>,
    val emptyResult: () -> Unit = {},
    val errors: (String) -> Unit,
) : PagingSource<Int, T>() {
    // Resumes near the anchor's page: prevKey plus one, else nextKey minus one, e.g. prevKey 2
    // gives 3; null without an anchor.
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.let {
                    it +
                            1
                } ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val paramPosition = params.key ?: 0
            val result = response(paramPosition)
            // An error at key 0 or below calls emptyResult; past the first page it calls errors
            // with the message, or empty text.
            if (result is LoadResult.Error) {

                //check if the response(Page) have error
                if (paramPosition > 0)
                    errors(result.throwable.message ?: "")
                else
                    emptyResult()
            }
            result
        } catch (e: Exception) {
            // Thrown exceptions are reported, then returned as an Error result.
            errors(e.message ?: "")
            LoadResult.Error(e)
        }
    }

}
