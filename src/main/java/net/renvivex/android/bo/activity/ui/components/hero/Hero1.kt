package net.renvivex.android.bo.activity.ui.components.hero

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.ui.components.onArticleClick

// Builds the hero grid block: a wide lead article, a row of middle articles,
// a full-width native section and the latest articles.
fun LazyGridScope.hero1Component(
	isNight: Boolean,
	isTablet: Boolean,
	sectionComponent: SectionComponent,
	articles: List<ArticleAndMultimedia>,
) {
	// Full-width items span 2, so a span of 1 puts two cards per row on tablets, while phones give
	// each card a whole row.
	val spanValue = if (isTablet) 1 else 2
	// ---------- FirstCard ----------
	articles.firstOrNull()?.let { multimedia ->
		item(span = { GridItemSpan(2) }) {
			val context = LocalContext.current
			Box(
				modifier = Modifier.padding(horizontal = 20.dp), contentAlignment =
					Alignment.TopStart
			) {
				if (isTablet) {
					MainHero1TabletUi(
						isNight = isNight,
						multimedia = multimedia,
						onClick = { onArticleClick(context, multimedia) },
					)
				} else {
					MainHero1Ui(
						isNight = isNight,
						multimedia = multimedia,
						onClick = { onArticleClick(context, multimedia) },
					)
				}
			}
		}
	}
	// ---------- MiddleCard ----------
	val middleArticles = articles.subList(minOf(1, articles.size), minOf(3, articles.size))
	// The clamped bounds take at most articles 1 and 2, and yield an empty list instead of
	// throwing when fewer than three articles exist.
	items(
		count = middleArticles.size, span = { _, _ -> GridItemSpan(spanValue) }) { index ->
		val context = LocalContext.current
		// On tablets an even index is the left column and gets start padding, an odd index gets
		// end padding; phones pad both sides.
		Box(
			modifier = Modifier.padding(
				start = if (!isTablet || index % 2 == 0) 20.dp else 0.dp,
				end = if (!isTablet || index % 2 != 0) 20.dp else 0.dp,
			),
			contentAlignment = Alignment.TopStart,
		) {
			val multimedia = middleArticles[index]
			Hero1Ui(
				isNight = isNight,
				multimedia = multimedia,
				isTablet = isTablet,
				onClick = { onArticleClick(context, it) },
			)
		}
	}
	// ---------- NativeCard ----------
	item(span = { GridItemSpan(2) }) {
		// Always added, even when articles is empty; its full-width span ends the row, so latest
		// indexes start again at the left column.
		AppNativeViewSection()
	}
	// ---------- LatestCard ----------
	if (articles.size > 3) {
		// Starts after the lead and the two middle articles, and the size check keeps the start
		// index in range.
		val latestArticles = articles.subList(3, articles.size)
		items(count = latestArticles.size, span = { _, _ -> GridItemSpan(spanValue) }) { index ->
			val context = LocalContext.current
			Box(
				modifier = Modifier.padding(
					PaddingValues(
						start = if (!isTablet || index % 2 == 0) 20.dp else 0.dp,
						end = if (!isTablet || index % 2 != 0) 20.dp else 0.dp,
					)
				),
				contentAlignment = Alignment.TopStart,
			) {
				val multimedia = latestArticles[index]
				// No divider under the last row (two items per row on tablets)
				SmallHero1Ui(isNight = isNight, multimedia = multimedia,
				             showDivider = index < latestArticles.size - if (isTablet) 2 else 1,
				             onClick = { onArticleClick(context, it) })
			}
		}
	}
}
