/*
 * Renders an article's highlights as a vertical timeline in Jetpack Compose. TimeLineEvent draws a
 * heading and then one TimeLineEventItemView per highlight, telling each item whether it is first
 * or last. Each item places a rail (upper dashed segment, dot, lower dashed segment) beside a
 * column holding the date and the title. The lower segment's length comes from the text column's
 * measured height, which is kept in remembered state, so it follows the text only after layout has
 * reported a size and the item recomposes. DashedDivider draws a dashed outline of its canvas
 * bounds for the rail.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Highlight
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p2Typography

/**
 * Shows the heading and a 16dp spacer even when highlights is null or empty; in that case no items
 * follow.
 */
@Composable
fun TimeLineEvent(article: ArticleAndRelations) {
    Column(
        modifier = Modifier
            .testTag("TimeLineEvent")
            .fillMaxSize()
            .padding(top = 32.dp, start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "أهم التطورات",
            color = MaterialTheme.colorScheme.onSurface,
            style = h1Typography
        )
        Spacer(modifier = Modifier.size(16.dp))

        // isLast compares the index with size minus one, so with three highlights index 0 is first
        // and index 2 is last; a single highlight is both and gets no visible connector.
        article.article.highlights?.forEachIndexed { index, highlight ->
            TimeLineEventItemView(
                index == 0,
                index == (article.article.highlights?.size ?: 0) - 1,
                highlight,
                PaddingValues(start = 16.dp, end = 16.dp)
            )
        }
    }
}

@Composable
fun TimeLineEventItemView(isFirst: Boolean, isLast: Boolean, highlight: Highlight, paddingValues: PaddingValues) {
    // Measured height of the text column, used to size the connecting dashed line
    var height by remember { mutableStateOf(0.dp) }
    // Density is read here because the onGloballyPositioned callback is not composable and cannot
    // read CompositionLocals itself.
    val context = LocalContext.current
    val density = LocalDensity.current
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(paddingValues)
            .testTag("TimeLineEventItemView")
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The upper connector keeps its 7dp of space even for the first item and is only made
            // transparent, so every dot sits at the same offset from its item's top.
            DashedDivider(
                thickness = 1.dp,
                color = liveRed01Color,
                phase = 1f,
                modifier = Modifier
                    .height(7.dp).alpha(if (isFirst) 0f else 1f),
            )
            // Dot marking the highlight on the rail, 9dp wide.
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .background(Color(0xFFE91818), CircleShape)
            )
            // The last item has no lower connector, so the rail ends at the final dot.
            if (!isLast) {
                // height starts at 0.dp, so the first frame draws a zero-length segment; once the
                // text column reports, for example, 48dp, the segment grows to 48dp below the dot.
                DashedDivider(
                    thickness = 1.dp,
                    color = liveRed01Color,
                    phase = 1f,
                    modifier = Modifier
                        .height( 0.dp + height),

                    )
            }
        }
        // weight(1f) gives the text the width left after the rail and the 8dp spacing.
        Column(
            modifier = Modifier
                .weight(1f)
                .onGloballyPositioned {
                    // Converts the measured pixel height to dp; 120px at density 2.0 gives 60dp,
                    // and the state write triggers recomposition only when the value changes.
                    height = with(density) {
                        it.size.height.toDp()
                    } }
        ) {
            // The output language comes from the app_lang string resource, so the date follows the
            // app's localized resources.
            val publishDate = formatDate(
                context,
                highlight.date,
                outputFormat = "dd MMMM,YYYY",
                language = stringResource(R.string.app_lang)
            )
            Text(
                text = publishDate,
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(300),
                style = captionTypography
            )
            Text(
                text = highlight.title,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700),
                style = p2Typography
            )


        }

    }
}

/**
 * The interval values are in pixels: by default 10 drawn, then 10 skipped, with phase shifting
 * where the pattern starts.
 */
@Composable
fun DashedDivider(
    thickness: Dp,
    color: Color,
    phase: Float = 10f,
    intervals: FloatArray = floatArrayOf(10f, 10f),
    modifier: Modifier
) {
    // With no size or corner radius given, drawRoundRect strokes the whole canvas bounds, so the
    // dashes run along the canvas edges.
    Canvas(modifier = modifier) {
        // toPx uses the density of the DrawScope, so the stroke keeps the same dp thickness on
        // every screen.
        val thicknessPx = thickness.toPx()
        drawRoundRect(
            color = color,
            style = Stroke(
                width = thicknessPx,
                pathEffect = PathEffect.dashPathEffect(intervals, phase)
            )
        )
    }
}

/**
 * Previews the timeline on a tablet-sized device in both light and dark UI mode.
 */
@Preview(uiMode = UI_MODE_NIGHT_NO,  showSystemUi = false, showBackground = false,  device = Devices.NEXUS_10)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, device = Devices.NEXUS_10, showBackground = false)
@Composable
fun PreviewTimeLineEvent(){
    AATheme {
    }
}
