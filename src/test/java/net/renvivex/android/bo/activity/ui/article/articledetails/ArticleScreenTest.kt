/*
 * Opens ArticleDetailActivity directly with an article_uuid extra and checks the screen against
 * the article JSON and lists that FeedStub serves. The article helper waits for the first text
 * body component before a test continues. The other checks then poll the Compose semantics nodes,
 * drawn texts and WebView loads with until. The checks cover body components, the hero and share,
 * the text-size slider, author and tag navigation, the lists under the article, and read mode.
 * Navigation checks take the Intent that press returns, assert its target class and open it to
 * check the destination's titles.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.apptv.open
import net.renvivex.android.bo.activity.ui.article.readmode.ReadModeActivity
import net.renvivex.android.bo.activity.ui.author.AuthorDetailActivity
import net.renvivex.android.bo.activity.ui.landingpage.all
import net.renvivex.android.bo.activity.ui.landingpage.nodes
import net.renvivex.android.bo.activity.ui.landingpage.press
import net.renvivex.android.bo.activity.ui.landingpage.reveal
import net.renvivex.android.bo.activity.ui.landingpage.until
import net.renvivex.android.bo.activity.ui.landingpage.views
import net.renvivex.android.bo.activity.ui.search.tag.SearchTagActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The article screen as a home card opens it (uuid extra), on the feed stand-in's articles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ArticleScreenTest {
    /**
     * The application context is used to build intents and to install the providers.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Parses a JSON object the feed serves under feeds/v1/ plus path.
     */
    private fun feed(path: String) = JSONObject(URL(FeedStub.url + "feeds/v1/" + path).readText())
    /**
     * Turns a JSONArray into a list of its elements, read as objects.
     */
    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
    /**
     * The titles of a paged response's items array.
     */
    private fun titles(path: String) = feed(path).getJSONArray("items").objects().map { it.getString("title") }
    /**
     * For endpoints that answer with a bare JSON array rather than an object with items.
     */
    private fun list(path: String) = JSONArray(URL(FeedStub.url + "feeds/v1/" + path).readText()).objects().map { it.getString("title") }

    /** The texts of each node of [a] tagged [tag]. */
    private fun tagged(a: Activity, tag: String) = nodes(a).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        .map { n -> all(n).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.joinToString() }

    /**
     * Reading FeedStub.url initializes the FeedStub object before installProviders runs.
     */
    @Before
    fun boot() {
        FeedStub.url
        installProviders(app)
    }

    /** The article [uuid] as a home card opens it, once its body is on the screen. */
    private fun article(uuid: String): ArticleDetailActivity {
        // The cast holds because the intent names ArticleDetailActivity explicitly.
        val a = open(Intent(app, ArticleDetailActivity::class.java).putExtra("article_uuid", uuid)) as ArticleDetailActivity
        // The first body component of type text is what the wait keys on. An article without one
        // throws NoSuchElementException here.
        val first = feed("article/en/$uuid").getJSONArray("body").objects().first { it.getString("type") == "text" }.getString("text")
        until(a, first) { texts(a.window.decorView).any { first in it } }
        return a
    }

    /**
     * Each wanted string must occur inside some drawn text, in any order.
     */
    private fun shows(a: Activity, wanted: List<String>) = until(a, wanted.joinToString()) { texts(a.window.decorView).let { s -> wanted.all { w -> s.any { w in it } } } }

    /**
     * Collects what each WebView was given, through either loadDataWithBaseURL or loadData, as
     * recorded by its Robolectric shadow. Views never loaded add nothing.
     */
    private fun webPages(v: View): List<String> =
        views(v).filterIsInstance<WebView>().flatMap { org.robolectric.Shadows.shadowOf(it).run { listOfNotNull(lastLoadDataWithBaseURL?.data, lastLoadData?.data) } }

    /** What a body component shows as text (the components the app's body draws). */
    private fun shown(c: JSONObject): List<String> = when (c.getString("type")) {
        "text", "inlineTitle", "a", "quotedText-paragraph", "relatedArticle-paragraph", "disclaimer" -> listOf(c.getString("text"))
        "bullet-points", "linkedList-paragraph" -> c.getJSONArray("list").objects().map { it.getString("text") }
        "image-paragraph", "pdf-paragraph" -> listOf(c.getString("title"))
        else -> emptyList()
    }

    /** Each text, title, list, image, quote, link, related card, disclaimer and PDF, and each embed's web view holding its markup. */
    @Test
    fun showsEveryBodyComponentOfTheFeedsArticles() {
        // These uuids are the articles whose bodies this check covers.
        for (uuid in listOf("art-01", "art-02", "art-04", "art-05", "art-06", "art-08", "art-09", "art-10", "art-13")) {
            val a = article(uuid)
            val body = feed("article/en/$uuid").getJSONArray("body").objects()
            // The texts are joined with newlines, so an expected text only needs to be a substring
            // somewhere on the screen.
            val texts = texts(a.window.decorView).joinToString("\n")
            // The failure message names the article and the text it lacked.
            body.flatMap { shown(it) }.forEach { assertTrue("$uuid: $it", it in texts) }
            val pages = webPages(a.window.decorView)
            // Each html-paragraph's htmlText must occur in some WebView's loaded data. The failure
            // message shows the component's embedType.
            body.filter { it.getString("type") == "html-paragraph" }.forEach { c -> assertTrue("$uuid: ${c.getString("embedType")}", pages.any { c.getString("htmlText") in it }) }
        }
    }

    /** The hero (title, subtitle, author), and share's send intent with the article's short URL. */
    @Test
    fun showsTheHeroAndSharesTheArticleUrl() {
        val a = article("art-01")
        val feed = feed("article/en/art-01")
        val head = texts(a.window.decorView)
        // The title and subtitle are compared as whole drawn texts.
        listOf("title", "subtitle").forEach { assertTrue(feed.getString(it) in head) }
        // The first source's name is matched inside the joined texts, so it may sit within a
        // longer text.
        assertTrue(feed.getJSONArray("sources").getJSONObject(0).getString("name") in head.joinToString())
        // press returns the started chooser. The !! fails if share started nothing.
        val chooser = press(a, "share")!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The link shared is the article's shortUrl, not its full URL.
        assertEquals(feed.getString("shortUrl"), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The accessibility panel's slider at its last step (150%) sets the body's text at 1.4 times its size. */
    @Test
    fun theAccessibilitySliderEnlargesTheBodyText() {
        val a = article("art-01")
        val first = feed("article/en/art-01").getJSONArray("body").getJSONObject(0).getString("text")
        // Finds the node whose text contains the first body text, asks it for its text layout
        // through GetTextLayoutResult, and reads the font size of the single result.
        fun size() = nodes(a).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { first in it.text } == true }
            .let { n -> mutableListOf<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.fontSize.value }
        val before = size()
        press(a, "Accessibility Settings")
        val slider = until(a, "slider") { nodes(a).firstOrNull { it.config.getOrNull(SemanticsActions.SetProgress) != null } }
        // The slider is driven through its SetProgress semantics action with the value 3.
        slider.config[SemanticsActions.SetProgress].action!!(3f)
        // Waits until the size has grown before asserting the exact value, so a recomposition
        // still in flight is not measured.
        until(a, "bigger") { size() > before }
        // A 16 sp body text must end at 22.4 sp, within 0.01.
        assertEquals(before * 1.4f, size(), 0.01f)
    }

    /** The author's name opens the author's page, listing the author's articles. */
    @Test
    fun theAuthorsNameOpensTheirArticles() {
        val a = article("art-01")
        // The author's name is pressed under the ArticleSourceUi tag, so another node with the
        // same text is not hit.
        val intent = press(a, "Maya Collins", "ArticleSourceUi")!!
        assertEquals(AuthorDetailActivity::class.java.name, intent.component!!.className)
        val page = open(intent)
        // The author page must show every title that the by-author endpoint serves for au-01.
        shows(page, titles("articles/byAuthorId/en/au-01/0/30"))
    }

    /** A tag, the location and the kicker each open the tag search on the articles that match. */
    @Test
    fun aTagALocationAndTheKickerOpenTheirArticles() {
        val a = article("art-01")
        // Each label is paired with the search path whose titles the opened page must show. The
        // location label and its path differ in case.
        for ((label, path) in listOf("Water" to "tag/en/0/20/Water", "Geneva" to "location/en/0/20/geneva", "Exclusive" to "kicker/en/0/20/Exclusive")) {
            // press returns the tag search intent that the label started.
            val intent = press(a, label)!!
            assertEquals(SearchTagActivity::class.java.name, intent.component!!.className)
            val page = open(intent)
            shows(page, titles("search/$path"))
        }
    }

    /** Under the article: the related articles, editors' choice, more from the section and before you go show the feed's items; a related one opens its article. */
    @Test
    fun theListsUnderTheArticleShowTheFeedsItemsAndOpenThem() {
        val a = article("art-01")
        val related = list("articles/related/en/art-01")
        // Takes the section list, drops this article itself and keeps the first two remaining
        // titles.
        val more = feed("articles/bySection/position/all/0/3/en/news/world").getJSONArray("items").objects().filter { it.getString("uuid") != "art-01" }.map { it.getString("title") }.take(2)
        // The editors' choice list drops this article's own title, and only the first remaining
        // title is checked.
        val editors = list("articles/editorsChoice/en").filter { it != feed("article/en/art-01").getString("title") }
        val beforeGo = list("articles/beforeYouGo/en")
        // Every related title must show inside some RelatedArticleItemView node before one of them
        // is pressed.
        until(a, "the related articles") { related.all { t -> tagged(a, "RelatedArticleItemView").any { t in it } } }
        val intent = press(a, related.first(), "RelatedArticleItemView")!!
        assertEquals(ArticleDetailActivity::class.java.name, intent.component!!.className)
        // The first related item must open art-02 through the uuid extra.
        assertEquals("art-02", intent.getStringExtra("article_uuid"))
        // The lists further down are awaited only after reveal succeeds for "Before you go".
        until(a, "before you go") { reveal(a, "Before you go") }
        until(a, "the lists under the article") {
            // A list title only has to occur inside a node's joined texts. For before you go, any
            // one title suffices.
            more.all { t -> tagged(a, "MoreArticleItemView").any { t in it } } && tagged(a, "EditorsComponent").any { editors.first() in it } &&
                tagged(a, "BeforeGoComponent").any { s -> beforeGo.any { it in s } }
        }
    }

    /** Read mode, from the accessibility panel, shows the article's title and its text. */
    @Test
    fun readModeShowsTheArticleText() {
        val a = article("art-01")
        // The accessibility panel is opened first, because Read mode is pressed inside it.
        press(a, "Accessibility Settings")
        val intent = press(a, "Read mode")!!
        assertEquals(ReadModeActivity::class.java.name, intent.component!!.className)
        val feed = feed("article/en/art-01")
        // Read mode must show the title and the text of every text-type body component.
        shows(open(intent), listOf(feed.getString("title")) + feed.getJSONArray("body").objects().filter { it.getString("type") == "text" }.map { it.getString("text") })
    }
}
