package net.renvivex.android.bo.activity.ui.commons.analytics

/**
 * Defines actions for dealing with analytics.
 *
 */
interface AnalyticsTrackers {

    /**
     * Tracks an event (to an analytics service).
     *
     * @param event The [BaseAnalyticsEvent] to track.
     */
    fun <T : BaseAnalyticsEvent> trackEvent(event: T)


    /**
     * Tracks a list of events (to an analytics service).
     *
     * @param events The [BaseAnalyticsEvent] list to track.
     */
    fun <T : BaseAnalyticsEvent> trackEvents(vararg events: T)
}
