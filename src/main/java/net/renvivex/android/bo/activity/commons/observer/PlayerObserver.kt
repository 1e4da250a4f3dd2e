/*
 * Drives a PlayerManager for one media URL from the hosting lifecycle, with the work split by API
 * level. Above 23 the player is set up on start and released on stop. At 23 and below it is set up
 * on resume, reset on pause and released on destroy. The manager is created on ON_CREATE, so every
 * later callback depends on that having run first. Starting also cancels notification 55 and stops
 * PlayerService.
 */
package net.renvivex.android.bo.activity.commons.observer

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.R
import net.renvivex.android.bo.activity.service.PlayerService
import net.renvivex.android.bo.activity.ui.commons.media.PlayerManager

class PlayerObserver (
    val context: Context?,
    val lifecycle: Lifecycle,
    val playerView: PlayerView,
    var mediaUrl: String
) : LifecycleObserver {

    @SuppressLint("StaticFieldLeak")
    private lateinit var player: PlayerManager

    init {
        // Lifecycle replays missed events to a new observer, so ON_CREATE still reaches
        // initializePlayerManager if this is built later.
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initializePlayerManager() {
        // When context is null, the ad tag is also null; both are passed to PlayerManager
        // unchanged.
        player = PlayerManager(context, context?.resources?.getString(R.string.ad_tag_url))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun setMediaSource() {
        stopAudioStreamingService()
        // For example, on API 24 setup happens here, while on API 23 it waits for ON_RESUME.
        if (Util.SDK_INT > 23) {
            // mediaUrl is parsed at this point, so a URL given to setUrl is used only on the next
            // start.
            player.init(
                context,
                playerView,
                player.buildMediaSource(Uri.parse(mediaUrl)),
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun initializePlayer() {
        if (Util.SDK_INT > 23) {
            // On newer APIs this callback only checks that ON_CREATE created the manager.
            if (!::player.isInitialized) {
                throw UninitializedPropertyAccessException("lateinit property player has not been initialized");
            }
        } else {
            player.init(
                context,
                playerView,
                player.buildMediaSource(Uri.parse(mediaUrl)),
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun resetPlayer() {
        if (Util.SDK_INT <= 23) {
            player.reset()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun releasePlayer() {
        if (Util.SDK_INT > 23) {
            player.releasePlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releasePlayer2() {
        // Newer APIs already released the player at ON_STOP, so exactly one release path runs for
        // each API level.
        if (Util.SDK_INT <= 23) {
            player.releasePlayer()
        }
    }

    fun stopAudioStreamingService() {
        // This needs a non-null context, because a null result cannot be cast to the non-null
        // NotificationManager.
        val mManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mManager.cancel(55)

        val serviceIntent = Intent(MainApplication.applicationContext, PlayerService::class.java)
        MainApplication.applicationContext.stopService(serviceIntent)
    }

    /**
     * Only the stored URL changes here; nothing is rebuilt until the next setup callback.
     */
    fun setUrl(url: String) {
        this.mediaUrl = url
    }
}
