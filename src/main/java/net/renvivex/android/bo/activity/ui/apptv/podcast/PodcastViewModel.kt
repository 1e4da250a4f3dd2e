/*
 * Drives podcast playback for a TV screen by wrapping a media controller that arrives later from a
 * future, and exposes playback state to the UI as flows. A caller loads a list of episodes into
 * the controller's queue, then plays one, which seeks to that episode's queue index and its saved
 * position. Player callbacks and a 100 ms polling loop then keep the playing flag, the duration,
 * the remaining time and the per-episode progress up to date. The polling loop and the callbacks
 * share `currentItemUuid` as the key for progress. Until the future completes, `exoPlayer` is null
 * and every player call does nothing.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.MediaProgress

class PodcastViewModel @Inject constructor(
    val factory: ListenableFuture<MediaController>,
) : ViewModel() {

    /**
     * Stays null until the controller future completes, so each use goes through a safe call.
     */
    var exoPlayer: Player? = null
    /**
     * Plain mirror of `_currentUuid`, read directly by the polling loop and the listener as the
     * key for progress updates.
     */
    var currentItemUuid: String = ""
    private val _currentClicked = MutableStateFlow("")
    val currentClicked = _currentClicked.asStateFlow()

    private val _currentUuid = MutableStateFlow("")
    val currentUuid = _currentUuid.asStateFlow()

    private val _currentArticle = MutableStateFlow<EpisodeAndRelations?>(null)
    val currentArticle = _currentArticle.asStateFlow()

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    private val _playingEpisode = MutableStateFlow<EpisodeAndRelations?>(null)
    val playingEpisode: StateFlow<EpisodeAndRelations?> = _playingEpisode.asStateFlow()

    /**
     * Maps an episode uuid to played fraction, e.g. 0.25, and is replaced by a new map on every
     * change so the StateFlow emits.
     */
    private val _episodePercentages = MutableStateFlow<Map<String, Float>>(emptyMap())
    val episodePercentages: StateFlow<Map<String, Float>> = _episodePercentages.asStateFlow()

    /**
     * Last known position in milliseconds for each episode uuid.
     */
    private val playbackPositions = mutableMapOf<String, Long>()

    private val _duration = MutableStateFlow<Long>(0L)
    val duration: StateFlow<Long> = _duration.asStateFlow()

    /**
     * Whole seconds left in the current item.
     */
    private val _remainingTime = MutableStateFlow(0L)
    val remainingTime: StateFlow<Long> = _remainingTime.asStateFlow()

    /**
     * Has no replay, so only collectors that are active when an error happens receive it.
     */
    private val _playbackError = MutableSharedFlow<PlaybackException>()
    val playbackError = _playbackError.asSharedFlow()

    /**
     * Episode uuids in queue order; `play` maps an episode to its queue index through `indexOf` on
     * this list.
     */
    var playList = listOf<String>()
    fun setIsPlaying(isPlaying: Boolean) {
        _isPlaying.value = isPlaying
    }

    fun setCurrentClicked(uuid: String) {
        _currentClicked.value = uuid
    }

    /**
     * Marks the article both as the one shown and as the one playing.
     */
    fun setCurrentArticle(article: EpisodeAndRelations) {
        _currentArticle.value = article
        _playingEpisode.value = article
    }

    fun setCurrentUuid(uuid: String) {
        currentItemUuid = uuid
        _currentUuid.value = uuid
    }

    /**
     * `value` is in seconds and may be negative: -10 moves the position back by 10000 ms.
     */
    fun seeking(value: Int) {
        exoPlayer?.apply {
            seekTo(this.currentPosition + value * 1000)
        }
    }

    /**
     * A null progress leaves both maps untouched.
     */
    fun setupMediaProgress(mediaProgress: MediaProgress?, uuid: String) {
        mediaProgress?.let {
            playbackPositions[uuid] = it.position
            _episodePercentages.value =
                _episodePercentages.value + (uuid to it.calculatePercentage())
        }
    }

    /**
     * Seeds saved progress for every episode, then either keeps the controller's queue or replaces
     * it with these episodes.
     */
    fun loadPlaylist(
        episodes: List<EpisodeAndRelations>,
        imgUrl: String,
        programId: String
    ) {
        playList = episodes.map {
            it.episode.uuid
        }
        episodes.forEach {
            setupMediaProgress(it.mediaProgress, it.episode.uuid)
        }
        // Keep the current queue if it already holds the item being played
        if (episodes.isNotEmpty() && episodes.find {
                it.episode.uuid == exoPlayer?.currentMediaItem?.mediaId
            } != null) {
            // The list is rebuilt from the live queue, so the indexes used by `play` match the
            // queue rather than the order of `episodes`.
            exoPlayer?.let { player ->
                playList = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }
            }
            return
        }
        exoPlayer?.clearMediaItems()
        episodes.forEach {
            // Without audio or a section, the URI or the album title falls back to an empty
            // string.
            val audioUrl = it.articleAudio?.fileUrl ?: ""
            val title = it.mainSection?.title ?: ""
            val item = MediaItem.Builder()
                .setUri(audioUrl)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(it.episode.title)
                        .setArtworkUri(Uri.parse(imgUrl))
                        .setAlbumTitle(title)
                        .setExtras(android.os.Bundle().apply {
                            // Lets the program id travel with the item in its metadata extras.
                            putString("EXTRA_PROGRAM_UUID", programId)
                        })
                        .build()

                )
                .setMediaId(it.episode.uuid)
                .build()
            exoPlayer?.addMediaItem(item)
            // Pausing after each addition stops the controller from starting playback while the
            // queue is being rebuilt.
            exoPlayer?.pause()
        }
    }

    private fun initPlayer() {
        if (exoPlayer == null) {
            // The direct executor runs the callback on the thread that completes the future, and
            // by then `get` returns without blocking.
            factory.addListener({
                exoPlayer = factory.get()
                exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                exoPlayer?.addListener(object : Player.Listener {
                    // Keeps the current uuid in step with the queue, so later progress lands under
                    // the right episode.
                    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                        mediaItem?.let {
                            setCurrentUuid(it.mediaId)
                        }

                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        _isPlaying.value = isPlaying
                    }

                    override fun onPlaybackStateChanged(state: Int) {
                        if (state == Player.STATE_READY) {
                            updateEpisodePercentages()
                        }
                        // A finished episode is reset to zero progress, so it shows as starting
                        // over.
                        if (state == Player.STATE_ENDED) {
                            _episodePercentages.value = _episodePercentages.value + (currentItemUuid to 0f)
                            playbackPositions[currentItemUuid] = 0L
                            _isPlaying.value = false;_playingEpisode.value = null
                        }
                    }

                    // After a seek or a jump between items, duration and progress are read again
                    // straight away instead of waiting for the next poll.
                    override fun onPositionDiscontinuity(
                        oldPosition: Player.PositionInfo,
                        newPosition: Player.PositionInfo,
                        reason: Int
                    ) {
                        _duration.value = exoPlayer?.duration ?: 0L
                        updateEpisodePercentages()

                    }

                    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                        _duration.value = exoPlayer?.duration ?: 0L
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        // Emitting can suspend, so it runs in a coroutine rather than directly in
                        // the callback.
                        viewModelScope.launch {
                            _playbackError.emit(error)
                        }
                    }
                })
            }, MoreExecutors.directExecutor())

        }
    }

    init {
        initPlayer()
        // Poll the player every 100 ms to track position, remaining time and progress
        viewModelScope.launch {
            // Runs in `viewModelScope`, so the loop stops when the ViewModel is cleared.
            while (isActive) {
                if (exoPlayer?.isPlaying == true) {
                    playbackPositions[currentItemUuid] = exoPlayer?.currentPosition ?: 0L
                    // Uses integer division: duration 125500 and position 5200 give 120300 / 1000
                    // = 120 seconds.
                    _remainingTime.value =
                        ((exoPlayer?.duration ?: 0L) - (exoPlayer?.currentPosition
                            ?: 0L)) / 1000
                    updateEpisodePercentages()
                    // Any time under one second rounds down to 0, and the episode is then treated
                    // as finished, the same way `STATE_ENDED` is handled.
                    if (_remainingTime.value == 0L) {
                        _isPlaying.value = false
                        _episodePercentages.value = _episodePercentages.value + (currentItemUuid to 0f)
                        _playingEpisode.value = null;
                        playbackPositions[currentItemUuid] = 0L
                    }
                }
                delay(100)
            }
        }
    }

    fun play(episode: EpisodeAndRelations, index: Int) {
        initPlayer()
        viewModelScope.launch {
            exoPlayer?.prepare()
            // Picks the queue index from `playList` and resumes at the episode's saved position,
            // or at 0 when it has none.
            exoPlayer?.seekTo(
                playList.indexOf(episode.episode.uuid),
                episode.mediaProgress?.position ?: 0L
            )
            exoPlayer?.play()
            // The flags are set right away rather than waiting for `onIsPlayingChanged`.
            _isPlaying.value = true
            _playingEpisode.value = episode
            _currentClicked.value = episode.episode.uuid
        }

    }

    /**
     * Stops playback and clears both the playing episode and the clicked uuid.
     */
    fun pause() {
        exoPlayer?.playWhenReady = false
        _isPlaying.value = false
        _playingEpisode.value = null
        _currentClicked.value = ""
    }

    private fun updateEpisodePercentages() {
        // Example: position 30000 and duration 120000 give 0.25.
        val pro =
            (exoPlayer?.currentPosition?.toFloat() ?: 0f) / (exoPlayer?.duration?.toFloat() ?: 0f)
        // The fraction is stored only when the duration is positive, so a zero or unknown duration
        // never writes a NaN or infinite value.
        if ((exoPlayer?.duration ?: 0L) > 0L)
            _episodePercentages.value = _episodePercentages.value + (currentItemUuid to pro)

    }

    override fun onCleared() {
        super.onCleared()
        // Releases the controller before releasing the future it came from.
        exoPlayer?.release()
        MediaController.releaseFuture(factory)

    }
}
