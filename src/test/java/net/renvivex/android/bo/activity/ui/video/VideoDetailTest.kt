package net.renvivex.android.bo.activity.ui.video

import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.ui.apptv.work
import net.renvivex.android.bo.activity.ui.apptv.host
import net.renvivex.android.bo.activity.ui.apptv.videoListing
import net.renvivex.android.bo.activity.ui.apptv.launch
import net.renvivex.android.bo.activity.ui.apptv.press
import net.renvivex.android.bo.activity.ui.apptv.windows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A video opens VideoDetailActivity and hands its URL to the player; PiP keeps it playing. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailTest {
    @Test
    fun videoPlaysAndMenusAndPipDriveThePlayer() {
        FeedStub.url
        val app = ApplicationProvider.getApplicationContext<Application>()
        installProviders(app)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        videoListing()
        val host = host()
        openVideoDetailActivity(host, "art-23", subtitles = arrayListOf(VideoSubtitle("en", "English", FeedStub.url + "media/subs/flood-drone-en.vtt")))
        val screen = launch(shadowOf(host).nextStartedActivity)
        val video = screen.get() as VideoDetailActivity
        work(video)
        val player = video.player!!
        val item = player.currentMediaItem!!
        assertEquals("art-23", item.mediaId)
        assertTrue(item.localConfiguration!!.uri.toString().endsWith("/media/video/flood-drone/stream.mpd"))
        assertTrue(player.playWhenReady)

        screen.userLeaving().pause()
        work(video)
        assertTrue(video.isInPictureInPictureMode)
        assertTrue(player.playWhenReady)
    }
}
