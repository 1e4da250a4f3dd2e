/*
 * Builds the live-stream screen in Compose: a player area, an audio-only switch, channel cards,
 * the program schedule, and a block of other live links with an apps tile. LiveStreamContentUi
 * reads state flows from LiveStreamViewModel (response, channel map, selected channel, audio flag,
 * connectivity). Through LaunchedEffects it asks that view model to map the response and queue a
 * media item, and asks ProgramViewModel for the schedule. ChannelCard writes the selection back
 * with setSelectedChannel, and that new selection re-runs those effects. VideoUi and VideoUiPip
 * each attach a Player.Listener for as long as they stay composed, so their playback state follows
 * the player. Each value in the channel map is a pair whose first item is the video stream and
 * whose second is the audio stream.
 */
package net.renvivex.android.bo.activity.ui.stream

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlin.text.contains
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.OtherLive
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.Stream
import net.renvivex.android.bo.activity.commons.utils.HH_mm
import net.renvivex.android.bo.activity.commons.utils.PlayerControllerConfig
import net.renvivex.android.bo.activity.commons.utils.applyToExoPlayerView
import net.renvivex.android.bo.activity.commons.utils.formattingDate
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.greenColor
import net.renvivex.android.bo.activity.theme.h2BoldTypography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.ComposableLifecycle
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.isLandscape
import net.renvivex.android.bo.activity.ui.commons.utils.isPhone
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.openBrowser
import net.renvivex.android.bo.activity.ui.components.ChannelsShimmer
import net.renvivex.android.bo.activity.ui.components.LiveErrorUi
import net.renvivex.android.bo.activity.ui.components.PulsatingDot
import net.renvivex.android.bo.activity.utils.PlaceHolder

@Composable
fun LiveStreamContentUi(
    liveStreamViewModel: LiveStreamViewModel,
    programViewModel: ProgramViewModel,
    isNight: Boolean
) {
    // Kept as a State object rather than its value, so the effects below read the audio flag as it
    // is when they run, not as it was when they were launched.
    val isAudio = liveStreamViewModel.isAudio.collectAsStateWithLifecycle()
    // Used as the key into the liveStream map; the same value decides which ChannelCard shows the
    // selected marker.
    val selectedChannel = liveStreamViewModel.selectedChannel.collectAsStateWithLifecycle().value
    val response = liveStreamViewModel.response.collectAsStateWithLifecycle().value

    // Rebuild the channel map whenever the raw response changes.
    LaunchedEffect(response) {
        liveStreamViewModel.mapStream(response)
    }

    // Maps a channel key to a pair of nullable streams (video first, audio second); the key order
    // of this map sets the order of the channel cards below.
    val liveStream = liveStreamViewModel.liveStreams.collectAsStateWithLifecycle().value
    val hasInternet = liveStreamViewModel.hasInternet.collectAsStateWithLifecycle().value

    // Re-queues the stream when the channel changes, when connectivity changes, or when a new
    // response or channel map arrives. Does nothing while the selected channel has no entry in the map.
    LaunchedEffect(selectedChannel, hasInternet, response, liveStream) {

        // If the map has no entry for the selected key (for example, the map is still empty before
        // the first response is mapped), the block is skipped and nothing is queued until a later
        // key change brings a matching entry.
        liveStream[selectedChannel]?.let {

            // isAudio is not a key of this effect, so a later toggle is handled by the separate
            // effect below; here the current flag only picks which item of the pair is queued.
            liveStreamViewModel.addMediaItem(if (isAudio.value) it.second else it.first)

            // The schedule is always requested with the video entry's code and channel, even in
            // audio mode; a null video entry sends two empty strings.
            programViewModel.getProgramsSchedule(
                it.first?.code.orEmpty(),
                it.first?.channel.orEmpty(),
            )
        }
    }

    // Switch the player between the video and the audio stream of the selected channel.
    LaunchedEffect(isAudio.value) {
        // Keyed only on the flag, so it queues the other item of the current channel's pair when
        // the switch flips; an absent map entry again means nothing is queued.
        liveStream[selectedChannel]?.let {

            liveStreamViewModel.addMediaItem(if (isAudio.value) it.second else it.first)
        }
    }

    // Shared by the whole column, so the player, the cards and the lists below all scroll together
    // as one page.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .testTag("LiveStreamContentUi")
            .fillMaxSize()
            .padding(top = 20.dp, bottom = 20.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        // The video area is composed only while the event passed in is ON_RESUME and a player
        // exists; when either turns false, VideoUi leaves composition and its DisposableEffect
        // removes its listener from the player.
        ComposableLifecycle { event ->
            if (event.value == Lifecycle.Event.ON_RESUME && liveStreamViewModel.player != null) {
                VideoUi(liveStreamViewModel, selectedChannel)
            }
        }

        // region Switch video row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 28.dp,
                    bottom = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Weight 1f lets the label take all the width the switch does not use, which keeps the
            // switch at the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.audio_live_only),
                style = p1Typography,
                fontWeight = FontWeight(300),
                color = MaterialTheme.colorScheme.onSurface
            )
            // Forcing left-to-right keeps the thumb on the same side for the checked and unchecked
            // states in right-to-left languages.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr
            ) {
                // The icon-sized empty box is non-null thumb content, so Switch draws its thumb at
                // full size.
                Switch(
                    checked = isAudio.value,
                    onCheckedChange = liveStreamViewModel::setIsAudio,
                    modifier = Modifier
                        .size(27.dp),
                    thumbContent = switchIconPlaceholder,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = whiteColor,
                        checkedTrackColor = greenColor,
                        checkedBorderColor = Color.Transparent,
                        checkedIconColor = liveRed01Color,
                        uncheckedThumbColor = whiteColor,
                        uncheckedTrackColor = MaterialTheme.colorScheme.secondaryContainer,
                        uncheckedBorderColor = Color.Transparent
                    )
                )
            }

        }
        // endregion

        HorizontalDivider(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        // Heading above the channel cards; the cards come from the map collected above, so this
        // heading shows even while the map is empty and the shimmer is shown.
        Text(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            text = stringResource(id = R.string.other_channels),
            style = h2BoldTypography,
            fontWeight = FontWeight(700),
            color = MaterialTheme.colorScheme.onSurface
        )

        // On tablets every channel sits in one row with weight 1f, so the cards share the row
        // equally: four channels give each card a quarter of the row, less the 13dp gaps.
        if (isTablet()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(13.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                liveStream.keys.forEach {
                    // Only the video item of the pair reaches the card; a null item still draws a
                    // card, with the placeholder image, that selects an empty key when tapped.
                    val stream = liveStream[it]
                    ChannelCard(
                        isNight,
                        stream?.first,
                        liveStreamViewModel,
                        Modifier
                            .weight(1f)
                            .height(74.dp)
                    )
                }

            }
        } else {
            // On other devices each chunk from splitChannelsList becomes its own row; cards in a
            // row split that row equally, so a chunk with fewer keys has wider cards.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(13.dp)
            ) {
                // The keys are copied to a list in the map's own order, so the rows keep the same
                // order as the tablet layout.
                val chunks = splitChannelsList(liveStream.keys.toList())
                chunks.forEach { chunk ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(13.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        chunk.forEach {
                            val stream = liveStream[it]
                            ChannelCard(
                                isNight,
                                stream?.first,
                                liveStreamViewModel,
                                Modifier
                                    .weight(1f)
                                    .height(74.dp)
                            )
                        }
                    }
                }
            }
        }

        // Shown below the (empty) card area while no channel has been mapped yet; it disappears
        // once the map has any entry.
        if (liveStream.isEmpty()) {
            ChannelsShimmer()
        }

        HorizontalDivider(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        // The schedule shown here is the one requested by the channel effect above for the
        // selected channel.
        ProgramsUi(programViewModel)

        // Drawn last, at the bottom of the scrolling column.
        OtherLiveUi(liveStreamViewModel, isNight)
    }
}

// Tablet programs strip: a row holding two tap-to-scroll arrows around a lazy list of programs.
// The arrows take the height measured from the list items.
@Composable
fun ProgramsListTabletUi(programs: List<Program>) {
    // The arrow click handlers run in this scope, which is cancelled when the strip leaves
    // composition.
    val scope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()

    // Starts at zero, so both arrow boxes have no height until the first program item reports a
    // measured size.
    var height by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Top alignment keeps the arrows in line with the top edge of the items, since they take the
    // item height.
    Row(
        modifier = Modifier
            .testTag("ProgramsListTabletUi")
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            Modifier
                .height(height)
                .background(
                    MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)
                )
                .clickable {
                    // Scrolling runs in a coroutine so the click handler returns at once; several
                    // quick taps start several launches.
                    scope.launch {
                        scrollToPreviousProgram(lazyListState)
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            // The same chevron drawable serves both arrows; this one is turned 180 degrees to
            // point the other way.
            Icon(
                painter = painterResource(R.drawable.ic_chevron),
                contentDescription = "arrow_right",
                modifier = Modifier.rotate(180f),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }

        // Weight 1f gives the list all the width the two arrow boxes do not use.
        LazyRow(
            modifier = Modifier.weight(1f),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(programs) { program ->
                Box(
                    modifier = Modifier.onSizeChanged {
                        // Only the first non-zero measurement is kept; later items of other
                        // heights do not change it. For example, an item measured at 180 px on a
                        // density of 2 sets the height to 90.dp.
                        if (height == 0.dp && it.height != 0) {
                            // The pixel size is turned into dp with the current density, because
                            // the height modifier on the arrow boxes takes dp.
                            with(density) { height = it.height.toDp() }
                        }
                    },
                    contentAlignment = Alignment.TopCenter,
                ) {
                    ProgramItemView(program)
                }
            }
        }
        // Mirrors the first arrow box and uses the same measured height; taps here scroll the
        // other way.
        Box(
            Modifier
                .height(height)
                .background(
                    MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)
                )
                .clickable {
                    scope.launch {
                        scrollToNextProgram(lazyListState)
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron),
                contentDescription = "arrow_left",
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

@Composable
fun ProgramItemView(program: Program) {

    // Outer column carries the rounded background; the inner column adds the padding, so the live
    // bar below can run edge to edge.
    Column(
        modifier = Modifier
            .testTag("ProgramItemView")
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, top = 8.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The title uses no maxLines, so a long title makes the item taller; on tablets the
            // arrow height follows whichever item is measured first.
            Text(
                text = program.title,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
                style = p2Typography,
            )
            // A null time is passed to formattingDate as an empty string, so the text is still
            // built when the program has no times.
            Text(
                text = "${formattingDate(program.endTime ?: "", outputFormat = HH_mm)} - " +
                        formattingDate(program.startTime ?: "", outputFormat = HH_mm),
                fontWeight = FontWeight.Light,
                style = captionTypography,
                color = MaterialTheme.colorScheme.surfaceVariant
            )
        }
        // A live program gets a 4dp red bar and any other program gets a 4dp spacer, so both kinds
        // of item end up the same height.
        if (program.live)
            HorizontalDivider(
                thickness = 4.dp,
                color = liveRed01Color,
                modifier = Modifier.clip(RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp))
            ) else
            Spacer(modifier = Modifier.size(4.dp))

    }

}

@Composable
fun ChannelCard(
    darkTheme: Boolean,
    stream: Stream?,
    liveStreamViewModel: LiveStreamViewModel,
    modifier: Modifier
) {

    val context = LocalContext.current
    // The placeholder drawable is chosen from the theme flag and a square ratio, and serves both
    // while loading and on error.
    val id = PlaceHolder.AutoRes(
        darkTheme, ImageAspectRatio.Aspect1X1
    ).res
    // Each card collects the selection itself, so a tap on any card updates every card's marker.
    val selectedChannel by liveStreamViewModel.selectedChannel.collectAsStateWithLifecycle()

    // The size comes from the caller's modifier; the callers pass weight 1f and a height of 74dp.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .testTag("ChannelCard")
            .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
            .clickable {
                // A null stream selects the empty key, which has no entry in the channel map, so
                // nothing is queued.
                liveStreamViewModel.setSelectedChannel(stream?.channel ?: "")
            }
    ) {
        // Pulsing marker on the currently selected channel
        if (selectedChannel == stream?.channel ?: "")
            PulsatingDot(
                size = 10f,
                dotSize = 5f,
                color = liveRed01Color,
                innerColor = liveRed01Color.copy(alpha = 0.4f),
            )

        // The image URL comes from the dark or the light field, chosen by the theme flag; a null
        // stream gives a null URL, and the card then shows the error image.
        AsyncImage(
            placeholder = painterResource(id = id),
            error = painterResource(id = id),
            model = ImageRequest.Builder(context).data(
                if (darkTheme) stream?.imageDark else stream?.imageLight
            ).build(),
            contentDescription = "img",
            modifier = Modifier
                .padding(15.dp)
                .align(Alignment.Center)
        )
        // The same test as for the dot draws a red bar along the bottom edge of the selected card.
        if (selectedChannel == stream?.channel ?: "")
            HorizontalDivider(
                thickness = 4.dp,
                modifier = Modifier.clip(RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp))
                    .align(Alignment.BottomCenter),
                color = liveRed01Color
            )
    }
}

// Shows the live stream: a play/pause bar for audio streams, or the embedded player view for video.
@Composable
fun VideoUi(liveStreamViewModel: LiveStreamViewModel, selectedChannel: String) {
    // Read through a delegate, so a change of the flag makes this switch between the audio bar and
    // the video player.
    val isAudio by liveStreamViewModel.isAudio.collectAsStateWithLifecycle()
    // Nullable: it is null when there is no player, and the icon only shows pause when it is
    // exactly true.
    var isPlaying by remember { mutableStateOf(liveStreamViewModel.player?.isPlaying) }

    // Keeps the play/pause icon in sync with the player while this UI is shown.
    DisposableEffect(Unit) {
        // The player is read once, when the effect starts; keyed on Unit, it is not read again
        // while this stays composed.
        val player = liveStreamViewModel.player
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
            }
        }
        player?.addListener(listener)

        onDispose {
            player?.removeListener(listener)
        }
    }

    // In landscape two spacers of weight 1 flank the content: on a phone the content gets 2 of 4
    // parts (half the width), and elsewhere 4 of 6 (two thirds); in portrait there are no spacers
    // and it fills the row.
    val weight = if (isPhone()) 2.0f else 4.0f

    Row(modifier = Modifier.fillMaxWidth()) {
        if (isLandscape()) {
            Spacer(modifier = Modifier.weight(1.0f))
        }
        if (isAudio) {
            Row(
                modifier = Modifier
                    .weight(weight)
                    .background(MaterialTheme.colorScheme.onBackground)
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(
                        R.string.live_now_,
                        stringResource(LiveStreamChannels.getLiveChannel(selectedChannel).type)
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(700),
                    style = captionHighlightTypography
                )
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(liveRed01Color, CircleShape)
                        .noRippleClick {
                            // The toggle goes by the player's own state, not by the local flag;
                            // the local flag is set at once, so the icon changes without waiting
                            // for the listener.
                            val player = liveStreamViewModel.player
                            if (player != null && player.isPlaying) {
                                liveStreamViewModel.player?.pause()
                                isPlaying = false
                            } else {
                                // With no player, the call is skipped but the local flag is still
                                // set to true, so only the icon changes.
                                liveStreamViewModel.player?.play()
                                isPlaying = true
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(
                            if (isPlaying == true) R.drawable.ic_pause else R.drawable.ic_plays
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = whiteColor
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .testTag("VideoUi")
                    .weight(weight)
                    .padding(start = 20.dp, end = 20.dp)
                    .background(MaterialTheme.colorScheme.onBackground),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Red strip across the top of the video column, above both the error view and the
                // player.
                HorizontalDivider(thickness = 4.dp, color = liveRed01Color)
                // While the view model marks the stream as not valid, the error view takes the
                // player's place.
                if (liveStreamViewModel.liveStreamNotValid.collectAsStateWithLifecycle().value) {
                    LiveErrorUi()
                } else {
                    // The player controls are laid out left to right whatever the app language.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // The factory runs once per view, so the player is set only when the view
                        // is made; the full-screen callback flips the view model's flag by reading
                        // its current value.
                        AndroidView(
                            factory = { context: Context ->
                                val view = PlayerView(context)
                                view.useController = true
                                view.player = liveStreamViewModel.player
                                PlayerControllerConfig(
                                    showForwardIncrementButton = false,
                                    showBackwardIncrementButton = false,
                                    showFullScreenButton = true,
                                    showSubtitleButton = false,
                                    showSpeedAndPitchOverlay = false
                                ).applyToExoPlayerView(view) { _ ->
                                    liveStreamViewModel.setIsFullScreen(!liveStreamViewModel.isFullScreen.value)
                                }
                                view
                            },
                            modifier = Modifier.aspectRatio(16f / 9f)
                        )
                    }
                }
            }
        }
        if (isLandscape()) {
            Spacer(modifier = Modifier.weight(1.0f))
        }
    }
}

/**
 * Horizontal padding for the other-lives column.
 */
private val H_PADDING = 20.dp

@Composable
fun otherLiveTitle(live: LiveStreamChannels): String {
    // Looks up the string resource stored as the entry's type; it must be called from a composable
    // because stringResource reads composition locals.
    return stringResource(id = live.type)
}

@Composable
fun OtherLiveUi(model: LiveStreamViewModel, isDark: Boolean) {
    // Every item is collected here, and the filter below keeps only those that match one fixed
    // channel.
    val other = model.otherLives.collectAsStateWithLifecycle().value
    Column(
        Modifier
            .testTag("OtherLiveUi")
            .fillMaxWidth()
            .padding(horizontal = H_PADDING),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading's format argument is the type string of the same LiveStreamChannels entry
        // that the list below is filtered by.
        Text(
            text = stringResource(R.string.live_channels, stringResource(id = LiveStreamChannels.AL_ARABIYA.type)),
            modifier = Modifier.padding(bottom = 12.dp),
            style = h2BoldTypography,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.W700
        )

        other.filter { it.channel == LiveStreamChannels.AL_ARABIYA.channel }.apply {
            if (isTablet()) {
                // Each item and the apps tile have weight 1f, so with two matching items each of
                // the three boxes gets a third of the row; with no matches, the apps tile fills
                // the row alone.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    this@apply.forEach {
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            OtherLiveItemView(isDark, it, model)
                        }
                    }
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        AppsUi(model)
                    }
                }
            } else {
                // On other devices the items stack down the column 8dp apart, and the apps tile
                // comes last.
                this@apply.forEach {
                    OtherLiveItemView(isDark, it, model)
                }
                AppsUi(model)
            }

        }

    }
}


@Composable
fun OtherLiveItemView(
    isDark: Boolean,
    otherLive: OtherLive,
    liveStreamViewModel: LiveStreamViewModel
) {
    val context = LocalContext.current
    // Placeholder for the 16:9 logo, picked from the theme flag; it serves while loading and on
    // error.
    val placeHolder = PlaceHolder.AutoRes(isDark, ImageAspectRatio.Aspect16X9)
    // Package of the app that should open the video
    val app =
        if (otherLive.title.contains("Dailymotion", ignoreCase = false))
            "com.dailymotion.dailymotion"
        else
            "com.google.android.youtube"

    // The analytics tracker is taken from a composition local and passed on with each click.
    val tracker = LocalAnalyticsTracker.current
    // May be null; the screen and section fields then fall back to empty strings when the link is
    // opened.
    val streamState = liveStreamViewModel.currentStream.collectAsStateWithLifecycle().value

    Box(
        modifier = Modifier
            .testTag("OtherLiveItemView")
            .fillMaxWidth()
            .height(56.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)
            .noRippleClick(
                onClick = remember(context, otherLive, app, tracker, streamState) {
                    {
                        // The click lambda is remembered with these five keys, so a new lambda,
                        // with fresh analytics fields, is made only when one of them changes.
                        openVideo(
                            context = context,
                            url = otherLive.url,
                            packageName = app,
                            trackers = tracker,
                            screenName = streamState?.screenName ?: "",
                            section = streamState?.gaSection ?: "",
                            subsection = streamState?.gaSubSection ?: "",
                        )
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The image is chosen by the theme flag like the channel cards, but with no padding and no
        // alignment modifier of its own.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(
                    if (isDark)
                        otherLive.imageDark
                    else
                        otherLive.imageLight
                ).build(),
            contentDescription = "img",
            placeholder = painterResource(placeHolder.res),
            error = painterResource(placeHolder.res)
        )
    }
}

@Composable
fun AppsUi(liveStreamViewModel: LiveStreamViewModel) {
    val context = LocalContext.current
    val tracker = LocalAnalyticsTracker.current
    // The same stream state as the live items feeds this tile's analytics fields, with the same
    // empty-string fallbacks.
    val streamState = liveStreamViewModel.currentStream.collectAsStateWithLifecycle().value
    Box(
        modifier = Modifier
            .testTag("AppsUi")
            .fillMaxWidth()
            .height(56.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)
            .clickable(onClick = remember(context, tracker, streamState) {
                {
                    // Opens a fixed address with a fixed platform label; the remember keys let the
                    // lambda pick up a new stream state when it changes.
                    openBrowser(
                        url = "https://www.newsportal.example/applications",
                        context = context,
                        trackers = tracker,
                        screenName = streamState?.screenName ?: "",
                        section = streamState?.gaSection ?: "",
                        subsection = streamState?.gaSubSection ?: "",
                        customPlatform = "android mobile app"
                        )
                }
            }),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.apps_icon),
            contentDescription = "apps",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

// Picture-in-picture player view; switches to the error screen once playback fails.
@Composable
fun VideoUiPip(player: Player?) {

    // Once any playback error is reported, the flag stays true and the error view stays until this
    // leaves composition.
    val isError    = remember { mutableStateOf(false) }
    val isPlaying  = remember { mutableStateOf(player?.isPlaying) }

    // Keyed on Unit, so the listener stays on the player passed at the first composition;
    // onDispose removes it from that same player.
    DisposableEffect(Unit) {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) { isError.value = true }
            override fun onIsPlayingChanged(playing: Boolean)    { isPlaying.value = playing }
        }
        player?.addListener(listener)
        onDispose { player?.removeListener(listener) }
    }

    if (isError.value) {
        LiveErrorUi()
    } else {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Fills the whole window; the player is set when the view is made.
            AndroidView(
                factory = { ctx ->
                    PlayerView(ctx).apply {
                        useController = true
                        this.player   = player
                        // Only the buffering-progress option is turned on here, and the trailing
                        // lambda passed with the config does nothing.
                        PlayerControllerConfig(showBufferingProgress = true).applyToExoPlayerView(this) { }
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
