package net.renvivex.android.bo.activity.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.PicassoProvider
import com.google.android.material.R as MaterialR
import java.util.concurrent.TimeUnit
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Tag
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.article.listing.ArticleListingActivity
import net.renvivex.android.bo.activity.ui.program.ProgramDetailActivity
import net.renvivex.android.bo.activity.ui.search.SearchActivity
import net.renvivex.android.bo.activity.ui.tag.TagViewHolderFactory
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The older View screens: search from a tag chip; listing and program with the extras SectionPageComponentsAdapter and ProgramViewHolderFactory put. */
@RunWith(RobolectricTestRunner::class)
class ViewScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun boot() {
        FeedStub.url
        installProviders(app)
        Robolectric.setupContentProvider(PicassoProvider::class.java) // declared by Picasso's own manifest
    }

    /** Starts the screen and waits until the list [id] shows items; returns the texts they show. */
    private fun <T : Activity> shown(cls: Class<T>, intent: Intent, id: Int): List<String> {
        val activity = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val list = activity.findViewById<RecyclerView>(id)
            if (list.childCount > 0) return texts(list)
            Thread.sleep(50)
        }
        return emptyList()
    }

    @Test
    fun articleListingListsSectionArticles() {
        val shown = shown(ArticleListingActivity::class.java, Intent().putExtra("section_name", "World")
            .putExtra("articles_path", "/en/news/world"), R.id.articles_recyclerview)
        assertTrue(shown.toString(), "Leaders agree framework on sharing river water" in shown)
    }

    @Test
    fun searchFindsArticlesForKeyword() {
        // An article's tag chip starts the search, as a reader taps it
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LayoutInflater.from(ContextThemeWrapper(host, MaterialR.style.Theme_MaterialComponents_Light)).inflate(R.layout.item_tag, null)
        (TagViewHolderFactory.create(row, 0) as TagViewHolderFactory.ChipViewHolder).bind(Tag("Water")) {}
        row.findViewById<View>(R.id.tag).performClick()
        val shown = shown(SearchActivity::class.java, shadowOf(host).nextStartedActivity, R.id.search_recyclerview)
        assertTrue(shown.toString(), "The last ferry on the river" in shown || "Leaders agree framework on sharing river water" in shown)
    }

    @Test
    fun programDetailShowsProgramAndEpisodes() {
        val shown = shown(ProgramDetailActivity::class.java, Intent().putExtra("program_name", "The Morning Brief")
            .putExtra("episodes_path", "/en/video/programs/the-morning-brief"), R.id.episodes_recycler_view)
        assertTrue(shown.toString(), "Budget night explained" in shown)
    }
}
