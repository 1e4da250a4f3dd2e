/*
 * These composables draw an article teaser card in two layouts: a phone card with the image
 * stacked above the text, and a tablet row with the image beside it. Both take the first image's
 * 16:9 URL and pass it to the resizeUrl modifier. That modifier's callback writes imageUrl, and
 * AsyncImage loads from imageUrl; a night-aware placeholder resource is used as both the
 * placeholder and the error painter. Both layouts delegate the heading to TitleWithKickerUi, which
 * measures an invisible copy of the kicker and puts a badge of that size inline before the title.
 * A click anywhere on the content passes the article to onClick.
 */
package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.newsBlue03Blue
import net.renvivex.android.bo.activity.theme.newsBlue04Blue
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

@Composable
fun InArticleCard(
    isNight: Boolean,
    article: ArticleComponentAndRelations,
    onClick: (ArticleComponentAndRelations) -> Unit
) {

    val context = LocalContext.current
    val imagePlaceHolder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9)
    // Only the first image is used, and an article with no images falls back to an empty string.
    val articleImageUrl = article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect16X9) ?: ""
    // Kept in remembered state so the value set by the resizeUrl callback survives recomposition
    // and a change rebuilds the image request.
    var imageUrl by remember { mutableStateOf("") }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp),
        shape = RoundedCornerShape(size = 4.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 20.dp
        )
    ) {
        // The click handler and background sit on the Column inside the Card, so the whole content
        // area responds to a tap.
        Column(
            modifier = Modifier
                .testTag("InArticleCard")
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary)
                .clickable { onClick(article) }
        ) {

            // The request data is imageUrl, not articleImageUrl; the raw URL only goes to
            // resizeUrl, and the card shows whatever that callback later assigns.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build(),
                contentDescription = "IMG",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(188.dp)
                    .resizeUrl(articleImageUrl) { imageUrl = it },
                placeholder = painterResource(id = imagePlaceHolder.res),
                error = painterResource(id = imagePlaceHolder.res),
                contentScale = ContentScale.Crop
            )


            Spacer(modifier = Modifier.size(16.dp))

            // Title with kicker
            TitleWithKickerUi(
                article
            )

            Spacer(modifier = Modifier.size(16.dp))

            // The section label is drawn only when mainSection and its title are both non-null.
            // The tablet layout instead always draws it, with an empty fallback.
            article.articleComponent.mainSection?.title?.let {
                Text(
                    modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
                    text = it,
                    style = captionHighlightTypography,
                    fontWeight = FontWeight(700),
                    color = MaterialTheme.colorScheme.surfaceContainer
                )
            }
        }
    }
}

@Composable
fun InArticleCardTablet(
    isNight: Boolean,
    article: ArticleComponentAndRelations,
    onClick: (ArticleComponentAndRelations) -> Unit
) {

    val context = LocalContext.current
    val imagePlaceHolder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9)
    val articleImageUrl = article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect16X9) ?: ""
    var imageUrl by remember { mutableStateOf("") }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp),
        shape = RoundedCornerShape(size = 4.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 20.dp
        )
    ) {
        // The row has a fixed height of 140 dp, so the image and text column share that height and
        // the title is capped at two lines to fit.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                .clickable { onClick(article) },
        ) {

            // Weight 1 against the text column's weight 2 gives the image one third of the row
            // width. For example, a 600 dp row gives the image 200 dp and the text 400 dp.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build(),
                contentDescription = "hero1IMg",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .resizeUrl(articleImageUrl) { imageUrl = it },
                placeholder = painterResource(id = imagePlaceHolder.res),
                error = painterResource(id = imagePlaceHolder.res),
                contentScale = ContentScale.Crop
            )

            // TitleWithKickerUi gets maxLines = 2 here instead of its default of 4, because the
            // row height is fixed.
            Column(
                modifier = Modifier
                    .weight(2f)
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(9.dp)
            ) {

                // Title with kicker
                TitleWithKickerUi(article, maxLines = 2)

                // A null section falls back to an empty string, so this Text is always composed.
                val title = article.articleComponent.mainSection?.title ?: ""
                Text(
                    modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
                    text = title,
                    style = captionHighlightTypography,
                    fontWeight = FontWeight(700),
                    color = MaterialTheme.colorScheme.surfaceContainer
                )
            }
        }
    }
}

/**
 * boxWidth sets the width of the coloured stripe in the kicker badge and is also added to the
 * badge placeholder's width. boxHeight is a lower bound for the placeholder height and the minimum
 * height of the title text.
 */
@Composable
fun TitleWithKickerUi(
    article: ArticleComponentAndRelations,
    maxLines: Int = 4,
    style: TextStyle = h3Typography,
    boxWidth: Dp = 8.dp,
    boxHeight: Dp = 0.dp,
) {
    Box(
        modifier = Modifier
            .testTag("TitleWithKickerUi")
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
    ) {

        // Placeholder takes text units, so the measured size is stored in sp. It starts at zero,
        // so the first layout reserves no space; onTextLayout then sets real values, which
        // triggers a recomposition with the badge at full size.
        var placeHolderTitleWidth by remember { mutableStateOf(0.sp) }
        var placeHolderTitleHeight by remember { mutableStateOf(0.sp) }

        // The invisible Text below uses the same kicker text, style and weight as the badge's
        // inner Text, so its measured size matches. alpha(0f) keeps it laid out but unseen.
        // Example at density 2: a kicker measuring 100×40 px gives 50 dp + 28 dp + 8 dp (default
        // boxWidth) = 86 dp wide, and 20 dp + 8 dp = 28 dp tall. The 28 dp covers the badge text's
        // 12 dp start and 16 dp end padding.
        val density = LocalDensity.current

        // Invisible kicker text, measured to size the inline placeholder
        Text(
            modifier = Modifier
                .alpha(0f),
            text = article.articleComponent.kickerTitle,
            style = h2Typography,
            fontWeight = FontWeight(300),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurface,
            onTextLayout = {
                placeHolderTitleWidth =
                    with(density) { (it.size.width.toDp().plus(28.dp) + boxWidth).toSp() }

                placeHolderTitleHeight =
                    with(density) {
                        (it.size.height.toDp() + 8.dp).coerceAtLeast(boxHeight).toSp()
                    }

            }
        )

        // TextCenter centres the badge vertically on the title's first line of text rather than on
        // its baseline.
        val placeHolder = Placeholder(
            width = placeHolderTitleWidth,
            height = placeHolderTitleHeight,
            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
        )

        // The "myBox" key must match the id given to appendInlineContent below. Otherwise the
        // title would not render the badge in that slot.
        val inlineContent = mapOf("myBox" to InlineTextContent(placeHolder) {
            // The 4 dp bottom padding lifts the badge slightly within the space the placeholder
            // reserves.
            Box(modifier = Modifier.padding(bottom = 4.dp)) {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.onBackground),
                ) {
                    // The stripe fills the badge height and is split by weight 2 to 1. Its top two
                    // thirds are newsBlue04Blue and its bottom third is newsBlue03Blue.
                    Column(Modifier.width(boxWidth).fillMaxHeight()) {
                        Box(
                            Modifier
                                .background(newsBlue04Blue)
                                .fillMaxWidth()
                                .weight(2f)
                        )
                        Box(
                            Modifier
                                .background(newsBlue03Blue)
                                .fillMaxWidth()
                                .weight(1f)
                        )
                    }
                    //Kicker title
                    Text(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 12.dp, end = 16.dp),
                        text = article.articleComponent.kickerTitle,
                        style = h2Typography,
                        fontWeight = FontWeight(300),
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        })

        // The title string puts the badge slot and two spaces before the article title, so the
        // title text runs on after the badge on the same line.
        val title = buildAnnotatedString {
            // With a blank kicker, the slot and spaces are skipped and the title starts flush
            // left. The invisible measuring Text above is still composed in that case.
            if (article.articleComponent.kickerTitle.isNotBlank()) {
                appendInlineContent("myBox", "[myBox]")
                append("  ")
            }

            // Title
            append(article.articleComponent.title)
        }

        // maxLines and Ellipsis cap the combined badge and title, for example at 4 lines on the
        // phone card and 2 on the tablet. defaultMinSize keeps the text at least boxHeight tall
        // even for a short title.
        Text(
            modifier = Modifier.defaultMinSize(minHeight = boxHeight),
            text = title,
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
