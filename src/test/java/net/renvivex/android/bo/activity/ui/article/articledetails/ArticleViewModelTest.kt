/*
 * Runs ArticleViewModel against a fresh in-memory Room database and an ArticleRepository that
 * reads through FeedStub.api(). The repository and view model are built lazily on first use, and
 * the view model is given the same database. A test calls the loaders and then polls the view
 * model's state with await. The database is closed after each test.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.room.Room
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.awaitMainLooper
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.remote.ArticlesRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepository
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The article screen's view model, fed by the feed stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArticleViewModelTest {
    /**
     * Main-thread queries are allowed because the Robolectric test runs Room calls on the main
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AaRoomDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository by lazy { ArticleRepository(db, ArticlesRemoteDataSource(FeedStub.api())) }
    /**
     * The view model's db field is set to the same in-memory database that the repository uses.
     */
    private val viewModel by lazy { ArticleViewModel(repository, true, "en", EventBus()).also { it.db = db } }

    private fun <T : Any> await(value: () -> T?): T = awaitMainLooper(400, 25, value)

    @After
    fun close() = db.close()

    @Test
    fun opensAnArticleWithItsBodyAndTags() {
        var path = ""
        // The callback hands back a path, and the test only requires that it is non-empty.
        viewModel.getArticleByUUid("art-01") { path = it }
        viewModel.getArticleTags("art-01")
        // Waits for a non-empty map. Exactly one entry is expected: the article with its relations
        // as key, and its body components as value.
        val (head, body) = await { viewModel.articleAndRelations.value?.takeIf { it.isNotEmpty() } }.entries.single()
        assertEquals("art-01", head.article.uuid)
        assertEquals(10, body.size)
        assertTrue(path.isNotEmpty())
        // The tags are compared as a set of titles, so their order does not matter.
        assertEquals(setOf("Water", "Diplomacy", "Climate"), await { viewModel.articleTags.value.takeIf { it.isNotEmpty() } }.map { it.title }.toSet())
    }
}
