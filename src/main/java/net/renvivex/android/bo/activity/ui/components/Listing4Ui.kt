/*
 * Adds one section of articles to a lazy grid and draws each article as a captioned card.
 * listing4Component emits its items in order: a header cell with span 2, one cell per article
 * whose span depends on the tablet flag, and then the more-button items from heroButtonComponent,
 * whose click passes the section back to the caller. Each cell renders Listing4ItemView, which
 * shows a bordered 3:4 image with a TagVideo overlay in its bottom-end corner and the title below
 * it. Clicking a card reports the article to the cell's handler, which calls onArticleClick with
 * the current context.
 */
package net.renvivex.android.bo.activity.ui.components

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.newBlack75Color
import net.renvivex.android.bo.activity.theme.smallLabel2Typography
import net.renvivex.android.bo.activity.theme.white10Color
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

fun LazyGridScope.listing4Component(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    allArticles: List<ArticleAndMultimedia>,
    showMoreButton: Boolean,
    onMoreClick: (SectionComponent) -> Unit,
) {
    // Phone cells take span 2 like the header, so each article gets its own row. Tablet cells take
    // span 1, so two articles can sit side by side.
    val span = if (isTablet) 1 else 2
    item(
        span = {
            GridItemSpan(2)
        },
    ) {
        Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp)) {
            HeroHeaderUi(isNight = isNight, sectionComponent)
        }
    }

    items(
        count = allArticles.size,
        span = {
            GridItemSpan(span)
        },
    ) { index ->
        val modifier = if (isTablet) {
            // On tablets the outer margin follows index parity. Index 0 gets 20dp at the start and
            // none at the end, and index 1 gets 20dp at the end and none at the start, so a pair
            // sharing a row keeps the same 20dp outer edges used on phones.
            Modifier.padding(
                start = if (index % 2 == 0) 20.dp else 0.dp,
                end = if (index % 2 != 0) 20.dp else 0.dp,
            )
        } else {
            // A phone cell is alone in its row, so both sides get the 20dp margin.
            Modifier.padding(
                start = 20.dp,
                end = 20.dp,
            )
        }

        // The context is read here in composable scope because the click lambda runs outside
        // composition, where LocalContext.current cannot be read.
        val context = LocalContext.current
        val onClick: (ArticleAndMultimedia) -> Unit = { multimedia ->
            onArticleClick(context, multimedia)
        }
        Box(modifier = modifier) {
            // The index comes from count = allArticles.size, so it stays within the bounds of the
            // list passed to this call.
            val multimedia = allArticles[index]
            Listing4ItemView(isNight = isNight, article = multimedia, onClick = onClick)
        }
    }

    // The trailing lambda wraps onMoreClick so that the callback receives this section.
    heroButtonComponent(isTablet, sectionComponent.title, showMoreButton) {
        onMoreClick(sectionComponent)
    }
}

@Composable
fun Listing4ItemView(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    onClick: (ArticleAndMultimedia) -> Unit,
) {
    val context = LocalContext.current
    // One placeholder resource serves both the loading and the error state, and it is chosen by
    // night mode and the 3:4 ratio.
    val res = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect3X4).res
    // Only the first image is used. When there are no images, the URL falls back to an empty
    // string.
    val url = article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect3X4) ?: ""
    // Holds the URL that is actually requested. It is keyed on url, so a new article resets it to
    // that article's base URL instead of keeping a size chosen for the previous article.
    val urlValue = remember(url) { mutableStateOf(url) }
    val duration = article.video?.duration

    Column(
        modifier = Modifier
            .testTag("Listing4ItemView")
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 16.dp)
            .clickable { onClick(article) },
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    shape = RoundedCornerShape(4.dp),
                )
                .clip(RoundedCornerShape(4.dp))
                .aspectRatio(3f / 4f), // Apply 3:4 aspect ratio for this box
        ) {
            // The request reads urlValue, so when resizeUrl reports a new URL through its
            // callback, the image recomposes and loads that URL instead.
            AsyncImage(
                model = ImageRequest.Builder(context).data(urlValue.value).build(),
                contentDescription = "img",
                modifier = Modifier
                    .fillMaxSize() // Fill the aspect ratio container
                    .resizeUrl(url) {
                        // resizeUrl is given the base url, not urlValue, so every replacement is
                        // derived from the original address.
                        urlValue.value = it
                    },
                placeholder = painterResource(id = res),
                error = painterResource(id = res),
                contentScale = ContentScale.Crop,
            )
            // TagVideo is drawn on every card, whether or not it is a video; only the duration
            // part depends on duration.
            TagVideo(
                duration,
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd),
            )
        }

        // On tablets the title stops at two lines with an ellipsis; on phones it wraps to any
        // length.
        Text(
            text = article.article.title,
            color = MaterialTheme.colorScheme.onSurface,
            style = h3Typography,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isTablet()) 2 else Int.MAX_VALUE,
        )
    }
}

@Composable
fun TagVideo(
    duration: Long?,
    modifier: Modifier,
) {
    // Forcing right-to-left places the Row's first child at the right edge. The duration therefore
    // sits rightmost, then the divider, with the play icon on the left. The padding is symmetric,
    // so the flip does not shift it.
    CompositionLocalProvider(
        LocalLayoutDirection provides (LayoutDirection.Rtl),
    ) {
        Row(
            modifier =
                modifier
                    .testTag("TagVideo")
                    .padding(8.dp)
                    .height(32.dp)
                    .background(
                        color = newBlack75Color,
                        shape = RoundedCornerShape(2.dp),
                    ).padding(start = 6.dp, end = 6.dp, top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null, zero or negative duration shows only the icon, with no text or divider.
            if (duration != null && duration > 0) {
                // formatElapsedTime takes seconds, so 125 becomes "2:05" and 3725 becomes
                // "1:02:05".
                val videoDuration = DateUtils.formatElapsedTime(duration)
                Text(
                    text = videoDuration,
                    color = whiteColor,
                    style = smallLabel2Typography,
                    fontWeight = FontWeight(400),
                )
                VerticalDivider(color = white10Color)
            }
            Image(
                painter = painterResource(id = R.drawable.ic_plays),
                contentDescription = "",
            )
        }
    }
}

@Preview()
@Composable
private fun Listing4UiPreview() {
    AATheme {
    }
}
