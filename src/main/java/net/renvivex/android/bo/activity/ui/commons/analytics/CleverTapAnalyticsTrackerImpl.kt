/*
 * Turns the two CleverTap event types into named events with property maps and passes them to the
 * CleverTap SDK; any other BaseAnalyticsEvent goes through trackEvent without effect.
 */
package net.renvivex.android.bo.activity.ui.commons.analytics

import com.clevertap.android.sdk.CleverTapAPI

/**
 * The SDK instance may be null, and then every push is skipped without an error.
 */
class CleverTapAnalyticsTrackerImpl(
    private val clevertapInstance: CleverTapAPI?
) : AnalyticsTracker {
    override fun <T : BaseAnalyticsEvent> trackEvent(event: T) {
        // Smart casts after the is checks give typed access to the fields, and the map keys match
        // the property names exactly.
        if (event is CleverTapAnalyticsEvent.PushArticleViewedEvent) {
            val propertyMap = hashMapOf<String, Any>(
                "articleId" to event.articleId,
                "articleTitle" to event.articleTitle,
                "section" to event.section,
                "sectionCode" to event.sectionCode,
                "subSection" to event.subSection,
                "contentType" to event.contentType,
                "navigationType" to event.navigationType,
                "source" to event.source,
                "createdDate" to event.createdDate,
                "screenName" to event.screenName,
                "readMode" to event.readMode
            )
            clevertapInstance?.pushEvent(
                "articleViewed",
                propertyMap
            )
        } else if (event is CleverTapAnalyticsEvent.PushSectionViewedEvent) {
            val propertyMap = hashMapOf<String, Any>(
                "section" to event.section,
                "subSection" to event.subSection,
                "sectionCode" to event.sectionCode,
                "sectionTitle" to event.sectionTitle,
                "time" to event.time,
                "screenName" to event.screenName
            )
            // Sent as sectionViewed; as in the article branch, nothing is sent when
            // clevertapInstance is null.
            clevertapInstance?.pushEvent(
                "sectionViewed",
                propertyMap
            )
        }
    }
}
