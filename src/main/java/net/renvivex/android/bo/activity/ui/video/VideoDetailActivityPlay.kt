package net.renvivex.android.bo.activity.ui.video

import androidx.media3.common.Player

/**
 * Starts playback on the given player without touching its listeners or position.
 */
internal fun playPlayer(`$player`: Player) {
    `$player`.play()
}
