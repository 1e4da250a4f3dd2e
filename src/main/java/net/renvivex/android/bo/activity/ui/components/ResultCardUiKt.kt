package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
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
 * Result card showing a 16:9 image, title with kicker, optional subtitle, and a footer with
 * section and date. The delete button appears only while editMode is true. The default editMode is
 * local and starts false, so callers must pass their own state to toggle it.
 */
@Composable
fun ResultCardUi(
    isDark: Boolean,
    article: ArticleAndMultimedia,
    isCompact: Boolean,
    showSubtitle: Boolean = true,
    editMode: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDelete: (ArticleAndMultimedia) -> Unit = {},
    onClick: (ArticleAndMultimedia) -> Unit
) {
    val context = LocalContext.current
    // Uses the same 16:9 ratio as the image box, so the placeholder fills the slot the same way as
    // the loaded image.
    val placeHolder = PlaceHolder.AutoRes(isDark, ImageAspectRatio.Aspect16X9).res
    // Empty when the article has no images, which makes the image request below use the source
    // image instead.
    val imageUrl = article.images.getOrNull(0)?.autoUrl(ImageAspectRatio.Aspect16X9).orEmpty()
    // Starts with the first-composition URL and is replaced by the resized URL from resizeUrl.
    var imageState by remember { mutableStateOf(imageUrl) }
    // Null without a main section. The box background then stays transparent and the section title
    // falls back to surfaceContainer.
    val theme = article.mainSection?.let { getTheme(it, isDark) }
    val layoutDirection = LocalLayoutDirection.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // In an RTL Row the first child sits at the right. Placing the button first in LTR and
        // last in RTL keeps it on the physical left, with its 16dp gap facing the card in both
        // cases.
        if (layoutDirection == LayoutDirection.Ltr) {
            if (editMode.value) {
                Image(
                    painter = painterResource(id = R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.dp)
                        .noRippleClick { onDelete(article) },
                )
            }
        }

        // Only the card content is clickable. The delete button handles its own taps, without a
        // ripple.
        Column(
            modifier = Modifier
                .testTag("ResultCardUi")
                .weight(1f)
                .background(MaterialTheme.colorScheme.primary)
                .clickable { onClick(article) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(
                        theme?.section?.toComposeColor() ?: Color.Transparent,
                        RoundedCornerShape(4.dp)
                    )
                    .border(
                        1.dp, MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    // Without an article image, fall back to the first source's image
                    model = ImageRequest.Builder(context).data(
                        if (imageUrl.isBlank()) article.sources.firstOrNull()?.image?.url16x9
                        else imageState
                    ).build(),
                    contentDescription = "IMG",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(4.dp))
                        .resizeUrl(imageUrl) { updatedUrl ->
                            imageState = updatedUrl
                        },
                    placeholder = painterResource(id = placeHolder),
                    error = painterResource(id = placeHolder),
                    contentScale = ContentScale.Fit
                )
                // A missing video passes a duration of 0.
                if (article.showVideoTag())
                    TagVideo(
                        article.video?.duration ?: 0L,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                    )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // Allows 2 title lines in compact mode and 4 otherwise.
            TitleWithKickerUi(
                article,
                isDark,
                if (isCompact)
                    2
                else
                    4
            )
            if (showSubtitle) {
                // Blank subtitles are skipped together with their spacer, so no empty gap is left.
                article.article.subtitle?.takeIf { it.isNotBlank() }?.let {
                    Spacer(modifier = Modifier.size(12.dp))
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight(300),
                        textAlign = TextAlign.Start,
                        style = captionTypography,
                    )
                }
            }
            // Pushes the footer to the bottom of the card. This only takes space when the parent
            // bounds the column's height.
            if (isCompact) {
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.size(12.dp))
            Row(
                modifier =
                    Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = article.mainSection?.title ?: "",
                    color = theme?.section?.toComposeColor()
                        ?: MaterialTheme.colorScheme.surfaceContainer,
                    fontWeight = FontWeight(700), style = captionHighlightTypography
                )
                // A missing publish date is passed as an empty string. The month name follows the
                // app_lang resource rather than the device locale.
                Text(
                    text = formatDate(
                        context,
                        article.article.publishedDate ?: "",
                        pattern = "dd MMMM,YYYY",
                        language = stringResource(id = R.string.app_lang)
                    ),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight(300),
                    style = captionHighlightTypography
                )
            }
        }
        // Mirror of the LTR branch. See the note on the first edit button.
        if (layoutDirection == LayoutDirection.Rtl) {
            if (editMode.value) {
                Image(
                    painter = painterResource(id = R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp)
                        .noRippleClick { onDelete(article) },
                )
            }
        }
    }
}
