/*
 * Turns analytics event objects into Firebase Analytics calls. trackEvent checks the event's
 * runtime type, copies its non-blank fields into a Bundle under fixed parameter keys, and logs
 * that bundle. Most content events are logged under the shared name eventTracking. Article and
 * player events use their own eventName, and screen views are logged as screenView. One event type
 * sets user properties instead of logging anything. The language given at construction is attached
 * only to screen views, which also call trackScreen after they are logged.
 */
package net.renvivex.android.bo.activity.ui.commons.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import net.renvivex.android.bo.activity.commons.utils.formattingDate

/**
 * Holds the Firebase instance that receives every log and user-property call. It also holds a
 * language string that is sent as cnt_language on screen views and nowhere else.
 */
class GoogleAnalyticsTrackerImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val lang: String
) : AnalyticsTracker {

    /**
     * Only the branch that matches the event's runtime type runs. Each branch builds its own
     * Bundle, so no parameters carry over from one call to the next.
     */
    override fun <T : BaseAnalyticsEvent> trackEvent(event: T) {
        val params = Bundle()
        // There is no else branch, so an event whose type matches none of these cases is dropped
        // without being logged or reported.
        when (event) {
            is GoogleAnalyticsEvent.PushArticleSavedEvent -> {
                val params = Bundle()
                // eventCategory is fixed to saveForLater and customPlatform is put
                // unconditionally, so the bundle always has entries and the isEmpty check below
                // never stops the log.
                params.putString("eventCategory", "saveForLater")
                params.putString("customPlatform", event.customPlatform)
                // Optional fields are added only when they are non-null and not blank, so a label
                // of only spaces is left out rather than sent.
                if (!event.eventLabel.isNullOrBlank()) {
                    params.putString("eventLabel", event.eventLabel)
                }
                if (!event.eventAction.isNullOrBlank()) {
                    params.putString("eventAction", event.eventAction)
                }
                if (!event.screenName.isNullOrBlank()) {
                    params.putString("screenName", event.screenName)
                }
                if (!event.section.isNullOrBlank()) {
                    // Section and subsection always go under the cnt_section and cnt_subsection
                    // keys, in every branch that sends them.
                    params.putString("cnt_section", event.section)
                }
                if (!event.subSection.isNullOrBlank()) {
                    params.putString("cnt_subsection", event.subSection)
                }
                if (!params.isEmpty) {
                    firebaseAnalytics.logEvent("eventTracking", params)
                }
            }
            is GoogleAnalyticsEvent.PushArticleEvent -> {
                // This branch is logged under the event's own eventName and has no fixed category;
                // eventCategory comes from the event and is sent only when it is non-blank.
                val params = Bundle()
                if (!event.eventLabel.isNullOrBlank()) {
                    params.putString("eventLabel", event.eventLabel)
                }
                if (!event.eventAction.isNullOrBlank()) {
                    params.putString("eventAction", event.eventAction)
                }
                if (!event.screenName.isNullOrBlank()) {
                    params.putString("screenName", event.screenName)
                }
                if (!event.section.isNullOrBlank()) {
                    params.putString("cnt_section", event.section)
                }
                if (!event.subSection.isNullOrBlank()) {
                    params.putString("cnt_subsection", event.subSection)
                }
                if (!event.articleId.isNullOrBlank()) {
                    params.putString("cnt_articleID", event.articleId)
                }
                if (!event.eventCategory.isNullOrBlank()) {
                    params.putString("eventCategory", event.eventCategory)
                }
                if (!event.articlePubDate.isNullOrBlank()) {
                    // The publication date is passed through formattingDate with the dd-MM-YYYY
                    // output pattern before it is sent.
                    params.putString("cnt_articlePubDate", formattingDate(event.articlePubDate, outputFormat = "dd-MM-YYYY"))
                }
                // There is no emptiness check here, so an event whose optional fields are all
                // blank is still logged, with an empty bundle.
                firebaseAnalytics.logEvent(event.eventName , params)
            }
            is GoogleAnalyticsEvent.PushEvent -> {
                val params = Bundle()
                // eventCategory takes the screen name itself, so for a screenName of home both
                // eventCategory and screenName carry home. When the screen name is blank,
                // eventCategory is still put but the screenName key is skipped.
                params.putString("eventCategory", event.screenName)
                params.putString("customPlatform", event.customPlatform)
                if (!event.eventLabel.isNullOrBlank()) {
                    params.putString("eventLabel", event.eventLabel)
                }
                if (!event.eventAction.isNullOrBlank()) {
                    params.putString("eventAction", event.eventAction)
                }
                if (!event.screenName.isNullOrBlank()) {
                    params.putString("screenName", event.screenName)
                }
                if (!event.section.isNullOrBlank()) {
                    params.putString("cnt_section", event.section)
                }
                if (!event.subSection.isNullOrBlank()) {
                    params.putString("cnt_subsection", event.subSection)
                }
                if (!params.isEmpty) {
                    firebaseAnalytics.logEvent("eventTracking", params)
                }
            }
            is GoogleAnalyticsEvent.PushFontSizeEvent -> {
                val params = Bundle()
                // Font-size changes are filed under the fixed category accessibility and logged
                // under the shared eventTracking name.
                params.putString("eventCategory", "accessibility")
                if (!event.eventLabel.isNullOrBlank()) {
                    params.putString("eventLabel", event.eventLabel)
                }
                if (!event.eventAction.isNullOrBlank()) {
                    params.putString("eventAction", event.eventAction)
                }
                if (!event.screenName.isNullOrBlank()) {
                    params.putString("screenName", event.screenName)
                }
                if (!event.section.isNullOrBlank()) {
                    params.putString("cnt_section", event.section)
                }
                if (!event.subSection.isNullOrBlank()) {
                    params.putString("cnt_subsection", event.subSection)
                }
                // Here customPlatform is put after the optional fields. Bundle keys are unordered,
                // so its position does not change what is sent.
                params.putString("customPlatform", event.customPlatform)
                if (!params.isEmpty) {
                    firebaseAnalytics.logEvent("eventTracking", params)
                }
            }

            is GoogleAnalyticsEvent.PushLinkClickedEvent -> {
                val params = Bundle()
                // External link clicks use the same parameter layout as the other eventTracking
                // branches, with the category fixed to external links.
                params.putString("eventCategory","external links")
                params.putString("customPlatform",event.customPlatform)
                if(!event.eventLabel.isNullOrBlank()) {
                    params.putString("eventLabel",event.eventLabel)
                }
                if(!event.eventAction.isNullOrBlank()) {
                    params.putString("eventAction",event.eventAction)
                }
                if(!event.screenName.isNullOrBlank()) {
                    params.putString("screenName",event.screenName)
                }
                if(!event.section.isNullOrBlank()) {
                    params.putString("cnt_section",event.section)
                }
                if(!event.subSection.isNullOrBlank()) {
                    params.putString("cnt_subsection",event.subSection)
                }
                if (!params.isEmpty) {
                    firebaseAnalytics.logEvent("eventTracking",params)
                }
            }

            is GoogleAnalyticsEvent.PushScreenViewEvent -> {
                val params = Bundle()
                if (!event.screenName.isNullOrBlank()) {
                    params.putString("screenName", event.screenName)
                }
                // cnt_language always comes from the constructor's lang, never from the event.
                // Because it is always put, the bundle cannot be empty and the screenView log
                // below always runs.
                params.putString("cnt_language", lang)
                params.putString("customPlatform", event.customPlatform)
                if (!event.section.isNullOrBlank()) {
                    params.putString("cnt_section", event.section)
                }
                if (!event.subSection.isNullOrBlank()) {
                    params.putString("cnt_subsection", event.subSection)
                }
                // Article details are attached only when articleId is non-null and non-empty. If
                // articleId is null or empty, none of the three keys is added. If articleId is
                // only spaces, the block is entered and cnt_articleID is skipped, but the date
                // (when present) and readMode are still added.
                if(!event.articleId.isNullOrEmpty()) {
                    if (!event.articleId.isNullOrBlank()) {
                        params.putString("cnt_articleID", event.articleId)
                    }
                    if (!event.articlePubDate.isNullOrBlank()) {
                        params.putString("cnt_articlePubDate", formattingDate(event.articlePubDate.toString(), outputFormat = "dd-MM-YYYY"))
                    }
                    // readMode is sent as the string on or off, not as a boolean, and only for
                    // screens with an article id.
                    if(event.readMode) {
                        params.putString("readMode","on")
                    } else {
                        params.putString("readMode","off")
                    }
                }

                if (!params.isEmpty) {
                    firebaseAnalytics.logEvent("screenView", params)
                    // trackScreen is called only after the screenView event has been logged, with
                    // the same screen name.
                    trackScreen(event.screenName)
                }
            }

            is GoogleAnalyticsEvent.PushVideoEvent -> {
                val params = Bundle()
                // Video events take eventCategory from the event rather than a fixed value. The
                // video's uuid and publishDate fill the same cnt_articleID and cnt_articlePubDate
                // keys that articles use.
                params.putString("eventCategory", event.eventCategory)
                params.putString("customPlatform",event.customPlatform)
                if (!event.eventLabel.isNullOrBlank())
                    params.putString("eventLabel", event.eventLabel)
                if (!event.eventAction.isNullOrBlank())
                    params.putString("eventAction", event.eventAction)
                if (!event.uuid.isNullOrBlank())
                    params.putString("cnt_articleID", event.uuid)
                if (!event.publishDate.isNullOrBlank())
                    params.putString("cnt_articlePubDate", formattingDate(event.publishDate, outputFormat = "dd-MM-YYYY"))
                if (!event.screenName.isNullOrBlank())
                    params.putString("screenName", event.screenName)
                if (!event.section.isNullOrBlank())
                    params.putString("cnt_section", event.section)
                if (!event.subSection.isNullOrBlank())
                    params.putString("cnt_subsection", event.subSection)
                if (!params.isEmpty) {
                    firebaseAnalytics.logEvent("eventTracking", params)
                }
            }
            is GoogleAnalyticsEvent.SetUserProperty -> {
                // This case logs no event. It sets four user properties directly from the event's
                // fields, one call per property.
                firebaseAnalytics.setUserProperty("theme", event.theme)
                firebaseAnalytics.setUserProperty("breaking_news", event.breakingState)
                firebaseAnalytics.setUserProperty("custom_news", event.customState)
                firebaseAnalytics.setUserProperty("customPlatform", event.customPlatform)

            }

            is GoogleAnalyticsEvent.AktharPlayerEvent -> {
                // Player events put media and programme details under their own cnt_ keys and are
                // logged under the event's eventName.
                val params = Bundle()

                if (!event.vidaud.isNullOrBlank())
                    params.putString("cnt_vidaud", event.vidaud)
                if (!event.streamingType.isNullOrBlank())
                    params.putString("cnt_streamingType", event.streamingType)
                if (!event.mediaType.isNullOrBlank())
                    params.putString("cnt_mediaType", event.mediaType)
                if (!event.programTitle.isNullOrBlank())
                    params.putString("cnt_prog", event.programTitle)
                if (!event.programId.isNullOrBlank())
                    params.putString("cnt_progId", event.programId)
                if (!event.programCategory.isNullOrBlank())
                    params.putString("cnt_progCategory", event.programCategory)
                if (!event.programSession.isNullOrBlank())
                    // programSession is sent under the key cnt_progSeason.
                    params.putString("cnt_progSeason", event.programSession)
                if (!event.programEpisodeTitle.isNullOrBlank())
                    params.putString("cnt_progEpisode", event.programEpisodeTitle)
                if (!event.mediaId.isNullOrBlank())
                    params.putString("cnt_mediaId", event.mediaId)
                if (!event.streamId.isNullOrBlank())
                    params.putString("cnt_streamId", event.streamId)
                if (!event.screenName.isNullOrBlank())
                    params.putString("screenName", event.screenName)
                // customPlatform is put unconditionally, which keeps the bundle non-empty, so the
                // isEmpty check below never blocks the log.
                params.putString("customPlatform", event.customPlatform)

                if (!params.isEmpty) {
                    firebaseAnalytics.logEvent(event.eventName, params)
                }
                event.eventName
            }
        }
    }

    override fun trackScreen(screenName: String) {
        // No-op: screen views are logged as "screenView" events in trackEvent.
    }


}
