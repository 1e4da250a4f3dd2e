/*
 * A test fetcher that returns its scripted outputs in order, one per call, and ignores the
 * requested key.
 */
package net.renvivex.android.bo.activity.commons.utils.test

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FakeFetcher<Key : Any, Output : Any>(private vararg val responses: Pair<Key, Output>) :
    Fetcher<Key, Output> {

    /**
     * This cursor is shared across calls and never reset, so an instance serves each response
     * once.
     */
    private var index = 0
    override fun invoke(key: Key): Flow<FetcherResult<Output>> {
        if (index >= responses.size) {
            // Fails the test once every scripted response has been used.
            throw AssertionError("unexpected fetch request")
        }
        return flowOf(FetcherResult.Data(responses[index++].second))
    }
}
