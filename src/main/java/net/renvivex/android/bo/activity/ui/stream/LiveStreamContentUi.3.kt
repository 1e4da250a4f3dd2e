package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.Stream
import net.renvivex.android.bo.activity.commons.utils.formattingDate
import net.renvivex.android.bo.activity.commons.utils.HH_mm
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.components.PulsatingDot
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Card for one program: its title, a time range, and a red bottom bar only when the program is
 * live.
 */
@Composable
fun ProgramItemView(program: Program) {

    Column(
        modifier = Modifier
            .testTag("ProgramItemView")
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, top = 8.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = program.title,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
                style = p2Typography,
            )
            // Shows endTime first, then startTime, joined by " - ". A null time is passed to
            // formattingDate as an empty string rather than skipped.
            Text(
                text = "${(program.endTime ?: "").formattingDate(outPattern = HH_mm)} - " +
                        (program.startTime ?: "").formattingDate(outPattern = HH_mm),
                fontWeight = FontWeight.Light,
                style = captionTypography,
                color = MaterialTheme.colorScheme.surfaceVariant
            )
        }
        // The 4.dp spacer matches the divider's thickness, so live and non-live cards have the
        // same height.
        if (program.live)
            HorizontalDivider(
                thickness = 4.dp,
                color = liveRed01Color,
                modifier = Modifier.clip(RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp))
            ) else
            Spacer(modifier = Modifier.size(4.dp))

    }

}

/**
 * Tappable channel logo card. Tapping makes its channel the selected one in the view model.
 */
@Composable
fun ChannelCard(
    darkTheme: Boolean,
    stream: Stream?,
    liveStreamViewModel: LiveStreamViewModel,
    modifier: Modifier
) {

    val context = LocalContext.current
    // One theme-aware 1:1 drawable serves as both the loading placeholder and the error image.
    val id = PlaceHolder.AutoRes(
        darkTheme, ImageAspectRatio.Aspect1X1
    ).res
    // Recomposes the card whenever the selected channel changes. Collection pauses while the
    // lifecycle is below STARTED.
    val selectedChannel by liveStreamViewModel.selectedChannel.collectAsStateWithLifecycle()

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .testTag("ChannelCard")
            .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
            .clickable {
                // A null stream selects the empty channel. The checks below use the same fallback,
                // so every null-stream card shows as selected when the empty channel is chosen.
                liveStreamViewModel.setSelectedChannel(stream?.channel ?: "")
            }
    ) {
        // Pulsing marker on the currently selected channel
        if (selectedChannel == stream?.channel ?: "")
            PulsatingDot(
                size = 10f,
                dotSize = 5f,
                color = liveRed01Color,
                animateColor = liveRed01Color.copy(alpha = 0.4f),
            )

        AsyncImage(
            placeholder = painterResource(id = id),
            error = painterResource(id = id),
            model = ImageRequest.Builder(context).data(
                if (darkTheme) stream?.imageDark else stream?.imageLight
            ).build(),
            contentDescription = "img",
            modifier = Modifier
                .padding(15.dp)
                .align(Alignment.Center)
        )
        // Uses the same test as the dot. Drawn after the image, so the bar lies on top of it at
        // the bottom edge.
        if (selectedChannel == stream?.channel ?: "")
            HorizontalDivider(
                thickness = 4.dp,
                modifier = Modifier.clip(RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp))
                    .align(Alignment.BottomCenter),
                color = liveRed01Color
            )
    }
}
