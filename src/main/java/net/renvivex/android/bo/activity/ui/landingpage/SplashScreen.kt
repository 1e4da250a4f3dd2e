/*
 * Plays a bundled raw video full-screen as a splash screen. One remembered ExoPlayer is set to
 * start when ready and play once, loaded with the video a single time, and drawn into a
 * SurfaceView hosted in the Compose layout. Playback events reach the caller through the supplied
 * Player.Listener until the player is released.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import android.content.ContentResolver
import android.net.Uri
import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import net.renvivex.android.bo.R

@Composable
fun SplashScreen(
    playerListener: Player.Listener,
    playbackState: MutableState<Int>
) {
    val context = LocalContext.current
    // remember keeps one ExoPlayer across recompositions, so the settings below apply to that same
    // player instead of a new one each time.
    val player = remember { ExoPlayer.Builder(context).build() }
    player.addListener(playerListener)
    player.playWhenReady = true
    player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    player.repeatMode = Player.REPEAT_MODE_OFF

    // Keyed on Unit, this runs once when the screen enters composition, so the video is added and
    // prepared only once.
    LaunchedEffect(key1 = Unit) {
        // The android.resource scheme with the raw resource id as its path lets ExoPlayer load the
        // bundled video file.
        val videoUri =
            Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE).path("${R.raw.splashvideo}")
                .build()
        player.addMediaItem(MediaItem.fromUri(videoUri))
        player.prepare()
        player.play()
    }


    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("SplashScreen")
            .background(MaterialTheme.colorScheme.primary),
        contentAlignment = Alignment.TopStart
    )
    {
        // The factory runs when the view is first created and makes its surface the player's video
        // output.
        AndroidView(
            factory = {
                SurfaceView(context).also { surfaceView ->
                    player.setVideoSurfaceView(surfaceView)
                }
            }, modifier = Modifier
                .fillMaxSize()
                .zIndex(1f)
                .testTag("PlayerView")
        )

        // Cleanup is registered for as long as the splash screen is in composition: when the
        // screen leaves composition, onDispose removes the listener and releases the player.
        DisposableEffect(Unit) {
            onDispose {
                player.removeListener(playerListener)
                player.release()
            }
        }
    }
}
