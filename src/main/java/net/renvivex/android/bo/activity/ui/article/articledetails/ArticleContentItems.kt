/*
 * Composable wrappers for the article detail screen's items, most of them forwarding to components
 * under ui.components. The file also holds an audio seek bar and a plain function that loads the
 * article's audio into a media3 Player. AudioItem and playbackSyncEffect act on the same player:
 * the first turns slider positions into seek offsets, and the second replaces the player's item
 * only when its URI differs from the audio's file URL. Several wrappers read MutableFloatState
 * values with floatValue before passing them on, so callees get a plain number read in this
 * composition.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.google.android.gms.ads.AdView
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Audio
import net.renvivex.android.bo.activity.ui.components.article.ArticleHeroComponent
import net.renvivex.android.bo.activity.ui.components.article.BeforeGoComponent
import net.renvivex.android.bo.activity.ui.components.article.RelatedArticlesComponent
import net.renvivex.android.bo.activity.ui.components.article.TagsComponent
import net.renvivex.android.bo.activity.ui.components.editorchoice.EditorsComponent
import net.renvivex.android.bo.activity.ui.components.mostread.MoreArticlesComponent

/** The article's header: kicker, title, hero image, locations and sources. */
@Composable
fun ArticleHeaderItem(
    isNight: Boolean,
    articleAndRelations: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
    sizeFactor: MutableFloatState,
    articleViewModel: ArticleViewModel
) = ArticleHeroComponent(isNight, articleAndRelations, sizeFactor.floatValue, articleViewModel)

/** The article's body components. */
@Composable
fun ArticleItem(
    articleAndRelations: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
    isNight: Boolean,
    sizeFactor: MutableFloatState,
    articleViewModel: ArticleViewModel,
    expandedItems: MutableState<HashMap<Int, Int>>,
) {
    // Remembered here, so the ad view map survives recomposition of this item but is rebuilt when
    // the item leaves and re-enters composition.
    val adViews = remember { mutableStateOf(HashMap<String, AdView>()) }
    // Reading sizeFactor.floatValue here makes this item recompose whenever the size factor
    // changes.
    ArticleBodyUi(articleAndRelations, isNight, sizeFactor.floatValue, articleViewModel, adViews)
}

/** Seek bar of the article's audio; dragging pauses the sync with the player until released. */
@Composable
fun AudioItem(
    playerViewModel: PlayerViewModel,
    audio: Audio,
    isPlaying: MutableState<Boolean>,
    playingPercentage: MutableFloatState,
    isDragged: MutableState<Boolean>
) {
    // The slider hides only when playback is stopped and progress is at or below zero; a paused
    // track at 0.4 still shows it.
    if (!isPlaying.value && playingPercentage.floatValue <= 0f) return
    // On release, the fraction becomes a position: with a 200000 ms duration and 0.25,
    // seekTo(50000) runs. A duration of zero or less, which media3 uses for unknown, skips the
    // seek, but the view model is still updated.
    Slider(
        value = playingPercentage.floatValue,
        onValueChange = {
            isDragged.value = true
            playingPercentage.floatValue = it
        },
        onValueChangeFinished = {
            isDragged.value = false
            playerViewModel.player?.let { player ->
                if (player.duration > 0) player.seekTo((player.duration * playingPercentage.floatValue).toLong())
            }
            playerViewModel.updatePlayingPercentage(playingPercentage.floatValue, 1f)
        },
        modifier = Modifier.testTag("AudioItem:${audio.uuid}").fillMaxWidth().padding(horizontal = 24.dp)
    )
}

@Composable
fun ArticleTagsItem(articleViewModel: ArticleViewModel) = TagsComponent(articleViewModel)

@Composable
fun RelatedArticlesItem(articleViewModel: ArticleViewModel, isNight: Boolean) =
    RelatedArticlesComponent(articleViewModel, isNight)

@Composable
fun EditorsChoiceItem(articleViewModel: ArticleViewModel, isNight: Boolean) =
    EditorsComponent(articleViewModel, isNight)

@Composable
fun MoreArticlesItem(articleViewModel: ArticleViewModel, isNight: Boolean) =
    MoreArticlesComponent(articleViewModel, isNight)

/**
 * Argument order differs between these wrappers: BeforeGoItem takes isNight first, while the
 * others take the view model first.
 */
@Composable
fun BeforeGoItem(isNight: Boolean, articleViewModel: ArticleViewModel) =
    BeforeGoComponent(isNight, articleViewModel)

/** Puts the article's audio in the player unless it already holds it, so play and pause act on this article. */
fun playbackSyncEffect(
    multimedia: ArticleAndMultimedia?,
    isOngoing: Boolean,
    album: String,
    playerViewModel: PlayerViewModel,
    player: Player,
    playingPercentage: MutableFloatState
) {
    // Returns without touching the player when there is no multimedia or it has no audio.
    val audio = multimedia?.audio ?: return
    // Comparing the current item's URI string with fileUrl stops repeat calls for the same audio
    // from resetting a playing track to its start.
    if (player.currentMediaItem?.localConfiguration?.uri?.toString() == audio.fileUrl) return
    // The article title fills the title slot, the audio's title fills the album slot, and album is
    // used only as the artwork URI.
    val metadata = MediaMetadata.Builder()
        .setTitle(multimedia.article.title)
        .setAlbumTitle(audio.title)
        .setArtworkUri(android.net.Uri.parse(album))
        .build()
    // setMediaItem replaces the whole playlist with this single item, so anything queued before is
    // dropped.
    player.setMediaItem(
        MediaItem.Builder().setMediaId(multimedia.article.uuid).setUri(audio.fileUrl)
            .setMediaMetadata(metadata).build()
    )
    // Preparing runs whether or not playback is ongoing, so a paused article's audio has started
    // loading before play is pressed.
    player.prepare()
    // A newly set audio starts at once only while playback is ongoing.
    if (isOngoing) player.play()
}

/**
 * remember(title) builds a new state when the title changes. ArticleTitle's result is invoked at
 * once with it.
 */
@Composable
fun ArticleTitleText(title: String) = ArticleTitle(remember(title) { mutableStateOf(title) })()

/**
 * AccessibilityButtonContent's result is invoked right away with the caller's sheet flag.
 */
@Composable
fun AccessibilityToggleIcon(showAccessibilitySheet: MutableState<Boolean>) =
    AccessibilityButtonContent(showAccessibilitySheet)()

@Composable
fun RowScope.TopAppBarActions(playerViewModel: PlayerViewModel, context: Context, onBack: () -> Unit) {
    // Keyed on all three inputs, so the TopBarActions object is rebuilt only when one of them
    // changes, not on every recomposition.
    val actions = remember(playerViewModel, context, onBack) { TopBarActions(playerViewModel, context, onBack) }
    // Calling invoke inside with keeps both the actions object and this RowScope available as
    // receivers.
    with(actions) { invoke() }
}
