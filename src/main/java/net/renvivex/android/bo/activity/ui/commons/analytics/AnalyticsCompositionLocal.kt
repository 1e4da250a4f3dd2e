/*
 * Supplies an AnalyticsTrackers instance through composition and uses it to send screen-view
 * events tied to the lifecycle. ProvideAnalyticsTracker installs the tracker.
 * TrackScreenViewStartEvent reads it and registers a lifecycle observer that sends events on start
 * and stop.
 */
package net.renvivex.android.bo.activity.ui.commons.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Reading this with no ProvideAnalyticsTracker above fails with this error. Because the local is
 * static, replacing the provided tracker recomposes the whole provided content.
 */
val LocalAnalyticsTracker: ProvidableCompositionLocal<AnalyticsTrackers> = staticCompositionLocalOf {
    error("No AnalyticsTrackers Found")
}

@get:JvmName("localAnalyticsTracker")
val localAnalyticsTracker = LocalAnalyticsTracker

@Composable
fun ProvideAnalyticsTracker(analyticsTracker: AnalyticsTrackers, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAnalyticsTracker provides analyticsTracker) {
        content()
    }
}

/**
 * Sends the screen view each time the screen starts; with a [title] it also tracks the Chartbeat
 * view (its id is [url], else [domain] plus the screen name) until the screen stops.
 */
@Composable
fun TrackScreenViewStartEvent(
    screenName: String,
    section: String,
    sectionTitle: String?,
    subSection: String,
    time: String?,
    articleId: String?,
    articleTitle: String?,
    articlePubDate: String?,
    contentType: String?,
    navigationType: String?,
    source: String?,
    readMode: Boolean,
    customPlatform: String,
    url: String? = null,
    title: String? = null,
    domain: String? = null,
) {
    val tracker = LocalAnalyticsTracker.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Only owner, screenName and articleId restart the effect. The other arguments are captured
    // when it starts, so a new title alone keeps sending the old one.
    DisposableEffect(lifecycleOwner, screenName, articleId) {
        // Example: url null, domain "d/" and screenName "home" give "d/home"; with domain also
        // null, the id is just "home".
        val viewId = url ?: (domain.orEmpty() + screenName)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                tracker.trackEvent(
                    GoogleAnalyticsEvent.PushScreenViewEvent(
                        screenName, section, sectionTitle, subSection, time, articleId, articleTitle,
                        articlePubDate, contentType, navigationType, source, readMode, customPlatform
                    )
                )
                if (title != null) tracker.trackEvent(ChartBeatAnalyticsEvent.trackView(viewId, title, section.takeIf { it.isNotBlank() }?.let(::listOf)))
            } else if (event == Lifecycle.Event.ON_STOP && title != null) {
                tracker.trackEvent(ChartBeatAnalyticsEvent.leftView(viewId))
            }
        }
        // An observer added while the screen is already started receives ON_START at once, so the
        // view is sent on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
