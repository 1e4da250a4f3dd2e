/*
 * Hilt module for the view-model component that provides PlayerManager; with no scope annotation,
 * each injection gets a new instance built on the application context.
 */
package net.renvivex.android.bo.activity.ui.commons.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import net.renvivex.android.bo.activity.ui.commons.media.PlayerManager

@Module
@InstallIn(ViewModelComponent::class)
class ViewModelModule {

    @Provides
    fun getPlayerManger(
        @ApplicationContext context: Context,
    ): PlayerManager {
        return PlayerManager(context)
    }
}
