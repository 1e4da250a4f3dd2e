/*
 * Drives BreakingViewModel over a BreakingRepository that is backed by an in-memory Room database
 * and FeedStub's API, with the unread count kept in the default shared preferences. The steps run
 * in a set order: seed the count, build the view model, load and await the list, check it for
 * unread items, then mark everything read. A second view model is built only after the read items
 * reach the repository's read flow, so its check runs against what the first one stored.
 */
package net.renvivex.android.bo.activity.ui.breaking

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.preference.PreferenceManager
import androidx.room.Room
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.awaitMainLooper
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.Breaking
import net.renvivex.android.bo.activity.commons.data.remote.BreakingRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.BreakingRepository
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.utils.EXTRA_UN_READ_BREAKING_COUNT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The breaking list loads the feed's items, marks them read, and the unread count follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BreakingViewModelTest {
    private fun <T> await(get: () -> T?): T = awaitMainLooper(200, 25, get)

    @Test
    fun listsMarksReadAndCountsUnread() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, AaRoomDatabase::class.java).allowMainThreadQueries().build()
        val repo = BreakingRepository(BreakingRemoteDataSource(FeedStub.api()), db.getBreakingDao(), db.getReadedBreaking())
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // commit rather than apply, so the count is written before the view model reads it at
        // construction.
        prefs.edit().putInt(EXTRA_UN_READ_BREAKING_COUNT, 2).commit()
        val vm = BreakingViewModel(repo, "en", prefs, true)
        assertEquals(2, vm.breakingCount.value)

        vm.requestBreaking()
        // Polls until breakingNews holds OnLoadData and returns its list. Any other state yields
        // null, so the wait continues.
        val list = await { (vm.breakingNews.value as? UIStates.OnLoadData)?.data }
        assertTrue(list.isNotEmpty())
        var marked: List<Breaking>? = null
        // checkUnreadBreaking answers through a callback, so the result is captured in marked and
        // awaited.
        vm.checkUnreadBreaking(list) { marked = it }
        // Nothing has been read yet, so every item must come back flagged new.
        assertTrue(await { marked }.all { it.isNew })

        vm.readAllNews(list)
        assertEquals(0, vm.breakingCount.value)
        // readAllNews resets both the LiveData count and the stored preference. The -1 default
        // makes a missing key fail instead of passing.
        assertEquals(0, prefs.getInt(EXTRA_UN_READ_BREAKING_COUNT, -1))
        val again = BreakingViewModel(repo, "en", prefs, true)
        // Waits until the read flow lists as many entries as the feed returned, so no write is
        // still pending when the new model checks.
        await { runBlocking { repo.getReadBreaking().first() }?.takeIf { it.size == list.size } }
        // Reset so that the await below returns only the second model's answer.
        marked = null
        again.checkUnreadBreaking(list) { marked = it }
        assertTrue(await { marked }.none { it.isNew })
        db.close()
    }
}
