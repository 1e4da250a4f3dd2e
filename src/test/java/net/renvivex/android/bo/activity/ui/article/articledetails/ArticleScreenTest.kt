package net.renvivex.android.bo.activity.ui.article.articledetails

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.settle
import net.renvivex.android.bo.activity.texts
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The article screen as a home card opens it (uuid extra), on the feed stand-in's art-01. */
@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val feed by lazy { JSONObject(URL(FeedStub.url + "feeds/v1/article/en/art-01").readText()) }

    @Before
    fun boot() {
        FeedStub.url
        installProviders(app)
    }

    private fun open(): Activity {
        val intent = Intent(app, ArticleDetailActivity::class.java).putExtra("article_uuid", "art-01")
        return Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get().also { settle(it) }
    }


    @Test
    fun showsTheHeroTitleAndAuthors() {
        val a = open()
        val head = texts(a.window.decorView)
        listOf("title", "subtitle").forEach { assertTrue(feed.getString(it) in head) }
        assertTrue(feed.getJSONArray("sources").getJSONObject(0).getString("name") in head.joinToString())
    }
}
