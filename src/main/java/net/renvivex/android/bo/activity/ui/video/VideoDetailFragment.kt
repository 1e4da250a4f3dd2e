/*
 * Plays one video from a URL passed in the fragment arguments with an ExoPlayer and reports
 * viewing events to analytics. onCreateView reads the arguments, builds the player, picks a DASH,
 * HLS or progressive source from the URL, and starts preparing with autoplay on. When a stored
 * preference flag is on, onStart attaches a Bitmovin collector to the player and onStop detaches
 * it. The inner listener pushes one play event and position-based milestone events through
 * AnalyticsUtils. The player and binding are created in onCreateView, so every later lifecycle
 * callback assumes both exist.
 */
package net.renvivex.android.bo.activity.ui.video

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaController
import androidx.preference.PreferenceManager
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.media3.exoplayer.api.IMedia3ExoPlayerCollector
import com.google.common.util.concurrent.ListenableFuture
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.databinding.FragmentVideoDetailBinding
import net.renvivex.android.bo.activity.ui.commons.observer.AnalyticsObserver
import net.renvivex.android.bo.activity.ui.commons.util.AnalyticsUtils
import timber.log.Timber

/**
 * Owns the player for its whole life: created while the view is built and released in onDestroy.
 */
class VideoDetailFragment : Fragment() {

    private lateinit var player: ExoPlayer
    /**
     * The empty default is replaced in onCreateView by getString, which yields null for a missing
     * key, so the same holds for the other string fields.
     */
    private var url: String? = ""
    private var screenName: String? = ""
    private var section: String? = ""
    private var subSection: String? = ""
    private var articleId: String? = ""
    private var articlePubDate: String? = ""
    private var articleUrl: String? = ""
    private var articleEditor: String? = ""
    private var videoTitle: String? = ""
    private var contentType: String? = ""
    private var mediaType: String? = ""

    /**
     * Read from default shared preferences; it gates Bitmovin attach and detach and every event
     * push, including those run later by the listener.
     */
    private var googleAnalytics: Boolean = false
    /**
     * Only decides whether an AnalyticsObserver is created; milestone and play events do not
     * depend on it.
     */
    private var isVOD: Boolean = false

    private var mediaControllerFuture: ListenableFuture<MediaController>? = null

    /**
     * Assigned only in onStart when googleAnalytics is true, which is why each detach call is
     * guarded by the same flag.
     */
    private lateinit var bitmovinAnalyticsCollector: IMedia3ExoPlayerCollector
    private lateinit var componentListener: ComponentListener

    private var _binding: FragmentVideoDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {

        const val EXTRA_ARTICLE_URL = "article_url"
        const val EXTRA_VIDEO_URL = "video_url"
        const val EXTRA_SCREEN_NAME = "screen_name"
        const val EXTRA_SECTION = "section"
        const val EXTRA_SUB_SECTION = "sub_section"
        const val EXTRA_ARTICLE_ID = "article_id"
        const val EXTRA_ARTICLE_PUB_DATE = "article_pub_date"
        const val EXTRA_ARTICLE_EDITOR = "article_editor"
        const val EXTRA_VIDEO_TITLE = "video_title"
        const val EXTRA_CONTENT_TYPE = "content_type"
        const val EXTRA_MEDIA_TYPE = "media_type"
        const val EXTRA_IS_VOD = "is_vod"
        const val MPD_FILE = "stream.mpd"
        const val HLS_FILE = "master.m3u8"
        const val MILESTONE_25 = "milestone25"
        const val MILESTONE_50 = "milestone50"
        const val MILESTONE_75 = "milestone75"
        const val MILESTONE_95 = "milestone95+"
        const val EVENT_PLAYS = "plays"
        const val KEY_GA = "google_analytics"

        /**
         * Only the video URL is put in the arguments, so the other fields read as null and isVOD
         * as false: no observer is created and the listener's null checks suppress every analytics
         * event.
         */
        fun newInstance(url: String): VideoDetailFragment {
            val fragment = VideoDetailFragment()
            val args = Bundle()
            args.putString(EXTRA_VIDEO_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Must come before initializePlayerAndSession, which attaches the new player to
        // binding.playerView.
        _binding = FragmentVideoDetailBinding.inflate(inflater, container, false)

        url = arguments?.getString(EXTRA_VIDEO_URL)
        screenName = arguments?.getString(EXTRA_SCREEN_NAME)
        section = arguments?.getString(EXTRA_SECTION)
        subSection = arguments?.getString(EXTRA_SUB_SECTION)
        articleId = arguments?.getString(EXTRA_ARTICLE_ID)
        articlePubDate = arguments?.getString(EXTRA_ARTICLE_PUB_DATE)
        articleUrl = arguments?.getString(EXTRA_ARTICLE_URL)
        articleEditor = arguments?.getString(EXTRA_ARTICLE_EDITOR)
        videoTitle = arguments?.getString(EXTRA_VIDEO_TITLE)
        contentType = arguments?.getString(EXTRA_CONTENT_TYPE)
        mediaType = arguments?.getString(EXTRA_MEDIA_TYPE)
        // Comparing with true turns a missing arguments bundle into false.
        isVOD = arguments?.getBoolean(EXTRA_IS_VOD, false) == true

        // Created before the player, because initializePlayerAndSession registers this listener on
        // it.
        componentListener = ComponentListener()
        initializePlayerAndSession()
        // The listener and milestone messages check this field when they run, not when they are
        // created.
        googleAnalytics =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(KEY_GA, false)
        if (googleAnalytics && isVOD) {
            // Registered on the activity's lifecycle with fixed values for the unnamed slots;
            // screen name, section and sub-section must be present or the not-null assertions
            // throw.
            AnalyticsObserver(
                requireContext(),
                requireActivity().lifecycle,
                screenName!!,
                section!!,
                "",
                subSection!!,
                "",
                articleId,
                videoTitle,
                articlePubDate,
                contentType,
                "click",
                "",
                false,
                "android mobile app"
            )
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * A new collector is created and attached on every start, matching the detach in onStop.
     */
    override fun onStart() {
        super.onStart()
        if (googleAnalytics)
            setUpBitmovinAnalytics()
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Pausing clears playWhenReady, and onResume does not set it again, so playback stays
        // paused until play is requested again.
        player.pause()
        binding.playerView.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (googleAnalytics)
            bitmovinAnalyticsCollector.detachPlayer()
    }

    override fun onDestroy() {
        // The player is released before the view drops its reference to it.
        player.release()
        binding.playerView.player = null
        _binding = null
        if (googleAnalytics)
            bitmovinAnalyticsCollector.detachPlayer()
        super.onDestroy()
    }

    /**
     * A path ending in master.m3u8 becomes stream.mpd and is loaded as DASH; a path with neither
     * file name is treated as progressive H.264.
     */
    private fun setMediaItem(link: String) {
        // HLS links are switched to their DASH counterpart
        val vodUrl = if (link.contains(HLS_FILE)){
            link.replace(HLS_FILE, MPD_FILE)
        }else link
        val uri = Uri.parse(vodUrl)
        val mimeType = if (vodUrl.contains(MPD_FILE))
            MimeTypes.APPLICATION_MPD
        else if (vodUrl.contains(HLS_FILE))
            MimeTypes.APPLICATION_M3U8
        else
            MimeTypes.VIDEO_H264

        val mediaItem = MediaItem.Builder()
            .setMimeType(mimeType)
            .setUri(uri)
            .build()

        // The progressive item goes through the view's player, which is the same player set in
        // initializePlayerAndSession; other types get an explicit media source.
        if (mimeType == MimeTypes.VIDEO_H264) {
            binding.playerView.player?.setMediaItem(mediaItem)
        } else {
            buildMediaSource(mediaItem, mimeType)
                .also { player.setMediaSource(it) }
        }
    }

    private fun buildMediaSource(
        mediaItem: MediaItem, mimeType: String
    ): MediaSource {
        // Network reads use a user agent built from the app name string resource.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(requireContext(), requireContext().getString(R.string.app_name))
        )
        return when (mimeType) {
            MimeTypes.APPLICATION_M3U8 -> HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)

            MimeTypes.APPLICATION_MPD -> DashMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)

            else -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
    }

    private fun initializePlayerAndSession() {
        // An existing player is released before being replaced so two players never hold the same
        // view.
        if (this::player.isInitialized) player.release()
        val trackSelector = DefaultTrackSelector(requireContext())
        // The true flag lets the player manage audio focus, becoming noisy pauses playback when
        // headphones are unplugged, and the local wake mode holds a CPU wake lock while playing.
        player = ExoPlayer.Builder(requireContext())
            .setTrackSelector(trackSelector)
            .setAudioAttributes(AudioAttributes.DEFAULT, true)
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_LOCAL)
            .build()
        binding.playerView.player = player
        player.addListener(componentListener)

        // A null URL becomes an empty string, which matches neither file name and takes the
        // progressive branch.
        setMediaItem(url ?: "")
        // exoplayer setup
        player.playWhenReady = true
        // Preparation loads asynchronously; the listener sees STATE_READY later and schedules the
        // milestones then.
        player.prepare()
    }

    private fun setUpBitmovinAnalytics() {
        val config = AnalyticsConfig(
            "YOUR_BITMOVIN_LICENSE_KEY"
        )
        bitmovinAnalyticsCollector = IMedia3ExoPlayerCollector.Factory.create(
            MainApplication.applicationContext, config
        )

        val customData = CustomData(
           articleUrl,
            resources.getString(R.string.app_lang)
        )

        // The source is always reported as not live, whatever isVOD says.
        val sourceMetaData = SourceMetadata(
            title = videoTitle,
            videoId = articleId,
            cdnProvider = "fastly",
            path = url,
            isLive = false,
            customData = customData
        )
        bitmovinAnalyticsCollector.setSourceMetadata(sourceMetaData)

        // Metadata is set before attaching so the collector has it from the first sample.
        bitmovinAnalyticsCollector.attachPlayer(player)
    }

    /**
     * Turns player state changes into a one-time play event and position-triggered milestone
     * events.
     */
    private inner class ComponentListener : Player.Listener {

        /**
         * Milestone names already scheduled, so repeated STATE_READY callbacks, for example after
         * rebuffering, do not schedule the same milestone twice.
         */
        private val scheduledMilestones = mutableSetOf<String>()
        /**
         * Ensures the play event is pushed at most once per listener.
         */
        private var playsReported = false

        private fun createPlayerMessage(
            player: ExoPlayer,
            position: Long,
            milestone: String,
            title: String?,
            section: String?,
            subSection: String?,
            screenName: String?,
            platform: String
        ) {
                // Set.add returns false for a name already present, which ends the call before a
                // second message is created.
                if (!scheduledMilestones.add(milestone)) return
                // The message runs on the main looper when playback reaches the position; with
                // deletion after delivery off, it fires again each time playback passes that
                // point, for example after seeking back. The string arguments are captured here,
                // while googleAnalytics is read at delivery.
                player.createMessage { _, _ ->
                    if (title != null && section != null && subSection != null && screenName != null && googleAnalytics) {
                        AnalyticsUtils.pushVideoEvent(
                            MainApplication.applicationContext,
                            title,
                            milestone,
                            screenName,
                            section,
                            subSection,
                            platform
                        )
                    }

                }
                    .setPosition(position)
                    .setLooper(Looper.getMainLooper())
                    .setDeleteAfterDelivery(false)
                    .send()
        }

        // Logs state changes; once ready, reports the play event and schedules the milestone events
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            val stateString: String = when (playbackState) {
                Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                Player.STATE_READY -> {
                    // The play event needs the player both ready and set to play, so a ready but
                    // paused player does not count.
                    if (playWhenReady && playbackState == Player.STATE_READY && !playsReported) {
                        playsReported = true
                        if (googleAnalytics && videoTitle != null && screenName != null && section != null && subSection != null) {
                            AnalyticsUtils.pushVideoEvent(
                                MainApplication.applicationContext,
                                videoTitle!!,
                                EVENT_PLAYS,
                                screenName!!,
                                section!!,
                                subSection!!,
                                "android mobile app"
                            )
                        }
                    }
                    // All positions use integer division on the duration in milliseconds; for
                    // 200000 ms this gives 40000 for 20% and 50000 for 25%.
                    val percentage20 = player.contentDuration * 20 / 100
                    val percentage25 = player.contentDuration / 4
                    createPlayerMessage(
                        player,
                        percentage25,
                        MILESTONE_25,
                        videoTitle,
                        section,
                        subSection,
                        screenName,
                        "android mobile app"
                    )

                    // For 200000 ms this is 100000.
                    val percentage50 = player.contentDuration / 2
                    createPlayerMessage(
                        player,
                        percentage50,
                        MILESTONE_50,
                        videoTitle,
                        section,
                        subSection,
                        screenName,
                        "android mobile app"
                    )

                    // For 200000 ms, 50000 plus 100000 gives 150000; for 10 ms, 2 plus 5 gives 7,
                    // since each part is rounded down separately.
                    val percentage75 = percentage25 + percentage50
                    createPlayerMessage(
                        player,
                        percentage75,
                        MILESTONE_75,
                        videoTitle,
                        section,
                        subSection,
                        screenName,
                        "android mobile app"
                    )

                    // For 200000 ms, 150000 plus 40000 gives 190000; for 10 ms, 7 plus 2 gives 9.
                    val percentage95 = percentage75 + percentage20
                    createPlayerMessage(
                        player,
                        percentage95,
                        MILESTONE_95,
                        videoTitle,
                        section,
                        subSection,
                        screenName,
                        "android mobile app"
                    )
                    "ExoPlayer.STATE_READY     -"
                }
                Player.STATE_ENDED -> "ExoPlayer.STATE_ENDED     -"
                else -> "UNKNOWN_STATE             -"
            }
            // Each label is padded to the same width so the logged states line up.
            Timber.d("changed state to $stateString playWhenReady: $playWhenReady")
        }
    }
}
