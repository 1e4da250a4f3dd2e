/*
 * Hosts the live-stream player screen. The activity stores the media code from its launch intent,
 * and from any later intent, in LiveStreamViewModel, then sets Compose content themed by a dark
 * flag that follows the event bus. LiveStreamContent reads both view models from the activity and
 * gives them one shared connectivity flag. On each recomposition it picks a picture-in-picture
 * player, a full-screen player or the regular screen. Back stops and empties the player before the
 * activity finishes.
 */
package net.renvivex.android.bo.activity.ui.stream

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import net.renvivex.android.bo.activity.ui.commons.theme.ChangeStatusBarColor
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.PipListenerPreAPI12
import net.renvivex.android.bo.activity.ui.commons.utils.PipManager
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.commons.utils.isInPipMode

@AndroidEntryPoint
class LiveStreamActivity : Hilt_LiveStreamActivity() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Each view model is built through ViewModelLazy from the given store, factory and extras
     * providers on its first read, then reused for later reads.
     */
    val liveStreamViewModel by ViewModelLazy(LiveStreamViewModel::class, LiveStreamStoreProvider2(this), LiveStreamFactoryProvider1(this), LiveStreamExtrasProvider3(null, this))
    val programViewModel by ViewModelLazy(ProgramViewModel::class, LiveStreamStoreProvider5(this), LiveStreamFactoryProvider4(this), LiveStreamExtrasProvider6(null, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle or a missing key leaves currentCode null.
        liveStreamViewModel.currentCode = intent.extras?.getString("EXTRA_CURRENT_MEDIA_ID")
        setContent {
            val appViewModel = hiltViewModel<AppViewModel>()
            // Until the bus emits, the theme uses the stored preference from AppViewModel; each
            // later emission recomposes AATheme with the new value.
            val isDark = eventBus.receiveType().collectAsState(initial = appViewModel.isDark())
            AATheme(isDark.value) {
                LiveStreamAnalyticsContent(this, isDark)()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this intent rather than the launch one.
        setIntent(intent)
        liveStreamViewModel.currentCode = intent.extras?.getString("EXTRA_CURRENT_MEDIA_ID")
    }
}

@Composable
fun LiveStreamContent(activity: LiveStreamActivity, darkTheme: State<Boolean>) {
    val videoViewModel = activity.liveStreamViewModel
    val programViewModel = activity.programViewModel
    ChangeStatusBarColor(MaterialTheme.colorScheme.primary, darkTheme.value)
    videoViewModel.checkScreenOrientation(activity)
    // The lambda that sets true and the one that sets false each update both view models, so the
    // two always agree on connectivity.
    RegisterNetworkCallback(
        {
            videoViewModel.setHasInternet(true)
            programViewModel.setHasInternet(true)
        }, {
            videoViewModel.setHasInternet(false)
            programViewModel.setHasInternet(false)
        }
    )
    BroadcastReceiver(videoViewModel.player)
    val isAudio = videoViewModel.isAudio.collectAsStateWithLifecycle().value
    // The picture-in-picture listener is set up only for video, not for audio-only playback.
    if (isAudio.not()) {
        PipListenerPreAPI12()
    }
    // In picture-in-picture only the bare player is shown; otherwise isFullScreen chooses between
    // the full-screen player and the regular screen.
    if (isInPipMode().value) {
        PipManager.registerActivity(activity)
        VideoUiPip(videoViewModel.player)
    } else {
        val isFullScreen by videoViewModel.isFullScreen.collectAsStateWithLifecycle()
        if (isFullScreen) {
            VideoFullScreen(videoViewModel)
        } else {
            LiveStreamScreen(videoViewModel, programViewModel, darkTheme.value)
        }
    }
    BackHandler {
        // The player is paused and its items cleared before finishing, so playback stops with the
        // screen; a null player skips both calls.
        videoViewModel.player?.pause()
        videoViewModel.player?.clearMediaItems()
        activity.finish()
    }
    // The screen path is built from the app_code string: a code of xy, for example, gives
    // /xy/liveStream.
    TrackScreenViewStartEvent(
        "/${activity.resources.getString(R.string.app_code)}/liveStream",
        "live-stream", "live-stream", "", "", null, null, null, null, null, null, false, "android mobile app"
    )
}

/**
 * Maps each logo choice to its drawable id; Default is the only entry.
 */
enum class DrawableResourceBO(@DrawableRes val res: Int) {
    Default(R.drawable.aa_logo)
}

@Composable
fun damanImage(image: DrawableResourceBO, modifier: Modifier, alpha: Float) {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(painterResource(image.res), contentDescription = null, modifier = modifier, alpha = alpha)
}
