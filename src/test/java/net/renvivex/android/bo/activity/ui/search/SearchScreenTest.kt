/*
 * Drives the real MainActivity under Robolectric. It installs the providers, switches to the
 * Search tab, and types and submits a keyword through the field's semantics actions. It then polls
 * the screen until the header, the expected titles and the number of result cards all agree. The
 * expected titles are read from FeedStub's article endpoint, so the test follows whatever that
 * feed serves rather than fixed strings.
 */
package net.renvivex.android.bo.activity.ui.search

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity
import net.renvivex.android.bo.activity.ui.landingpage.nodes
import net.renvivex.android.bo.activity.ui.landingpage.press
import net.renvivex.android.bo.activity.ui.landingpage.says
import net.renvivex.android.bo.activity.ui.landingpage.until
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's Search tab: a keyword typed and sent shows the result count and the matching articles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SearchScreenTest {
    @Test
    fun searchTabShowsTheCountAndTheMatches() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FeedStub.url
        installProviders(app)
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        press(home, "Search")
        // The field exists only once the Search tab has been composed, so this polls for it
        // instead of reading it right after the press.
        val field = until(home, "SearchView") { nodes(home, "SearchView").firstOrNull() }
        // The text must be set before the IME action fires, because the action submits whatever
        // the field holds at that moment.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("water"))
        field.config[SemanticsActions.OnImeAction].action!!()
        // The newest first, as SearchTest finds them.
        val titles = listOf("art-01", "art-23", "art-20").map { JSONObject(URL(FeedStub.url + "feeds/v1/article/en/$it").readText()).getString("title") }
        // Passes only when all three hold at once: the header says "6 results", each fetched title
        // appears inside SearchScreen, and exactly 6 nodes carry the ResultCardUi tag, matching
        // the header's count.
        until(home, "6 results, $titles among them") {
            val shown = nodes(home, "SearchScreen")
            nodes(home, "SearchResultHeader").any { it.says("6 results") } && titles.all { t -> shown.any { it.says(t) } } &&
                shown.count { it.config.getOrNull(SemanticsProperties.TestTag) == "ResultCardUi" } == 6
        }
    }
}
