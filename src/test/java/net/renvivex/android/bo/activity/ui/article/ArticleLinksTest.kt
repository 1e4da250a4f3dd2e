package net.renvivex.android.bo.activity.ui.article

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import java.util.concurrent.TimeUnit
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.components.openYoutubePlayerActivity
import net.renvivex.android.bo.activity.ui.image.openImageGalleryActivity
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

    private fun article(uuid: String) = JSONObject(URL(FeedStub.url + "feeds/v1/article/en/$uuid").readText())

    /** Starts the activity the last opener asked for, as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun started(): ActivityController<Activity> {
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    private fun until(shown: () -> Any? = { null }, done: () -> Boolean) {
        repeat(300) {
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
    fun tappingTheImagesOpensTheGalleryOnThem() {
        loaded("art-01").pause().stop().destroy()
        openImageGalleryActivity(host, articleId = "art-01")
        shows(started().get(), "1 / 2")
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
