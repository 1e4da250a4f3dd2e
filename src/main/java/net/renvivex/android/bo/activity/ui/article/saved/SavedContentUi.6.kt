package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.grey02Color
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.ui.apptv.podcast.openPodcastDetailsActivity
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Saved-podcast row: a square cover that opens the program's details, the episode title, and the
 * section name with the publish date. A delete icon shows only in edit mode.
 */
@Composable
fun PodcastResultUi(
    programViewModel: ProgramViewModel,
    isNight: Boolean,
    episodeAndMultimedia: EpisodeAndMultimedia,
    editMode: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDeleteClick: (EpisodeAndMultimedia) -> Unit = {},
) {
    val context = LocalContext.current
    val placeHolder = PlaceHolder.AutoRes(isNight = isNight, aspectRatio = ImageAspectRatio.Aspect1X1)
    // Starts at 0.dp, so the cover box has no height until its first layout reports a width.
    val imageSize = remember { mutableStateOf(0.dp) }
    val urlState = remember { mutableStateOf("") }
    // Keyed on Unit, so the program lookup runs once while this composable stays in composition.
    LaunchedEffect(Unit) {
        programViewModel.getProgramByUUid(episodeAndMultimedia.episode.programId) {
            // Uses the program's first image. If the program has no images, it falls back to an
            // empty string.
            urlState.value = it.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect1X1).orEmpty()
        }
    }
    // Starts from urlState's initial value. After that it changes only through the resizeUrl
    // callback below, which is what AsyncImage loads.
    val url = remember { mutableStateOf(urlState.value) }
    val density = LocalDensity.current
    // Picks the night or light theme of the main section. It is null when there is no main
    // section, so the section colour and key below fall back.
    val theme = episodeAndMultimedia.mainSection?.let { if (isNight) it.night else it.light }
    val section = theme?.section
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .background(MaterialTheme.colorScheme.primary),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imageSize.value)
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 1.dp,
                        color = grey02Color,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .noRippleClick {
                        // Opens the program's details, not the episode's. The section key is
                        // passed as an empty string when the theme has none.
                        context.openPodcastDetailsActivity(
                            episodeAndMultimedia.episode.programId,
                            section ?: ""
                        )
                    }
                    // Keeps the image square: its height follows the measured width.
                    .onGloballyPositioned {
                        // Converts the measured width from pixels to dp.
                        imageSize.value = with(density) {
                            it.size.width.toDp()
                        }
                    }, contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(url.value)
                        .build(),
                    contentDescription = "img",
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .size(imageSize.value)
                        .resizeUrl(urlState.value) {
                            url.value = it
                        }, placeholder = painterResource(placeHolder.res),
                    error = painterResource(placeHolder.res),
                    contentScale = ContentScale.Crop,
                )
                Image(
                    painter = painterResource(R.drawable.play_icon),
                    contentDescription = "play",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(12.dp)
                )
            }

            Text(
                text = episodeAndMultimedia.episode.title,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700),
                style = h3Typography
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val title = episodeAndMultimedia.mainSection?.title ?: ""
                // Falls back to the theme's onSurface colour when the section has no colour.
                val titleColor =
                    section?.toComposeColor() ?: MaterialTheme.colorScheme.onSurface
                Text(
                    text = title,
                    color = titleColor,
                    fontWeight = FontWeight(700),
                    style = captionHighlightTypography
                )
                // Formats the date in the app language, for example "14:05 - 03 March".
                Text(
                    text = context.formatDate(
                        episodeAndMultimedia.episode.publishedDate,
                        pattern = "HH:mm - dd MMMM",
                        localCode = stringResource(R.string.app_lang)
                    ),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight(300),
                    style = captionTypography
                )
            }
        }
        // The icon is composed only while edit mode is on. Tapping it hands this item to
        // onDeleteClick.
        if (editMode.value)
            Image(
                painter = painterResource(R.drawable.edit_button),
                contentDescription = "delete",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp)
                    .noRippleClick {
                        onDeleteClick.invoke(episodeAndMultimedia)
                    }
            )
    }
}
