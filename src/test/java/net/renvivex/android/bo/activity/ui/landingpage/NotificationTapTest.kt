/*
 * Plays video "art-23", fires the media session's activity PendingIntent, and follows the intents
 * it starts back to a VideoDetailActivity for the same item. The helpers videoListing, host, open
 * and work come from the apptv tests; here open turns an intent into an activity, and work returns
 * an intent that the activity started. Before the tap, the test waits until default preferences
 * name the current media id and mark it as video, so the tap happens only once the service has
 * noted the item.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.media3.session.MediaController
import androidx.preference.PreferenceManager
import net.renvivex.android.bo.activity.ui.apptv.host
import net.renvivex.android.bo.activity.ui.apptv.open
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
        videoListing()
        val host = host()
        // Starts the video screen from the host; its intent is taken from the host's
        // started-activity queue.
        openVideoDetailActivity(host, "art-23")
        val video = open(shadowOf(host).nextStartedActivity) as VideoDetailActivity
        val prefs = PreferenceManager.getDefaultSharedPreferences(video)
        // until settles the activity until "art-23" is stored as the current media id.
        until(video, "the player service to take the video") { prefs.getString("EXTRA_CURRENT_MEDIA_ID", null) == "art-23" }
        work(video) // what the service notes of the item must stay, not be overwritten by a later one
        assertTrue(prefs.getBoolean("EXTRA_IS_VIDEO", false))

        (video.player as MediaController).sessionActivity!!.send()
        // The tap may start several activities. generateSequence drains the queue until it returns
        // null and keeps the last one, and last() throws if none started.
        val tap = generateSequence { shadowOf(video.application).nextStartedActivity }.last()
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The home intent must be marked as ongoing.
        assertTrue(tap.getBooleanExtra("IS_ONGOING", false))
        // The home opened from the tap must start VideoDetailActivity again, carrying uuid
        // "art-23".
        val reopened = work(open(tap))!!
        assertEquals(VideoDetailActivity::class.java.name, reopened.component!!.className)
        assertEquals("art-23", reopened.getStringExtra("article_uuid"))
        val again = open(reopened) as VideoDetailActivity
        // Ends once the reopened screen's player has "art-23" as its current item.
        until(again, "the reopened screen's player") { again.player?.currentMediaItem?.mediaId == "art-23" }
    }
}
