/*
 * Posts high-priority notifications that open the article detail screen when tapped. Both
 * extension functions build a PendingIntent whose request code is the notification id. Each
 * resolves the channel id from a string resource and posts under that notification id, so a later
 * call with the same id replaces the one shown. The first builds a standard notification with a
 * picture from a drawable resource; the second shows caller-supplied collapsed and expanded
 * RemoteViews.
 */
package net.renvivex.android.bo.activity.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity

fun NotificationManagerCompat.showNotification(
    context: Context,
    notificationChannelId: Int,
    title: String,
    message: String,
    smallIcon: Int,
    notificationId: Int,
    notificationImage: Int
) {
    val intent = Intent(MainApplication.applicationContext, ArticleDetailActivity::class.java)
    // With the notification id as request code, different notifications keep separate
    // PendingIntents, and FLAG_UPDATE_CURRENT refreshes an existing one with the same code.
    val pendingIntent = PendingIntent.getActivity(
        MainApplication.applicationContext,
        notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT
    )

    // Decoded once and used both as the expanded picture and as the collapsed large icon.
    val bitmap = BitmapFactory.decodeResource(
        MainApplication.applicationContext.resources,
        notificationImage
    )

    val bigPictureStyle = NotificationCompat.BigPictureStyle()
        .bigPicture(bitmap)
        .bigLargeIcon(null as Bitmap?)

    val builder = NotificationCompat
        .Builder(context, context.getString(notificationChannelId))
        .setContentTitle(title)
        .setContentText(message)
        .setSmallIcon(smallIcon)
        .setContentIntent(pendingIntent) // handle notification click action
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true) // Dismiss the Notification
        .setStyle(bigPictureStyle) // Adding picture to notification
        .setLargeIcon(bitmap) // large icon shown in the collapsed notification

    notify(notificationId, builder.build())
}

fun NotificationManagerCompat.showCustomNotification(
    context: Context,
    notificationChannelId: Int,
    smallIcon: Int,
    notificationLayout: RemoteViews,
    expandedNotificationLayout: RemoteViews,
    notificationId: Int
) {
    val intent = Intent(MainApplication.applicationContext, ArticleDetailActivity::class.java)
    val pendingIntent = PendingIntent.getActivity(
        MainApplication.applicationContext,
        notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT
    )
    val customNotification = NotificationCompat
        .Builder(context, context.getString(notificationChannelId))
        .setSmallIcon(smallIcon)
        .setCustomContentView(notificationLayout)
        .setCustomBigContentView(expandedNotificationLayout)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntent)

    notify(notificationId, customNotification.build())
}
