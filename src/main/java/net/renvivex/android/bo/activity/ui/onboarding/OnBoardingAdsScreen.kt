/*
 * Builds an onboarding page in Jetpack Compose with a title, body text, grey gradient and bar
 * shapes, a banner slider that advances on its own, and a Next button. OnBoardingAdsScreenUi lays
 * these out in one scrolling column and passes the button click to the caller's onNextClick.
 * AdsSlider owns the pager state and runs a coroutine loop that moves the pager forward one page
 * each second. It draws each page with AdsItemView, taking the image from adsImages. The page
 * count and the loop's wrap-around both use adsImages.size, so with an empty list the modulo in
 * the loop would throw.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.p1Typography

@Composable
fun OnBoardingAdsScreenUi(onNextClick: () -> Unit) {

    // Padding comes after verticalScroll in the chain, so the padding sits inside the scrolled
    // content and moves with it rather than staying pinned to the edges; the test tag lets UI
    // tests find this screen.
    Column(
        Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 32.dp)
            .testTag("OnBoardingAdsScreenUi"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.ads_boarding_title),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            style = h1Typography
        )
        // The body text uses surfaceVariant and a lighter weight (300 against the title's 400), so
        // it reads as secondary to the title.
        Text(
            text = stringResource(R.string.ads_conent),
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300),
            textAlign = TextAlign.Center,
            style = p1Typography
        )
        // This 53 dp gap is added to the column's 8 dp spacedBy gap, so the first shape starts 61
        // dp below the body text.
        Spacer(modifier = Modifier.size(53.dp))
        // placeholder
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 40.dp)
                .height(44.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.01f),
                            MaterialTheme.colorScheme.onBackground
                        )
                    ),
                    shape = RoundedCornerShape(4.dp)
                )
        )
        //place holder
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 40.dp, top = 4.dp)
                .height(18.dp)
                .background(
                    MaterialTheme.colorScheme.onBackground,
                    shape = RoundedCornerShape(4.dp)
                )
        )
        // This bar starts 127 dp from the start edge while the one above starts at 40 dp, so it is
        // shorter; in a right-to-left layout the start edge is the right side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 127.dp, end = 40.dp, top = 4.dp)
                .height(18.dp)
                .background(
                    MaterialTheme.colorScheme.onBackground,
                    shape = RoundedCornerShape(4.dp)
                )
        )
        // The slider sits between the bars above and the fading block below, and gets its own 32
        // dp top and bottom padding.
        AdsSlider()
        // This gradient runs the other way from the first block, from full colour at the top down
        // to nearly transparent.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 40.dp)
                .height(100.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colorScheme.onBackground,
                            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.01f)
                        )
                    ),
                    shape = RoundedCornerShape(4.dp)
                )
        )

        // The weighted spacer takes the height left over in the column; the fixed 32 dp spacer
        // after it keeps a gap above the button even when nothing is left over.
        Spacer(Modifier.weight(1f))
        Spacer(modifier = Modifier.padding(top = 32.dp))
        Button(
            onClick = onNextClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .testTag("Button"),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onSurface
            )
        ) {
            // The label uses surface on an onSurface container, which swaps the screen's usual
            // text and background colours.
            Text(stringResource(R.string.next), color = MaterialTheme.colorScheme.surface, style = p1Typography)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AdsSlider() {
    // The page count is read through a lambda, so it follows adsImages (three banners here).
    val pagerState = rememberPagerState(pageCount = { adsImages.size })
    // This counter is kept apart from pagerState. Each tick moves on from the page being shown,
    // so a manual swipe is taken into account.
    val currentPage = remember { mutableStateOf(0) }
    // The loop runs in this scope, which belongs to the composition, so it is cancelled once
    // AdsSlider leaves the screen.
    val scope = rememberCoroutineScope()
    // Auto-advances the slider every second, wrapping around to the first image
    LaunchedEffect(Unit) {
        scope.launch {
            delay(1000)
            while (true) {
                // With three images on page 2, (2 + 1) % 3 = 0, so the slider wraps back to the
                // first banner.
                currentPage.value = (pagerState.currentPage + 1) % adsImages.size
                // animateScrollToPage suspends until the animation ends, so each step takes one
                // second plus the animation time.
                pagerState.animateScrollToPage(currentPage.value)
                delay(1000)
            }
        }
    }
    HorizontalPager(
        modifier = Modifier
            .padding(start = 11.dp, top = 32.dp, end = 11.dp, bottom = 32.dp)
            .testTag("slider"),
        state = pagerState

    ) {
        // `it` is the page index, which picks the image; the flag tells the item whether the
        // current layout direction is right-to-left.
        AdsItemView(LocalLayoutDirection.current == LayoutDirection.Rtl, adsImages[it])
    }


}

@Composable
fun AdsItemView(isRtl: Boolean, img: Int) {
    // The card has 4 dp elevation, and both its container and content colours are set to primary.
    Card(
        modifier = Modifier
            .padding(10.dp)
            .testTag("AdsItemView"),
        onClick = {
        },
        shape = RoundedCornerShape(4.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.primary
        )
    ) {
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.primary)
                .padding(6.dp),
            verticalArrangement = Arrangement.spacedBy(11.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CompositionLocalProvider(
                value =
                if (isRtl)
                    LocalLayoutDirection provides LayoutDirection.Rtl
                else
                    LocalLayoutDirection provides LayoutDirection.Ltr
            ) {
            }
            // Crop scales the banner to fill the full width and 100 dp height, and cuts off
            // whatever extends past that area.
            Image(
                painter = painterResource(img),
                contentDescription = "img",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * The order of this list is the order of the slides, and its size sets the page count and the wrap
 * point in AdsSlider.
 */
val adsImages = listOf<Int>(
    R.drawable.banner_01,
    R.drawable.banner_02,
    R.drawable.banner_03
)

/**
 * The preview renders at 360 by 800 dp with a background, inside the app theme.
 */
@Preview(widthDp = 360, heightDp = 800, showBackground = true)
@Composable
fun AdsPreview() {
    AATheme {


    }
}
