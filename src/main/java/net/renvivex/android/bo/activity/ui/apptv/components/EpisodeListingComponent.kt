/*
 * Adds an episode section to a lazy grid and draws each episode as a card. The section has a
 * full-width header row with a titled divider, one cell per episode, and then the button section
 * from heroVodButtonComponent. Each card shows a 16:9 image with a duration tag, the episode title
 * and its publish time, and tapping the card passes that episode to onProgramClick. The isTablet
 * flag changes both cell spans and horizontal padding. Each card keeps its image URL in remembered
 * state, which the resizeUrl callback can replace.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.components.heroVodButtonComponent
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Adds grid items rather than drawing directly, so it must be called inside a
 * LazyVerticalGrid-style content block. The header spans 3 cells on tablets and 2 otherwise,
 * matching episode spans of 1 and 2, so tablets place several episodes per row while phones give
 * each episode the full header width.
 */
fun LazyGridScope.episodeListingComponent(
    isNight: Boolean,
    isTablet: Boolean,
    episodes: List<EpisodeAndMultimedia>,
    color: Color,
    title: String,
    onCLick: () -> Unit,
    onProgramClick: (EpisodeAndMultimedia) -> Unit,
) {
    // Computed once outside the span lambda and returned for every episode, since all episode
    // cells share the same width.
    val span = GridItemSpan(if(isTablet) 1 else 2)
    item(span = {
        GridItemSpan(if(isTablet) 3 else 2)
    }) {
        Box(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 0.dp), contentAlignment = Alignment.TopStart) {
            TvTextDivider(
                color = color,
                title = title,
                paddingValues = PaddingValues(top = 16.dp)
            )
        }
    }

    // Items are addressed by index, so an empty list adds no cells and the header and button still
    // appear. On tablets, index mod 3 is treated as the column: for example, index 3 gives 0 and
    // gets the 20dp start inset, index 5 gives 2 and gets the end inset, and index 4 gives 1 and
    // gets none. Phones inset every card on both sides.
    items(episodes.size, span = { span }) {
        val episode = episodes[it]
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    if (isTablet)
                        PaddingValues(start = if (it % 3 == 0) 20.dp else 0.dp, end = if (it % 3 == 2) 20.dp else 0.dp)
                    else
                        PaddingValues(start = 20.dp, end = 20.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            EpisodeItemView(isNight, episode, onProgramClick)
        }
    }

    // The button section is appended after the episode cells, so it renders below the whole list.
    heroVodButtonComponent(isTablet, title){ onCLick() }

}


/**
 * Draws one card: a 16:9 image box with the duration tag in its bottom-end corner, then the title,
 * capped at three lines with ellipsis, then the formatted publish date.
 */
@Composable
fun EpisodeItemView(
    isNight: Boolean,
    episode: EpisodeAndMultimedia,
    onProgramClick: (EpisodeAndMultimedia) -> Unit
) {
    val context = LocalContext.current
    val img = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9)
    // Uses only the first image. When there is none, the URL falls back to an empty string, and
    // the placeholder or error painter built from img is what appears.
    val imageUrl = episode.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect16X9).orEmpty()
    // Keyed on imageUrl, so a different episode URL resets the state. The resizeUrl callback can
    // later overwrite the value, and that rebuilds the ImageRequest with the new address.
    val imageLoaded = remember(imageUrl) { mutableStateOf(imageUrl) }

    // The click lambda is remembered per onProgramClick and episode pair, so recompositions reuse
    // it until either input changes.
    Column(
        modifier = Modifier
            .testTag("VideoItemView")
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(4.dp))
            .padding(bottom = 16.dp)
            .noRippleClick(onClick = remember(onProgramClick, episode) { { onProgramClick(episode) } }),
        Arrangement.spacedBy(12.dp),
        Alignment.Start
    ) {
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            AsyncImage(
                modifier = Modifier.fillMaxSize().resizeUrl(imageUrl) { imageLoaded.value = it },
                model = ImageRequest.Builder(context).data(imageLoaded.value).build(),
                placeholder = painterResource(img.res),
                error = painterResource(img.res),
                contentDescription = "img",
                contentScale = ContentScale.Crop
            )

            // Passes the duration through even when the episode has no video and the value is
            // null.
            TagVideo(episode.video?.duration, modifier = Modifier.align(Alignment.BottomEnd))
        }
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            text = episode.episode.title,
            style = h3Typography,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(700),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )

        // Shows the publish time as hour:minute, then day and full month name, for example "18:30
        // - 05 March".
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            text = formatDate(context, episode.episode.publishedDate, outputFormat = "HH:mm - dd MMMM"),
            style = captionTypography,
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300)
        )
    }
}


@PreviewTV
@Composable
private fun PreviewVideoItemView() = AATheme {
}
