package net.renvivex.android.bo.activity.ui.video

import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import java.time.Duration
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.layOut
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.ui.apptv.host
import net.renvivex.android.bo.activity.ui.apptv.launch
import net.renvivex.android.bo.activity.ui.apptv.press
import net.renvivex.android.bo.activity.ui.apptv.videoListing
import net.renvivex.android.bo.activity.ui.apptv.windows
import net.renvivex.android.bo.activity.ui.apptv.work
import net.renvivex.android.bo.activity.ui.landingpage.until
import net.renvivex.android.bo.activity.ui.landingpage.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** A video opens VideoDetailActivity and hands its URL and subtitles to the player, which gets ready; speed and CC menus set the player; PiP keeps it playing. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailTest {
    @Test
    fun videoAndSubtitlesReachThePlayerMenusSetItAndPipKeepsItPlaying() {
        videoListing()
        val host = host()
        shadowOf(host.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        openVideoDetailActivity(host, "art-23", subtitles = arrayListOf(VideoSubtitle("en", "English", FeedStub.url + "media/subs/flood-drone-en.vtt")))
        val screen = launch(shadowOf(host).nextStartedActivity)
        val video = screen.get() as VideoDetailActivity
        val item = until(video, "the video handed to the player") { video.player?.currentMediaItem?.takeIf { it.mediaId == "art-23" } }
        assertTrue(item.localConfiguration!!.uri.toString().endsWith("/media/video/flood-drone/stream.mpd"))
        assertEquals("en", item.localConfiguration!!.subtitleConfigurations.single().language)
        val player = video.player!!
        assertTrue(player.playWhenReady)
        // the stand-in's manifest opens: the player gets ready, with no error and no error message on the screen
        until(video, "the player ready") { player.playbackState == Player.STATE_READY }
        assertNull(player.playerError)
        assertTrue(video.getString(R.string.player_error_des) !in texts(video.window.decorView))

        // The controls row shows with the PlayerView's controller; each item is pressed well before its timeout hides it.
        val view = views(video.window.decorView).filterIsInstance<PlayerView>().first()
        assertEquals(View.GONE, view.subtitleView!!.visibility)
        for (label in listOf("1.0x", "1.5x", "CC", "English")) {
            view.showController()
            step()
            assertTrue(label, press(label))
        }
        step()
        until(video, "the player at 1.5x") { player.playbackParameters.speed == 1.5f }
        assertEquals(View.VISIBLE, view.subtitleView!!.visibility)
        assertEquals(listOf("en"), player.trackSelectionParameters.preferredTextLanguages)
        view.showController()
        step()
        assertTrue("1.5x" in texts(video.window.decorView))

        // The stand-in's clip is 10 s long and the app pauses a clip at its end, so it plays from the start again first.
        player.seekTo(0)
        player.play()
        screen.userLeaving().pause()
        work(video)
        assertTrue(video.isInPictureInPictureMode)
        assertTrue(player.playWhenReady)
    }
}

/** Runs the main looper's tasks one at a time for 0.3 s of its clock: an open menu's Popup asks for every frame, and each frame
 * moves Robolectric's clock on, so idling until nothing is due would run on until the controller's timeout closes the menu. */
private fun step() {
    val looper = shadowOf(Looper.getMainLooper())
    val end = SystemClock.uptimeMillis() + 300
    while (SystemClock.uptimeMillis() < end) {
        windows().forEach(::layOut)
        if (looper.isIdle) ShadowSystemClock.advanceBy(Duration.ofMillis(10)) else looper.runOneTask()
    }
}
