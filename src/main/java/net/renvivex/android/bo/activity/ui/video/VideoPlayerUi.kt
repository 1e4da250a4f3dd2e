/*
 * Shows a full-screen video screen built around a supplied media3 Player. The screen holds a
 * PlayerView embedded through AndroidView, a title bar with a close button, overlay seek and play
 * controls, and dropdown menus for playback speed and subtitle language. Compose state drives the
 * player: speedState is applied through an effect, selectedSubtitle rewrites the track selection
 * parameters, and a Player.Listener writes play status and errors back into state. The
 * PlayerView's controller visibility callback sets the shared `state` flag, which decides whether
 * the overlay controls and menus are composed. The player is released on the host's ON_DESTROY, so
 * it cannot be reused after that event.
 */
package net.renvivex.android.bo.activity.ui.video

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.commons.utils.PlayerControllerConfig
import net.renvivex.android.bo.activity.commons.utils.applyToExoPlayerView
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.black01Color
import net.renvivex.android.bo.activity.theme.black02Color
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.commons.media.createNotification
import net.renvivex.android.bo.activity.ui.commons.utils.ComposableLifecycle
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.components.PlayerErrorView
import net.renvivex.android.bo.activity.ui.components.article.ToastUi

/**
 * Speed options, shown in this order in the speed menu; a picked value is passed unchanged to
 * setPlaybackSpeed.
 */
val SpeedList = floatArrayOf(1.0f, 1.5f, 2.0f)
/**
 * A fixed list of two VideoSubtitle entries, each holding a language code, a display label and a
 * remote .srt location.
 */
val subtitlesList = arrayListOf(
    VideoSubtitle(
        "en",
        "English",
        "https://files.example/o/subtitles_en-EG_115716.srt?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    ),
    VideoSubtitle(
        "ar",
        "العربي",
        "https://files.example/o/subtitles_ar-AE_115716.srt?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    )
)

/**
 * `state` is the controller-visible flag; by default it is a fresh remembered false, and a caller
 * can pass its own to follow controller visibility from outside.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoDetailScreen(
    videoUrl: String,
    shortUrl: String,
    savedContentViewmodel: SavedContentViewmodel,
    openArticle: Boolean,
    exoPlayer: Player,
    title: String,
    uuid: String,
    subtitles: List<VideoSubtitle>,
    state: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
) {

    val context = LocalContext.current
    val isSaved = savedContentViewmodel.isSavedContent.collectAsStateWithLifecycle().value
    val resumePosition = rememberSaveable {
        mutableLongStateOf(0)
    }
    val videoDuration = rememberSaveable {
        mutableLongStateOf(0)
    }
    // Starts true and is then overwritten by onIsPlayingChanged; the overlay control reads it to
    // pick the play or pause icon and flips it on tap.
    val isPlayed = rememberSaveable { mutableStateOf(true) }
    // Plain remember, not saveable, so both dropdowns come back closed after the activity is
    // recreated.
    val openMenu = remember { mutableStateOf(false) }
    val openSubtitleMenu = remember { mutableStateOf(false) }

    // Extra dropdown offsets; they start at 0.dp, and the subtitle menu adds a further 30.dp
    // vertically on top of its pair.
    val extraXSpeed = remember {
        mutableStateOf(0.dp)
    }
    val extraYSpeed = remember {
        mutableStateOf(0.dp)
    }

    val extraXSubtitle = remember {
        mutableStateOf(0.dp)
    }
    val extraYSubtitle = remember {
        mutableStateOf(0.dp)
    }

    // Language code of the chosen subtitle; the empty default means none is chosen, which keeps
    // the subtitle view hidden.
    val selectedSubtitle = rememberSaveable {
        mutableStateOf("")
    }
    // Passed to ToastUi together with showToast; the message defaults to article_saved, and
    // showToast goes in as MutableState so ToastUi can switch it.
    val toastResId = rememberSaveable {
        mutableIntStateOf(R.string.article_saved)
    }
    val showToast = rememberSaveable {
        mutableStateOf(false)
    }
    // Only ON_DESTROY is handled: the player is paused and then released, and every other
    // lifecycle event is ignored.
    ComposableLifecycle { event ->
        when (event.value) {
            Lifecycle.Event.ON_DESTROY -> {
                exoPlayer.pause()
                exoPlayer.release()
            }

            else -> {}
        }
    }
    // The default of 1f matches the first SpeedList entry; rememberSaveable keeps the chosen speed
    // across configuration changes.
    val speedState = rememberSaveable { mutableFloatStateOf(1f) }
    val showError = rememberSaveable { mutableStateOf(false) }
    // Keyed on the speed value, so it runs once on entry and again on each change; picking 1.5
    // sets speedState to 1.5, which relaunches this effect with setPlaybackSpeed(1.5f).
    LaunchedEffect(speedState.floatValue) {
        exoPlayer.setPlaybackSpeed(speedState.floatValue)
    }


    // Keyed on Unit, so the listener is added once when the screen enters composition and removed
    // on dispose, which keeps it from writing state after the screen is gone.
    DisposableEffect(Unit) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                isPlayed.value = isPlaying
            }

            // Any playback error sets showError, which overlays PlayerErrorView; nothing in this
            // screen clears it again.
            override fun onPlayerError(error: PlaybackException) {
                showError.value = true
            }
        }
        exoPlayer.addListener(listener)

        onDispose {
            exoPlayer.removeListener(listener)

        }
    }
    // Remembered so the same PlayerView, with its player binding and visibility listener, survives
    // recomposition and the AndroidView factory always returns this one instance.
    val playerView = remember {
        PlayerView(context).apply {
            useController = true
            player = exoPlayer
            // VISIBLE shows the overlay. GONE hides it and closes both menus so no dropdown stays
            // open without the controls. INVISIBLE leaves `state` unchanged.
            setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
                if (visibility == View.VISIBLE) {

                    state.value = true
                } else if (visibility == View.GONE) {
                    openMenu.value = false
                    openSubtitleMenu.value = false

                    state.value = false
                }
            })
            // Applied after the visibility listener is set; it passes controllerAutoShow = false
            // and showBufferingProgress = false onto this view through applyToExoPlayerView.
            PlayerControllerConfig(
                controllerAutoShow = false,
                showBufferingProgress = false
            ).applyToExoPlayerView(this)
        }
    }
    // Safe-drawing insets keep the title bar, controls and toast clear of system bars and display
    // cutouts.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing),
    ) {
        AndroidView(
            factory = {
                playerView
            }, modifier = Modifier
                .fillMaxSize()
                .background(
                    black01Color
                )
                .testTag("PlayerView")
        )
        // Declared after the AndroidView, so the error view draws on top of the video surface.
        if (showError.value) {
            PlayerErrorView(
                Modifier
                    .fillMaxSize()
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .padding(start = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weight 1f lets the title take the remaining width while the close button keeps its
            // size at the end of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = whiteColor,
                fontWeight = FontWeight(700),
                style = captionHighlightTypography
            )
            // The player is paused and its media items cleared before the hosting activity
            // finishes; the cast needs LocalContext to be an Activity.
            IconButton(onClick = {
                exoPlayer.pause()
                exoPlayer.clearMediaItems()
                (context as Activity).finish()
            }) {
                Icon(
                    Icons.Default.Close, contentDescription = "", tint = whiteColor,
                    modifier = Modifier.size(35.dp)
                )
            }
        }

        // Subtitles are only shown once one has been picked
        LaunchedEffect(selectedSubtitle.value) {
            // A blank code hides the subtitle view. Any other code, for example "ar", shows the
            // view and sets it as the preferred text language so the player selects a matching
            // text track.
            if (selectedSubtitle.value.isBlank()) {
                playerView.subtitleView?.visibility = View.GONE
            } else {
                playerView.subtitleView?.visibility = View.VISIBLE
                // Rebuilt from the current parameters, so other selection settings are kept and
                // only the preferred text language changes.
                exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
                    .buildUpon()
                    .setPreferredTextLanguage(selectedSubtitle.value)
                    .build()
            }
        }

        // Forced left-to-right so the rewind, play and forward order and the speed and CC labels
        // are not mirrored in right-to-left locales.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            if (state.value) {
                // Uses the two-argument Player overload, which only plays and pauses and posts no
                // notification.
                CustomPlayerControlUi(exoPlayer, isPlayed)
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 20.dp, bottom = 60.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Shows the current speed, for example "1.5x"; a tap opens the speed menu.
                    Text(
                        text = "${speedState.floatValue}x",
                        modifier = Modifier.noRippleClick { openMenu.value = true },
                        color = whiteColor,
                        style = captionHighlightTypography
                    )
                    // The CC label appears only when the screen was given at least one subtitle.
                    if (subtitles.isNotEmpty()) {
                        Text(
                            text = "CC",
                            modifier = Modifier.noRippleClick { openSubtitleMenu.value = true },
                            color = whiteColor,
                            style = captionHighlightTypography
                        )
                    }
                }
            }
        }

        // Menus stay composed while the controller is visible or the speed menu is open; an open
        // subtitle menu alone does not keep this block composed.
        if (state.value || openMenu.value) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // Runs on every recomposition of this block and re-applies the current speed
                // alongside the speed effect.
                exoPlayer.setPlaybackSpeed(speedState.floatValue)
                DropdownMenu(
                    expanded = openMenu.value,
                    onDismissRequest = { openMenu.value = false },
                    offset = DpOffset(
                        extraXSpeed.value, extraYSpeed.value
                    ),
                    shape = RoundedCornerShape(4.dp),
                    containerColor = black02Color
                ) {
                    // Choosing an item stores the speed and closes the menu; the speed effect then
                    // applies it to the player.
                    SpeedList.forEach { speed ->
                        DropdownMenuItem(
                            text = { Text(text = "${speed}x", color = whiteColor) },
                            onClick = {
                                speedState.floatValue = speed
                                openMenu.value = false
                            }
                        )
                    }


                }
                // Opens 30.dp lower than the speed menu's offset.
                DropdownMenu(
                    expanded = openSubtitleMenu.value,
                    onDismissRequest = { openSubtitleMenu.value = false },
                    offset = DpOffset(
                        extraXSubtitle.value,
                        extraYSubtitle.value + 30.dp
                    ),
                    shape = RoundedCornerShape(4.dp),
                    containerColor = black02Color
                ) {
                    // Choosing an item stores its language code, which relaunches the subtitle
                    // effect above.
                    subtitles.forEach { subtitle ->
                        DropdownMenuItem(
                            text = { Text(text = subtitle.label, color = whiteColor) },
                            onClick = {
                                selectedSubtitle.value = subtitle.lang
                                openSubtitleMenu.value = false
                            }
                        )
                    }

                }
            }
        }
        // Placed 130.dp above the bottom edge, clear of the speed and CC row.
        ToastUi(
            Modifier
                .padding(bottom = 130.dp)
                .align(Alignment.BottomCenter), toastResId.intValue, showToast
        )
    }
}

/**
 * Overload that can also post a notification. Each tap flips `state` first. A new value of true
 * starts playback and, when openArticle is set, calls createNotification with an intent to
 * ArticleDetailActivity, the player, uuid and url. A new value of false pauses.
 */
@Composable
fun CustomPlayerControlUi(
    player: ExoPlayer,
    state: MutableState<Boolean>,
    url: String,
    uuid: String,
    openArticle: Boolean = true
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("CustomPlayerControlUi")
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(48.dp)
        ) {
            // Seeks to the current position minus 10000 ms; from 25000 ms this seeks to 15000 ms.
            Image(painter = painterResource(id = R.drawable.rewind),
                contentDescription = "fastforward",
                modifier = Modifier
                    .noRippleClick {
                        player.seekTo(player.currentPosition - 10000)
                    })
            // A false `state` shows the play icon and a true one shows the pause icon, so the icon
            // shows the action a tap will take.
            Icon(painter = painterResource(
                id =
                if (!state.value) R.drawable.ic_play else R.drawable.pause
            ),
                contentDescription = "pause",
                tint = whiteColor,
                modifier = Modifier
                    .size(40.dp)
                    .noRippleClick {
                        // The flag is flipped before it is read, so the branch below acts on the
                        // new value.
                        state.value = !state.value
                        if (state.value) {
                            player.play()
                            if (openArticle) {
                                // Carries the article uuid under "article_uuid" for
                                // ArticleDetailActivity; the intent is passed to
                                // createNotification along with the player.
                                val intent = Intent(
                                    context,
                                    ArticleDetailActivity::class.java
                                )

                                intent.putExtra(
                                    "article_uuid", uuid
                                )
                                createNotification(
                                    context,
                                    player,
                                    uuid,
                                    url,
                                    intent
                                )
                            }

                        } else player.pause()
                    })
            // Seeks to the current position plus 10000 ms.
            Image(painter = painterResource(id = R.drawable.fastforward),
                contentDescription = "rewind",
                modifier = Modifier
                    .noRippleClick {
                        player.seekTo(player.currentPosition + 10000)
                    })
        }
    }
}

/**
 * Same layout and seek steps as the overload above, for any Player, but a tap only plays or
 * pauses.
 */
@Composable
fun CustomPlayerControlUi(
    player: Player,
    state: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("CustomPlayerControlUi")
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(48.dp)
        ) {
            Image(painter = painterResource(id = R.drawable.rewind),
                contentDescription = "fastforward",
                modifier = Modifier
                    .noRippleClick {
                        player.seekTo(player.currentPosition - 10000)
                    })
            Icon(painter = painterResource(
                id =
                if (!state.value) R.drawable.ic_play else R.drawable.pause
            ),
                contentDescription = "pause",
                tint = whiteColor,
                modifier = Modifier
                    .size(40.dp)
                    .noRippleClick {
                        state.value = !state.value
                        if (state.value) {
                            player.play()

                        } else player.pause()
                    })
            Image(painter = painterResource(id = R.drawable.fastforward),
                contentDescription = "rewind",
                modifier = Modifier
                    .noRippleClick {
                        player.seekTo(player.currentPosition + 10000)
                    })
        }
    }
}


/**
 * The preview renders AATheme with no content.
 */
@Preview
@Composable
fun PreviewUi() {
    AATheme {
    }
}
