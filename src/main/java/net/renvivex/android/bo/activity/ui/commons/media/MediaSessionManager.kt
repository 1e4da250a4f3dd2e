/*
 * Keeps one Media3 session per string id in a process-wide map and posts a media-style
 * notification driven by that session. createNotification makes sure the silent channel exists,
 * looks up or builds the session under uuid joined with url, and posts a notification whose tap
 * opens the given intent. releaseAllMediaSessions releases every stored session and forgets it.
 */
package net.renvivex.android.bo.activity.ui.commons.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaStyleNotificationHelper
import java.util.concurrent.ConcurrentHashMap
import net.renvivex.android.bo.activity.ui.commons.R

///////////////////////////////////////// MANAGE MEDIA SESSION ////////////////////////////////////////////

const val MEDIA_NOTIFICATION_ID = 101

object MediaSessionManager {
    val sessions = ConcurrentHashMap<String, MediaSession>()


    @OptIn(UnstableApi::class)
    fun createMediaSession(
        id: String, player: ExoPlayer, context: Context
    ): MediaSession {
        // An existing session under id is returned as is, so a different player passed for the
        // same id is ignored.
        return sessions[id] ?: MediaSession.Builder(context, player).setPeriodicPositionUpdateEnabled(true)
            .setId(id)
            .build().also {
                sessions[id] = it
            }
    }

    fun isFind(uuid: String): Boolean = sessions[uuid] != null

    fun getPlayer(uuid: String): Player? = sessions[uuid]?.player


    fun releaseAllMediaSessions() {
        sessions.values.forEach {
            it.release()
        }
        // Clearing after release means later calls build fresh sessions instead of returning
        // released ones.
        sessions.clear()
    }
}


fun createNotification(
    context: Context, player: ExoPlayer, uuid: String, url: String, intent: Intent
) {
    val channelId = "55"
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(createNotificationChannel(channelId))
    // For example, uuid "a1" and url "x.mpd" give the key "a1x.mpd". The same string also serves
    // as the shortcut id and the sound URI below.
    val mediaSession = MediaSessionManager.createMediaSession(uuid + url, player, context)
    val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context).apply {
        intent.putExtra("IS_NOTIFICATION_ONGOING", true)
        addNextIntent(
            intent
        )
    }
    val resultPendingIntent: PendingIntent? =
        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val mediaStyle = MediaStyleNotificationHelper.MediaStyle(mediaSession)
    val notification =
        NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_notification)
            .setStyle(mediaStyle).setAutoCancel(false).setSound(Uri.parse(uuid + url)).setShortcutId(uuid + url)
            .setContentIntent(resultPendingIntent).build()
    // The fixed id 101 makes each call replace the single notification already shown.
    notificationManager.notify(MEDIA_NOTIFICATION_ID, notification)

}

fun createNotificationChannel(id: String): NotificationChannel = NotificationChannel(
    id, id, NotificationManager.IMPORTANCE_HIGH
).apply {
    // Sound is turned off on the channel, so this high-importance channel shows notifications
    // without a tone.
    setSound(null, null)
}
