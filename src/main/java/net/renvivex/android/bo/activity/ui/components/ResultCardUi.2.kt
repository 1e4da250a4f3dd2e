package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.ui.components.hero.TitleWithKickerUi
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Card for one episode. Tapping anywhere on the card passes the episode to onClick. The edit
 * button appears only while editMode is true. The default editMode is a local state this function
 * never sets, so callers must pass their own state to show the button.
 */
@Composable
fun ResultCardUi(
    isDark: Boolean,
    episode: EpisodeAndMultimedia,
    expanded: Boolean,
    showSubtitle:Boolean = true,
    editMode: MutableState<Boolean> = remember { mutableStateOf(false) },
    onEdit: (EpisodeAndMultimedia) -> Unit = {},
    onClick: (EpisodeAndMultimedia) -> Unit,
) {
    val context = LocalContext.current
    val place = PlaceHolder.AutoRes(isDark, ImageAspectRatio.Aspect16X9).res
    val image = episode.images.firstOrNull() ?: episode.images.firstOrNull()
    var img = image?.autoUrl(ImageAspectRatio.Aspect16X9) ?: ""
    // AsyncImage loads from this state, not from img. It starts as the 16:9 URL and is replaced by
    // whatever resizeUrl reports, and each new value triggers a reload.
    val resolvedImageUrl = remember { mutableStateOf(img) }

    val theme = episode.mainSection?.let { getTheme(it, isDark) }

    val layoutDirection = LocalLayoutDirection.current

    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // The edit button is emitted before the card only in left-to-right layouts, so it lands on
        // the left. Its end padding faces the card.
        if(layoutDirection == LayoutDirection.Ltr) {
            if (editMode.value) {
                // Keyed on episode and onEdit, so the lambda is rebuilt only when either changes.
                val onEditClickedLtr = remember(episode, onEdit) { { onEdit(episode) } }

                Image(
                    painter = painterResource(R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier.align(Alignment.CenterVertically)
                        .padding(end = 16.dp)
                        .noRippleClick { onEditClickedLtr() })
            }
        }

        // Kept stable across recompositions unless episode or onClick changes.
        val onClickedLtr = remember(episode, onClick) { { onClick(episode) } }
        Column(
            modifier = Modifier
                .testTag("ResultCardUi")
                .weight(1f)
                .background(MaterialTheme.colorScheme.primary)
                .clickable(onClick = onClickedLtr)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(
                        theme?.section?.let {
                            it.toComposeColor()
                        } ?: Color.Transparent,
                        RoundedCornerShape(4.dp)
                    ).border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        shape = RoundedCornerShape(4.dp)
                    )
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(resolvedImageUrl.value)
                        .build(),
                    contentDescription = "IMG",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(4.dp))
                        .resizeUrl(img) { resolvedImageUrl.value = it },
                    placeholder = painterResource(id = place),
                    error = painterResource(id = place)
                )

                episode.video?.let { video ->
                    TagVideo(
                        duration = video.duration ?: 0L,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                    )
                }
            }

            Spacer(Modifier.size(16.dp))
            TitleWithKickerUi(
                data = episode,
                isDark = isDark,
                maxLines = if (expanded) 2 else 4
            )
            if (showSubtitle) {
                // Blank subtitles are dropped together with their spacer.
                episode.episode.subtitle?.takeIf { it.isNotBlank() }
                    ?.let {
                        Spacer(Modifier.size(12.dp))

                        Text(
                            it,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight(300),
                            textAlign = TextAlign.Start,
                            style = captionTypography
                        )
                    }
            }
            if (expanded) {
                // Takes the leftover height so the section and date row sits at the bottom of the
                // card. It has an effect only when the parent gives this Column a bounded height.
                Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.size(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The section title falls back to empty text, so the date stays at the end of the
                // SpaceBetween row.
                Text(
                    episode.mainSection?.title ?: "",
                    color = theme?.section?.let {
                        // Uses the same section color as the image background, or surfaceContainer
                        // when there is none.
                        it.toComposeColor()
                    } ?: MaterialTheme.colorScheme.surfaceContainer,
                    fontWeight = FontWeight(700),
                    style = captionHighlightTypography
                )

                val textDate = formatDate(
                    context = context,
                    date = episode.episode.publishedDate,
                    pattern = "dd MMMM,YYYY",
                    language = stringResource(R.string.app_lang)
                )
                Text(
                    textDate,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight(300),
                    style = captionHighlightTypography
                )
            }
        }

        // In a right-to-left Row the first child is placed at the right. Emitting the button last
        // therefore puts it on the left, the same visual side as in left-to-right layouts, and its
        // start padding faces the card.
        if(layoutDirection == LayoutDirection.Rtl) {
            if (editMode.value) {
                val onEditClickedRtl = remember(episode, onEdit) { { onEdit(episode) } }

                Image(
                    painter = painterResource(R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier.align(Alignment.CenterVertically)
                        .padding(start = 16.dp)
                        .noRippleClick { onEditClickedRtl() })
            }
        }
    }
}
