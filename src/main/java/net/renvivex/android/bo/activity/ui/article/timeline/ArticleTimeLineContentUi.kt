/*
 * Shows an article's timeline as one vertically scrolling column, start-aligned and stacked from
 * the top: the special-coverage block, then the timeline event, then the events list, then blank
 * space. The caller owns the ScrollState, so it can read or keep the scroll position across
 * recompositions.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.components.SpecialCoverageComponent

@Composable
internal fun ArticleTimeLineContentUi(
    isSpecialCoverage: Boolean,
    articleAndRelations: ArticleAndRelations,
    scrollState: ScrollState,
    articleViewModel: ArticleViewModel,
    sizeFactor: MutableFloatState
) {
    // fillMaxSize comes before verticalScroll, so the column takes the whole viewport while its
    // content may grow taller and scroll inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .drawBehind { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        SpecialCoverageComponent(isSpecialCoverage, articleAndRelations)
        {
        }
        // Children are placed in call order, so the timeline event always sits below the
        // special-coverage block and above the events list.
        TimeLineEvent(articleAndRelations)
        EventsTimeLineUi(isSpecialCoverage, articleAndRelations)
        // The 100 dp spacer is the last child, so the final event can scroll up away from the
        // bottom edge.
        Spacer(modifier = Modifier.size(100.dp))
    }
}
