package net.renvivex.android.bo.activity.commons.utils

import android.graphics.drawable.Drawable

/**
 * All flags but the speed/pitch overlay and full-screen button default off; 5_000 ms is 5 seconds.
 * Properties are vars, so equals and hashCode change after mutation; mutated keys break hash
 * lookups.
 */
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
