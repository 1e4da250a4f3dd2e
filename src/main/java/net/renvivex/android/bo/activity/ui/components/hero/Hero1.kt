/*
 * Lays out a section's hero block inside a lazy grid and draws the cards it uses. hero1Component
 * splits the article list into a lead article, up to two middle articles, a native section and the
 * remaining articles, and gives each article a card whose click calls onArticleClick. Every card
 * loads its first image through Coil, starting from the unsized auto URL and switching to a URL
 * sized by resizeUrl once layout has measured the image. Titles are laid out in two passes:
 * onTextLayout measures a text and stores its height or width in state, and the next composition
 * uses that value for the side bars or for the inline kicker placeholder in TitleWithKickerUi.
 */
package net.renvivex.android.bo.activity.ui.components.hero

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.ui.components.onArticleClick
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.liveRed02Color
import net.renvivex.android.bo.activity.theme.liveRed03Color
import net.renvivex.android.bo.activity.theme.newsBlue03Blue
import net.renvivex.android.bo.activity.theme.newsBlue04Blue
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.OpenSide
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.semiBorder
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.utils.PlaceHolder
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.p1Typography
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.max
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.black75Color
import net.renvivex.android.bo.activity.theme.vodeal01Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.utils.resizedImage

// Builds the hero grid block: a wide lead article, a row of middle articles,
// a full-width native section and the latest articles.
fun LazyGridScope.hero1Component(
	isNight: Boolean,
	isTablet: Boolean,
	sectionComponent: SectionComponent,
	articles: List<ArticleAndMultimedia>,
) {
	// On tablets each middle and latest card spans 1, so two can share a row; on phones each spans
	// 2 like the lead card. The padding and divider rules below rely on this pairing.
	val spanValue = if (isTablet) 1 else 2
	// ---------- FirstCard ----------
	articles.firstOrNull()?.let { multimedia ->
		item(span = { GridItemSpan(2) }) {
			// LocalContext is read inside the item's composable lambda. The click handler captures
			// it and passes it, with the article, to onArticleClick. With an empty list,
			// firstOrNull is null and no lead item is emitted.
			val context = LocalContext.current
			Box(
				modifier = Modifier.padding(horizontal = 20.dp), contentAlignment =
					Alignment.TopStart
			) {
				// Tablets get the side-by-side lead layout and phones the stacked one, and both
				// get the same click handler.
				if (isTablet) {
					MainHero1TabletUi(
						isNight,
						multimedia,
						onClick = { onArticleClick(context, multimedia) },
					)
				} else {
					MainHero1Ui(
						isNight,
						multimedia,
						onClick = { onArticleClick(context, multimedia) },
					)
				}
			}
		}
	}
	// ---------- MiddleCard ----------
	val middleArticles = articles.subList(minOf(1, articles.size), minOf(3, articles.size))
	// middleArticles covers indexes 1 and 2, with both bounds clamped to the list size. With 5
	// articles it holds articles 1 and 2, with 2 articles only article 1, and with 0 or 1 article
	// both bounds collapse to the size, so the list is empty and subList stays in range.
	items(
		count = middleArticles.size, span = { GridItemSpan(spanValue) }) { index ->
		val context = LocalContext.current
		// On phones every card gets 20dp on both sides. On tablets an even index is the left card
		// of a pair (start 20dp, end 0) and an odd index the right one (start 0, end 20dp), so the
		// outer edges match the lead card's 20dp and there is no padding between the two.
		Box(
			modifier = Modifier.padding(
				start = if (!isTablet || index % 2 == 0) 20.dp else 0.dp,
				end = if (!isTablet || index % 2 != 0) 20.dp else 0.dp,
			),
			contentAlignment = Alignment.TopStart,
		) {
			val multimedia = middleArticles[index]
			// isTablet is passed as isFullScreen. On tablets this limits the title to two lines
			// and pushes the section label to the bottom of the card.
			Hero1Ui(
				isNight,
				multimedia,
				isTablet,
				onClick = { onArticleClick(context, it) },
			)
		}
	}
	// ---------- NativeCard ----------
	item(span = { GridItemSpan(2) }) {
		// The native section is always emitted with span 2, even for an empty article list, and it
		// separates the middle cards from the latest ones.
		AppNativeViewSection()
	}
	// ---------- LatestCard ----------
	if (articles.size > 3) {
		// This holds the articles from index 3 onward. The size check above keeps subList(3, size)
		// from throwing when there are three or fewer articles.
		val latestArticles = articles.subList(3, articles.size)
		// Latest index 0 is article 3, so on tablets the even/odd padding restarts here and treats
		// that card as the left card of a pair.
		items(count = latestArticles.size, span = { GridItemSpan(spanValue) }) { index ->
			val context = LocalContext.current
			// Uses the same start/end rule as the middle cards, passed through PaddingValues.
			Box(
				modifier = Modifier.padding(
					PaddingValues(
						start = if (!isTablet || index % 2 == 0) 20.dp else 0.dp,
						end = if (!isTablet || index % 2 != 0) 20.dp else 0.dp,
					)
				),
				contentAlignment = Alignment.TopStart,
			) {
				// Worked divider rule: with 5 latest articles on a phone, indexes 0 to 3 get a
				// divider and index 4 does not. On a tablet, (5-1)/2 = 2, so indexes 0 to 3 (rows
				// 0 and 1) get one and index 4 does not. With 4 articles on a tablet, (4-1)/2 = 1,
				// so only indexes 0 and 1 get a divider.
				val multimedia = latestArticles[index]
				// No divider under the last row (two items per row on tablets)
				SmallHero1Ui(isNight, multimedia,
				             showDivider = if (isTablet) index / 2 < (latestArticles.size - 1) / 2 else index < latestArticles.size - 1,
				             onClick = { onArticleClick(context, it) })
			}
		}
	}
}

/**
 * Tablet lead card with the 16:9 image and the text column side by side, where the text column is
 * forced to the image's measured height. Weights 0.61 and 0.36 split the row in proportion: a
 * 970px row gives 610px to the image and 360px to the text column.
 */
@Composable
fun MainHero1TabletUi(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    onClick: (ArticleAndMultimedia) -> Unit,
) {
    val context = LocalContext.current
    val defaultPlaceHolder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res
    val image = article.images.firstOrNull()
    // img is the unsized source URL, or an empty string when the article has no image. resizeUrl
    // resizes img, while imageUrl is the URL that is actually loaded.
    val img = image?.autoUrl(ImageAspectRatio.Aspect16X9) ?: ""
    // Starts as the unsized URL and is replaced by the sized one once the image box has been laid
    // out. It is remembered without a key, so it keeps its value across recompositions of this
    // slot.
    var imageUrl by remember { mutableStateOf(img) }
    val density = LocalDensity.current
    // Stays at zero until the image box reports its size, so on the first frame the text column
    // has zero height. The state write then recomposes the column at the image's height.
    var imageHeightDp by remember { mutableStateOf(0.dp) }

    // The click lambda is remembered on onClick and article, so clickable gets the same instance
    // across recompositions until one of them changes.
    Row(
        modifier = Modifier
            .testTag("MainHero1TabletUi")
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = remember(onClick, article) { { onClick(article) } }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Example: an image box 640px wide is 360px high at 16:9, which becomes imageHeightDp =
        // 180dp at density 2, because toDp divides pixels by the density.
        Box(
            modifier = Modifier
                .weight(0.61f)
                .aspectRatio(16f / 9f)
                .onGloballyPositioned { coordinates ->
                    imageHeightDp = with(density) { coordinates.size.height.toDp() }
                }
                .semiBorder(
                    1.dp,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    4.dp,
                    OpenSide.Left
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The request is rebuilt from imageUrl on each recomposition. resizeUrl always
            // receives the unsized img, never imageUrl, so each resize starts from the source URL
            // rather than an already resized one.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build(),
                contentDescription = "hero1IMg",
                modifier = Modifier
                    .fillMaxSize()
                    .resizeUrl(
                        img,
                        remember { { imageUrl = it } }
                    ),
                placeholder = painterResource(defaultPlaceHolder),
                error = painterResource(defaultPlaceHolder),
                contentScale = ContentScale.Crop
            )
            // showVideoTag decides whether the tag appears. A missing video passes a duration of
            // 0.
            if (article.showVideoTag()) {
                TagVideo(
                    duration = article.video?.duration ?: 0,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }

        }
        // The text column takes the height measured for the image.
        Column(
            modifier = Modifier
                .weight(0.36f)
                .height(imageHeightDp)
                .background(MaterialTheme.colorScheme.background)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The red kicker strip is drawn only for a non-blank kicker, so orEmpty below only
            // satisfies the nullable type.
            if (!article.article.kicker.isNullOrBlank()) {
                Row(
                    modifier = Modifier
                        .background(liveRed01Color)
                        .height(32.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // A 16dp-wide column of two shaded blocks, 24dp then 12dp, sits at the start
                    // of the 32dp red strip.
                    Column(
                        modifier = Modifier
                            .width(16.dp)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .background(liveRed02Color)
                                .fillMaxWidth()
                                .height(24.dp)
                        )
                        Box(
                            modifier = Modifier
                                .background(liveRed03Color)
                                .fillMaxWidth()
                                .height(12.dp)
                        )
                    }
                    Text(
                        text = article.article.kicker.orEmpty(),
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 12.dp, end = 16.dp),
                        color = whiteColor,
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = h2Typography
                    )
                }
            }

            // Fixed 16dp gap between the kicker strip, or the top of the column when there is no
            // kicker, and the title row.
            Spacer(Modifier.size(16.dp))
            // This shadows the outer density. It holds the title's laid-out
            // height and drives the two side bars.
            var titleHeightDp by remember { mutableStateOf(0.dp) }
            val density = LocalDensity.current
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The left bar is 4dp wide and as tall as the title. Its upper third is
                // newsBlue03Blue and its lower two thirds newsBlue04Blue, so a 90dp title gives
                // 30dp and 60dp.
                Column(
                    modifier = Modifier
                        .width(4.dp)
                        .height(titleHeightDp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(titleHeightDp / 3)
                            .background(newsBlue03Blue)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((titleHeightDp * 2) / 3)
                            .background(newsBlue04Blue)
                    )
                }
                // This reports the measured text height back to titleHeightDp. The lambda is
                // remembered per density, so it is rebuilt only when density changes.
                Text(
                    text = article.article.title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp, end = 12.dp),
                    color = whiteColor,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    onTextLayout = remember(density) {
                        { textLayoutResult ->
                            titleHeightDp = with(density) { textLayoutResult.size.height.toDp() }
                        }
                    },
                    style = h1Typography
                )
                // The right bar is 4dp wide in liveRed01Color and also follows the measured title
                // height, so both bars frame the title exactly.
                Box(
                    modifier = Modifier
                        .width(4.dp)
                        .height(titleHeightDp)
                        .background(liveRed01Color)
                )
            }
        }
    }
}

/**
 * Phone lead card with the same parts as the tablet card stacked vertically: the image, then the
 * optional kicker strip, then the title row with its bars. Nothing ties the text to the image
 * height, so the column grows with the title.
 */
@Composable
fun MainHero1Ui(
    dark: Boolean,
    article: ArticleAndMultimedia,
    onClick: (ArticleAndMultimedia) -> Unit
) {

    val ctx = LocalContext.current

    val placeHolder = PlaceHolder.AutoRes(
        dark,
        ImageAspectRatio.Aspect16X9
    ).res

    // orEmpty turns a missing first image into an empty string.
    val img = article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect16X9).orEmpty()

    // Holds the URL to load. The resize callback replaces it once the image has been laid out.
    var heroImageUrl by remember { mutableStateOf(img) }

    // Modifier order matters here. The background comes before the 16dp bottom padding, so it
    // covers that padding. clickable comes after it, so the click area is the content inside the
    // padding.
    Column(
        modifier = Modifier
            .testTag("MainHero1Ui")
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colorScheme.background)
            .padding(bottom = 16.dp)
            .clickable { onClick(article) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .semiBorder(
                    strokeWidth = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    cornerRadiusDp = 4.dp,
                    OpenSide.Bottom
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // Both the box and the image use 16:9. The loaded URL switches from the unsized to the
            // sized one through resizeUrl after the first layout.
            AsyncImage(
                model = ImageRequest.Builder(ctx)
                    .data(heroImageUrl)
                    .build(),
                contentDescription = "hero1IMg",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .resizeUrl(img) { heroImageUrl = it },
                placeholder = painterResource(placeHolder),
                error = painterResource(placeHolder),
                onError = { },
                contentScale = ContentScale.Crop
            )

            if (article.showVideoTag()) {
                TagVideo(
                    article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }

        // Same test as the tablet card: the strip appears only for a non-blank kicker.
        if (article.article.kicker.isNullOrBlank().not()) {

            Row(
                modifier = Modifier
                    .background(liveRed01Color)
                    .height(32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    Modifier
                        .width(16.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        Modifier
                            .background(liveRed02Color)
                            .fillMaxWidth()
                            .height(24.dp)
                    )

                    Box(
                        Modifier
                            .background(liveRed03Color)
                            .fillMaxWidth()
                            .height(12.dp)
                    )
                }

                // The padding is given positionally as start 12dp, top 0, end 16dp and bottom 0.
                Text(
                    text = article.article.kicker.orEmpty(),
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(12.dp, 0.dp, 16.dp, 0.dp),
                    style = h2Typography,
                    color = whiteColor,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center
                )
            }
        }

        Spacer(modifier = Modifier.size(16.dp))

        // Height of the laid-out title; the side stripes are sized to match it.
        var titleHeightDp by remember { mutableStateOf(0.dp) }

        // density converts the laid-out title height from pixels to dp in onTextLayout below.
        val density = LocalDensity.current

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                Modifier
                    .width(4.dp)
                    .height(titleHeightDp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(titleHeightDp / 3)
                        .background(newsBlue03Blue)
                )

                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(titleHeightDp * 2 / 3)
                        .background(newsBlue04Blue)
                )
            }

            // onTextLayout runs after each layout of the title and writes titleHeightDp, which the
            // bars on both sides read. No maxLines is set, so the bars follow the full height of
            // however many lines the title wraps to.
            Text(
                text = article.article.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(12.dp, 0.dp, 12.dp, 0.dp),
                style = h1Typography,
                color = whiteColor,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                onTextLayout = { lr ->
                    titleHeightDp = density.run { lr.size.height.toDp() }
                }
            )

            Box(
                Modifier
                    .width(4.dp)
                    .height(titleHeightDp)
                    .background(liveRed01Color)
            )
        }
    }
}

// Hero card: 16:9 image with an optional video tag, the title with its kicker
// and the main section name tinted with the section colour of the current theme.
@Composable
fun Hero1Ui(
    isDark: Boolean,
    article: ArticleAndMultimedia,
    isFullScreen: Boolean,
    onClick: (ArticleAndMultimedia) -> Unit
) {
    val context = LocalContext.current
    val res = PlaceHolder.AutoRes(isDark, ImageAspectRatio.Aspect16X9).res
    val image = article.images.firstOrNull()
    // Uses the first image's 16:9 auto URL, or an empty string when there is no image.
    val imageUrl = image?.let { autoUrl(it, ImageAspectRatio.Aspect16X9) } ?: ""
    // Keyed on imageUrl, so a card that now shows a different source URL restarts from that URL
    // until the resize callback sizes it again.
    val state = remember(imageUrl) { mutableStateOf(imageUrl) }
    // theme is the night or light palette of the main section, or null when there is no section.
    // The section label then falls back to surfaceContainer.
    val theme = article.mainSection?.let { if (isDark) it.night else it.light }

    val adjustedModifier = Modifier.testTag("Hero1Ui").fillMaxWidth()
        .background(Color.Transparent)
        .clickable {
            onClick(article)
        }
    Column(
        modifier = adjustedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This box fixes the 16:9 size, and the image inside only sets fillMaxWidth.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(state.value)
                    .build(),
                contentDescription = "hero1IMg",
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(5.dp))
                    .resizeUrl(imageUrl) { newUrl ->
                        state.value = newUrl
                    },
                placeholder = painterResource(id = res),
                error = painterResource(id = res),
                contentScale = ContentScale.Crop
            )
            if (article.showVideoTag()) {
                TagVideo(
                    article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }
        Spacer(Modifier.size(16.dp))
        // Full-screen (tablet) cards limit the title to 2 lines, and other cards to 4.
        TitleWithKickerUi(
            article,
            isDark,
            maxLines = if (isFullScreen) 2 else 4
        )
        // The weighted spacer takes any extra height the column is given, so the section label
        // sits at the bottom. Phone cards leave it out.
        if (isFullScreen)
            Spacer(Modifier.weight(1f))
        Spacer(Modifier.size(16.dp))
        // Shows the section title in its section colour. Without a main section the text is empty.
        Text(
            text = article.mainSection?.title ?: "",
            color = theme?.section?.toComposeColor() ?: MaterialTheme.colorScheme.surfaceContainer,
            fontWeight = FontWeight(700),
            style = captionHighlightTypography
        )
    }
}

// Draws the article title, with a coloured kicker block beside it when the article has a kicker.
@Composable
fun TitleWithKickerUi(
    article: ArticleAndMultimedia,
    isNight: Boolean,
    maxLines: Int = 4,
    style: TextStyle = h3Typography,
    kickerWidth: Dp = 16.dp,
    minHeight: Dp = 0.dp,
    fontWeight: FontWeight = FontWeight.Bold,
) {
    // Picks the night or light palette of the main section. A null sectionTheme leaves the kicker
    // bar on its default blues.
    val mainSection = article.mainSection
    val sectionTheme = if (mainSection != null) {
        if (isNight) mainSection.night else mainSection.light
    } else null

    // Without a kicker, the title is one plain Text with the given maxLines, style, weight and
    // minimum height.
    if (article.article.kicker.isNullOrBlank()) {
        Text(
            text = article.article.title,
            modifier = Modifier
                .defaultMinSize(minHeight = minHeight),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = fontWeight,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style,
        )
    } else {
        // With a kicker, two texts share this Box at its top start: an invisible measuring copy of
        // the kicker and the visible title with the kicker inlined. The Box is as tall as the
        // larger of the two.
        Box(
            modifier = Modifier.fillMaxWidth()
                .testTag("TitleWithKickerUi"),
            contentAlignment = Alignment.TopStart,
        ) {
            // This key ties the inline content map to the placeholder appended in the annotated
            // string, so both must use the same value.
            val placeholderCenter = "myBox"
            val density = LocalDensity.current


            // Both start at zero, so the first layout reserves no space for the kicker. Once the
            // measuring text reports, these states change and the title recomposes with the real
            // size.
            val placeholderWidth = remember { mutableStateOf(0.sp) }
            val placeholderHeight = remember { mutableStateOf(0.sp) }
            // Invisible kicker text, measured to size the inline placeholder
            Text(
                text = "${article.article.kicker} ", modifier = Modifier.alpha(0f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                style = p1Typography,
                onTextLayout = { textLayoutResult ->
                    placeholderWidth.value = with(density) {
                        (textLayoutResult.size.width.toDp() + 16.dp + kickerWidth).toSp()
                    }
                    placeholderHeight.value = with(density) {
                        // Worked size: a kicker measured at 120 by 40 px at density 2 is 60 by 20
                        // dp. The width becomes 60 + 16 (the visible kicker's 8dp start and end
                        // padding) + kickerWidth 16 = 92dp. The height becomes 20 + 8 = 28dp, or
                        // 30dp for the Urdu flavour, and never less than minHeight. toSp divides
                        // by the font scale and text layout scales back, so the dp size is kept.
                        maxOf(
                            textLayoutResult.size.height.toDp()
                                    + if (currentFlavor() == AppVariants.Urdu) 10.dp else 8.dp,
                            minHeight,
                        ).toSp() }
                })

            // The inline content draws the kicker box into the placeholder's space: a rounded
            // onBackground row holding a coloured bar kickerWidth wide and the kicker text.
            val inlineContent = mapOf(
                Pair(
                    placeholderCenter,
                    InlineTextContent(
                        Placeholder(
                            width = placeholderWidth.value,
                            height = placeholderHeight.value,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                        )
                    ) {
                        Box(
                            modifier = Modifier.padding(bottom = 4.dp)
                        ) {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(MaterialTheme.colorScheme.onBackground),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Column(
                                    modifier = Modifier
                                        .width(kickerWidth)
                                        .fillMaxHeight(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The upper part takes two thirds of the bar height (weight 2
                                    // against 1), in the section's kicker3 colour or
                                    // newsBlue04Blue.
                                    Box(modifier = Modifier
                                        .background(
                                            sectionTheme?.kicker3?.toComposeColor()
                                                ?: newsBlue04Blue
                                        )
                                        .fillMaxWidth()
                                        .weight(2f)
                                    )
                                    // The lower third uses kicker2 or newsBlue03Blue.
                                    Box(modifier = Modifier
                                        .background(
                                            sectionTheme?.kicker2?.toComposeColor()
                                                ?: newsBlue03Blue
                                        )
                                        .fillMaxWidth()
                                        .weight(1f)
                                    )
                                }
                                // The 8dp padding on each side matches the 16dp added to the
                                // placeholder width. The Urdu flavour uses 6dp top padding instead
                                // of 1dp.
                                Text(
                                    text = article.article.kicker ?: "",
                                    modifier = Modifier.fillMaxHeight()
                                        .padding(
                                            start = 8.dp,
                                            top = if (currentFlavor() == AppVariants.Urdu) 6.dp else 1.dp,
                                            end = 8.dp
                                        ),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.Light,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    style = p1Typography,
                                )

                            }
                        }
                    }
                )
            )

            // The text starts with the inline placeholder, whose alternate text is [myBox], then a
            // space and the trimmed title. The kicker box therefore flows as the first word of the
            // title's first line.
            val annotatedString = buildAnnotatedString {
                if (!article.article.kicker.isNullOrBlank()) {
                    appendInlineContent(
                        placeholderCenter, "[$placeholderCenter]"
                    )
                    append(" ")
                }
                append(article.article.title.trim())
            }

            // maxLines and the ellipsis apply to the whole paragraph, placeholder included, so the
            // kicker box counts as part of the first line.
            Text(
                text = annotatedString,
                modifier = Modifier
                    .defaultMinSize(minHeight = minHeight),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = fontWeight,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                inlineContent = inlineContent,
                style = style,
            )

        }
    }
}

// Draws a title, with an optional kicker label and a coloured bar beside it.
@Composable
fun TitleWithKickerUi(
    episode: EpisodeAndMultimedia,
    isNight: Boolean,
    maxLines: Int = 4,
    style: TextStyle = h3Typography,
    width: Dp = 16.dp,
    minHeight: Dp = 0.dp,
    fontWeight: FontWeight = FontWeight.Bold
) {
    // sectionTheme is null when the episode has no main section, and the bar then falls back to the
    // default blues.
    val sectionTheme = episode.mainSection?.let {
        if (isNight) {
            it.night
        } else {
            it.light
        }
    }

    // kicker is a non-null String here, so isBlank alone chooses between the plain title and the
    // kicker layout.
    if (episode.episode.kicker.isBlank())
        Text(
            text = episode.episode.title,
            modifier = Modifier.defaultMinSize(minHeight = minHeight),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = fontWeight,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style
        )
    else {

        // Same two-pass layout as the article version: the invisible kicker copy sizes the
        // placeholder, then the title text draws the kicker box inline.
        Box(modifier = Modifier
            .fillMaxWidth()
            .testTag("TitleWithKickerUi"),
            contentAlignment = Alignment.TopStart
        ) {
            // Both stay at zero until the first measurement. They are remembered without keys, so
            // they keep their last values across recompositions of this slot.
            val placeHolderWidth = remember { mutableStateOf(0.sp) }
            val placeHolderHeight = remember { mutableStateOf(0.sp) }
            // density is one of the keys of the remembered onTextLayout lambda below, together
            // with width and minHeight. A change in any of them builds a new lambda that reads the
            // new values.
            val density = LocalDensity.current
            // The trailing space adds one p1Typography space to the measured width, which leaves
            // room after the kicker.
            val textForMeasure = episode.episode.kicker + " "

            // Invisible copy of the kicker, measured to size the inline placeholder
            Text(
                text = textForMeasure,
                modifier = Modifier.alpha(0f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                onTextLayout =
                remember(density, width, minHeight) {
                    { result: TextLayoutResult ->
                        placeHolderWidth.value = with(density) {
                            (result.size.width.toDp() + 16.dp + width).toSp()
                        }
                        // Height is the measured kicker height plus 10dp for the Urdu flavour or
                        // 8dp otherwise, never less than minHeight. For example, a 20dp
                        // measurement with minHeight 32dp gives 32dp, and with minHeight 0 it
                        // gives 28dp.
                        placeHolderHeight.value = with(density) {
                            max(
                                (result.size.height.toDp() + if (currentFlavor() == AppVariants.Urdu) 10.dp else 8.dp),
                                minHeight
                            ).toSp()
                        }
                    }
                },
                style = p1Typography
            )

            // Placeholder sized from the measured kicker text
            val placeholder = with(density) {
                // Built on each recomposition from the current state, so it picks up the measured
                // size as soon as the states change.
                Placeholder(
                    width = placeHolderWidth.value,
                    height = placeHolderHeight.value,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            }

            // Draws the same box as the article version, with the bar width taken from width and
            // the bar colours from sectionTheme or the default blues.
            val inlineContent: InlineTextContent =
                InlineTextContent(placeholder) {
                    Box(
                        modifier = Modifier.padding(bottom = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier
                                .clip(
                                    RoundedCornerShape(4.dp)
                                )
                                .background(MaterialTheme.colorScheme.onBackground),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            Column(
                                modifier = Modifier
                                    .width(width)
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Weights 2 and 1 split the bar height into an upper two thirds
                                // and a lower third.
                                Box(
                                    modifier = Modifier
                                        .background(
                                            sectionTheme?.kicker3?.toComposeColor() ?: newsBlue04Blue
                                        )
                                        .fillMaxWidth()
                                        .weight(2f)
                                )
                                Box(
                                    modifier = Modifier
                                        .background(
                                            sectionTheme?.kicker2?.toComposeColor() ?: newsBlue03Blue
                                        )
                                        .fillMaxWidth()
                                        .weight(1f)
                                )
                            }
                            // The 8dp padding on each side accounts for the 16dp added to the
                            // placeholder width.
                            Text(
                                text = episode.episode.kicker,
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(
                                        start = 8.dp,
                                        top = if (currentFlavor() == AppVariants.Urdu) 6.dp else 1.dp,
                                        end = 8.dp
                                    ),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                style = p1Typography
                            )
                        }
                    }
                }
            // Map ID: as a key for your inlineContent
            val id = "myBox"

            // The id passed to appendInlineContent must match the key of the map given as
            // inlineContent to the Text below, or the placeholder has nothing to draw.
            val text = buildAnnotatedString {
                if (episode.episode.kicker.isNotBlank()) {
                    // [myBox] is the placeholder's alternate text, followed by a space before the
                    // trimmed title.
                    appendInlineContent(id, "[myBox]")
                    append(" ")
                }
                append(episode.episode.title.trim())
            }

            Text(
                text = text,
                modifier = Modifier.defaultMinSize(minHeight = minHeight),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = fontWeight,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                inlineContent = mapOf(Pair(id, inlineContent)),

                style = style
            )
        }
    }

}

// Small hero card: square image with an optional play badge, the title with kicker,
// the section name and an optional divider.
@Composable
fun SmallHero1Ui(
  isDark: Boolean,
  article: ArticleAndMultimedia,
  showDivider: Boolean,
  onClick: (ArticleAndMultimedia) -> Unit,
) {
  val context = LocalContext.current
  val placeHolder =
    PlaceHolder.AutoRes(isDark, ImageAspectRatio.Aspect1X1).res
  // Night or light palette of the main section, or null, in which case the section label uses
  // surfaceContainer.
  val theme = article.mainSection?.run { if (isDark) night else light }
  // Square 1:1 auto URL of the first image, or an empty string when there is none.
  val origin = article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect1X1) ?: ""
  // Remembered without a key, so it keeps the resized URL across recompositions. resizeUrl always
  // resizes origin, not url.
  var url by remember { mutableStateOf(origin) }
  // spacedBy puts 12dp between the image row, the section label and, when shown, the divider.
  Column(
    modifier = Modifier
      .testTag("SmallHero1Ui")
      .fillMaxWidth()
      .clickable { onClick(article) },
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // The row is fixed at 104dp, the image's size, so the title beside it is laid out within that
    // height with its default four lines.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(104.dp)
        .background(Color.Transparent),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.Top
    ) {
      Box(
        modifier = Modifier.size(104.dp),
        contentAlignment = Alignment.TopStart
      ) {
        val model = ImageRequest.Builder(context)
          .data(url).build()
        AsyncImage(
          model,
          contentDescription = "img",
          modifier = Modifier
            .fillMaxSize()
            .border(
              1.dp,
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              shape = RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(5.dp))
            .resizeUrl(origin) { url = it },
          placeholder = painterResource(placeHolder),
          error = painterResource(placeHolder),
          contentScale = ContentScale.Crop,
        )
        // The play badge depends only on the article having a video, not on showVideoTag as in the
        // other cards.
        if (article.video != null) {
          // The outer 8dp padding offsets the badge from the image's bottom-end corner. The badge
          // is 32dp with a 75% alpha background, and the inner 8dp padding insets the icon.
          Box(
            modifier = Modifier
              .padding(8.dp)
              .size(32.dp)
              .background(
                color = black75Color.copy(alpha = 0.75f),
                shape = RoundedCornerShape(2.dp),
              )
              .padding(8.dp)
              .align(Alignment.BottomEnd),
            contentAlignment = Alignment.Center
          ) {
            Icon(
              painter = painterResource(R.drawable.ic_plays),
              contentDescription = "play_icon",
              modifier = Modifier.size(20.dp),
              tint = vodeal01Color
            )
          }
        }
      }
      // Uses TitleWithKickerUi's defaults: h3Typography, bold, up to four lines and a 16dp kicker
      // bar.
      TitleWithKickerUi(
        article,
        isDark,
      )
    }
    Text(
      article.mainSection?.title ?: "",
      color = theme?.section?.run {
        toComposeColor()
      } ?: MaterialTheme.colorScheme.surfaceContainer,
      fontWeight = FontWeight(700),
      style = captionHighlightTypography
    )
    // hero1Component decides whether the divider shows, so the last row of latest cards has none.
    if (showDivider) HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
  }
}

// Once laid out, reports the image URL resized to the measured size of this element.
@Composable
fun Modifier.resizeUrl(img: String, result: (String) -> Unit): Modifier =
    onGloballyPositioned { coordinates ->
        val imageWidth = coordinates.size.width
        // Width and height are the element's laid-out size in pixels, so the request asks for an
        // image of the displayed pixel size. The URL format is left to resizedImage.
        val imageHeight = coordinates.size.height
        // onGloballyPositioned can fire again when the element moves, for example while scrolling.
        // For an unchanged size each call reports an equal string, and writing an equal String to
        // a MutableState under the default structural policy causes no recomposition.
        result(img.resizedImage(imageWidth, imageHeight))
    }

/**
 * Returns the URL of the first image's variant whose ratio equals the given one, or an empty
 * string when there are no images or no variant matches.
 */
fun Article.getImage(ratio: String): String =
    images?.firstOrNull()?.imageUrls
        ?.find { it.ratio == ratio }?.url ?: ""

@PreviewLightDark
@Composable
fun PreviewHer1Ui() {
    AATheme {

    }
}
