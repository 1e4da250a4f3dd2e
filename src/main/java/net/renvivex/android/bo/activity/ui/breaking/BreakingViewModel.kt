/*
 * Holds breaking-news screen state as StateFlows. requestBreaking streams the breakings store for
 * the language key and maps each store response to a UI state. The unread count mirrors an integer
 * in shared preferences, which readAllNews resets and checkUnreadBreakingCount reloads.
 * checkUnreadBreaking flags the items whose uuid is missing from the repository's read set.
 */
package net.renvivex.android.bo.activity.ui.breaking

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.model.Breaking
import net.renvivex.android.bo.activity.commons.data.repo.BreakingRepositoryInterface
import net.renvivex.android.bo.activity.commons.di.HasNetWork
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.utils.EXTRA_UN_READ_BREAKING_COUNT

class BreakingViewModel @Inject constructor(
    val repository: BreakingRepositoryInterface,
    private val lang: String,
    private val sharedPreferences: SharedPreferences,
    @HasNetWork hasNetWork: Boolean,
) : ViewModel() {
    private val _breakingNews = MutableStateFlow<UIStates<List<Breaking>>>(UIStates.IDLE)
    val breakingNews: StateFlow<UIStates<List<Breaking>>> = _breakingNews.asStateFlow()

    /**
     * Read once here; it changes only through checkUnreadBreakingCount or readAllNews, not when
     * the preference is written elsewhere.
     */
    private val _breakingCount = MutableStateFlow(sharedPreferences.getInt(EXTRA_UN_READ_BREAKING_COUNT, 0))
    val breakingCount: StateFlow<Int> = _breakingCount.asStateFlow()

    /**
     * Used as the refresh flag of StoreRequest.cached, so with network the store also asks its
     * fetcher after serving cache.
     */
    private val _hasInternet = MutableStateFlow(hasNetWork)

    fun setInternet(hasInternet: Boolean) {
        _hasInternet.value = hasInternet
    }

    fun requestBreaking() {
        viewModelScope.launch { getBreakingNews() }
    }

    suspend fun getBreakingNews() {
        // The request is built once, so setInternet affects only later calls. Loading and
        // NoNewData never replace loaded data: with a list shown, a refresh keeps it. A null
        // exception message becomes the text "null".
        repository.getBreakingsStore().stream(StoreRequest.cached(lang, _hasInternet.value)).collect { response ->
            when (response) {
                is StoreResponse.Loading -> if (_breakingNews.value !is UIStates.OnLoadData) _breakingNews.value = UIStates.Loading
                is StoreResponse.Data ->
                    _breakingNews.value = if (response.value.isEmpty()) UIStates.EmptyData else UIStates.OnLoadData(response.value)
                is StoreResponse.NoNewData -> if (_breakingNews.value !is UIStates.OnLoadData) _breakingNews.value = UIStates.EmptyData
                is StoreResponse.Error.Exception -> _breakingNews.value = UIStates.OnError(response.error.message.toString())
                is StoreResponse.Error.Message -> _breakingNews.value = UIStates.OnError(response.message)
            }
        }
    }

    /** Marks as new the items whose uuid is not among the read ones. */
    fun checkUnreadBreaking(breakings: List<Breaking>, onResult: (List<Breaking>) -> Unit) {
        viewModelScope.launch {
            // first() takes the read set once; if it is null, every item comes back new. Example:
            // a read set of {a} with items a and b marks a as old and b as new.
            val read = repository.getReadBreaking().first().orEmpty()
            onResult(breakings.map { it.copy(isNew = it.uuid !in read) })
        }
    }

    fun checkUnreadBreakingCount() {
        _breakingCount.value = sharedPreferences.getInt(EXTRA_UN_READ_BREAKING_COUNT, 0)
    }

    fun readAllNews(breakings: List<Breaking>) {
        sharedPreferences.edit().putInt(EXTRA_UN_READ_BREAKING_COUNT, 0).apply()
        _breakingCount.value = 0
        if (breakings.isEmpty()) return
        viewModelScope.launch { repository.insertReadBreakingNews(breakings) }
    }
}
