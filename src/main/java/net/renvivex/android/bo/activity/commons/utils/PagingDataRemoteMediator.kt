/*
 * Backs a Room-cached paged list with a remote API for one keyword, as a Paging RemoteMediator.
 * `initialize` compares the keyword's cache age with `cacheTimeout` to decide whether a refresh
 * must run first. `load` works out the page number from the RemoteKeys stored for the anchor,
 * first or last loaded item, and fetches that page with `apiCall`. It then writes one key row per
 * item plus the data in a single transaction, which the three key lookups rely on later.
 */
package net.renvivex.android.bo.activity.commons.utils

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import io.sentry.Sentry

import java.io.IOException

import kotlinx.coroutines.delay

import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.RemoteKeys

import retrofit2.HttpException

@ExperimentalPagingApi
internal class PagingDataRemoteMediator<T : Any, U>(
    private val initialPage: Int = 0,
    private val aaRoomDatabase: AaRoomDatabase,
    private val keyword: String,
    private val cacheTimeout: Long,
    val getUuid: (T?) -> String,
    val insertData: suspend (List<U>) -> Unit,
    val apiCall: suspend (Int) -> List<U>,
    val provideUuids: (List<U>) -> List<String>,
    val emptyResult: () -> Unit = {},
    val errors: (String) -> Unit
) : RemoteMediator<Int, T>() {

    override suspend fun initialize(): InitializeAction {
        val currentTime = System.currentTimeMillis()
        // With no stored creation time the age is measured from 0, so the check launches a refresh
        // unless `cacheTimeout` exceeds the current epoch milliseconds.
        val creationTime = aaRoomDatabase.getRemoteKeysDao().getCreationTime(keyword) ?: 0

        return if (currentTime - creationTime < cacheTimeout) InitializeAction.SKIP_INITIAL_REFRESH
        else InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, T>
    ): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> {
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // An item whose nextKey is 4 was fetched on page 3, so the refresh reloads page 3.
                // A null anchor, key or nextKey falls back to `initialPage`.
                remoteKeys?.nextKey?.minus(1) ?: initialPage
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // With no key row yet, the result is success without end of pagination, so paging
                // can ask again. A row with a null prevKey means the start is reached.
                remoteKeys?.prevKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                remoteKeys?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
        }

        try {
            val feed = apiCall(page)

            val endOfPaginationReached = feed.isEmpty()

            // Clearing, key inserts and data inserts commit together, so no item is stored without
            // a key row for the lookups below.
            aaRoomDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    aaRoomDatabase.getRemoteKeysDao().clearRemoteKeys(keyword)
                }
                // Page 3 with items gives prevKey 2 and nextKey 4. Pages 1 and below get a null
                // prevKey, and an empty page gets a null nextKey.
                val prevKey = if (page > 1) page - 1 else null
                val nextKey = if (endOfPaginationReached) null else page + 1

                val remoteKeys = provideUuids(feed).map {
                    // This suspends about 1 ms per item inside the transaction, so a page of 20
                    // items waits at least 20 ms.
                    delay(1)
                    RemoteKeys(uuid = it, prevKey = prevKey, currentPage = page, nextKey = nextKey, keyword = keyword)
                }
                aaRoomDatabase.getRemoteKeysDao().insert(remoteKeys)
                insertData(feed)
            }
            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: IOException) {
            Sentry.captureException(exception)
            // A failure on a page above 0 goes to `errors` with the message, or an empty string if
            // there is none. A failure on page 0 or below calls `emptyResult` instead.
            if (page > 0) errors(exception.message.orEmpty())
            else emptyResult()

            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            Sentry.captureException(exception)
            if (page > 0) errors(exception.message.orEmpty())
            else emptyResult()

            return MediatorResult.Error(exception)
        }
    }

    // `anchorPosition` is null before the first load, so the refresh then starts from
    // `initialPage`.
    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, T>
    ): RemoteKeys? {
        // Get the item closest to the anchor position
        return state.anchorPosition?.let { position ->
            aaRoomDatabase.getRemoteKeysDao()
                .getRemoteKeyByItemUuid(getUuid(state.closestItemToPosition(position)), keyword)
        }
    }

    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, T>
    ): RemoteKeys? {
        // Get the first page that was retrieved, that contained items.
        // From that page, get the first item
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { feedEntity ->
                // Get the remote keys of the first items retrieved
                aaRoomDatabase.getRemoteKeysDao().getRemoteKeyByItemUuid(getUuid(feedEntity), keyword)
            }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, T>
    ): RemoteKeys? {
        // Get the last page that was retrieved, that contained items.
        // From that last page, get the last item
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { feedEntity ->
                // Get the remote keys of the last item retrieved
                aaRoomDatabase.getRemoteKeysDao().getRemoteKeyByItemUuid(getUuid(feedEntity), keyword)
            }
    }
}
