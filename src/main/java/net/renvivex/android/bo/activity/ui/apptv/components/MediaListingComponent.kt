/*
 * Renders a titled media section inside a lazy grid. mediaListingComponent adds one row with a
 * coloured title divider and a second row holding up to three articles. On tablets the first
 * article's image sits beside a column with its title, its date and the next two articles. On
 * other devices the articles stack vertically, as one large item and then two compact ones. Every
 * item opens the video detail screen on tap, in landscape when the video is wider than it is tall.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Adds exactly two grid items, a header and a body, and both take the same span. The articles list
 * is passed straight to the tablet or phone layout, which reads only indices 0 to 2 and ignores
 * any further entries.
 */
fun LazyGridScope.mediaListingComponent(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    articles: List<ArticleAndMultimedia>,
    onCLick: (SectionComponent) -> Unit,
) {
    // Picks the night or light palette of the section; either may be null, and the safe call on
    // the next line covers that case.
    val currentTheme = if (isNight) sectionComponent.night else sectionComponent.light
    val color = currentTheme?.section.orEmpty().toComposeColor()
    // The span is 3 on tablets and 2 otherwise, so both rows stretch over that many grid columns.
    val span = if (isTablet) 3 else 2

    item(span = { GridItemSpan(span) }) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The section with order 0 gets 24.dp of top padding and every other section gets
            // 16.dp.
            TvTextDivider(
                color, sectionComponent.title,
                PaddingValues(top = if (sectionComponent.order == 0) 24.dp else 16.dp)
            )
        }
    }
    item(span = { GridItemSpan(span) }) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the body row depends on the device type; the header row is the same on every
            // device.
            if (isTablet) {
                MediaListingTabletUi(isNight, articles)
            } else {
                MediaListingUi(isNight, articles)
            }
        }
    }
}

/**
 * Lays out articles[0] as an image on the left and, in a column on the right, its title, its date
 * and articles[1] and articles[2] with dividers between them. With an empty list the title and
 * date are still drawn, using empty strings, and a tap passes an empty uuid.
 */
@Composable
fun MediaListingTabletUi(isNight: Boolean, articles: List<ArticleAndMultimedia>) {
    val context = LocalContext.current
    // Holds the height of the right column, written back from onGloballyPositioned. It starts at
    // 0.dp, so the first composition cannot show the image yet.
    var mainHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val mainMultimedia = articles.firstOrNull()
    val imageUrl = mainMultimedia?.images?.firstOrNull()?.autoUrl(ImageAspectRatio.NONE) ?: ""
    val maxImage = remember {
        mutableStateOf(imageUrl)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("MediaListingTabletUi"),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // On the first pass mainHeight is 0.dp, so an empty weighted Box keeps the right column at
        // half width. Once the column is measured, for example at 300.dp, the image box appears at
        // 285.dp. If the column measures under 15.dp, mainHeight stays at or below zero and the
        // image never appears.
        if (mainHeight > 0.dp) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(mainHeight)
                    .clip(RoundedCornerShape(4.dp))
                    .noRippleClick {
                        // isLandscape is true only when the video width is strictly greater than
                        // its height. A missing video compares 0 > 0, which gives false: 1920x1080
                        // opens in landscape and 1080x1080 does not.
                        openVideoDetailActivity(context, mainMultimedia?.article?.uuid ?: "",
                            isLandscape = (mainMultimedia?.video?.width ?: 0) > (mainMultimedia?.video?.height ?: 0)
                        )
                    }
            ) {
                // The 3:4 placeholder is used both while the image loads and when loading fails.
                val placeholderRes = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect3X4).res

                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .build(),
                    contentDescription = "img",
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(0.8f)
                        .resizeUrl(imageUrl, {
                            maxImage.value = it
                        }),
                    placeholder = painterResource(placeholderRes),
                    error = painterResource(placeholderRes),
                    contentScale = ContentScale.Crop
                )

                // A missing video passes a duration of 0 to TagVideo.
                TagVideo(mainMultimedia?.video?.duration ?: 0, Modifier.align(Alignment.BottomEnd))
            }
        } else {
            Box(
                modifier = Modifier.weight(1f)
            )
        }
        // wrapContentHeight lets the column's height follow its text and items, and that measured
        // height then drives the image height.
        Column(modifier = Modifier
            .weight(1f)
            .wrapContentHeight()
            .onGloballyPositioned {
                // The image next to this column takes its measured height
                with(density) {
                    // The pixel size is converted through the current density; for example 900 px
                    // at density 3 gives 300.dp, minus 15.dp equals 285.dp.
                    mainHeight = it.size.height.toDp() - 15.dp
                }
            }, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(
                text = mainMultimedia?.article?.title ?: "",
                modifier = Modifier.noRippleClick {
                    openVideoDetailActivity(context, mainMultimedia?.article?.uuid ?: "",
                        isLandscape = (mainMultimedia?.video?.width ?: 0) > (mainMultimedia?.video?.height ?: 0)
                    )
                },
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(400),
                style = h2Typography
            )

            // A null publishedDate is passed to formatDate as an empty string, with the same
            // output pattern as the other items.
            val publishedDate = formatDate(context, mainMultimedia?.article?.publishedDate ?: "", outputFormat = "HH:mm - dd MMMM"
            )

            Text(
                text = publishedDate,
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(300),
                style = captionTypography
            )
            HorizontalDivider(
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Both dividers are always drawn, even when articles[1] or articles[2] is absent.
            articles.getOrNull(1)?.let {
                MediaItemView(isNight, it)
            }
            HorizontalDivider(
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            articles.getOrNull(2)?.let {
                MediaItemView(isNight, it)
            }
        }
    }
}

/**
 * Stacks articles[0] as a large item and articles[1] and articles[2] as compact items. Any missing
 * index is skipped, but the divider between the compact items is always drawn.
 */
@Composable
fun MediaListingUi(
    isNight: Boolean,
    articles: List<ArticleAndMultimedia>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        articles.getOrNull(0)?.let {
            MainMediaItem(isNight, it)
        }
        articles.getOrNull(1)?.let {
            MediaItemView(isNight, it)
        }
        // This divider is drawn even when the list is empty.
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        articles.getOrNull(2)?.let {
            MediaItemView(isNight, it)
        }

    }
}

/**
 * Shows one article as a full-width 0.8 aspect-ratio image, then its title, its date and a closing
 * divider. The whole column, image included, is a single tap target.
 */
@Composable
fun MainMediaItem(isNight: Boolean, articleAndMultimedia: ArticleAndMultimedia) {
    val context = LocalContext.current
    val placeholderRes = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect3X4).res
    val imageUrl = articleAndMultimedia.images.firstOrNull()?.autoUrl(ImageAspectRatio.NONE) ?: ""
    // maxImage is remembered without a key, so it keeps its first value even if imageUrl changes
    // on a later composition.
    val maxImage = remember {
        mutableStateOf(imageUrl)
    }
    Column(
        modifier = Modifier
            .testTag("MainMediaItem")
            .fillMaxWidth()
            .noRippleClick {
                openVideoDetailActivity(context, articleAndMultimedia.article.uuid,
                    isLandscape = (articleAndMultimedia.video?.width ?: 0) > (articleAndMultimedia.video?.height ?: 0)
                )
            },
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // aspectRatio(0.8f) on the full-width box makes the height 1.25 times the width; a 320.dp
        // width gives a 400.dp tall image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.8f)
                .clip(RoundedCornerShape(4.dp))
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build(),
                contentDescription = "img",
                modifier = Modifier
                    .fillMaxSize()
                    .resizeUrl(imageUrl, {
                        maxImage.value = it
                    }),
                placeholder = painterResource(placeholderRes),
                error = painterResource(placeholderRes),
                contentScale = ContentScale.Crop
            )

            // The video tag is drawn over the bottom-end corner of the image.
            TagVideo(articleAndMultimedia.video?.duration ?: 0, Modifier.align(Alignment.BottomEnd))
        }

        Text(
            text = articleAndMultimedia.article.title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(400),
            style = h2Typography
        )

        val publishedDate = formatDate(context, articleAndMultimedia.article.publishedDate ?: "",
            outputFormat = "HH:mm - dd MMMM"
        )

        Text(
            text = publishedDate,
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300),
            style = captionTypography
        )
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * A compact row with the article title on the left and a square thumbnail on the right, followed
 * by the published date. It is used for articles[1] and articles[2] in both layouts.
 */
@Composable
fun MediaItemView(isNight: Boolean, articleAndMultimedia: ArticleAndMultimedia) {
    val context = LocalContext.current
    val placeholderRes = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect1X1).res
    // The state is keyed on the square image URL, so showing a different article with a new URL
    // resets maxImage to that article's URL.
    val maxImage = remember(articleAndMultimedia.images.firstOrNull()?.url1x1) {
        mutableStateOf(articleAndMultimedia.images.firstOrNull()?.url1x1 ?: "")
    }
    Column(
        modifier = Modifier
            .testTag("MediaItemView")
            .fillMaxWidth()
            .noRippleClick {
                openVideoDetailActivity(context, articleAndMultimedia.article.uuid,
                    isLandscape = (articleAndMultimedia.video?.width ?: 0) > (articleAndMultimedia.video?.height ?: 0)
                )
            },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The row's fixed height of 104.dp bounds both the title and the thumbnail.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The weights 0.65 and 0.3 add up to 0.95, so after the 12.dp gap the title gets about
            // 68% of the width and the image about 32%.
            Text(
                text = articleAndMultimedia.article.title,
                modifier = Modifier.weight(0.65f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700),
                style = h3Typography
            )

            Box(
                modifier = Modifier
                    .weight(0.3f)
                    .clip(RoundedCornerShape(4.dp))
            ) {
                // Unlike the larger images, this one loads maxImage.value, so any value the
                // resizeUrl callback stores here changes the request.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(maxImage.value)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .resizeUrl(articleAndMultimedia.images.firstOrNull()?.url1x1 ?: "",{
                            // Writing to this state triggers a recomposition that rebuilds the
                            // ImageRequest with the new data.
                            maxImage.value = it
                        }),
                    placeholder = painterResource(placeholderRes),
                    error = painterResource(placeholderRes),
                    contentScale = ContentScale.Crop,
                )

                // A missing video passes a duration of 0, as in the other items.
                TagVideo(articleAndMultimedia.video?.duration ?: 0, Modifier.align(Alignment.BottomEnd))
            }

        }
        // The date is drawn below the row rather than inside it, so it is not limited by the row's
        // 104.dp height.
        val publishedDate = formatDate(context, articleAndMultimedia.article.publishedDate ?: "", outputFormat = "HH:mm - dd MMMM"
        )

        Text(
            text = publishedDate,
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300),
            style = captionTypography
        )
    }
}
