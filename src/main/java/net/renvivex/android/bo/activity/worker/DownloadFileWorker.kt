/*
 * Downloads the file at a URL given in the worker's input data into the app's external cache
 * directory, under a name also taken from the input. doWork reads both keys and calls
 * downloadFile. It turns any exception from a missing key, the network or file I/O into
 * Result.failure. downloadFile makes a blocking OkHttp call, returns failure on a non-2xx status
 * and otherwise streams the body to disk. createForegroundInfo builds an ongoing progress
 * notification with a cancel action, and registers its channel first through createChannel.
 */
package net.renvivex.android.bo.activity.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import java.io.File

import okhttp3.OkHttpClient
import okhttp3.Request

import net.renvivex.android.bo.activity.R

import timber.log.Timber

class DownloadFileWorker(appContext: Context, workerParams: WorkerParameters):
    CoroutineWorker(appContext, workerParams) {

    companion object {
        const val KEY_FILE_URL = "key_file_url"
        const val KEY_OUTPUT_FILE_NAME = "key_output_file_name"
        const val Progress = "Progress"
    }

    /**
     * A fixed id, so each ForegroundInfo built here replaces the same notification rather than
     * adding a new one.
     */
    private val notificationId = 4
    private val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var context: Context = appContext

    override suspend fun doWork(): Result {
        return try {
            // The !! makes a missing key throw a NullPointerException, which the catch below turns
            // into Result.failure.
            val fileUrl = inputData.getString(KEY_FILE_URL)!!
            val outputFileName = inputData.getString(KEY_OUTPUT_FILE_NAME)!!
            downloadFile(fileUrl, outputFileName)
        } catch (e: Throwable) {
            Timber.e("Error downloading file")
            Result.failure()
        }
    }

    private fun createForegroundInfo(progress: Int): ForegroundInfo {
        val channelId = context.getString(R.string.presenter_processing_channel_id)
        val title = context.getString(R.string.video_processing)
        val progressyMsg = context.getString(R.string.video_is_processing)

        val cancel = context.getString(R.string.alert_cancel)
        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)
        // The channel must exist before a notification is posted to it on Android 8 and later;
        // creating a channel whose id already exists does not add a duplicate.
        createChannel()
        // progress is drawn against a maximum of 100, so a value of 40 fills 40 percent of the
        // bar; setOnlyAlertOnce keeps later progress updates from sounding again.
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(progressyMsg)
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true)
            // Add the cancel action to the notification which can
            // be used to cancel the worker
            .addAction(android.R.drawable.ic_delete, cancel, intent)
            .setProgress(100, progress, false)
            .setOnlyAlertOnce(true)
            .build()

        return ForegroundInfo(notificationId, notification)
    }

    private fun createChannel() {
        val channelId = context.resources.getString(R.string.presenter_processing_channel_id)
        val name: CharSequence = context.resources.getString(R.string.be_the_presenter)
        val descriptionText = context.resources.getString(R.string.video_processing)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(channelId, name, importance)
        mChannel.description = descriptionText
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    suspend fun downloadFile(fileUrl: String, outputFileName: String): Result {
        Timber.d("start file download")
        val client = OkHttpClient()
        val file = File(context.externalCacheDir, outputFileName)
        // execute() blocks the current thread until the response headers arrive; it throws
        // IOException on connection errors, which reaches the catch in doWork.
        val response = client.newCall(Request.Builder().url(fileUrl).build()).execute()
        if (!response.isSuccessful) {
            Timber.e("File download failed with status ${response.code}")
            // The body is never read on this path, so the response is closed here to release the
            // connection.
            response.close()
            return Result.failure()
        }
        // Both use blocks close their streams even if the copy throws, and closing the body stream
        // also releases the response. An existing file with the same name is overwritten.
        response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        Timber.d("end file download")
        return Result.success()
    }
}
