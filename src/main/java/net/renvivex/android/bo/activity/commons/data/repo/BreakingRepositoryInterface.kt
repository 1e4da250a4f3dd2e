/*
 * Contract for breaking news: a store keyed by String, an observed list of read items, a suspend
 * insert of read items and an observed unread count.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Store
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.Breaking

interface BreakingRepositoryInterface {
    fun getBreakingsStore():Store<String,List<Breaking>>

    fun getReadBreaking():Flow<List<String?>?>
    suspend fun insertReadBreakingNews(readedNews: List<Breaking>)
    fun getUnreadBreakingNewsCount(): Flow<Int?>
}
