/*
 * Runs DownloadFileWorker and BurnVideoWatermarkWorker directly through
 * TestListenableWorkerBuilder against files under FeedStub.url, with a test WorkManager set up
 * before each test. The download test checks that a PNG lands under the requested name and that a
 * missing path fails without leaving a file. The watermark test first downloads the watermark,
 * intro and outro. It then runs the watermark worker on small byte patterns, compares output to
 * input byte for byte, and checks that the intro2 and outro2 files exist.
 */
package net.renvivex.android.bo.activity.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import java.io.File
import kotlinx.coroutines.runBlocking
import net.renvivex.android.bo.activity.FeedStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PresenterWorkersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = WorkManagerTestInitHelper.initializeTestWorkManager(context)

    /**
     * Trims a trailing slash from the base URL before appending a path that starts with "/", so
     * the URL gets one slash between them.
     */
    private fun download(path: String, name: String): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder<DownloadFileWorker>(context).setInputData(
            workDataOf(DownloadFileWorker.KEY_FILE_URL to FeedStub.url.trimEnd('/') + path, DownloadFileWorker.KEY_OUTPUT_FILE_NAME to name)
        ).build().doWork()
    }

    @Test
    fun downloadWorkerFetchesFileToNamedOutput() {
        assertEquals(ListenableWorker.Result.success(), download("/media/img/watermark-news.png", "watermark.png"))
        val png = File(context.externalCacheDir, "watermark.png").readBytes()
        // Checks the letters P and N at offsets 1 and 2, as in the PNG file signature.
        assertTrue(png.size > 8 && png[1] == 'P'.code.toByte() && png[2] == 'N'.code.toByte())
        // a file the server does not have fails the work, and no error page is saved in its place
        assertEquals(ListenableWorker.Result.failure(), download("/media/video/intro-news", "missing.mp4"))
        // Even the partial or error body must not be left under the output name.
        assertFalse(File(context.externalCacheDir, "missing.mp4").exists())
    }

    @Test
    fun watermarkWorkerHandsInputToComposerAndReportsOutput() {
        // These downloads are not asserted; they only put the worker's inputs in the external
        // cache.
        download("/media/img/watermark-news.png", "watermark.png")
        download("/media/video/intro-news.mp4", "intro.mp4")
        download("/media/video/outro-news.mp4", "outro.mp4")
        // A known 64-byte pattern, 0 to 63, lets the byte comparison below tell which input
        // reached the output.
        val presenter = File(context.externalCacheDir, "presenter.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val watermarked = File(context.externalCacheDir, "watermarked.mp4")
        assertEquals(ListenableWorker.Result.success(), watermark(presenter, watermarked))
        assertTrue(presenter.readBytes().contentEquals(watermarked.readBytes()))
        // The test downloaded intro.mp4 and outro.mp4, so non-empty intro2.mp4 and outro2.mp4
        // files must come from the worker run.
        assertTrue(File(context.externalCacheDir, "intro2.mp4").length() > 0 && File(context.externalCacheDir, "outro2.mp4").length() > 0)
        // the clip and output the caller names are the ones used, and a clip the composer cannot read fails the work
        val recorded = File(context.cacheDir, "recorded.mp4").apply { writeBytes(ByteArray(32) { it.toByte() }) }
        // Uses cacheDir rather than externalCacheDir, to show the worker honours the paths it is
        // given.
        val output = File(context.cacheDir, "output.mp4")
        assertEquals(ListenableWorker.Result.success(), watermark(recorded, output))
        assertTrue(recorded.readBytes().contentEquals(output.readBytes()))
        // The input file does not exist, so the run must fail.
        assertEquals(ListenableWorker.Result.failure(), watermark(File(context.cacheDir, "missing.mp4"), output))
    }

    private fun watermark(input: File, output: File): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder<BurnVideoWatermarkWorker>(context).setInputData(
            workDataOf(BurnVideoWatermarkWorker.KEY_FILE_PATH to input.path, BurnVideoWatermarkWorker.KEY_OUTPUT_FILE_PATH to output.path)
        ).build().doWork()
    }
}
