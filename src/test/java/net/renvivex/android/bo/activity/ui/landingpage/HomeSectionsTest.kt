/*
 * Exercises SectionViewModel, SectionComponentViewModel and the section-component DAO against an
 * in-memory Room database filled from FeedStub's API. Each test builds its own repositories around
 * the test instance's database, which is closed after every test. The view models publish
 * asynchronously, so their results are polled with awaitMainLooper until present. The offline test
 * uses a first, online model to fill the database that a second model, pointed at an unreachable
 * address, must read from.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.awaitMainLooper
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.remote.SectionComponentsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.SectionsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepository
import net.renvivex.android.bo.activity.commons.data.repo.SectionRepository
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home view models on a Room database, fed by the feed stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeSectionsTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AaRoomDatabase::class.java)
        .allowMainThreadQueries().build()

    private fun <T> await(read: () -> T?): T = awaitMainLooper(200, 50, read)

    /**
     * Waits for a loaded, non-empty section list. Loading, error or empty states yield null, so
     * the wait continues.
     */
    private fun sections(model: SectionViewModel) =
        await { (model.sectionAndSubsections.value as? UIStates.OnLoadData<List<SectionAndSubSections>>)?.data?.takeIf { it.isNotEmpty() } }

    @After
    fun close() = db.close()

    @Test
    fun tabsAreTheFeedSectionsAndSelectingOneSelectsItsSection() {
        val model = SectionViewModel(SectionRepository(db.sectionDao(), SectionsRemoteDataSource(FeedStub.api())), "en", true)
        val tabs: List<SectionAndSubSections> = sections(model)
        // The home section "/en" must come first.
        assertEquals("/en", tabs.first().section.path)
        assertTrue(tabs.any { it.section.path == "/en/opinion" })
        // Index 2 needs at least three sections; selectedTabSection must then hold that tab's
        // path.
        model.setSelectedTabIndex(2)
        assertEquals(tabs[2].section.path, await { model.selectedTabSection.value })
    }

    @Test
    fun aSectionPageLoadsItsComponentsWithTheirArticles() {
        val model = SectionComponentViewModel(SectionComponentRepository(db, SectionComponentsRemoteDataSource(FeedStub.api())), true)
        var page: Map<*, List<*>>? = null
        // The callback may fire several times with different states. Only OnLoadData is kept, and
        // await returns once page is set.
        model.getSectionComponentsArticles("mob/en") { if (it is UIStates.OnLoadData) page = it.data }
        val components = await { page }
        // Requires more than three components, with at least one holding articles.
        assertTrue(components.size > 3)
        assertTrue(components.values.any { it.isNotEmpty() })
    }

    @Test
    fun aRefreshedPageDropsTheComponentsTheFeedNoLongerSends() = runBlocking {
        val dao = db.sectionComponentDao()
        val page = SectionComponentsRemoteDataSource(FeedStub.api()).loadSectionComponents("mob/en")
        // The same layout is stored twice, the second time without latest_01. The stored codes
        // must follow the second write, dropping latest_01 while keeping hero_01.
        dao.updateAllByLayoutPath("mob/en", page, db)
        dao.updateAllByLayoutPath("mob/en", page.filter { it.code != "latest_01" }, db)
        // Takes the first emission of the layout's flow and keeps the component codes of its keys.
        val stored = dao.getSectionComponentsAndArticlesByLayoutPath("mob/en").first().keys.map { it.code }
        assertFalse("latest_01" in stored)
        assertTrue("hero_01" in stored)
    }

    @Test
    fun offlineTheSectionsComeFromWhatWasStored() {
        // This online load fills the database that the offline model then reads.
        val online = sections(SectionViewModel(SectionRepository(db.sectionDao(), SectionsRemoteDataSource(FeedStub.api())), "en", true))
        // The remote source points at port 9 on localhost, where no feed is served, so the
        // sections must come from the stored rows.
        val offline = SectionViewModel(SectionRepository(db.sectionDao(), SectionsRemoteDataSource(FeedStub.api("http://127.0.0.1:9/"))), "en", false)
        // Paths are compared in order, so stored sections must keep the online order.
        assertEquals(online.map { it.section.path }, sections(offline).map { it.section.path })
    }
}
