/*
 * Builds the network stack as a chain of singletons. The body-level logging interceptor goes into
 * one OkHttpClient, that client backs one Retrofit with a Gson converter, and Retrofit generates
 * the AaNewsService implementation. The module also supplies an unscoped @HasNetWork Boolean and
 * the default SharedPreferences.
 */
package net.renvivex.android.bo.activity.commons.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.util.DeviceUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun getNewsApi(retrofit: Retrofit): AaNewsService =
        retrofit.create(AaNewsService::class.java)

    @Singleton
    @Provides
    fun getRetrofit(client: OkHttpClient): Retrofit {
        // The base URL comes from the JVM system property feed.url when it is set, and from the
        // fixed default otherwise. Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder().baseUrl(System.getProperty("feed.url") ?: "https://api.news.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    fun getClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(interceptor).build()
    }

    @Singleton
    @Provides
    fun getLogger(): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor()
        // BODY logs the headers and full bodies of every request and response that goes through
        // the shared client.
        logger.level = HttpLoggingInterceptor.Level.BODY
        return logger
    }

    /**
     * This binding has no scope, so each injection point re-checks the connection and receives a
     * snapshot. The Boolean does not change afterwards.
     */
    @HasNetWork
    @Provides
    fun hasNetWork(
        @ApplicationContext context: Context,
    ): Boolean = DeviceUtils.hasNetworkConnection(context = context)

    @Provides
    @Singleton
    fun getSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
