/*
 * Shows the related articles held by the view model's state flow: a spinner while idle or loading,
 * nothing on error or empty data, and a headed list of items once data arrives. Tablets lay items
 * out in a horizontally scrolling lazy row, and phones stack them in a column. Each item shows a
 * square thumbnail with an optional play badge, a title led by an inline kicker label, the section
 * name and a divider, and tapping it opens the article detail by its uuid. The kicker label's size
 * comes from an invisible copy of the kicker text, so the visible label only gets its final size
 * after that copy has been laid out.
 */
package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.black75Color
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.newsBlue03Blue
import net.renvivex.android.bo.activity.theme.newsBlue04Blue
import net.renvivex.android.bo.activity.theme.vodeal01Color
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Renders the related-articles section and chooses its layout from the current UI state and the
 * device form factor.
 */
@Composable
fun RelatedArticlesComponent(
    articleViewModel: ArticleViewModel,
    isNight: Boolean
) {
    // Collecting with the lifecycle stops reading the flow while the screen is below the started
    // state, so no work is done in the background.
    val relatedArticles = articleViewModel.relatedArticles.collectAsStateWithLifecycle()
    val isTablet = isTablet()
    val context = LocalContext.current
    // Both IDLE and Loading show the spinner, and the error and empty-data branches draw nothing,
    // so the whole section, header included, vanishes in those states.
    when (relatedArticles.value) {

        is UIStates.IDLE,
        UIStates.Loading -> {
            // Show a loading indicator while data is being fetched
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(30.dp),
                contentAlignment = Alignment.Center
            ) {
                // Uses the onSurface colour so the spinner follows the light or dark colour scheme
                // like the text around it.
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }

        is UIStates.OnError -> {
        }

        // Empty data is treated like an error: no header and no placeholder message.
        UIStates.EmptyData -> {
        }

        is UIStates.OnLoadData -> {
            // The cast is needed because the value is read again from the State getter, which
            // cannot be smart-cast; filterNotNull drops null entries, so three entries with one
            // null give two items.
            val articles = (relatedArticles.value as UIStates.OnLoadData).data.filterNotNull()

            // If every entry was null the list is empty and nothing renders, not even the header.
            if (articles.isNotEmpty()) {
                // Display related articles when data is available
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp,
                            top = 16.dp,
                            end = if (isTablet) 0.dp else 24.dp,
                        ),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header uses h1Typography with weight 400 set explicitly on top of that
                    // style.
                    Text(
                        text = stringResource(R.string.related_articles),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight(400),
                        style = h1Typography
                    )

                    // On tablets the column's end padding is 0dp, so the lazy row can scroll right
                    // to the screen edge; on phones both sides keep 24dp.
                    if (isTablet) {
                        // Items are composed lazily by index, and each click opens the detail
                        // screen for that item's article uuid.
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            content = {
                                items(articles.size) { index ->
                                    RelatedArticleItemView(
                                        isNight = isNight,
                                        article = articles[index],
                                        isNotLast = index < articles.size.minus(1),
                                        onClick = {
                                            openArticleDetailActivity(context, it.article.uuid)
                                        })
                                }
                            }
                        )
                    } else {
                        // On phones every item is composed at once inside the column, with the
                        // same click handling as the tablet row.
                        articles.forEachIndexed { index, item ->
                            RelatedArticleItemView(
                                isNight = isNight,
                                article = item,
                                isNotLast = index < articles.size.minus(1),
                                onClick = {
                                    openArticleDetailActivity(context, it.article.uuid)
                                })
                        }
                    }
                }
            }
        }
    }


}

/**
 * One related-article card: a 104dp square image, the kicker-and-title block beside it, the
 * section title beneath, and a divider at the bottom.
 */
@Composable
fun RelatedArticleItemView(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    isNotLast: Boolean,
    onClick: (ArticleAndMultimedia) -> Unit,
) {
    // The context is needed to build the image request for AsyncImage.
    val context = LocalContext.current
    // The same 1:1 aspect is used to pick both the placeholder and the image URL, so they match
    // the square slot.
    val aspect = ImageAspectRatio.Aspect1X1
    // A single placeholder resource, chosen by night mode, serves as both the loading painter and
    // the error painter.
    val placeHolder = PlaceHolder.AutoRes(isNight, aspect).res
    // Picks the night or light palette of the article's main section, or null when the article has
    // no main section.
    val theme = article.mainSection?.let {
        if (isNight) {
            it.night
        } else {
            it.light
        }
    }

    // Takes the first image's URL for the 1:1 aspect, or falls back through orEmpty when there is
    // no image.
    val posterUrl = article.images.firstOrNull()?.autoUrl(aspect).orEmpty()
    // Null when there is no main section or no section colour; the section title below then uses
    // surfaceContainer instead.
    val kickerColor = theme?.section?.toComposeColor()
    val kickerInfoTitle = article.mainSection?.title.orEmpty()

    // Keyed on posterUrl, so a different article resets the state, while the resizeUrl callback
    // can replace the URL without changing the key.
    val imageUrl = remember(posterUrl) { mutableStateOf(posterUrl) }

    // The whole card, image and texts alike, is one click target that passes this article to
    // onClick.
    Column(modifier = Modifier
        .testTag("RelatedArticleItemView")
        .fillMaxWidth()
        .clickable { onClick(article) }, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The row height equals the image size, so the title block beside it is capped at 104dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp)
                .background(Color.Transparent),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The box holds the image and, on top of it, the optional play badge.
            Box(
                modifier = Modifier
                    .size(104.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The border is drawn before the clip, and both use the same 4dp rounded shape, so
                // the outline follows the clipped corners.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imageUrl.value)
                        .build(),
                    contentDescription = "img",
                    modifier = Modifier
                        .fillMaxSize()
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.onSurfaceVariant,
                            RoundedCornerShape(4.dp)
                        )
                        .clip(RoundedCornerShape(4.dp))
                        .resizeUrl(posterUrl) {

                            // The value from resizeUrl replaces the URL in state; this recomposes
                            // the card and builds a new image request with that URL.
                            imageUrl.value = it
                        },
                    placeholder = painterResource(placeHolder),
                    error = painterResource(placeHolder),
                    contentScale = ContentScale.Crop,
                )
                // The play badge is shown only when the article carries a video.
                if (article.video != null) {
                    // The first 8dp padding keeps the badge away from the bottom-end corner, the
                    // 32dp dark square is drawn behind it, and the second padding insets the icon
                    // inside that square.
                    Box(
                        modifier = Modifier
                            .padding(8.dp)
                            .size(32.dp)
                            .background(
                                color = black75Color.copy(alpha = 0.75f),
                                RoundedCornerShape(2.dp)
                            )
                            .padding(8.dp)
                            .align(Alignment.BottomEnd),
                        contentAlignment = Alignment.Center
                    ) {
                        // The tint is fixed rather than theme-based, because the badge background
                        // is dark in both modes.
                        Icon(
                            painter = painterResource(R.drawable.ic_plays),
                            contentDescription = "play_icon",
                            modifier = Modifier.size(20.dp),
                            tint = vodeal01Color
                        )
                    }
                }
            }

            // Uses a 10dp kicker bar instead of the default 8dp, and keeps the default four lines
            // and h3 style.
            RelatedTitleWithKickerUi(
                article = article,
                isNight = isNight,
                barWidth = 10.dp
            )
        }

        // Shows the section title in the section colour; with no main section the text is empty.
        Text(
            text = kickerInfoTitle,
            color = kickerColor ?: MaterialTheme.colorScheme.surfaceContainer,
            fontWeight = FontWeight(700),
            style = captionHighlightTypography
        )

        // The divider is drawn after every item, including the last one.
        HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Draws the title with a coloured kicker label placed inline before its first word, using a
 * placeholder whose size comes from measuring the kicker text.
 */
@Composable
fun RelatedTitleWithKickerUi(
    article: ArticleAndMultimedia,
    isNight: Boolean,
    maxLines: Int = 4,
    style: TextStyle = h3Typography,
    barWidth: Dp = 8.dp,
    minHeight: Dp = 0.dp, // initial minHeight of the bar
) {
    // Same night or light section palette as in the item view; it supplies the two bar colours.
    val theme = article.mainSection?.let {
        if (isNight) {
            it.night
        } else {
            it.light
        }
    }

    // The box stacks the invisible measuring text under the visible title, so the measuring copy
    // takes layout but is never seen.
    Box(modifier = Modifier.fillMaxWidth()) {

        // Use mutable state to dynamically store bar sizes for the inline content
        val barWidthSize = remember { mutableStateOf(0.sp) }
        // Both sizes start at 0sp, so the first frame has a zero-sized placeholder; onTextLayout
        // then writes the real size and triggers a recomposition.
        val barHeightSize = remember { mutableStateOf(0.sp) }

        // Density turns pixel sizes into dp and then sp, because a Placeholder's size is a text
        // unit. For example, a 60dp-wide, 20dp-tall kicker with a 10dp bar gives 60 + 28 + 10 =
        // 98dp by max(28dp, minHeight). The 28dp matches the visible label's 12dp start and 16dp
        // end padding.
        val density = LocalDensity.current

        // Invisible kicker text, measured to size the inline placeholder
        Text(
            modifier = Modifier
                .alpha(0f),
            text = article.article.kicker.orEmpty(),
            fontWeight = FontWeight(300),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = h2Typography,
            onTextLayout = {
                barWidthSize.value =
                    with(density) { (it.size.width.toDp() + 28.dp + barWidth).toSp() }
                barHeightSize.value =
                    with(density) { maxOf(it.size.height.toDp() + 8.dp, minHeight).toSp() }
            }
        )

        // Define the inline content for kicker (e.g., label styling)
        val inlineContent = mapOf(
            "myBox" to InlineTextContent(
                Placeholder(
                    width = barWidthSize.value,
                    height = barHeightSize.value,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                // Composable content for the inline kicker label
                Box(
                    modifier = Modifier.padding(bottom = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The clip rounds the label's corners, and onBackground fills the area behind
                    // the bar and the kicker text.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(MaterialTheme.colorScheme.onBackground),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The top bar colour is the section's kicker3 colour, falling back to
                        // newsBlue04Blue.
                        val color1 =
                            theme?.kicker3?.toComposeColor() ?: newsBlue04Blue
                        // The bottom bar colour is the section's kicker2 colour, falling back to
                        // newsBlue03Blue.
                        val color2 =
                            theme?.kicker2?.toComposeColor() ?: newsBlue03Blue

                        // The bar column has the barWidth width and splits the placeholder height
                        // 2:1, so a 30dp-tall label gets a 20dp top part and a 10dp bottom part.
                        Column(
                            modifier = Modifier
                                .width(barWidth)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start

                        ) {
                            Box(
                                modifier = Modifier
                                    .background(color = color1)
                                    .fillMaxWidth()
                                    .weight(2f)
                            )
                            Box(
                                modifier = Modifier
                                    .background(color = color2)
                                    .fillMaxWidth()
                                    .weight(1f)
                            )
                        }
                        // Same text, weight and style as the invisible copy, so the measured width
                        // matches what is drawn here.
                        Text(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = 12.dp, end = 16.dp),
                            text = article.article.kicker.orEmpty(),
                            fontWeight = FontWeight(300),
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            style = h2Typography,
                        )
                    }
                }
            }
        )

        // The placeholder id "myBox" must match the key in inlineContent, or the label will not
        // render.
        val annotatedString = buildAnnotatedString {
            // A null or blank kicker adds no placeholder, so only the title is shown.
            if (!article.article.kicker.isNullOrBlank()) {

                // Append the annotated string with inline content placeholder for kicker
                appendInlineContent("myBox", "[myBox]")
                // Two spaces separate the label from the title text.
                append("  ")
            }
            // Append the title text
            append(article.article.title)

        }

        // Render the title with the AnnotatedString
        Text(
            modifier = Modifier.defaultMinSize(
                minHeight = minHeight // initial minHeight of the vertical bar UI
            ),
            text = annotatedString,
            style = style,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            inlineContent = inlineContent,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Wraps an empty body in the light theme, so the preview shows only the background.
 */
@Preview(showBackground = true)
@Composable
fun PreviewRelatedArticlesComponentUi() {
    // darkTheme is set to false, so the preview uses the light colour scheme.
    AATheme(
        darkTheme = false
    ) {

    }
}
