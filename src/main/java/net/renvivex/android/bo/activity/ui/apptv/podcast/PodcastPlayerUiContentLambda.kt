package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel

// Re-runs the player composable with the arguments it was last called with
class PodcastPlayerUiContentLambda(
    val programUuid: String,
    val isNight: Boolean,
    val podcastViewModel: PodcastViewModel,
    val currentArticle: EpisodeAndRelations,
    val imageUrl: String,
    val backgroundColor: Color,
    val currentIndex: Int,
    val hasNext: MutableState<Boolean>,
    val hasPrevious: MutableState<Boolean>,
    val episodeViewModel: EpisodeViewModel,
    val savedContentViewmodel: SavedContentViewmodel,
    val onNext: () -> Unit,
    val onPrevious: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this order must match PodcastPlayerUi's parameters.
        // Swapping the two MutableState<Boolean> values or the two lambdas would still compile but
        // mix up next and previous.
        PodcastPlayerUi(
            programUuid,
            isNight,
            podcastViewModel,
            currentArticle,
            imageUrl,
            backgroundColor,
            currentIndex,
            hasNext,
            hasPrevious,
            episodeViewModel,
            savedContentViewmodel,
            onNext,
            onPrevious
        )
    }
}
