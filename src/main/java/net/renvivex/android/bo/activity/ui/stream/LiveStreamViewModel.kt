/*
 * Loads live streams and "other lives" from Store-backed repositories, groups the streams by
 * channel into video/audio pairs, picks a selected channel and loads the chosen stream into the
 * shared media player. On creation it prepares the player, then restarts both loads each time the
 * network flag emits. Callers pass the list from `response` into mapStream to build `liveStreams`
 * and the selection. getStreamByChannel and addMediaItem push a stream into the player. onCleared
 * releases the player and the controller future.
 */
package net.renvivex.android.bo.activity.ui.stream

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.google.common.util.concurrent.ListenableFuture
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.model.OtherLive
import net.renvivex.android.bo.activity.commons.data.model.Stream
import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.StreamRepositoryInterface
import net.renvivex.android.bo.activity.commons.di.HasNetWork
import net.renvivex.android.bo.activity.commons.di.Site
import net.renvivex.android.bo.activity.ui.article.articledetails.PlayerViewModel
import net.renvivex.android.bo.activity.ui.commons.media.PlayerManager
import net.renvivex.android.bo.activity.ui.commons.utils.extrasExoplayer

/**
 * `player`, `factory` and initPlayer are not declared here; they come from PlayerViewModel, which
 * receives the controller future, player manager and progress repository.
 */
class LiveStreamViewModel @Inject constructor(
    private val repository: StreamRepositoryInterface,
    factory: ListenableFuture<MediaController>,
    @HasNetWork hasNetWork: Boolean,
    @Site val site: String,
    playerManager: PlayerManager,
    mediaProgressRepositoryInterface: MediaProgressRepositoryInterface
) : PlayerViewModel(factory, playerManager, mediaProgressRepositoryInterface) {

    /**
     * Starts empty and is replaced whole by each Data response; loading and error responses leave
     * it unchanged.
     */
    private val _otherLives = MutableStateFlow(listOf<OtherLive>())
    val otherLives: StateFlow<List<OtherLive>> = _otherLives


    /**
     * Seeded from the injected network flag; each new value restarts both loads through the
     * collector in init.
     */
    private val _hasInternet = MutableStateFlow(hasNetWork)
    val hasInternet: StateFlow<Boolean> = _hasInternet

    /**
     * Keeps the last successful stream list; it is not cleared when a later load fails.
     */
    private val _response = MutableStateFlow<List<Stream>>(listOf())
    val response: StateFlow<List<Stream>> = _response.asStateFlow()

    /**
     * Maps each channel to Pair(video, audio); either side is null when the channel has no stream
     * of that kind.
     */
    private val _liveStreams = MutableStateFlow<HashMap<String, Pair<Stream?, Stream?>>>(value = hashMapOf())

    var liveStreams: StateFlow<HashMap<String, Pair<Stream?, Stream?>>> = _liveStreams
    /**
     * Stream code that mapStream tries to match when choosing a channel; null means the first key
     * of the map is used.
     */
    var currentCode: String? = null

    /**
     * Both jobs are kept so each reload cancels the previous collection instead of stacking
     * collectors.
     */
    private var streamsJob: Job? = null
    private var otherLivesJob: Job? = null

    /**
     * Whether the live stream data could not be loaded
     */
    val _liveStreamNotValid: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Set to true on NoNewData or either error type, and back to false on the next Data response.
     */
    val liveStreamNotValid: StateFlow<Boolean> = _liveStreamNotValid


    /**
     * An empty string means no channel is chosen yet, which lets mapStream choose one.
     */
    private val _selectedChannel = MutableStateFlow("")
    val selectedChannel: StateFlow<String> = _selectedChannel.asStateFlow()

    private val _currentStream = MutableStateFlow<Stream?>(null)
    val currentStream: StateFlow<Stream?> = _currentStream.asStateFlow()
    private val _isAudio = MutableStateFlow(false)

    val isAudio: StateFlow<Boolean> = _isAudio.asStateFlow()

    init {
         // Must run before the block below, which is skipped while `player` is still null.
         initPlayer()
         player?.run {
            clearMediaItems()
            playWhenReady = true
            seekToDefaultPosition()
        }
        viewModelScope.launch {
            // getStreams and fetchOtherLives only launch their own jobs and return, so cancelling
            // old loads relies on the stored jobs, not on collectLatest.
            hasInternet.collectLatest {
                getStreams()
                fetchOtherLives()
            }
        }
    }

    fun setIsAudio(isAudio: Boolean) {
        _isAudio.value = isAudio
    }

    fun setSelectedChannel(channel: String) {
        _selectedChannel.value = channel
    }

    fun setHasInternet(hasInternet: Boolean) {
        _hasInternet.value = hasInternet
    }
    fun getStreamByChannel(channel: String) {
        viewModelScope.launch {
            // Each emitted stream is loaded into the player and becomes the current stream; each
            // call starts a new collector.
            repository.getStreamByChannel(channel).collectLatest { stream ->
                addMediaItem(stream)
                _currentStream.value = stream
            }
        }
    }


    private fun fetchOtherLives() {
        otherLivesJob?.cancel()
        otherLivesJob = viewModelScope.launch {
            repository.getOtherLivesStore()
                .stream(
                    StoreRequest.cached(
                        key = site,
                        refresh = hasInternet.value
                    )
                ).collectLatest { response ->
                    when (response) {
                        is StoreResponse.Data -> {
                            _otherLives.value = response.value
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The player is released before the controller future is released.
        player?.release()
        MediaController.releaseFuture(factory)
    }

    private fun getStreams() {
        streamsJob?.cancel()
        streamsJob = viewModelScope.launch {
            repository.getStreamsStore("/mob")
                .stream(
                    StoreRequest.cached(
                        key = site,
                        refresh = hasInternet.value
                    )
                ).collectLatest { response ->
                    when (response) {
                        is StoreResponse.Loading -> {
                        }
                        is StoreResponse.Data -> {
                            _liveStreamNotValid.value = false
                            _response.value = response.value
                        }
                        is StoreResponse.NoNewData -> {
                            // An empty refresh is treated the same as a failure.
                            _liveStreamNotValid.value = true
                        }
                        is StoreResponse.Error.Exception -> {
                            _liveStreamNotValid.value = true
                        }
                        is StoreResponse.Error.Message -> {
                            _liveStreamNotValid.value = true
                        }
                    }
                }
        }
    }

    fun mapStream(data: List<Stream>) {
        // Remaps only when nothing is selected or the player has no item, so refreshes do not
        // switch a stream that is already playing.
        if (_selectedChannel.value.isBlank() || player?.currentMediaItem == null) {
            val pairMap = hashMapOf<String, Pair<Stream?, Stream?>>()
            // groupBy keeps input order, but the HashMap below does not, so the first channel is
            // whichever key the map iterates first.
            val grouped: Map<String, List<Stream>> = data.groupBy { it.channel }
            grouped.forEach { (channel, subItems) ->
                val audio = subItems.firstOrNull { it.gaSubSection == "audio" }
                // Only the first stream of each kind per channel is kept; any others are ignored.
                val video = subItems.firstOrNull { it.gaSubSection == "video" }
                pairMap[channel] = Pair(video, audio)
            }
            pairMap.keys.firstOrNull()?.let { firstChannel ->
                var channelToSelect: String = firstChannel
                // Example: streams A/video "v1", A/audio "a1" and B/audio "b1" with code "b1" give
                // no video match, so the audio match selects B and sets audio mode.
                currentCode?.let { code ->
                    val matchedVideoChannel = pairMap.values.firstOrNull { it.first?.code == code }?.first?.channel
                    // The audio stream is only looked up when no video stream matches the code
                    val codeChannel = matchedVideoChannel
                        ?: pairMap.values.firstOrNull { it.second?.code == code }?.second?.let {
                            setIsAudio(true)
                            it.channel
                        }
                    // A code that matches nothing keeps the first channel.
                    codeChannel?.let { channelToSelect = it  }
                }
                _selectedChannel.value = channelToSelect
            }
            // Published even when empty; the selection is left as it was in that case.
            _liveStreams.value = pairMap
        }
    }

    fun addMediaItem(stream: Stream?) {
        // A null stream does nothing.
        stream ?: return
        _currentStream.value = stream
        val mediaItem =
            MediaItem.Builder()
                .setUri(stream.url)
                .setLiveConfiguration(
                    MediaItem.LiveConfiguration.Builder()
                        .setMaxPlaybackSpeed(1.02f)
                        .build()
                ).setMediaId(stream.code)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(stream.title)
                        .setArtworkUri(if (stream.commandImage != null) Uri.parse(stream.commandImage) else null)
                        .setExtras(
                            Bundle().extrasExoplayer(
                                stream.title,
                                stream.gaSection,
                                stream.screenName,
                                stream.gaSubSection,
                                "android mobile app",
                                true,
                                stream.code,
                                "",
                                stream.eventCategory
                            ).apply {
                                // Marks the item as live for code that reads the media extras.
                                putBoolean("EXTRA_IS_LIVE_STREAM", true)
                            }
                        ).build()
                ).build()

        // The stream code is the media id, so a repeat call for the playing stream does not reset
        // or re-prepare it.
        if (player?.currentMediaItem?.mediaId != mediaItem.mediaId) {
            player?.run {
                setMediaItem(mediaItem)
                seekToDefaultPosition()
                prepare()
                playWhenReady = true
            }
        }
        // play() runs even when the item was not replaced, which resumes a paused stream.
        player?.run {
            play()
        }
    }

}
