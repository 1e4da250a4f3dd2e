/*
 * Builds the opinion section of a lazy grid in three steps: a header item, one entry per article,
 * then a "more" button. The header always spans two columns. Articles span one column on tablets,
 * so two sit side by side, and two columns on phones, so each gets its own row. Each entry is an
 * OpinionItemView: author pictures from AuthorsImages next to the title and a line of author
 * names. Taps on either the row or the pictures reach the same callback, which opens the article
 * detail screen, while the button hands the section back through onMoreClick.
 */
package net.renvivex.android.bo.activity.ui.components.opinion

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.opinionBlue06Color
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.components.HeroHeaderUi
import net.renvivex.android.bo.activity.ui.components.heroButtonComponent
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * The items are added in a fixed order. The tablet padding below relies on the header filling its
 * whole row, so that article 0 starts in the first column.
 */
fun LazyGridScope.opinionListingComponent(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    allArticles: List<ArticleAndMultimedia>,
    showMoreButton: Boolean,
    onMoreClick: (SectionComponent) -> Unit
) {
    // A span of 1 puts two articles per row when the grid has two columns. A span of 2 gives each
    // article a full row.
    val spanCount = if (isTablet) 1 else 2

    item(span = { GridItemSpan(2) }) {
        Box(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp
            )
        ) {
            HeroHeaderUi(
                isNight = isNight,
                sectionComponent = sectionComponent,
            )
        }
    }

    items(
        count = allArticles.size,
        span = { GridItemSpan(spanCount) }
    ) { index ->
        val context = LocalContext.current
        val modifier = if (isTablet) {
            // Even indexes are treated as the left column and odd ones as the right. For example,
            // index 3 gets 0.dp start and 20.dp end padding, so only the outer edges get 20.dp and
            // the inner gap between the pair gets none.
            val column = index % 2
            Modifier.padding(
                start = if (column == 0) 20.dp else 0.dp,
                end = if (column == 0) 0.dp else 20.dp
            )
        } else {
            Modifier.padding(
                start = 20.dp,
                end = 20.dp
            )
        }
        Box(modifier = modifier) {
            OpinionItemView(
                isNight = isNight, isTablet = isTablet,
                article = allArticles[index]
            ) {
                // The callback receives the article that was passed in, and its uuid picks the
                // detail screen. The context is read during composition because the click runs
                // later, outside it.
                openArticleDetailActivity(context, it.article.uuid)
            }
        }
    }

    // The button group is always added. Whether it shows is left to heroButtonComponent through
    // showLayout.
    heroButtonComponent(
        isTablet = isTablet,
        title = sectionComponent.title,
        showLayout = showMoreButton
    ) {
        onMoreClick(sectionComponent)
    }
}


/**
 * The whole row is clickable. The author pictures forward their own taps to the same onClick with
 * the whole article, so tapping a picture or the text has the same effect.
 */
@Composable
fun OpinionItemView(
    isNight: Boolean, isTablet: Boolean,
    article: ArticleAndMultimedia,
    onClick: (multimedia: ArticleAndMultimedia) -> Unit
) {
    val image = article.sources.firstOrNull()

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(13.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(article) }
    ) {
        // The width passed here, 104.dp on tablets and 74.dp on phones, only sizes the
        // single-author picture. With several authors, AuthorsImages draws fixed 48.dp circles.
        AuthorsImages(
            isNight = isNight,
            sources = article.sources,
            if (isTablet) 104.dp else 74.dp
        ) {
            onClick(article)
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at two lines and ends with an ellipsis when it is longer.
            Text(
                text = article.article.title,
                style = h3Typography,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 2, overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Start
            )
            
            // Show multiple authors
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Names are laid out as name, separator, name and so on. The separator is added
                // after every name except the last, so three authors give two separators, one
                // author gives none, and an empty list leaves the row empty.
                article.sources.forEachIndexed { index, sourceAndImage ->
                    Text(
                        text = sourceAndImage.source.name,
                        style = captionHighlightTypography,
                        color = MaterialTheme.colorScheme.tertiary,
                        maxLines = 1, overflow = TextOverflow.Ellipsis,
                        fontWeight = FontWeight.W700
                    )
                    if (index < article.sources.size - 1) {
                        Text(
                            text = stringResource(R.string.txt_and),
                            style = captionHighlightTypography,
                            color = MaterialTheme.colorScheme.tertiary,
                            maxLines = 1, overflow = TextOverflow.Ellipsis,
                            fontWeight = FontWeight.W700
                        )
                    }
                }
            }
        }
    }
}


/**
 * The layout depends on the author count. More than one source gives overlapping 48.dp circles,
 * while one or zero sources give a single circle of the given width. In both cases the placeholder
 * shows while loading and defaultauthor_1 shows on error.
 */
@Composable
fun AuthorsImages(
    isNight: Boolean,
    sources: List<SourceAndImage>,
    width: Dp,
    onClick: (sources: SourceAndImage) -> Unit,
) {
    val context = LocalContext.current
    val placeHolderRes = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect1X1).res

    Box(modifier = Modifier.testTag( "AuthorsImages")) {
        if (sources.size > 1) {
            // Each picture is pushed right by index * 40.dp inside the Box but is 48.dp wide, so
            // neighbours overlap by 8.dp. For example, the third picture spans 80.dp to 128.dp and
            // is drawn over the second.
            sources.forEachIndexed { index, sourceAndImage ->
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(sourceAndImage.image?.let {
                            // Only sources that have an image are turned into an address, through
                            // autoUrl with the 1:1 ratio.
                            autoUrl(it, ImageAspectRatio.Aspect1X1)
                        } ?: "")
                        .build(),
                    contentDescription = "img",
                    modifier = Modifier
                        .padding(start = if (index == 0) 0.dp else (index * 40).dp)
                        .size(48.dp)
                        .clip(CircleShape)
                        .border(1.dp, opinionBlue06Color, CircleShape)
                        .noRippleClick { onClick(sourceAndImage) },
                    placeholder = painterResource(placeHolderRes),
                    error = painterResource(R.drawable.defaultauthor_1),
                    contentScale = ContentScale.Crop
                )
            }
        } else {
            // With an empty list, sourceAndImage is null. The circle is still drawn, but its tap
            // does nothing because onClick needs a non-null source. This branch reads url1x1
            // directly instead of going through autoUrl.
            val sourceAndImage = sources.firstOrNull()
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(sourceAndImage?.image?.url1x1 ?: "")
                    .build(),
                contentDescription = "img",
                modifier = Modifier
                    .size(width)
                    .clip(CircleShape)
                    .border(1.dp, opinionBlue06Color, CircleShape)
                    .noRippleClick { if (sourceAndImage != null) onClick(sourceAndImage) },
                placeholder = painterResource(placeHolderRes),
                error = painterResource(R.drawable.defaultauthor_1),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewOpinion() {
    AATheme {
    }
}
