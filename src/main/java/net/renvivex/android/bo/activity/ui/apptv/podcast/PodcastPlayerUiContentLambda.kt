package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel

// Re-runs the player composable with the arguments it was last called with
class PodcastPlayerUiContentLambda(
    val text: String,
    val isPlaying: Boolean,
    val podcastViewModel: PodcastViewModel,
    val relations: EpisodeAndRelations,
    val subtitle: String,
    val duration: Color,
    val index: Int,
    val playerState: MutableState<Boolean>,
    val sheetState: MutableState<Boolean>,
    val episodeViewModel: EpisodeViewModel,
    val savedViewModel: SavedContentViewmodel,
    val onFirst: () -> Unit,
    val onSecond: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this order must match PodcastPlayerUi's parameters.
        // Swapping the two MutableState<Boolean> values or the two lambdas would still compile but
        // mix up player and sheet state.
        PodcastPlayerUi(
            text,
            isPlaying,
            podcastViewModel,
            relations,
            subtitle,
            duration,
            index,
            playerState,
            sheetState,
            episodeViewModel,
            savedViewModel,
            onFirst,
            onSecond
        )
    }
}
