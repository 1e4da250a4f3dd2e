/*
 * Reports Chartbeat events through the SDK's static Tracker. Events of any other type are ignored.
 * trackView sets optional sections and authors and then records the view, while leftView records
 * leaving a view by id.
 */
package net.renvivex.android.bo.activity.ui.commons.analytics

import android.content.Context

import com.chartbeat.androidsdk.Tracker

/**
 * [AnalyticsTracker] implementation that reports events to Chartbeat.
 *
 */
class ChartBeatAnalyticsTrackerImpl(val context: Context) : AnalyticsTracker {

    /**
     * Screen names are not sent to Chartbeat; views are reported only through trackEvent.
     */
    override fun trackScreen(screenName: String) {

    }

    override fun <T : BaseAnalyticsEvent> trackEvent(event: T) {
        // This narrowing returns early for any non-Chartbeat event, so the when below only ever
        // sees these two kinds.
        val analyticsEvent = when (val chartBeatEvent = event) {
            is ChartBeatAnalyticsEvent.trackView -> chartBeatEvent
            is ChartBeatAnalyticsEvent.leftView -> chartBeatEvent
            else -> null
        } ?: return
        when (analyticsEvent) {
            is ChartBeatAnalyticsEvent.trackView -> {
                // This call sets sections and authors only when they are present. An empty list, a
                // null or a blank author leaves the Tracker's current values unchanged.
                if (!analyticsEvent.sections.isNullOrEmpty())
                    Tracker.setSections(analyticsEvent.sections)
                if (!analyticsEvent.authors.isNullOrBlank())
                    Tracker.setAuthors(analyticsEvent.authors)
                Tracker.trackView(
                    context,
                    analyticsEvent.viewId,
                    analyticsEvent.viewTitle
                )

            }

            is ChartBeatAnalyticsEvent.leftView -> {
                Tracker.userLeftView(analyticsEvent.viewId)
            }
        }

    }
}
