/*
 * Starts PresenterScriptsActivity under MainApplication with a test WorkManager and checks that
 * the tab titles read Headlines, Business and Sport in that order. The activity fills its pager
 * asynchronously, so the test idles the main looper in a loop until the script pager has an
 * adapter or ten seconds pass.
 */
package net.renvivex.android.bo.activity.ui.presenter

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PresenterScriptsActivityTest {
    @Test
    fun showsScriptsFromFeed() {
        FeedStub.url
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // WorkManager is initialized with its test helper before the activity is built, so
        // WorkManager lookups during startup find an instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val activity = Robolectric.buildActivity(PresenterScriptsActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Wall-clock loop: it ends when the adapter is set or after ten seconds, and the assertion
        // runs either way.
        while (activity.binding.scriptPager.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val tabs = activity.binding.tabs
        // A timeout or missing tabs show up as a list mismatch here.
        assertEquals(listOf("Headlines", "Business", "Sport"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
