package net.renvivex.android.bo.activity.ui.landingpage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import net.renvivex.android.bo.activity.layOut
import net.renvivex.android.bo.activity.settle
import net.renvivex.android.bo.activity.texts
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Shared by the home, saved and search screen tests: one activity's Compose nodes, pressing them, waiting on the app. */
internal fun nodes(a: Activity): List<SemanticsNode> = roots(a.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

/** The nodes under the one tagged [tag] (none while it is not shown). */
internal fun nodes(a: Activity, tag: String) = nodes(a).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }?.let { all(it) }.orEmpty()

private fun roots(v: View): List<ViewRootForTest> = when (v) {
    is ViewRootForTest -> listOf(v)
    is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
    else -> emptyList()
}

internal fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

/** [v] and every view under it, parents first. */
internal fun views(v: View): List<View> = listOf(v) + (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty()

/** The node's description is [label], or its text holds it. */
internal fun SemanticsNode.says(label: String) = config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
    config.getOrNull(SemanticsProperties.Text)?.any { label in it.text } == true

/** The innermost clickable node of [a] (under [tag]) that holds a node saying [label]. */
internal fun clickable(a: Activity, label: String, tag: String? = null) =
    (if (tag == null) nodes(a) else nodes(a, tag)).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n -> n.says(label) } }

/** [clickable], scrolling the shown vertical list item by item until it is composed (no frames are drawn, so each step is laid out). */
internal fun reveal(a: Activity, label: String): SemanticsNode? {
    for (i in 0 until 60) {
        clickable(a, label)?.let { return it }
        val list = nodes(a).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null &&
            it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.boundsInRoot.width > 0 } ?: return null
        if (runCatching { list.config[SemanticsActions.ScrollToIndex].action!!(i) }.isFailure) return null
        ShadowLooper.idleMainLooper()
        layOut(a.window.decorView)
    }
    return null
}

/** Presses [clickable] (or, with [scroll], [reveal]), once there is one; returns the activity this started. */
internal fun press(a: Activity, label: String, tag: String? = null, scroll: Boolean = false): Intent? {
    val node = until(a, label) { if (scroll) reveal(a, label) else clickable(a, label, tag) }
    node.config[SemanticsActions.OnClick].action!!()
    return shadowOf(a).nextStartedActivity
}

/** The drawable resource the icon described as [label] shows. */
internal fun icon(a: Activity, label: String): Int {
    val element = nodes(a).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) }
        .layoutInfo.getModifierInfo().map { it.modifier }.first { it.javaClass.simpleName == "PainterElement" }
    val painter = element.javaClass.getMethod("getPainter").apply { isAccessible = true }.invoke(element) as BitmapPainter
    val image = BitmapPainter::class.java.getDeclaredField("image").apply { isAccessible = true }.get(painter) as ImageBitmap
    return shadowOf(image.asAndroidBitmap()).createdFromResId
}

/** Lets the app work until [what] gives a value other than null or false (a minute at most). */
internal fun <T> until(a: Activity, waitsFor: String = "", what: () -> T?): T {
    repeat(15) { what()?.takeIf { it != false }?.let { return it }; settle(a) }
    return what()?.takeIf { it != false } ?: throw AssertionError("timed out waiting for $waitsFor; the screen shows ${texts(a.window.decorView)}")
}
