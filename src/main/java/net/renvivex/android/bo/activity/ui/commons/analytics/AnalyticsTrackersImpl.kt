/*
 * Sends analytics events to three backends. It builds one Google, one CleverTap and one Chartbeat
 * tracker from the given handles, then passes each event only to the tracker that matches the
 * event's subtype.
 */
package net.renvivex.android.bo.activity.ui.commons.analytics

import android.content.Context

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTrackersImpl(
    firebaseAnalytics: FirebaseAnalytics,
    clevertapInstance: CleverTapAPI?,
    context: Context,
    lang: String
) : AnalyticsTrackers {

    private val googleAnalyticsTracker: GoogleAnalyticsTrackerImpl =
        GoogleAnalyticsTrackerImpl(firebaseAnalytics, lang)

    private val cleverTapAnalyticsTrackerImpl: CleverTapAnalyticsTrackerImpl =
        CleverTapAnalyticsTrackerImpl(clevertapInstance)

    private val chartBeatAnalyticsTrackerImpl: ChartBeatAnalyticsTrackerImpl =
        ChartBeatAnalyticsTrackerImpl(context)

    override fun <T : BaseAnalyticsEvent> trackEvent(event: T) {
        // Exactly one branch runs per event, so an event reaches a single backend.
        when (event) {
            is GoogleAnalyticsEvent -> googleAnalyticsTracker.trackEvent(event)
            is CleverTapAnalyticsEvent -> cleverTapAnalyticsTrackerImpl.trackEvent(event)
            is ChartBeatAnalyticsEvent -> chartBeatAnalyticsTrackerImpl.trackEvent(event)
        }
    }


    override fun <T : BaseAnalyticsEvent> trackEvents(vararg events: T) {
        // Events go out one at a time in argument order, and an empty call sends nothing.
        events.forEach {
            trackEvent(it)
        }
    }
}
