/*
 * Draws the icons of the video detail controls. Share and mute are drawn directly as 28 dp white
 * icons. Save, speed and subtitle icons build a content object from their arguments and invoke it
 * at once. The three internal classes wrap subtitle-menu entries the same way: they hold their
 * arguments and render through invoke.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.theme.whiteColor

@Composable
fun ShareIcon() {
    Icon(painterResource(R.drawable.ic_share), "share", Modifier.size(28.dp), whiteColor)
}

@Composable
fun SaveIcon(isSaved: Boolean) = SaveIconContent(isSaved)()

/**
 * The offsets are MutableState objects shared with the caller, so a write on either side is seen
 * by the other.
 */
@Composable
fun SpeedMenuIcon(density: Density, offsetX: MutableState<Dp>, offsetY: MutableState<Dp>) =
    SpeedIconContent(density, offsetX, offsetY)()

@Composable
fun SubtitleMenuIcon(
    subtitles: List<VideoSubtitle>, density: Density, selectedSubtitle: MutableState<String>,
    offsetXSubtitle: MutableState<Dp>, offsetYSubtitle: MutableState<Dp>
) = SubtitleIconContent(subtitles, density, selectedSubtitle, offsetXSubtitle, offsetYSubtitle)()

@Composable
fun MuteControlIcon() {
    Icon(Icons.AutoMirrored.Filled.VolumeUp, "volume", Modifier.size(28.dp), whiteColor)
}

internal class SubtitleLabelContent(private val subtitle: VideoSubtitle) {
    @Composable
    operator fun invoke() = SubtitleLabelText(subtitle)
}

/**
 * Holds the subtitle and both menu states for SubtitleCheckIcon; the states are shared with the
 * caller, not copied.
 */
internal class SubtitleItemContent(
    private val subtitle: VideoSubtitle, private val selectedSubtitle: MutableState<String>, private val showSubtitleMenu: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() = SubtitleCheckIcon(subtitle, selectedSubtitle, showSubtitleMenu)
}

/**
 * Takes the same two states as SubtitleItemContent but no subtitle, and renders them through
 * EmptySubtitleCheckIcon.
 */
internal class NoSubtitleContent(private val selectedSubtitle: MutableState<String>, private val showSubtitleMenu: MutableState<Boolean>) {
    @Composable
    operator fun invoke() = EmptySubtitleCheckIcon(selectedSubtitle, showSubtitleMenu)
}
