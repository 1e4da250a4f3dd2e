/*
 * Defines Google Analytics event payloads as immutable data classes under one sealed parent that
 * implements BaseAnalyticsEvent. A caller builds an event by picking a subclass and filling its
 * fields. A handler can branch over the closed set of subclasses with an exhaustive when.
 */
package net.renvivex.android.bo.activity.ui.commons.analytics

sealed class GoogleAnalyticsEvent : BaseAnalyticsEvent {

    /**
     * All four values are required, and none has a default.
     */
    data class SetUserProperty(
        val theme: String,
        val breakingState: String,
        val customState: String,
        val customPlatform: String
    ) : GoogleAnalyticsEvent()


    /**
     * PushArticleSavedEvent, PushFontSizeEvent and PushLinkClickedEvent repeat this exact field
     * list, so only the type tells them apart.
     */
    data class PushEvent(
        val eventLabel: String,
        val eventAction: String,
        val screenName: String,
        val section: String,
        val subSection: String,
        val customPlatform: String
    ) : GoogleAnalyticsEvent()

    /**
     * Five fields are required. The article and navigation fields are nullable, so a screen view
     * without an article can leave them null.
     */
    data class PushScreenViewEvent(
        val screenName: String,
        val section: String,
        val sectionTitle: String?,
        val subSection: String,
        val time: String?,
        val articleId: String?,
        val articleTitle: String?,
        val articlePubDate: String?,
        val contentType: String?,
        val navigationType: String?,
        val source: String?,
        val readMode: Boolean,
        val customPlatform: String
    ) : GoogleAnalyticsEvent()

    data class PushArticleEvent(
        val eventLabel: String,
        val eventAction: String,
        val screenName: String,
        val section: String,
        val subSection: String,
        val articleId: String,
        val articlePubDate: String,
        val eventName: String,
        val customPlatform: String,
        val eventCategory: String
    ) : GoogleAnalyticsEvent()

    /**
     * When uuid is omitted, the later publishDate and customPlatform must be passed by name.
     * eventCategory falls back to "video" when left out.
     */
    data class PushVideoEvent(
        val eventLabel: String,
        val eventAction: String,
        val screenName: String,
        val section: String,
        val subSection: String,
        val uuid: String = "",
        val publishDate: String,
        val customPlatform: String,
        val eventCategory: String = "video"
    ) : GoogleAnalyticsEvent()

    data class PushArticleSavedEvent(
        val eventLabel: String,
        val eventAction: String,
        val screenName: String,
        val section: String,
        val subSection: String,
        val customPlatform: String
    ) : GoogleAnalyticsEvent()

    data class PushFontSizeEvent(
        val eventLabel: String,
        val eventAction: String,
        val screenName: String,
        val section: String,
        val subSection: String,
        val customPlatform: String
    ) : GoogleAnalyticsEvent()

    data class PushLinkClickedEvent(
        val eventLabel: String,
        val eventAction: String,
        val screenName: String,
        val section: String,
        val subSection: String,
        val customPlatform: String
    ) : GoogleAnalyticsEvent()


    /**
     * streamId is nullable yet defaults to an empty string, so it is null only when a caller
     * passes null explicitly. Leaving out any defaulted field that precedes a required one forces
     * the later arguments to be named.
     */
    data class AktharPlayerEvent(
        val vidaud: String ="video",
        val streamingType: String ="vod",
        val mediaType: String ="episode",
        val programTitle: String?,
        val programId: String?,
        val programCategory: String?,
        val programSession: String ="",
        val programEpisodeTitle: String?,
        val mediaId: String?,
        val streamId: String? ="",
        val screenName: String?,
        val eventName: String,
        val customPlatform: String
    ) : GoogleAnalyticsEvent()


}
