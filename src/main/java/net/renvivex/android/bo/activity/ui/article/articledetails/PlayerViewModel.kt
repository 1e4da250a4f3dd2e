package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepositoryInterface
import net.renvivex.android.bo.activity.ui.commons.media.PlayerManager
import net.renvivex.android.bo.activity.ui.commons.utils.setScreenOrientation
import timber.log.Timber

open class PlayerViewModel @Inject constructor(
    val factory: ListenableFuture<MediaController>,
    val playerManager: PlayerManager,
    val mediaProgressRepository: MediaProgressRepositoryInterface
) : ViewModel() {
    var player: Player? = null
        private set
    private var updateProgressJob: Job? = null
    private var orientationJob: Job? = null

    private val _isFullScreen = MutableStateFlow(false)

    /**
     * Flow representing whether the player is currently in full-screen mode.
     *
     * Emits `true` when the player should render in full-screen and `false` when it should render in normal size.
     */
    val isFullScreen: StateFlow<Boolean> = _isFullScreen

    private val _playingPercentage = MutableStateFlow(0f)

    /** Current playing percentage between 0.0 and 1.0 representing playback progress. */
    val playingPercentage = _playingPercentage.asStateFlow()

    private val _totalDuration = MutableStateFlow(0L)

    /** Total duration of the media in milliseconds; 0 if not available. */
    val totalDuration = _totalDuration.asStateFlow()

    private val _currentTime = MutableStateFlow(0L)

    /** Current playback position in milliseconds. */
    val currentTime = _currentTime.asStateFlow()

    private val _remainingTime = MutableStateFlow(0L)

    /** Remaining playback time in milliseconds, where 0 indicates no remaining time. */
    val remainingTime = _remainingTime.asStateFlow()

    private val _bufferedPercentage = MutableStateFlow(0)

    /** Percentage of the media currently buffered (0-100). */
    val bufferedPercentage = _bufferedPercentage.asStateFlow()

    private val _isPlayingFlow = MutableStateFlow(false)

    /** Whether the player is currently playing. */
    val isPlayingFlow = _isPlayingFlow.asStateFlow()

    private val _playerIsInit = MutableStateFlow(false)

    /**
     * Whether the player has been successfully initialized and is ready for playback.
     *
     * Becomes `true` after player instance is obtained and listeners are registered.
     */
    val playerIsInit = _playerIsInit.asStateFlow()

    private val playerListener = object : Player.Listener {
        // Runs for every batch of player events, which keeps durations and buffering current even
        // when the ticker is stopped.
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            updateDurations(player)
            _bufferedPercentage.value = player.bufferedPercentage
            updatePlayingPercentage(_currentTime.value.toFloat(), _totalDuration.value.toFloat())
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            _isPlayingFlow.value = isPlaying
            if (isPlaying) {
                startProgressUpdates()
            } else {
                stopProgressUpdates()
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                // On completion, reset progress and return to the start paused, so the next play
                // begins from zero instead of the ended position.
                Player.STATE_ENDED -> {
                    _playingPercentage.value = 0f
                    _isPlayingFlow.value = false
                    _currentTime.value = 0L
                    player?.seekToDefaultPosition()
                    player?.pause()
                }

                Player.STATE_BUFFERING, Player.STATE_READY -> {
                    player?.let { updateDurations(it) }
                }
            }
        }
    }

    /**
     * Retrieves the stored media progress for the given [uuid] and [uri].
     *
     * @param uuid Unique identifier of the media item.
     * @param uri URI associated with the media item.
     * @param position Callback invoked with the saved position (ms) and percentage (0.0-1.0).
     */
    fun getMediaPosition(uuid: String, uri: String, position: (Long, Float) -> Unit) {
        viewModelScope.launch {
            val mediaPosition = mediaProgressRepository.getMediaProgress(uuid, uri).firstOrNull()
            if (mediaPosition != null) {
                // Also seeds the progress bar with the saved progress before playback starts.
                _playingPercentage.value = mediaPosition.calculatePercentage()
                // Pass the resolved position and percentage to the caller
                position(mediaPosition.position, mediaPosition.calculatePercentage())
            } else {
                // With no stored progress, the caller starts from the beginning.
                position(0L, 0f)
            }
        }
    }

    /**
     * Initializes the underlying player asynchronously and attaches a listener.
     *
     * If initialization fails, falls back to the player from [PlayerManager]. Sets [playerIsInit]
     * once the player is ready to use.
     */
    fun initPlayer() {
        if (player == null) {
            // The direct executor runs the callback on the thread that completes the future, or at
            // once if the future is already done.
            factory.addListener(
                {
                    try {
                        player = factory.get().apply {
                            // Removes any items left in the connected session's playlist before
                            // this screen uses it.
                            clearMediaItems()
                        }
                            .apply {
                                repeatMode = Player.REPEAT_MODE_OFF
                                addListener(playerListener)
                                // Raised only after the listener is attached, so observers never
                                // see a ready player whose events are not yet tracked.
                                _playerIsInit.value = true
                            }
                    } catch (e: Exception) {
                        Sentry.captureException(e)
                        Timber.e(e)
                        player = playerManager.player
                        player?.addListener(playerListener)
                        _playerIsInit.value = true
                    }
                },
                MoreExecutors.directExecutor()
            )
        }
    }

    /**
     * Snapshots current player state into observable durations.
     *
     * Ensures non-negative values for total, current, and remaining durations.
     */
    private fun updateDurations(player: Player) {
        // Duration is negative while still unknown, so both values are clamped to 0. Example:
        // 60000 and 15000 give a remaining time of 45000; a position past the duration gives 0.
        val dur = player.duration.coerceAtLeast(0L)
        val pos = player.currentPosition.coerceAtLeast(0L)
        _totalDuration.value = dur
        _currentTime.value = pos
        _remainingTime.value = (dur - pos).coerceAtLeast(0L)
    }

    /**
     * Periodically updates duration, buffered percentage, and playing percentage while playing.
     */
    private fun setupProgressListener() {
        // Cancel any running loop first so at most one ticker updates the flows.
        stopProgressUpdates()
        updateProgressJob = viewModelScope.launch {
            // The loop ends by itself once playback stops or the player is cleared; the finished
            // job is then caught by the inactive check in startProgressUpdates.
            while (_isPlayingFlow.value && player != null) {
                player?.let {
                    updateDurations(it)
                    _bufferedPercentage.value = it.bufferedPercentage
                    updatePlayingPercentage(
                        _currentTime.value.toFloat(),
                        _totalDuration.value.toFloat()
                    )
                }
                // Refresh once per second while playing; while paused, onEvents still refreshes
                // values after seeks and other changes.
                delay(1000)
            }
        }
    }

    /** Starts progress updates if currently playing. */
    private fun startProgressUpdates() {
        when {
            // Restart only when no ticker exists or the previous one has finished, so repeated
            // play callbacks never run two loops at once.
            updateProgressJob?.let { !it.isActive && _isPlayingFlow.value } == true -> {
                setupProgressListener()
            }

            updateProgressJob == null && _isPlayingFlow.value -> {
                setupProgressListener()
            }
        }
    }

    /** Stops progress updates and cancels the ticking coroutine. */
    private fun stopProgressUpdates() {
        updateProgressJob?.cancel()
        updateProgressJob = null
    }

    /**
     * Sets whether the UI should be in full-screen mode.
     *
     * @param isFullScreen true to enable full-screen, false to exit full-screen.
     */
    fun setIsFullScreen(isFullScreen: Boolean) {
        _isFullScreen.value = isFullScreen
    }

    /**
     * Observes [isFullScreen] and updates the screen orientation accordingly.
     *
     * Requests landscape when entering full-screen and unspecified (auto) when exiting.
     */
    fun checkScreenOrientation(context: Context) {
        orientationJob?.cancel()
        orientationJob = viewModelScope.launch {
            // StateFlow replays its current value, so the orientation is applied immediately and
            // again on every change until the next check or until the ViewModel is cleared.
            isFullScreen.collectLatest { isFullScreen ->
                context.setScreenOrientation(
                    if (isFullScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                )
            }
        }
    }

    /**
     * Recalculates playback [playingPercentage].
     *
     * @param currentTime Current playback position (ms).
     * @param totalDuration Total media duration (ms).
     */
    fun updatePlayingPercentage(currentTime: Float, totalDuration: Float) {
        // Example: 15000 / 60000 gives 0.25. A zero duration yields 0 instead of NaN or infinity,
        // and the result is held within 0..1.
        _playingPercentage.value = if (totalDuration > 0)
            (currentTime / totalDuration).coerceIn(0f, 1f)
        else 0f
    }

    /** Resets [playingPercentage] to 0. */
    fun resetPlayingPercentage() {
        _playingPercentage.value = 0f
    }

    /** Stops playback, removes listeners, and releases player resources. */
    override fun onCleared() {
        stopProgressUpdates()
        // The listener is detached before release so no callbacks reach this cleared ViewModel.
        player?.pause()
        player?.removeListener(playerListener)
        player?.release()
        player = null
        // Cancelling covers a controller that has not connected yet; releaseFuture releases one
        // that has.
        factory.cancel(true)
        MediaController.releaseFuture(factory)
        super.onCleared()
    }
}
