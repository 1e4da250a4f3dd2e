/*
 * Adds one news section to a lazy grid as a full-width header, then up to six article tiles, then
 * a "more" button, in that order. Tiles sit two to a row on tablets and one to a row on phones.
 */
package net.renvivex.android.bo.activity.ui.components.latestnews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlin.math.min
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.ui.components.HeroHeaderUi
import net.renvivex.android.bo.activity.ui.components.heroButtonComponent
import net.renvivex.android.bo.activity.ui.components.onArticleClick
import net.renvivex.android.bo.activity.ui.components.hero.Hero1Ui

fun LazyGridScope.latestComponentUi(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    allArticles: List<ArticleAndMultimedia>,
    showMoreButton: Boolean,
    onMoreClick: (SectionComponent) -> Unit
) {
    // Tablets place two articles per row; phones let each article span the full width.
    val numOfColumns = if (isTablet) 1 else 2

    // A span of two fills the whole row, so the first article always starts a new row.
    item(span = { GridItemSpan(2) }) {
        Box(
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, end = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            HeroHeaderUi(isNight, sectionComponent)
        }
    }

    // Keeps at most the first six articles: ten give six, three give three, and an empty list adds
    // no tiles.
    val articles = allArticles.subList(0, min(6, allArticles.size))
    items(articles.size, span = { GridItemSpan(numOfColumns) }) { index ->
        val context = LocalContext.current
        Box(
            modifier = if (isTablet) {
                // An even index falls in the left column and an odd one in the right, so only the
                // outer edges get 20dp; for example, index 3 gets start 0 and end 20.
                val start: Int = if (index % 2 == 0) 20 else 0
                val end: Int = if (index % 2 == 0) 0 else 20
                Modifier.padding(start = start.dp, end = end.dp)
            } else {
                Modifier.padding(start = 20.dp, end = 20.dp)
            },
            contentAlignment = Alignment.TopStart
        ) {
            Hero1Ui(isNight, articles[index], isTablet) {
                onArticleClick(context, it)
            }
        }
    }

    // A click hands the whole section, not just its title, back to onMoreClick.
    heroButtonComponent(isTablet, sectionComponent.title, showMoreButton) {
        onMoreClick(sectionComponent)
    }
}
