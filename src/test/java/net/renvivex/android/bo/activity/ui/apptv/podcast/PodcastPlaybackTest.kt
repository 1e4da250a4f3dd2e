package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.room.Room
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.remote.EpisodeRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.SectionComponentsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepository
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepository
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A podcast's episodes, loaded from the feed stand-in, played through a MediaController on a session's player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PodcastPlaybackTest {
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun playingAnEpisodeDrivesTheSessionPlayer() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AaRoomDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder().baseUrl(FeedStub.url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AaNewsService::class.java)
        val episodeViewModel = EpisodeViewModel(
            SectionComponentRepository(db, SectionComponentsRemoteDataSource(api)), EpisodeRepository(db, EpisodeRemoteDataSource(api)), true
        )
        var episodes = emptyList<EpisodeAndRelations>()
        episodeViewModel.getSectionComponent("/page/en/video/podcasts/the-long-read") {
            if (it is UIStates.OnLoadData) episodes = it.data?.values?.flatten().orEmpty()
        }
        waitFor { episodes.size > 1 }

        val player = ExoPlayer.Builder(context).build()
        val session = MediaSession.Builder(context, player).setId("podcast-test").build()
        val podcastViewModel = PodcastViewModel(MediaController.Builder(context, session.token).buildAsync())
        waitFor { podcastViewModel.exoPlayer != null }

        podcastViewModel.loadPlaylist(episodes, "", "prg-03")
        waitFor { player.mediaItemCount == episodes.size }
        podcastViewModel.play(episodes[1], 1)
        waitFor { player.playWhenReady }
        assertEquals(episodes[1].episode.uuid, player.currentMediaItem?.mediaId)
        assertEquals("prg-03", player.currentMediaItem?.mediaMetadata?.extras?.getString("EXTRA_PROGRAM_UUID"))
        assertTrue(podcastViewModel.isPlaying.value)

        podcastViewModel.pause()
        waitFor { !player.playWhenReady }
        assertFalse(podcastViewModel.isPlaying.value)
        session.release()
        player.release()
        db.close()
    }
}
