/*
 * Checks that AuthorViewModel loads an author and pages their articles when it is given an
 * ArticleRepository over an in-memory Room database and FeedStub's API. One article is fetched
 * first, and then the view model is asked for author "au-01". The view model publishes its results
 * asynchronously, so both results are polled with awaitMainLooper.
 */
package net.renvivex.android.bo.activity.ui.author

import androidx.room.Room
import com.dropbox.android.external.store4.fresh
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.awaitMainLooper
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.remote.ArticlesRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepository
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The author page's view model, after an article was opened from the feed stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorViewModelTest {
    /**
     * allowMainThreadQueries lets repository and view-model queries run on the test thread, which
     * Room would otherwise reject. JUnit builds a new test instance for each test, so each test
     * gets a fresh database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AaRoomDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository by lazy { ArticleRepository(db, ArticlesRemoteDataSource(FeedStub.api())) }

    private fun <T : Any> await(value: () -> T?): T = awaitMainLooper(400, 25, value)

    @After
    fun close() = db.close()

    @Test
    fun authorPageShowsTheAuthorAndPagesTheirArticles() {
        // fresh skips the store's cache and fetches "art-01" from the API. runBlocking holds the
        // test until that finishes, before the view model asks for the author.
        runBlocking { repository.getArticleAndRelationsByUuidStore("en").fresh("art-01") }
        // The view model gets the same database instance the repository writes into.
        val viewModel = AuthorViewModel("en", repository, true).also { it.db = db }
        viewModel.getAuthorDetails("au-01")
        viewModel.getPagingArticles("au-01")
        assertEquals("au-01", await { viewModel.author.value }.source.uuid)
        // The await result is discarded; because await returns a non-null value, it returns only
        // once a LoadData state is present.
        await { viewModel.articlesListPaging.value as? DataPagingUiStates.LoadData }
    }
}
