package net.renvivex.android.bo.activity.ui.apptv

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import androidx.test.core.app.ApplicationProvider
import net.renvivex.android.bo.activity.FeedStub
import net.renvivex.android.bo.activity.installProviders
import net.renvivex.android.bo.activity.ui.apptv.sections.openVodSectionListingActivity
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity
import net.renvivex.android.bo.activity.ui.landingpage.views
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.android.controller.ActivityController

/** Shared by the media tests: opens an activity from the intent the app built; presses a Compose node by its text. */
@Suppress("UNCHECKED_CAST")
internal fun launch(intent: Intent): ActivityController<Activity> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

internal fun open(intent: Intent): Activity = launch(intent).get()

/** Starts the app on the feed stand-in, as each media test does first. */
internal fun boot(): Application = ApplicationProvider.getApplicationContext<Application>().also { FeedStub.url; installProviders(it) }

/** Boots the app and opens home and its TV tab, as a user does; the TV tab loads the VOD section's videos. */
internal fun tvTab(): Activity {
    val home = open(Intent(boot(), MainActivity::class.java))
    work(home); work(home)
    check(press("AppTv"))
    work(home)
    return home
}

/** Boots the app and opens the VOD "more" listing of the video section, which stores its videos, as the TV tab's "more" does. */
internal fun videoListing() {
    boot()
    val host = host()
    openVodSectionListingActivity(host, "/en/video", "Video")
    work(open(shadowOf(host).nextStartedActivity))
}

/** An activity to start the app's screens from, as the app's own screens do. */
internal fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Like AppStart's settle, but lays out every window's Compose (popups too) each round. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun work(activity: Activity): Intent? {
    repeat(40) {
        windows().forEach { composeRoot(it)?.measureAndLayoutForTest() }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(100)
    }
    return null
}

/** All window roots (the activity's and its popups'), newest last. */
internal fun windows(): List<View> =
    Class.forName("android.view.WindowManagerGlobal").run {
        getDeclaredField("mViews").apply { isAccessible = true }.get(getMethod("getInstance").invoke(null)) as List<View>
    }

/** Presses the innermost clickable node whose texts or descriptions hold [label], in any window. */
internal fun press(label: String): Boolean =
    windows().reversed().firstNotNullOfOrNull { composeRoot(it)?.let { r -> clickable(r.semanticsOwner.unmergedRootSemanticsNode, label) } }
        ?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true

private fun composeRoot(view: View): ViewRootForTest? = views(view).filterIsInstance<ViewRootForTest>().firstOrNull()

private fun clickable(node: SemanticsNode, label: String): SemanticsNode? =
    node.children.firstNotNullOfOrNull { clickable(it, label) }
        ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && labels(it).any { l -> label in l } }

private fun labels(node: SemanticsNode): List<String> = listOfNotNull(
    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
    node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
) + node.children.flatMap { labels(it) }
