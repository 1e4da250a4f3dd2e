/*
 * Runs MainActivity under Robolectric against FeedStub's HTTP feed and compares the Compose UI
 * with JSON read from the same URL. Tab titles are checked against the navigation feed, component
 * articles against each section layout, and the science listing against its ordered article pages.
 * The side menu is checked against fixed section names. Each test builds a fresh activity with
 * home(), which sets it up and settles it. The helpers nodes, press, reveal and until find
 * semantics nodes and wait for the app, and taps are checked through Robolectric's record of
 * started activities.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.network
import net.renvivex.android.bo.activity.settle
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionsActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home from MainActivity on the feed stand-in: tabs, page components, "more", side menu, offline and retry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Component codes the UI is expected to render; the item-tap test skips components whose code
     * is not in this set.
     */
    private val handled = setOf("hero_01", "hero_02", "hero_04", "latest_01", "listing_01", "listing_02", "listing_03",
        "listing_04", "opinion_01", "opinion_hero_1", "opinion_listing_1", "opinion_listing_2", "timeline_hero_01")

    @Before
    fun boot() {
        // The value is discarded; the property is read only for what its first access does, before
        // providers are installed.
        FeedStub.url
        installProviders(app)
    }

    /**
     * Expectations are read from the feed itself, so the assertions follow its data rather than
     * hard-coded titles.
     */
    private fun json(path: String) = URL(FeedStub.url + path).readText()
    /**
     * setup drives the activity through create, start and resume; settle then lets pending work
     * run before the screen is read.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get().also { settle(it) }
    private val SemanticsNode.tag get() = config.getOrNull(SemanticsProperties.TestTag)
    /**
     * The !! and the config lookup both throw if the node has no click action.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!()
    /**
     * Joins the texts of the node and all its descendants, so a container reads as its children's
     * labels; a node with no text gives "".
     */
    private val SemanticsNode.text get() = all(this).joinToString("") { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: "" }

    /**
     * Presses the tab whose section path matches, found by its title under the "Tab #index" tag,
     * then settles and returns that index. An unknown path gives index -1, and the list lookup
     * then throws.
     */
    private fun tab(home: MainActivity, path: String): Int {
        val index = home.sectionViewModel.findTab(path)
        press(home, home.sectionViewModel.sections()[index].section.title, "Tab #$index")
        settle(home)
        return index
    }

    /**
     * The unchecked cast throws unless sections have already loaded, which home()'s settling is
     * relied on for.
     */
    private fun SectionViewModel.sections() = (sectionAndSubsections.value as UIStates.OnLoadData).data
    private fun SectionViewModel.findTab(path: String) = sections().indexOfFirst { it.section.path == path }

    /**
     * For example, "/en/opinion" reads feeds/v1/section/layout/mob/en/opinion.
     */
    private fun components(path: String) = JSONObject(json("feeds/v1/section/layout/mob$path")).getJSONArray("components")
    private fun titles(items: JSONArray) = (0 until items.length()).map { items.getJSONObject(it).getString("title") }

    @Test
    fun tabsAreTheFeedSectionsAndATabShowsItsPage() {
        val home = home()
        val sections = JSONArray(json("feeds/v1/navigation/mob/renvivex/en/vr2"))
        // Video sections ("vod") go to the TV tab.
        val nav = (0 until sections.length()).map { sections.getJSONObject(it) }.filter { it.optString("viewType", "section") == "section" }.map { it.getString("title") }
        // Tab nodes carry "Tab #n" tags; their joined texts, in order, must equal the feed's
        // section titles.
        val tabs = nodes(home).filter { it.tag?.startsWith("Tab #") == true }.map { it.text }

        assertEquals(nav, tabs)
        // Collects every article title of every opinion component. Before the tab is pressed they
        // must not all be on screen; after it, they all must be.
        val opinion = components("/en/opinion").let { c -> (0 until c.length()).flatMap { titles(c.getJSONObject(it).getJSONArray("articles")) } }
        assertFalse(texts(home.window.decorView).containsAll(opinion))
        // The index tab pressed must become the view model's selected index.
        assertEquals(tab(home, "/en/opinion"), home.sectionViewModel.selectedTabIndex.value)
        assertTrue(texts(home.window.decorView).containsAll(opinion))
    }

    @Test
    fun eachComponentShowsItsItemsAndATapOpensTheItem() {
        val home = home()
        // Failures are collected rather than asserted at once, so a single run lists every
        // component that misbehaves.
        val problems = mutableListOf<String>()
        for (page in listOf("/en", "/en/news", "/en/opinion", "/en/special/election-watch")) {
            tab(home, page)
            val c = components(page)
            for (i in 0 until c.length()) {
                val component = c.getJSONObject(i)
                if (component.getString("code") !in handled) continue
                val articles = component.getJSONArray("articles")
                // Only each component's first article is tried, and an empty articles array skips
                // the component.
                articles.optJSONObject(0)?.let { a ->
                    val found = reveal(home, a.getString("title"))
                    // If reveal finds nothing, no click happens and nextStartedActivity is null,
                    // which is recorded as a problem.
                    found?.click()
                    val opened = shadowOf(home).nextStartedActivity
                    // Articles with hasBody must open ArticleDetailActivity, and others
                    // VideoDetailActivity; both must carry the uuid in "article_uuid".
                    val expected = if (a.getBoolean("hasBody")) "ArticleDetailActivity" else "VideoDetailActivity"
                    if (opened?.component?.shortClassName?.endsWith(expected) != true || opened.getStringExtra("article_uuid") != a.getString("uuid"))
                        problems += "$page ${component.getString("code")} ${a.getString("uuid")}: ${found?.text} $opened"
                }
            }
        }
        // Comparing against an empty list prints all collected problems when it fails.
        assertEquals(listOf<String>(), problems)
    }

    @Test
    fun moreOpensTheSectionListingWithItsArticles() {
        val home = home()
        // scroll reveals the "More of Science" node by scrolling the list; the intent it started
        // must target SectionsActivity with the section's path.
        val more = press(home, "More of Science", scroll = true)!!
        assertEquals(SectionsActivity::class.java.name, more.component?.className)
        assertEquals("/en/news/science", more.getStringExtra("articles_path"))
        // The listing is built from the very intent home produced, so it receives the same extras.
        val listing = Robolectric.buildActivity(SectionsActivity::class.java, more).setup().get()
        // The feed's first two pages: the second one loads as the list is scrolled to its end.
        val pages = (0..1).map { titles(JSONObject(json("feeds/v1/articles/bySection/ordered/all/$it/20/en/news/science")).getJSONArray("items")) }
        // A non-empty second page makes sure the test covers loading beyond the first page.
        assertTrue(pages[1].isNotEmpty())
        // until keeps retrying reveal for each title, which gives the list time to fetch the
        // second page once scrolling nears the end.
        for (t in pages.flatten()) until(listing, t) { reveal(listing, t) }
    }

    @Test
    fun offlineTheErrorViewShowsAndRetryLoadsThePage() {
        // Going offline before the activity starts makes the first load fail, so the error string
        // must appear.
        network(app, online = false)
        val home = home()
        until(home, "the error view") { nodes(home).any { it.says(app.getString(R.string.un_avilable_content)) } }
        network(app, online = true)
        // Retry is pressed only after going back online. The first title of the home page's first
        // component must then appear.
        press(home, app.getString(R.string.retry_un_avilable_content), "Button")
        val first = titles(components("/en").getJSONObject(0).getJSONArray("articles")).first()
        until(home, first) { nodes(home).any { it.says(first) } }
    }

    @Test
    fun theSideMenuListsSectionsAndSubSectionsAndOpensThem() {
        val home = home()
        // Opens the menu by the node tagged MenuButton that holds a node saying "menu".
        press(home, "menu", "MenuButton")
        settle(home)
        val menu = nodes(home).filter { it.tag == "MenuItemView" }
        // The expected menu is fixed here, not read from the feed.
        assertEquals(listOf("Home", "News", "Business", "Sport", "Opinion", "Election Watch"), menu.map { it.text })
        menu.first { it.text == "News" }.click()
        settle(home)
        val subs = nodes(home).filter { it.tag == "SubSectionItemView" }.map { it.text }
        assertEquals(listOf("World", "Politics", "Science"), subs)
        // Picks the clickable "Opinion" node with no test tag, which rules out the tagged tab and
        // MenuItemView nodes with the same text.
        nodes(home).first { it.text == "Opinion" && it.tag == null && SemanticsActions.OnClick in it.config }.click()
        settle(home)
        assertEquals(home.sectionViewModel.findTab("/en/opinion"), home.sectionViewModel.selectedTabIndex.value)
    }
}
