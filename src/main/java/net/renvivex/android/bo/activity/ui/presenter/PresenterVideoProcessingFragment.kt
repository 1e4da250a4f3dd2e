/*
 * Shows the progress of background work tagged "presenter_process_video_tag", read from
 * WorkManager LiveData, as a rounded percentage. Once a running entry reports 98 or more, it opens
 * the share screen and finishes the host activity. The cancel button asks for confirmation, stops
 * processing through the view model and returns to the scripts screen. The return button just
 * finishes the host.
 */
package net.renvivex.android.bo.activity.ui.presenter

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlin.math.roundToInt
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.databinding.FragmentPresenterVideoProcessingBinding

class PresenterVideoProcessingFragment : Fragment() {
    private var _binding: FragmentPresenterVideoProcessingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws outside that window.
     */
    private val binding get() = _binding!!

    private lateinit var videoProcessingViewModel: VideoProcessingViewModel
    private var notificationManager: NotificationManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, and used here only by the cancel dialog.
        videoProcessingViewModel = ViewModelProvider(this)[VideoProcessingViewModel::class.java]
        notificationManager =
            MainApplication.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPresenterVideoProcessingBinding.inflate(inflater, container, false)

        binding.cancelSubmissionButton.setOnClickListener { createCancelDialog() }

        binding.returnToNewsButton.setOnClickListener { requireActivity().finish() }


        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so the
        // binding access inside stays valid.
        WorkManager.getInstance(MainApplication.applicationContext)
            .getWorkInfosByTagLiveData("presenter_process_video_tag").observe(viewLifecycleOwner) { workInfos ->
                workInfos?.let { infos ->
                    if (infos.isNotEmpty()) {
                        // Only running entries update the label, and when several are running, the
                        // last one's value is what stays shown.
                        val runningState = infos.filter { it.state == WorkInfo.State.RUNNING }
                        runningState.forEach {
                            // Falls back to 50.00 when no "Progress" value is set yet, so the
                            // label reads 50%.
                            val completion = it.progress.getDouble("Progress", 50.00)
                            // roundToInt rounds to nearest with ties upward, so 97.5 becomes 98
                            // and triggers the share screen, while 97.4 becomes 97.
                            val progressRounded = completion.roundToInt()
                            binding.videoProcessingProgress.text = "$progressRounded%"
                            // The isFinishing check stops a later emission from starting the share
                            // screen again after finish has been called.
                            if(progressRounded >= 98 && !requireActivity().isFinishing){
                                val shareVideoIntent = Intent(requireContext(), PresenterShareVideoActivity::class.java)
                                requireActivity().startActivity(shareVideoIntent)
                                requireActivity().finish()
                            }
                        }
                    }
                }
            }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun createCancelDialog() {
        val builder = AlertDialog.Builder(requireContext())

        builder.apply {
            // Confirming stops the processing work first, then opens the scripts screen and
            // finishes the host.
            setPositiveButton(R.string.alert_yes) { dialog, id ->
                videoProcessingViewModel.stopVideoProcessing()
                val scriptsActivityIntent = Intent(requireContext(), PresenterScriptsActivity::class.java)
                requireActivity().startActivity(scriptsActivityIntent)
                requireActivity().finish()
            }
            setNegativeButton(R.string.alert_cancel) { dialog, id ->

            }
            setMessage(R.string.dialog_retry_message)
            setTitle(R.string.dialog_retry_title)
        }

        val dialog = builder.create()

        dialog.show()
    }

    companion object {

        fun newInstance() =
            PresenterVideoProcessingFragment()
    }
}
