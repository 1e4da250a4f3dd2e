/*
 * Hosts the live stream player view, a helper that starts the live stream activity and a receiver
 * that plays or pauses a player from broadcasts. VideoFullScreen wraps a media3 PlayerView in
 * Compose and binds it to the view model's player. The controller callback flips the view model's
 * full-screen flag. BroadcastReceiver listens for the "broadcast_control" action only while it
 * stays in composition.
 */
package net.renvivex.android.bo.activity.ui.stream

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

import net.renvivex.android.bo.activity.commons.utils.PlayerControllerConfig
import net.renvivex.android.bo.activity.commons.utils.applyToExoPlayerView
import net.renvivex.android.bo.activity.theme.black01Color
import net.renvivex.android.bo.activity.ui.commons.utils.EXTRA_CONTROL_PAUSE
import net.renvivex.android.bo.activity.ui.commons.utils.EXTRA_CONTROL_PLAY

@Composable
internal fun VideoFullScreen(liveStreamViewModel: LiveStreamViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(black01Color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The factory runs only when the view is first created. No update block is given, so the
        // player and controller config are set just once.
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    useController = true
                    player = liveStreamViewModel.player
                    // Turns off the time display, buffering progress, previous, next and repeat
                    // controls.
                    PlayerControllerConfig(
                        showCurrentTimeAndTotalTime = false,
                        showBufferingProgress = false,
                        showBackTrackButton = false,
                        showNextTrackButton = false,
                        showRepeatModeButton = false
                    ).applyToExoPlayerView(this) {
                        // The new value is the negation of the current flag, so false becomes true
                        // and each call flips it.
                        liveStreamViewModel.setIsFullScreen(
                            !liveStreamViewModel.isFullScreen.value
                        )
                    }
                }
            },
            modifier = Modifier
                .fillMaxSize()
        )
    }
}

/**
 * Extension function to Open Live Stream Activity
 *
 * @param mediaItemId ID of the media item to play
 */
fun Context.openLiveStreamActivity(mediaItemId: String = "") {
    val intent = Intent(
        this,
        LiveStreamActivity::class.java
    )
    // The activity must read the id with this same key. With the default argument, an empty id is
    // sent.
    intent.putExtra("EXTRA_CURRENT_MEDIA_ID", mediaItemId)

    this.startActivity(intent)
}

@Composable
fun BroadcastReceiver(player: Player?) {
    val context = LocalContext.current
    // The effect is keyed on player and context. If either changes, the old receiver is
    // unregistered and a new one is registered that captures the new player.
    DisposableEffect(player, context) {
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Null intents and other actions are ignored. A missing control_type reads as 0,
                // and any value that matches neither constant does nothing, as does a null player.
                if (intent != null && intent.action == "broadcast_control") {
                    when (intent.getIntExtra("control_type", 0)) {
                        EXTRA_CONTROL_PLAY -> player?.play()
                        EXTRA_CONTROL_PAUSE -> player?.pause()
                    }
                }
            }
        }

        // The receiver is registered as not exported, so it only gets broadcasts sent from within
        // this app.
        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            IntentFilter("broadcast_control"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Unregistering on dispose stops the receiver from outliving the composable while it still
        // holds the player.
        onDispose {
            context.unregisterReceiver(broadcastReceiver)
        }
    }
}
