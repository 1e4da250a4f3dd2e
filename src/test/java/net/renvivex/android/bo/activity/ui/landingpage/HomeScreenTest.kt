@file:OptIn(ExperimentalComposeUiApi::class)

package net.renvivex.android.bo.activity.ui.landingpage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.settle
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionsActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Home from MainActivity on the feed stand-in: tabs, page components, "more", side menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val handled = setOf("hero_01", "hero_02", "hero_04", "latest_01", "listing_01", "listing_02", "listing_03",
        "listing_04", "opinion_01", "opinion_hero_1", "opinion_listing_1", "opinion_listing_2", "timeline_hero_01")

    @Before
    fun boot() {
        FeedStub.url
        installProviders(app)
    }

    private fun json(path: String) = URL(FeedStub.url + path).readText()
    private fun home() = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get().also { idle(it) }

    /** Lets the app work (network answers come on other threads); returns the first activity it started meanwhile. */
    private fun idle(a: Activity): Intent? {
        var first: Intent? = null
        repeat(30) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            roots(a.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(100)
            first = first ?: shadowOf(a).nextStartedActivity
        }
        return first
    }

    // Robolectric draws no frames, so Compose lays out what it composed later only when asked to.
    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    private fun nodes(v: View) = roots(v).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    private val SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: ""
    private val SemanticsNode.tag get() = config.getOrNull(SemanticsProperties.TestTag)

    private fun Activity.find(which: (SemanticsNode) -> Boolean) =
        nodes(window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && which(it) }

    /** Finds the clickable node that [which] picks, scrolling the shown page's grid until it is composed. */
    private fun Activity.reveal(which: (SemanticsNode) -> Boolean): SemanticsNode? {
        for (i in 0 until 60) {
            find(which)?.let { return it }
            val grid = nodes(window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null &&
                it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.boundsInRoot.width > 0 } ?: return null
            if (runCatching { grid.config[SemanticsActions.ScrollToIndex].action!!(i) }.isFailure) return null
            ShadowLooper.idleMainLooper()
            roots(window.decorView).forEach { it.measureAndLayoutForTest() }
        }
        return null
    }

    /** Presses the clickable node that [which] picks; returns the activity this started at once. */
    private fun Activity.press(which: (SemanticsNode) -> Boolean): Intent? {
        val node = reveal(which) ?: throw AssertionError("nothing to press")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return shadowOf(this).nextStartedActivity
    }

    private fun tab(home: MainActivity, path: String): Int {
        val index = home.sectionViewModel.findTab(path)
        home.press { it.tag == "Tab #$index" }
        idle(home)
        return index
    }

    private fun SectionViewModel.findTab(path: String) =
        (sectionAndSubsections.value as UIStates.OnLoadData).data.indexOfFirst { it.section.path == path }

    private fun components(path: String) = JSONObject(json("feeds/v1/section/layout/mob$path")).getJSONArray("components")
    private fun titles(items: JSONArray) = (0 until items.length()).map { items.getJSONObject(it).getString("title") }

    @Test
    fun tabsAreTheFeedSectionsAndATabShowsItsPage() {
        val home = home()
        val sections = JSONArray(json("feeds/v1/navigation/mob/renvivex/en/vr2"))
        // Video sections ("vod") go to the TV tab.
        val nav = (0 until sections.length()).map { sections.getJSONObject(it) }.filter { it.optString("viewType", "section") == "section" }.map { it.getString("title") }
        val tabs = nodes(home.window.decorView).filter { it.tag?.startsWith("Tab #") == true }.map { it.text }

        assertEquals(nav, tabs)
        val opinion = components("/en/opinion").let { c -> (0 until c.length()).flatMap { titles(c.getJSONObject(it).getJSONArray("articles")) } }
        assertFalse(texts(home.window.decorView).containsAll(opinion))
        assertEquals(tab(home, "/en/opinion"), home.sectionViewModel.selectedTabIndex.value)
        assertTrue(texts(home.window.decorView).containsAll(opinion))
    }

    @Test
    fun eachComponentShowsItsItemsAndATapOpensTheItem() {
        val home = home()
        val problems = mutableListOf<String>()
        for (page in listOf("/en", "/en/news", "/en/opinion", "/en/special/election-watch")) {
            tab(home, page)
            val c = components(page)
            for (i in 0 until c.length()) {
                val component = c.getJSONObject(i)
                if (component.getString("code") !in handled) continue
                val articles = component.getJSONArray("articles")
                articles.optJSONObject(0)?.let { a ->
                    val found = home.reveal { it.text.contains(a.getString("title")) }
                    found?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                    val opened = shadowOf(home).nextStartedActivity
                    val expected = if (a.getBoolean("hasBody")) "ArticleDetailActivity" else "VideoDetailActivity"
                    if (opened?.component?.shortClassName?.endsWith(expected) != true || opened.getStringExtra("article_uuid") != a.getString("uuid"))
                        problems += "$page ${component.getString("code")} ${a.getString("uuid")}: ${found?.text} $opened"
                }
            }
        }
        assertEquals(listOf<String>(), problems)
    }

    @Test
    fun moreOpensTheSectionListingWithItsArticles() {
        val home = home()
        val more = home.press { it.text == "More of Science" }!!
        assertEquals(SectionsActivity::class.java.name, more.component?.className)
        assertEquals("/en/news/science", more.getStringExtra("articles_path"))
        val listing = Robolectric.buildActivity(SectionsActivity::class.java, more).setup().get()
        val expected = titles(JSONObject(json("feeds/v1/articles/bySection/ordered/all/0/20/en/news/science")).getJSONArray("items"))
        assertEquals(listOf<String>(), expected.filter { t -> listing.until { listing.reveal { it.text.contains(t) } } == null })
        // At the list's end the listing asks the feed for its second page (the section fits in one, so paging ends there).
        val articles = ViewModelProvider(listing)[ArticleViewModel::class.java]
        assertNotNull(listing.until { articles.pageNum.value.takeIf { it == 1 } })
    }

    /** Lets the app work until [what] gives a value, for up to about 40 s. */
    private fun <T> Activity.until(what: () -> T?): T? {
        repeat(10) { what()?.let { return it }; settle(this) }
        return what()
    }

    @Test
    fun theSideMenuListsSectionsAndSubSectionsAndOpensThem() {
        val home = home()
        home.press { it.tag == "MenuButton" }
        idle(home)
        val menu = nodes(home.window.decorView).filter { it.tag == "MenuItemView" }
        assertEquals(listOf("Home", "News", "Business", "Sport", "Opinion", "Election Watch"), menu.map { n -> all(n).joinToString("") { it.text } })
        home.press { it.tag == "MenuItemView" && it.children.any { c -> c.text == "News" } }
        idle(home)
        val subs = nodes(home.window.decorView).filter { it.tag == "SubSectionItemView" }.map { it.text }
        assertEquals(listOf("World", "Politics", "Science"), subs)
        home.press { it.text == "Opinion" && it.tag == null }
        idle(home)
        assertEquals(home.sectionViewModel.findTab("/en/opinion"), home.sectionViewModel.selectedTabIndex.value)
    }
}
