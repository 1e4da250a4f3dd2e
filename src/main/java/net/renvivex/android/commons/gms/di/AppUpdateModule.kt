/*
 * Gives the singleton component one AppUpdate, built from the application context and the injected
 * SharedPreferences.
 */
package net.renvivex.android.commons.gms.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.renvivex.android.commons.gms.utils.AppUpdate

@InstallIn(SingletonComponent::class)
@Module
class AppUpdateModule {

    @Provides
    @Singleton
    fun appUpdate(@ApplicationContext context: Context, sharedPreferences: SharedPreferences): AppUpdate =
        AppUpdate(context, sharedPreferences)
}
