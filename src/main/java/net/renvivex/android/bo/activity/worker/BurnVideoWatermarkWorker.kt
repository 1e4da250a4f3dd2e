/*
 * Runs as a WorkManager coroutine worker that makes a watermarked copy of a video as a foreground
 * job with a progress notification. doWork runs three Mp4Composer jobs in order, each writing HEVC
 * at 1080x1920: intro.mp4 to intro2.mp4 and outro.mp4 to outro2.mp4 in the external cache, then
 * the input file with watermark.png overlaid into the output path. Each job's listener callbacks
 * feed a Channel, and a returned Flow drains it. Collecting that flow suspends the worker until
 * the job completes, is canceled or fails. Progress from the watermark job is published both as
 * work progress data and as the notification's bar.
 */
package net.renvivex.android.bo.activity.worker

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.daasuu.mp4compose.VideoFormatMimeType
import com.daasuu.mp4compose.composer.Mp4Composer
import com.daasuu.mp4compose.composer.Mp4Composer.Listener
import com.daasuu.mp4compose.filter.GlWatermarkFilter
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import net.renvivex.android.bo.activity.R
import timber.log.Timber

@SuppressLint("LongLogTag")
class BurnVideoWatermarkWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        const val KEY_FILE_PATH = "key_file_path"
        const val KEY_OUTPUT_FILE_PATH = "key_output_file_path"
        /**
         * Key of the Double value in the progress Data; observers of this work's progress read it
         * under this name.
         */
        const val Progress = "Progress"
    }

    /**
     * Every ForegroundInfo uses this id, so each progress update replaces the same notification
     * instead of adding a new one.
     */
    private val notificationId = 3
    private val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var context = appContext

    @SuppressLint("LongLogTag")
    override suspend fun doWork(): Result {
        return try {
            // Publishes 0 and promotes the worker to foreground before any encoding starts, so the
            // long job runs with a visible notification from the start.
            val data = Data.Builder().putDouble(Progress, 0.0).build()
            setProgress(data)
            setForeground(createForegroundInfo(data.getDouble(Progress, 0.0).roundToInt()))

            // A missing input or output path fails the work at once, before any video is touched.
            val inputFilePath = inputData.getString(KEY_FILE_PATH)
                ?: return Result.failure()
            val outputFilePath = inputData.getString(KEY_OUTPUT_FILE_PATH)
                ?: return Result.failure()
            // BitmapFactory returns null when the file is missing or cannot be decoded.
            val watermarkBitmap: Bitmap? = BitmapFactory.decodeFile(
                File(
                    context.externalCacheDir,
                    "watermark.png"
                ).path
            )
            // Blank paths are rejected only after the watermark decode, but still before any
            // composer is started.
            if (inputFilePath.isBlank() || outputFilePath.isBlank()) {
                return Result.failure()
            }

            // An empty collect still suspends until the intro job ends, so the jobs never overlap.
            File(context.externalCacheDir, "intro.mp4").let { intro1 ->
                File(context.externalCacheDir?.path + File.separator + "intro2.mp4").let { intro2 ->
                    reEncodeVideo(intro1.path, intro2.path).collect { }
                }
            }

            // Re-encodes outro.mp4 the same way once the intro job has finished.
            File(context.externalCacheDir, "intro2.mp4").let { intro2 ->
                File(context.externalCacheDir, "outro.mp4").let { outro1 ->
                    File(context.externalCacheDir?.path + File.separator + "outro2.mp4").let { outro2 ->
                        reEncodeVideo(outro1.path, outro2.path).collect {
                        }
                    }
                }
            }

            // Overlays the watermark on the input video. A null watermark makes !! throw, and the
            // catch below turns that into failure.
            File(context.externalCacheDir, "outro2.mp4").let { outro2 ->
                File(inputFilePath).let { presenter ->
                    File(outputFilePath).let { watermarked ->
                        burnVideoWatermark(
                            presenter.path,
                            watermarked.path,
                            watermarkBitmap!!
                        ).collect { progress ->
                            val progressData = Data.Builder().putDouble(Progress, progress / 2).build()
                            // The flow yields 50 + fraction × 100, which is halved here; a
                            // composer fraction of 0.5 gives 100, then 50.0, so the bar shows 50.
                            val foregroundInfo = createForegroundInfo(progressData.getDouble(Progress, 0.0).roundToInt())
                            // Each emission updates both the work progress data and the
                            // notification, which is rebuilt with the new value.
                            setProgress(progressData)
                            setForeground(foregroundInfo)
                        }
                    }
                }
            }
            // Success is returned only after all three composer flows have completed without
            // throwing.
            return Result.success()
        } catch (throwable: Throwable) {
            // A composer failure is rethrown by its flow and ends here, as does any other
            // throwable. The work returns failure and is not retried.
            Timber.e("Error processing presenter video")
            Result.failure()
        }
    }

    /**
     * Builds the notification for the current percentage. It carries a cancel action that cancels
     * this worker by its id.
     */
    private fun createForegroundInfo(progress: Int): ForegroundInfo {
        val channelId = context.getString(R.string.presenter_processing_channel_id)
        val title = context.getString(R.string.video_processing)
        val description = context.getString(R.string.video_is_processing)
        val cancel = context.getString(R.string.alert_cancel)
        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)
        // The channel must exist before a notification is posted on it. Re-creating a channel with
        // an id that already exists does not add a second channel.
        createChannel()
        val notification =
            NotificationCompat.Builder(applicationContext, channelId)
                .setContentTitle(title)
                .setTicker(title)
                .setContentText(description)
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

    /**
     * Registers the notification channel, using the same channel id string resource that
     * createForegroundInfo uses.
     */
    private fun createChannel() {
        // Create a Notification channel
        val channelId = context.resources.getString(R.string.presenter_processing_channel_id)
        val name = context.resources.getString(R.string.be_the_presenter)
        val description = context.resources.getString(R.string.video_processing)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel =
            NotificationChannel(channelId, name, importance).apply { this.description = description }
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
    }

    /**
     * The composer starts as soon as this is called, before the returned flow is collected, so
     * progress sent before collection waits in the channel.
     */
    @SuppressLint("LongLogTag")
    private fun reEncodeVideo(inputFilePath: String, outputFilePath: String): Flow<Double> {
        // trySend drops items once 1080 are held instead of blocking the composer's callback thread.
        val progressChannel = Channel<Double>(1080)
        // Written on the composer's callback thread and read by the collector. The channel item
        // only triggers an emission; the value emitted is this scaled figure.
        var latestProgressPercentage = 0.0
        Timber.d("start video reencoding")

        Mp4Composer(inputFilePath, outputFilePath)
            .videoFormatMimeType(VideoFormatMimeType.HEVC)
            .size(1080, 1920)
            .listener(
                object : Listener {
                    override fun onProgress(progress: Double) {
                        progressChannel.trySend(progress)
                        // Scales the composer's fraction by 50. A fraction of 0.4 becomes 20.0.
                        latestProgressPercentage = progress * 50
                    }

                    override fun onCurrentWrittenVideoTime(timeUs: Long) {
                        // Do nothing
                    }

                    override fun onCompleted() {
                        Timber.d("video reencoding completed")
                        // A normal close ends the flow's collection without an error.
                        progressChannel.close()
                    }

                    override fun onCanceled() {
                        // Closing the channel ends the flow.
                        progressChannel.close()
                    }

                    override fun onFailed(exception: java.lang.Exception?) {
                        // Closing with the exception makes the collector throw it.
                        progressChannel.close(exception)
                    }
                }
            )
            .start()
        return kotlinx.coroutines.flow.flow {
            // Collection lasts until the composer completes or is canceled; its failure is thrown
            // here.
            progressChannel.consumeAsFlow().collect {
                // Skips emissions while no positive progress has been recorded, such as an initial
                // 0.
                if (latestProgressPercentage > 0) {
                    emit(latestProgressPercentage)
                }
            }
        }
    }

    /**
     * Same channel-to-flow pipeline as reEncodeVideo, with a GlWatermarkFilter drawing the bitmap
     * over every frame.
     */
    private fun burnVideoWatermark(
        inputFilePath: String,
        outputFilePath: String,
        watermarkBitmap: Bitmap
    ): Flow<Double> {
        val progressChannel = Channel<Double>(1080)
        var latestProgressPercentage = 0.0
        Timber.d("start video watermark burning")

        Mp4Composer(inputFilePath, outputFilePath)
            .videoFormatMimeType(VideoFormatMimeType.HEVC)
            .size(1080, 1920)
            .filter(GlWatermarkFilter(watermarkBitmap))
            .listener(object : Listener {
                override fun onProgress(progress: Double) {
                    progressChannel.trySend(progress)
                    // Maps a fraction of 0.5 to 50 + 50 = 100.0. doWork halves this value.
                    latestProgressPercentage = 50 + progress * 100
                }

                override fun onCurrentWrittenVideoTime(timeUs: Long) {
                    // Do nothing
                }

                override fun onCompleted() {
                    Timber.d("video reencoding completed")
                    progressChannel.close()
                }

                override fun onCanceled() {
                    progressChannel.close()
                }

                override fun onFailed(exception: java.lang.Exception?) {
                    progressChannel.close(exception)
                }
            })
            .start()
        return kotlinx.coroutines.flow.flow {
            progressChannel.consumeAsFlow().collect {
                // Above 50 only once the composer has reported a fraction greater than 0.
                if (latestProgressPercentage > 50) {
                    emit(latestProgressPercentage)
                }
            }
        }
    }
}
