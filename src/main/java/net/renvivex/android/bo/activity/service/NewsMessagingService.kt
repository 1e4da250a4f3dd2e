/*
 * Receives Firebase Cloud Messaging pushes and turns them into breaking-news notifications.
 * onNewToken forwards each new registration token to CleverTap. onMessageReceived copies the data
 * payload into a Bundle and hands pushes that came from CleverTap to CleverTap's own renderer. Any
 * other data push sets updateBreakingNewsCount, raises an unread counter in default shared
 * preferences and calls sendNotification. That notification opens BreakingNewsActivity on top of
 * MainActivity, and the top-level lastNotificationSoundTime makes it silent when it arrives within
 * five seconds of the last one that played sound.
 */
package net.renvivex.android.bo.activity.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.MutableStateFlow
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.breaking.BreakingNewsActivity
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity
import timber.log.Timber

/**
 * Epoch milliseconds of the last notification posted with sound. It starts at 0, so the first push
 * plays sound, and as a top-level property it outlives any single service instance.
 */
var lastNotificationSoundTime = 0L

class NewsMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "NewsMessagingService"
        /**
         * Set to true on each push that is not from CleverTap. A StateFlow emits only when its
         * value changes, so repeated true values give collectors no new emission until it is set
         * back to false.
         */
        val updateBreakingNewsCount: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
        /**
         * Keys read from the FCM data map: the message text, the thumbnail URL and the full image
         * URL.
         */
        const val MESSAGE = "message"
        const val SMALL_IMAGE = "thumbImageUrl"
        const val LARGE_IMAGE = "imageUrl"
    }

    /**
     * Called when FCM issues or rotates this install's token; the ?. skips the call when no
     * default CleverTap instance is returned.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // CleverTap: Pass FCM registration token to CleverTap.
        CleverTapAPI.getDefaultInstance(this)?.pushFcmRegistrationId(
            token,
            true
        )
    }

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            // Pushes with an empty data map are ignored here.
            if (message.data.isNotEmpty()) {
                // CleverTap's helpers take a Bundle, so each data entry is copied in as a string.
                val extras = Bundle()
                for (entry in message.data.entries) {
                    extras.putString(entry.key, entry.value)
                }

                // CleverTap: Pass the notification payload to the CleverTap SDK.
                if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                    CleverTapAPI.createNotification(applicationContext, extras)
                } else {
                    updateBreakingNewsCount.value = true
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                    val editor = sharedPreferences.edit()
                    // Read-modify-write of the unread count: a stored 3 becomes 4, and a missing
                    // key counts up from 0 to 1.
                    editor.putInt(
                        "EXTRA_UN_READ_BREAKING_COUNT",
                        sharedPreferences.getInt("EXTRA_UN_READ_BREAKING_COUNT", 0) + 1
                    )
                    // commit() writes synchronously, so the new count is stored before the
                    // notification is built.
                    editor.commit()
                    // When a key is missing, toString() on the null lookup gives the text "null"
                    // rather than throwing.
                    val title = message.data[MESSAGE].toString()
                    val thumbnail = message.data[SMALL_IMAGE].toString()
                    val imageUrl = message.data[LARGE_IMAGE].toString()
                    sendNotification(title, thumbnail, imageUrl, applicationContext)
                }
                Timber.d("onReceived Message Called")
            }
        } catch (throwable: Throwable) {
            // Any failure here, including one while building the notification, is logged at debug
            // level and swallowed.
            Timber.d(throwable, "Error parsing FCM message")
        }
    }

    /**
     * Builds and posts the breaking-news notification, with title as the content text and the
     * headings taken from string resources.
     */
    private fun sendNotification(
        title: String,
        thumbnail: String,
        imageurl: String,
        context: Context,
    ) {
        val currentTime = System.currentTimeMillis()
        val bigBuilder = NotificationCompat.BigTextStyle()
        val receivedNotificationMessage = context.getString(R.string.title_activity_breaking_news)
        val applicationInfo: ApplicationInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val bundle: Bundle? = applicationInfo.metaData

        // Back stack for the tap: MainActivity sits below BreakingNewsActivity, so Back from the
        // breaking screen returns to the main screen.
        val mainActivityIntent = Intent(this, MainActivity::class.java)
        val notificationIntent = Intent(this, BreakingNewsActivity::class.java)
        notificationIntent.putExtra("BREAKING_TITLE_KEY", receivedNotificationMessage)
        val pendingIntent: PendingIntent? =
            TaskStackBuilder.create(this).run {
                addNextIntent(mainActivityIntent)
                addNextIntent(notificationIntent)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
                // its extras on each post.
                getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
        bigBuilder.setBigContentTitle(receivedNotificationMessage)
        bigBuilder.bigText(title)
        val notificationIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_breaking2)
        val logo = BitmapFactory.decodeResource(resources, R.drawable.breaking)
        var bitmap: Bitmap? = null

        Glide
            .with(this@NewsMessagingService)
            .asBitmap()
            .load(imageurl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        val defaultSoundUri: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // On API 26 and above, a channel with this id must exist for the notification to be shown.
        val channelId: String = resources.getString(R.string.breaking_news_channel_id)
        val notificationBuilder =
            NotificationCompat
                .Builder(this@NewsMessagingService, channelId)
                .apply {
                    setContentIntent(pendingIntent)
                    setSmallIcon(R.drawable.ic_notification)
                    setLargeIcon(notificationIcon)
                    setContentTitle(resources.getString(R.string.breaking_news))
                    setContentText(title)
                    setAutoCancel(true)
                    setSound(defaultSoundUri)
                    setStyle(bigBuilder)
                    setOnlyAlertOnce(true)
                    setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(logo)
                            .bigLargeIcon(null as Icon?)
                    )
                    // Maximum priority applies on devices before API 26, where channels do not set
                    // importance.
                    priority = NotificationCompat.PRIORITY_MAX
                }

        val notificationManager: NotificationManagerCompat =
            NotificationManagerCompat.from(this)

            // Play sound only if more than 5 seconds have passed since the last sound
            if (currentTime - lastNotificationSoundTime > 5000) {
                notificationBuilder?.setSilent(false)
                lastNotificationSoundTime = currentTime // Update the last sound time
            } else {
                notificationBuilder?.setSilent(true)
            }

            // The fixed ID 1 means each new breaking-news notification replaces the one already
            // shown instead of stacking.
            notificationManager.notify(1, notificationBuilder.build())

    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }
}
