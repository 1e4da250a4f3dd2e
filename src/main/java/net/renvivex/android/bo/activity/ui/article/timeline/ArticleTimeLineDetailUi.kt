/*
 * Loads an article by uuid and shows its timeline content next to a column holding a toast. The
 * uuid comes from the first key of the given map. produceState collects the view model's flow for
 * that uuid and keeps the first article of each emission. The content is drawn only while an
 * article is loaded. The toast column is placed by the caller's modifier, and the toast's text and
 * visibility are kept in saveable state so they survive activity recreation.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.components.article.ToastUi

@Composable
internal fun ArticleTimeLineDetailUi(
    articleViewModel: ArticleViewModel,
    savedContentViewmodel: SavedContentViewmodel,
    isSpecialCoverage: Boolean,
    articleAndRelations: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
     modifier: Modifier,
    scrollState: ScrollState,
    sizeFactor: MutableFloatState
) {
        // Starts as the saved-article message; rememberSaveable keeps whichever resource id is set
        // here across recreation.
        val toastMessageRes = rememberSaveable { mutableIntStateOf(R.string.article_saved) }
        val showToast = rememberSaveable { mutableStateOf(false) }
        val savedSizeFactor = rememberSaveable { mutableFloatStateOf(0f) }
        val savedFlag = rememberSaveable { mutableStateOf(false) }
        // Only the first key's article is used; an empty map, or a null article or uuid, gives the
        // orEmpty fallback.
        val uuid = articleAndRelations.keys.firstOrNull()?.article?.uuid.orEmpty()
        // uuid is the key, so a new uuid cancels the running collection and starts a new one for
        // that uuid.
        val article = produceState<ArticleAndRelations?>(null, uuid) {
            // Each emission replaces the value; a null or empty list sets it back to null, which
            // removes the content.
            articleViewModel.getArticleAndRelationsByUuids(listOf(uuid)).collect { value = it?.firstOrNull() }
        }.value
        article?.let { ArticleTimeLineContentUi(isSpecialCoverage, it, scrollState, articleViewModel, sizeFactor) }
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally)
        {
            // showing gets the MutableState object itself, not its current value, so ToastUi works
            // with the same state this function holds.
            ToastUi(
                modifier = Modifier.padding(bottom = 24.dp), textRes = toastMessageRes.intValue, showing = showToast
            )
        }
}
