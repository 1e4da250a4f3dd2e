package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Intent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.ui.apptv.boot
import net.renvivex.android.bo.activity.ui.apptv.open
import net.renvivex.android.bo.activity.ui.landingpage.press
import net.renvivex.android.bo.activity.ui.landingpage.until
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The article's audio (a class of its own, like the other media tests: after a first test in the JVM, the session service refuses the controller). */
@RunWith(RobolectricTestRunner::class)
class ArticleAudioTest {
    /** Play hands art-09's audio to the app's player, which plays it; pressed while it plays, it pauses (a frame moves the clock 1 ms, not 15: the stand-in's audio plays out in a few frames; the loading runs in real time). */
    @Test
    fun playsAndPausesTheArticleAudio() {
        val a = open(Intent(boot(), ArticleDetailActivity::class.java).putExtra("article_uuid", "art-09")) as ArticleDetailActivity
        val player = until(a, "the player") { a.playerViewModel.factory.takeIf { it.isDone }?.get() }
        val events = mutableListOf<String>()
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(item: MediaItem?, reason: Int) { events += "${item?.mediaId} ${item?.localConfiguration?.uri}" }
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { events += "playWhenReady $playWhenReady $reason" }
            override fun onPlaybackStateChanged(state: Int) { events += "state $state" }
        })
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        fun step(done: () -> Boolean) { repeat(20000) { if (done()) return; ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS); Thread.sleep(1) }; throw AssertionError("timed out: $events") }
        press(a, "icon", "playing")
        step { player.isPlaying }
        press(a, "icon", "playing")
        step { !player.playWhenReady }
        val feed = JSONObject(URL(FeedStub.url + "feeds/v1/article/en/art-09").readText())
        val audio = listOf("audio", "audioSpeech").map { "art-09 " + feed.getJSONObject(it).getString("fileUrl") }
        val user = Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST
        assertTrue(events.toString(), events.any { it in audio } && "playWhenReady true $user" in events && "state ${Player.STATE_ENDED}" !in events)
        assertEquals("playWhenReady false $user", events.last { it.startsWith("playWhenReady") })
    }
}
