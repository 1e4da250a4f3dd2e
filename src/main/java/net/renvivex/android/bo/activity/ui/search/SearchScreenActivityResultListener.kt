/*
 * Turns the search screen's activity-result handling into a function object. The listener holds
 * the screen's state holders and view model, and each result it receives is passed along with them
 * to onActivityResult.
 */
package net.renvivex.android.bo.activity.ui.search

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class SearchScreenActivityResultListener(
    private val count: MutableIntState,
    private val context: Context,
    private val searchQuery: MutableState<String>,
    private val isMoreRelated: MutableState<Boolean>,
    private val searchViewModel: SearchViewModel
) :
    (ActivityResult) -> Unit{
    /**
     * Passes all five stored values plus the result, so the handler works on the same state
     * objects the screen composes from.
     */
    override fun invoke(activityResult: ActivityResult) {
        onActivityResult(count, context, searchQuery, isMoreRelated, searchViewModel, activityResult)
    }
}
