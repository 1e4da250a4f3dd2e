package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import net.renvivex.android.bo.activity.commons.utils.PlayerControllerConfig
import net.renvivex.android.bo.activity.commons.utils.applyToExoPlayerView
import net.renvivex.android.bo.activity.ui.components.LiveErrorUi

// Picture-in-picture player view; switches to the error screen once playback fails.
@Composable
fun VideoUiPip(player: Player?) {

    val isError    = remember { mutableStateOf(false) }
    val isPlaying  = remember { mutableStateOf(player?.isPlaying) }

    // Keyed on Unit, so the listener is added once when this composable enters composition and
    // removed when it leaves. A null player registers nothing.
    DisposableEffect(Unit) {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) { isError.value = true }
            override fun onIsPlayingChanged(p: Boolean)          { isPlaying.value = p }
        }
        player?.addListener(listener)
        onDispose { player?.removeListener(listener) }
    }

    // Nothing here sets isError back to false, so the error screen stays until this composable
    // leaves composition.
    if (isError.value) {
        LiveErrorUi()
    } else {
        // Keeps the player view and its controls laid out left-to-right even under a right-to-left
        // app layout.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            AndroidView(
                factory = { ctx ->
                    PlayerView(ctx).apply {
                        useController = true
                        this.player   = player
                        applyToExoPlayerView(
                            PlayerControllerConfig(showBuffering = true),
                            this
                        ) { }
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
