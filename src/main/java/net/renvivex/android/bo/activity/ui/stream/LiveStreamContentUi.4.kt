package net.renvivex.android.bo.activity.ui.stream

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.utils.PlayerControllerConfig
import net.renvivex.android.bo.activity.commons.utils.applyToExoPlayerView
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.isLandscape
import net.renvivex.android.bo.activity.ui.commons.utils.isPhone
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.components.LiveErrorUi

// Shows the live stream: a play/pause bar for audio streams, or the embedded player view for video.
@Composable
fun VideoUi(liveStreamViewModel: LiveStreamViewModel, selectedChannel: String) {
    val isAudio by liveStreamViewModel.isAudio.collectAsStateWithLifecycle()
    // This is null when there is no player, and the icon treats null like paused. It is read once
    // at first composition; after that, the listener and the click handler keep it current.
    var isPlaying by remember { mutableStateOf(liveStreamViewModel.player?.isPlaying) }

    // Keeps the play/pause icon in sync with the player while this UI is shown.
    DisposableEffect(Unit) {
        // The player is read once when the effect starts. The same instance is used to remove the
        // listener on dispose.
        val player = liveStreamViewModel.player
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
            }
        }
        player?.addListener(listener)

        onDispose {
            player?.removeListener(listener)
        }
    }

    // Weight of the stream area against the landscape spacers. A phone in landscape gets 2 of 4
    // parts (half the width) and a tablet gets 4 of 6 (two thirds). In portrait there are no
    // spacers, so it fills the row.
    val weight = if (isPhone()) 2.0f else 4.0f

    Row(modifier = Modifier.fillMaxWidth()) {
        if (isLandscape()) {
            Spacer(modifier = Modifier.weight(1.0f))
        }
        if (isAudio) {
            Row(
                modifier = Modifier
                    .weight(weight)
                    .background(MaterialTheme.colorScheme.onBackground)
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(
                        R.string.live_now_,
                        stringResource(LiveStreamChannels.getLiveChannel(selectedChannel).type)
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(700),
                    style = captionHighlightTypography
                )
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(liveRed01Color, CircleShape)
                        .noRippleClick {
                            // The pause branch runs only when a player exists and is playing.
                            // Otherwise it asks the player to play.
                            val player = liveStreamViewModel.player
                            if (player != null && player.isPlaying) {
                                liveStreamViewModel.player?.pause()
                                // Set here as well as in the listener so the icon switches right
                                // after the click.
                                isPlaying = false
                            } else {
                                liveStreamViewModel.player?.play()
                                isPlaying = true
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(
                            if (isPlaying == true) R.drawable.ic_pause else R.drawable.ic_plays
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = whiteColor
                    )
                }
            }
        } else {
            // Padding comes before background here, so the side padding stays uncoloured. The
            // audio row applies background first and colours its padding.
            Column(
                modifier = Modifier
                    .testTag("VideoUi")
                    .weight(weight)
                    .padding(start = 20.dp, end = 20.dp)
                    .background(MaterialTheme.colorScheme.onBackground),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalDivider(thickness = 4.dp, color = liveRed01Color)
                if (liveStreamViewModel.liveStreamNotValid.collectAsStateWithLifecycle().value) {
                    LiveErrorUi()
                } else {
                    // The player controls are laid out left to right whatever the app language.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // The factory runs once per view, so the player is attached only when the
                        // view is created.
                        AndroidView(
                            factory = { context: Context ->
                                val view = PlayerView(context)
                                view.useController = true
                                view.player = liveStreamViewModel.player
                                PlayerControllerConfig(
                                    showFastForwardButton = false,
                                    showRewindButton = false,
                                    showFullScreenButton = true,
                                    showSubtitleButton = false,
                                    showSettingsButton = false
                                ).applyToExoPlayerView(view) { _ ->
                                    liveStreamViewModel.setIsFullScreen(!liveStreamViewModel.isFullScreen.value)
                                }
                                view
                            },
                            modifier = Modifier.aspectRatio(16f / 9f)
                        )
                    }
                }
            }
        }
        // Matches the leading spacer so the stream stays centred in landscape.
        if (isLandscape()) {
            Spacer(modifier = Modifier.weight(1.0f))
        }
    }
}
