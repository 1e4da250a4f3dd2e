/*
 * Sends app usage events to two analytics backends: Firebase Analytics through Bundle-based
 * events, and CleverTap through map-based events. Most Firebase helpers get the Firebase instance
 * from the Context. They fill a Bundle with the shared keys screenName, cnt_section,
 * cnt_subsection and customPlatform, add a fixed eventCategory, and log it under the name
 * "eventTracking". pushScreenViewEvent is the one method that feeds both backends: it logs
 * "screenView" to Firebase and first calls one of the two CleverTap viewed-event helpers, chosen
 * by whether articleId is null. The CleverTap helpers take their instance from the caller, and the
 * object holds no mutable state, only the environment constant.
 */
package net.renvivex.android.bo.activity.ui.commons.util

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsUtils {

    /**
     * As a const, this value is inlined into callers at compile time. Only pushScreenViewEvent
     * sends it, as the "environment" parameter, so no other event carries it.
     */
    const val GA_ENVIRONMENT = "production"

    /**
     * Pushes a analytics event for Google Analytics
     */
    @JvmStatic
    fun pushOpenAppEvent(context: Context,
                         screenName: String,
                         lang: String,
                         platform: String) {

        // The instance is looked up on every call rather than cached in the object, so any Context
        // the caller has can be passed.
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        // The keys here match those of pushScreenViewEvent for screenName, cnt_language and
        // customPlatform, but this event sends no section fields.
        val params = Bundle()
        params.putString("screenName", screenName)
        params.putString("cnt_language", lang)
        params.putString("customPlatform", platform)

        // Uses its own event name "appOpen", unlike the category-based helpers below, which all
        // share "eventTracking".
        firebaseAnalytics.logEvent("appOpen",  params)
    }

    /**
     * Builds the same seven-field Bundle as pushAudioEvent and the save, share, link and font
     * helpers. Only the fixed eventCategory value differs, so reports can tell these events apart
     * only by eventCategory.
     */
    @JvmStatic
    fun pushVideoEvent(context: Context,
                       eventLabel: String,
                       eventAction: String,
                       screenName: String,
                       section: String,
                       subSection: String,
                       platform: String) {

        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        val params = Bundle()
        // Fixed category: a video event with eventAction "play" would be logged as eventTracking
        // {eventCategory=video, eventAction=play, ...}.
        params.putString("eventCategory", "video")
        params.putString("eventLabel", eventLabel)
        params.putString("eventAction", eventAction)
        params.putString("screenName", screenName)
        params.putString("cnt_section", section)
        params.putString("cnt_subsection", subSection)
        params.putString("customPlatform", platform)

        firebaseAnalytics.logEvent("eventTracking", params)
    }

    /**
     * Identical to pushVideoEvent except that eventCategory is "audio".
     */
    @JvmStatic
    fun pushAudioEvent(context: Context,
                       eventLabel: String,
                       eventAction: String,
                       screenName: String,
                       section: String,
                       subSection: String,
                       platform: String) {
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        val params = Bundle()
        params.putString("eventCategory", "audio")
        params.putString("eventLabel", eventLabel)
        params.putString("eventAction", eventAction)
        params.putString("screenName", screenName)
        params.putString("cnt_section", section)
        params.putString("cnt_subsection", subSection)
        params.putString("customPlatform", platform)

        firebaseAnalytics.logEvent("eventTracking",  params)
    }

    /**
     * GA screen view event pushed when a screen is opened, along with a Clevertap
     * article viewed event (when articleId is set) or section viewed event.
     *
     * @param context app context
     * @param lang app language
     * @param screenName screen name
     * @param readMode whether read mode is on
     */
    @JvmStatic
    fun pushScreenViewEvent(context: Context,
                            lang: String,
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
                            platform: String) {
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        // If this yields null, a !! below throws NullPointerException in either branch. That
        // happens before the Firebase screenView event at the end is logged, so neither backend
        // records the view.
        val clevertapInstance = CleverTapAPI.getDefaultInstance(context)

        val params = Bundle()
        params.putString("cnt_language", lang)
        params.putString("screenName", screenName)
        params.putString("cnt_section", section)
        params.putString("cnt_subsection", subSection)
        params.putString("customPlatform", platform)
        // "environment" is sent only on screen views, not on the eventTracking events.
        params.putString("environment", GA_ENVIRONMENT)

        // The branch is chosen only by articleId. For example, articleId "123" adds the article
        // fields and sends CleverTap "articleViewed", while null sends "sectionViewed" instead.
        // Other nullable arguments are not checked to choose the branch.
        if (articleId != null) {
            params.putString("cnt_articleID", articleId)
            // In this branch, articleTitle, contentType, navigationType, source and articlePubDate
            // must all be non-null, or the !! in the call below throws. sectionTitle and time are
            // ignored here.
            params.putString("cnt_articlePubDate", articlePubDate)
            // Firebase receives readMode as the string "on" or "off", while CleverTap receives the
            // raw Boolean.
            params.putString("readMode", if (readMode) "on" else "off")

            //Clevertap event for article viewed
            pushClevertapArticleViewedEvent(clevertapInstance!!,
                articleId,
                articleTitle!!,
                section,
                screenName,
                subSection,
                contentType!!,
                navigationType!!,
                source!!,
                articlePubDate!!,
                screenName,
                readMode)
        } else {
            //Clevertap event for section viewed
            pushClevertapSectionViewedEvent(clevertapInstance!!,
                section,
                screenName,
                sectionTitle!!,
                subSection,
                time!!,
                screenName)
        }

        // Runs after the CleverTap call, so Firebase logs the screen view only if that call
        // returned normally.
        firebaseAnalytics.logEvent("screenView",  params)
    }

    /**
     * GA event pushed when a article is saved.
     */
    @JvmStatic
    fun pushArticleSavedEvent(context: Context,
                              eventLabel: String,
                              eventAction: String,
                              screenName: String,
                              section: String,
                              subSection: String,
                              platform: String) {
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        val params = Bundle()
        // Same field layout as pushVideoEvent, with the category "saveForLater".
        params.putString("eventCategory", "saveForLater")
        params.putString("eventLabel", eventLabel)
        params.putString("eventAction", eventAction)
        params.putString("screenName", screenName)
        params.putString("cnt_section", section)
        params.putString("cnt_subsection", subSection)
        params.putString("customPlatform", platform)

        firebaseAnalytics.logEvent("eventTracking",  params)
    }

    /**
     * GA event pushed when a article is shared.
     */
    @JvmStatic
    fun pushArticleSharedEvent(context: Context,
                               eventLabel: String,
                               eventAction: String,
                               screenName: String,
                               section: String,
                               subSection: String,
                               platform: String) {
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        // This category value contains a space, unlike the other categories. Reports filtering on
        // it must match "social sharing" exactly.
        params.putString("eventCategory", "social sharing")
        params.putString("eventLabel", eventLabel)
        params.putString("eventAction", eventAction)
        params.putString("screenName", screenName)
        params.putString("cnt_section", section)
        params.putString("cnt_subsection", subSection)
        params.putString("customPlatform", platform)

        firebaseAnalytics.logEvent("eventTracking", params)
    }

    /**
     * GA event pushed when a url in web link is clicked.
     */
    @JvmStatic
    fun pushLinkClickedEvent(context: Context,
                             eventLabel: String,
                             eventAction: String,
                             screenName: String,
                             section: String,
                             subSection: String,
                             platform: String) {
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        val params = Bundle()
        // Category for taps on links inside web content. The field layout is the same as the other
        // eventTracking helpers.
        params.putString("eventCategory", "external links")
        params.putString("eventLabel", eventLabel)
        params.putString("eventAction", eventAction)
        params.putString("screenName", screenName)
        params.putString("cnt_section", section)
        params.putString("cnt_subsection", subSection)
        params.putString("customPlatform", platform)
        firebaseAnalytics.logEvent("eventTracking",  params)
    }

    /**
     * GA event pushed when font size is changed in settings.
     */
    @JvmStatic
    fun pushFontSizeEvent(context: Context,
                          eventLabel: String,
                          eventAction: String,
                          screenName: String,
                          section: String,
                          subSection: String,
                          platform: String) {
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        // Font size changes are grouped under the broader "accessibility" category, so eventAction
        // and eventLabel must carry the detail.
        params.putString("eventCategory", "accessibility")
        params.putString("eventLabel", eventLabel)
        params.putString("eventAction", eventAction)
        params.putString("screenName", screenName)
        params.putString("cnt_section", section)
        params.putString("cnt_subsection", subSection)
        params.putString("customPlatform", platform)
        firebaseAnalytics.logEvent("eventTracking",  params)
    }

    /**
     * GA user property pushed when changed.
     */
    @JvmStatic
    fun setUserProperty(context: Context,
                        theme: String,
                        breakingState: String,
                        customState: String) {
        // Firebase user properties persist for the user and attach to later events. Each call
        // overwrites all three with the given values, so callers must pass the current state of
        // every setting, not only the one that changed.
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty("theme", theme)
        // Stored under "breaking_news" and "custom_news", which are not the parameter names
        // breakingState and customState.
        firebaseAnalytics.setUserProperty("breaking_news", breakingState)
        firebaseAnalytics.setUserProperty("custom_news", customState)
    }

    /**
     * Clevertap event pushed when a screen is opened
     */
    @JvmStatic
    fun pushClevertapSectionViewedEvent(clevertapInstance: CleverTapAPI,
                                        section: String,
                                        sectionCode: String,
                                        sectionTitle: String,
                                        subSection: String,
                                        time: String,
                                        screenName: String) {
        // Values are typed Any (non-null), which matches the map the CleverTap pushEvent call
        // takes. A Java caller passing null Strings would fail at the parameter null checks before
        // the map is built.
        val eventProperty = HashMap<String, Any>()
        eventProperty["section"] = section
        eventProperty["subSection"] = subSection
        eventProperty["sectionCode"] = sectionCode
        eventProperty["sectionTitle"] = sectionTitle
        eventProperty["time"] = time
        eventProperty["screenName"] = screenName
        // Sent under the event name "sectionViewed". pushScreenViewEvent passes screenName here as
        // both sectionCode and screenName.
        clevertapInstance.pushEvent("sectionViewed", eventProperty)
    }

    /**
     * Clevertap event pushed when a article is opened
     */
    @JvmStatic
    fun pushClevertapArticleViewedEvent(clevertapInstance: CleverTapAPI,
                                        articleId: String,
                                        articleTitle: String,
                                        section: String,
                                        sectionCode: String,
                                        subSection: String,
                                        contentType: String,
                                        navigationType: String,
                                        source: String,
                                        createdDate: String,
                                        screenName: String,
                                        readMode: Boolean) {
        // Properties are built fresh on each call, so no data from an earlier event can leak into
        // this one.
        val eventProperty = HashMap<String, Any>()
        eventProperty["articleId"] = articleId
        eventProperty["articleTitle"] = articleTitle
        eventProperty["section"] = section
        eventProperty["sectionCode"] = sectionCode
        eventProperty["subSection"] = subSection
        eventProperty["contentType"] = contentType
        eventProperty["navigationType"] = navigationType
        eventProperty["source"] = source
        // When called from pushScreenViewEvent, createdDate holds the article's publication date.
        eventProperty["createdDate"] = createdDate
        eventProperty["screenName"] = screenName
        // Stored as a Boolean, not the "on"/"off" string used in the Firebase screenView event.
        eventProperty["readMode"] = readMode
        clevertapInstance.pushEvent("articleViewed", eventProperty)
    }

    /**
     * Clevertap event with the watched duration of a video
     */
    @JvmStatic
    fun pushClevertapVideoEvent(clevertapInstance: CleverTapAPI,
                                articleId: String,
                                articleTitle: String,
                                section: String,
                                sectionCode: String,
                                subSection: String,
                                contentType: String,
                                videoDuration: Long,
                                watchedDuration: Long,
                                videoResolution: String) {
        // Both durations are stored as Long values exactly as given. No unit conversion or check
        // that watchedDuration is at most videoDuration is done here.
        val eventProperty = HashMap<String, Any>()
        eventProperty["articleId"] = articleId
        eventProperty["articleTitle"] = articleTitle
        eventProperty["section"] = section
        eventProperty["sectionCode"] = sectionCode
        eventProperty["subSection"] = subSection
        eventProperty["contentType"] = contentType
        eventProperty["videoDuration"] = videoDuration
        eventProperty["watchedDuration"] = watchedDuration
        eventProperty["videoResolution"] = videoResolution
        // Sent under the event name "videoWatchedDuration". No Firebase event is sent alongside
        // it, so the caller must call pushVideoEvent separately if both backends need the data.
        clevertapInstance.pushEvent("videoWatchedDuration", eventProperty)
    }

    /**
     * Clevertap event with the watched duration of a live stream
     */
    @JvmStatic
    fun pushClevertapStreamEvent(clevertapInstance: CleverTapAPI,
                                 code: String,
                                 type: String,
                                 watchedDuration: Long,
                                 videoResolution: String) {

        // Only four properties are sent, with none of the article or section fields that the video
        // event carries. The stream is identified by code and type alone.
        val eventProperty = HashMap<String, Any>()
        eventProperty["code"] = code
        eventProperty["type"] = type
        eventProperty["watchedDuration"] = watchedDuration
        eventProperty["videoResolution"] = videoResolution
        // Sent under the event name "liveStreamWatchedDuration", which is separate from
        // "videoWatchedDuration". Dashboards must combine both to count total watch time.
        clevertapInstance.pushEvent("liveStreamWatchedDuration", eventProperty)
    }
}
