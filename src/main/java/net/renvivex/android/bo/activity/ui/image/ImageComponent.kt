/*
 * Renders article images as Compose cards: a single image whose height follows the loaded
 * picture's aspect ratio, and a swipeable pager of several images with a page counter, arrow
 * buttons and an expand button. ImageComponent loads through a Coil painter, and the painter's
 * state flow drives an effect that swaps in an aspect-ratio modifier once loading succeeds.
 * MultiImageComponent copies the pager's current page into a 1-based counter, and that counter
 * drives both the counter text and the dimming of the arrows. Both cards centre a weighted column
 * in a Row, with equal spacers only in landscape.
 */
package net.renvivex.android.bo.activity.ui.image

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.theme.black01Color
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.getWebpUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isLandscape
import net.renvivex.android.bo.activity.ui.commons.utils.isPhone
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Shows only the first image of the component, with that image's title as a caption; any further
 * images in the list are not drawn.
 */
@Composable
fun ImageComponent(isDark: Boolean, component: ArticleComponentAndRelations) {
    val isTablet = isTablet()
    val context = LocalContext.current
    // The same 16:9 placeholder resource serves for both the loading and the error state, whatever
    // the real image's shape.
    val placeholder = PlaceHolder.AutoRes(
        isDark,
        ImageAspectRatio.Aspect16X9
    ).res
    val firstImage = component.images.firstOrNull()
    // A request is built even when there is no first image, in which case an empty string is
    // passed through getWebpUrl as the data.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data((firstImage?.url ?: "").getWebpUrl())
            .error(placeholder)
            .placeholder(placeholder)
            .build()
    )

    // Starts as the plain Modifier, so until loading succeeds the Image is sized only by
    // fillMaxWidth and its minimum height. Being remembered, the replacement survives
    // recomposition.
    var aspectModifier by remember { mutableStateOf<Modifier>(Modifier) }

    // Collecting the painter state as Compose state means each loading transition recomposes and
    // restarts the LaunchedEffect keyed on it.
    val state by painter.state.collectAsStateWithLifecycle()

    // Once loaded, size the image to its intrinsic aspect ratio
    LaunchedEffect(state) {
        // Intrinsic width divided by height gives the ratio; for example, a 1200x675 image gives
        // about 1.78, so the image's height becomes its width divided by 1.78.
        if (painter.state.value is AsyncImagePainter.State.Success) {
            // Only the top corners are rounded, to match the 4dp card background, because the
            // caption sits below the image.
            aspectModifier = Modifier
                .aspectRatio(painter.intrinsicSize.width.div(painter.intrinsicSize.height))
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 4.dp,
                        topEnd = 4.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        }
    }

    // With the landscape spacers weighing 1 each, a phone card takes 2/4 (half) of the row and
    // other devices take 4/6 (two thirds). In portrait there are no spacers, so the column is the
    // only weighted child and fills the row.
    val weight = if (isPhone()) 2f else 4f

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // This leading spacer and the trailing one are added under the same condition, which keeps
        // the card centred.
        if (isLandscape()) Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .testTag("ImageComponent")
                .weight(weight)
                .background(MaterialTheme.colorScheme.onBackground, shape = RoundedCornerShape(4.dp))
                .padding(bottom = 10.dp)
        ) {
            // The minimum height of 188dp on phones or 396dp on tablets applies after the aspect
            // modifier, so a very wide image cannot shrink the card below it.
            Image(
                painter = painter,
                contentDescription = "img",
                modifier = Modifier
                    .fillMaxWidth()
                    .then(aspectModifier)
                    .defaultMinSize(minHeight = if (isTablet) 396.dp else 188.dp),
            )
            // The caption is empty when the component has no images.
            Text(
                text = firstImage?.title ?: "",
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 0.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(300),
                style = captionTypography
            )
        }
        if (isLandscape()) Spacer(Modifier.weight(1f))
    }
}

/**
 * Pages through every image in the list; ratio picks both the placeholder variant and the URL
 * chosen by autoUrl. onExpandClick receives the whole list, not the current page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MultiImageComponent(
    isDark: Boolean,
    images: List<Image>,
    ratio: ImageAspectRatio,
    scale: ContentScale = ContentScale.None,
    onExpandClick: (List<Image>) -> Unit,
) {
    val isTablet = isTablet()
    val context = LocalContext.current
    val placeholder = PlaceHolder.AutoRes(
        isDark,
        ratio
    ).res
    // The page count is a lambda reading images.size, so the pager follows the list's current
    // size.
    val pagerState = rememberPagerState(
        pageCount = { images.size }
    )
    // 1-based position of the visible page
    val currentpos = remember { mutableIntStateOf(1) }
    val scope = rememberCoroutineScope()
    // Keyed on currentPage, so the effect restarts on each page change; snapshotFlow then emits
    // the page and sets the counter, e.g. page 0 becomes position 1.
    LaunchedEffect(pagerState.currentPage) {
        snapshotFlow {
            pagerState.currentPage
        }.collectLatest { page ->
            currentpos.intValue = page + 1
        }
    }
    val weight = if (isPhone()) 2f else 4f
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        if (isLandscape()) Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .testTag("MultiImageComponent")
                .weight(weight)
                .background(MaterialTheme.colorScheme.onBackground, shape = RoundedCornerShape(4.dp))
                .padding(bottom = 10.dp)
        ) {
            // A fixed 16:9 frame (1.7777778 is 16/9), so pages with differently shaped images keep
            // the same height.
            Box(
                Modifier.fillMaxWidth()
                    .background(black01Color)
                    .aspectRatio(1.7777778f)
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxHeight(),
                ) { page ->
                    val image = images[page]
                    // autoUrl can return null, and in that case null is passed as the request
                    // data.
                    val imageUrl = image.autoUrl(ratio)
                    Box(Modifier.fillMaxWidth()) {
                        AsyncImage(
                            model =
                                ImageRequest
                                    .Builder(context)
                                    .data(imageUrl?.getWebpUrl())
                                    .build(),
                            contentDescription = "img",
                            modifier = Modifier.fillMaxSize().align(Alignment.Center),
                            placeholder = painterResource(placeholder),
                            error = painterResource(placeholder),
                        )
                        // A 56dp strip at the bottom fades from transparent to black01Color behind
                        // the white title; the infinite end y stretches the gradient over the
                        // strip's full height.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .height(56.dp)
                                .background(brush = Brush.verticalGradient(listOf(black01Color.copy(.0f), black01Color), 0f, Float.POSITIVE_INFINITY))
                                .padding(start = 17.dp, end = 17.dp, bottom = 12.dp)
                        ) {
                            Text(
                                text = image.title,
                                modifier = Modifier.align(Alignment.BottomStart),
                                color = whiteColor,
                                fontWeight = FontWeight(700),
                                style = captionHighlightTypography,
                            )
                        }
                    }
                }
                // Declared after the pager inside the same Box, so the expand button is drawn over
                // the images in the top-end corner.
                val expandModifier = Modifier
                    .padding(8.dp)
                    .background(whiteColor, shape = CircleShape)
                    .align(Alignment.TopEnd)
                    .noRippleClick {
                        onExpandClick(images)
                    }
                Box(modifier = expandModifier) {
                    Icon(painter = painterResource(R.drawable.ic_expand), contentDescription = "icon", modifier = Modifier
                        .size(24.dp)
                        .padding(3.dp), tint = black01Color)
                }
            }
            // The footer puts the title (and, on phones, the counter) on the left, and the
            // navigation controls on the right.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(modifier = Modifier.weight(1f).padding(end = 16.dp)) {
                    // The headline always shows the first image's title, not the visible page's,
                    // cut to two lines with an ellipsis.
                    Text(
                        text = images.firstOrNull()?.title ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight(700),
                        style = captionHighlightTypography,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // On phones the counter sits under the title; on tablets it moves next to the
                    // arrows instead. It is formatted from the current position and the total,
                    // e.g. 2 and 5 on the second of five pages.
                    if (!isTablet) {
                        Text(
                            text = stringResource(R.string.pic_num_format, currentpos.intValue, images.size),
                            color = MaterialTheme.colorScheme.surfaceVariant,
                            fontWeight = FontWeight(300),
                            style = captionHighlightTypography
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isTablet) {
                        Text(
                            text = stringResource(R.string.pic_num_format, currentpos.intValue, images.size),
                            color = MaterialTheme.colorScheme.surfaceVariant,
                            fontWeight = FontWeight(300),
                            style = captionHighlightTypography
                        )
                    }
                    // The initial alphas match the first page: the previous arrow is dimmed and
                    // the next arrow is fully opaque.
                    val postArrowAlpha = remember { mutableFloatStateOf(1f) }
                    val prevArrowAlpha = remember { mutableFloatStateOf(.4f) }
                    // Dim the arrows at the first and last page
                    LaunchedEffect(currentpos.intValue) {
                        // With five images, position 1 gives previous .4 and next 1, while
                        // position 5 gives previous 1 and next .4; a single image dims both
                        // arrows.
                        prevArrowAlpha.floatValue = if (currentpos.intValue == 1) .4f else 1f
                        postArrowAlpha.floatValue = if (currentpos.intValue < images.size) 1f else .4f
                    }
                    Box(Modifier.size(32.dp).background(MaterialTheme.colorScheme.onSurface, shape = CircleShape)) {
                        // Moving back always leaves a later page to go to, so the next arrow is
                        // set to full opacity at once, before the scroll animation starts.
                        IconButton(
                            onClick = {
                                postArrowAlpha.floatValue = 1f
                                scope.launch {
                                    pagerState.animateScrollToPage(
                                        pagerState.currentPage - 1
                                    )
                                }
                            }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_chevron),
                                contentDescription = "arrow",
                                modifier = Modifier.rotate(180f),
                                tint = MaterialTheme.colorScheme.surface.copy(alpha = prevArrowAlpha.floatValue),
                            )
                        }
                    }
                    // The forward button scrolls to one page past the current one in the coroutine
                    // scope remembered above.
                    Box(Modifier.size(32.dp).background(MaterialTheme.colorScheme.onSurface, shape = CircleShape)) {
                        IconButton(
                            onClick = {
                                scope.launch {
                                    pagerState.animateScrollToPage(
                                        pagerState.currentPage + 1
                                    )
                                }
                            }
                        ) {
                            // The chevron is drawn unrotated here, while the back button rotates
                            // the same drawable by 180 degrees.
                            Icon(
                                painter = painterResource(R.drawable.ic_chevron),
                                contentDescription = "arrow1",
                                tint = MaterialTheme.colorScheme.surface.copy(alpha = postArrowAlpha.floatValue),
                            )
                        }
                    }
                }
            }
        }
        // This trailing spacer pairs with the leading one, keeping the card centred in landscape.
        if (isLandscape()) Spacer(Modifier.weight(1f))
    }
}

/**
 * Previews an empty component, so no first image exists and the caption is empty; the dark flag
 * comes from isPhone().
 */
@Preview
@Composable
fun PreviewImageComponent() {
    AATheme {
        ImageComponent(
            isDark = isPhone(),
            component = ArticleComponentAndRelations(ArticleComponent(), listOf(), listOf())
        )
    }
}
