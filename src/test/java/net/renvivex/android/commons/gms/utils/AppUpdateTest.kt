/*
 * Tests how AppUpdate's composable check picks an update flow, using Play's FakeAppUpdateManager
 * in place of the real manager. The check helper builds a fresh activity, seeds the shared
 * "update" preferences, and injects a fake that offers version 42 at the given priority. It then
 * composes CheckAppUpdate and drains the main looper. It returns the fake so the test can read
 * which flow it showed, or drive a cancelled download and read the skip flag back.
 */
package net.renvivex.android.commons.gms.utils

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update check picks Play's immediate flow for priority 5, the flexible one otherwise, and none once skipped, by a declined dialog or a cancelled download. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private fun check(priority: Int, skipped: Boolean): FakeAppUpdateManager {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("update", Context.MODE_PRIVATE)
        // clear() wipes state left by earlier calls, since every call shares one "update" file,
        // and commit() writes synchronously, so the flag is set before the check reads it.
        prefs.edit().clear().putBoolean("IS_IN_UPDATE_SKIPPED", skipped).commit()
        val fake = FakeAppUpdateManager(activity).apply { setUpdateAvailable(42); setUpdatePriority(priority) }
        val appUpdate = AppUpdate(activity, prefs)
        // Replaces the backing field of the by-lazy appUpdateManager property, so the property
        // yields the fake.
        AppUpdate::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }.set(appUpdate, lazyOf(fake))
        val launcher = activity.activityResultRegistry.register("update", ActivityResultContracts.StartIntentSenderForResult()) {}
        activity.setContent { appUpdate.CheckAppUpdate(android.R.string.ok, launcher) }
        // Runs queued main-thread work, such as composition and the fake's task listeners, before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // The check stores the offered version, here 42, whichever flow it chooses.
        assertEquals(42, prefs.getInt(UPDATED_VERSION, 0))
        return fake
    }

    @Test
    fun choosesTheFlowByPriorityAndSkip() {
        check(5, true).let { assertEquals(true to false, it.isImmediateFlowVisible to it.isConfirmationDialogVisible) }
        check(2, false).let { assertEquals(false to true, it.isImmediateFlowVisible to it.isConfirmationDialogVisible) }
        check(2, true).let { assertEquals(false to false, it.isImmediateFlowVisible to it.isConfirmationDialogVisible) }
        // a flexible download that the user cancels is a skip too, under the key the check reads
        check(2, false).run { userAcceptsUpdate(); downloadStarts(); userCancelsDownload() }
        // Lets the cancel listener run on the main looper before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, RuntimeEnvironment.getApplication().getSharedPreferences("update", Context.MODE_PRIVATE).getBoolean("IS_IN_UPDATE_SKIPPED", false))
    }
}
