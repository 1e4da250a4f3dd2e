/*
 * Draws a floating, pill-shaped bar of article actions and a short-lived toast card. The bar can
 * show an audio play/pause ring, and always shows a save toggle and a share button.
 * ArticleOptionsComponent takes the article from the first key of the map and asks the view model
 * whether that article is saved. Clicks update the view model, notify the caller and send an
 * analytics event. Audio playback state belongs to the caller: the bar only flips `isPlaying` and
 * reads `playingPercentage`. ToastUi shows while its flag is true, and an effect clears the flag
 * two seconds after it changes.
 */
package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.utils.shareClick

@Composable
fun ArticleOptionsComponent(
    savedContentViewmodel: SavedContentViewmodel,
    articleAndRelations: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
    playingPercentage: MutableFloatState,
    isPlaying: MutableState<Boolean>,
    onSaveClick: (Boolean) -> Unit,
) {
    // Lifecycle-aware state for the saved flag; it drives both the save icon and the value the
    // click handler toggles from.
    val isSaved = savedContentViewmodel.isSavedContent.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val trackers = LocalAnalyticsTracker.current
    // Only the first entry of the map is used. With an empty map this is null, so every article
    // field below falls back to an empty string.
    val multiMedia = articleAndRelations.keys.firstOrNull()
    val uuid = multiMedia?.article?.uuid ?: ""
    // This runs during composition, not in an effect, so each recomposition repeats the
    // saved-state query for the current uuid (an empty string when there is no article).
    savedContentViewmodel.isContentSaved(uuid)
    // On tablets, weight-1 spacers sit on each side of the weight-2 card, so the card takes 2 of 4
    // parts, half the row width. On phones the card is the only weighted child and fills the row.
    val isTablet = isTablet()
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (isTablet)
            Spacer(Modifier.weight(1f))
        // Padding comes before height, so the 64dp applies to the bar itself and the 16dp bottom
        // padding is added outside it. The shadow, set ahead of the padding, covers the padded
        // bounds.
        Card(
            Modifier
                .testTag("ArticleOptionsComponent")
                .weight(2f)
                .shadow(
                    elevation = 20.dp,
                    ambientColor = MaterialTheme.colorScheme.scrim,
                    spotColor = MaterialTheme.colorScheme.scrim,
                )
                .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp)
                .height(64.dp),
            shape = RoundedCornerShape(40.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = MaterialTheme.colorScheme.scrim,
                contentColor = MaterialTheme.colorScheme.scrim
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 20.dp)
        ) {
            // The primary-coloured inner row, with 32dp corners, sits inside the scrim-coloured
            // card, with 40dp corners. SpaceBetween spreads the controls across it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.primary,
                        shape = RoundedCornerShape(32.dp)
                    )
                    .padding(start = 32.dp, top = 12.dp, end = 32.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The play/pause control is composed only when the first article has audio.
                multiMedia?.audio?.let {
                    Box(
                        modifier = Modifier.testTag("playing").size(40.dp).noRippleClick {
                            // This only flips the caller-owned flag; starting or pausing playback
                            // is left to whoever observes `isPlaying`, and the icon below reads
                            // the same flag.
                            isPlaying.value = !isPlaying.value
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        // The progress lambda reads the caller's float state directly; the
                        // Material3 indicator expects a value from 0f to 1f, e.g. 0.25f draws a
                        // quarter ring.
                        CircularProgressIndicator(
                            modifier = Modifier.testTag("CircularProgressIndicator"),
                            color = MaterialTheme.colorScheme.onSurface,
                            progress = { playingPercentage.floatValue },
                            strokeWidth = 2.dp,
                            trackColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            gapSize = 0.dp,
                        )
                        Icon(
                            painter = painterResource(id = if (isPlaying.value) R.drawable.ic_pause else R.drawable.ic_play),
                            contentDescription = "icon",
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }
                // Every `isSaved.value` read in this handler sees the pre-click value, since the
                // collected state is not updated synchronously inside the click. For example, with
                // an unsaved article (false), the handler asks for `save = true`, calls
                // `onSaveClick(true)`, sets the flag to true, and tracks "saved" as category, name
                // and action.
                IconButton(onClick = {
                    savedContentViewmodel.saveAndUnSaveArticle(
                        uuid = multiMedia?.article?.uuid ?: "",
                        save = !isSaved.value, context
                    )
                    onSaveClick(!isSaved.value)
                    savedContentViewmodel.setIsContentSaved(!isSaved.value)
                    trackers.trackEvent(GoogleAnalyticsEvent.PushArticleEvent(
                        screenName = multiMedia?.article?.screenName ?: "",
                        eventCategory = if (isSaved.value.not()) "saved" else "unsaved",
                        eventLabel = multiMedia?.article?.screenName ?: "",
                        section = multiMedia?.article?.gaSection ?: "",
                        subSection = multiMedia?.article?.gaSubSection ?: "",
                        articleId = multiMedia?.article?.uuid ?: "",
                        articlePubDate = multiMedia?.article?.publishedDate ?: "",
                        eventName = if (isSaved.value.not()) "saved" else "unsaved",
                        customPlatform = "android mobile app",
                        eventAction = if (isSaved.value.not()) "saved" else "unsaved"
                    ))
                }) {
                    // Filled icon when saved, outline icon otherwise, following the collected
                    // state on the next recomposition.
                    Icon(
                        painter = painterResource(id = if (isSaved.value) R.drawable.ic_saved_fill else R.drawable.save),
                        contentDescription = "save",
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
                // Without audio, a fixed 80dp spacer becomes the middle child, so SpaceBetween
                // keeps save and share apart instead of pinning them to the two ends.
                if (multiMedia?.audio == null)
                    Spacer(Modifier.size(80.dp))
                // The share event always uses category and name "Other" with action
                // "social_sharing", and it is sent right after `shareClick` whatever URL was
                // chosen.
                IconButton(onClick = {
                    // Prefer the short URL, fall back to the canonical one when it is blank
                    val share = multiMedia?.article?.shortUrl?.let {
                        // A null short URL also falls back to the canonical one; with neither,
                        // an empty string is shared.
                        if (it.isBlank()) multiMedia.article?.canonicalUrl else it
                    } ?: multiMedia?.article?.canonicalUrl ?: ""
                    shareClick(share, context)
                    trackers.trackEvent(
                        GoogleAnalyticsEvent.PushArticleEvent(
                        screenName = multiMedia?.article?.screenName ?: "",
                        eventCategory = "Other",
                        eventLabel = multiMedia?.article?.screenName ?: "",
                        section = multiMedia?.article?.gaSection ?: "",
                        subSection = multiMedia?.article?.gaSubSection ?: "",
                        articleId = multiMedia?.article?.uuid ?: "",
                        articlePubDate = multiMedia?.article?.publishedDate ?: "",
                        eventName = "Other",
                        customPlatform = "android mobile app",
                        eventAction = "social_sharing"
                    ))
                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_share),
                        contentDescription = "share",
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
        if (isTablet)
            Spacer(Modifier.weight(1f))
    }
}

/**
 * Composes nothing while `showing` is false. The caller sets it to true to display `textRes` in a
 * rounded card.
 */
@Composable
fun ToastUi(modifier: Modifier, textRes: Int, showing: MutableState<Boolean>) {
    if (showing.value) {
        Card(
            modifier = modifier.testTag("ToastUi"),
            shape = RoundedCornerShape(40.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Box(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.primary,
                        shape = RoundedCornerShape(32.dp)
                    )
                    .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    stringResource(textRes),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = p2Typography
                )
            }
        }
    }

    // Hide the toast again after two seconds
    LaunchedEffect (showing.value){
        // The effect is keyed on the flag's value, so it relaunches whenever that value changes,
        // including on first composition. Setting it to true starts the two-second delay before it
        // is cleared. Clearing it relaunches the effect, which writes false again after two more
        // seconds with no visible change. Setting true while it is already true does not restart
        // the timer.
        delay(2.seconds)
        showing.value = false
    }
}

@Preview
@Composable
private fun PreviewArticleOptionsComponent() {
    // The theme wrapper has no content, so this preview renders nothing of the bar.
    AATheme {

    }
}
