/*
 * Keeps the user's notification choices in the default shared preferences, turns CleverTap opt-out
 * on and off, reports those choices as analytics user properties, and creates the app's
 * notification channels. The breaking-topic methods are empty here and are left for subclasses to
 * override. The CleverTap subscribe and unsubscribe methods write their flag first and then call
 * trackTopicAnalytics. That method reads the flags back, so each report reflects the new state.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.preference.PreferenceManager
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.FirebaseApp
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent

@SuppressLint("StaticFieldLeak")
open class MessagingShared(val trackers: AnalyticsTrackers, val context: Context) {

    /**
     * Returns false when the key was never written, so a fresh install counts as not subscribed.
     */
    fun iSubscribeToBreakingTopic(prefKey: String = "breaking-alhadath"): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(
            context
        )
        return preferences.getBoolean(prefKey, false)
    }

    fun iSubscribeToTopic(key: String): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(
            context
        )
        return preferences.getBoolean(key, false)
    }

    fun iSubscribeToCleverTap(prefKey: String = "clevertap"): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(
            context
        )
        return preferences.getBoolean(prefKey, false)
    }

    /**
     * Empty in this class, so calling it on a plain instance does nothing.
     */
    open fun setUpMessaging(
        topicName: String, apiKeyOld: String, projectIdOld: String,
        appIdOld: String, customPlatform: String
    ) {
        //To be implemented by child
    }


    open fun subscribeToBreakingTopic(
        firebaseApp: FirebaseApp? = null, topicName: String
        , customPlatform: String, sharedPrefKey: String = "breaking-alhadath"
    ) {
        //To be implemented by child
    }

    /**
     * This base version never calls onSuccess; an override decides when to invoke it.
     */
    open fun unSubscribeToBreakingTopic(
        firebaseApp: FirebaseApp? = null,
        topicName: String,
        customPlatform: String,
        sharedPrefKey: String = "breaking-alhadath",
        onSuccess: () -> Unit = {}
    ) {
        //To be implemented by child
    }

    /**
    - CLEVERTAP
     */
    fun unSubscribeToCleverTap(customPlatform: String, prefKey: String = "clevertap") {
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
        // When no default CleverTap instance is available, the opt-out is skipped, yet the
        // preference and the analytics below are still updated.
        if (clevertapDefaultInstance != null) {
            clevertapDefaultInstance.setOptOut(true)
        }
        // apply writes to disk in the background but updates the in-memory value at once, so
        // trackTopicAnalytics on the next line already sees false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(prefKey, false).apply()
        trackTopicAnalytics(customPlatform)
    }

    fun subscribeToCleverTap(customPlatform: String, prefKey: String = "clevertap") {

        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
        if (clevertapDefaultInstance != null) {
            clevertapDefaultInstance.setOptOut(false)
        }

        // Registers the channel on every subscribe. Android keeps the importance of a channel that
        // already exists and only updates its name and description.
        CleverTapAPI.createNotificationChannel(
            MainApplication.applicationContext,
            "33",
            context.resources.getString(R.string.personalized_notifications),
            context.resources.getString(R.string.pref_personalized_notifications),
            NotificationManager.IMPORTANCE_MAX, true
        )
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(prefKey, true).apply()
        trackTopicAnalytics(customPlatform)

    }


    fun trackTopicAnalytics(customPlatform: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(
            context
        )

        // Only the default keys are read here, so a flag stored under another prefKey leaves the
        // reported on/off values unchanged. The theme value falls back to "Light" through both the
        // default argument and the elvis branch.
        trackers.trackEvent(
            GoogleAnalyticsEvent.SetUserProperty(
                preferences.getString("APP_MODE_THEME", "Light") ?: ModeType.Light.name,
                if (iSubscribeToBreakingTopic()) "on" else "off",
                if (iSubscribeToCleverTap()) "on" else "off",
                customPlatform
            )
        )
    }

    /**
     * NOTIFICATION CHANNELS
     *
     */
    fun createRefreshingSectionChannel() {
        val name: String = context.getString(R.string.txt_update_section)

        val importance: Int = NotificationManager.IMPORTANCE_LOW
        // Low importance keeps section refresh notices quiet. Reusing the "sectionRefresh" id
        // updates the existing channel instead of adding a second one.
        val refreshChannel = NotificationChannel("sectionRefresh", name, importance)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(refreshChannel)
    }

    fun createBreakingChannel() {
        val channelId = context.resources.getString(R.string.breaking_news_channel_id)
        val name: String = context.getString(R.string.breaking)

        val description: String = context.getString(R.string.breaking)
        // The breaking channel uses the same string for its name and its description, and gets
        // high importance.
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(channelId, name, importance)
        mChannel.description = description
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    fun createClevertapChannel() {
        val channelId: String = context.resources.getString(R.string.clevertap_channel_id)
        val name: String = context.getString(R.string.personalized_notifications)

        val description: String = context.getString(R.string.personalized_notifications)
        // Default importance places this channel below the breaking channel.
        val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(channelId, name, importance)
        mChannel.description = description
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * A general form of the channel builders above, taking the id as its last parameter.
     */
    fun creatingChannel(name: String, des: String, importance: Int, id: String) {
        val channel = NotificationChannel(id, name, importance)
        channel.description = des
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }
}
