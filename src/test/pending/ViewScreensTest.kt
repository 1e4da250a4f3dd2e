// Pending: moves to src/test/java/net/renvivex/android/bo/activity/ui/ once ArticleDetailActivity and
// VideoDetailActivity compile (the three screens it starts wait for them; it passed with both in).
package net.renvivex.android.bo.activity.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.PicassoProvider
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.ui.article.listing.ArticleListingActivity
import net.renvivex.android.bo.activity.ui.program.ProgramDetailActivity
import net.renvivex.android.bo.activity.ui.search.SearchActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older View screens, started with the extras their callers put (SectionPageComponentsAdapter, TagViewHolderFactory, ProgramViewHolderFactory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ViewScreensTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** Starts the screen and waits until the list [id] shows items; returns the texts they show. */
    private fun <T : Activity> shown(cls: Class<T>, intent: Intent, id: Int): List<String> {
        FeedStub.url
        // Picasso's provider, which its library manifest declares
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<RecyclerView>(id)
            if ((list?.adapter?.itemCount ?: 0) > 0 && list.childCount > 0) return texts(list)
            Thread.sleep(50)
        }
        fail("no items in the list"); return emptyList()
    }

    @Test
    fun articleListingListsSectionArticles() {
        val shown = shown(ArticleListingActivity::class.java, Intent().putExtra("section_name", "World")
            .putExtra("articles_path", "/en/news/world"), R.id.articles_recyclerview)
        assertTrue(shown.toString(), "Leaders agree framework on sharing river water" in shown)
    }

    @Test
    fun searchFindsArticlesForKeyword() {
        val shown = shown(SearchActivity::class.java, Intent().putExtra("search_type", "type_tag")
            .putExtra("search_keyword", "Water"), R.id.search_recyclerview)
        assertTrue(shown.toString(), "Aid convoy reaches mountain villages cut off by drought" in shown || "Leaders agree framework on sharing river water" in shown)
    }

    @Test
    fun programDetailShowsProgramAndEpisodes() {
        val shown = shown(ProgramDetailActivity::class.java, Intent().putExtra("program_name", "The Morning Brief")
            .putExtra("episodes_path", "/en/video/programs/the-morning-brief"), R.id.episodes_recycler_view)
        assertTrue(shown.toString(), "Budget night explained" in shown)
    }
}
