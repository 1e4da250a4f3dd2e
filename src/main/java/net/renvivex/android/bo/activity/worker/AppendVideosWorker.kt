/*
 * Runs as a WorkManager background job that joins an intro clip, a watermarked clip and an outro
 * clip from the external cache into one MP4, then re-encodes the result to HEVC at 1080x1920.
 * doWork builds the clip list and calls appendVideos. appendVideos concatenates the tracks with
 * mp4parser, writes output.mp4, then collects the progress flow from reEncodeVideo to publish work
 * progress and refresh the foreground notification. createForegroundInfo and createChannel supply
 * that ongoing notification, which has a cancel action. getResultNotification builds the final
 * notification that opens the share screen.
 */
package net.renvivex.android.bo.activity.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.daasuu.mp4compose.VideoFormatMimeType
import com.daasuu.mp4compose.composer.Mp4Composer
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity
import net.renvivex.android.bo.activity.ui.presenter.PresenterShareVideoActivity
import org.mp4parser.Container
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.Track
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.mp4parser.muxer.tracks.AppendTrack
import timber.log.Timber

/**
 * Input data must carry KEY_OUTPUT_FILE_PATH, or doWork fails before touching any file.
 */
class AppendVideosWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Key for the Double written by setProgress; the values published under it fall between 75
         * and 100.
         */
        const val Progress = "Progress"
        const val KEY_FILE_PATH = "key_file_path"
        const val KEY_OUTPUT_FILE_PATH = "key_output_file_path"
        const val KEY_FINISHED_VIDEO_PROCESSING ="finished_video_processing"
    }

    /**
     * Used for the ongoing progress notification; the finished notification is posted under 99, so
     * the two do not replace each other.
     */
    private val notificationId = 3
    private val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var context: Context = appContext

    override suspend fun doWork(): Result {
        try {
            val intro = File(context.externalCacheDir, "intro2.mp4")
            val outro = File(context.externalCacheDir, "outro2.mp4")
            // The watermark step wrote the clip to the output path that both steps are given.
            val watermarked = File(inputData.getString(KEY_OUTPUT_FILE_PATH) ?: return Result.failure())
            // The order of this list is the playback order of the joined video, because
            // appendVideos keeps it when appending tracks.
            val videos = listOf(intro.path, watermarked.path, outro.path)
            appendVideos(videos)


            // Posted only after appendVideos returns, which happens once the re-encode flow has
            // completed without failure.
            notificationManager.notify(99, getResultNotification())

            return Result.success()
        } catch (error: Throwable) {
            Timber.e("Error processing presenter video")
            return Result.failure()
        }
    }

    private fun getResultNotification() : Notification {
        val channelId = context.getString(R.string.presenter_processing_channel_id)

        val title = context.getString(R.string.congratulations)
        val body = context.getString(R.string.video_ready_message)
        val action = context.getString(R.string.tap_to_view)

        val mainActivityIntent = Intent(context, MainActivity::class.java)
        val shareVideoIntent = Intent(context, PresenterShareVideoActivity::class.java)

        // Builds a back stack: a tap opens the share screen with MainActivity beneath it, so Back
        // returns to the landing page.
        val pendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            addNextIntent(mainActivityIntent)
            addNextIntent(shareVideoIntent)
            // The same pending intent serves both the content tap and the action button below.
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        return NotificationCompat.Builder(MainApplication.applicationContext, channelId)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .addAction(
                R.drawable.ic_arrow_down,
                action,
                pendingIntent
            )
            .build()
    }

    /**
     * Called for every published progress value, so the channel and cancel intent are rebuilt each
     * time; progress is on a 0 to 100 scale.
     */
    fun createForegroundInfo(progress: Int): ForegroundInfo {
        val channelId = context.getString(R.string.presenter_processing_channel_id)
        val title = context.getString(R.string.video_processing)
        val msg = context.getString(R.string.video_is_processing)
        val cancel = context.getString(R.string.alert_cancel)

        // Cancels this worker by its own id when the user taps the cancel action.
        val intent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)

        // The channel must exist before a notification is shown on it.
        createChannel()

        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(msg)
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true)
            .addAction(
                android.R.drawable.ic_delete,
                cancel, intent
            )
            .setProgress(100, progress, false)
            .setOnlyAlertOnce(true)
            .build()

        return ForegroundInfo(notificationId, notification)
    }

    private fun createChannel() {
        val id = context.resources.getString(R.string.presenter_processing_channel_id)
        val name = context.resources.getString(R.string.be_the_presenter)
        val description = context.resources.getString( R.string.video_processing)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        // Creating a channel whose id already exists does not add a second channel, so repeated
        // calls are harmless.
        val mChannel = NotificationChannel(id, name, importance)
        mChannel.description = description

        // Add the channel
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(mChannel)
    }

    private suspend fun appendVideos(videos: List<String>) {
        Timber.d("start appending videos")
        try {
            val inMovies: MutableList<Movie> = ArrayList()

            for (video in videos) {
                val videoFile = video
                // Parses the whole file; a missing intro, outro or watermarked clip throws here
                // and aborts the join.
                val movie: Movie = MovieCreator.build(videoFile)
                inMovies.add(movie)
            }

            val videoTracks: MutableList<Track> = LinkedList()
            val audioTracks: MutableList<Track> = LinkedList()
            for (m in inMovies) {
                for (t in m.tracks) {
                    // Standard ISO media handler codes; tracks of any other type are left out of
                    // the result.
                    if (t.handler == "soun") {
                        audioTracks.add(t)
                    }
                    if (t.handler == "vide") {
                        videoTracks.add(t)
                    }
                }
            }

            val result = Movie()
            if (videoTracks.isNotEmpty()) {
                // AppendTrack plays the collected tracks back to back in list order: intro,
                // watermarked, outro.
                result.addTrack(
                    AppendTrack(
                        *videoTracks
                            .toTypedArray()
                    )
                )
            }
            if (audioTracks.isNotEmpty()) {
                result.addTrack(
                    AppendTrack(
                        *audioTracks
                            .toTypedArray()
                    )
                )
            }

            val fileDest = File("${context.externalCacheDir?.path}${File.separator}output.mp4")

            // Builds the MP4 box tree in memory; only the write below touches the file.
            val out: Container = DefaultMp4Builder().build(result)

            // Moves the blocking file write off the worker's dispatcher.
            withContext(Dispatchers.IO) {
                RandomAccessFile(fileDest, "rw").channel.use { fc ->
                    out.writeContainer(fc)
                }
            }


            val outPut2 = File("${context.externalCacheDir?.path}${File.separator}output2.mp4")
            reEncodeVideo(fileDest.path, outPut2.path).collect {
                // halve the remaining distance to 100
                val currentProgress = (it + 100) / 2
                // Example: the encoder reports 0.5, reEncodeVideo emits 75.0, and this maps it to
                // 87.5, which the notification shows as 88.
                val progressData = workDataOf(Progress to currentProgress.toDouble())
                val foregroundInfo = createForegroundInfo(progressData.getDouble(Progress, 50.0).roundToInt())
                // Skips values that round to 75. The flow's starting value of 50 maps to exactly
                // 75, and so does any encoder progress below 2 percent, so nothing is published
                // until the encode has really advanced.
                if (currentProgress.roundToInt() == 75) {
                    return@collect
                } else {
                    setProgress(progressData)
                    setForeground(foregroundInfo)
                }
            }

        } catch (error: FileNotFoundException) {
            error.printStackTrace()
            throw error
        } catch (error: IOException) {
            error.printStackTrace()
            throw error
        }
    }

    /**
     * Starts the encode at once, not when the flow is collected; the returned flow only reports on
     * it.
     */
    private fun reEncodeVideo(inputFilePath: String, outputFilePath: String): Flow<Double> {
        var progresLatest: Double? = null
        var currentProgresLatest = 50.0
        // Both flags are set from the encoder's listener and read in the flow's loop, so they are
        // atomic.
        val finished = AtomicBoolean(false)
        val failed = AtomicBoolean(false)
        Timber.d("start video reencoding")

        // start() runs the encode outside this coroutine. Progress and the end state reach the
        // flow below only through captured variables.
        Mp4Composer(inputFilePath, outputFilePath)
            .videoFormatMimeType(VideoFormatMimeType.HEVC)
            .size(1080, 1920)
            .listener(object : Mp4Composer.Listener {
                override fun onProgress(progress: Double) {
                    // maps 0..1 to 50..100
                    currentProgresLatest = (progress * 100 + 100) / 2
                    progresLatest = progress * 100
                }
                override fun onCurrentWrittenVideoTime(timeUs: Long) {}
                // Completion sets only finished, so the flow ends normally and appendVideos
                // returns.
                override fun onCompleted() {
                    finished.set(true)
                }
                // A cancel is reported the same way as a failure, so the flow throws rather than
                // completing.
                override fun onCanceled() {
                    failed.set(true)
                    finished.set(true)
                }
                override fun onFailed(exception: java.lang.Exception?) {
                    Timber.d("Error re-encoding video", exception
                    )
                    failed.set(true)
                    finished.set(true)
                }
            })
            .start()

        return flow {
            // The flow ends once the encoder completes, is cancelled or fails. Until then,
            // every pass emits the latest mapped value.
            while (!finished.get()) {
                emit(currentProgresLatest)
            }
            // The exception reaches the collect call in appendVideos, which rethrows it as an
            // IOException, and doWork returns failure.
            if (failed.get()) {
                throw IOException("Video re-encoding did not complete")
            }
        }
    }
}
