/*
 * Saves articles from ArticleDetailActivity and checks home's Saved tab. The badge appears after a
 * save and clears when the tab opens. A saved card opens its article, unsaving empties the tab,
 * and edit mode deletes chosen rows. toggleSave drives the article screen's save control and waits
 * for its icon to flip. It then leaves the screen stopped rather than destroyed. Home is polled
 * through the semantics nodes and the drawable ids reported by icon.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity
import net.renvivex.android.bo.activity.ui.landingpage.icon
import net.renvivex.android.bo.activity.ui.landingpage.nodes
import net.renvivex.android.bo.activity.ui.landingpage.press
import net.renvivex.android.bo.activity.ui.landingpage.says
import net.renvivex.android.bo.activity.ui.landingpage.until
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Saving from the article screen, home's Saved tab with its badge, opening and unsaving from there, and the tab's edit mode. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SavedContentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun boot() {
        FeedStub.url
        installProviders(app)
    }

    private fun title(uuid: String) = JSONObject(URL(FeedStub.url + "feeds/v1/article/en/$uuid").readText()).getString("title")
    /**
     * Builds MainActivity and takes it through setup. Callers keep its controller or its activity.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()

    /**
     * Opens the article screen as [intent] asks, waits for its save control to show the article [saved] or not, presses it and
     * sees it flip. The screen is only stopped, so that its view model finishes the save it started (the wear message goes first).
     */
    private fun toggleSave(intent: Intent, saved: Boolean) {
        val screen = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup()
        val article = screen.get()
        // The expected icons run from save to ic_saved_fill when saving, and reversed when
        // unsaving.
        val (from, to) = listOf(R.drawable.save, R.drawable.ic_saved_fill).let { if (saved) it.reversed() else it }
        // Waits until the control exists and shows the starting icon, so a screen that is still
        // loading is not pressed.
        until(article) { nodes(article).any { it.says("save") } && icon(article, "save") == from }
        press(article, "save")
        until(article) { icon(article, "save") == to }
        // The screen is paused and stopped but never destroyed.
        screen.pause().stop()
    }

    /**
     * Saving starts from the unsaved icon.
     */
    private fun save(uuid: String) = toggleSave(Intent(app, ArticleDetailActivity::class.java).putExtra("article_uuid", uuid), false)

    @Test
    fun savedArticleShowsInTheSavedTabWithTheBadgeOpensAndUnsaves() {
        val home = home().get()
        val title = title("art-01")
        until(home) { nodes(home).any { it.says("Saved") } }
        // Before any save, the Saved tab shows the plain icon with no badge.
        assertEquals(R.drawable.save, icon(home, "Saved"))
        save("art-01")
        // The save made on another activity turns home's tab icon into save_dot.
        until(home, "the badge") { icon(home, "Saved") == R.drawable.save_dot }
        press(home, "Saved")
        until(home, title) { nodes(home, "SavedArticlesDetails").any { it.says(title) } }
        // Opening the tab clears the badge.
        until(home, "no badge") { icon(home, "Saved") == R.drawable.save }
        val opened = press(home, title, "SavedArticlesDetails")!!
        // Comparing the class name and the uuid as one pair checks both in a single assertion.
        assertEquals(ArticleDetailActivity::class.java.name to "art-01", opened.component?.className to opened.getStringExtra("article_uuid"))
        // The intent that the Saved list started is reused to open the article, which is expected
        // to be saved already, and unsave it.
        toggleSave(opened, true)
        // The tab must show its EmptySaved node and no SavedArticlesDetails nodes.
        until(home, "EmptySaved") { nodes(home, "EmptySaved").isNotEmpty() && nodes(home, "SavedArticlesDetails").isEmpty() }
    }

    @Test
    fun editModeDeletesTheChosenItems() {
        // Both articles are saved before home is built.
        listOf("art-01", "art-03").forEach { save(it) }
        val home = home().get()
        val (first, second) = title("art-01") to title("art-03")
        fun shown(title: String) = nodes(home, "SavedArticlesDetails").any { it.says(title) }
        press(home, "Saved")
        until(home, "both") { shown(first) && shown(second) }
        // Edit is pressed under SavedArticlesUi, which makes the rows show their delete controls.
        press(home, "Edit", "SavedArticlesUi")
        val list = until(home, "delete") { nodes(home, "SavedArticlesDetails").takeIf { n -> n.any { it.says("delete") } } }
        // Each row's delete control comes before its card.
        list.subList(0, list.indexOfFirst { it.says(first) }).last { it.says("delete") }.config[SemanticsActions.OnClick].action!!()
        // Only the first article's row is gone; the second one stays.
        until(home, "$second alone") { !shown(first) && shown(second) }
    }
}
