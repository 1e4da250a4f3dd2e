/*
 * Holds a process-wide reference to the application and builds the data layer on demand. There is
 * one Room database and a set of repositories, each pairing that database or its DAOs with a
 * remote data source over the shared AaApi.retrofitService. Every repository is a lazy property,
 * created on first access and reused afterwards. The class also gives WorkManager a configuration
 * that uses the injected Hilt worker factory. At startup it registers the CleverTap lifecycle
 * callback and a Timber debug tree.
 */
package net.renvivex.android.bo.activity.commons

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration

import com.clevertap.android.sdk.ActivityLifecycleCallback

import javax.inject.Inject

import net.renvivex.android.bo.activity.commons.data.api.AaApi
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.remote.ArticlesRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.BreakingRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.ProgramsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.ScriptsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.SectionComponentsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.SectionsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.remote.StreamsRemoteDataSource
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepository
import net.renvivex.android.bo.activity.commons.data.repo.BreakingRepository
import net.renvivex.android.bo.activity.commons.data.repo.ProgramRepository
import net.renvivex.android.bo.activity.commons.data.repo.SavedArticleRepository
import net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepository
import net.renvivex.android.bo.activity.commons.data.repo.ScriptRepository
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepository
import net.renvivex.android.bo.activity.commons.data.repo.SectionRepository
import net.renvivex.android.bo.activity.commons.data.repo.StreamRepository

import timber.log.Timber

open class MainApplication : MultiDexApplication() , Configuration.Provider {

    /**
     * Injections
     */
    @Inject
    lateinit var hiltWorkerFactory: HiltWorkerFactory

    init {
        // Assigned in the constructor, so INSTANCE is set before onCreate and before any lazy
        // property runs; reading it before the application object exists throws because it is
        // lateinit.
        INSTANCE=this
    }
    companion object {
        lateinit var INSTANCE: MainApplication
            private set

         /**
          * Resolved from INSTANCE on every read.
          */
         val applicationContext: Context get() = INSTANCE.applicationContext
    }

    /**
     * Databases
     **/
    val database by lazy { AaRoomDatabase.getDatabase(this) }

    /**
     * Repos
     **/
    val breakingRepository by lazy {
        // Takes two DAOs directly rather than the whole database.
        BreakingRepository(
            BreakingRemoteDataSource(AaApi.retrofitService),
            database.getBreakingDao(),
            database.getReadedBreaking()
        )
    }
    val sectionComponentRepository by lazy {
        SectionComponentRepository(
            database,
            SectionComponentsRemoteDataSource(AaApi.retrofitService)
        )
    }
    val articleRepository by lazy {
        ArticleRepository(
            database,
            ArticlesRemoteDataSource(AaApi.retrofitService)
        )
    }
    val savedArticleRepository by lazy {
        SavedArticleRepository(database.savedArticleDao())
    }

    val savedContentRepository by lazy {
        SavedContentRepository(database.getSavedContentDao())
    }

    val streamRepository by lazy {
        StreamRepository(
            database.streamDao(),
            database.otherLivesDao(),
            StreamsRemoteDataSource(AaApi.retrofitService)
        )

    }

    val programRepository by lazy {
        ProgramRepository(
            database.programDao(),
            database,
            ProgramsRemoteDataSource(AaApi.retrofitService)
        )
    }

    val scriptRepository by lazy {
        ScriptRepository(
            database.scriptDao(),
            ScriptsRemoteDataSource(AaApi.retrofitService)
        )
    }

    val sectionRepository by lazy {
        SectionRepository(
            database.sectionDao(),
            SectionsRemoteDataSource(AaApi.retrofitService)
        )
    }

    override fun onCreate() {
        // Registered before super.onCreate so it is in place before the base class startup runs.
        ActivityLifecycleCallback.register(this)
        super.onCreate()
        // Planted on every startup, whatever the build type.
        Timber.plant(Timber.DebugTree())
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(hiltWorkerFactory).build()
}
