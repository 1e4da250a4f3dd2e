/*
 * Builds one news section for lazy grids. listing2Component adds items in a fixed order: a colored
 * header, a horizontal carousel of the first four articles, a margin, up to two smaller article
 * cards and an optional button for more of the section. HeroHeaderUi, Listing2HorizontalList and
 * Listing2Ui draw those pieces, and the carousel puts each article card in a fixed-size box sized
 * by device type and app flavor. HeroButton draws the outlined button that three grid helpers
 * wrap: one for staggered grids, one for two-span grids, and one for grids that are three spans
 * wide on tablets. Colors come from the section's or article's night or light theme, with fixed
 * blue or Material colors used when a theme value is missing.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.theme.h2BoldTypography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.newsBlue03Blue
import net.renvivex.android.bo.activity.theme.newsBlue04Blue
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.hero.SmallHero1Ui
import net.renvivex.android.bo.activity.ui.components.hero.TitleWithKickerUi
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Adds the section to a grid whose full width is two spans. Article taps go to onArticleClick with
 * the current context, and the button hands back the whole section.
 */
fun LazyGridScope.listing2Component(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    allArticles: List<ArticleAndMultimedia>,
    showMoreButton: Boolean,
    onMoreClick: (SectionComponent) -> Unit
) {

    // On tablets each small card takes one of the two spans, so a pair sits side by side. On
    // phones each card takes the full width and the cards stack.
    val itemSpan = if (isTablet) 1 else 2
    item(span = { GridItemSpan(2) }) {
        Box(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp,
                bottom = 0.dp
            )
        ) {
            //Header UI
            HeroHeaderUi(isNight, sectionComponent)
        }
    }
    // The carousel shows the first four articles, or as many as there are.
    val carouselArticles = allArticles.take(4)
    item(span = { GridItemSpan(2) }) {
        // The context is read inside the item's composable because LocalContext.current can only
        // be read during composition, not in the grid-building lambda.
        val context = LocalContext.current
        Listing2HorizontalList(
            isNight = isNight,
            isTablet = isTablet,
            articles = carouselArticles,
            onclick = { onArticleClick(context, it) }
        )
    }
    // margin
    item(span = { GridItemSpan(2) }) {
        HeroSpacer32Ui{}
    }

    // Only articles past the carousel are used, and of those just the last two. With seven
    // articles, indices 4 to 6 remain and only 5 and 6 are shown. With five articles only index 4
    // is shown. With four or fewer the list is empty and no cards are added.
    val lastArticles = allArticles.drop(carouselArticles.size).takeLast(2)
    items(
        count = lastArticles.size,
        span = { GridItemSpan(itemSpan) }
    ) {
        val context = LocalContext.current
        // On tablets the even index gets the outer left margin and the odd index the outer right,
        // so the pair shares a 20dp frame with no padding on their facing sides. On phones each
        // stacked card gets 20dp on both sides.
        val modifier = if (isTablet) {
            Modifier.padding(
                start = if (it % 2 == 0) 20.dp else 0.dp,
                end = if (it % 2 == 0) 0.dp else 20.dp
            )
        } else Modifier.padding(
            start = 20.dp,
            end = 20.dp
        )
        Box(modifier = modifier) {
            SmallHero1Ui(
                isNight,
                lastArticles[it],
                showMoreButton
            ) { article -> onArticleClick(context, article) }
        }
    }
    // The receiver is LazyGridScope, so this resolves to the two-span overload below, which adds
    // nothing when showMoreButton is false.
    heroButtonComponent(
        isTablet = isTablet,
        title = sectionComponent.title,
        showLayout = showMoreButton
    ) {
        onMoreClick(sectionComponent)
    }
}

@Composable
fun HeroHeaderUi(isNight: Boolean, sectionComponent: SectionComponent) {
    // Picks the night or light palette. If that palette is null, the fixed blue colors below are
    // used.
    val theme =
        if (isNight) sectionComponent.night else sectionComponent.light
    val currentFlavor = currentFlavor()
    // Urdu and Farsi flavors get a 37dp row and all others 32dp. The color bar below stretches to
    // this height.
    val itemHeight = if (listOf(
            AppVariants.Urdu,
            AppVariants.FARSI
        ).contains(currentFlavor)
    ) 37.dp else 32.dp
    Row(
        modifier = Modifier.height(itemHeight),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 16dp-wide bar is split by weight 2:1. In a 32dp row the top block is about 21.3dp and
        // the bottom block about 10.7dp.
        Column(
            modifier = Modifier.testTag("HeroHeaderUi")
                .fillMaxHeight()
                .width(16.dp)
        ) {
            // The top block uses the theme's kicker3 color, or newsBlue04Blue when the theme or
            // the color is missing. The lower block does the same with kicker2 and newsBlue03Blue.
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .background(theme?.kicker3?.toComposeColor() ?: newsBlue04Blue)
            )
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(theme?.kicker2?.toComposeColor() ?: newsBlue03Blue)
            )
        }

        Text(
            text = sectionComponent.title,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier,
            fontWeight = FontWeight(700),

            style = h2BoldTypography,
        )
    }
}

@Composable
fun Listing2HorizontalList(
    isNight: Boolean,
    isTablet: Boolean,
    articles: List<ArticleAndMultimedia>,
    onclick: (ArticleAndMultimedia) -> Unit,
) {

    // Both when expressions are used as values with no else branch, so each must cover every
    // AppVariants value. A new flavor needs a height in both. Urdu gets the tallest cards on both
    // device types.
    val itemHeight = if (isTablet) {
        when (currentFlavor()) {
            AppVariants.AA, AppVariants.En -> 300.dp
            AppVariants.Urdu -> 345.dp
            AppVariants.FARSI -> 305.dp
        }
    } else {
        when (currentFlavor()) {
            AppVariants.AA, AppVariants.En, AppVariants.FARSI -> 272.dp
            AppVariants.Urdu -> 317.dp
        }
    }

    // Width depends only on device type. Each card gets this width and the height above, and
    // Listing2Ui fills that box.
    val itemWidth = if (isTablet) 316.dp else 248.dp

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // The 4dp spacers at each end plus the 16dp item spacing place the first and last cards
        // 20dp from the row edges, matching the section's other margins. With no articles, only
        // the two spacers are laid out.
        item {
            Spacer(Modifier.width(4.dp))
        }
        items(articles.size) { index ->
            val item = articles[index]
            // The fixed box gives Listing2Ui a bounded height, which its weighted spacer needs to
            // push the section name to the bottom.
            Box(modifier = Modifier.width(itemWidth).height(itemHeight)) {
                Listing2Ui(
                    isNight,
                    item,
                    index,
                    onclick
                )
            }
        }
        item {
            Spacer(Modifier.width(4.dp))
        }
    }
}

@Composable
fun Listing2Ui(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    index: Int,
    onclick: (ArticleAndMultimedia) -> Unit,
) {
    val context = LocalContext.current
    // The placeholder drawable depends on night mode and the 16:9 ratio. It is shown both while
    // the image loads and when loading fails.
    val res = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res
    // Only the first image is used, in the 16:9 form returned by autoUrl. An article without
    // images yields an empty string.
    val originalUrl = article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect16X9) ?: ""
    // url starts as originalUrl and resets whenever originalUrl changes, because originalUrl is
    // the key of remember. The resizeUrl callback below may replace url, which rebuilds the image
    // request with the new address.
    var url by remember(originalUrl) { mutableStateOf(originalUrl) }
    // The article's main section decides the color of the section name. With no main section the
    // theme is null.
    val theme =
        article.mainSection?.let { getTheme(it, isNight) }
    val modifier = Modifier.testTag("Listing2Ui")
        .fillMaxSize()
        .background(Color.Transparent)
    // The whole card, including image, title and section name, is one click target that passes the
    // article back.
    Column(
        modifier = modifier.clickable {
            onclick(article)
        }
    ) {
        //Image
        Box(
            modifier = Modifier.aspectRatio(16f / 9f)
        ) {
            val placeholder = painterResource(res)
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(url)
                    .build(),
                contentDescription = "listing2IMg",
                modifier = Modifier.fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(4.dp))
                    .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
                    .resizeUrl(originalUrl) { url = it },
                placeholder = placeholder,
                error = placeholder,
            )
            // The video tag sits over the image's bottom-right corner with an 8dp inset. A missing
            // video gives a duration of 0.
            if (article.showVideoTag()) {
                TagVideo(article.video?.duration ?: 0L, modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp))
            }
        }
        Spacer(Modifier.size(16.dp))
        //Kicker

        TitleWithKickerUi(article, isNight)
        // This spacer takes the card's remaining height, so the section name sits at the bottom
        // whatever the title's length.
        Spacer(modifier= Modifier.weight(1f))
        // The section name is blank when there is no main section. Its color falls back to
        // surfaceContainer when the theme or its section color is missing.
        Text(
            text = article.mainSection?.title ?: "",
            color = theme?.section?.toComposeColor() ?: MaterialTheme.colorScheme.surfaceContainer,
            fontWeight = FontWeight(700),
            style = captionHighlightTypography
        )
    }
}

/**
 * Outlined button 48dp high that spans its container's width after the given padding. It has a
 * transparent fill, a 1dp onSurface border and onSurface text.
 */
@Composable
fun HeroButton(title: String, paddingValues: PaddingValues, onclick: () -> Unit) {
    val modifier = Modifier.testTag("HeroButton")
        .fillMaxWidth()
        .padding(paddingValues)
        .height(48.dp)

    Button(
        onClick = onclick,
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface)
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(700),
            style = h3Typography
        )
    }
}

/**
 * Staggered-grid variant that adds one full-line item only when showLayout is true. On tablets,
 * spacers weighted 1 on each side leave the button's box 3 of 5 parts, so the button takes 60
 * percent of the width, centered. On phones the box is alone and fills the row.
 */
fun LazyStaggeredGridScope.heroButtonComponent(
    isTablet: Boolean,
    title: String,
    showLayout: Boolean = true,
    onclick: () -> Unit
) {
    if (showLayout) {
        item(
            span = StaggeredGridItemSpan.FullLine,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (isTablet) Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier.weight(3f)
                ) {
                    // The section title is passed as the format argument of the txt_more_of string
                    // resource.
                    HeroButton(
                        stringResource(
                            R.string.txt_more_of,
                            title
                        ),
                        PaddingValues(
                            start = 20.dp,
                            top = 16.dp,
                            end = 20.dp
                        )
                    ) { onclick() }
                }
                if (isTablet) Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
/**
 * Same layout for a LazyGridScope whose full width is two spans, with the row set to fill the
 * width explicitly. listing2Component uses this overload.
 */
fun LazyGridScope.heroButtonComponent(
    isTablet: Boolean,
    title: String,
    showLayout: Boolean = true,
    onclick: () -> Unit
) {
    if (showLayout) {
        item(span = { GridItemSpan(2) }) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (isTablet) Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier.weight(3f)
                ) {
                    HeroButton(
                        stringResource(
                            R.string.txt_more_of,
                            title
                        ),
                        PaddingValues(
                            start = 20.dp,
                            top = 16.dp,
                            end = 20.dp
                        )
                    ) { onclick() }
                }
                if (isTablet) Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}



/**
 * Same button for grids that are three spans wide on tablets and two on phones. The item takes the
 * full width in both cases, and the 1:3:1 weighting centers the button on tablets.
 */
fun LazyGridScope.heroVodButtonComponent(
    isTablet: Boolean,
    title: String,
    showLayout: Boolean = true,
    onclick: () -> Unit
) {
    if (showLayout) {
        item(span = { GridItemSpan(if (isTablet) 3 else 2) }) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (isTablet) Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier.weight(3f)
                ) {
                    HeroButton(
                        stringResource(
                            R.string.txt_more_of,
                            title
                        ),
                        PaddingValues(
                            start = 20.dp,
                            top = 16.dp,
                            end = 20.dp
                        )
                    ) { onclick() }
                }
                if (isTablet) Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
@Preview
fun PreviewHero3() {
    AATheme {
    }
}
