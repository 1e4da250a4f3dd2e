package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.grey02Color
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Tablet row for a saved podcast episode: square program artwork on the left, then the title,
 * section and publish date, plus an optional delete button. The image width is reported back
 * through height.
 */
@Composable
fun PodcastResultTabletUi(
    isNight: Boolean,
    episodeAndMultimedia: EpisodeAndMultimedia,
    programViewModel: ProgramViewModel,
    height: MutableState<Dp>,
    showEditButton: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDelete: (EpisodeAndMultimedia) -> Unit = {}

) {
    val context = LocalContext.current
    val placeHolder =
        PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect1X1).res
    var urlState by remember { mutableStateOf("") }

    // Keyed on Unit, so the program lookup runs once while this item stays in composition. A
    // different episodeAndMultimedia passed later does not trigger a new lookup.
    LaunchedEffect(Unit) {
        val programUUID = episodeAndMultimedia.episode.programId
        programViewModel.getProgramByUUid(programUUID) {
            // Uses the first program image only. If the program has no images, urlState stays
            // empty.
            urlState = it.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect1X1).orEmpty()
        }
    }

    // Starts from urlState's value at first composition, which is still empty. After that it
    // changes only when the resizeUrl callback assigns it, so the image loads the resized URL
    // rather than urlState directly.
    var sizedUrl by remember { mutableStateOf(urlState) }
    val density = LocalDensity.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .noRippleClick {
                // Any exception thrown while opening the section is caught and discarded, so a tap
                // can never crash the list.
                kotlin.runCatching {
                    onSectionClick(
                        context,
                        episodeAndMultimedia,
                        when (isNight) {
                            // Picks the night or light section variant to match the theme. This is
                            // null when mainSection or that variant is missing.
                            true -> episodeAndMultimedia.mainSection?.night
                            else -> episodeAndMultimedia.mainSection?.light
                        }?.section
                    )
                }
            },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The weights .28 and .72 add up to 1, so this box takes 28% of the row width, and
        // aspectRatio(1f) makes it square.
        Box(
            modifier = Modifier
                .weight(.28f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .border(1.dp, grey02Color, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(sizedUrl)
                    .build(),
                contentDescription = "img",
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .fillMaxSize()
                    .resizeUrl(urlState) { sizedUrl = it }
                    .onGloballyPositioned { layoutCoordinates ->
                        val size = layoutCoordinates.size
                        // Because the box is square, the width doubles as the height. For example,
                        // 300 px at density 2.0 gives 150.dp.
                        height.value = with(density) { size.width.toDp() }
                    },
                placeholder = painterResource(placeHolder),
                error = painterResource(placeHolder),
                contentScale = ContentScale.Crop
            )

            // Drawn after the artwork, so the play icon sits on top of it in the bottom-end
            // corner.
            Image(
                painter = painterResource(R.drawable.play_icon),
                contentDescription = "play",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(12.dp)
            )
        }

        Row(
            modifier = Modifier
                .weight(.72f)
                .fillMaxHeight(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = episodeAndMultimedia.episode.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = h3Typography,
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = episodeAndMultimedia.mainSection?.title.orEmpty(),
                        color = when (isNight) {
                            // Falls back to onSurface when the section or its colour is absent.
                            true -> episodeAndMultimedia.mainSection?.night?.section
                            else -> episodeAndMultimedia.mainSection?.light?.section
                        }?.toComposeColor() ?: MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = captionHighlightTypography,
                    )

                    Text(
                        text = formatDate(
                            context,
                            date = episodeAndMultimedia.episode.publishedDate,
                            pattern = "HH:mm - dd MMMM",
                            appLang = stringResource(R.string.app_lang)
                        ),
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        fontWeight = FontWeight.Light,
                        style = captionTypography,
                    )
                }
            }
            // Hidden by default, because the default state is a remembered false; callers pass
            // their own state to turn on edit mode.
            if (showEditButton.value) {
                Image(
                    painter = painterResource(R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp)
                        .noRippleClick { onDelete(episodeAndMultimedia) }
                )
            }
        }
    }
}
