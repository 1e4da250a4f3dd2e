/*
 * Opens article screens from a plain host activity with openArticleDetailActivity and follows what
 * they link to: timeline events and read mode, the image gallery and its share, and the YouTube
 * player. Each expected text or URL comes from the article JSON that FeedStub serves, so the
 * assertions track the served data. Every activity built through open is kept in opened. The until
 * loop lays each of them out on every round, idles the main looper and advances the Compose test
 * clock. It polls a condition until that condition is truthy or a minute has passed. The tap,
 * shows and assertion helpers are all built on that loop.
 */
package net.renvivex.android.bo.activity.ui.article

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.layOut
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.components.YoutubePlayerActivity
import net.renvivex.android.bo.activity.ui.image.openImageGalleryActivity
import net.renvivex.android.bo.activity.ui.landingpage.nodes
import net.renvivex.android.bo.activity.ui.landingpage.press
import net.renvivex.android.bo.activity.ui.landingpage.says
import net.renvivex.android.bo.activity.ui.landingpage.views
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** What an article links to: its timeline events, its image gallery, its YouTube player. */
@RunWith(RobolectricTestRunner::class)
class ArticleLinksTest {
    /**
     * The application context used by installProviders and the Room database lookup in the gallery
     * test.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Holds every activity built by open, in order. Each until round lays all of them out, and the
     * timeout message lists their texts.
     */
    private val opened = mutableListOf<Activity>()

    /** The test's clock drives Compose: the timeline's endless animations would otherwise take every frame of the shared settle. */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Reading FeedStub.url makes sure the FeedStub object is initialized before installProviders
     * runs for the application.
     */
    @Before
    fun boot() {
        FeedStub.url
        installProviders(app)
    }

    /**
     * Fetches and parses the article JSON the feed serves for uuid. The tests derive titles,
     * highlights, image URLs and the YouTube id from it.
     */
    private fun article(uuid: String) = JSONObject(URL(FeedStub.url + "feeds/v1/article/en/$uuid").readText())

    /**
     * Builds the activity class named by the intent's component and takes it through setup to
     * resumed. The intent must be explicit, because a null component fails the !!. The built
     * activity is added to opened so that until lays it out.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get().also { opened += it }

    /** Waits up to a minute for [what], laying out and advancing the Compose clock 100 ms a round. */
    private fun <T> until(waitsFor: String, what: () -> T?): T {
        // The deadline is wall-clock time, not the Compose or looper clock. A round costs about 50
        // ms of real sleep plus work, so slow background loading counts against the minute.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            opened.forEach { layOut(it.window.decorView) }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(100)
            // A result of false counts as "not yet". True, or any other non-null value, ends the
            // wait and is returned. For example, shows returns true, and the slider lookups return
            // the node itself.
            what()?.takeIf { it != false }?.let { return it }
            // The real sleep lets work on other threads, such as fetching from FeedStub or writing
            // the database, advance between rounds.
            Thread.sleep(50)
        }
        // On timeout, the message names the awaited condition and the texts of each opened
        // activity, for diagnosis.
        throw AssertionError("timed out waiting for $waitsFor; shown: ${opened.map { texts(it.window.decorView) }}")
    }

    /** Presses [label] under [tag] once it is shown. */
    private fun tap(a: Activity, label: String, tag: String) = until(label) { nodes(a, tag).any { it.says(label) } }.let { press(a, label, tag)!! }

    /** The article screen as a home card opens it. */
    private fun opened(uuid: String, isTimeline: Boolean = false): Activity {
        // A bare Activity serves only as the caller, so its nextStartedActivity is exactly the
        // article intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        openArticleDetailActivity(host, uuid, isTimeline = isTimeline)
        return open(shadowOf(host).nextStartedActivity)
    }

    /**
     * Each wanted string only has to occur inside some shown text, in any order. "1 / 2" therefore
     * matches a longer counter text as well.
     */
    private fun shows(a: Activity, vararg wanted: String) =
        until(wanted.joinToString()) { texts(a.window.decorView).let { shown -> wanted.all { w -> shown.any { w in it } } } }

    /** A finger swipes from right to left across the middle of the screen. */
    private fun swipeLeft(a: Activity) {
        // Coordinates are fractions of the decor view's size. The finger stays at half height and
        // moves from 90% to 10% of the width.
        val v = a.window.decorView
        val start = SystemClock.uptimeMillis()
        // The events are stamped 30 ms apart: DOWN at 0 ms, MOVEs at 30, 60 and 90 ms, and UP at
        // 120 ms, all from the same downTime, so the view sees one gesture.
        listOf(MotionEvent.ACTION_DOWN to .9f, MotionEvent.ACTION_MOVE to .7f, MotionEvent.ACTION_MOVE to .4f, MotionEvent.ACTION_MOVE to .1f, MotionEvent.ACTION_UP to .1f)
            .forEachIndexed { i, (action, x) -> v.dispatchTouchEvent(MotionEvent.obtain(start, start + 30L * i, action, v.width * x, v.height / 2f, 0)) }
    }

    @Test
    fun aTimelineArticleShowsItsEventsAndOpensReadModeOnIt() {
        val timeline = article("art-02")
        val highlights = timeline.getJSONArray("highlights")
        // The isTimeline flag comes from the served type, so the screen opens as a home card would
        // open it.
        val a = opened("art-02", timeline.getString("type") == "timeline")
        // Every highlight title must show, one vararg argument per highlight.
        shows(a, *Array(highlights.length()) { highlights.getJSONObject(it).getString("title") })
        // read mode, from the accessibility panel, opens on this article
        until("the accessibility button") { nodes(a).any { it.says("ic_news_feed") } }
        press(a, "ic_news_feed")
        until("Read mode") { nodes(a).any { it.says("Read mode") } }
        // The Read mode press returns the intent it started, which must carry this article's uuid.
        assertEquals("art-02", press(a, "Read mode")!!.getStringExtra("article_uuid"))
    }

    @Test
    fun tappingTheImagesOpensTheGalleryOnThemAndASwipeShowsTheNext() {
        // The image icon under MultiImageComponent starts the gallery, and open builds it from
        // that intent.
        val gallery = open(tap(opened("art-01"), "icon", "MultiImageComponent"))
        // The counter reads current / total, and art-01 serves two images.
        shows(gallery, "1 / 2")
        swipeLeft(gallery)
        shows(gallery, "2 / 2")
        // Fires the first clickable node of the gallery; the next assertion expects it to start a
        // share chooser.
        nodes(gallery).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        @Suppress("DEPRECATION") val shared = shadowOf(gallery).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // After the swipe, the shared text must be the URL of the article's second image, which is
        // index 1 of its images array.
        assertEquals(article("art-01").getJSONArray("images").getJSONObject(1).getString("url"), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A gallery over several articles' images, as the infographics list opens it on the tapped one, starts at that one's first image. */
    @Test
    fun aGalleryOverSeveralArticlesOpensAtTheTappedOne() {
        val ids = listOf("art-01", "art-07")
        // Each article is opened and waited on until its title shows, before the database query
        // below reads the images stored for both ids.
        ids.forEach { shows(opened(it), article(it).getString("title")) }
        // the tapped one is the article whose images come last in the gallery
        val images = runBlocking { AaRoomDatabase.getDatabase(app).imageDao().getImagesByArticleIds(ids).first() }
        val tapped = images.last().articleId
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        openImageGalleryActivity(host, articleId = tapped, ids = ids)
        // The expected counter starts at the tapped article's first image. If the list held two
        // images of one article followed by three of the other, the tapped one would be the second
        // article, and the counter would read "3 / 5".
        shows(open(shadowOf(host).nextStartedActivity), "${images.indexOfFirst { it.articleId == tapped } + 1} / ${images.size}")
    }

    @Test
    fun theHeroOfAYoutubeArticleOpensThePlayerOnItsVideo() {
        val id = article("art-19").getString("youtubeId")
        // The hero image under SingleImageComponent starts the player, and tap returns the intent
        // it started.
        val intent = tap(opened("art-19"), "img", "SingleImageComponent")
        assertEquals(YoutubePlayerActivity::class.java.name, intent.component!!.className)
        val player = open(intent)
        // Polls until the player's WebView has been given data with a base URL, then returns that
        // load's record from the shadow.
        val page = until("the player's page") { views(player.window.decorView).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadDataWithBaseURL } }
        // The history URL handed with the data is the watch URL of the article's video id.
        assertEquals("https://www.youtube.com/watch?v=$id", page.historyUrl)
        assertTrue(id in page.data)
    }
}
