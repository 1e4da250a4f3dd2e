package net.renvivex.android.bo.activity.ui.apptv.program

import android.os.Looper
import androidx.room.Room
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.remote.ProgramsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.SectionComponentsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.ProgramRepository
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepository
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The program page's data, as ProgramDetailsActivity loads it: header, episodes and related programs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgramDetailsDataTest {
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun programHeaderEpisodesAndRelatedProgramsLoad() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AaRoomDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder().baseUrl(FeedStub.url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AaNewsService::class.java)
        val sections = SectionComponentViewModel(SectionComponentRepository(db, SectionComponentsRemoteDataSource(api)), true)
        val programs = ProgramViewModel(ProgramRepository(db.programDao(), db, ProgramsRemoteDataSource(api)), "en", true)

        sections.getSectionComponentsProgramAndEpisodes("/page/en/video/programs/the-morning-brief", "prg-01")
        waitFor { sections.programAndImages.value != null }
        assertEquals("The Morning Brief", sections.programAndImages.value?.program?.title)
        val episodes = (sections.programAndEpisodesAndMultimedia.value as UIStates.OnLoadData).data.values.flatten()
        assertFalse(episodes.isEmpty())

        programs.getRelatedProgramsAndImagesByUuid("prg-01")
        waitFor { programs.getRelatedProgramsAndImages().value.isNotEmpty() }
        assertTrue(programs.getRelatedProgramsAndImages().value.none { it.program.uuid == "prg-01" })
        db.close()
    }
}
