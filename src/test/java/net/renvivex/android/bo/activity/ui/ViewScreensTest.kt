/*
 * Robolectric tests of the View-based screens against the providers installed in boot. Screen
 * tests go through shown, which starts an activity and polls until a given RecyclerView has
 * children. Row tests inflate item layouts under a Material theme and bind models parsed by Gson
 * or built by hand, checking that edge-case data binds without throwing. The adapter test fetches
 * real section components through SectionsRepository's store. The failure tests observe the main
 * thread's uncaught exceptions, the toast count and the progress bar. They do not rely on any
 * returned value.
 */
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
import com.google.gson.Gson
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleHead
import net.renvivex.android.bo.activity.commons.data.model.MainSection
import net.renvivex.android.bo.activity.commons.data.model.Source
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.opinion.OpinionItemsHolderFactory
import net.renvivex.android.bo.activity.ui.components.opinion.OpinionListing1HolderFactory
import net.renvivex.android.bo.activity.ui.components.opinion.OpinionNewsItemsHolderFactory
import net.renvivex.android.bo.activity.ui.components.sectionlisting.ListingSmallItemsHolderFactory
import net.renvivex.android.bo.activity.ui.components.vod.VideoViewHolderFactory
import org.junit.Assert.assertEquals
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentType
import net.renvivex.android.bo.activity.commons.data.repo.SectionsRepository
import net.renvivex.android.bo.activity.ui.landingpage.adapters.SectionPageComponentsAdapter
import com.dropbox.android.external.store4.fresh
import net.renvivex.android.bo.activity.ui.video.VideoListingActivity
import org.robolectric.shadows.ShadowToast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The older View screens: search from a tag chip; listing and program with the extras SectionPageComponentsAdapter and ProgramViewHolderFactory put. */
@RunWith(RobolectricTestRunner::class)
class ViewScreensTest {
    /**
     * The application context is shared by the setup in boot and by the intents the tests build.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun boot() {
        FeedStub.url
        installProviders(app)
        Robolectric.setupContentProvider(PicassoProvider::class.java) // declared by Picasso's own manifest
    }

    /** Starts the screen and waits until the list [id] shows items; returns the texts they show. */
    private fun <T : Activity> shown(cls: Class<T>, intent: Intent, id: Int): List<String> {
        // setClass changes the passed intent in place, so even an intent taken from
        // nextStartedActivity is pinned to cls; setup() runs create, start and resume.
        val activity = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()
        // Up to 100 rounds of a 100 ms looper idle plus a 50 ms sleep. On timeout it returns an
        // empty list, so the caller's assertion fails and prints it.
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
        // These two extras are what the listing needs to load the world section's articles.
        val shown = shown(ArticleListingActivity::class.java, Intent().putExtra("section_name", "World")
            .putExtra("articles_path", "/en/news/world"), R.id.articles_recyclerview)
        assertTrue(shown.toString(), "Leaders agree framework on sharing river water" in shown)
    }

    @Test
    fun searchFindsArticlesForKeyword() {
        // An article's tag chip starts the search, as a reader taps it
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The Material theme wrapper is needed because Chip views refuse to inflate outside a
        // MaterialComponents theme.
        val row = LayoutInflater.from(ContextThemeWrapper(host, MaterialR.style.Theme_MaterialComponents_Light)).inflate(R.layout.item_tag, null)
        (TagViewHolderFactory.create(row, 0) as TagViewHolderFactory.ChipViewHolder).bind(Tag("Water")) {}
        // Clicking the chip makes the host start the search; that intent is then opened through
        // shown.
        row.findViewById<View>(R.id.tag).performClick()
        val shown = shown(SearchActivity::class.java, shadowOf(host).nextStartedActivity, R.id.search_recyclerview)
        // Either matching title is accepted, so the result's order and paging do not matter.
        assertTrue(shown.toString(), "The last ferry on the river" in shown || "Leaders agree framework on sharing river water" in shown)
    }

    @Test
    fun programDetailShowsProgramAndEpisodes() {
        val shown = shown(ProgramDetailActivity::class.java, Intent().putExtra("program_name", "The Morning Brief")
            .putExtra("episodes_path", "/en/video/programs/the-morning-brief"), R.id.episodes_recycler_view)
        assertTrue(shown.toString(), "Budget night explained" in shown)
    }

    @Test
    fun rowsBindAnArticleWithoutImagesWhoseSectionHasNoColours() {
        // Room gives an article without images an empty list; its section may come without themes.
        val head = Gson().fromJson("""{"uuid":"art-x","title":"No picture","hasBody":true}""", ArticleHead::class.java)
        // The section is built with every colour theme and component id null, the case the row
        // must survive.
        val section = MainSection("/en/news", "News", null, null, null, night = null, light = null, coverage = null, articleComponentId = null, episodeComponentId = null)
        // The image and source lists are empty, not null.
        val article = ArticleAndMultimedia(head, section, emptyList(), null, null, emptyList())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(ContextThemeWrapper(host, MaterialR.style.Theme_MaterialComponents_Light))
        @Suppress("UNCHECKED_CAST")
        val failed = listOf(R.layout.item_episode to VideoViewHolderFactory::create, R.layout.item_section_horizontal to ListingSmallItemsHolderFactory::create)
            .mapNotNull { (layout, create) -> runCatching { (create(inflater.inflate(layout, null), 0) as GenericAdapter.Binder<ArticleAndMultimedia>).bind(article) {} }.exceptionOrNull() }
        // An empty list means every binder succeeded; on failure the assertion message lists the
        // exceptions.
        assertEquals(listOf<Throwable>(), failed)
    }

    @Test
    fun aRecycledOpinionRowWithoutAuthorOpensNoPreviousAuthor() {
        val head = Gson().fromJson("""{"uuid":"art-y","title":"A view","hasBody":true}""", ArticleHead::class.java)
        // The single source has no image.
        val withAuthor = ArticleAndMultimedia(head, null, emptyList(), null, null, listOf(SourceAndImage(Source("src-1", "A. Writer", ""), null)))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(ContextThemeWrapper(host, MaterialR.style.Theme_MaterialComponents_Light))
        @Suppress("UNCHECKED_CAST")
        val opened = listOf(Triple(R.layout.item_opinion, R.id.author_name, OpinionItemsHolderFactory::create),
            Triple(R.layout.item_opinion_listing1, R.id.txt_author_name, OpinionListing1HolderFactory::create),
            Triple(R.layout.item_opinion_news, R.id.txt_author_name, OpinionNewsItemsHolderFactory::create)).mapNotNull { (layout, name, create) ->
            val row = inflater.inflate(layout, null)
            // The same holder is bound twice, first with an author and then without, as a recycled
            // row would be.
            val holder = create(row, 0) as GenericAdapter.Binder<ArticleAndMultimedia>
            holder.bind(withAuthor) {}
            holder.bind(withAuthor.copy(sources = emptyList())) {}
            // Clicking the author name after the rebind must not open the earlier author.
            row.findViewById<View>(name).performClick()
            // This is null when nothing was started, and mapNotNull then drops it, so any intent
            // left over is a stale open.
            shadowOf(host).nextStartedActivity
        }
        assertEquals(listOf<Intent>(), opened)
    }

    /** The section page's adapter on the feed's components: a columnist listing shows its columnists, and a video hero whose article has no image binds. */
    @Test
    fun sectionComponentsShowColumnistsAndAVideoHeroWithoutImage() {
        // fresh bypasses cached data and fetches both section pages, joining their components into
        // one list.
        val all = runBlocking { listOf("mob/en/opinion", "mob/en/video").flatMap { SectionsRepository.SectionAndComponents.store.fresh(it).components } }
        // first throws if neither page has a component with that code.
        fun of(type: SectionComponentType) = all.first { it.sectionComponent.code == type.code }
        val columnists = of(SectionComponentType.COLUMNIST_LISTING_01)
        // The hero keeps its articles but with every image list emptied.
        val hero = of(SectionComponentType.VIDEO_HERO_01).let { it.copy(articles = it.articles.map { a -> a.copy(images = emptyList()) }) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(ContextThemeWrapper(host, MaterialR.style.Theme_MaterialComponents_Light))
        // The height of 100,000 px lets the RecyclerView lay out and bind both components in one
        // pass.
        host.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100_000))
        list.layoutManager = LinearLayoutManager(host)
        // onLoadMoreBtnClicked is given a no-op body; the adapter is created with an empty second
        // list.
        list.adapter = object : SectionPageComponentsAdapter(listOf(hero, columnists), emptyList()) {
            override fun onLoadMoreBtnClicked(path: String) {}
        }
        // Idling the looper runs the pending layout, which binds the rows.
        ShadowLooper.idleMainLooper()
        assertTrue(texts(list).toString(), columnists.articles.first().article.title in texts(list))
    }

    /** A program the feed does not hold (404) leaves its screen empty instead of crashing the app (an uncaught exception on the main thread). */
    @Test
    fun programDetailWithoutEpisodesOnTheFeedDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        // The previous handler is saved so it can be put back afterwards.
        val handler = main.uncaughtExceptionHandler
        // The main looper runs on the test thread, so exceptions from its posted work land in this
        // handler instead of failing the run unnoticed.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            shown(ProgramDetailActivity::class.java, Intent().putExtra("program_name", "Gone")
                .putExtra("episodes_path", "/en/video/programs/no-such-program"), R.id.episodes_recycler_view)
        } finally {
            // The handler is restored in finally even if shown throws.
            main.uncaughtExceptionHandler = handler
        }
        assertTrue(crashes.toString(), crashes.isEmpty())
    }

    @Test
    fun listingsOfASectionTheFeedLacksShowAnErrorInsteadOfCrashing() {
        for (cls in listOf(VideoListingActivity::class.java, ArticleListingActivity::class.java)) {
            // The toast count is taken as a baseline so only a toast shown by this activity
            // counts.
            val toasts = ShadowToast.shownToastCount()
            // Both path extras are set on one intent, so it serves whichever activity is started.
            Robolectric.buildActivity(cls, Intent(app, cls).putExtra("videos_path", "/en/gone").putExtra("articles_path", "/en/gone")).setup()
            // The loop idles only while no new toast has appeared; once one shows, the remaining
            // rounds do nothing.
            repeat(100) { if (ShadowToast.shownToastCount() == toasts) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) } }
            // The class's simple name is the failure message, so it names which listing failed.
            assertEquals(cls.simpleName, app.getString(R.string.txt_error_content), ShadowToast.getTextOfLatestToast())
        }
    }

    /** A pull to refresh while the first page is still loading brings that page, not a crash. */
    @Test
    fun articleListingRefreshesBeforeTheFirstPageCame() {
        // The activity is only created, so the refresh fires before start and resume run.
        val activity = Robolectric.buildActivity(ArticleListingActivity::class.java, Intent(app, ArticleListingActivity::class.java)
            .putExtra("articles_path", "/en/news/world")).create().get()
        val pull = activity.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // A gone progress bar is taken as the sign that loading finished; the test returns
            // there.
            if (activity.findViewById<View>(R.id.progress_bar).visibility == View.GONE) return
            Thread.sleep(50)
        }
        // This is reached only after all 100 rounds pass with the bar still showing.
        throw AssertionError("the refresh never ended")
    }
}
