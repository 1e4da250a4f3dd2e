/*
 * Renders an opinion section inside a lazy staggered grid or a lazy grid as three entries in a
 * fixed order: a header, a horizontally scrolling row of fixed-size article cards, and a button
 * added through heroButtonComponent. Both opinion1Component overloads emit the same entries and
 * differ only in how the first two are made to span. In both, the card row gets a callback that
 * opens the article detail screen with the tapped article's uuid. Each card shows the article
 * title and the name of the article's first source.
 */
package net.renvivex.android.bo.activity.ui.components.opinion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.opinionBlue20Color
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.components.HeroHeaderUi
import net.renvivex.android.bo.activity.ui.components.heroButtonComponent

/**
 * Staggered-grid version: FullLine makes the header and the card row each span the whole width
 * regardless of the column count. The more button forwards the same sectionComponent back through
 * onMoreClick.
 */
fun LazyStaggeredGridScope.opinion1Component(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    allArticles: List<ArticleAndMultimedia>,
    showMoreButton: Boolean,
    onMoreClick: (SectionComponent) -> Unit
) {
    item(span = StaggeredGridItemSpan.FullLine) {
        Box(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp
            )
        ) {
            HeroHeaderUi(isNight, sectionComponent)
        }
    }

    item(span = StaggeredGridItemSpan.FullLine) {
        val context = LocalContext.current
        // remember keyed on context keeps one lambda instance across recompositions, so every card
        // receives the same callback; a new lambda is built only when the context changes.
        val onClick: (ArticleAndMultimedia) -> Unit = remember(context) {
            { openArticleDetailActivity(context, it.article.uuid) }
        }
        Opinion1HorizontalList(isNight, allArticles, onClick)
    }

    heroButtonComponent(
        isTablet,
        sectionComponent.title,
        showMoreButton
    ) { onMoreClick(sectionComponent) }
}

/**
 * Lazy-grid version of the same section; each of the first two items spans two columns, which
 * covers the full row only when the grid has two columns.
 */
fun LazyGridScope.opinion1Component(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    allArticles: List<ArticleAndMultimedia>,
    showMoreButton: Boolean,
    onMoreClick: (SectionComponent) -> Unit
) {
    item(span = { GridItemSpan(2) }) {
        Box(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp
            )
        ) {
            HeroHeaderUi(isNight, sectionComponent)
        }
    }

    item(span = { GridItemSpan(2) }) {
        val context = LocalContext.current
        val onClick: (ArticleAndMultimedia) -> Unit = remember(context) {
            { openArticleDetailActivity(context, it.article.uuid) }
        }
        Opinion1HorizontalList(isNight, allArticles, onClick)
    }

    heroButtonComponent(
        isTablet,
        sectionComponent.title,
        showMoreButton
    ) { onMoreClick(sectionComponent) }
}

@Composable
fun Opinion1HorizontalList(
    isNight: Boolean,
    articles: List<ArticleAndMultimedia>,
    onClick: (ArticleAndMultimedia) -> Unit
) {
    // spacedBy also puts a 16dp gap between each edge spacer and its neighbouring card, so the
    // first card starts 4 + 16 = 20dp from the edge, the same inset as the header's 20dp padding.
    // With an empty list, only the two spacers remain, 16dp apart.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Leading and trailing spacers around the opinion cards
        item { Spacer(modifier = Modifier.width(4.dp)) }
        items(articles) { multimedia ->
            Opinion1ItemView(isNight, multimedia, onClick)
        }
        item { Spacer(modifier = Modifier.width(4.dp)) }
    }
}

@Composable
fun Opinion1ItemView(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    onClick: (ArticleAndMultimedia) -> Unit
) {
    // Only the first source supplies the name text; when sources is empty this is null and the
    // name below falls back to an empty string.
    val source = article.sources.firstOrNull()
    // Modifier order matters here: the background is drawn over the full 248x174dp card before
    // padding. clickable comes after the 16dp padding, so only the inner 216x142dp area responds
    // to taps.
    Column(
        modifier = Modifier
            .testTag("Opinion1ItemView")
            .size(248.dp, 174.dp)
            .background(opinionBlue20Color.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
            .padding(16.dp)
            .clickable { onClick(article) },
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = article.article.title,
            color = MaterialTheme.colorScheme.onSurface,
            style = h3Typography,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // The weighted spacer absorbs the leftover height of the fixed-size card. This pins the
        // author row to the bottom whether the title, capped at two ellipsized lines, takes one
        // line or two.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Author images are drawn at 48dp and given the same click handler, so tapping them
            // opens the same article as tapping the card.
            AuthorsImages(isNight, article.sources, 48.dp) { onClick(article) }
            Text(
                text = source?.source?.name ?: "",
                color = MaterialTheme.colorScheme.tertiary,
                style = captionHighlightTypography,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Start
            )
        }
    }
}

@Preview
@Composable
fun PreviewOpinion1() {
    AATheme {
    }
}
