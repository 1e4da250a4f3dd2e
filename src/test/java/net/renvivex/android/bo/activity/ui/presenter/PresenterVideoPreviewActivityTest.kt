package net.renvivex.android.bo.activity.ui.presenter

import android.content.Intent
import android.media.MediaFormat
import android.os.Looper
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PresenterVideoPreviewActivityTest {
    @Test
    fun playsTheRecordedFile() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // The recording the camera would have written: a video track and a mono audio track
        val presenter = File(app.externalCacheDir, "presenter.mp4").apply { writeBytes(ByteArray(16)) }
        // The track registrations below are keyed by this DataSource, built from the file's path.
        val source = DataSource.toDataSource(presenter.path)
        // A 1080 by 1920 AVC video track.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 1080, 1920), ByteArray(16))
        // A 44100 Hz single-channel AAC audio track.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), ByteArray(16))
        // The player's item must keep exactly this string as its URI.
        val url = "file://" + presenter.path
        val activity = Robolectric.buildActivity(
            PresenterVideoPreviewActivity::class.java,
            Intent(app, PresenterVideoPreviewActivity::class.java).putExtra("video_url", url)
        ).setup().get()
        // Idling runs work posted during setup before the player is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if no player is attached to the view.
        val player = activity.findViewById<PlayerView>(R.id.player_view).player!!
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
