/*
 * Adds one video section to a lazy grid as a header item, one card per article and a trailing
 * button, and draws each card. Header width and card spans depend on isTablet: the header spans 3
 * cells on tablets and 2 otherwise. Cards span 1 cell on tablets and 2 on phones. VideoItemView
 * builds each card from an image, an optional video tag, the title and the publish date. Card taps
 * pass the article to onProgramClick, and the button passes the whole section to onCLick.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.Video
import net.renvivex.android.bo.activity.commons.data.model.VodSectionComponentType
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.heroVodButtonComponent
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Emits grid items in a fixed order (header, cards, button), so the caller's grid shows them in
 * that sequence after any earlier sections.
 */
fun LazyGridScope.videoListingComponent(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    articles: List<ArticleAndMultimedia>,
    onCLick: (SectionComponent) -> Unit,
    onProgramClick: (ArticleAndMultimedia) -> Unit
) {
    // On tablets a card takes 1 cell, so three cards share a row as wide as the 3-cell header; on
    // phones a card takes 2 cells, so each card fills its own row.
    val itemSpan = if (isTablet) GridItemSpan(1) else GridItemSpan(2)
    item(span = { GridItemSpan(if (isTablet) 3 else 2) }) {
        // The section at order 0 gets an extra 8dp outside the divider and 24dp instead of 16dp
        // inside it, so the first section sits lower than later ones.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = if (sectionComponent.order == 0) 8.dp else 0.dp,
                    end = 20.dp
                )
        ) {
            // The divider color comes from the night or light section string for the current
            // theme; if that object or its section is null, an empty string goes to
            // toComposeColor.
            TvTextDivider(
                ((if (isNight) sectionComponent.night?.section else sectionComponent.light?.section) ?: "")
                    .toComposeColor(),
                sectionComponent.title,
                paddingValues = PaddingValues(top = if (sectionComponent.order == 0) 24.dp else 16.dp)
            )
        }
    }
    // Items are built by index rather than by article so the padding below can tell which column a
    // card falls in.
    items(articles.size, span = { itemSpan }) {
        val multimedia = articles[it]
        // On tablets the index mod 3 gives the column: index 3 gets 20dp at the start, index 5
        // gets 20dp at the end since (5 + 1) % 3 is 0, and index 4 gets neither, so only the outer
        // edges of each row are inset.
        val paddingValues = if (isTablet) PaddingValues(
            start = if (it % 3 == 0) 20.dp else 0.dp,
            end = if ((it + 1) % 3 == 0) 20.dp else 0.dp
        ) else PaddingValues(
            start = 20.dp,
            end = 20.dp
        )
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
        ) {
            // Cards use the vertical 3:4 layout only when the section code equals the code of
            // RenvivexMediaListing01; every other code gives 16:9 cards.
            VideoItemView(
                isNight = isNight,
                article = multimedia,
                isVertical = sectionComponent.code == VodSectionComponentType.RenvivexMediaListing01.code,
                onProgramClick = onProgramClick
            )
        }
    }
    // The button follows the last card; tapping it reports the section rather than any single
    // article.
    heroVodButtonComponent(isTablet, sectionComponent.title) {
        onCLick.invoke(sectionComponent)
    }
}
@Composable
fun VideoItemView(
    isNight:Boolean,
    article: ArticleAndMultimedia,
    isVertical: Boolean = false,
    onProgramClick: (ArticleAndMultimedia) -> Unit
) {
    // The context is used both to build the image request and to format the date.
    val ctx = LocalContext.current
    // The placeholder drawable matches both the theme and the card's aspect ratio, and it is shown
    // while loading and on error.
    val imgRect =
        PlaceHolder.AutoRes(isDark = isNight,
            ratio = if (isVertical) ImageAspectRatio.Aspect3X4 else ImageAspectRatio.Aspect16X9
        ).res
    // Only the first image is used; with no images, img becomes an empty string and the
    // placeholder ratio still holds. Vertical cards ask autoUrl for no fixed ratio, others for
    // 16:9.
    val img = article.images.firstOrNull()
        ?.autoUrl(if (isVertical) ImageAspectRatio.NONE else ImageAspectRatio.Aspect16X9) ?: ""
    // The remember call is keyed on img, so this state resets when the url changes and otherwise
    // changes only when the resizeUrl callback writes to it.
    val imgUrlState = remember(img) {
        mutableStateOf(img)
    }
    Column(
        modifier = Modifier
            .testTag("VideoItemView")
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp))
            .padding(bottom = 16.dp)
            .noRippleClick {
                onProgramClick(article)
            },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The box ratio matches the placeholder ratio, so the layout keeps its size before and
        // after the image loads.
        Box(modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(if (isVertical) 3f / 4f else 16f / 9f)
        ) {
            // Vertical cards load the original url, others the url updated by resizeUrl
            AsyncImage(
                model = ImageRequest.Builder(ctx).data(if (isVertical)img else imgUrlState.value).build(),
                contentDescription = "img",
                modifier = Modifier.fillMaxSize().resizeUrl(img) {
                    imgUrlState.value = it
                },
                placeholder = painterResource(imgRect) ,
                error = painterResource(imgRect),
                contentScale = ContentScale.Crop,
            )
            // The tag is drawn over the image's bottom-right corner, and the duration passed to it
            // may be null when the article has no video.
            if (article.showVideoTag()) {
                TagVideo(
                    duration = article.video?.duration,
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
        }
        Text(
            text = article.article.title,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(700),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = h3Typography,
        )
        // A missing publish date is passed as an empty string; the output pattern gives hours and
        // minutes, then the day and the full month name.
        Text(
            text = formatDate(
                ctx,
                article.article.publishedDate ?: "", outputFormat = "HH:mm - dd MMMM"
            ),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp,),
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300),
            style = captionTypography,
        )
    }
}
