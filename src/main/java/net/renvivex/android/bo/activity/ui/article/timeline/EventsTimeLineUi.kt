/*
 * Builds a live-events timeline for an article with Jetpack Compose. EventsTimeLineUi draws a
 * header row, then hands each qualifying component to EventTimeLineUiElement. That element draws
 * dashed connectors and a time badge, then picks EventTimelineItemContent (title, image, subtitle,
 * share row) or EventSocialTimelineItemContent (an embed chosen by embedType) from the component
 * type. The caller's isLast flag reaches every element unchanged. There it either selects the
 * placeholder image or seeds a remembered state handed to some embed components.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentType
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.grey01Color
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.smallCaptionHighlightTypography
import net.renvivex.android.bo.activity.ui.commons.components.faceBookComponent
import net.renvivex.android.bo.activity.ui.commons.components.generalWebViewComponent
import net.renvivex.android.bo.activity.ui.commons.components.googleMapsWidgetComponent
import net.renvivex.android.bo.activity.ui.commons.components.instgramComponent
import net.renvivex.android.bo.activity.ui.commons.components.tiktokComponent
import net.renvivex.android.bo.activity.ui.commons.components.twitterComponent
import net.renvivex.android.bo.activity.ui.commons.components.youtubeComponent
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * isLast applies to the whole article, not to single components, so every drawn entry gets the
 * same value. The header and its minus icon carry fixed text and no click handling.
 */
@Composable
fun EventsTimeLineUi(
    isLast: Boolean,
    articleAndRelations: ArticleAndRelations
) {
    Column(
        modifier = Modifier
            .testTag("EventsTimeLineUi")
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        // SpaceBetween pushes the label and the icon box to opposite edges of the full-width row.
        // The bottom padding separates the header from the first timeline entry.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "الآن",
                style = h1Typography,
                fontWeight = FontWeight(400),
                color = MaterialTheme.colorScheme.onSurface
            )
            Box(
                modifier = Modifier
                    .background(
                        color = grey01Color,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                val color = MaterialTheme.colorScheme.onSurface
                Icon(
                    painter = painterResource(id = R.drawable.minus),
                    contentDescription = "icon",
                    tint = color
                )
            }
        }
        // Only RELATED_ARTICLE and HTML components are drawn; every other type is skipped. isFirst
        // marks the first drawn component, so the leading connector is dropped for that entry.
        val firstDrawnIndex = articleAndRelations.articleComponentsAndRelations.indexOfFirst {
            it.articleComponent.type == ArticleComponentType.RELATED_ARTICLE.type || it.articleComponent.type == ArticleComponentType.HTML.type
        }
        // The index here counts positions in the full, unfiltered list rather than drawn entries.
        // That is why firstDrawnIndex is searched on this same list with the same type test.
        // Changing one condition without the other would mark the wrong entry as first.
        articleAndRelations.articleComponentsAndRelations.forEachIndexed { index, articleComponentAndRelations ->
            if (articleComponentAndRelations.articleComponent.type == ArticleComponentType.RELATED_ARTICLE.type || articleComponentAndRelations.articleComponent.type == ArticleComponentType.HTML.type) {
                EventTimeLineUiElement(
                    isFirst = index == firstDrawnIndex,
                    isLast = isLast,
                    articleComponentAndRelations
                )
            }
        }
    }
}

/**
 * Stacks an optional top connector, a rounded time badge, a short connector and the content block
 * in one column. The type test below must stay in step with the filter in EventsTimeLineUi.
 */
@Composable
fun EventTimeLineUiElement(
    isFirst: Boolean,
    isLast: Boolean,
    article: ArticleComponentAndRelations
) {
    Column(Modifier.fillMaxWidth()) {
        // The 32dp connector with 10f/10f intervals links this entry to the one above. It is left
        // out for the first drawn entry, so the timeline starts at a badge rather than a dangling
        // line.
        if (!isFirst) {
            DashedDivider(
                thickness = 1.dp,
                color = liveRed01Color,
                intervals = floatArrayOf(10f, 10f),
                modifier = Modifier
                    .height(32.dp)
                    .padding(start = 32.dp)
            )
        }
        // The badge shows fixed text and reads nothing from article, so every entry shows the same
        // time label.
        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onSurface,
                    shape = RoundedCornerShape(21.dp)
                )
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "قبل 15 دقيقة",
                style = h3Typography,
                fontWeight = FontWeight(700),
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        // The 16dp connector between the badge and the content is always drawn. Its 1f/1f
        // intervals give a finer pattern than the top connector. The start padding keeps both
        // connectors on the same 32dp column.
        DashedDivider(
            thickness = 1.dp,
            color = liveRed01Color,
            intervals = floatArrayOf(1f, 1f),
            modifier = Modifier
                .testTag("DashedDivider")
                .height(16.dp)
                .padding(start = 32.dp)
        )
        // HTML goes to the embed view and RELATED_ARTICLE to the card view. Any other type would
        // draw only the connectors and the badge, but EventsTimeLineUi never passes one.
        if (article.articleComponent.type == ArticleComponentType.HTML.type) {
            EventSocialTimelineItemContent(isLast, article)
        } else if (article.articleComponent.type == ArticleComponentType.RELATED_ARTICLE.type) {
            EventTimelineItemContent(isLast, article)
        }
    }
}

/**
 * Renders a bordered card with a title, a 170dp cropped image, the subtitle, a full-width divider
 * and a footer with a date and a share pill.
 */
@Composable
fun EventTimelineItemContent(isLast: Boolean, article: ArticleComponentAndRelations) {
    // The placeholder resource depends on isLast and the 16:9 ratio. The same resource is used
    // both while loading and on error below.
    val placeholder = PlaceHolder.AutoRes(isLast, ImageAspectRatio.Aspect16X9)
    Column(
        modifier = Modifier
            .testTag("EventTimelineItemContent")
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(top = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = article.articleComponent.title,
            style = h2Typography,
            fontWeight = FontWeight(700),
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(article.images.firstOrNull()?.url16x9 ?: article.images.firstOrNull()?.url)
                .build(),
            contentDescription = "img",
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp)
                .clip(RoundedCornerShape(4.dp))
                .padding(start = 16.dp, end = 16.dp),
            placeholder = painterResource(id = placeholder.res),
            error = painterResource(id = placeholder.res),
            contentScale = ContentScale.Crop
        )


        Text(
            text = article.articleComponent.subTitle,
            style = p1Typography,
            fontWeight = FontWeight(300),
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        // The divider has no horizontal padding, unlike the texts and the image, so it spans the
        // card's full inner width.
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        // The date text is fixed. The share icon and label sit in a rounded pill, and this code
        // attaches no click handling to it.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
        ) {
            Text(
                text = "22 أغسطس ,2021",
                style = smallCaptionHighlightTypography,
                fontWeight = FontWeight(300),
                color = MaterialTheme.colorScheme.onSurface
            )

            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.onBackground, shape = RoundedCornerShape(
                            24.dp
                        )
                    )
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_share),
                    contentDescription = "share",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = "شارك",
                    style = captionHighlightTypography,
                    fontWeight = FontWeight(700),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * Shows one embedded widget for an HTML component, centered in a bordered card, picked by the
 * component's embedType.
 */
@Composable
fun EventSocialTimelineItemContent(isLast: Boolean, article: ArticleComponentAndRelations) {
    // remember has no keys, so isLast only sets the initial value. A later change to isLast at the
    // same call site does not reset it. The MutableState itself is passed to the Twitter, Facebook
    // and Instagram components, which can read or write it. The other embeds never see it.
    val showInstaTag = remember {
        mutableStateOf(isLast)
    }
    Column(
        modifier = Modifier
            .testTag("EventTimelineItemContent")
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(top = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            article.articleComponent.embedType.let {
                // The when is a statement with no else branch. An embedType matching none of the
                // listed types leaves the Box empty and only the bordered card is shown.
                when (it) {
                    ArticleComponentType.TIKTOK.type
                    -> tiktokComponent(article.articleComponent)

                    ArticleComponentType.TWITTER.type
                    -> twitterComponent(article.articleComponent, showInstaTag)

                    ArticleComponentType.FACEBOOK.type
                    -> faceBookComponent(article.articleComponent, showInstaTag)

                    ArticleComponentType.INSTAGRAM.type
                    -> instgramComponent(article.articleComponent, showInstaTag)

                    ArticleComponentType.YOUTUBE.type
                    -> youtubeComponent(article.articleComponent)

                    ArticleComponentType.IFRAME.type
                    -> generalWebViewComponent(article.articleComponent)

                    // Both GOOGLE_MAPS and GOOGLE_MAP lead to the same maps widget.
                    ArticleComponentType.GOOGLE_MAPS.type,
                    ArticleComponentType.GOOGLE_MAP.type
                    -> {
                        googleMapsWidgetComponent(article.articleComponent)
                    }
                }

            }
        }

    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewTimeLineEventUi() {
    // The preview applies AATheme around empty content and calls none of the timeline composables.
    AATheme {
    }

}
