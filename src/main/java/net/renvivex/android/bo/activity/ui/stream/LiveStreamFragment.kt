/*
 * Plays a broadcaster's live channels as video inside the fragment or as audio through a
 * foreground service, and shows the selected channel's program schedule beneath the player.
 * onCreateView fetches the stream list and builds a PlayerObserver for the default channel. It
 * then calls updateUI to wire the mode and channel buttons. Every switch reads the shared
 * selectedChannel and isVideo fields through getChannelStream, which is why each handler updates
 * them before looking up a stream. Each switch resets the player, starts playback, reloads the
 * schedule with a new fetch that cancels any earlier one, and optionally reports the stream's
 * screenName to analytics.
 */
package net.renvivex.android.bo.activity.ui.stream

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dropbox.android.external.store4.fresh
import com.google.android.exoplayer2.util.Util
import com.google.android.material.button.MaterialButton

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.Stream
import net.renvivex.android.bo.activity.commons.data.repo.ProgramsRepository
import net.renvivex.android.bo.activity.commons.data.repo.StreamsRepository
import net.renvivex.android.bo.activity.ui.commons.observer.AnalyticsObserver
import net.renvivex.android.bo.activity.commons.observer.PlayerObserver
import net.renvivex.android.bo.activity.service.PlayerService
import net.renvivex.android.bo.activity.databinding.FragmentLiveStreamBinding

class LiveStreamFragment : Fragment() {

    companion object {
        fun newInstance() = LiveStreamFragment()
    }

    private lateinit var viewModel: LiveStreamViewModel
    private lateinit var binding: FragmentLiveStreamBinding
    private lateinit var streams : List<Stream>
    private lateinit var playerObserver: PlayerObserver
    /**
     * Channel keys are compared with the stream's lowercased channel name, so they must stay
     * lowercase to ever match.
     */
    private val channelRenviVex = "renvivex"
    private val channelAlHadadth = "alhadath"
    private val channelFM = "fm"
    /**
     * Substrings searched for in a stream's eventCategory to tell its video variant from its audio
     * variant.
     */
    private val prefixVideo = "video-"
    private val prefixAudio = "audio-"
    /**
     * Becomes null when no stream matches the current channel and mode; starts as an empty string
     * before the first lookup.
     */
    private var selectedUrl : String? = ""
    private lateinit var selectedChannel : String
    /**
     * Starts true, so the first lookup in onCreateView picks the default channel's video stream.
     */
    private var isVideo : Boolean = true
    private var googleAnalytics: Boolean = false
    /**
     * Held so that a newer schedule request can cancel an older one still running.
     */
    private var programsJob: Job? = null

    override fun onDestroyView() {
        // Undoes the keep-screen-on flag that onCreateView adds, so the screen may sleep again
        // once this view is gone.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            // Stores the current stream URL under the "selected_url" key.
            putString("selected_url", selectedUrl)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_live_stream, container, false)

        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //Google analytics
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Analytics reporting is off unless the "google_analytics" preference has been set to
        // true.
        googleAnalytics = sharedPreferences.getBoolean("google_analytics", false)

        // Must be set before the coroutine below runs, because getChannelStream filters on it.
        selectedChannel = channelRenviVex

        // Runs once the lifecycle is at least CREATED. If clearing or fetching the streams throws,
        // the block returns early. In that case playerObserver is never created and updateUI never
        // runs, so the mode and channel buttons get no listeners.
        lifecycleScope.launchWhenCreated {
            try {
                // The cached streams are cleared, and fresh then requests the list for the
                // app_lang string resource from the source instead of the cache.
                StreamsRepository.Streams.store.clearAll()
                streams = StreamsRepository.Streams.store.fresh(resources.getString(R.string.app_lang))
            } catch (e: Exception) {
                return@launchWhenCreated
            }

            val channelStream = getChannelStream(streams)
            selectedUrl = channelStream?.url
            // The player is built around the first URL that matches the default channel and mode.
            // It is bound to this fragment's lifecycle and player view.
            playerObserver = PlayerObserver(context, lifecycle, binding.playerView, selectedUrl!!)
            updateUI(streams)
            val channelStream2 = getChannelStream(streams)
            // The schedule request needs the matched stream's code as well as the channel key.
            loadChannelPrograms(selectedChannel, channelStream2?.code!!)
            //Send stream screenName to GA
            if (googleAnalytics) {
                // An observer is constructed with the fragment lifecycle and the stream's
                // screenName, and most of its other arguments are left blank or null.
                AnalyticsObserver(
                        requireContext(),
                        lifecycle,
                        channelStream2?.screenName!!,
                        "", "", "", "",
                        null, null, null, null, null, null,
                        false, "android mobile app"
                )
            }
        }

        // Tracks fullscreen state for the listener below. Being a captured local, it resets to
        // false whenever the view is recreated.
        var escape = false

        binding.playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon).setOnClickListener {
            // When true, the player is currently fullscreen and this tap restores the normal
            // layout. Otherwise it expands the player.
            if (escape) {
                //Fullscreen Exit
                activity?.window?.decorView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_VISIBLE
                WindowCompat.setDecorFitsSystemWindows(activity?.window!!, true)

                activity?.actionBar?.show()

                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                binding.liveHead.visibility = View.VISIBLE
                binding.channels.visibility = View.VISIBLE
                binding.programSchedule.visibility = View.VISIBLE

                val exoParams = binding.playerView.layoutParams
                // On exit the player's width and height are both set back to 0, and the header,
                // channel list and schedule are shown again.
                exoParams.width = 0
                exoParams.height = 0
                binding.playerView.layoutParams = exoParams

                escape = false
            } else {
                //Fullscreen Enter
                WindowCompat.setDecorFitsSystemWindows(activity?.window!!, false)

                activity?.actionBar?.hide()

                activity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //LANDSCAPE: 0, PORTRAIT: 1

                binding.liveHead.visibility = View.GONE
                binding.channels.visibility = View.GONE
                binding.programSchedule.visibility = View.GONE

                val layoutParams = binding.playerView.layoutParams

                //Get display size
                val display =
                        activity
                                ?.resources
                                ?.displayMetrics
                // With no display metrics, the player keeps its current layout params and only the
                // chrome is hidden.
                if (display != null) {
                    val height = display.heightPixels
                    val width = display.widthPixels
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Height is taken from the display's width while the width is set to
                    // MATCH_PARENT.
                    layoutParams.height = width
                }

                binding.playerView.layoutParams = layoutParams
                escape = true
            }
        }

        return binding.root
    }

    /**
     * Wires the two mode buttons and three channel buttons. Every handler reads the streams list
     * captured here, so a later fetch does not change which streams these buttons choose from.
     */
    fun updateUI(streams: List<Stream>) {
        // Highlights the video button to match the initial isVideo value of true.
        enableButton(binding.videoButton)
        binding.videoButton.setOnClickListener {
            enableButton(binding.videoButton)
            disableButton(binding.audioButton)
            // The mode must be updated before getChannelStream, which picks the video or audio
            // variant from it.
            isVideo = true
            // The running player is torn down before a new source starts, so two streams do not
            // play at once.
            resetPlayer()
            val channelStream = getChannelStream(streams)
            selectedUrl = channelStream?.url
            selectedUrl?.let { url ->
                playVideo(url)
            }
            // The video view is shown for video mode. The audio handler hides it, because audio
            // plays through PlayerService rather than the view.
            binding.playerView.visibility = View.VISIBLE
            //Send stream screenName to GA
            val channelStream3 = getChannelStream(streams)
            if (googleAnalytics) {
                AnalyticsObserver(
                        requireContext(),
                        lifecycle,
                        channelStream3?.screenName!!,
                        "", "", "", "",
                        null, null, null, null, null, null,
                        false, "android mobile app"
                )
            }
        }

        binding.audioButton.setOnClickListener {
            enableButton(binding.audioButton)
            disableButton(binding.videoButton)
            isVideo = false
            resetPlayer()
            val channelStream = getChannelStream(streams)
            selectedUrl = channelStream?.url
            selectedUrl?.let { url ->
                playAudio(url)
            }
            binding.playerView.visibility = View.GONE
            //Send stream screenName to GA
            val channelStream3 = getChannelStream(streams)
            if (googleAnalytics) {
                AnalyticsObserver(
                        requireContext(),
                        lifecycle,
                        channelStream3?.screenName!!,
                        "", "", "", "",
                        null, null, null, null, null, null,
                        false, "android mobile app"
                )
            }
        }

        binding.renvivexButton.setOnClickListener {
            // The chosen channel's card turns live_grey and the other two turn carbon_black. The
            // same pattern is used in each channel handler.
            binding.renvivexCard.setCardBackgroundColor(resources.getColor(R.color.live_grey))
            binding.alhadathCard.setCardBackgroundColor(resources.getColor(R.color.carbon_black))
            binding.fmCard.setCardBackgroundColor(resources.getColor(R.color.carbon_black))
            resetPlayer()
            // selectedChannel is updated before the lookup, and the current isVideo value is kept.
            // For example, switching to FM while in audio mode plays FM's audio stream.
            selectedChannel = channelRenviVex
            val channelStream2 = getChannelStream(streams)
            selectedUrl = channelStream2?.url
            if (isVideo) {
                selectedUrl?.let { url ->
                    playVideo(url)
                }
            } else {
                selectedUrl?.let { url ->
                    playAudio(url)
                }
            }
            // The schedule reloads for the new channel, using the matched stream's code.
            loadChannelPrograms(selectedChannel, channelStream2?.code!!)
            //Send stream screenName to GA
            if (googleAnalytics) {
                AnalyticsObserver(
                        requireContext(),
                        lifecycle,
                        channelStream2?.screenName!!,
                        "", "", "", "",
                        null, null, null, null, null, null,
                        false, "android mobile app"
                )
            }
        }

        binding.alhadathButton.setOnClickListener {
            binding.alhadathCard.setCardBackgroundColor(resources.getColor(R.color.live_grey))
            binding.renvivexCard.setCardBackgroundColor(resources.getColor(R.color.carbon_black))
            binding.fmCard.setCardBackgroundColor(resources.getColor(R.color.carbon_black))
            resetPlayer()
            selectedChannel = channelAlHadadth
            val channelStream2 = getChannelStream(streams)
            // Both lookups run with the same selectedChannel and isVideo, so they return the same
            // stream.
            val channelStream1 = getChannelStream(streams)
            selectedUrl = channelStream1?.url
            if (isVideo) {
                selectedUrl?.let { url ->
                    playVideo(url)
                }
            } else {
                selectedUrl?.let { url ->
                    playAudio(url)
                }
            }
            loadChannelPrograms(selectedChannel, channelStream2?.code!!)
            //Send stream screenName to GA
            if (googleAnalytics) {
                AnalyticsObserver(
                        requireContext(),
                        lifecycle,
                        channelStream2?.screenName!!,
                        "", "", "", "",
                        null, null, null, null, null, null,
                        false, "android mobile app"
                )
            }
        }

        binding.fmButton.setOnClickListener {
            binding.fmCard.setCardBackgroundColor(resources.getColor(R.color.live_grey))
            binding.alhadathCard.setCardBackgroundColor(resources.getColor(R.color.carbon_black))
            binding.renvivexCard.setCardBackgroundColor(resources.getColor(R.color.carbon_black))
            resetPlayer()
            selectedChannel = channelFM
            val channelStream2 = getChannelStream(streams)
            val channelStream1 = getChannelStream(streams)
            selectedUrl = channelStream1?.url
            if (isVideo) {
                selectedUrl?.let { url ->
                    playVideo(url)
                }
            } else {
                selectedUrl?.let { url ->
                    playAudio(url)
                }
            }
            loadChannelPrograms(selectedChannel, channelStream2?.code!!)
            //Send stream screenName to GA
            if (googleAnalytics) {
                AnalyticsObserver(
                        requireContext(),
                        lifecycle,
                        channelStream2?.screenName!!,
                        "", "", "", "",
                        null, null, null, null, null, null,
                        false, "android mobile app"
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment and survives configuration changes such as the
        // rotation the fullscreen toggle requests.
        viewModel = ViewModelProvider(this).get(LiveStreamViewModel::class.java)
    }

    private fun setProgramsAdapter(programs: List<Program>) {
        // An empty program list hides the schedule entirely instead of showing an empty list.
        if (programs.isNullOrEmpty()) {
            binding.programSchedule.visibility = View.GONE
        } else {
            binding.programSchedule.visibility = View.VISIBLE
            // A new layout manager and adapter are created on every call, so each channel switch
            // replaces the previous list.
            binding.programSchedule.layoutManager = LinearLayoutManager(binding.programSchedule.context)
            binding.programSchedule.adapter = ProgramsAdapter(programs, (binding.programSchedule.context))

            val adapter = binding.programSchedule.adapter
            adapter?.notifyDataSetChanged()
        }
    }


    private fun resetPlayer() {
        // The teardown calls run in order (reset, then both release methods) before any new stream
        // starts.
        playerObserver.resetPlayer()
        playerObserver.releasePlayer()
        playerObserver.releasePlayer2()
    }

    // First stream of the selected channel matching the current video/audio mode
    private fun getChannelStream(streams: List<Stream>) : Stream? {
        // Returns the first stream in list order whose lowercased channel equals selectedChannel
        // and whose eventCategory contains the current mode's prefix. For example, with
        // selectedChannel "renvivex" and isVideo true, a stream with channel "RenviVex" and
        // eventCategory "video-live" matches, while its "audio-live" sibling does not. It returns
        // null when nothing matches.
        for (s in streams) {
            val condition: Boolean = if (isVideo) {
                (s.channel.lowercase(Locale.getDefault()) == selectedChannel) && (s.eventCategory.contains(prefixVideo))
            } else {
                (s.channel.lowercase(Locale.getDefault()) == selectedChannel) && (s.eventCategory.contains(prefixAudio))
            }
            if (condition) return s
        }
        return null
    }

    private fun playVideo(url: String) {
        // Any audio already playing in the service is stopped first, so it does not play over the
        // video.
        playerObserver.stopAudioStreamingService()
        // The URL is set before the media source is built and the player is initialized.
        playerObserver.setUrl(url)
        playerObserver.setMediaSource()
        playerObserver.initializePlayer()
    }

    private fun playAudio(url: String) {
        playerObserver.stopAudioStreamingService()
        // Audio playback is handed to PlayerService with the action "play_stream" and the URL in
        // the "audio_url" extra. It uses the application context, so the start request is not tied
        // to the activity.
        val intent = Intent(requireActivity().applicationContext, PlayerService::class.java)
        intent.action = "play_stream"
        intent.putExtra("audio_url", url)
        // ExoPlayer's Util uses startForegroundService on Android 8.0 and later and startService
        // on earlier versions.
        Util.startForegroundService(requireActivity().applicationContext, intent)
    }


    private fun loadChannelPrograms(channel: String, code: String) {
        // Cancelling the previous job keeps a slow earlier request from overwriting the schedule
        // of a channel chosen afterwards.
        programsJob?.cancel()
        programsJob = lifecycleScope.launch {
            ProgramsRepository.Programs.store.clearAll()

            // Site and channel code are set on the shared repository object before fresh is
            // requested for this channel.
            ProgramsRepository.Programs.setSite(resources.getString(R.string.app_code))
            ProgramsRepository.Programs.setChannelCode(code)

            // fresh fetches from the source and skips the cache, which was cleared above. If this
            // throws, the exception is not caught here.
            val programs = ProgramsRepository.Programs.store.fresh(channel)
            setProgramsAdapter(programs)
        }
    }

    private fun enableButton(button: MaterialButton) {
        // The enabled style is a white background with black text. disableButton applies the
        // reverse.
        button.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(R.color.plain_white))
        button.setTextColor(resources.getColor(R.color.carbon_black))
    }

    private fun disableButton(button: MaterialButton) {
        button.backgroundTintList = ColorStateList.valueOf(
            resources.getColor(R.color.carbon_black))
        button.setTextColor(resources.getColor(R.color.plain_white))
    }
}
