package net.renvivex.android.bo.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The start: boots the app under Robolectric as Android would (the manifest's application class, then the activity
 * of the launcher filter, or the one that `-Dstart.link=URL` resolves to), with the feed stand-in running, follows
 * the activities the app starts itself (on a first run it presses each onboarding page's button, as a user would),
 * prints what the screen shows and writes target/start.png.
 * No test: it asserts nothing. Run it with `./build.sh test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        FeedStub.url
        val app = ApplicationProvider.getApplicationContext<Application>()
        installProviders(app)
        val link = System.getProperty("start.link")
        var intent: Intent? = if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link))
        else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var activity: Activity? = null
        repeat(6) {
            val next = intent ?: return@repeat
            val info = app.packageManager.resolveActivity(next, 0)?.activityInfo
                ?: return println("start: no activity in the manifest answers $next")
            println("start: ${info.name}")
            activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, next).setup().get()
            intent = settle(activity!!)
        }
        val shown = activity ?: return
        println("start: the screen shows")
        val root = shown.window.decorView
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Robolectric's legacy graphics can't make the bitmaps some Compose vectors draw through.
        runCatching { root.draw(Canvas(bitmap)) }.onFailure { return println("start: no screenshot ($it)") }
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screenshot target/start.png")
    }
}

/** Creates the manifest's content providers (Firebase's initializer among them), as Android does when it starts the app. */
fun installProviders(app: Application) {
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
    // A device that is online: the active network offers the internet.
    network(app, online = true)
    // Android hands a bound MediaController the binder of the app's session service; Robolectric needs it given.
    val session = Intent(MediaSessionService.SERVICE_INTERFACE).setPackage(app.packageName)
    app.packageManager.queryIntentServices(session, 0).firstOrNull()?.serviceInfo?.let {
        val intent = Intent(session).setClassName(app, it.name)
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(it.name) as Class<Service>, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, it.name), service.onBind(intent))
    }
}

/** The active network with or without the internet; the app's network callbacks hear it. */
fun network(app: Application, online: Boolean) {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/**
 * Lets the app work for a while (network answers come on other threads) and returns the next activity it starts.
 * No frame is drawn here, so Compose is laid out each round (lazy lists compose their items in layout).
 */
internal fun settle(activity: Activity): Intent? {
    repeat(40) {
        layOut(activity.window.decorView)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        shadowOf(activity).nextStartedActivity?.let { return it }
        if (activity.javaClass.simpleName == "OnBoardingActivity") tap(activity.window.decorView, "Button")
        Thread.sleep(100)
    }
    return null
}

@OptIn(ExperimentalComposeUiApi::class)
internal fun layOut(view: View) {
    if (view is ViewRootForTest) view.measureAndLayoutForTest()
    else if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
}

/** Presses the first Compose node tagged [tag] (in any case). */
private fun tap(view: View, tag: String): Boolean = when (view) {
    is ViewRootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, tag)
        ?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
    is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), tag) }
    else -> false
}

private fun find(node: SemanticsNode, tag: String): SemanticsNode? =
    node.takeIf { it.config.getOrNull(SemanticsProperties.TestTag).equals(tag, ignoreCase = true) } ?: node.children.firstNotNullOfOrNull { find(it, tag) }

internal fun texts(view: View): List<String> = when (view) {
    is ViewRootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode)
    is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun semantics(node: SemanticsNode): List<String> =
    listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "[$it]" },
    ) + node.children.flatMap { semantics(it) }
