/*
 * Adds one podcast section to a lazy staggered grid: a full-width header, one full-width row per
 * episode, and a closing hero button that passes the section back to the caller. Each episode row
 * reads shared playback state from PodcastViewModel: the playing episode, whether the player runs,
 * the last clicked id and the progress for each episode. From that state it draws a progress ring
 * with a play or pause icon. A tap on the ring updates the view model before onClickPlay is
 * called. Descriptions are rebuilt from the episode's components, and playback errors from the
 * view model appear as short toasts.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentType
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.utils.formattingDate
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.podcastRed01Color
import net.renvivex.android.bo.activity.ui.apptv.components.TvTextDivider
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.heroButtonComponent

/**
 * Emits grid items rather than drawing directly; the header, the episode rows and the button
 * always come in that order, and onCLick fires only from the button.
 */
fun LazyStaggeredGridScope.podcastDetailComponent(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    episodes: List<EpisodeAndRelations>,
    podcastViewModel: PodcastViewModel,
    imgUrl: String,
    onCLick: (SectionComponent) -> Unit,
    onClickPlay: (EpisodeAndRelations) -> Unit
) {
    // A section with order 0 gets more space above its header: 8.dp outer padding plus 24.dp
    // inside the divider, against 0.dp and 16.dp for any other order.
    item(span = StaggeredGridItemSpan.FullLine) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(
                start = 20.dp,
                top = if (sectionComponent.order == 0) 8.dp else 0.dp,
                end = 20.dp)
        ) {
            // Chooses the night or light section by theme, falling back to an empty string when
            // that theme or its section is null.
            val section = (if (isNight) sectionComponent.night?.section else sectionComponent.light?.section) ?: ""

            val color = section.toComposeColor()
            TvTextDivider(
                color = podcastRed01Color,
                title = sectionComponent.title,
                paddingValues = PaddingValues(
                    top = if (sectionComponent.order == 0) 24.dp else 16.dp
                )
            )
        }
    }

    // Rows are emitted by index so each row knows its position, which drives both the divider rule
    // and the index passed to play.
    items(count = episodes.size, span = { StaggeredGridItemSpan.FullLine }) { index ->
        val episode = episodes[index]
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PaddingValues(start = 20.dp, end = 20.dp))
        ) {
            // showDivider is false only for the last episode; with 3 episodes, indexes 0 and 1 get
            // a divider and index 2 does not.
            PodcastDetailItemView(
                episode = episode,
                showDivider = index < episodes.size - 1,
                color = podcastRed01Color,
                viewModel = podcastViewModel,
                index = index,
                onClickPlay = onClickPlay
            )
        }
    }

    // Added after the episode rows, so an empty episode list leaves the header followed directly
    // by the button.
    heroButtonComponent(
        isTablet = isTablet,
        title = sectionComponent.title,
        onclick = {
            onCLick(sectionComponent)
        },
    )
}

/**
 * Draws one episode row: a tappable progress ring with a play or pause icon, the title, an
 * optional description, the published date and an optional divider.
 */
@Composable
fun PodcastDetailItemView(
    episode: EpisodeAndRelations,
    showDivider: Boolean,
    color: Color,
    viewModel: PodcastViewModel,
    index: Int,
    onClickPlay: (EpisodeAndRelations) -> Unit
) {
    val context = LocalContext.current
    // Holds the uuid of the episode last tapped to play, or "" after a pause tap, so the pause
    // icon can show before isPlaying turns true.
    val clickedId by viewModel.currentClicked.collectAsStateWithLifecycle()

    // Counts as playing only when this episode equals the view model's playing episode and the
    // player is running; a loaded but paused episode is not playing.
    val isCurrentlyPlaying = viewModel.playingEpisode.collectAsStateWithLifecycle().value == episode &&
        viewModel.isPlaying.collectAsStateWithLifecycle().value
    val percentages by viewModel.episodePercentages.collectAsStateWithLifecycle()
    // Progress is looked up by episode uuid; an episode with no entry shows an empty ring at 0.0f.
    val percentage = percentages[episode.episode.uuid] ?: 0.0f

    val sb = StringBuilder()

    // Components are read in order: TEXT adds its text, NEW_LINE adds "\n" and other types are
    // skipped. For example, TEXT "Hi", NEW_LINE, TEXT "there" gives "Hi\nthere".
    for (relation in episode.episodeComponentAndRelations) {
        when (relation.episodeComponent.type) {
            ArticleComponentType.TEXT.type -> {
                sb.append(relation.episodeComponent.text)
            }
            ArticleComponentType.NEW_LINE.type -> {
                sb.append("\n")
            }
        }

    }

    Column(
        modifier = Modifier
            .testTag("PodcastDetailItemView")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically

        ) {
            Box(
                modifier = Modifier.size(40.dp)
                    .clickable {
                        // While playing, a tap pauses and clears the clicked id. Otherwise it
                        // marks this episode as clicked first, so the icon switches at once, and
                        // then asks the view model to play it with its list index. onClickPlay
                        // runs in both cases.
                        when {
                            isCurrentlyPlaying -> {
                                viewModel.pause()
                                viewModel.setCurrentClicked("")
                            }
                            else -> {
                                viewModel.setCurrentClicked(episode.episode.uuid)
                                viewModel.play(episode, index)
                            }
                        }
                        onClickPlay(episode)
                    },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    progress = { percentage },
                    modifier = Modifier.testTag("CircularProgressIndicator"),
                    color = color,
                    strokeWidth = 2.dp,
                    trackColor =  MaterialTheme.colorScheme.onSurfaceVariant,
                    gapSize = 0.dp
                )
                // Shows pause while this episode plays or while it is the clicked one, and play
                // otherwise.
                Icon(
                    painter = painterResource(
                        id = if (isCurrentlyPlaying || clickedId == episode.episode.uuid) R.drawable.ic_pause else R.drawable.ic_play
                    ),
                    contentDescription = "icon",
                    modifier = Modifier.size(24.dp),
                    tint = color,
                )
            }
            Text(
                text = episode.episode.title,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700),
                style = h3Typography,
            )
        }
        val descriptionStr = sb.toString()
        // The description appears only if it has non-whitespace content. It is trimmed, so
        // newlines at either end from NEW_LINE components are dropped.
        if (descriptionStr.isNotBlank()) {
            Text(
                text = sb.toString().trim(),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(300),
                style = p1Typography,
            )
        }

        // A null publishedDate is passed on as an empty string; the output pattern gives hours and
        // minutes, then day, month name and year.
        Text(
            text = formattingDate(episode.episode.publishedDate.orEmpty(), outputFormat = "hh:mm | dd MMMM,YYYY"),
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300),
            textAlign = TextAlign.Center,
            style = captionTypography,
        )
        if (showDivider) {
            HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    // Keyed on the playbackError flow, so each row starts one collector that restarts only if the
    // view model exposes a different flow object. Every emitted error shows a short toast with its
    // message.
    LaunchedEffect(viewModel.playbackError) {
        viewModel.playbackError.collect { error ->
            Toast.makeText(context, "Playback error: ${error.message}", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
