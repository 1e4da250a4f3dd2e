/*
 * Builds video hero cards for a lazy grid: the LazyGridScope extension adds one item per article,
 * spanning three cells on tablets and two otherwise, and each item is drawn by VodHero1, whose
 * click opens the article detail screen by uuid. VodHero1 stacks a 16:9 image with an optional
 * video duration tag, a section title underlined by a divider sized to the title's measured width,
 * the article title and its formatted publication date. The image URL is held in remembered state
 * seeded from the article's first image, and the resizeUrl modifier may replace it. The divider
 * color comes from the main section's theme for the current night mode.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

fun LazyGridScope.videoHeroComponent(
    isNight: Boolean,
    isTablet: Boolean,
    articles: List<ArticleAndMultimedia>
) {
    // Each article becomes its own grid item, and the span lambda is evaluated per item, so every
    // card takes the same number of cells for a given isTablet value.
    items(
        articles,
        span = { GridItemSpan(if (isTablet) 3 else 2) }
    ) { multimedia ->
        val context = LocalContext.current
        VodHero1(isNight, multimedia) {
            // Only the inner article's uuid is passed on, so the detail screen is keyed by that
            // value alone.
            openArticleDetailActivity(context, it.article.uuid)
        }
    }
}


/**
 * Draws a single card; the whole column is one no-ripple click target that hands the same article
 * back to onClick.
 */
@Composable
fun VodHero1(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    onClick: (ArticleAndMultimedia) -> Unit
) {
    val context = LocalContext.current
    // One drawable serves as both the loading placeholder and the error image, chosen for night
    // mode and the 16:9 ratio.
    val placeHolder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res
    // When the article has no images, the URL falls back to an empty string, and the request then
    // relies on the placeholder and error painters.
    val image = article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect16X9) ?: ""
    // Remembered with the article's URL as key, so a new URL seeds it again. After that, only the
    // resizeUrl callback changes it, and each change rebuilds the image request.
    val imageUrl = remember(image) { mutableStateOf(image) }
    // Null when there is no main section, which makes the divider use the fallback color.
    val theme = article.mainSection?.getTheme(isNight)

    Column(
        modifier = Modifier.fillMaxWidth().noRippleClick {
            onClick(article)
        },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The image area is always laid out left-to-right, whatever the app language
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentAlignment = Alignment.TopStart
            ) {
                // The request is rebuilt from imageUrl.value on each recomposition, so a URL
                // written by the resizeUrl callback triggers a new load.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imageUrl.value)
                        .build(),
                    contentDescription = "img",
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .resizeUrl(image) {
                            // resizeUrl receives the original URL rather than the current state
                            // value, so it always works from the article's own image address.
                            imageUrl.value = it
                        },
                    placeholder = painterResource(id = placeHolder),
                    error = painterResource(id = placeHolder)
                )

                // The duration tag is drawn over the bottom-left corner of the image, inside the
                // left-to-right box.
                if (article.showVideoTag()) {
                    // A missing video object yields a duration of 0L rather than hiding the tag.
                    TagVideo(
                        article.video?.duration ?: 0L,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(8.dp)
                    )
                }
            }
        }

        Column(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Width of the section title, used to size the divider below it
            val width = remember { mutableStateOf(0.dp) }
            // Density is read once here and used to convert the measured pixel width into dp.
            val density = LocalDensity.current

            Text(
                text = article.mainSection?.title ?: "",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(400),
                onTextLayout = {
                    width.value = with(density) {
                        // On the first frame the width is still 0.dp, so the divider has no width
                        // until this callback runs and triggers a recomposition with the measured
                        // value.
                        it.size.width.toDp()
                    }
                },
                style = h2Typography
            )

            // Only the top-end and bottom-start corners are rounded, giving the bar a slanted
            // look. The color falls back to inverseOnSurface when the theme or its section color
            // is missing.
            HorizontalDivider(
                modifier = Modifier
                    .width(width.value)
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 100.dp,
                            bottomStart = 100.dp,
                            bottomEnd = 0.dp
                        )
                    ),
                thickness = 4.dp,
                color = theme?.section?.toComposeColor()
                    ?: MaterialTheme.colorScheme.inverseOnSurface
            )
        }

        // The headline is bolder (700) than the section title (400) and the date (300), which sets
        // the visual hierarchy of the card.
        Text(
            text = article.article.title,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(700),
            letterSpacing = 0.2.sp,
            style = h3Typography
        )

        // A null published date is passed as an empty string. The language is read from the
        // app_lang string resource, so month names follow the app's configured language.
        Text(
            text = formatDate(context, article.article.publishedDate ?: "",
                outputFormat = "dd MMMM,yyyy",
                language = stringResource(R.string.app_lang)
            ),
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300),
            letterSpacing = 0.2.sp,
            style = captionTypography
        )
    }
}
