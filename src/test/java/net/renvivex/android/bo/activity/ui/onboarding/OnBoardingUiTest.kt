/*
 * Hosts OnBoardingUi in a plain ComponentActivity and supplies its dependencies by hand. These are
 * an AppViewModel already in a ViewModelStore, an analytics tracker that drops every event, and
 * one EventBus shared with that view model. The test walks the first three pages by their buttons,
 * picks dark mode on the app-mode page, checks the choice in shared preferences, and presses the
 * last button. That press must call the finish lambda exactly once.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.BaseAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.ModeType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** First run: the onboarding pages come in order (the "en" flavor skips the notification page), the app mode chosen is stored, and the last page finishes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnBoardingUiTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun pagesInOrderAndAppModeStored() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The same bus instance goes to both the view model and OnBoardingUi.
        val bus = EventBus()
        // Hilt's part: the AppViewModel the app-mode page asks hiltViewModel() for is already in the store.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Indexing the provider creates the view model now through this factory and keeps it in
        // the owner's store. Later lookups on that store return this instance instead of calling a
        // factory.
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AppViewModel(prefs, bus, app) as T
        })[AppViewModel::class.java]
        // Both methods ignore their events, so analytics calls from the pages have no effect.
        val tracker = object : AnalyticsTrackers {
            override fun <T : BaseAnalyticsEvent> trackEvent(event: T) {}
            override fun <T : BaseAnalyticsEvent> trackEvents(vararg events: T) {}
        }
        // Counts calls of the finish lambda.
        var finished = 0
        // Registers ComponentActivity with Robolectric's package manager so ActivityScenario can
        // resolve and launch it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                // Makes view-model lookups inside OnBoardingUi use the prepared store.
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    AATheme { ProvideAnalyticsTracker(tracker) { OnBoardingUi(false, bus) { finished++ } } }
                }
            }
        }
        // The privacy page tags its button in lowercase. After each click, composition settles
        // before the next page's tag is checked.
        for ((page, button) in listOf("OnBoardingWelcomeScreenUi" to "Button", "OnBoardingAdsScreenUi" to "Button", "OnBoardingPrivacyScreenUi" to "button")) {
            compose.onNodeWithTag(page).assertExists()
            // onNodeWithTag fails when more than one node has the tag, so only the current page's
            // button may be in the tree.
            compose.onNodeWithTag(button).performScrollTo().performClick()
            compose.waitForIdle()
        }
        compose.onNodeWithTag("OnBoardingAppModeScreen").assertExists()
        compose.onNodeWithTag("DarkMode").performScrollTo().performClick()
        compose.waitForIdle()
        // The choice is stored under "APP_MODE_THEME" as the ModeType's name.
        assertEquals(ModeType.Dark.name, prefs.getString("APP_MODE_THEME", null))
        compose.onNodeWithTag("Button").performScrollTo().performClick()
        compose.waitForIdle()
        // The app-mode page's button finishes onboarding, and only once.
        assertEquals(1, finished)
    }
}
