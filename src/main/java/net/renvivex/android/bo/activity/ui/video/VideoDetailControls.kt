/*
 * Draws a playback-control overlay on top of a Media3 Player while the controller or the speed
 * menu is showing, and passes save taps on to a view model. VideoDetailControls works on Compose
 * state objects owned by the caller. It only reads some of them, such as speed, current time and
 * duration, and writes others, namely the menu flags and the toast fields. Time and duration
 * arrive in milliseconds and are shown as elapsed text, and the slider gets the same two states
 * together with the player. onSaveClick first sets the toast message and flag, then asks the view
 * model to flip the saved state through either the episode call or the article call.
 */
package net.renvivex.android.bo.activity.ui.video

import android.content.Context
import android.media.AudioManager
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.theme.black05Color
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.theme.vodeal01Color
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.components.SliderController
import net.renvivex.android.bo.activity.utils.shareClick

/**
 * Displays the player controls with the seek bar and timestamps, and the share, save,
 * speed, subtitle and volume buttons. Also applies the selected playback speed.
 */
@Composable
internal fun VideoDetailControls(
    isControllerVisible: MutableState<Boolean>,
    exoPlayer: Player,
    isPlaying: MutableState<Boolean>,
    boxScope: BoxScope,
    showMenu: MutableState<Boolean>,
    currentSpeed: MutableFloatState,
    currentTime: MutableLongState,
    totalDuration: MutableLongState,
    shortUrl: String,
    context: Context,
    toastContent: MutableIntState,
    isSaved: Boolean,
    showToast: MutableState<Boolean>,
    isEpisode: Boolean,
    savedContentViewmodel: SavedContentViewmodel,
    uuid: String,
    subtitles: List<VideoSubtitle>,
    offsetX: MutableState<Dp>,
    offsetY: MutableState<Dp>,
    showSubtitleMenu: MutableState<Boolean>,
    selectedSubtitle: MutableState<String>,
    offsetXSubtitle: MutableState<Dp>,
    offsetYSubtitle: MutableState<Dp>,
) {
    // Nothing below is composed unless one of the two flags is true, so while both are false the
    // speed is not applied either. Because showMenu is part of the condition, the controls stay
    // composed while the speed menu is open, even after the controller itself has been hidden.
    if (isControllerVisible.value || showMenu.value) {
        // Apply the selected speed to the player.
        exoPlayer.setPlaybackSpeed(currentSpeed.floatValue)
        CustomPlayerControlUi(exoPlayer, isPlaying)
        // Additional UI controls such as the seek bar and timestamps,
        Column(
            modifier = with(boxScope) {
                // with(boxScope) is needed because align is a BoxScope extension, and it pins this
                // column to the bottom centre of the caller's Box.
                Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp, bottom = 20.dp)
                    .align(Alignment.BottomCenter)
            },
            verticalArrangement = Arrangement.spacedBy(13.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Both values are milliseconds, and div(1000) truncates them to whole seconds for
            // formatElapsedTime. For example, 65,400 ms and 3,725,000 ms give "01:05 / 1:02:05".
            Text(
                text = "${
                    DateUtils.formatElapsedTime(currentTime.longValue.div(1000))
                } / ${
                    DateUtils.formatElapsedTime(totalDuration.longValue.div(1000))
                }",
                modifier = Modifier.padding(start = 8.dp),
                fontWeight = FontWeight.W700, color = whiteColor,
                style = smallLabel1Typography
            )
            // The tick colours are transparent so that no step markers appear on the track.
            val sliderColors = SliderDefaults.colors(
                thumbColor = vodeal01Color, // Custom thumb color
                activeTrackColor = vodeal01Color, // Watched duration color
                activeTickColor = Color.Transparent,
                inactiveTrackColor = black05Color, // Remaining time color
                inactiveTickColor = Color.Transparent
            )
            // The third argument is a float state created here with a starting value of 0, and
            // rememberSaveable keeps it across configuration changes. The empty string is passed
            // positionally as it stands.
            SliderController(
                Modifier
                    .height(16.dp)
                    .fillMaxWidth(),
                isPlaying,
                rememberSaveable { mutableFloatStateOf(0F) },
                "",
                totalDuration = totalDuration,
                currentTime = currentTime,
                colors = sliderColors,
                player = exoPlayer,
            )
            Row(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = {
                    shareClick(shortUrl, context)

                }, content = { ShareIcon() })
                // isSaved is the value captured at this recomposition, and the save icon is drawn
                // from that same value.
                IconButton(onClick = {
                    onSaveClick(
                        isSaved,
                        showToast,
                        isEpisode,
                        savedContentViewmodel,
                        uuid,
                        context,
                        toastContent
                    )
                },
                    content = {
                        SaveIcon(
                            isSaved
                        )
                    })

                // Density is read once from the composition and handed to both menu icons together
                // with their Dp offset states.
                val density: Density = LocalDensity.current

                // The tap only sets showMenu, and that flag also keeps the overlay condition above
                // true.
                IconButton(
                    onClick = { showMenu.value = true },
                    content = {
                        SpeedMenuIcon(
                            density,
                            offsetX, offsetY
                        )
                    }
                )
                // The button is disabled when the subtitle list is empty, so the subtitle menu
                // flag cannot be set in that case.
                IconButton(
                    onClick = { showSubtitleMenu.value = true },
                    content = {
                        SubtitleMenuIcon(
                            subtitles, density, selectedSubtitle, offsetXSubtitle, offsetYSubtitle
                        )
                    }, enabled = subtitles.isNotEmpty()
                )
                // The weighted spacer takes the leftover width, which pushes the volume button to
                // the right end of the row.
                Spacer(modifier = Modifier.weight(1F))
                // ADJUST_SAME together with FLAG_SHOW_UI leaves the music stream volume unchanged
                // and only brings up the system volume panel. The AudioManager is fetched again on
                // each tap.
                IconButton(onClick = {
                    val audioManager =
                        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_SAME,
                        AudioManager.FLAG_SHOW_UI
                    )
                },
                    content = {
                        MuteControlIcon()
                    })
            }
        }
    }
}

private fun onSaveClick(
    isSaved: Boolean, showToast: MutableState<Boolean>, isEpisode: Boolean,
    savedContentViewmodel: SavedContentViewmodel,
    uuid: String,
    context: Context,
    toastContent: MutableIntState
) {
    // The message follows the state before the tap: an item that was not saved shows
    // article_saved, and a saved one shows un_save_article.
    toastContent.intValue =
        if (!isSaved) R.string.article_saved else
            R.string.un_save_article
    // The toast is raised before the view model call and regardless of that call's outcome.
    showToast.value = true
    // Both branches pass !isSaved as the requested new state, and only the article call also
    // receives the context.
    if (isEpisode) {
        savedContentViewmodel.savedAndUnSaveEpisode(
            uuid,
            !isSaved
        )
    } else {
        savedContentViewmodel.saveAndUnSaveArticle(
            uuid,
            !isSaved,
            context
        )
    }
}
