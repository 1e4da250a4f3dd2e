package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.apptv.launch
import net.renvivex.android.bo.activity.ui.apptv.press
import net.renvivex.android.bo.activity.ui.apptv.tvTab
import net.renvivex.android.bo.activity.ui.apptv.work
import net.renvivex.android.bo.activity.ui.landingpage.all
import net.renvivex.android.bo.activity.ui.landingpage.nodes
import net.renvivex.android.bo.activity.ui.landingpage.until
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The TV tab's podcast opens its page with the feed's episodes in order. Its last episode (no queue to move on to) plays
 * through the session's MainPlayerService, on to its end with the screen left, where the service stores its progress;
 * back on the page, the mini player shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h20000dp")
class PodcastDetailsTest {
    @Test
    fun theLastEpisodePlaysThroughTheSessionInTheBackgroundItsProgressIsStoredAndTheMiniPlayerShowsIt() {
        val home = tvTab()
        assertTrue(press("The Long Read Podcast"))
        val screen = launch(work(home)!!)
        val page = screen.get() as PodcastDetailsActivity
        val feed = JSONObject(URL(FeedStub.url + "feeds/v1/page/en/video/podcasts/the-long-read").readText()).getJSONArray("components")
        val episodes = (0 until feed.length()).map { feed.getJSONObject(it) }.first { it.getString("code") == "podcast_episode_listing_01" }
            .getJSONArray("articles").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("title") } }
        assertEquals(episodes, until(page, "the episodes") { texts(page.window.decorView).filter { it in episodes }.distinct().takeIf { it.size == episodes.size } })

        val model = page.podcastViewModel
        val uuid = until(page, "the playlist") { model.playList.takeIf { it.size == episodes.size } }.last()
        val prefs = PreferenceManager.getDefaultSharedPreferences(page)
        val taken = mutableListOf<String?>() // each item MainPlayerService takes (it notes it for the notification's tap)
        val listener = OnSharedPreferenceChangeListener { p, k -> if (k == "EXTRA_CURRENT_MEDIA_ID") taken += p.getString(k, null) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        all(nodes(page).last { it.config.getOrNull(SemanticsProperties.TestTag) == "PodcastDetailItemView" })
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        screen.pause().stop() // the user leaves at once: it plays on to its end, where the service stores its progress
        val progress = AaRoomDatabase.getDatabase(page).getMediaProgressDao()
        until(page, "its progress stored at its end") { runBlocking { progress.getListMediaProgress(listOf(uuid)).first() }.singleOrNull()?.takeIf { it.duration > 0 && it.position == it.duration } }
        assertEquals(listOf(uuid), taken.filter { it != model.playList.first() })
        assertEquals("prg-03", prefs.getString("EXTRA_PROGRAM_UUID", null))
        screen.start().resume()
        until(page, "the mini player") { texts(page.window.decorView).count { it == episodes.last() } == 2 }
    }
}
