/*
 * Exercises SearchViewModel against an in-memory Room database and FeedStub's API, without the
 * search UI. search() starts a keyword search, and results() feeds the resulting PagingData into
 * an AsyncPagingDataDiffer, polling the main looper until the first refresh settles. The paging
 * tests then read the differ's snapshot along with the model's totalResult and pageNum. The filter
 * test renders SearchFilterScreen in a bare ComponentActivity, reads back the SearchFilter it
 * finishes with, and searches with it. JUnit builds a new instance for each test, so each test
 * gets its own db, view model and scope, which close() releases.
 */
package net.renvivex.android.bo.activity.ui.search

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SearchFilter
import net.renvivex.android.bo.activity.commons.data.remote.ArticlesRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.SectionsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepository
import net.renvivex.android.bo.activity.commons.data.repo.SectionRepository
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Keyword search with paging and the empty result, and the filter screen, on the feed stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchTest {
    /**
     * The tests call into the database from the main thread that Robolectric runs them on, so
     * main-thread queries must be allowed.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AaRoomDatabase::class.java)
        .allowMainThreadQueries().build()
    private val api = FeedStub.api()
    private val vm = SearchViewModel(true, ArticleRepository(db, ArticlesRemoteDataSource(api)), db)
    /**
     * Collection runs on Main, so it only advances when await() idles the main looper.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() {
        // The collectors are cancelled before the database closes, so no paging collection is
        // still running against a closed db.
        scope.cancel()
        db.close()
    }

    /**
     * Polls for up to 10 s and returns the first non-null value of what(). Each round idles the
     * main looper so Main-dispatched work runs, then sleeps 20 ms so background threads can
     * progress. Past the deadline, check throws IllegalStateException("timed out").
     */
    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Defaults to an empty SearchFilter, 20 items per page and language "en". It returns the
     * differ only after the first load settles.
     */
    private fun search(query: String, filter: SearchFilter = SearchFilter(), itemsPerPage: Int = 20): AsyncPagingDataDiffer<ArticleAndMultimedia> {
        vm.searchPagingArticlesByKeyWord(query, "en", itemsPerPage = itemsPerPage, searchFilter = filter)
        return results()
    }

    /** Shows the search's pages in a differ, as the results list does; returns when the first load settles. */
    private fun results(): AsyncPagingDataDiffer<ArticleAndMultimedia> {
        // Items are identified by article uuid and compared by full equality. The
        // ListUpdateCallback does nothing because the tests read only the snapshot.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<ArticleAndMultimedia>() {
            override fun areItemsTheSame(a: ArticleAndMultimedia, b: ArticleAndMultimedia) = a.article.uuid == b.article.uuid
            override fun areContentsTheSame(a: ArticleAndMultimedia, b: ArticleAndMultimedia) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        // Waits until the model publishes LoadData; its data is the PagingData flow to collect.
        val data = await { (vm.articles.value as? DataPagingUiStates.LoadData)?.data }
        // collectLatest makes a newer PagingData cancel the submission of an older one.
        scope.launch { data.collectLatest { differ.submitData(it) } }
        var state: CombinedLoadStates? = null
        // Keeps only the most recent combined load state, which the wait below inspects.
        differ.addLoadStateListener { state = it }
        // Settled means the refresh is NotLoading and either some items arrived or the mediator's
        // append hit the end of pagination. The second branch lets a search with no matches, whose
        // itemCount stays 0, still finish instead of timing out.
        await { differ.takeIf { state?.refresh is LoadState.NotLoading && (it.itemCount > 0 || state?.mediator?.append?.endOfPaginationReached == true) } }
        return differ
    }

    /**
     * Covers only the loaded items in the snapshot, so its size grows as pages append.
     */
    private fun AsyncPagingDataDiffer<ArticleAndMultimedia>.uuids() = snapshot().items.map { it.article.uuid }

    @Test
    fun keywordSearchShowsTheMatchesWithTheirCountAndPagesOn() {
        // With 2 items per page, the first load holds 2 of the 6 matches.
        val results = search("water", itemsPerPage = 2)
        assertEquals(6, vm.totalResult.value)
        assertEquals(listOf("art-01", "art-23"), results.uuids())
        // Reading the last loaded item signals the pager that the end was reached, which triggers
        // the next append.
        results.getItem(results.itemCount - 1)
        // Four items means a second page of 2 has arrived.
        await { results.takeIf { it.snapshot().items.size >= 4 } }
        assertEquals(listOf("art-01", "art-23", "art-20", "ep-01"), results.uuids())
        // After the first page and one append, the model reports pageNum 1.
        assertEquals(1, vm.pageNum.value)
    }

    @Test
    fun noMatchGivesTheEmptyState() {
        // Returns only because results() accepts endOfPaginationReached with zero items.
        assertEquals(0, search("zebracorn").itemCount)
        assertEquals(0, vm.totalResult.value)
    }

    /** Shows the filter screen on [filter] as SearchFilterActivity does, lets [choose] act on it and returns its result. */
    private fun filterScreen(filter: SearchFilter, choose: (ComponentActivity) -> Unit): ActivityResult {
        // Uses a separate view model seeded with the filter, so the screen's edits don't touch the
        // vm that search() uses.
        val filterModel = SearchViewModel(true, ArticleRepository(db, ArticlesRemoteDataSource(api)), db).also { it.searchFilter = filter }
        val sections = SectionViewModel(SectionRepository(db.sectionDao(), SectionsRemoteDataSource(api)), "en", true).also { it.getSections() }
        // Waits for a non-empty section list before showing the screen, so section options can be
        // clicked.
        await { (sections.sectionAndSubsections.value as? UIStates.OnLoadData)?.data?.takeIf { it.isNotEmpty() } }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { SearchFilterScreen(sections, filterModel) }
        compose.waitForIdle()
        choose(activity)
        compose.waitForIdle()
        // choose must make the screen finish; otherwise no result is set and this assertion fails.
        assertTrue(activity.isFinishing)
        // The result code and intent are read from the shadow before the controller is destroyed.
        return ActivityResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent).also { controller.destroy() }
    }

    @Test
    fun filterScreenLimitsTheResultsAndClearingWidensThem() {
        // Turns a missing extra into an immediate failure with a clear message.
        fun SearchFilter?.returned() = this ?: error("no filter returned")
        val chosen = filterScreen(SearchFilter()) {
            listOf("Top stories", "Last 48 hours", "News", "Search").forEach { compose.onNodeWithText(it).performScrollTo().performClick() }
        }.data?.getParcelableExtra<SearchFilter>("SEARCH_FILTER_KEY").returned()
        // Four labels are clicked, and the returned filter reports 3 applied filters.
        assertEquals(3, chosen.applyingFilterCount())
        // The same keyword that matched 6 articles now matches only art-01.
        assertEquals(listOf("art-01"), search("water", chosen).uuids())
        // Starts from the narrowed filter, so clearing it is what is being checked.
        val cleared = filterScreen(chosen) {
            compose.onNodeWithText("Clear filter").performScrollTo().performClick()
            // The back press is what finishes the screen here and delivers the cleared filter.
            it.onBackPressedDispatcher.onBackPressed()
        }.data?.getParcelableExtra<SearchFilter>("SEARCH_FILTER_KEY").returned()
        assertEquals(0, cleared.applyingFilterCount())
        // With no filters applied, the search returns all 6 matches again.
        assertEquals(6, search("water", cleared).itemCount)
    }
}
