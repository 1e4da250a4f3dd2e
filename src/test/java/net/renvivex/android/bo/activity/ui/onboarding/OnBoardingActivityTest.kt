/*
 * Runs the real OnBoardingActivity and clicks through its four pages with the Compose test rule,
 * then checks that MainActivity was started. A fresh IntroActivity, launched with ACTION_MAIN,
 * must then go straight to MainActivity. Both parts run in the same application, so the second
 * part sees whatever state finishing onboarding left behind.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.settle
import net.renvivex.android.bo.activity.ui.landingpage.IntroActivity
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** First run: pressing each onboarding page's button lands on home, and the next start goes straight home. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    /**
     * An empty rule attaches to whatever activity is launched, here through ActivityScenario,
     * rather than creating its own.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun finishingLandsOnHomeAndTheNextStartSkipsOnboarding() {
        // The value is discarded; the property is read only for what its first access does.
        FeedStub.url
        val app = RuntimeEnvironment.getApplication()
        installProviders(app)
        ActivityScenario.launch(OnBoardingActivity::class.java)
        for (page in listOf("OnBoardingWelcomeScreenUi", "OnBoardingAdsScreenUi", "OnBoardingPrivacyScreenUi", "OnBoardingAppModeScreen")) {
            // Pages tag their button either "Button" or "button", so both are matched, restricted
            // to the current page's subtree. performScrollTo brings the button into view before
            // the click.
            compose.onNode((hasTestTag("Button") or hasTestTag("button")) and hasAnyAncestor(hasTestTag(page))).performScrollTo().performClick()
            compose.waitForIdle()
        }
        // nextStartedActivity takes the next start Robolectric recorded for the application; it
        // must be home.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The intent that settle yields for the intro screen must be home, with no onboarding in
        // between.
        assertEquals(MainActivity::class.java.name, settle(intro)?.component?.className)
    }
}
