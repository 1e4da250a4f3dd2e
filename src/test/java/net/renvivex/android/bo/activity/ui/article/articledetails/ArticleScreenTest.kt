package net.renvivex.android.bo.activity.ui.article.articledetails

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.media3.session.MediaSession
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import java.util.concurrent.TimeUnit
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.layOut
import net.renvivex.android.bo.activity.settle
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.theme.h2Typography
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The article screen as a home card opens it (uuid extra), on the feed stand-in's articles. */
@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun feed(uuid: String = "art-01") = JSONObject(URL(FeedStub.url + "feeds/v1/article/en/$uuid").readText())

    @Before
    fun boot() {
        FeedStub.url
        // A session id stays taken until released: free the ones earlier tests' services left, as a new process would.
        @Suppress("UNCHECKED_CAST")
        (MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }.get(null) as Map<String, MediaSession>).values.toList().forEach { it.release() }
        installProviders(app)
    }

    private fun open(uuid: String = "art-01", check: (ArticleDetailActivity) -> Unit) {
        val intent = Intent(app, ArticleDetailActivity::class.java).putExtra("article_uuid", uuid)
        val screen = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup()
        settle(screen.get())
        until(screen.get()) { screen.get().articleViewModel.articleAndRelations.value?.isNotEmpty() == true }
        check(screen.get())
        screen.pause().stop().destroy()
    }

    /**
     * Waits (60 s at most) for [done], laying Compose out each round, as no frame is drawn here; with [scroll], moves the
     * article's list one item on each round (back to the top after the last), as a reader scrolls through it.
     */
    private fun until(a: Activity, shown: () -> Any? = { texts(a.window.decorView) }, scroll: Boolean = false, done: () -> Boolean) {
        repeat(300) { round ->
            if (done()) return
            if (scroll) nodes(a.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }?.let {
                it.config[SemanticsActions.ScrollToIndex].action!!.invoke(round % it.config[SemanticsProperties.CollectionInfo].rowCount)
            }
            layOut(a.window.decorView); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100)
        }
        throw AssertionError("timed out; shown: ${shown()}")
    }

    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    private fun label(n: SemanticsNode) = listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag)) +
        (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList())

    /** Presses the clickable node that is, or holds, the node labelled [what] (test tag, description or text). */
    private fun press(a: Activity, what: String) {
        until(a) { nodes(a.window.decorView).any { what in label(it) } }
        var n: SemanticsNode? = nodes(a.window.decorView).first { what in label(it) }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        layOut(a.window.decorView); ShadowLooper.idleMainLooper()
    }

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
    private fun webPages(v: View): List<String> = when (v) {
        is WebView -> shadowOf(v).run { listOfNotNull(lastLoadDataWithBaseURL?.data, lastLoadData?.data) }
        is ViewGroup -> (0 until v.childCount).flatMap { webPages(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** One test (a second Robolectric test in this JVM finds the article never loading): the hero, and share's send intent with the article's short URL. */
    @Test
    fun showsTheHeroAndSharesTheArticleUrl() = open { a ->
        val feed = feed()
        val head = texts(a.window.decorView)
        listOf("title", "subtitle").forEach { assertTrue(feed.getString(it) in head) }
        assertTrue(feed.getJSONArray("sources").getJSONObject(0).getString("name") in head.joinToString())

        press(a, "share")
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(feed.getString("shortUrl"), send.getStringExtra(Intent.EXTRA_TEXT))

    }
}
