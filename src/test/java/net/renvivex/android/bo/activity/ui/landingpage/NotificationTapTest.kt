package net.renvivex.android.bo.activity.ui.landingpage

import android.app.Application
import android.content.Intent
import androidx.media3.session.MediaController
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.ui.apptv.host
import net.renvivex.android.bo.activity.ui.apptv.launch
import net.renvivex.android.bo.activity.ui.apptv.videoListing
import net.renvivex.android.bo.activity.ui.apptv.work
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The media notification's tap (the session's activity: home, marked ongoing) reopens the screen of the video playing. */
@RunWith(RobolectricTestRunner::class)
class NotificationTapTest {
    @Test
    fun theTapReopensThePlayingVideo() {
        FeedStub.url
        val app = ApplicationProvider.getApplicationContext<Application>()
        installProviders(app)
        videoListing()
        val host = host()
        openVideoDetailActivity(host, "art-23")
        val video = launch(shadowOf(host).nextStartedActivity).get() as VideoDetailActivity
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        repeat(150) { if (prefs.getString("EXTRA_CURRENT_MEDIA_ID", null) != "art-23") work(video) }
        assertTrue(prefs.getBoolean("EXTRA_IS_VIDEO", false))

        (video.player as MediaController).sessionActivity!!.send()
        val tap = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("IS_ONGOING", false))
        val reopened = work(launch(tap).get())!!
        assertEquals(VideoDetailActivity::class.java.name, reopened.component!!.className)
        assertEquals("art-23", reopened.getStringExtra("article_uuid"))
        val again = launch(reopened).get() as VideoDetailActivity
        repeat(150) { if (again.player?.currentMediaItem?.mediaId != "art-23") work(again) }
        assertEquals("art-23", again.player!!.currentMediaItem!!.mediaId)
    }
}
