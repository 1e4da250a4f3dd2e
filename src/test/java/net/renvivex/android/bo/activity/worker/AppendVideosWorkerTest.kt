/*
 * Checks that AppendVideosWorker joins three MP4 files from the external cache: the intro, the
 * recording at its input path, and the outro. The joined result is output2.mp4, and the worker
 * then posts notification 99. mp4() writes small AAC-only MP4s with mp4parser so the expected
 * length is known exactly. The worker is run directly through doWork(), first with the outro
 * absent and then with it present.
 */
package net.renvivex.android.bo.activity.worker

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.commons.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mp4parser.muxer.MemoryDataSourceImpl
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.mp4parser.muxer.tracks.AACTrackImpl
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AppendVideosWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** An MP4 holding one AAC LC track (44.1 kHz mono) of [frames] frames of 1024 samples. */
    private fun mp4(name: String, frames: Int) {
        // Each frame takes 16 bytes: 3 frames need 48, for example.
        val adts = ByteArray(frames * 16)
        for (f in 0 until frames) {
            val o = f * 16
            // Every 16-byte slot starts with the same 7 header bytes; the other 9 bytes stay zero.
            byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, 0x40, 0x02, 0x1F, 0xFC.toByte()).copyInto(adts, o)
        }
        // AACTrackImpl parses the byte stream into a single audio track with one sample per frame.
        val movie = Movie().apply { addTrack(AACTrackImpl(MemoryDataSourceImpl(adts))) }
        // The file goes in externalCacheDir, where the worker looks for it; use closes the channel
        // once the container is written.
        RandomAccessFile(File(context.externalCacheDir, name), "rw").channel.use { DefaultMp4Builder().build(movie).writeContainer(it) }
    }

    @Test
    fun joinsIntroRecordingAndOutroAndPostsNotification() {
        // Sets up the test WorkManager before any worker is built.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        mp4("intro2.mp4", 3)
        mp4("watermarked.mp4", 5)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // without the outro the work fails, and no "video ready" notification is posted
        // the view model gives the watermark step's output path, where the recording lies
        val work = TestListenableWorkerBuilder<AppendVideosWorker>(context)
            .setInputData(workDataOf(AppendVideosWorker.KEY_OUTPUT_FILE_PATH to File(context.externalCacheDir, "watermarked.mp4").path))
        // ListenableWorker.Result compares by value, so a plain failure() matches.
        assertEquals(ListenableWorker.Result.failure(), runBlocking { work.build().doWork() })
        assertNull(shadowOf(manager).getNotification(99))
        // Only the outro is added; the same builder then makes a fresh worker with the same input.
        mp4("outro2.mp4", 7)
        val result = runBlocking { work.build().doWork() }
        assertEquals(ListenableWorker.Result.success(), result)
        val joined = MovieCreator.build(File(context.externalCacheDir, "output2.mp4").path)
        // The joined track lasts 3 + 5 + 7 = 15 frames of 1024 samples, so 15 × 1024 = 15360 in
        // the track's time units.
        assertEquals(15L * 1024, joined.tracks.single().duration)
        // The notification appears only after the successful run.
        assertNotNull(shadowOf(manager).getNotification(99))
    }
}
