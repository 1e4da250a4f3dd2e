/*
 * Holds display settings for a Media3 player's on-screen controls and pushes them onto a
 * PlayerView in one pass. The data class only stores mutable flags and style values with defaults.
 * The extension function reads them and sets visibility, text color, tint, size and listeners on
 * views it looks up by resource id. Fields take effect only when the function runs, so later
 * changes need another call.
 */
package net.renvivex.android.bo.activity.commons.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.media3.ui.PlayerView
import androidx.media3.ui.R

data class PlayerControllerConfig(
    var showSpeedAndPitchOverlay: Boolean = true,
    var showFullScreenButton: Boolean = true,
    var showProgressSlider: Boolean = false,
    var showCurrentTimeAndTotalTime: Boolean = false,
    var controllerAutoShow: Boolean = false,
    var showSubtitleButton: Boolean = false,
    var showBufferingProgress: Boolean = false,
    var showForwardIncrementButton: Boolean = false,
    var showBackwardIncrementButton: Boolean = false,
    var showBackTrackButton: Boolean = false,
    var showNextTrackButton: Boolean = false,
    var showRepeatModeButton: Boolean = false,
    var controllerShowTimeMilliSeconds: Int = 5_000,

    var bufferingLoaderColor: Int = -1,
    var draw: Drawable? = null,
    var progressWidth: Int? = null,
    var progressHeight: Int? = null,
    var bottomBarColor: Int? = null,
    var incrementButton: Int? = null,
    var hideForwardBackwardText: Boolean = false,
    var hidePlayPauseIcon: Boolean = false
)

fun PlayerControllerConfig.applyToExoPlayerView(
    playerView: PlayerView,
    onFullScreenStatusChanged: (isFullScreen: Boolean) -> Unit = {}
) {
    // rootView is the top of the window's view tree, so each lookup below searches the whole
    // hierarchy, not just the player view.
    val playerControllerView = playerView.rootView
    //Change Progressing ui
    playerControllerView.findViewById<View>(androidx.media3.ui.R.id.exo_progress).apply {
        // LayoutParams sizes are in pixels, so this is 48 px. It is set even when the slider ends
        // up hidden.
        layoutParams.height = 48
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }.visibility = if (showProgressSlider) View.VISIBLE else View.GONE

    //Handling settings button Visiblity
    playerControllerView.findViewById<View>(androidx.media3.ui.R.id.exo_settings).visibility =
        if (showSpeedAndPitchOverlay) {
            View.VISIBLE
        } else {
            View.GONE
        }

    playerView.setShowSubtitleButton(showSubtitleButton)

    //Handling time Visibility
    playerControllerView.findViewById<View>(androidx.media3.ui.R.id.exo_time).visibility =
        if (showCurrentTimeAndTotalTime) {
            View.VISIBLE
        } else {
            View.GONE
        }
    // Only the always and never modes are reachable from this boolean.
    playerView.setShowBuffering(if (showBufferingProgress) PlayerView.SHOW_BUFFERING_ALWAYS else PlayerView.SHOW_BUFFERING_NEVER)

    //Handle Forward Button and Text Color
    playerControllerView.findViewById<Button>(androidx.media3.ui.R.id.exo_ffwd_with_amount)
        .apply {
            visibility = if (showForwardIncrementButton) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Making the label transparent keeps the button's size and tap area, where GONE would
            // remove them.
            if (hideForwardBackwardText) {
                setTextColor(Color.TRANSPARENT)
            }
        }
    //Handle Play/Pause Icon Visibility
    if (hidePlayPauseIcon)
        // This id comes from the app's own resources, not Media3's. A false flag leaves the
        // current visibility as it is and never re-shows the icon.
        playerControllerView.findViewById<View>(net.renvivex.android.bo.activity.commons.R.id.exo_play_pause).visibility =
            View.GONE

    // Handle Backward Button and Text Color
    playerControllerView.findViewById<Button>(androidx.media3.ui.R.id.exo_rew_with_amount).apply {
        visibility = if (showBackwardIncrementButton) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (hideForwardBackwardText) {
            setTextColor(Color.TRANSPARENT)
        }
    }
    // These PlayerView flags cover the same controls as the direct visibility changes above, so
    // each button follows one setting through both paths.
    playerView.setShowNextButton(showNextTrackButton)
    playerView.setShowPreviousButton(showBackTrackButton)
    playerView.setShowFastForwardButton(showForwardIncrementButton)
    playerView.setShowRewindButton(showBackwardIncrementButton)

    playerView.controllerShowTimeoutMs = controllerShowTimeMilliSeconds
    playerView.controllerAutoShow = controllerAutoShow

    // A null color leaves the bar's existing background alone.
    bottomBarColor?.let {
        playerControllerView.findViewById<View>(R.id.exo_bottom_bar)
            .setBackgroundColor(it)
    }

    //Buffer Loader Color Handling
    playerControllerView.findViewById<ProgressBar>(androidx.media3.ui.R.id.exo_buffering).apply {
        indeterminateTintList = ColorStateList.valueOf(bufferingLoaderColor)
        // A custom drawable replaces the default spinner only when one is set.
        draw?.let {
            indeterminateDrawable = it
        }
        // Both sizes must be present. For example, width 40 with a null height leaves the layout
        // size unchanged.
        if (progressWidth != null && progressHeight != null) {
            layoutParams.apply {
                progressWidth?.let { width = it }
                progressHeight?.let { height = it }
            }
        }
    }
    if (showFullScreenButton) {
        playerView.setControllerOnFullScreenModeChangedListener { isFullScreen ->
            onFullScreenStatusChanged(isFullScreen)
        }
    } else {
        // Media3 shows its full-screen button only while a listener is set, so clearing the
        // listener hides the button.
        playerView.setControllerOnFullScreenModeChangedListener(null)
    }
}
