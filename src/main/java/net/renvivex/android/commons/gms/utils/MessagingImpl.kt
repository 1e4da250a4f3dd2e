/*
 * Manages push-notification opt-ins in two ways. Firebase Cloud Messaging topic subscriptions have
 * their outcome saved as a boolean in the default shared preferences under a key the caller
 * supplies. CleverTap receives a profile of followed programs and a general-notifications flag,
 * and a notification channel is created. The four topic and CleverTap methods each end by calling
 * trackTopicAnalytics from MessagingShared with the given platform string. Firebase results arrive
 * through task listeners after the method has returned, so the stored flag changes later.
 */
package net.renvivex.android.commons.gms.utils

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.utils.MessagingShared
import timber.log.Timber

class MessagingImpl(
    trackers: AnalyticsTrackers,
    context: Context
): MessagingShared(trackers, context) {

    override fun subscribeToBreakingTopic(
        firebaseApp: FirebaseApp?,
        topicName: String,
        customPlatform: String,
        sharedPrefKey: String
    ) {
        val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        // trackTopicAnalytics below runs straight away, without waiting for this task, so it fires
        // whether or not the subscription succeeds.
        FirebaseMessaging.getInstance().subscribeToTopic(topicName)
            .addOnFailureListener {
                Log.d("dedededefefefef", topicName)
            }
            .addOnCompleteListener { task ->
                var msg = "fcm subscribed"
                // The flag is only written as true on success; on failure the stored value is left
                // as it was.
                if (!task.isSuccessful) {
                    msg = "fcm subscription failed"
                } else {
                    with (sharedPref.edit()) {
                        putBoolean(sharedPrefKey, true)
                        apply()
                    }
                }
                Timber.d("fcm subscription status: %s", msg)
            }

        //track Analytics
        trackTopicAnalytics(customPlatform)
    }

    override fun unSubscribeToBreakingTopic(
        firebaseApp: FirebaseApp?,
        topicName: String,
        customPlatform: String,
        sharedPrefKey: String,
        onSuccess: () -> Unit
    ) {
        val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        // The flag is cleared and onSuccess runs only if unsubscription succeeds; no listener
        // handles failure, so the caller gets no callback then.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName)
            .addOnSuccessListener {
                with (sharedPref.edit()) {
                    putBoolean(sharedPrefKey, false)
                    apply()
                }
                onSuccess()
            }
        //Analytics
        trackTopicAnalytics(customPlatform)
    }

    fun setCleverTapProperties(
        context: Context,
        followedPrograms: List<String>,
        generalNotifications: Boolean,
        channelId: String,
        customPlatform: String
    ) {

        // getDefaultInstance can return null; the safe calls then skip the opt-out and profile
        // steps, while channel creation and analytics still run.
        val cleverTapDefaultInstance: CleverTapAPI? = CleverTapAPI.getDefaultInstance(context)
        cleverTapDefaultInstance?.setOptOut(false)

        val map: MutableMap<String, Any> = HashMap()
        map["followedPrograms"] = followedPrograms
        map["generalNotifications"] = generalNotifications
        // onUserLogin sends the map as the user's login profile, whereas updateCleverTapProperties
        // sends the same map through pushProfile.
        cleverTapDefaultInstance?.onUserLogin(map)

        //create channel
        CleverTapAPI.createNotificationChannel(
            MainApplication.applicationContext, channelId, channelId, channelId,
            NotificationManager.IMPORTANCE_MAX, true
        )

        //Analytics
        trackTopicAnalytics(customPlatform)
    }

    fun updateCleverTapProperties(
        context: Context,
        followedPrograms: List<String>,
        generalNotifications: Boolean,
        channelId: String,
        customPlatform: String
    ) {

        val cleverTapDefaultInstance: CleverTapAPI? = CleverTapAPI.getDefaultInstance(context)
        cleverTapDefaultInstance?.setOptOut(false)

        val map: MutableMap<String, Any> = HashMap()
        map["followedPrograms"] = followedPrograms
        map["generalNotifications"] = generalNotifications
        // Same flow as setCleverTapProperties, but pushProfile updates the current profile instead
        // of logging in.
        cleverTapDefaultInstance?.pushProfile(map)

        //create channel
        CleverTapAPI.createNotificationChannel(
            MainApplication.applicationContext, channelId, channelId, channelId,
            NotificationManager.IMPORTANCE_MAX, true
        )

        //Analytics
        trackTopicAnalytics(customPlatform)

    }

    /**
     * apply writes asynchronously, so a read straight after sees the new value in memory before it
     * reaches disk.
     */
    fun addBooleanToSharedPref(key: String, value: Boolean) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPref.edit().putBoolean(key, value).apply()
    }
}
