/*
 * Adds one listing section to a lazy grid: the first article as a full-width hero, up to two
 * following articles as medium cards, a full-width ad banner, up to two trailing articles as small
 * cards, then a more button for the section. Hero choice, card spans and side padding switch on
 * isTablet. Every card sends clicks to onArticleClick, which opens the article or video screen
 * depending on whether the article has a body.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.components.hero.Hero1Ui
import net.renvivex.android.bo.activity.ui.components.hero.Hero2TabletUi
import net.renvivex.android.bo.activity.ui.components.hero.Hero2Ui
import net.renvivex.android.bo.activity.ui.components.hero.SmallHero1Ui
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

fun LazyGridScope.listing1Component(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    allArticles: List<ArticleAndMultimedia>,
    showMoreButton: Boolean,
    onMoreClick: (SectionComponent) -> Unit
) {
    // Medium and small cards take span 1 on tablets so they can share a row, and span 2 on phones,
    // the same span the hero and banner use.
    val span = if (isTablet) 1 else 2
    val biggerOne = allArticles.firstOrNull()
    biggerOne?.let { bigger ->
        item(span = { GridItemSpan(2) }) {
            // The context is read during composition and captured by the click lambda, since
            // onArticleClick needs it to start a screen.
            val context = LocalContext.current
            Box(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                if (isTablet) {
                    Hero2TabletUi(
                        isNight,
                        bigger,
                        onClick = {
                            onArticleClick(context, it)
                        }
                    )
                } else {
                    Hero2Ui(
                        isNight,
                        bigger,
                        onClick = {
                            onArticleClick(context, it)
                        }
                    )
                }
            }
        }
    }
    // Both bounds are clamped to the size, so short lists never throw: 0 or 1 article gives an
    // empty sublist, 2 gives index 1 only, and 5 gives indexes 1 and 2.
    val middleArticles = allArticles.subList(minOf(1, allArticles.size), minOf(3, allArticles.size))

    items(
        count = middleArticles.size,
        span = { GridItemSpan(span) }
    ) {
        val context = LocalContext.current
        // On tablet, even indexes pad only the start and odd ones only the end, so each pair keeps
        // outer margins; the index restarts at 0 in each items block.
        Box(
            modifier = if (isTablet) {
                Modifier.padding(
                    start = if (it % 2 == 0) 20.dp else 0.dp,
                    end = if (it % 2 == 0) 0.dp else 20.dp
                )
            } else {
                Modifier.padding(
                    start = 20.dp,
                    end = 20.dp
                )
            },
            contentAlignment = Alignment.TopStart
        ) {
            // Inside onClick, it is the clicked article passed by the card, not the item index.
            Hero1Ui(
                isNight,
                middleArticles[it],
                isTablet,
                onClick = {
                    onArticleClick(context, it)
                }
            )
        }
    }

    item(span = { GridItemSpan(2) }) {
        HorizontalAdMobBanner()
    }
    // This is taken after the hero and middle items, so it never repeats an earlier entry; with
    // 3 or fewer articles it is empty.
    val recentArticles = allArticles.drop(3).takeLast(2)

    // Example: with 10 articles, drop(3) leaves indexes 3 to 9 and takeLast(2) keeps 8 and 9, so
    // indexes 3 to 7 are not shown.
    items(
        count = recentArticles.size,
        span = { GridItemSpan(span) }
    ) {
        val context = LocalContext.current
        Box(
            modifier = if (isTablet) {
                Modifier.padding(
                    start = if (it % 2 == 0) 20.dp else 0.dp,
                    end = if (it % 2 == 0) 0.dp else 20.dp
                )
            } else {
                Modifier.padding(
                    start = 20.dp,
                    end = 20.dp
                )
            },
            contentAlignment = Alignment.TopStart
        ) {
            SmallHero1Ui(
                isNight,
                recentArticles[it],
                showMoreButton,
                onClick = {
                    onArticleClick(context, it)
                }
            )
        }
    }

    // A click hands the whole sectionComponent back to the caller.
    heroButtonComponent(
        isTablet = isTablet,
        title = sectionComponent.title,
        showLayout = showMoreButton
    ) {
        onMoreClick(sectionComponent)
    }
}

fun onArticleClick(context: Context, article: ArticleAndMultimedia) {
    // Articles with a body open the article screen, flagged as a timeline when type matches
    // timeline ignoring case.
    if (article.article.hasBody) {
        openArticleDetailActivity(
            context,
            article.article.uuid,
            isTimeline =
            article.article.type
                .equals("timeline", true)
        )
    } else {
        // If video or its subtitles is null, an empty list is passed instead.
        openVideoDetailActivity(
            context = context,
            uuid = article.article.uuid,
            subtitles = article.video?.subtitles?.toArrayList()
                ?: arrayListOf()
        )
    }
}
