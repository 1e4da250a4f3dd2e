package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.localAnalyticsTracker

@Composable
fun SavedPodcastsPage(
    viewmodel: SavedContentViewmodel,
    model: ProgramViewModel,
    expanded: Boolean,
    isEdit: MutableState<Boolean>,
    showEdit: MutableState<Boolean>
) {
    val tracker = localAnalyticsTracker.current

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val saved = viewmodel.savedPodcasts.collectAsStateWithLifecycle().value

    // Keyed on Unit, this loads once when the page enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewmodel.getSavedPodcast()
    }

    // Edit mode is only offered while there is something saved
    LaunchedEffect(saved) {
        showEdit.value = saved.isNotEmpty()
        // Turning edit mode off once the list empties means it is not still on when items are
        // saved again later.
        if (!showEdit.value) {
            isEdit.value = false
        }
    }

    if (saved.isEmpty()) {
        EmptySaved(expanded)
    } else {
        LazyColumn(
            modifier = Modifier
                .testTag("SavedArticlesDetails")
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The header sits inside the list, so it scrolls away with the items.
            item {
                SavedPodcastsHeader()
            }
            items(saved) { episode ->
                SavedPodcastItem(
                    episode,
                    expanded,
                    model,
                    isEdit,
                    viewmodel,
                    tracker
                )
            }
        }
    }
}

/**
 * Unsaves one article or episode by uuid, then logs the unsave with the same item's fields.
 */
fun onDeleteAction(
    savedContentViewmodel: SavedContentViewmodel,
    tracker: AnalyticsTrackers,
    article: ArticleAndMultimedia? = null,
    episode: EpisodeAndMultimedia? = null
) {

    // The article's fields win over the episode's when both are passed; with neither, an empty
    // uuid is sent and every tracked field is empty too.
    savedContentViewmodel.unSaveContent(article?.article?.uuid ?: episode?.episode?.uuid ?: "")

    tracker.trackEvent(
        GoogleAnalyticsEvent.PushArticleEvent(
            articleTitle = article?.article?.screenName ?: episode?.episode?.screenName ?: "",
            screenName = "unsaved",
            pageReference = article?.article?.screenName ?: episode?.episode?.screenName ?: "" ,
            gaSection = article?.article?.gaSection ?: episode?.episode?.gaSection ?: "" ,
            gaSubSection = article?.article?.gaSubSection ?: episode?.episode?.gaSubSection ?: "",
            eventUid = article?.article?.uuid ?: episode?.episode?.uuid ?: "",
            eventDate = article?.article?.publishedDate ?: episode?.episode?.publishedDate ?: "",
            fontSize = "unsaved",
            theme = "android mobile app",
            type = "unsaved"
        )
    )
}
