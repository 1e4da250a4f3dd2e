package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.ui.commons.analytics.localAnalyticsTracker

/**
 * Lists saved articles, or the empty state when there are none. The caller owns isEdit and
 * showEdit, and this page writes both as the list changes.
 */
@Composable
fun SavedContentPage(
    savedContentViewmodel: SavedContentViewmodel,
    isLandscape: Boolean,
    isEdit: MutableState<Boolean>,
    showEdit: MutableState<Boolean>
) {
    val analyticsTracker = localAnalyticsTracker.current
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so the list may lag until the screen
    // is visible again.
    val articles = savedContentViewmodel.savedArticles.collectAsStateWithLifecycle().value

    // Keyed on Unit, so the load runs once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        savedContentViewmodel.getSavedArticles()
    }

    // Edit mode is only available while there is something saved
    LaunchedEffect(articles) {
        showEdit.value =
            !articles.isEmpty()
        // Clearing isEdit as well means edit mode does not come back switched on when items appear
        // again.
        if (showEdit.value == false) {
            isEdit.value = false
        }
    }

    if (articles.isEmpty()) {
        EmptySaved(isLandscape)


    } else {

        LazyColumn(
            modifier = Modifier.testTag("SavedArticlesDetails").fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The 16dp spacer plus the 16dp spacedBy gap gives 32dp above the first card.
            item {
                Spacer(Modifier.height(16.dp))
            }
            items(articles.size) { index ->
                val article = articles[index]
                VerticalArticlePickerItem(isLandscape, article, savedContentViewmodel, isEdit, Segment.SAVED_CONTENT, analyticsTracker, context)
            }
        }


    }

}


/**
 * Episode twin of SavedContentPage, with the same edit-state rules.
 */
@Composable
fun SavedEpisodesPage(
    savedContentViewmodel: SavedContentViewmodel,
    isLandscape: Boolean,
    isEdit: MutableState<Boolean>,
    showEdit: MutableState<Boolean>
) {
    val analyticsTracker = localAnalyticsTracker.current
    val context = LocalContext.current
    val episodes = savedContentViewmodel.savedEpisodes.collectAsStateWithLifecycle().value

    LaunchedEffect(Unit) {
        savedContentViewmodel.getSavedEpisodes()
    }

    // Edit mode is only available while there is something saved
    LaunchedEffect(episodes) {
        showEdit.value =
            !episodes.isEmpty()
        if (showEdit.value == false) {
            isEdit.value = false
        }
    }

    if (episodes.isEmpty()) EmptySaved(isLandscape) else LazyColumn(
        modifier = Modifier.testTag("SavedArticlesDetails").fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            Spacer(Modifier.height(16.dp))
        }
        items(episodes.size) { index ->
            val episode = episodes[index]
            CardEpisode(
                isLandscape,
                episode,
                isEdit,
                savedContentViewmodel,
                Segment.SAVED_CONTENT,
                analyticsTracker,
                context = context,
                modifier =
                    Modifier
                        .wrapContentHeight()
                        .background(color = Color.White)
            )
        }
    }
}
