/*
 * Hilt module for ViewModel injection that supplies two String bindings, one qualified with @Site
 * and one unqualified. Both read the same string resource, R.string.lang_en, from the application
 * context.
 */
package net.renvivex.android.bo.activity.commons.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import net.renvivex.android.bo.activity.R

@Module
@InstallIn(ViewModelComponent::class)
class ViewModelsModule {
    @Site
    @Provides
    fun provideSite(@ApplicationContext context: Context): String = context.getString(R.string.lang_en)

    @Provides
    fun provideLang(@ApplicationContext context: Context): String = context.getString(R.string.lang_en)
}
