package net.renvivex.android.bo.activity.ui.article

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import java.util.concurrent.TimeUnit
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.layOut
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.components.openYoutubePlayerActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** What an article links to: its timeline events, its image gallery, its YouTube player. */
@RunWith(RobolectricTestRunner::class)
class ArticleLinksTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun boot() {
        FeedStub.url
        installProviders(app)
    }

    private fun feed(path: String) = JSONObject(URL(FeedStub.url + "feeds/v1/" + path).readText())
    private fun article(uuid: String) = feed("article/en/$uuid")
    private val opened = mutableListOf<Activity>()

    /** Starts the activity the last opener asked for, as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun started(): ActivityController<Activity> {
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { opened += it.get() }
    }

    /** Waits up to a minute: a paged screen fills only after the feed's page went through Room, slow on a loaded machine. */
    private fun until(shown: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            opened.forEach { layOut(it.window.decorView) }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(100)
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out; shown: ${shown()}")
    }

    private fun shows(activity: Activity, vararg wanted: String) = until({ texts(activity.window.decorView) }) {
        texts(activity.window.decorView).let { shown -> wanted.all { w -> shown.any { w in it } } }
    }

    private fun nodes(v: View): Sequence<SemanticsNode> = when (v) {
        is ViewRootForTest -> generateSequence(listOf(v.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
        is ViewGroup -> (0 until v.childCount).asSequence().flatMap { nodes(v.getChildAt(it)) }
        else -> emptySequence()
    }

    private fun SemanticsNode.says(s: String) = s == config.getOrNull(SemanticsProperties.TestTag) ||
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == s } || s in config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Taps the first node that [says] (within one tagged [within]) as a finger would, scrolling the screen down to it if need be. */
    private fun tap(a: Activity, within: String? = null, says: (SemanticsNode) -> Boolean) {
        var node: SemanticsNode? = null
        until({ texts(a.window.decorView) }) {
            val all = nodes(a.window.decorView)
            node = all.firstOrNull { n -> says(n) && (within == null || generateSequence(n) { it.parent }.any { it.says(within) }) }
            if (node == null) all.firstOrNull { SemanticsProperties.VerticalScrollAxisRange in it.config }
                ?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
            node != null
        }
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
    }

    private fun tap(a: Activity, what: String, within: String? = null) = tap(a, within) { it.says(what) }

    /** A finger swipes from right to left across the middle of the screen. */
    private fun swipeLeft(a: Activity) {
        val v = a.window.decorView
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to .9f, MotionEvent.ACTION_MOVE to .7f, MotionEvent.ACTION_MOVE to .4f, MotionEvent.ACTION_MOVE to .1f, MotionEvent.ACTION_UP to .1f)
            .forEachIndexed { i, (action, x) -> v.dispatchTouchEvent(MotionEvent.obtain(start, start + 30L * i, action, v.width * x, v.height / 2f, 0)) }
    }

    private fun loaded(uuid: String): ActivityController<Activity> {
        openArticleDetailActivity(host, uuid)
        return started().also { c ->
            val detail = c.get() as ArticleDetailActivity
            until { detail.articleViewModel.articleAndRelations.value?.isNotEmpty() == true }
        }
    }

    @Test
    fun aTimelineArticleShowsItsEvents() {
        val timeline = article("art-02")
        openArticleDetailActivity(host, timeline.getString("uuid"), isTimeline = timeline.getString("type") == "timeline")
        val highlights = timeline.getJSONArray("highlights")
        shows(started().get(), *Array(highlights.length()) { highlights.getJSONObject(it).getString("title") })
    }

    @Test
    fun tappingTheImagesOpensTheGalleryOnThemAndASwipeShowsTheNext() {
        tap(loaded("art-01").get(), "icon", within = "MultiImageComponent")
        val gallery = started().get()
        shows(gallery, "1 / 2")
        swipeLeft(gallery)
        shows(gallery, "2 / 2")
        tap(gallery) { SemanticsActions.OnClick in it.config }
        val shared = shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(article("art-01").getJSONArray("images").getJSONObject(1).getString("url"), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theYoutubeVideoOpensThePlayerWithItsId() {
        val head = (loaded("art-19").get() as ArticleDetailActivity).articleViewModel.articleAndRelations.value!!.keys.first()
        assertEquals(article("art-19").getString("youtubeId"), head.article.youtubeId)
        openYoutubePlayerActivity(host, head.article.youtubeId)
        val player = started().get()
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        until { web(player.window.decorView) != null }
        val page = shadowOf(web(player.window.decorView)).lastLoadDataWithBaseURL
        assertEquals("https://www.youtube.com/watch?v=${head.article.youtubeId}", page.historyUrl)
        assert(head.article.youtubeId!! in page.data)
    }
}
