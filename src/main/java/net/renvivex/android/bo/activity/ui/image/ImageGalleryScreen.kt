/*
 * Shows a full-screen, swipeable gallery of images under a black top bar that holds a position
 * counter, a share button and a close button. The pager's page count is read from the list size.
 * One effect jumps to the image belonging to the given article once images arrive, and another
 * copies the current page into a 1-based counter for the title. Share acts on the page in view,
 * close ends the hosting Activity, and each page loads its picture through Coil and lays the image
 * title over it.
 */
package net.renvivex.android.bo.activity.ui.image

import android.annotation.SuppressLint
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlinx.coroutines.flow.collectLatest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.black01Color
import net.renvivex.android.bo.activity.theme.darkDividerColor
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.shareClick

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun ImageGalleryScreen(
    images: List<Image>,
    articleId: String? = null,
) {
    // The same context builds every image request, feeds shareClick and is cast to Activity by the
    // close button.
    val context = LocalContext.current

    // The count is a lambda, so the pager reads images.size again when the list changes rather
    // than keeping the size from first composition.
    val pagerState = rememberPagerState(pageCount = { images.size })

    // Once the images have come, the gallery opens at the first image of articleId, if it has one.
    LaunchedEffect(images.isNotEmpty()) {
        // indexOfFirst gives -1 when no image matches; the check below skips both -1 and 0, since
        // page 0 is where the pager already sits. If the match is at index 3, the pager scrolls
        // straight to page 3.
        val page = images.indexOfFirst { it.articleId == articleId }
        if (page > 0) pagerState.scrollToPage(page)
    }

    // Holds the 1-based number shown in the title, so it starts at 1 for page 0.
    var currentpos by remember { mutableIntStateOf(1) }

    // The key restarts this effect on every page change, and collectLatest keeps only the newest
    // value. Page 4 becomes currentpos 5, which makes the title "5" of images.size.
    LaunchedEffect(pagerState.currentPage) {
        snapshotFlow { pagerState.currentPage }
            .collectLatest { currentpos = it + 1 }
    }


    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title formats pic_num_format with currentpos and the total count, for
                // example 2 and 10 on the second of ten images.
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = stringResource(
                                id = R.string.pic_num_format,
                                currentpos,
                                images.size,
                            ),
                            color = whiteColor,
                            fontWeight = FontWeight.Companion.W700,
                            style = p2Typography,
                        )
                    },
                    actions = {
                        IconButton(onClick = {
                            (context as Activity).finish()
                        }
                        ) {
                            // The click on this icon casts context to Activity and finishes it, so
                            // the screen must be composed directly in an Activity context or the
                            // cast throws.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_cross),
                                contentDescription = null,
                                tint = whiteColor
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            shareClick(
                                images[pagerState.currentPage].url,
                                context
                            )
                        }) {
                            // The click on this icon shares the plain url of the page now in view,
                            // not the getWebpUrl form that the pager loads.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_share),
                                contentDescription = null,
                                tint = whiteColor
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = black01Color,
                    )
                )

                // Because the Column uses spacedBy(8.dp), the divider sits 8dp below the app bar.
                HorizontalDivider(color = darkDividerColor)
            }
        },
        containerColor = black01Color
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Pages are built lazily by index inside the Scaffold padding, so content starts below
            // the top bar.
            HorizontalPager(
                state = pagerState, Modifier
                    .fillMaxSize(),
            ) { index ->
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {

                    // Each page converts its own url when it is composed; the converted url is not
                    // stored anywhere else.
                    val indexUrl = images[index].url.getWebpUrl()

                    // Loading and failure show the same dark 16:9 placeholder. The image fills the
                    // width and is centred vertically in the page.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(indexUrl)
                            .build(),
                        contentDescription = "img",
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        placeholder = painterResource(id = R.drawable.placeholder_16x9_dark),
                        error = painterResource(id = R.drawable.placeholder_16x9_dark),
                    )

                    // The caption is drawn after the image in the same Box, so it lies on top of
                    // it at the bottom-left, 32dp above the bottom edge.
                    Text(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 20.dp, end = 20.dp, bottom = 32.dp),
                        text = images[index].title,
                        color = whiteColor,
                        style = p1Typography,
                        fontWeight = FontWeight.Companion.W300
                    )
                }
            }
        }

    }
}

@Preview
@Composable
fun PreviewImageGalleryScreen() {
    // The preview renders only the theme with empty content, so no gallery appears in it.
    AATheme {
    }
}
