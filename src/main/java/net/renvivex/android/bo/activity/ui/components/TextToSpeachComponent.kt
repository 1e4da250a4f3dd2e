/*
 * Shows an audio player bar for a spoken audio clip and keeps a Media3 Player and shared Compose
 * state in step. TextToSpeechUi draws the bar: a play/pause button circled by progress, a
 * description, a seek slider, the time left and a speed button. It passes its state objects down
 * to SliderController, which starts, pauses and releases the player. SliderController in turn
 * passes them to HandlingController, which reads position and duration back from the player. The
 * caller owns isPlaying, playingPercentage, isDragged and clicking, and both directions of sync
 * write to these same objects.
 */
package net.renvivex.android.bo.activity.ui.components

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import kotlin.math.min
import kotlinx.coroutines.delay
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Audio
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.caption2Typography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.utils.ComposableLifecycle
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

/**
 * Durations here are in milliseconds; they are divided by 1000 only to format the label, and they
 * are replaced by the player's own duration once HandlingController reads it.
 */
@Composable
fun TextToSpeechUi(
    audioSpeech: Audio,
    isPlaying: MutableState<Boolean>,
    playingPercentage: MutableFloatState,
    player: Player?,
    isDragged: MutableState<Boolean>,
    clicking: MutableState<Boolean>,
) {
    val isTablet = isTablet()
    val playbackSpeed = rememberSaveable { mutableFloatStateOf(1f) }
    val remainingTime = rememberSaveable { mutableLongStateOf(audioSpeech.duration) }
    val totalDuration = rememberSaveable { mutableLongStateOf(audioSpeech.duration) }
    // While clicking stays true, play() runs on every recomposition of this function, and only the
    // next tap on the button clears the flag.
    if (clicking.value) {
        if (player != null) {
            player.play()
        }
    }

    Row(
        modifier = Modifier
            .testTag("TextToSpeechUi")
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(24.dp)
            )
            .padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On tablets the full layout (slider and speed button) is always shown; on phones it is
        // shown only while playing.
        val isInFullScreen = isTablet || isPlaying.value
        Row(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the play/pause toggle responds to taps; the progress ring is driven purely by
            // playingPercentage.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .noRippleClick {
                        isPlaying.value = !isPlaying.value
                        // clicking becomes true only when this tap starts playback and the player
                        // has no current media item; with a null player the safe call yields null,
                        // so a starting tap also sets it.
                        clicking.value = isPlaying.value && player?.currentMediaItem == null
                    },
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    progress = { playingPercentage.floatValue },
                    modifier = Modifier.testTag("CircularProgressIndicator"),
                    color = MaterialTheme.colorScheme.onSurface,
                    strokeWidth = 2.dp,
                    trackColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    gapSize = 0.dp
                )

                // The pause icon also appears while clicking is set, even if isPlaying has not yet
                // changed.
                Icon(
                    painter = painterResource(id = if (isPlaying.value || clicking.value) R.drawable.ic_pause else R.drawable.ic_play),
                    contentDescription = "icon",
                    modifier = Modifier.size(size = 24.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
            // On phones the description is hidden while playing, so the slider can use its width.
            if (!isPlaying.value || isTablet) {
                TtsDescriptionUi(modifier = Modifier.wrapContentWidth())
            }
            // SliderController is composed even when showSlider is false, because its effects also
            // start, pause and release the player; only the Slider itself is skipped.
            SliderController(
                modifier = Modifier.weight(if (isInFullScreen) 1f else .1f),
                isPlaying = isPlaying,
                playingPercentage = playingPercentage,
                url = audioSpeech.fileUrl,
                showSlider = isInFullScreen,
                playbackSpeed = playbackSpeed,
                totalDuration = totalDuration,
                remainingTime = remainingTime,
                player = player,
                isDragged = isDragged,

                )
        }
        // Both values are converted to whole seconds for formatElapsedTime; for example, remaining
        // 95000 and total 120000 give min(95, 120) = 95, shown as "01:35".
        val time = DateUtils.formatElapsedTime(
            min(
                remainingTime.longValue / 1000,
                totalDuration.longValue / 1000
            )
        )
        Text(
            text = time,
            modifier = Modifier.padding(end = 8.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300),
            style = captionTypography
        )
        if (isInFullScreen) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        shape = CircleShape
                    )
                    .clickable {
                        // Speed cycles 1 → 1.5 → 2 → 1; adding 0.5 is exact in float, so the
                        // equality test with 2f is reliable.
                        if (playbackSpeed.floatValue == 2f) {
                            playbackSpeed.floatValue = 1f
                        } else {
                            playbackSpeed.floatValue += 0.5f
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The fixed labels avoid the float text "1.0x" and "2.0x"; 1.5 reaches the else
                // branch and shows as "1.5x".
                val playbackTtl = when (playbackSpeed.floatValue) {
                    1f -> "1x"
                    2f -> "2x"
                    else -> "${playbackSpeed.floatValue}x"
                }
                Text(
                    text = playbackTtl,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    style = caption2Typography
                )
            }
        }
    }
}

/**
 * Static two-line label, a title and a short description, shown next to the play button.
 */
@Composable
fun TtsDescriptionUi(
    modifier: Modifier,
) {
    Column(
        modifier = modifier.testTag("TtsDescriptionUi"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.txt_listen),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(700),
            style = captionHighlightTypography
        )
        Text(
            text = stringResource(R.string.tts_des),
            color = MaterialTheme.colorScheme.surfaceVariant,
            style = smallLabel1Typography
        )
    }
}

/**
 * Binds isPlaying to the player, forwards lifecycle events, and shows a seek slider whose value
 * and range are in milliseconds. Its defaults let it run without the text-to-speech bar, with its
 * own saved state.
 */
@Composable
fun SliderController(
    modifier: Modifier,
    isPlaying: MutableState<Boolean>,
    playingPercentage: MutableState<Float>,
    url: String,
    showSlider: Boolean = true,
    observeLifecycle: Boolean = true,
    playbackSpeed: MutableFloatState = rememberSaveable { mutableFloatStateOf(1f) },
    totalDuration: MutableLongState = rememberSaveable { mutableLongStateOf(0L) },
    currentTime: MutableLongState = rememberSaveable { mutableLongStateOf(0L) },
    remainingTime: MutableLongState = rememberSaveable {
        // Reads totalDuration when this default is first remembered, so it starts equal to the
        // total and later follows HandlingController.
        mutableLongStateOf(totalDuration.longValue)
    },
    colors: SliderColors = SliderDefaults.colors(
        activeTickColor = Color.Transparent,
        activeTrackColor = MaterialTheme.colorScheme.onSurface,
        inactiveTrackColor = MaterialTheme.colorScheme.onSurfaceVariant,
        inactiveTickColor = Color.Transparent,
        thumbColor = MaterialTheme.colorScheme.onSurface
    ),
    player: Player? = null,
    isDragged: MutableState<Boolean> =
        rememberSaveable { mutableStateOf(false) },
) {
    val context = LocalContext.current
    // Keeps the player from the first composition; a different instance passed later is not picked
    // up by this function's effects.
    val exoPlayer = remember {
        player
    }
    // Position tracking and player listeners exist only when a player is present.
    exoPlayer?.let {
        HandlingController(
            it, isPlaying, playingPercentage,
            playbackSpeed,
            totalDuration,
            currentTime,
            remainingTime, isDragged,
        )
    }

    // Reruns each time isPlaying flips; with a blank url the player is left untouched.
    LaunchedEffect(key1 = isPlaying.value){
        if (url.isNotBlank()) {
            if (isPlaying.value) {
                // A finished player would not restart from play() alone, so it is rewound to the
                // start first.
                if (exoPlayer?.playbackState == Player.STATE_ENDED) exoPlayer?.seekTo(0)
                exoPlayer?.play()
            } else {
                exoPlayer?.pause()
            }
        }
    }

    if (observeLifecycle) {
        // Pauses are not handled here; only resume and destroy act on the player.
        ComposableLifecycle { event ->
            when (event.value) {
                // Resumes playback after returning to the screen only if the UI still thinks it is
                // playing.
                Lifecycle.Event.ON_RESUME -> {
                    // Handle on resume
                    if (isPlaying.value) {
                        exoPlayer?.play()
                    }
                }

                // Releases the shared player, so the caller must not use that instance after its
                // lifecycle is destroyed.
                Lifecycle.Event.ON_DESTROY -> {
                    exoPlayer?.release()
                }

                else -> {}
            }
        }
    }
    if (showSlider) {
        // The thumb follows currentTime, which changes only when HandlingController reads the
        // player again after the seek. With a total of 0 the range collapses to 0..0.
        Slider(
            modifier = modifier
                .height(16.dp)
                .testTag("SliderController"),
            value = currentTime.longValue.toFloat(),
            onValueChange = {
                isDragged.value = true
                playingPercentage.value =
                    if (totalDuration.longValue > 0) (it / totalDuration.longValue).coerceIn(0f, 1f) else 0f
                exoPlayer?.seekTo(it.toLong())
            },
            onValueChangeFinished = {
                isDragged.value = false
                exoPlayer?.play()
            },
            colors = colors,
            thumb = {
                SliderDefaults.Thumb(
                    interactionSource = remember { MutableInteractionSource() },
                    colors = colors,
                )
            },
            track = {
                SliderDefaults.Track(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp),
                    sliderState = it,
                    colors = colors,
                    drawStopIndicator = {},
                    thumbTrackGapSize = 0.dp,
                )
            },
            valueRange = 0f..totalDuration.longValue.toFloat(),
        )
    }
}

/**
 * Copies the player's position, duration and playing status into the shared state, through a
 * one-second poll while playing plus a listener for every player event.
 */
@Composable
fun HandlingController(
    exoPlayer: Player,
    isPlaying: MutableState<Boolean>,
    playingPercentage: MutableState<Float>,

    playbackSpeed: MutableFloatState = rememberSaveable { mutableFloatStateOf(1f) },
    totalDuration: MutableLongState = rememberSaveable { mutableLongStateOf(0L) },
    currentTime: MutableLongState = rememberSaveable { mutableLongStateOf(0L) },
    remainingTime: MutableLongState = rememberSaveable {
        mutableLongStateOf(totalDuration.longValue)
    },
    isDragged: MutableState<Boolean>,

    ) {
    val bufferedPercentage = rememberSaveable {
        mutableIntStateOf(0)
    }

    // Applies the speed once on entry and again whenever the chosen speed changes.
    LaunchedEffect(key1 = playbackSpeed.floatValue) {
        exoPlayer.setPlaybackSpeed(playbackSpeed.floatValue)
    }
    // The loop lives only while isPlaying is true; when it turns false this effect leaves
    // composition and the loop is cancelled at its delay.
    if (isPlaying.value) {
        LaunchedEffect(Unit) {
            while (true) {
                // An unknown duration is a negative constant in Media3, so clamping to 0 makes the
                // progress fall back to 0 until it is known.
                totalDuration.longValue = exoPlayer.duration.coerceAtLeast(0L)
                currentTime.longValue = exoPlayer.currentPosition.coerceAtLeast(0L)
                bufferedPercentage.intValue = exoPlayer.bufferedPercentage
                // For example, position 30000 of 120000 gives 0.25; the result is clamped to 0..1.
                playingPercentage.value =
                    if (totalDuration.longValue > 0) {
                        (currentTime.longValue.toFloat() / totalDuration.longValue).coerceIn(
                            0f,
                            1f
                        )
                    } else .0f
                delay(1_000)
            }
        }
    }
    // Registered once for the lifetime of this composable and removed on dispose, so events update
    // state even while paused, for example after a seek.
    DisposableEffect(Unit) {
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                totalDuration.longValue = player.duration.coerceAtLeast(0L)
                currentTime.longValue = player.currentPosition.coerceAtLeast(0L)
                bufferedPercentage.intValue = player.bufferedPercentage
                playingPercentage.value =
                    if (totalDuration.longValue > 0) {
                        (currentTime.longValue.toFloat() / totalDuration.longValue).coerceIn(
                            0f,
                            1f
                        )
                    } else .0f
            }

            override fun onIsPlayingChanged(isPlayingState: Boolean) {
                // Seeking can briefly stop playback; ignoring changes while dragging keeps
                // isPlaying from flipping mid-drag.
                if (isDragged.value) return
                if (isPlayingState) {
                    isPlaying.value = true
                } else {
                    // Stops due to buffering or a pause leave isPlaying unchanged; only reaching
                    // the end resets the bar to stopped at position 0, and the next play then
                    // rewinds in SliderController.
                    if (exoPlayer.playbackState == Player.STATE_ENDED) {
                        isPlaying.value = false
                        playingPercentage.value = 0f
                        currentTime.longValue = 0
                    }
                }
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
        }
    }
    // Recomputed on each position change against the current total, for example 120000 − 30000 =
    // 90000, shown as "01:30".
    LaunchedEffect(currentTime.longValue) {
        remainingTime.longValue = totalDuration.longValue - currentTime.longValue
    }
}


/**
 * Renders only the app theme, with no content inside it.
 */
@Preview
@Composable
private fun PreviewTextToSpeechUi() = AATheme {
}
