package net.renvivex.android.bo.activity.ui.video

import android.content.pm.PackageManager
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.ui.apptv.host
import net.renvivex.android.bo.activity.ui.apptv.launch
import net.renvivex.android.bo.activity.ui.apptv.videoListing
import net.renvivex.android.bo.activity.ui.apptv.work
import net.renvivex.android.bo.activity.ui.landingpage.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A video opens VideoDetailActivity and hands its URL and subtitles to the player; PiP keeps it playing. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailTest {
    @Test
    fun videoAndSubtitlesReachThePlayerAndPipKeepsItPlaying() {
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

        screen.userLeaving().pause()
        work(video)
        assertTrue(video.isInPictureInPictureMode)
        assertTrue(player.playWhenReady)
    }
}
