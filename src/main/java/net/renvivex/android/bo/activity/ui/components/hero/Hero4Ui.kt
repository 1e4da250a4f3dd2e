/*
 * Builds a hero block of up to five articles in a lazy grid. The first article becomes a
 * full-width lead with a 16:9 image and title, the next two become Hero1Ui cards, then comes a
 * divider, then up to two text-only HeroText entries. her4Component uses isTablet to choose the
 * tablet or phone variant of each piece, and sets spans so tablet cards pair up in a row while
 * phone cards take the full width. Every entry sends taps to onArticleClick with the current
 * context. Both lead composables load their image from a URL state that resizeUrl may replace, and
 * show a placeholder drawable while loading and on error.
 */
package net.renvivex.android.bo.activity.ui.components.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.theme.black75Color
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.vodeal01Color
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.onArticleClick
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Adds the block's items to the grid in order. The divider item is always added, so an empty list
 * produces only the divider. This is not a composable, so it cannot call isTablet() and takes
 * isNight and isTablet as parameters.
 */
fun LazyGridScope.her4Component(
    isNight: Boolean,
    isTablet: Boolean, articles: List<ArticleAndMultimedia>
) {
    // Span for each mid and text card. On tablet it is 1, half the span of 2 used by the lead and
    // the divider, so two cards share a row. On phone it is 2, so each card fills the width.
    val spanCount = if (isTablet) 1 else 2

    // No lead item is emitted when the list is empty.
    articles.firstOrNull()?.let { article ->
        item(span = { GridItemSpan(2) }) {
            val context = LocalContext.current
            // Remembered per context only; the lambda receives the article as a parameter, so it
            // needs no article key.
            val onClick = remember(context) { { article: ArticleAndMultimedia ->
                onArticleClick(context, article)
            } }

            Box(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                if (isTablet) MainHero4TabletUi(isNight, article, onClick)
                else MainHero4Ui(isNight, article, onClick)
            }
        }
    }

    // The second and third articles; with two articles there is one mid card, and with one or none
    // there are none.
    val mids = articles.drop(1).take(2)
    items(
        count = mids.size,
        span = { GridItemSpan(spanCount) }
    ) { index ->
        val context = LocalContext.current
        // On tablet, index 0 is the left card and gets only 20dp start padding, and index 1 is the
        // right card and gets only 20dp end padding. The pair then lines up with the lead's 20dp
        // margins and has no padding between the two cards.
        val modifier =
            if (isTablet) Modifier.padding(
                start = if (index % 2 == 0) 20.dp else 0.dp,
                end = if (index % 2 == 0) 0.dp else 20.dp
            )
            else Modifier.padding(horizontal = 20.dp)

        val article = mids[index]
        val onClick = remember(context) { { article: ArticleAndMultimedia ->
            onArticleClick(context, article)
        } }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Hero1Ui(isNight, article, isTablet, onClick)
        }
    }

    // Full-width divider, inset 16dp on each side, between the image cards and the text entries.
    item(span = { GridItemSpan(2) }) {
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    // This takes the last two articles after the first three. With five articles that is the
    // fourth and fifth. With three or fewer, there are none.
    val txtHeros = articles.drop(3).takeLast(2)
    // With six articles, drop(3) leaves the fourth to sixth and takeLast(2) keeps the fifth and
    // sixth, so the fourth is not shown. With four articles, only the fourth is shown.
    items(
        count = txtHeros.size,
        span = { GridItemSpan(spanCount) }
    ) { index ->
        val context = LocalContext.current
        // Same left and right padding scheme as the mid cards, applied by index within txtHeros.
        val modifier =
            if (isTablet) Modifier.padding(
                start = if (index % 2 == 0) 20.dp else 0.dp,
                end = if (index % 2 == 0) 0.dp else 20.dp
            )
            else Modifier.padding(horizontal = 20.dp)

        val article = txtHeros[index]
        val onClick = remember(context) { { article: ArticleAndMultimedia ->
            onArticleClick(context, article)
        } }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            HeroText(isNight, article, onClick)
        }
    }
}

/**
 * Text-only card: kicker and title, the section name in the section's theme colour, and a bottom
 * divider, all tappable as one target. Its layout follows isTablet() read here, not a flag passed
 * by the caller.
 */
@Composable
fun HeroText(
    isNight: Boolean,
    articleAndMultimedia: ArticleAndMultimedia,
    onClick: (articleAndMultimedia: ArticleAndMultimedia) -> Unit
) {

    // Null when the article has no main section; the section label colour then falls back to
    // surfaceContainer.
    val theme =
        articleAndMultimedia.mainSection?.let { section -> getTheme(section, isNight) }
    val isTablet = isTablet()
    // Keyed on both inputs so the handler follows the article shown and the current callback.
    val onTextClick = remember(articleAndMultimedia, onClick) {
        { onClick(articleAndMultimedia) }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .testTag("HeroText")
            .fillMaxWidth()
            .clickable(onClick = onTextClick)
    ) {

        // Title is capped at 2 lines on tablet and 4 on phone.
        TitleWithKickerUi(
            articleAndMultimedia,
            isNight,
            maxLines = if (isTablet) 2 else 4
        )

        if (isTablet) {
            // In a Column, a weighted child takes the height left over by the others, which pushes
            // the section label and divider to the bottom when the column's height is bounded.
            Spacer(modifier = Modifier.weight(1f))

        }

        Spacer(modifier = Modifier.size(16.dp))

        // Empty text when there is no main section. Tablet caps it at 2 lines with an ellipsis;
        // phone does not limit the line count.
        Text(
            text = articleAndMultimedia.mainSection?.title.orEmpty(),
            style = captionHighlightTypography,
            color = theme?.section?.toComposeColor()
                ?: MaterialTheme.colorScheme.surfaceContainer,
            fontWeight = FontWeight(700),
            maxLines = if (isTablet) 2 else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
        )

        Spacer(modifier = Modifier.size(16.dp))
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Tablet lead: the image takes 0.66 of the row width on the left and the title takes 0.34 on the
 * right, with 16dp between them. The whole row is one click target.
 */
@Composable
fun MainHero4TabletUi(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    onClick:  (articleAndMultimedia: ArticleAndMultimedia) -> Unit
) {
    val context = LocalContext.current
    val painterPlaceholder =
        PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res

    // URL of the first image at 16:9; it is an empty string when the article has no images.
    val imgUrl = article.images.firstOrNull()?.let {
        autoUrl(it, ImageAspectRatio.Aspect16X9)
    }.orEmpty()

    // The URL actually requested. It starts as imgUrl and changes whenever resizeUrl calls the
    // setter passed to it below; the change recomposes AsyncImage with a new request.
    var currentUrl by remember {
        mutableStateOf(imgUrl)
    }

    val modifier = Modifier
        .testTag("MainHero4TabletUi")
        .fillMaxWidth()
        .background(Color.Transparent)
        .clickable(onClick = remember(article, onClick) { { onClick(article) } })

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // Clip and border are on the box, so the image and the video badge share the 4dp rounded
        // frame.
        Box(
            modifier = Modifier
                .weight(0.66f)
                .clip(RoundedCornerShape(4.dp))
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The same placeholder drawable is shown while loading and on failure; Crop fills the
            // 16:9 frame without letterboxing.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(currentUrl)
                    .build(),
                contentDescription = "hero4IMg",
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(16f / 9f)
                    .resizeUrl(imgUrl, remember { { currentUrl = it } }),
                placeholder = painterResource(painterPlaceholder),
                error = painterResource(painterPlaceholder),
                contentScale = ContentScale.Crop,
            )

            // Badge shown only for articles with a video. The first 8dp padding sets the 32dp
            // square in from the bottom-end corner, and the padding after the background insets
            // the icon from the dark square.
            if (article.video != null) {
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .size(32.dp)
                        .background(
                            color = black75Color.copy(alpha = 0.75f),
                            shape = RoundedCornerShape(2.dp)
                        )
                        .padding(8.dp)
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plays),
                        contentDescription = "play_icon",
                        modifier = Modifier.size(20.dp),
                        tint = vodeal01Color
                    )
                }
            }
        }

        // The title column takes the remaining 0.34 of the row width.
        Box(
            modifier = Modifier.weight(0.34f),
            contentAlignment = Alignment.TopStart
        ) {
            TitleWithKickerUi(
                article,
                isNight,
                style = h1Typography,
                fontWeight = FontWeight(400)
            )
        }
    }
}

/**
 * Phone lead: a full-width 16:9 image with the title stacked below it, 16dp apart, and the whole
 * column as one click target. The image URL is handled by the same currentUrl and resizeUrl scheme
 * as the tablet lead.
 */
@Composable
fun MainHero4Ui(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    onClick: (articleAndMultimedia: ArticleAndMultimedia) -> Unit
) {
    val context = LocalContext.current
    val painterPlaceholder =
        PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res


    val imgUrl =article.images.firstOrNull()?.let {
        autoUrl(it, ImageAspectRatio.Aspect16X9)
    }.orEmpty()

    var currentUrl by remember {
        mutableStateOf(imgUrl)
    }

    val modifier = Modifier
        .testTag("MainHero4Ui")
        .fillMaxWidth()
        .background(Color.Transparent)
        .clickable(onClick = remember(article, onClick) { { onClick(article) } })

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The box sets its 16:9 height from the full width. Here the clip and border are on the
        // image itself, not on the box, so the badge is drawn outside that frame.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(currentUrl)
                    .build(),
                contentDescription = "hero4IMg",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        1.dp, MaterialTheme.colorScheme.onSurfaceVariant,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .resizeUrl(imgUrl, remember { { currentUrl = it } }),
                placeholder = painterResource(painterPlaceholder),
                error = painterResource(painterPlaceholder),
                contentScale = ContentScale.Crop,
            )

            // Same video badge as the tablet lead, anchored to the bottom-end of the image box.
            if (article.video != null) {
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .size(32.dp)
                        .background(
                            color = black75Color.copy(alpha = 0.75f),
                            shape = RoundedCornerShape(2.dp)
                        )
                        .padding(8.dp)
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plays),
                        contentDescription = "play_icon",
                        modifier = Modifier.size(20.dp),
                        tint = vodeal01Color
                    )
                }
            }
        }

        // Title uses h1Typography at weight 400, the same as the tablet lead.
        TitleWithKickerUi(
            article,
            isNight,
            style = h1Typography,
            fontWeight = FontWeight(400)
        )
    }
}
