package net.renvivex.android.bo.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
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
import androidx.test.core.view.captureToBitmapAsync
import java.io.File
import java.util.concurrent.TimeUnit
import net.renvivex.android.bo.activity.ui.landingpage.nodes
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AppStart {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun boot() {
        FeedStub.url
        installProviders(app)
        // Animations off, as a device's developer option sets them: an endless spinner would keep the looper busy.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @Test
    fun start() {
        boot()
        val link = System.getProperty("start.link")
        var intent: Intent? = if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link))
        else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var activity: Activity? = null
        var opened = intent!!
        repeat(6) {
            val next = intent ?: return@repeat
            val info = app.packageManager.resolveActivity(next, 0)?.activityInfo
                ?: return println("start: no activity in the manifest answers $next")
            println("start: ${info.name}")
            activity = open(next)
            opened = next
            intent = settle(activity!!)
        }
        val shown = activity ?: return
        println("start: the screen shows")
        texts(shown.window.decorView).forEach { println("  $it") }
        // The picture is taken by startScreenshot, in a sandbox of its own: the intent is handed on as a string.
        System.setProperty("start.shown", opened.toUri(0))
    }

    /**
     * Under the legacy graphics of [start] Compose draws nothing, and under native graphics the launcher's splash
     * never lets the looper idle; so the screen the walk reached is opened again here, under native graphics.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startScreenshot() {
        val intent = Intent.parseUri(System.getProperty("start.shown") ?: return, 0)
        boot()
        val root = open(intent).also { settle(it) }.window.decorView
        val picture = root.captureToBitmapAsync()
        repeat(50) { if (!picture.isDone) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        File("target/start.png").outputStream().use { picture.get().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screenshot target/start.png")
    }
}

/** Opens the manifest's activity that answers [intent], as Android does. */
@Suppress("UNCHECKED_CAST")
internal fun open(intent: Intent): Activity {
    val name = ApplicationProvider.getApplicationContext<Application>().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
    return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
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
    var pressed: String? = null
    repeat(40) {
        layOut(activity.window.decorView)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        shadowOf(activity).nextStartedActivity?.let { return it }
        if (activity.javaClass.simpleName == "OnBoardingActivity") pressed = pressShownPage(activity, pressed)
        Thread.sleep(100)
    }
    return null
}

/**
 * Presses the button of the onboarding page on screen (the pager keeps the page it left composed beside it), once a
 * page, and prints the page; returns the page's tag.
 */
private fun pressShownPage(a: Activity, pressed: String?): String? {
    val button = nodes(a).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag).equals("Button", ignoreCase = true) &&
        it.positionInWindow.x in 0f..<a.window.decorView.width.toFloat() } ?: return pressed
    val page = generateSequence(button) { it.parent }.first { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("OnBoarding") == true }
    val tag = page.config[SemanticsProperties.TestTag]
    if (tag == pressed) return tag
    println("start: $tag: ${semantics(page).joinToString(" | ")}")
    button.config[SemanticsActions.OnClick].action!!()
    return tag
}

@OptIn(ExperimentalComposeUiApi::class)
internal fun layOut(view: View) {
    if (view is ViewRootForTest) view.measureAndLayoutForTest()
    else if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
}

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
