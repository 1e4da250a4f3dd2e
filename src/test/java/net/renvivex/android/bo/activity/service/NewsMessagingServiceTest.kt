/*
 * Exercises push handling and the navigation it leads to, under Robolectric. The first test builds
 * remote messages from key/value pairs and feeds them straight to NewsMessagingService. A payload
 * carrying wzrk_pn must reach ShadowCleverTap's recorded list and leave notifications and the
 * unread count alone. Each breaking message posts a notification and raises the stored unread
 * breaking count. The test then follows the last notification's tap into the breaking list and
 * leaves it, which resets the count. The second test hands IntroActivity a click payload and
 * searches every started screen for the article one.
 */
package net.renvivex.android.bo.activity.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import androidx.preference.PreferenceManager
import com.google.firebase.messaging.RemoteMessage
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.settle
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.breaking.BreakingNewsActivity
import net.renvivex.android.bo.activity.ui.landingpage.IntroActivity
import net.renvivex.android.bo.activity.utils.EXTRA_UN_READ_BREAKING_COUNT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A breaking push posts the notification and counts as unread; its tap opens the breaking list, which reads them all. A CleverTap push goes to CleverTap. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCleverTap::class])
class NewsMessagingServiceTest {
    @Test
    fun breakingPushNotifiesCountsAndOpensTheList() {
        // Reading the property and dropping its value runs FeedStub's initialisation before the
        // providers and the service are built.
        FeedStub.url
        val app = RuntimeEnvironment.getApplication()
        installProviders(app)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The shadow lets the test count posted notifications and fetch one by its id.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // create() runs the service's onCreate, so it is ready before onMessageReceived is called
        // directly.
        val service = Robolectric.buildService(NewsMessagingService::class.java).create().get()
        // Each call builds a message addressed to "app" whose data map holds the given pairs; with
        // a repeated key, the later pair wins in mapOf.
        fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())

        push("wzrk_pn" to "true", "nm" to "Offer")
        // single() fails unless exactly one payload has been recorded by the shadow.
        assertEquals("Offer", ShadowCleverTap.created.single().getString("nm"))
        // Comparing one pair checks both at once: nothing was posted, and the count is still unset
        // or zero.
        assertEquals(0 to 0, notifications.size() to prefs.getInt(EXTRA_UN_READ_BREAKING_COUNT, 0))

        push(NewsMessagingService.MESSAGE to "Storm makes landfall", NewsMessagingService.LARGE_IMAGE to FeedStub.url + "media/a.jpg")
        push(NewsMessagingService.MESSAGE to "Rates unchanged")
        // The notification stored under id 1 is expected to carry the second breaking message's
        // text.
        val shown = notifications.getNotification(1)
        assertEquals("Rates unchanged", shown.extras.getString(Notification.EXTRA_TEXT))
        // Two breaking pushes give 2; the earlier CleverTap payload added nothing.
        assertEquals(2, prefs.getInt(EXTRA_UN_READ_BREAKING_COUNT, 0))
        assertTrue(NewsMessagingService.updateBreakingNewsCount.value)

        // The pending intent may wrap several intents; the last one is the screen the tap shows.
        val tap = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(BreakingNewsActivity::class.java.name, tap.component?.className)
        val list = Robolectric.buildActivity(BreakingNewsActivity::class.java, tap).setup().get()
        settle(list)
        assertTrue(texts(list.window.decorView).toString(), "Central bank keeps its main interest rate unchanged" in texts(list.window.decorView))
        list.onBackPressedDispatcher.onBackPressed()
        // The default of -1 makes a missing key fail here, so only a count actually written back
        // as 0 passes.
        assertEquals(0, prefs.getInt(EXTRA_UN_READ_BREAKING_COUNT, -1))
    }

    @Test
    fun aCleverTapPushTapWithALinkOpensTheArticle() {
        FeedStub.url
        installProviders(RuntimeEnvironment.getApplication())
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val link = "https://www.newsportal.example/en/news/world/art-01"
        intro.onNotificationClickedPayloadReceived(hashMapOf<String?, Any?>("wzrk_dl" to link))
        // This drains every started activity until none is left, so the check holds whatever else
        // the intro screen starts and in whatever order.
        val opened = generateSequence { shadowOf(intro).nextStartedActivity }.toList()
        assertTrue(opened.toString(), opened.any { it.component?.className == ArticleDetailActivity::class.java.name && it.getStringExtra("ARTICLE_URL") == link })
    }
}
