/*
 * Drives AaWearableListenerService directly with fake watch messages whose data is the Gson JSON
 * of a WearPassedData or a list of uuids. Effects are read back from three places: the
 * saved-content repository, polled through await; ShadowWearable.sent; and the application
 * shadow's started activities. The steps depend on their order. Saving art-01 first makes the
 * answer to the uuid list contain only art-01, and unsaving it is checked before the network is
 * set online for a further save. The SHARE message comes last, so the two activities it starts are
 * the only ones left to drain.
 */
package net.renvivex.android.bo.activity.service

import android.os.Looper
import com.google.android.gms.wearable.MessageEvent
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.WearEventType
import net.renvivex.android.bo.activity.commons.WearPassedData
import net.renvivex.android.bo.activity.network
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Messages from the watch: save, ask which uuids are saved (answered to the watch), unsave, open an article. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowWearable::class])
class WearableListenerTest {
    /**
     * Each call serialises its data afresh. The source id matches the node id that ShadowWearable
     * reports.
     */
    private fun message(data: Any) = object : MessageEvent {
        override fun getRequestId() = 0
        override fun getPath() = "/message"
        override fun getSourceNodeId() = "watch-1"
        override fun getData() = Gson().toJson(data).toByteArray()
    }

    /**
     * Polls for up to 10 seconds and idles the main looper each round so posted work can run. It
     * returns the first non-null value, so boolean checks use takeIf to turn an unmet condition
     * into null.
     */
    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun watchSavesAsksWhichAreSavedUnsavesAndOpens() {
        FeedStub.url
        // The service is built without running onCreate, so its eventBus is set by hand before any
        // message arrives.
        val service = Robolectric.buildService(AaWearableListenerService::class.java).get().apply { eventBus = EventBus() }
        val saved = MainApplication.INSTANCE.savedContentRepository
        // first() takes the flow's current value for that uuid.
        fun isSaved(uuid: String) = runBlocking { saved.isSaved(uuid).first() }

        service.onMessageReceived(message(WearPassedData("art-01", WearEventType.SAVE, true)))
        await { isSaved("art-01").takeIf { it } }
        service.onMessageReceived(message(listOf("art-01", "art-02")))
        // Of the two uuids asked about, only the saved art-01 comes back, sent on path /message.
        assertEquals("/message [\"art-01\"]", await { ShadowWearable.sent.firstOrNull() })
        service.onMessageReceived(message(WearPassedData("art-01", WearEventType.SAVE, false)))
        await { isSaved("art-01").takeIf { !it } }
        // The network is set online before saving a uuid that no earlier step saved; that save is
        // still expected to land.
        network(RuntimeEnvironment.getApplication(), online = true)
        service.onMessageReceived(message(WearPassedData("no-such-article", WearEventType.SAVE, true)))
        await { isSaved("no-such-article").takeIf { it } }

        service.onMessageReceived(message(WearPassedData("art-02", WearEventType.SHARE)))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Two started activities are read in either order and keyed by class name; a class started
        // twice would collapse to one key and fail the set check.
        val started = listOf(app.nextStartedActivity, app.nextStartedActivity).associateBy { it.component?.className }
        assertEquals(setOf(MainActivity::class.java.name, ArticleDetailActivity::class.java.name), started.keys)
        assertEquals("art-02", started[ArticleDetailActivity::class.java.name]?.getStringExtra("article_uuid"))
    }
}
