package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaSession
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.remote.EpisodeRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.SectionComponentsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepository
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepository
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.layOut
import net.renvivex.android.bo.activity.settle
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A podcast's page: its episodes in the feed's order, one played through the app's media session, in the background too. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PodcastDetailsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun boot() {
        FeedStub.url
        // A session id stays taken until released: free the ones earlier tests' services left, as a new process would.
        @Suppress("UNCHECKED_CAST")
        (MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }.get(null) as Map<String, MediaSession>).values.toList().forEach { it.release() }
        installProviders(app)
    }

    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    private fun playButton(a: Activity, i: Int) = nodes(a.window.decorView).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "PodcastDetailItemView" }[i]
        .let { all(it).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun anEpisodePlaysThroughTheSessionInTheBackgroundAndItsProgressIsStored() {
        val db = AaRoomDatabase.getDatabase(app)
        val api = Retrofit.Builder().baseUrl(FeedStub.url).addConverterFactory(GsonConverterFactory.create()).build().create(AaNewsService::class.java)
        var stored = false // the podcast's page (with its program) stored as the TV tab stores it
        EpisodeViewModel(SectionComponentRepository(db, SectionComponentsRemoteDataSource(api)), EpisodeRepository(db, EpisodeRemoteDataSource(api)), true)
            .getSectionComponent("/page/en/video/podcasts/the-long-read") { stored = it is UIStates.OnLoadData }
        until { stored }
        openPodcastDetailsActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), "prg-03")
        val screen = Robolectric.buildActivity(PodcastDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        settle(activity)
        val page = JSONObject(URL(FeedStub.url + "feeds/v1/page/en/video/podcasts/the-long-read").readText()).getJSONArray("components")
        val episodes = (0 until page.length()).map { page.getJSONObject(it) }.first { it.getString("code") == "podcast_episode_listing_01" }
            .getJSONArray("articles").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("title") } }
        val shown = texts(activity.window.decorView)
        assertEquals(episodes, shown.filter { it in episodes }.distinct())

        playButton(activity, 1)
        val player = activity.podcastViewModel.exoPlayer!!
        assertEquals(activity.podcastViewModel.playList[1], player.currentMediaItem?.mediaId)
        assertTrue(player.playWhenReady)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // MainPlayerService took the program's items (it notes the ongoing media for the notification tap)
        until(activity) { prefs.getString("EXTRA_PROGRAM_UUID", null) == "prg-03" }
        screen.pause().stop()
        ShadowLooper.idleMainLooper()
        assertTrue(player.playWhenReady)
        activity.podcastViewModel.pause()
        assertTrue(!player.playWhenReady)
    }

    /** Waits for [done]; with [screen], lays its Compose out each round, as no frame is drawn here. */
    private fun until(screen: Activity? = null, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) { if (done()) return; screen?.let { layOut(it.window.decorView) }; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        throw AssertionError("timed out")
    }
}
