/*
 * Renders an article detail screen as one lazy column and keeps an audio player in step with a
 * shared isPlaying flag. The flag is written both by the screen, through AudioItem, and by the
 * player's isPlayingFlow, and two effects carry each direction: flag changes call play or pause,
 * and player changes are copied back into the flag unless a drag is in progress. On resume, when a
 * player exists, playbackSyncEffect runs for the first map entry's multimedia; on destroy the
 * player is paused.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.ui.commons.utils.ComposableLifecycle

@Composable
fun ArticleContentUi(
    isNight: Boolean,
    articleAndRelations: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
    isPlaying: MutableState<Boolean>,
    playingPercentage: MutableFloatState,
    scrollState: LazyListState,
    articleViewModel: net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel,
    sizeFactor: MutableFloatState,
    playerViewModel: net.renvivex.android.bo.activity.ui.article.articledetails.PlayerViewModel,
    isOngoing: Boolean
) {
    val context = LocalContext.current

    // Only the first key of the map feeds the audio item, the album image and the article item
    // key. An empty map gives null here, which drops the audio item and leaves the article item
    // with a null key.
    val articleAndMultimedia = articleAndRelations.keys.firstOrNull()
    // Saved across configuration changes and shared with AudioItem. While it is true, player state
    // changes do not overwrite isPlaying.
    val isDragged =
        rememberSaveable { mutableStateOf(false) }
    // Keyed on the flag's value, so it reruns only when the flag flips. With no player, both calls
    // are skipped.
    LaunchedEffect(isPlaying.value) {
        if (isPlaying.value) {
            playerViewModel.player?.play()
        } else playerViewModel.player?.pause()
    }
    val playerIsPlaying = playerViewModel.isPlayingFlow.collectAsStateWithLifecycle().value
    // Follow the player's state unless the user is currently dragging
    LaunchedEffect(playerIsPlaying) {
        if (!isDragged.value)
            // This reads the flow's current value rather than the collected snapshot, so a change
            // that lands while the effect starts is still picked up.
            isPlaying.value = playerViewModel.isPlayingFlow.value
    }
    ComposableLifecycle { event ->
        when (event.value) {
            Lifecycle.Event.ON_DESTROY -> playerViewModel.player?.pause()
            Lifecycle.Event.ON_RESUME -> {
                val player = playerViewModel.player
                if (player != null) {
                    // The cover is the 16:9 URL of the first image, with an empty-string fallback
                    // when there is no image.
                    val album = articleAndMultimedia?.images?.firstOrNull()?.url16x9 ?: ""
                    // Keyed on Unit, so it starts once while this branch stays in composition and
                    // is cancelled when a later event moves the when away from ON_RESUME.
                    LaunchedEffect(Unit) {
                        playbackSyncEffect(
                            multimedia = articleAndMultimedia,
                            isOngoing = isOngoing,
                            album = album,
                            playerViewModel = playerViewModel,
                            player = player,
                            playingPercentage = playingPercentage
                        )
                    }
                }
            }

            else -> {}
        }
    }
    // Held with remember, not rememberSaveable, so the map is rebuilt empty after a configuration
    // change. ArticleItem gets the State itself, so it can read and replace the map.
    val expandedItems = remember {
        mutableStateOf(
            hashMapOf<Int, Int>()
        )
    }
    LazyColumn(
        state = scrollState,
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            net.renvivex.android.bo.activity.ui.article.articledetails.ArticleHeaderItem(isNight, articleAndRelations, sizeFactor, articleViewModel)
        }
        // This item is only emitted when the first entry has audio, and its key is the audio's
        // uuid.
        articleAndMultimedia?.audio?.let { audio ->
            item(key = audio.uuid) {
                net.renvivex.android.bo.activity.ui.article.articledetails.AudioItem(
                    playerViewModel = playerViewModel,
                    audio = audio,
                    isPlaying = isPlaying,
                    playingPercentage = playingPercentage,
                    isDragged = isDragged
                )
            }
        }
        val articleKey = articleAndMultimedia?.article?.uuid
        item(key = articleKey) {
            net.renvivex.android.bo.activity.ui.article.articledetails.ArticleItem(
                articleAndRelations = articleAndRelations,
                isNight = isNight,
                sizeFactor = sizeFactor,
                articleViewModel = articleViewModel,
                expandedItems = expandedItems,
            )
        }
        item {
            net.renvivex.android.bo.activity.ui.article.articledetails.ArticleTagsItem(articleViewModel)
        }
        // The gray divider between tags and related articles appears only in the Urdu flavor.
        if (currentFlavor() == AppVariants.Urdu) {
            item {
                HorizontalDivider(
                    color = Color.Gray,
                    modifier = Modifier.padding(
                        horizontal = 16.dp, vertical = 8.dp
                    ),
                    thickness = 1.dp
                )
            }
        }
        // The recommendation sections follow in a fixed order: related articles, editors' choice,
        // more articles, then BeforeGoItem. All of them read from the same articleViewModel.
        item {
            net.renvivex.android.bo.activity.ui.article.articledetails.RelatedArticlesItem(articleViewModel, isNight)
        }
        item {
            net.renvivex.android.bo.activity.ui.article.articledetails.EditorsChoiceItem(articleViewModel, isNight)
        }
        item {
            net.renvivex.android.bo.activity.ui.article.articledetails.MoreArticlesItem(articleViewModel, isNight)
        }
        item {
            net.renvivex.android.bo.activity.ui.article.articledetails.BeforeGoItem(isNight, articleViewModel)
        }
    }
}
