/*
 * Defines two reusable composable lambdas for the live stream screen: a single-line bold title and
 * a close icon. Both take their color from the theme's onSurface, so they follow whichever color
 * scheme is active.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.p2Typography

/**
 * A long title is cut to one line and ends with an ellipsis. The 8 dp start and end padding keeps
 * a gap on both sides.
 */
internal val liveStreamTitle: @Composable () -> Unit = {
    Text(
        stringResource(id = R.string.live_stream),
        modifier = Modifier.padding(
            start = 8.dp,
            end = 8.dp
        ),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight(700),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = p2Typography
    )
}

/**
 * The tint uses the same onSurface color as the title, so the two match.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_close),
        contentDescription = "close",
        tint = MaterialTheme.colorScheme.onSurface
    )
}
