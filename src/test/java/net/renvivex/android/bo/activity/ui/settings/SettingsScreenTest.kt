/*
 * Renders SettingsScreen inside AATheme with a no-op analytics tracker in a launched
 * ComponentActivity. The theme flag is read from the view model's EventBus, so a mode change
 * recomposes the content at once. The test checks the version text, then clicks each policy link
 * and reads the URL of the next started ACTION_VIEW intent. It then switches mode through the
 * tagged controls. Persistence is checked by building fresh AppViewModel instances over the same
 * default SharedPreferences, as a restarted app would.
 */
package net.renvivex.android.bo.activity.ui.settings

import android.content.Intent
import androidx.compose.runtime.collectAsState
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.preference.PreferenceManager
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

/** Settings: the theme choice applies at once and after a restart; the policy links open the browser; the version shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsScreenTest {
    /**
     * The rule is empty because ActivityScenario launches the activity that the rule's finders
     * then search.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Discards every event; it exists only because ProvideAnalyticsTracker needs a tracker to
     * provide.
     */
    private val tracker = object : AnalyticsTrackers {
        override fun <T : BaseAnalyticsEvent> trackEvent(event: T) {}
        override fun <T : BaseAnalyticsEvent> trackEvents(vararg events: T) {}
    }

    @Test
    fun themeLinksAndVersion() {
        val vm = AppViewModel(prefs, EventBus(), app)
        // Set from inside the composition, so it shows the theme actually applied, not just the
        // stored preference.
        var dark: Boolean? = null
        // Registers ComponentActivity with the shadow package manager so ActivityScenario can
        // resolve and launch it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                // Starts from vm.isDark() and then takes each value the bus delivers.
                val isDark = vm.eventBus.receiveType().collectAsState(vm.isDark()).value
                dark = isDark
                AATheme(isDark) { ProvideAnalyticsTracker(tracker) { SettingsScreen(vm) } }
            }
        }
        compose.onNodeWithText("4.3.11").assertExists()
        // Clicks the text and returns the data URL of the next started activity, only if that
        // activity is an ACTION_VIEW. Reading the activity removes it from the shadow's queue, so
        // each call sees only its own click.
        fun opened(text: String): String? {
            compose.onNodeWithText(text).performClick()
            compose.waitForIdle()
            return shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
        }
        assertEquals("https://www.newsportal.example/privacy", opened("Privacy policy"))
        assertEquals("https://www.newsportal.example/terms", opened("Usage information"))

        // Opens the mode choices whose tags are clicked below.
        compose.onNodeWithTag("mode").performClick()
        compose.onNodeWithTag("DarkMode").performClick()
        compose.waitForIdle()
        // The composition already shows the dark theme, without a restart.
        assertEquals(true, dark)
        // A new AppViewModel over the same preferences reads Dark back.
        assertEquals(ModeType.Dark, AppViewModel(prefs, EventBus(), app).appMode())
        compose.onNodeWithTag("LightMode").performClick()
        compose.waitForIdle()
        assertEquals(false, dark)
        assertEquals(false, AppViewModel(prefs, EventBus(), app).isDark())
        // The switch returns the mode to Default, which a new model also reads back.
        compose.onNodeWithTag("Switch").performClick()
        compose.waitForIdle()
        assertEquals(ModeType.Default, AppViewModel(prefs, EventBus(), app).appMode())
    }
}
