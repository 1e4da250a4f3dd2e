package net.renvivex.android.bo.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import net.renvivex.android.bo.activity.ui.landingpage.clickable
import net.renvivex.android.bo.activity.ui.landingpage.until
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the launcher to onboarding or home, and from an article link to the article. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun boot() {
        FeedStub.url
        installProviders(app)
    }

    private fun feed(path: String) = URL(FeedStub.url + path).readText()

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)

    @Test
    fun aFirstRunPressesThroughOnboardingToHome() {
        // Settling the launcher activity returns the intent it starts, which is onboarding.
        // Settling onboarding then presses each page's button until MainActivity is started.
        val onboarding = open(settle(open(launcher()))!!)
        assertEquals("OnBoardingActivity", onboarding.javaClass.simpleName)
        assertEquals("MainActivity", settle(onboarding)?.component?.shortClassName?.substringAfterLast('.'))
    }

    @Test
    fun laterRunLandsOnHomeWithTheFeedSections() {
        // commit writes synchronously, so the flag is stored before the launcher activity opens
        // and onboarding is skipped.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_ON_BOARDING_KEY", false).commit()
        val next = settle(open(launcher()))!!
        val home = open(next)
        assertEquals("MainActivity", home.javaClass.simpleName)
        settle(home)
        val sections = JSONArray(feed("feeds/v1/navigation/mob/renvivex/en/vr2"))
        val shown = texts(home.window.decorView)
        (0 until 3).map { sections.getJSONObject(it).getString("title") }.forEach { assertTrue("$it in $shown", it in shown) }
    }

    @Test
    fun anArticleLinkOpensTheArticle() {
        val article = JSONObject(feed("feeds/v1/article/en/art-01"))
        // The canonical URL is resolved through the manifest's intent filters, as a tapped link
        // would be.
        val detail = open(Intent(Intent.ACTION_VIEW, Uri.parse(article.getString("canonicalUrl"))))
        assertEquals("ArticleDetailActivity", detail.javaClass.simpleName)
        settle(detail)
        assertTrue(article.getString("title") in texts(detail.window.decorView))
    }

    @Test
    fun anUnknownLinkShowsTheErrorViewWithItsRetry() {
        // Animations off: an endless animation on this screen would keep the looper from idling.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // No story in the feed has this path, so the detail activity is expected to show its error
        // view with a retry.
        val detail = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/en/news/no-such-story")))
        until(detail, "the error view") { clickable(detail, app.getString(R.string.retry_un_avilable_content)) }
    }
}
