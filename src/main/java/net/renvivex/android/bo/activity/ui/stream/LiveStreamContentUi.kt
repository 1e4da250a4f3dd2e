package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.greenColor
import net.renvivex.android.bo.activity.theme.h2BoldTypography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.ComposableLifecycle
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.ChannelsShimmer

@Composable
fun LiveStreamContentUi(
    liveStreamViewModel: LiveStreamViewModel,
    programViewModel: ProgramViewModel,
    isLive: Boolean
) {
    // Kept as State rather than .value so the effects below read the current audio flag when they
    // run, not the value captured at composition.
    val isAudio = liveStreamViewModel.isAudio.collectAsStateWithLifecycle()
    val selectedChannel = liveStreamViewModel.selectedChannel.collectAsStateWithLifecycle().value
    val response = liveStreamViewModel.response.collectAsStateWithLifecycle().value

    // Rebuild the channel map whenever the raw response changes.
    LaunchedEffect(response) {
        liveStreamViewModel.mapStream(response)
    }

    val liveStream = liveStreamViewModel.liveStreams.collectAsStateWithLifecycle().value
    val hasInternet = liveStreamViewModel.hasInternet.collectAsStateWithLifecycle().value

    // Re-queues the stream when the channel changes, when connectivity changes, or when a new
    // response arrives. Does nothing while the selected channel has no entry in the map.
    LaunchedEffect(selectedChannel, hasInternet, response) {

        liveStream[selectedChannel]?.let {

            // Each map entry pairs the video stream (first) with the audio stream (second).
            liveStreamViewModel.addMediaItem(if (isAudio.value) it.second else it.first)

            // The schedule is always looked up from the video entry, even in audio mode. If there
            // is no video entry, empty strings are passed.
            programViewModel.getProgramsSchedule(
                it.first?.code.orEmpty(),
                it.first?.channel.orEmpty(),
            )
        }
    }

    // Switch the player between the video and the audio stream of the selected channel.
    LaunchedEffect(isAudio.value) {
        // Keyed only on the audio flag, so toggling it swaps the media item without reloading the
        // program schedule.
        liveStream[selectedChannel]?.let {

            liveStreamViewModel.addMediaItem(if (isAudio.value) it.second else it.first)
        }
    }

    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .testTag("LiveStreamContentUi")
            .fillMaxSize()
            .padding(top = 20.dp, bottom = 20.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        // The video surface is composed only after ON_RESUME and only once a player exists.
        ComposableLifecycle { event ->
            if (event.value == Lifecycle.Event.ON_RESUME && liveStreamViewModel.player != null) {
                VideoUi(liveStreamViewModel, selectedChannel)
            }
        }

        // region Switch video row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 28.dp,
                    bottom = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.audio_live_only),
                style = p1Typography,
                fontWeight = FontWeight(300),
                color = MaterialTheme.colorScheme.onSurface
            )
            // Forces left-to-right so the switch thumb does not mirror under a right-to-left
            // layout.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr
            ) {
                // The empty thumbContent is still non-null thumb content, which affects how Switch
                // sizes its thumb.
                Switch(
                    checked = isAudio.value,
                    onCheckedChange = liveStreamViewModel::setIsAudio,
                    modifier = Modifier
                        .size(27.dp),
                    thumbContent = {},
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = whiteColor,
                        checkedTrackColor = greenColor,
                        checkedBorderColor = Color.Transparent,
                        checkedIconColor = liveRed01Color,
                        uncheckedThumbColor = whiteColor,
                        uncheckedTrackColor = MaterialTheme.colorScheme.secondaryContainer,
                        uncheckedBorderColor = Color.Transparent
                    )
                )
            }

        }
        // endregion

        HorizontalDivider(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Text(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            text = stringResource(id = R.string.other_channels),
            style = h2BoldTypography,
            fontWeight = FontWeight(700),
            color = MaterialTheme.colorScheme.onSurface
        )

        // Tablets put every channel in a single row. Each card has weight 1f, so the cards share
        // the width equally however many channels there are.
        if (isTablet()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(13.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                liveStream.keys.forEach {
                    // The lookup is nullable, so ChannelCard may receive a null video stream.
                    val stream = liveStream[it]
                    ChannelCard(
                        isLive,
                        stream?.first,
                        liveStreamViewModel,
                        Modifier
                            .weight(1f)
                            .height(74.dp)
                    )
                }

            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(13.dp)
            ) {
                // Rows follow the map's key iteration order, split into chunks for narrower
                // screens.
                val chunks = splitChannelsList(liveStream.keys.toList())
                chunks.forEach { chunk ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(13.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        chunk.forEach {
                            val stream = liveStream[it]
                            ChannelCard(
                                isLive,
                                stream?.first,
                                liveStreamViewModel,
                                Modifier
                                    .weight(1f)
                                    .height(74.dp)
                            )
                        }
                    }
                }
            }
        }

        // The shimmer shows whenever the map is empty. That covers both before mapping finishes
        // and a response that maps to no channels.
        if (liveStream.isEmpty()) {
            ChannelsShimmer()
        }

        HorizontalDivider(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        ProgramsUi(programViewModel)

        OtherLiveUi(liveStreamViewModel, isLive)
    }
}
