package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

@Composable
fun ResultCardUi(
    fromOfflineFavorite: Boolean,
    multimedia: ArticleAndMultimedia,
    showSubtitle: Boolean = true,
    showDelete: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDelete: OnDeleteSaveArticle = {},
    onClick: OnSavedArticle
) {

    // Screens wider than 700dp get the tablet card with a 16:9 image; narrower screens get the
    // mobile card with a 1:1 image.
    val isWide = LocalConfiguration.current.screenWidthDp > 700
    // Shared with the tablet card, which writes the measured image height here so its text column
    // can match it. It stays 0.dp until the image has been laid out once.
    val imageHeight = remember { mutableStateOf(0.dp) }
    val imageRatio = if (isWide) ImageAspectRatio.Aspect16X9 else ImageAspectRatio.Aspect1X1

    // The offline-favorite card takes precedence over the width check, so it is used on both
    // phones and tablets.
    when {
        fromOfflineFavorite -> ResultCardFavoriteOfflineUi(
            isWide = isWide,
            savedArticle = multimedia,
            showDelete = showDelete,
            onDelete = onDelete,
            onClick = onClick
        )

        isWide -> ResultCardTabletUi(
            isWide = isWide,
            article = multimedia,
            imageHeight = imageHeight,
            showSubtitle = showSubtitle,
            showDelete = showDelete,
            onDelete = onDelete,
            onClick = onClick
        )

        else -> ResultCardMobileUi(
            isWide = isWide,
            multimedia = multimedia,
            imageRatio = imageRatio,
            imageHeight = imageHeight,
            showSubtitle = showSubtitle,
            showDelete = showDelete,
            onDelete = onDelete,
            onClick = onClick
        )
    }
}

private typealias OnDeleteSaveArticle = (ArticleAndMultimedia) -> Unit
typealias OnSavedArticle = (ArticleAndMultimedia) -> Unit

@Composable
fun ResultCardTabletUi(
    isWide: Boolean,
    article: ArticleAndMultimedia,
    imageHeight: MutableState<Dp> = remember { mutableStateOf(0.dp) },
    showSubtitle: Boolean = true,
    showDelete: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDelete: OnDeleteSaveArticle = {},
    onClick: OnSavedArticle
) {
    val aspect = ImageAspectRatio.Aspect16X9
    val context = LocalContext.current
    val placeholder = PlaceHolder.AutoRes(isWide, aspect).res
    val imageUrl = article.images.firstOrNull() ?: article.images.firstOrNull()
    // Empty when the article has no images. The image request then falls back to the first
    // source's 16:9 image.
    val url = imageUrl?.let { autoUrl(it, aspect) } ?: ""

    // The resizeUrl callback can replace this value, and the image request reads it. It is seeded
    // with the aspect-specific url.
    val urlState = remember { mutableStateOf(url) }
    val theme = article.mainSection?.getTheme(isWide)
    val density = LocalDensity.current

    Row(
        modifier = Modifier
            .testTag("ResultCardTabletUi")
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .clickable {
                onClick(article)
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The section colour fills the rounded box behind the image, so it shows while the image
        // loads. Without a section theme the box is transparent.
        val backColor = theme?.section?.toComposeColor() ?: Color.Transparent
        // Weights split the row width left after the 16dp spacing. For example, an 800dp row
        // leaves 784dp: the image gets 470.4dp, which makes it 264.6dp tall at 16:9, and the text
        // side gets 313.6dp.
        Box(
            modifier = Modifier
                .weight(0.6f)
                .aspectRatio(16f / 9f)
                .background(backColor, shape = RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(
                        when {
                            // If the source also has no 16:9 image, the data is null and the
                            // placeholder is shown as the error painter.
                            url.isBlank() -> article.sources.firstOrNull()?.image?.url16x9
                            else -> urlState.resultCardImageUrl()
                        }
                    )
                    .build(),
                contentDescription = "IMG",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape = RoundedCornerShape(4.dp))
                    .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
                    .resizeUrl(
                        url,
                        remember { { setImageUrl(urlState, it) } },
                    )
                    .onGloballyPositioned(
                        remember(density, imageHeight) {
                            {
                                // The layout size is in pixels, so it is converted with the
                                // current density before being used as the text row's height.
                                val h = with(density) { it.size.height.toDp() }
                                imageHeight.value = h
                            }
                        }
                    ),
                placeholder = painterResource(placeholder),
                error = painterResource(placeholder),
                contentScale = ContentScale.Crop
            )
            // A missing video duration is passed as 0.
            if (article.showVideoTag()) {
                TagVideo(
                    article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }

        // Fixed to the measured image height so the text and delete icon line up with the image.
        // It is 0.dp tall until the image has been positioned.
        Row(
            modifier = Modifier
                .weight(0.4f)
                .height(imageHeight.value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                article.TitleWithKickerUi(
                    isWide,
                    2,
                )
                if (showSubtitle) {
                    article.article.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle ->
                        Text(
                            text = subtitle,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Start,
                            style = captionHighlightTypography
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Without a main section the label is empty and uses surfaceContainer as its
                    // colour.
                    Text(
                        text = article.mainSection?.title ?: "",
                        color = theme?.section?.toComposeColor()
                            ?: MaterialTheme.colorScheme.surfaceContainer,
                        fontWeight = FontWeight.Bold,
                        style = captionHighlightTypography
                    )
                    Text(
                        text = formatDate(
                            context,
                            article.article.publishedDate ?: "",
                            outputFormat = "dd MMMM,YYYY",
                            lang = stringResource(R.string.app_lang)
                        ),
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        fontWeight = FontWeight.Light,
                        style = captionTypography
                    )
                }

            }
            // Reading the MutableState here means toggling it elsewhere recomposes the card to
            // show or hide the delete icon.
            if (showDelete.value) {
                Image(
                    painter = painterResource(R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp)
                        .noRippleClick {
                            // The tap only reports the article. Removing it from the list is left
                            // to the caller.
                            onDelete(article)
                        }
                )
            }
        }
    }
}

private fun MutableState<String>.resultCardImageUrl() = value

/**
 * Writing the state recomposes the AsyncImage with the url chosen by resizeUrl.
 */
private fun setImageUrl(s: MutableState<String>, url: String) {
    s.value = url
}

@Composable
private fun TagVideoMobile(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(Color(0xE6000000), RoundedCornerShape(16.dp))
            .padding(bottom = 4.dp, top = 4.dp, start = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.keyboard_arrow_right_24dp_ffffff_fill1_wght300_grad0_opsz24),
            contentDescription = "play icon"
        )
        Text(
            "Video",
            style = TextStyle(
                fontSize = 16f.sp,
                fontWeight = FontWeight.W700,
            ),
            color = Color(0xFFFFFFFF)
        )
    }
}
