/*
 * Builds the article text-size panel: a header row with a label and a button that calls the
 * caller's onClick, a four-stop slider, and a small centered bar. The caller owns sizeFactor, a
 * MutableFloatState that holds a text scale of 1.0, 1.15, 1.25 or 1.4. SliderWithTickMarkComponent
 * turns that scale into a slider position from 0 to 3 the first time it composes. On every slider
 * change it writes a new scale back and sends a font-size event through LocalAnalyticsTracker.
 * SliderWithTickMark draws the Material 3 slider with a circular thumb and vertical tick lines at
 * each stop.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet

/**
 * Lays out the panel as one column. sizeFactor, sliderColors and the three analytics strings go
 * straight through to the slider, and onClick runs only from the header button, so the caller
 * decides what that button does.
 */
@Composable
fun ArticleTextZoomComponent(
    sizeFactor: MutableFloatState,
    sliderColors: SliderColors,
    screenName: String,
    section: String,
    subSection: String,
    onClick: () -> Unit
) {
    // The shadow is applied before the background, and only the bottom corners get a 4 dp radius,
    // so the top edge stays square. The 24 dp spacing separates the header, the slider and the
    // bar.
    Column(
        modifier = Modifier.testTag("ArticleTextZoomComponent")
            .shadow(
                elevation = 20.dp,
                ambientColor = colorScheme.scrim
            )
            .fillMaxWidth()
            .background(
                colorScheme.primary,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 4.dp,
                    bottomStart = 4.dp
                )
            )
            .padding(
                start = 8.dp,
                end = 8.dp,
                bottom = 8.dp
            ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween over the full width pushes the label to the start edge and the button to
        // the end edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = 8.dp,
                top = 24.dp,
                end = 8.dp
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.larg_mode),
                style = p2Typography,
                color = colorScheme.onSurface
            )
            Button(
                modifier = Modifier.testTag("readButton"),
                onClick = { onClick() },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorScheme.onBackground
                ),
                content = ArticleTextZoomEyeButtonContent
            )
        }

        // All writes to sizeFactor happen inside this child, so the panel itself holds no size
        // state.
        SliderWithTickMarkComponent(
            sizeFactor = sizeFactor,
            sliderColors = sliderColors,
            screenName = screenName,
            section = section,
            subSection = subSection
        )

        // A 64 by 4 dp rounded bar centered under the slider. It has no click handler, so it only
        // draws.
        Box(
            modifier = Modifier
                .width(64.dp)
                .height(4.dp)
                .background(
                    color = colorScheme.onSurfaceVariant,
                    shape = RoundedCornerShape(2.dp)
                )
                .align(Alignment.CenterHorizontally)
        )

    }
}

/**
 * Connects the caller's scale factor to a slider position from 0 to 3 and reports each change to
 * analytics.
 */
@Composable
fun SliderWithTickMarkComponent(
    sizeFactor: MutableFloatState,
    sliderColors: SliderColors,
    screenName: String,
    section: String,
    subSection: String
) {
    val trackers = LocalAnalyticsTracker.current
    // rememberSaveable keeps the position across recomposition and saved-state restore, so the
    // mapping below runs only when no saved value exists. Later changes to sizeFactor made
    // elsewhere do not move the slider.
    val saveSize = rememberSaveable {
        // The when uses exact float matches. For example, 1.25f gives position 2.0, while 1.0f or
        // any factor not listed falls to else and gives 0.0.
        mutableFloatStateOf(
            when (sizeFactor.floatValue) {
                1.15f -> 1.0f
                1.25f -> 2.0f
                1.4f -> 3.0f
                else -> 0.0f
            }
        )
    }

    // The label row repeats four times and indexes entries 0 to 3, so this list needs at least
    // four entries, in position order.
    val sliderTexts = listOf("100%", "115%", "125%", "150%")

    Column(
        modifier = Modifier.testTag("SliderWithTickMarkComponent").fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two icons sit on either side of the slider, and weight(1f) gives the slider all
            // the remaining width in the row.
            Icon(
                painter = painterResource(R.drawable.accessibility_control_small),
                contentDescription = "icon",
                tint = colorScheme.onSurface
            )
            // With steps = 2 over the default range 0 to 3, the slider has four stops: 0, 1, 2 and
            // 3. Each change stores the position, then maps it back through the ranges: 1 gives
            // 1.15, 2 gives 1.25, 3 gives 1.4, and 0 lies outside 0.1..1, so it becomes 1.0. The
            // old factor is read first so the event can say Increase or Decrease; an unchanged
            // factor counts as Increase because the test is <=. An event is sent on every
            // onValueChange call.
            SliderWithTickMark(
                value = saveSize.floatValue,
                onValueChange = {
                    saveSize.floatValue = it
                    val previousFactor = sizeFactor.floatValue
                    sizeFactor.floatValue = when (saveSize.floatValue) {
                        in 0.1f..1f -> 1.15f
                        in 1.1f..2f -> 1.25f
                        in 2.1f..3f -> 1.4f
                        else -> 1.0f
                    }
                    // Track font size change (Increase/Decrease)
                    val fontSizeAction = if (previousFactor <= sizeFactor.floatValue) "Increase Font Size" else "Decrease Font Size"
                    val event = GoogleAnalyticsEvent.PushFontSizeEvent(
                        screenName,
                        fontSizeAction,
                        screenName,
                        section,
                        subSection,
                        "android mobile app"
                    )
                    trackers.trackEvent(event)
                },
                steps = 2,
                modifier = Modifier.weight(1f),
                sliderColors = sliderColors
            )
            Icon(
                painter = painterResource(R.drawable.accessibility_control),
                contentDescription = "icons",
                tint = colorScheme.onSurface
            )
        }

        // The 8 dp side padding and SpaceBetween spread the four labels across the width. The
        // labels are not tied to the tick positions, so their alignment under the stops depends on
        // layout alone.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            repeat(4) { index ->
                Text(
                    text = sliderTexts[index],
                    style = captionHighlightTypography,
                    color = colorScheme.surfaceVariant,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.W700
                )
            }
        }
    }
}

/**
 * Wraps the Material 3 Slider with a 16 dp circular thumb and a 2 dp track. Its stop indicator and
 * ticks are drawn as vertical lines. When callers omit them, valueRange defaults to 0..3 and steps
 * to 10.
 */
@Composable
fun SliderWithTickMark(
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float> = 0f..3f,
    steps: Int = 10,
    modifier: Modifier,
    sliderColors: SliderColors,
) {
    val isTablet = isTablet()
    // Both values are raw pixel y coordinates in the track's canvas, not dp. On a phone each tick
    // runs from y 21 to y -15, a 36 px line; on a tablet it runs from 10 to -10, a 20 px line.
    // Either way the ticks extend past the 2 dp track.
    val trackVerticalCenterOffset = if (isTablet) 10f else 21f
    val tickFractionOnTrack = if (isTablet) -10f else -15f


    Box(
        modifier = modifier.testTag("SliderWithTickMark").fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // thumbTrackGapSize = 0.dp lets the track run up to the thumb with no gap. The stop
        // indicator and the ticks use the same line drawing. The stop indicator always uses
        // activeTickColor, while each tick uses the color the slider passes in.
        Slider(
            modifier = Modifier
                .testTag("Slider")
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(0.dp)
                ).zIndex(1f),
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange,
            steps = steps,
            colors = sliderColors,
            thumb = {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(16.dp)
                        .background(sliderColors.thumbColor)
                )
            },
            track = { sliderState ->
                SliderDefaults.Track(
                    sliderState = sliderState,
                    modifier = Modifier.fillMaxWidth().height(2.dp),
                    colors = sliderColors,
                    thumbTrackGapSize = 0.dp,
                    drawStopIndicator = { offset: Offset ->
                        drawLine(
                            color = sliderColors.activeTickColor,
                            start = Offset(
                                offset.x,
                                trackVerticalCenterOffset
                            ),
                            end = Offset(
                                offset.x,
                                tickFractionOnTrack
                            ),
                            strokeWidth = 2.dp.toPx()
                        )
                    },
                    drawTick = { offset: Offset, color: Color ->
                        drawLine(
                            color = color,
                            start = Offset(
                                offset.x,
                                trackVerticalCenterOffset
                            ),
                            end = Offset(
                                offset.x,
                                tickFractionOnTrack
                            ),
                            strokeWidth = 2.dp.toPx()
                        )
                    }
                )
            }

        )
    }
}
