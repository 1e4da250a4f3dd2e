/*
 * A test fetcher whose flow emits every output paired with the requested key, in declaration
 * order.
 */
package net.renvivex.android.bo.activity.commons.utils.test

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeFlowingFetcher<Key : Any, Output : Any>(
    private vararg val responses: Pair<Key, Output>
) : Fetcher<Key, Output> {

    override fun invoke(key: Key): Flow<FetcherResult.Data<Output>> {
        return flow {
            // Filtering runs on each collection, so collecting again replays all matches, and a
            // key with no match gives an empty flow.
            val outputs = responses.filter { it.first == key }
            outputs.forEach {
                // Suspends before each emission so that the outputs arrive as separate values over
                // time.
                delay(1)
                emit(FetcherResult.Data(it.second))
            }
        }
    }
}
