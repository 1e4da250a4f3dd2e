package net.renvivex.android.bo.activity.commons.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.Room
import com.dropbox.android.external.store4.fresh
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Source
import net.renvivex.android.bo.activity.commons.data.model.VodSectionComponentType
import net.renvivex.android.bo.activity.commons.data.remote.ArticlesRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.BreakingRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.SectionsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepository
import net.renvivex.android.bo.activity.commons.data.repo.BreakingRepository
import net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepository
import net.renvivex.android.bo.activity.commons.data.repo.SectionRepository
import net.renvivex.android.bo.activity.commons.utils.DataType
import net.renvivex.android.bo.activity.commons.utils.PagingDataRemoteMediator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The repositories, DAOs and remote sources on a Room database, fed by the feed stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {
    /**
     * Main-thread queries are allowed because the tests call DAOs from the test thread; the
     * database is closed after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AaRoomDatabase::class.java)
        .allowMainThreadQueries().build()

    /**
     * Built on first use within a test.
     */
    private val articles by lazy { ArticleRepository(db, ArticlesRemoteDataSource(FeedStub.api())) }

    @After
    fun close() = db.close()

    @Test
    fun sectionsAreStoredAndReadBackWhenOffline() = runBlocking {
        val online = SectionRepository(db.sectionDao(), SectionsRemoteDataSource(FeedStub.api()))
        val key = "en"
        // fresh fetches for key en and stores the result in Room before returning it.
        val fetched = online.getAllSectionsStore("/mob", "app", "").fresh(key)
        assertTrue(fetched.isNotEmpty())
        assertTrue(fetched.any { it.section.path == "/en" })
        // Port 9 on loopback has no listener, so the fetch fails. The test still expects the same
        // section paths, read from the rows stored above.
        val offline = SectionRepository(db.sectionDao(), SectionsRemoteDataSource(FeedStub.api("http://127.0.0.1:9/")))
        val cached = offline.getAllSectionsStore("/mob", "app", "").fresh(key)
        assertEquals(fetched.map { it.section.path }.sorted(), cached.map { it.section.path }.sorted())
    }

    @Test
    fun articleByUuidAndUrlIsStoredWithItsParts() = runBlocking {
        val byUuid = articles.getArticleAndRelationsByUuidStore("en").fresh("art-01")
        // single() fails unless exactly one article came back; its entry pairs the article with
        // its relations and its body components.
        val (head, body) = byUuid.entries.single()
        assertEquals("art-01", head.article.uuid)
        assertEquals(10, body.size)
        assertEquals(2, head.images.size)
        assertEquals(listOf("au-01"), head.sources.map { it.source.uuid })
        assertEquals("/en/news/world", head.mainSection?.path)
        assertEquals(3, body.single { it.articleComponent.type == "bullet-points" }.textList.size)
        assertEquals(2, body.single { it.articleComponent.type == "image-paragraph" }.images.size)
        // Tags are read back from Room as a flow, and their order is not checked.
        assertEquals(setOf("Water", "Diplomacy", "Climate"), articles.getArticleTags("art-01").first().map { it.title }.toSet())

        val url = "https://www.newsportal.example/s/art-02"
        // Looking up by URL must yield art-02, so the URL key reaches the right stored article.
        val byUrl = articles.getArticleAndRelationsByUrlStore("en").fresh(url)
        assertEquals("art-02", byUrl.keys.single().article.uuid)
    }

    /** An episode listing stored before any component with programs takes the program of its own path. */
    @Test
    fun episodesOfAListingTakeTheProgramOfItsPath() = runBlocking {
        // The home page's components are stored first, so the programs of program_listing_01 are
        // in the database.
        val home = FeedStub.api().getSectionPage("", "mob/en").components!!
        db.sectionComponentDao().insert("mob/en", home, db)
        val program = home.first { it.code == "program_listing_01" }.programs!![1]
        // A copy of the first component with articles, recast as a podcast episode listing whose
        // path is the second program's path and whose articles have empty bodies.
        val listing = home.first { !it.articles.isNullOrEmpty() }.let { c ->
            c.copy(code = VodSectionComponentType.PodcastEpisodeListing01.code, path = program.path!!, articles = c.articles!!.map { it.copy(body = emptyList()) })
        }
        db.sectionComponentDao().insert("mob/en", listOf(listing), db)
        // The listing's first episode must carry that program's uuid as programId.
        assertEquals(program.uuid, db.getEpisodeDao().getEpisodeAndMultimediaByUuid(listing.articles!!.first().uuid).first().episode.programId)
    }

    /** Episodes of the feed, with their images, audio, video, body and section, can be put in a Bundle as Serializable. */
    @Test
    fun feedEpisodesAreSerializable() = runBlocking {
        // writeObject throws NotSerializableException if any object reachable from an episode is
        // not Serializable; two feed episodes are tried.
        for (uuid in listOf("ep-01", "ep-07")) ObjectOutputStream(ByteArrayOutputStream()).writeObject(FeedStub.api().getEpisodeByUuid("", "en", uuid))
    }

    @Test
    fun sourcesWithoutTheirOwnUuidAreAllKept() = runBlocking {
        val article = ArticlesRemoteDataSource(FeedStub.api()).loadArticleByUuid("en", "art-01")
        // Neither source has a uuid of its own, and both rows must survive rather than one
        // replacing the other.
        val sources = listOf("Agency", "Staff").map { Source(name = it, description = "") }
        db.articleDao().insert(article.uuid, article.copy(sources = sources), db)
        val stored = db.articleDao().getDistinctArticleAndMultimediaByUuid("art-01").first()!!.sources
        assertEquals(setOf("Agency", "Staff"), stored.map { it.source.name }.toSet())
    }

    @Test
    fun unknownArticleIs404() = runBlocking {
        val error = runCatching { articles.getArticleByUuidStore("en").fresh("no-such-article") }.exceptionOrNull()
        // Any other failure, or no failure at all, fails the test with the actual error, which is
        // null when the fetch succeeded.
        assertEquals(404, (error as? HttpException)?.code() ?: throw AssertionError(error))
    }

    @Test
    fun savingAndUnsavingChangesTheSavedListAndCount() = runBlocking {
        // The article is fetched into Room first, so it is stored when it is saved and can be
        // listed by getSavedArticles.
        articles.getArticleByUuidStore("en").fresh("art-01")
        val saved = SavedContentRepository(db.getSavedContentDao())
        saved.insertSavedContent("art-01", DataType.ARTICLE)
        assertEquals(1, saved.getSavedContentCount().first())
        assertTrue(saved.isSaved("art-01").first())
        assertEquals(listOf("art-01"), saved.getSavedArticles().first().map { it.article.uuid })
        // Deleting must reverse all three reads: count 0, not saved, empty list.
        saved.deleteSavedContent("art-01")
        assertEquals(0, saved.getSavedContentCount().first())
        assertFalse(saved.isSaved("art-01").first())
        assertTrue(saved.getSavedArticles().first().isEmpty())
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun pagingMediatorLoadsTheNextPageAndStopsAtTheEnd() = runBlocking {
        val remote = ArticlesRemoteDataSource(FeedStub.api())
        val mediator = PagingDataRemoteMediator<ArticleAndMultimedia, net.renvivex.android.bo.activity.commons.data.model.Article>(
            aaRoomDatabase = db, keyword = "news", cacheTimeout = 0,
            getUuid = { it?.article?.uuid.orEmpty() },
            insertData = { db.articleDao().insert("news", it, db) },
            apiCall = { page -> remote.loadArticlesBySectionPosition(page, 4, "/en/news").items },
            provideUuids = { list -> list.map { it.uuid } },
            errors = {})
        val config = PagingConfig(pageSize = 4)
        // One page holding the given items, with no keys and no anchor position, is what load sees
        // as loaded so far.
        fun state(items: List<ArticleAndMultimedia>) = PagingState(listOf(Page<Int, ArticleAndMultimedia>(items, null, null)), null, config, 0)
        suspend fun stored() = db.articleDao().getDistinctArticlesAndRelations().first().map { it.article.uuid }

        // REFRESH on an empty state loads the first page, giving four rows.
        assertTrue(mediator.load(LoadType.REFRESH, state(emptyList())) is MediatorResult.Success)
        val first = stored()
        assertEquals(4, first.size)
        val lastItem = db.articleDao().getDistinctArticleAndMultimediaByUuid(first.last()).first()!!
        // APPEND from the last stored item fetches the next page, bringing the total to eight, and
        // pagination is not yet at its end.
        val second = mediator.load(LoadType.APPEND, state(listOf(lastItem)))
        assertFalse((second as MediatorResult.Success).endOfPaginationReached)
        assertEquals(8, stored().size)
        // An item that is new in the second page has a remote key with currentPage 1.
        assertEquals(1, db.getRemoteKeysDao().getRemoteKeyByItemUuid(stored().first { it !in first }, "news")?.currentPage)

        val empty = PagingDataRemoteMediator<ArticleAndMultimedia, net.renvivex.android.bo.activity.commons.data.model.Article>(
            aaRoomDatabase = db, keyword = "none", cacheTimeout = 0, getUuid = { "" }, insertData = {},
            apiCall = { emptyList() }, provideUuids = { emptyList() }, errors = {})
        // An apiCall that returns nothing ends pagination on the first REFRESH.
        assertTrue((empty.load(LoadType.REFRESH, state(emptyList())) as MediatorResult.Success).endOfPaginationReached)
    }

    @Test
    fun breakingReadStateSurvivesARefetch() = runBlocking {
        val repo = BreakingRepository(BreakingRemoteDataSource(FeedStub.api()), db.getBreakingDao(), db.getReadedBreaking())
        val news = repo.getBreakingsStore().fresh("en")
        assertTrue(news.size > 1)
        // Marking the first item read must outlive a refetch of the same breaking news.
        repo.insertReadBreakingNews(news.take(1))
        assertEquals(listOf(news.first().uuid), repo.getReadBreaking().first())
        repo.getBreakingsStore().fresh("en")
        assertEquals(listOf(news.first().uuid), repo.getReadBreaking().first())
        // Inserting an empty list must leave no read items, so an insert replaces the read set
        // rather than adding to it.
        repo.insertReadBreakingNews(emptyList())
        assertTrue(repo.getReadBreaking().first()!!.isEmpty())
    }
}
