package net.renvivex.android.bo.activity.ui.specialcaverage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.components.hero.Hero1Ui
import net.renvivex.android.bo.activity.ui.components.hero.MainHero1Ui
import net.renvivex.android.bo.activity.ui.components.onArticleClick
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel

// A special coverage block of a section page: the lead article full width, the others one or two a row.
fun LazyGridScope.specialCoverageComponent(isTablet: Boolean, isNight: Boolean, articles: List<ArticleAndMultimedia>) {
    item(span = { GridItemSpan(2) }) {
        val context = LocalContext.current
        Box(Modifier.padding(horizontal = 20.dp)) { MainHero1Ui(isNight, articles.first()) { onArticleClick(context, it) } }
    }
    val others = articles.drop(1)
    items(others.size, span = { GridItemSpan(if (isTablet) 1 else 2) }) { index ->
        val context = LocalContext.current
        Box(Modifier.padding(horizontal = 20.dp)) { Hero1Ui(isNight, others[index], isTablet) { onArticleClick(context, it) } }
    }
}

// The timeline variant: its articles are the coverage's events, shown the same way.
fun LazyGridScope.specialCoverageTimeLineComponent(
    isTablet: Boolean,
    isNight: Boolean,
    articles: List<ArticleAndMultimedia>,
    liveStreamViewModel: LiveStreamViewModel
) = specialCoverageComponent(isTablet, isNight, articles)
