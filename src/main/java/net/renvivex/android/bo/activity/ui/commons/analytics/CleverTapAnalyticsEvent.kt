/*
 * Holds the two events that the CleverTap tracker knows how to send. Because the class is sealed,
 * these are its only subclasses, and each field is sent as a property of the same name.
 */
package net.renvivex.android.bo.activity.ui.commons.analytics

sealed class CleverTapAnalyticsEvent : BaseAnalyticsEvent {

    /**
     * Sent under the event name articleViewed, with all eleven fields as properties.
     */
    data class PushArticleViewedEvent(
        val articleId: String,
        val articleTitle: String,
        val section: String,
        val sectionCode: String,
        val subSection: String,
        val contentType: String,
        val navigationType: String,
        val source: String,
        val createdDate: String,
        val screenName: String,
        val readMode: Boolean
    ): CleverTapAnalyticsEvent()

    data class PushSectionViewedEvent(
        val section: String,
        val sectionCode: String,
        val sectionTitle: String,
        val subSection: String,
        val time: String,
        val screenName: String
    ): CleverTapAnalyticsEvent()
}
