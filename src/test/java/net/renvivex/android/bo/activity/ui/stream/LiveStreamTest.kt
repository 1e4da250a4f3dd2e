package net.renvivex.android.bo.activity.ui.stream

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.room.Room
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.remote.ProgramsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.StreamsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepository
import net.renvivex.android.bo.activity.commons.data.repo.ProgramRepository
import net.renvivex.android.bo.activity.commons.data.repo.StreamRepository
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.media.PlayerManager
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The live screen's models on the feed stand-in: a channel's stream plays, a channel switch and audio only change it, schedule and other lives load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveStreamTest {
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    @Test
    fun aChannelPlaysSwitchesChannelAndToAudioWithItsScheduleAndOtherLives() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AaRoomDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder().baseUrl(FeedStub.url).addConverterFactory(GsonConverterFactory.create()).build().create(AaNewsService::class.java)
        val player = ExoPlayer.Builder(context).build()
        val session = MediaSession.Builder(context, player).setId("live-test").build()
        val model = LiveStreamViewModel(StreamRepository(db.streamDao(), db.otherLivesDao(), StreamsRemoteDataSource(api)),
            MediaController.Builder(context, session.token).buildAsync(), true, "en", PlayerManager(context), MediaProgressRepository(db.getMediaProgressDao()))
        val programs = ProgramViewModel(ProgramRepository(db.programDao(), db, ProgramsRemoteDataSource(api)), "en", true)
        waitFor { model.player != null && model.response.value.isNotEmpty() }
        // what LiveStreamContentUi does: map the channels, queue the selected one (video or audio), load its schedule
        model.mapStream(model.response.value)
        fun show() = model.liveStreams.value[model.selectedChannel.value]!!.also { model.addMediaItem(if (model.isAudio.value) it.second else it.first) }
        val first = show()
        programs.getProgramsSchedule(first.first!!.code, first.first!!.channel)
        waitFor { player.currentMediaItem?.mediaId == first.first!!.code && player.playWhenReady }
        model.setSelectedChannel(model.liveStreams.value.keys.first { it != first.first!!.channel })
        val second = show()
        waitFor { player.currentMediaItem?.mediaId == second.first!!.code }
        model.setIsAudio(true)
        show()
        waitFor { player.currentMediaItem?.mediaId == second.second!!.code }
        assertEquals("audio", model.currentStream.value?.gaSubSection)
        // the schedule comes from the store's cache first, then from the feed: the programme on air now is among them
        waitFor { (programs.getScheduledProgramsStates().value as? UIStates.OnLoadData<List<Program>>)?.data?.any { it.live } == true && model.otherLives.value.isNotEmpty() }
        assertEquals(2, model.otherLives.value.count { it.channel == LiveStreamChannels.AL_ARABIYA.channel })
        session.release()
        player.release()
        db.close()
    }
}
