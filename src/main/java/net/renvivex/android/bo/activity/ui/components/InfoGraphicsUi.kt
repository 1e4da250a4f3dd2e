/*
 * Adds an infographics section to a lazy grid: one header item that spans two cells, then one card
 * per article. On tablets each card spans one cell, so two cards share a row. On phones each card
 * spans two cells and gets a row of its own. Each card shows the article's first image with a
 * placeholder on error, a play badge when the article has a video, and its bold title. Tapping a
 * card calls a callback, built in the grid item, that passes every article's uuid to
 * openImageGalleryActivity.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.black01Color
import net.renvivex.android.bo.activity.theme.black75Color
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.theme.vodeal01Color
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.image.openImageGalleryActivity
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * The header's span is fixed at 2 and each card's span is 1 or 2, so the layout expects rows that
 * hold two cells.
 */
fun LazyGridScope.infoGraphicsComponent(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    articles: List<ArticleAndMultimedia>,
) {
    // Tablet gives 1, so two cards fill a row of two cells; phone gives 2, so each card takes a
    // whole row.
    val span = if (isTablet) 1 else 2
    // The header always spans 2 cells, so it fills its own row and the first card starts a fresh
    // row.
    item(span = { GridItemSpan(2) }) {
        Box(
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            HeroHeaderUi(isNight, sectionComponent)
        }
    }

    // With an empty list, no card items are added and only the header item shows.
    items(articles.size, span = { GridItemSpan(span) }) { index ->
        val context = LocalContext.current
        // On tablets two items share a row, so only the outer side gets padding
        val modifier = if (isTablet)
            Modifier.run {
                // Card parity gives the column because the header fills a whole row. Index 0, 2, 4
                // sit in the left cell and get start padding; index 1, 3 sit in the right cell and
                // get end padding.
                when (index % 2) {
                    0 -> padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    else -> padding(start = 0.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                }
            }
        else
            Modifier.run {
                // On a phone the card spans the full row, so it is inset 20dp on both sides.
                padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
            }

        val item = articles[index]

        // Keyed on context and the list, so the lambda is rebuilt only when either changes. It
        // opens the gallery with every article's uuid, at the tapped article's first image.
        val opener = remember(context, articles) {
            { tapped: ArticleAndMultimedia ->
                val uuids = articles.map { it.article.uuid }
                // The uuid list is rebuilt from the remembered articles on each tap. The tapped
                // uuid tells the gallery which article to open within that list.
                openImageGalleryActivity(context, articleId = tapped.article.uuid, ids = uuids)
            }
        }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            InfoGraphicsItemView(
                isNight,
                item,
                opener
            )
        }
    }
}

@Composable
fun InfoGraphicsItemView(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    onClick: (ArticleAndMultimedia) -> Unit
) {
    val context = LocalContext.current
    // Picks a 16:9 placeholder drawable by night mode. It is used only as the image's error
    // painter.
    val res = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res

    val image = article.images.firstOrNull()
    // An article with no images gives null from firstOrNull, and the elvis turns that into an
    // empty URL rather than null.
    val imageUrl = image?.autoUrl(ImageAspectRatio.NONE) ?: ""

    // Background comes before padding, so the 16dp bottom gap stays inside the rounded card.
    // Clickable comes after padding, so its touch area is the padded content and excludes that
    // bottom strip.
    Column(
        modifier = Modifier
            .testTag("InfoGraphicsItemView")
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(bottom = 16.dp)
            .clickable {
               onClick(article)
            },
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The clip and the border use the same top-rounded shape, so the outline follows the
            // card's top corners. Crop fills the width and trims any overflow.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build(),
                contentDescription = "img",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                    ),
                error = painterResource(res),
                contentScale = ContentScale.Crop
            )

            // The badge is drawn only for articles whose video is non-null. BottomEnd alignment in
            // the enclosing Box sets it over the image's lower right corner.
            if (article.video != null) {
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .size(32.dp)
                        .background(
                            black75Color.copy(alpha = 0.75f), shape = RoundedCornerShape(
                                2.dp
                            )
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

        // The title uses a fixed color, so it does not change with isNight. A weight of 700
        // renders it bold.
        Text(
            text = article.article.title,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
            style = p2Typography,
            color = black01Color,
            textAlign = TextAlign.Start,
            fontWeight = FontWeight(700)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun InfoGraphicsItemViewPreview() {
    AATheme {

    }
}
