package net.renvivex.android.bo.activity.ui.stream

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import java.io.File
import java.util.concurrent.TimeUnit
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.layOut
import net.renvivex.android.bo.activity.settle
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.apptv.boot
import net.renvivex.android.bo.activity.ui.apptv.open
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity
import net.renvivex.android.bo.activity.ui.landingpage.all
import net.renvivex.android.bo.activity.ui.landingpage.nodes
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Home's live button opens the live screen: a channel's stream plays, a channel switch and audio only change it, its schedule and the other lives show. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamTest {
    private fun click(n: SemanticsNode) = n.config[SemanticsActions.OnClick].action!!.invoke()
    /** Checks [done] every round of work (the audio stream is short: it may be played out between ScreenKit's checks). */
    private fun until(a: Activity, done: () -> Boolean) {
        repeat(600) { if (done()) return; layOut(a.window.decorView); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    @Test
    fun theLiveButtonPlaysAChannelSwitchesChannelAndToAudioWithItsScheduleAndOtherLives() {
        val app = boot()
        // The device's animator duration scale is off, as on a test device: the selected channel's pulsing dot
        // (an infinite transition, whose every frame asks for the next) then waits for it, and the looper goes idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val home = open(Intent(app, MainActivity::class.java))
        settle(home)
        click(nodes(home).last { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("live") } })
        val live = open(settle(home)!!) as LiveStreamActivity
        val model = live.liveStreamViewModel
        fun stream(video: Boolean) = model.liveStreams.value[model.selectedChannel.value]?.let { if (video) it.first else it.second }
        // The stand-in's streams are short: one may play out between two checks, and the app then pauses it at its start.
        val played = mutableSetOf<String>()
        until(live) { model.player != null }
        model.player!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) model.player?.currentMediaItem?.mediaId?.let(played::add) }
        })
        fun playing(video: Boolean) = model.player?.currentMediaItem?.mediaId.let { it != null && it == stream(video)?.code } && model.player!!.playWhenReady ||
            stream(video)?.code in played
        until(live) { playing(true) }

        val first = model.selectedChannel.value
        val cards = nodes(live).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "ChannelCard" }
        assertEquals(model.liveStreams.value.size, cards.size)
        click(cards[model.liveStreams.value.keys.indexOfFirst { it != first }])
        until(live) { model.selectedChannel.value != first && playing(true) }

        // the schedule shown is the new channel's, from the feed, with the programme on air now
        val schedule = JSONObject(File(System.getProperty("feed.dir") ?: "stubs/feed", "data/live.json").readText())
            .getJSONObject("schedule").getJSONArray(model.selectedChannel.value).let { s -> (0 until s.length()).map { s.getJSONObject(it).getString("title") } }
        fun onAir() = (live.programViewModel.getScheduledProgramsStates().value as? UIStates.OnLoadData<List<Program>>)?.data?.firstOrNull { it.live }?.title
        until(live) { onAir() in schedule && onAir() in texts(live.window.decorView) }

        click(nodes(live).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
        until(live) { model.isAudio.value && playing(false) }
        assertEquals("audio", model.currentStream.value?.gaSubSection)

        until(live) { nodes(live).count { it.config.getOrNull(SemanticsProperties.TestTag) == "OtherLiveItemView" } == 2 }
        assertTrue(model.otherLives.value.all { it.channel == LiveStreamChannels.AL_ARABIYA.channel })
    }
}
