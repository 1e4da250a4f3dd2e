/*
 * Calls requestAppReview on a fresh ComponentActivity with counters seeded in the "review"
 * SharedPreferences. It detects a request by catching a Timber message that starts with
 * "requestAppReview". Preferences are cleared each time, so one case cannot leak into the next.
 */
package net.renvivex.android.commons.gms.utils

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** The review prompt asks Play (absent here, so the request fails and is logged) only when reads plus opens reach 8, no prompt was recorded in 10 days, and at most 3 were recorded. */
@RunWith(RobolectricTestRunner::class)
class AppReviewTest {
    private fun asksPlay(reads: Int, opens: Int, count: Int, lastDate: String?): Boolean {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("review", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the values are in place before requestAppReview reads
        // them.
        prefs.edit().clear().putInt("ARTICLES_READ_COUNT", reads).putInt("APP_OPENED_COUNT", opens)
            .putInt("APP_REVIEW_COUNT", count).putString("APP_REVIEW_CANCEL_DATE", lastDate).commit()
        val asked = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (message.startsWith("requestAppReview")) asked += message }
        }
        Timber.plant(tree)
        requestAppReview(activity, prefs)
        // Waits up to 40 rounds of 25 ms, about 1 s, idling the looper until the message is
        // logged.
        repeat(40) { if (asked.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        Timber.uproot(tree)
        return asked.isNotEmpty()
    }

    @Test
    fun followsCountsAndDates() {
        // 5 reads + 3 opens = 8 reaches the threshold; 4 + 3 = 7 below does not.
        assertEquals(true, asksPlay(5, 3, 0, null))
        assertEquals(false, asksPlay(4, 3, 0, null))
        assertEquals(false, asksPlay(5, 3, 4, null))
        assertEquals(false, asksPlay(5, 3, 0, org.joda.time.DateTime.now().minusDays(2).toString()))
        assertEquals(true, asksPlay(5, 3, 0, "2000-01-01T00:00:00Z"))
    }
}
