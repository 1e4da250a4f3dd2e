/*
 * Runs a front-camera recording screen that shows scripts from a view model in a tabbed pager,
 * counts down three seconds, records FHD video to a cache file for at most one minute, then opens
 * the preview screen. onCreate checks permissions and starts the camera, which sets videoCapture
 * asynchronously; the scripts flow feeds updateUI, which builds the pager once. The capture button
 * first starts the countdown, whose onFinish calls captureVideo; after that, taps on the button go
 * to captureVideo, which stops the active recording. Recording events drive the rest: Start starts
 * the outline fill and the one-minute stop timer, and Finalize either launches the preview or
 * resets the recording.
 */
package net.renvivex.android.bo.activity.ui.presenter

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.io.File

import kotlinx.coroutines.launch

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.model.Script
import net.renvivex.android.bo.activity.databinding.ActivityPresenterScriptsBinding
import net.renvivex.android.bo.activity.ui.animation.CircleOutlineFillAnimation
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import net.renvivex.android.bo.activity.utils.getPixelsFromDps
import net.renvivex.android.bo.activity.utils.hideLoadingSpinner
import net.renvivex.android.bo.activity.utils.showLoadingSpinner
import net.renvivex.android.bo.activity.utils.typeFont

import timber.log.Timber

class PresenterScriptsActivity : BaseActivity() {
    /**
     * The delegate creates the view model lazily on first access, using a factory that gets the
     * application's script repository and the app_lang string resource.
     */
    private val scriptViewModel: ScriptViewModel by viewModels {
        ScriptViewModelFactory(
            (MainApplication.applicationContext as MainApplication).scriptRepository,
            resources.getString(R.string.app_lang)
        )
    }

    companion object {
        const val EXTRA_INTRO_URL = "intro_video_url"
        const val EXTRA_OUTRO_URL = "outro_video_url"
        const val EXTRA_INTRO_STEREO_URL = "intro_stereo_video_url"
        const val EXTRA_OUTRO_STEREO_URL = "outro_stereo_video_url"
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val REQUEST_CODE_PERMISSIONS = 10
        /**
         * Built once when the companion is initialised; on API 28 and lower the two
         * external-storage permissions are added to camera and audio.
         */
        private val REQUIRED_PERMISSIONS =
            mutableListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ).apply {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }.toTypedArray()
    }

    internal lateinit var binding: ActivityPresenterScriptsBinding

    /**
     * Becomes true only in the countdown's onFinish. From then on the capture button calls
     * captureVideo directly instead of starting another countdown.
     */
    private var countdownFinished = false
    /**
     * Assigned when the countdown starts and never reset to null, so the countdown can run only
     * once per activity instance.
     */
    private var countdownTimer: CountDownTimer? = null
    private var recordTimer: CountDownTimer? = null
    /**
     * Stays null until the camera provider listener in startCamera runs; captureVideo returns
     * early while it is null.
     */
    private var videoCapture: VideoCapture<Recorder>? = null
    private var introUrl: String = ""
    private var outroUrl: String = ""
    private var introStereoUrl: String = ""
    private var outroStereoUrl: String = ""
    /**
     * Non-null from the start of a recording until it is stopped or fails; captureVideo uses it to
     * choose between starting and stopping.
     */
    private var recording: Recording? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on for the countdown and the recording, which can last a full minute.
        window.addFlags((WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))
        binding = ActivityPresenterScriptsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.circleOutlineGray.setColor(Color.GRAY)

        // When a permission is missing, the camera is started later from
        // onRequestPermissionsResult instead.
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }

        // observe for the scripts state changes
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted on each return to
            // STARTED, so data can arrive more than once; updateUI ignores any list after the
            // first one that builds the pager.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                scriptViewModel.scripts.collect {
                    when (it) {
                        is StoreResponse.Data -> {
                            // Only a fetcher response hides the spinner; cached data updates the
                            // pager but leaves the spinner as it is.
                            if (it.origin == ResponseOrigin.Fetcher) {
                                this@PresenterScriptsActivity.hideLoadingSpinner(binding.progressBar)
                            }
                            updateUI(it.value)
                        }

                        is StoreResponse.Error -> {
                            // A fetch error shows the spinner rather than an error message, and is
                            // otherwise only logged.
                            if (it.origin == ResponseOrigin.Fetcher) {
                                this@PresenterScriptsActivity.showLoadingSpinner(binding.progressBar)
                            }
                            Timber.d("error loading scripts")
                        }

                        is StoreResponse.Loading -> {
                            this@PresenterScriptsActivity.showLoadingSpinner(binding.progressBar)
                            Timber.d("loading scripts")
                        }

                        else -> {
                            this@PresenterScriptsActivity.showLoadingSpinner(binding.progressBar)
                        }
                    }

                }
            }
        }

        // Collapses the pager to 400 dp and hides the fab and the tabs; the view model's expand
        // state brings them back through the observer below.
        binding.fab.setOnClickListener {
            animateScriptView(binding.scriptPager, 400)
            binding.fab.visibility = View.INVISIBLE
            binding.tabs.visibility = View.INVISIBLE
            scriptViewModel.updateExpandButtonVisibilityState(true)
        }

        binding.videoCaptureButton.setOnClickListener {
            // Before the countdown ends, only the first tap does anything. After it ends, a tap
            // reaches captureVideo, which stops the running recording.
            if (!countdownFinished) {
                if (countdownTimer == null) {
                    startVideoCaptureCountdown()
                }
            } else {
                captureVideo()
            }
        }

        // Only a true value restores the 800 dp pager and shows the fab and the tabs; false is
        // ignored.
        scriptViewModel.scriptExpandState.observe(this) { isVisible ->
            if (isVisible) {
                animateScriptView(binding.scriptPager, 800)
                binding.fab.visibility = View.VISIBLE
                binding.tabs.visibility = View.VISIBLE

            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Clears the outline fill started by animateCircleOutline, sets the full 360-degree angle,
        // and tells the view model that script scrolling is off.
        binding.circleOutline.clearAnimation()
        binding.circleOutline.setAngle(360F)
        scriptViewModel.updateScriptScrollState(false)
    }

    override fun onDestroy() {
        // Cancelling both timers keeps their onFinish callbacks from touching views or the
        // recording after the activity is destroyed.
        countdownTimer?.cancel()
        recordTimer?.cancel()
        super.onDestroy()
    }


    /**
     * Builds the pager only when no adapter exists yet and the list has entries. A null or empty
     * list leaves the adapter unset, so a later emission can still build it.
     */
    internal suspend fun updateUI(scripts: List<Script>?) {
        if (binding.scriptPager.adapter == null && !scripts.isNullOrEmpty()) {
            val adapter = ScriptsPagerAdapter(
                scripts,
                this
            )
            binding.scriptPager.adapter = adapter
            // Labels each tab with the title of the script at the same position.
            TabLayoutMediator(
                binding.tabs,
                binding.scriptPager
            ) { tab, position -> tab.text = scripts[position].title }.attach()
            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The bold font is reapplied to every tab's text on each select, unselect and
                    // reselect.
                    setCustomTabsFont()
                    // Passing the position to the view model drives the index observer registered
                    // below.
                    val index = tab?.position!!
                    scriptViewModel.setIndex(index)

                    Timber.d("tab position is: $index")
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    setCustomTabsFont()
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    setCustomTabsFont()
                }

            })
            setCustomTabsFont()

            // The intro and outro URLs always come from the first script, whichever tab is
            // selected later, while the watermark follows the selected index.
            introUrl = scripts[0].intro?.url ?: ""
            outroUrl = scripts[0].outro?.url ?: ""
            introStereoUrl = scripts[0].intro?.stereoUrl ?: ""
            outroStereoUrl = scripts[0].outro?.stereoUrl ?: ""
            val watermarkUrl = scripts[0].watermark?.url ?: ""
            // The first script's watermark is downloaded at once; every download in this method
            // uses the same file name.
            scriptViewModel.downloadFile(watermarkUrl, "watermark.png")

            // Registered only once, because this block runs only while the adapter is null. The
            // index looks up the script list captured from that first emission.
            scriptViewModel.index.observe(this) { index ->
                val watermarkUrl = scripts[index].watermark?.url ?: ""
                scriptViewModel.downloadFile(watermarkUrl, "watermark.png")
            }
        }
    }

    // Font settings here
    private fun setCustomTabsFont() {
        // The TabLayout's first child holds the tab views. Every TextView directly inside each tab
        // view gets the bold font, and each child is cast to ViewGroup.
        val vg = binding.tabs.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildCount = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeFont(resources.getString(R.string.font_bold))
                }
            }
        }
    }

    /**
     * True only when every entry in REQUIRED_PERMISSIONS is granted; a null baseContext makes that
     * permission's comparison false.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        baseContext?.let { context ->
            ContextCompat.checkSelfPermission(
                context, it
            )
        } == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // If any permission is still denied, a toast appears and the camera is never started, so
        // videoCapture stays null and captureVideo does nothing.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(
                    this,
                    "Permissions not granted by the user.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun startCamera() {
        // The provider arrives asynchronously; the listener runs on the main executor, so
        // videoCapture is assigned on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

            //video capture use case

            val recorder = Recorder.Builder()
                .setQualitySelector(QualitySelector.from(Quality.FHD))
                .build()
            // The Recorder requests FHD quality; this use case is bound together with the preview
            // below.
            videoCapture = VideoCapture.withOutput(recorder)

            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            try {
                // Unbinding first removes use cases left bound from an earlier call before binding
                // the preview and video capture to this activity's lifecycle.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    videoCapture
                )
            } catch (exception: Exception) {
                // A binding failure is only logged, while videoCapture keeps the instance assigned
                // above.
                Timber.e(exception, "Use case binding failed")
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun animateScriptView(view: View, heightInDp: Int) {
        // Animates from the view's current pixel height to the dp target converted to pixels. Each
        // update writes layoutParams.height and requests a layout, over 300 ms.
        val animator = ValueAnimator.ofInt(view.height, heightInDp.toFloat().getPixelsFromDps())
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            view.layoutParams.height = value
            view.requestLayout()
        }
        animator.duration = 300
        animator.start()
    }

    private fun animateCircleOutline() {
        // The 60_000 ms duration matches the one-minute stop timer, so the outline fills in step
        // with the recording limit.
        val animation = CircleOutlineFillAnimation(binding.circleOutline, 0).apply {
            duration = 60_000
        }
        binding.circleOutline.startAnimation(animation)
    }

    private fun startVideoCaptureCountdown() {
        // During the countdown the pager is expanded to 800 dp, the close button is hidden and the
        // script is hidden; onFinish shows the script again and shrinks the pager to 400 dp.
        animateScriptView(binding.scriptPager, 800)
        binding.closeButton.visibility = View.INVISIBLE
        scriptViewModel.updateExpandButtonVisibilityState(false)
        scriptViewModel.updateScriptVisibilityState(false)
        // Each tick shows the current value and then decrements it, so with 1000 ms ticks over
        // 3000 ms the text runs 3, 2, 1 if all ticks fire.
        var countdownTime = 3
        countdownTimer = object : CountDownTimer(3000, 1000) {
            override fun onFinish() {
                countdownFinished = true
                binding.countdown.text = ""
                scriptViewModel.updateScriptVisibilityState(true)
                animateScriptView(binding.scriptPager, 400)
                // countdownFinished is already true here, so the next button tap stops this
                // recording.
                captureVideo()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.countdown.text = countdownTime.toString()
                countdownTime--
            }
        }.start()

    }

    // stop the recording after one minute
    private fun exitAfterRecordCountdown() {
        // Cancelling any earlier timer leaves only one pending stop.
        recordTimer?.cancel()
        recordTimer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Stopping produces a Finalize event, which the recording listener handles.
                recording?.stop()
            }
        }.start()
    }

    private fun captureVideo() {
        val videoCapture = this.videoCapture ?: return
        // Disabled until a Start or Finalize event re-enables it. On the stop path it stays
        // disabled until Finalize arrives.
        binding.videoCaptureButton.isEnabled = false
        val curRecording = recording
        if (curRecording != null) {
            // Stop the current recording session.
            curRecording.stop()
            // Cleared at once; the Finalize event for the stopped recording still reaches the
            // listener.
            recording = null
            return
        }

        // The file name is fixed, so every recording is written to the same presenter.mp4 in the
        // external cache directory.
        val fileOutputOptions = FileOutputOptions
            .Builder(File("${externalCacheDir?.path + File.separator + "presenter.mp4"}"))
            .build()
        recording = videoCapture.output
            .prepareRecording(this, fileOutputOptions)
            .apply {
                // Audio is recorded only if RECORD_AUDIO is granted at this moment; otherwise the
                // file is video only.
                if (PermissionChecker.checkSelfPermission(
                        this@PresenterScriptsActivity,
                        Manifest.permission.RECORD_AUDIO
                    ) == PermissionChecker.PERMISSION_GRANTED
                ) {
                    withAudioEnabled()
                }
            }
            .start(
                ContextCompat.getMainExecutor(this)) {
                    // Only Finalize and Start are handled; other recording events are ignored.
                    when(it) {
                        is VideoRecordEvent.Finalize -> {
                            // On success the preview activity receives the output URI and the four
                            // script URLs, and this activity finishes.
                            if (!it.hasError()) {
                                val msg = "Video capture succeeded: ${it.outputResults.outputUri}"
                                Timber.d(msg)
                                // introUrl and the other URLs are assigned only in updateUI. They
                                // stay empty if no script has loaded before recording finishes.
                                val videoPreviewIntent =
                                    Intent(
                                        this,
                                        PresenterVideoPreviewActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "video_url",
                                            it.outputResults.outputUri.toString()
                                        )
                                        putExtra(
                                            EXTRA_INTRO_URL,
                                            introUrl
                                        )
                                        putExtra(
                                            EXTRA_OUTRO_URL,
                                            outroUrl
                                        )
                                        putExtra(
                                            EXTRA_INTRO_STEREO_URL,
                                            introStereoUrl
                                        )
                                        putExtra(
                                            EXTRA_OUTRO_STEREO_URL,
                                            outroStereoUrl
                                        )
                                    }
                                startActivity(videoPreviewIntent)
                                finish()
                            } else {
                                // On error the stop timer is cancelled and the recording is closed
                                // and cleared, so the next tap starts a new recording.
                                recordTimer?.cancel()
                                recording?.close()
                                recording = null
                                Timber.e(
                                    "Video capture ends with error: " +
                                        "${it.error}"
                                )
                            }
                            // Runs for both the success and the error outcome, restoring the
                            // button's background and enabling it.
                            binding.videoCaptureButton.apply {
                                setBackgroundResource(R.drawable.circular_button)
                                isEnabled = true
                            }
                        }
                        is VideoRecordEvent.Start -> {
                            // Re-enabling the button lets the user stop early; the outline fill,
                            // script scrolling and the one-minute stop timer all begin at this
                            // point.
                            binding.videoCaptureButton.isEnabled = true
                            animateCircleOutline()
                            scriptViewModel.updateScriptScrollState(true)
                            exitAfterRecordCountdown()
                        }
                    }
        }
    }
}
