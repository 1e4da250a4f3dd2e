/*
 * Lays out an opinion section in a lazy grid, putting article cards into grid items and opening
 * the article detail screen with the article uuid whenever a card is tapped. The two LazyGridScope
 * extensions pick the card type by position: the earliest articles get image cards and the rest
 * get text-only cards. MainOpinionHero, OpinionHero and OpinionHeroWithoutImage share one layout
 * of a title, then AuthorsImages plus the first source's name, then a divider. The image cards
 * keep the image URL in remembered state that resizeUrl can replace, so AsyncImage reloads with
 * the URL it returns.
 */
package net.renvivex.android.bo.activity.ui.components.opinion

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import kotlin.math.min

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.components.heroButtonComponent
import net.renvivex.android.bo.activity.ui.components.hero.TitleWithKickerUi
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Emits up to two OpinionHero image cards, then an OpinionHeroWithoutImage card for each remaining
 * article, then a hero button that hands the whole section to onMoreClick.
 */
internal fun LazyGridScope.opinionListing1Component(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    allArticles: List<ArticleAndMultimedia>,
    onMoreClick: (SectionComponent) -> Unit
) {
    // On tablets each card spans one column, so with the parity padding below two cards sit side
    // by side. On phones each card spans two columns and takes the full row width.
    val spanCount = if (isTablet) 1 else 2
    // take(2) on a shorter list yields fewer items, and an empty list emits no items, so no size
    // check is needed.
    allArticles.take(2).also { articles ->
        items(articles.size, span = { GridItemSpan(spanCount) }) { index ->
            val context = LocalContext.current
            Box(
                modifier = if (isTablet) {
                    // The index restarts at 0 in every items block, so even indexes get the 20dp
                    // outer margin on the left and odd indexes get it on the right. This lines up
                    // here because each block starts on a fresh row.
                    Modifier.padding(
                        start = if (index % 2 == 0) 20.dp else 0.dp,
                        end = if (index % 2 == 0) 0.dp else 20.dp
                    )
                } else {
                    Modifier.padding(start = 20.dp, end = 20.dp)
                }
            ) {
                OpinionHero(isNight, articles[index]) {
                    openArticleDetailActivity(context, it.article.uuid)
                }
            }
        }
    }
    // For two or fewer articles drop(2) is empty and this block emits nothing. For five articles
    // it yields articles 2 to 4, and article 2 takes index 0, the left column.
    allArticles.drop(2).also { articles ->
        items(articles.size, span = { GridItemSpan(spanCount) }) { index ->
            val context = LocalContext.current
            Box(
                modifier = if (isTablet) {
                    Modifier.padding(
                        start = if (index % 2 == 0) 20.dp else 0.dp,
                        end = if (index % 2 == 0) 0.dp else 20.dp
                    )
                } else {
                    Modifier.padding(start = 20.dp, end = 20.dp)
                }
            ) {
                OpinionHeroWithoutImage(isNight, articles[index]) {
                    openArticleDetailActivity(context, it.article.uuid)
                }
            }
        }
    }
    // Appended after all article items, so it always comes last in this section.
    heroButtonComponent(
        isTablet,
        sectionComponent.title,
        true
    ) {
        onMoreClick(sectionComponent)
    }
}

/**
 * Emits the first article as a MainOpinionHero, articles 1 and 2 as OpinionHero image cards, and
 * any remaining articles as text-only cards. Unlike the listing variant it adds no more button.
 */
internal fun LazyGridScope.opinionHeroComponent(
    isNight: Boolean,
    isTablet: Boolean,
    allArticles: List<ArticleAndMultimedia>
) {
    val spanCount = if (isTablet) 1 else 2
    // With an empty list firstOrNull is null and no main card is emitted. The subList bounds below
    // are clamped, so they stay empty too.
    allArticles.firstOrNull()?.let {
        // The main card always spans two columns, even on tablets, so it fills its row. The
        // smaller cards after it then start on a new row at index 0.
        item(
            span = { GridItemSpan(2) }
        ) {
            val context = LocalContext.current
            Box(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp)
            ) {
                // Inside this lambda, it is the article that MainOpinionHero passes back, which
                // shadows the outer it; both are the same object.
                MainOpinionHero(isNight, it) {
                    openArticleDetailActivity(context, it.article.uuid)
                }
            }
        }
    }
    // The min clamps keep subList in range. A size of 0 gives (0,0), which is empty. A size of 2
    // gives (1,2), one card. A size of 5 gives (1,3), two cards.
    allArticles.subList(min(1, allArticles.size), min(3, allArticles.size)).also { articles ->
        items(articles.size, span = { GridItemSpan(spanCount) }) { index ->
            val context = LocalContext.current
            Box(
                modifier = if (isTablet) {
                    // Index 0 here is article 1, which lands in the left column on a tablet.
                    Modifier.padding(
                        start = if (index % 2 == 0) 20.dp else 0.dp,
                        end = if (index % 2 == 0) 0.dp else 20.dp
                    )
                } else {
                    Modifier.padding(start = 20.dp, end = 20.dp)
                }
            ) {
                OpinionHero(isNight, articles[index]) {
                    openArticleDetailActivity(context, it.article.uuid)
                }
            }
        }
    }
    // Starts after the image cards. A size of 2 gives subList(2,2), which is empty. A size of 5
    // gives (3,5), articles 3 and 4, with article 3 at index 0 on the left.
    allArticles.subList(min(3, allArticles.size), allArticles.size).also { articles ->
        items(articles.size, span = { GridItemSpan(spanCount) }) { index ->
            val context = LocalContext.current
            Box(
                modifier = if (isTablet) {
                    Modifier.padding(
                        start = if (index % 2 == 0) 20.dp else 0.dp,
                        end = if (index % 2 == 0) 0.dp else 20.dp
                    )
                } else {
                    Modifier.padding(start = 20.dp, end = 20.dp)
                }
            ) {
                OpinionHeroWithoutImage(isNight, articles[index]) {
                    openArticleDetailActivity(context, it.article.uuid)
                }
            }
        }
    }
}

/**
 * Shows the first source's author images followed by every source's name joined by the localized
 * "and" string. Tapping a name reports that specific source.
 */
@Composable
fun SourceHeroWithImage(isNight: Boolean, sources: List<SourceAndImage>, onClick: (SourceAndImage) -> Unit) {
    // An empty list makes source null. Both checks in canShow are then false, so no images are
    // drawn and tapping the row does nothing.
    val source= sources.firstOrNull()
    // The first source is clickable only when it has an image or a non-blank name
    val canShow = source?.image != null || !source?.source?.name.isNullOrBlank()
    Row(
        modifier = Modifier.noRippleClick(onClick = {
            source?.let {
                if (canShow) {
                    onClick(it)
                }
            }
        }),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (canShow) {
            // AuthorsImages receives the full list at 48dp, and its clicks go straight to onClick.
            AuthorsImages(isNight, sources, 48.dp, onClick)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // A blank display name falls back to source.source, so a name always shows even when
            // the display name is empty.
            sources.forEachIndexed { index, it ->
                Text(
                    text = it.source.name.ifBlank { it.source.source },
                    color = MaterialTheme.colorScheme.onSurface,
                    style = captionHighlightTypography,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    modifier = Modifier.noRippleClick(
                        onClick = { onClick(it) }
                    ),
                    overflow = TextOverflow.Ellipsis
                )
                // The separator goes only between names, so three sources read as A, and, B, and,
                // C, with none after the last.
                if (index < sources.size - 1) {
                    Text(
                        text = stringResource(R.string.txt_and),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = captionHighlightTypography,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * A text-only card with the title on top, then author images and the first source's name in
 * tertiary color, then a divider. Tapping anywhere, including the author images, reports the whole
 * article.
 */
@Composable
fun OpinionHeroWithoutImage(isNight: Boolean, articleAndMultimedia: ArticleAndMultimedia, onClick: (ArticleAndMultimedia) -> Unit) {
    val source = articleAndMultimedia.sources.firstOrNull()
    Column(
        modifier = Modifier
            .testTag("OpinionHeroWithoutImage")
            .fillMaxWidth()
            .clickable {
                onClick(articleAndMultimedia)
            },
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // On tablets, minLines and maxLines are both 2, which gives the title a fixed height.
        // Side-by-side cards therefore stay aligned. On phones the title wraps without limit.
        Text(
            text = articleAndMultimedia.article.title,
            color = MaterialTheme.colorScheme.onSurface,
            style = h3Typography,
            fontWeight = FontWeight.Bold,
            maxLines = if (isTablet()) 2 else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            minLines = if (isTablet()) 2 else 1,
            textAlign = TextAlign.Start
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The author images forward to the card's own onClick, so they open the article rather
            // than a source.
            AuthorsImages(isNight,  articleAndMultimedia.sources, 48.dp, { onClick(articleAndMultimedia) })
            // Shows an empty string when there are no sources or the first one has no name.
            Text(
                text = source?.source?.name ?: "",
                color = MaterialTheme.colorScheme.tertiary,
                style = captionHighlightTypography,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // This adds to the 12dp arrangement spacing on both sides, so the gap between the author
        // row and the divider is 12 + 4 + 12 = 28dp.
        Spacer(modifier = Modifier.size(4.dp))
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * A card with a 16:9 image and an optional play icon above the trimmed title, the author row and a
 * divider, spaced 16dp apart with no extra spacer.
 */
@Composable
fun OpinionHero(isNight: Boolean, articleAndMultimedia: ArticleAndMultimedia, onClick: (ArticleAndMultimedia) -> Unit) {
    val context = LocalContext.current
    val source = articleAndMultimedia.sources.firstOrNull()

    val placeholder =
        PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res
    // Uses the first image formatted for 16:9, or an empty string when there are no images, in
    // which case AsyncImage shows the placeholder.
    val imageUrl = articleAndMultimedia.images.firstOrNull()
        ?.let { autoUrl(it, ImageAspectRatio.Aspect16X9) } ?: ""
    // Keyed on imageUrl, so a new article resets the state to its own URL. The resizeUrl callback
    // below can then replace it, and the change triggers recomposition with the returned URL.
    val state = remember(imageUrl) { mutableStateOf(imageUrl) }

    Column(
        modifier = Modifier
            .testTag("OpinionHero")
            .fillMaxWidth()
            .clickable {
                onClick(articleAndMultimedia)
            },
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(
            Modifier.fillMaxWidth()
                .aspectRatio(16 / 9f)
        ) {
            // The same placeholder drawable serves for both loading and error. ContentScale.Crop
            // fills the 16:9 box without letterboxing.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(state.value)
                    .build(),
                contentDescription = "heroImg",
                modifier = Modifier.fillMaxSize()
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(4.dp)
                    )
                    .resizeUrl(
                        imageUrl,
                        result = {
                            state.value = it
                        }
                    ),
                placeholder = painterResource(placeholder),
                error = painterResource(placeholder),
                contentScale = ContentScale.Crop
            )

            // The play icon overlays the bottom-left corner only when the article has a non-null
            // video.
            articleAndMultimedia.video?.let {
                Image(
                    painter = painterResource(R.drawable.ic_play_button),
                    contentDescription = "play",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(8.dp)
                )
            }
        }

        // The title is trimmed here, so leading and trailing whitespace doesn't take up a line.
        // The text-only card doesn't trim.
        Text(
            text = articleAndMultimedia.article.title.trim(),
            color = MaterialTheme.colorScheme.onSurface,
            style = h3Typography,
            fontWeight = FontWeight.Bold,
            maxLines = if (isTablet()) 2 else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            minLines = if (isTablet()) 2 else 1,
            textAlign = TextAlign.Start
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            AuthorsImages(isNight, articleAndMultimedia.sources, 48.dp, { onClick(articleAndMultimedia) })
            Text(
                text = source?.source?.name ?: "",
                color = MaterialTheme.colorScheme.tertiary,
                style = captionHighlightTypography,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * The lead card, which uses the same image and state handling as OpinionHero. It adds rounded
 * clipping, a kicker title in h1 style, an optional subtitle, and a 4dp spacer before the divider.
 */
@Composable
fun MainOpinionHero(isNight: Boolean, articleAndMultimedia: ArticleAndMultimedia, onClick: (ArticleAndMultimedia) -> Unit) {
    val context = LocalContext.current
    val source = articleAndMultimedia.sources.firstOrNull()

    val placeholder =
        PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res
    val imageUrl = articleAndMultimedia.images.firstOrNull()
        ?.let { autoUrl(it, ImageAspectRatio.Aspect16X9) } ?: ""
    val state = remember(imageUrl) { mutableStateOf(imageUrl) }

    Column(
        modifier = Modifier
            .testTag("MainOpinionHero")
            .fillMaxWidth()
            .clickable {
                onClick(articleAndMultimedia)
            },
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Clipping the Box rounds the corners of the image and the play overlay together, matching
        // the 4dp border drawn on the image.
        Box(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .aspectRatio(16 / 9f)
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(state.value)
                    .build(),
                contentDescription = "MainImg",
                modifier = Modifier.fillMaxSize()
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(4.dp)
                    )
                    .clip(RoundedCornerShape(4.dp))
                    .resizeUrl(
                        imageUrl,
                        result = {
                            state.value = it
                        }
                    ),
                placeholder = painterResource(placeholder),
                error = painterResource(placeholder),
                contentScale = ContentScale.Crop
            )

            articleAndMultimedia.video?.let {
                Image(
                    painter = painterResource(R.drawable.ic_play_button),
                    contentDescription = "play",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(8.dp)
                )
            }
        }
        // This adds to the 12dp arrangement spacing, so the image is separated from the title by
        // 12 + 4 + 12 = 28dp.
        Spacer(modifier = Modifier.size(4.dp))
        TitleWithKickerUi(
            articleAndMultimedia,
            isNight,
            style = h1Typography
        )
        // The subtitle row is emitted only when the subtitle is non-null and not blank, so an
        // empty subtitle leaves no extra 12dp gap.
        articleAndMultimedia.article.subtitle?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.onSurface,
                style = captionHighlightTypography,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // As in the other cards, tapping the author images reports the whole article.
            AuthorsImages(isNight,articleAndMultimedia.sources, 48.dp, { onClick(articleAndMultimedia) })
            Text(
                text = source?.source?.name ?: "",
                color = MaterialTheme.colorScheme.tertiary,
                style = captionHighlightTypography,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Mirrors the spacer above the title, giving 28dp between the author row and the divider.
        Spacer(modifier = Modifier.size(4.dp))
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
private fun PreviewOpinionHeroItemView() {
    AATheme {
    }
}
