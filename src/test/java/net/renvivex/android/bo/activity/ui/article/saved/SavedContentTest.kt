package net.renvivex.android.bo.activity.ui.article.saved

import android.os.Looper
import androidx.room.Room
import com.dropbox.android.external.store4.fresh
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.remote.ArticlesRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepository
import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepository
import net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepository
import net.renvivex.android.bo.activity.commons.utils.DataType
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.BaseAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Saving from an article, the saved tab's list and count badge, unsaving, and the edit mode's delete, on the feed stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SavedContentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AaRoomDatabase::class.java).allowMainThreadQueries().build()
    private val vm = SavedContentViewmodel(SavedContentRepository(db.getSavedContentDao()), EventBus(), MediaProgressRepository(db.getMediaProgressDao()))

    @After
    fun close() = db.close()

    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun savedArticleShowsInTheSavedTabWithTheCountAndUnsaves() {
        val api = Retrofit.Builder().baseUrl(FeedStub.url).addConverterFactory(GsonConverterFactory.create()).build().create(AaNewsService::class.java)
        runBlocking { ArticleRepository(db, ArticlesRemoteDataSource(api)).getArticleByUuidStore("en").fresh("art-01") }
        vm.getSavedArticles()
        vm.saveAndUnSaveArticle("art-01", true, app)
        assertEquals(listOf("art-01"), await { vm.savedArticles.value.takeIf { it.isNotEmpty() } }.map { it.article.uuid })
        assertEquals(1, runBlocking { vm.getSavedContentCount().first() })
        vm.saveAndUnSaveArticle("art-01", false, app)
        await { vm.savedArticles.value.takeIf { it.isEmpty() } }
        assertEquals(0, runBlocking { vm.getSavedContentCount().first() })
    }

    @Test
    fun editModeDeletesTheChosenItems() {
        val api = Retrofit.Builder().baseUrl(FeedStub.url).addConverterFactory(GsonConverterFactory.create()).build().create(AaNewsService::class.java)
        val articles = ArticleRepository(db, ArticlesRemoteDataSource(api))
        val events = mutableListOf<BaseAnalyticsEvent>()
        val tracker = object : AnalyticsTrackers {
            override fun <T : BaseAnalyticsEvent> trackEvent(event: T) { events += event }
            override fun <T : BaseAnalyticsEvent> trackEvents(vararg events: T) = events.forEach { trackEvent(it) }
        }
        listOf("art-01", "art-02").forEach {
            runBlocking { articles.getArticleByUuidStore("en").fresh(it) }
            vm.saveContent(it, DataType.ARTICLE)
        }
        vm.getSavedArticles()
        val saved = await { vm.savedArticles.value.takeIf { it.size == 2 } }
        DeleteSavedItemAction(vm, tracker)(saved.first { it.article.uuid == "art-01" })
        assertEquals(listOf("art-02"), await { vm.savedArticles.value.takeIf { it.size == 1 } }.map { it.article.uuid })
        assertEquals("unsaved", (events.single() as GoogleAnalyticsEvent.PushArticleEvent).eventAction)
    }
}
