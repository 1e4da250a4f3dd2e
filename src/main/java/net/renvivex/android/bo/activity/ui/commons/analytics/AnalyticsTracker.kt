package net.renvivex.android.bo.activity.ui.commons.analytics

/**
 * Defines actions for dealing with analytics.
 *
 */
interface AnalyticsTracker {

    /**
     * Tracks an event (to an analytics service).
     *
     * @param event The [BaseAnalyticsEvent] to track.
     */
    fun <T : BaseAnalyticsEvent> trackEvent(event: T)

    /**
     * Tracks the current screen (to an analytics service).
     *
     * @param screenName the name of the screen.
     */
    fun trackScreen(screenName: String) {

    }

}
