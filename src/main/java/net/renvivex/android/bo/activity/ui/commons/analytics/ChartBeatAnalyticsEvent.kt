/*
 * Chartbeat events: trackView records opening a view with optional sections and authors, and
 * leftView records leaving a view by its id.
 */
package net.renvivex.android.bo.activity.ui.commons.analytics

sealed class ChartBeatAnalyticsEvent : BaseAnalyticsEvent {
    data class trackView(
        val viewId: String,
        val viewTitle: String,
        val sections: List<String>? = null,
        val authors: String? = null,
    ) : ChartBeatAnalyticsEvent()

    data class leftView(
        val viewId: String,
    ) : ChartBeatAnalyticsEvent()
}
