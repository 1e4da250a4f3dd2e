/*
 * Hilt module in the singleton component that supplies a Boolean qualified by IsSystemDark for
 * night mode, plus one shared AnalyticsTrackersImpl built from the Firebase Analytics and
 * CleverTap default instances, the application context and a language string.
 */
package net.renvivex.android.bo.activity.ui.commons.di

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.renvivex.android.bo.activity.commons.di.IsSystemDark
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl

@InstallIn(SingletonComponent::class)
@Module
class AppModules {

    /**
     * Unscoped, so the check reruns for each injection; masking keeps only the night bits, e.g.
     * uiMode 0x21 & 0x30 = 0x20, which equals UI_MODE_NIGHT_YES and gives true.
     */
    @Provides
    @IsSystemDark
    fun isSystemDarkMode(
        @ApplicationContext context: Context
    ): Boolean = (context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) ==
            UI_MODE_NIGHT_YES

    @Provides
    @Singleton
    fun getGoogleAnalyticsTracker(
        @ApplicationContext context: Context,
    ): AnalyticsTrackersImpl {

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val cleverTapAPI =
            CleverTapAPI.getDefaultInstance(context)
        // Read only once, since the tracker is a singleton.
        val appLang = context.getString(R.string.app_lang)
        return AnalyticsTrackersImpl(firebaseAnalytics, cleverTapAPI, context,appLang)
    }

}
