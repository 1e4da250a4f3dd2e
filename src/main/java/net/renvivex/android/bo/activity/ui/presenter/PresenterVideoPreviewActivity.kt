/*
 * Lets the presenter review a recorded video before submitting it. onCreate shows the "video_url"
 * extra in the nav graph's video detail screen. It then reads the audio channel count of
 * presenter.mp4 in the external cache to pick which intro and outro URLs to download. Confirm
 * starts processing into watermarked.mp4, opens the processing screen and finishes this activity.
 * Retry asks first, then returns to the scripts screen.
 */
package net.renvivex.android.bo.activity.ui.presenter

import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.databinding.ActivityPresenterVideoPreviewBinding
import net.renvivex.android.bo.activity.databinding.ToolbarPresenterVideoPreviewBinding
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import timber.log.Timber

class PresenterVideoPreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityPresenterVideoPreviewBinding
    private lateinit var navController: NavController

    /**
     * Created lazily with the shared script repository and the app_lang string, and first touched
     * by the downloads at the end of onCreate.
     */
    private val scriptViewModel: ScriptViewModel by viewModels {
        ScriptViewModelFactory(
            (MainApplication.applicationContext as MainApplication).scriptRepository,
            resources.getString(R.string.app_lang)
        )
    }
    private val videoProcessingViewModel: VideoProcessingViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPresenterVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // Inflated without a parent and then added to fill the toolbar, so its retry and confirm
        // buttons can be bound below.
        val toolbarBinding = ToolbarPresenterVideoPreviewBinding.inflate(layoutInflater, null, false)
        binding.toolbar.addView(toolbarBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The cast is nullable, and the !! throws if the layout has no fragment with this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.presenter_video_preview_nav_host_fragment) as NavHostFragment?
        navController = navHostFragment!!.navController

        val videoUrl = intent?.getStringExtra("video_url")
        val introVideoUrl = intent?.getStringExtra("intro_video_url")
        val outroVideoUrl = intent?.getStringExtra("outro_video_url")
        val introStereoVideoUrl = intent?.getStringExtra("intro_stereo_video_url")
        val outroStereoVideoUrl = intent?.getStringExtra("outro_stereo_video_url")

        val videoDetailBundle = Bundle()
        videoDetailBundle.putString("video_url", videoUrl)
        // Passes the URL on under the same "video_url" key, and a missing extra is stored as null.
        navController.navigate(R.id.videoDetailFragment, videoDetailBundle)

        toolbarBinding.retryButton.setOnClickListener {
            createRetryDialog()
        }

        toolbarBinding.confirmButton.setOnClickListener{
            // Processing only starts when a URL was passed, but the next screen opens and this
            // activity finishes either way.
            videoUrl?.let {
                val watermarkedFile = File(externalCacheDir?.path + File.separator + "watermarked.mp4")
                videoProcessingViewModel.startVideoProcessing(it, watermarkedFile.path)
            }
            startActivity(Intent(this, PresenterVideoProcessingActivity::class.java))
            finish()
        }

        val presenterFile = File(externalCacheDir, "presenter.mp4")
        val presenterPath = presenterFile.path
        // A count of 1 selects the plain intro and outro extras, and any other count, such as 2,
        // selects the stereo ones.
        val channelCount = getNumberOfAudioChannels(presenterPath)
        Timber.d("number of audio channels: $channelCount")
        if(channelCount == 1){
            // Both branches save to intro.mp4 and outro.mp4, so later steps find the same file
            // names whichever pair was chosen.
            scriptViewModel.downloadFile(introVideoUrl ?: "", "intro.mp4")
            scriptViewModel.downloadFile(outroVideoUrl ?: "", "outro.mp4")
        } else {
            scriptViewModel.downloadFile(introStereoVideoUrl ?: "", "intro.mp4")
            scriptViewModel.downloadFile(outroStereoVideoUrl ?: "", "outro.mp4")
        }
    }

    /**
     * Yes opens the scripts screen and finishes this one, while cancel only dismisses the dialog.
     */
    private fun createRetryDialog(){
        val builder = AlertDialog.Builder(this)

        builder.apply {
            setPositiveButton(R.string.alert_yes){ dialog, id ->
                startActivity(Intent(this@PresenterVideoPreviewActivity, PresenterScriptsActivity::class.java))
                finish()
            }
            setNegativeButton(R.string.alert_cancel){ dialog, id ->

            }
            setMessage(R.string.dialog_retry_message)
            setTitle(R.string.dialog_retry_title)
        }

        val dialog = builder.create()

        dialog.show()
    }

    /**
     * Reads the channel count from the format at track index 1. The extractor is released in
     * finally even when reading throws, and the exception goes up to onCreate.
     */
    private fun getNumberOfAudioChannels(videoPath: String): Int {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(videoPath)

            val format = extractor.getTrackFormat(1) // audio track is assumed to be the second track
            return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        } finally {
            extractor.release()
        }
    }
}
