/*
 * Renders an article detail screen: a top bar with the title, an accessibility toggle, actions and
 * a reading-progress bar, over a body chosen from the view model's UI state.
 * ArticleDetailsScreenUi collects articleAndRelationsStates, copies loaded data into local state
 * (article map, title, uuid) and hands the map to ArticleDetailsUi. ArticleDetailsUi syncs the
 * audio player's progress with local playback state and stacks the article content under a toast
 * and an options bar. Several state holders are shared between parts. scrollState and
 * scrollPercentage link list scrolling to the progress bar. sizeFactor is shared by the
 * accessibility sheet and the content. playing and playingPercentage are shared by the player
 * logic, the content and the options component.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.theme.businessBlue01Color
import net.renvivex.android.bo.activity.ui.article.readmode.openReadModeActivity
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.commons.utils.PipManager
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.ErrorView
import net.renvivex.android.bo.activity.ui.components.article.ArticleOptionsComponent
import net.renvivex.android.bo.activity.ui.components.article.ToastUi
import net.renvivex.android.bo.activity.ui.components.hero.getTheme

/**
 * Screen root; onRetry is only reachable through ErrorView and onBack only through
 * TopAppBarActions, while isNight selects the section theme for read mode and is forwarded to the
 * content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleDetailsScreenUi(
    articleViewModel: ArticleViewModel,
    savedContentViewmodel: SavedContentViewmodel,
    isNight: Boolean,
    playerViewModel: PlayerViewModel,
    isOngoing: Boolean,
    onRetry: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Lifecycle-aware collection, so each new state emitted by the view model recomposes this
    // function.
    val states by articleViewModel.articleAndRelationsStates.collectAsStateWithLifecycle()
    // Plain remember rather than saveable: it keeps the last loaded map while states later moves
    // to Loading or OnError, and it is empty again after recreation until data is emitted anew.
    // Only the map's first key is ever read as "the" article.
    val articleAndRelations: MutableState<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>?>
    articleAndRelations = remember { mutableStateOf(null) }
    // Saved across recreation and empty until an OnLoadData state fills them; uUid is what read
    // mode is opened with.
    val title = rememberSaveable { mutableStateOf("") }
    val uUid = rememberSaveable { mutableStateOf("") }
    val color = articleAndRelations.value?.keys?.firstOrNull()?.mainSection?.getTheme(
        isNight = isNight
    )?.section?.toComposeColor()
    // Same list state is given to the article content and to the progress collector below, so the
    // bar follows that list.
    val scrollState: LazyListState = rememberLazyListState()
    // Toggled by AccessibilityToggleIcon and handed to the sheet as showBottomSheet; while true
    // the top bar shadow drops to 0.dp.
    val showAccessibilitySheet = rememberSaveable { mutableStateOf(false) }
    // Text scale starting at 1F, saved across recreation and shared by the sheet's slider and the
    // content.
    val sizeFactor = rememberSaveable { mutableFloatStateOf(1F) }
    // Not saved; it is refilled from list layout as soon as the collector runs.
    val scrollPercentage = remember { mutableFloatStateOf(0f) }

    // Keyed on the list state, so collection restarts only if that object changes; snapshotFlow
    // emits whenever the read layoutInfo changes, feeding ScrollPercentageCollector, which is
    // given scrollPercentage.
    LaunchedEffect(key1 = scrollState) {
        snapshotFlow { scrollState.layoutInfo }
            .collect(ScrollPercentageCollector<Unit>(scrollState, scrollPercentage))
    }

    Scaffold(
        modifier = Modifier
            .testTag("ArticleDetailsScreenUi")
            .fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = if (showAccessibilitySheet.value)
                            0.dp
                        else
                            20.dp,
                        ambientColor = MaterialTheme.colorScheme.scrim
                    )
            ) {
                CenterAlignedTopAppBar(
                    title = { ArticleTitleText(title.value) },
                    modifier = Modifier
                        .testTag("CenterAlignedTopAppBar")
                        .fillMaxWidth(),
                    navigationIcon = {
                        AccessibilityToggleIcon(showAccessibilitySheet)
                    },
                    actions = {
                        TopAppBarActions(playerViewModel, context, onBack)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                )
                // Lambda progress is read when drawing, so scroll updates move the bar without
                // recomposing the app bar.
                LinearProgressIndicator(
                    progress = { scrollPercentage.floatValue },
                    modifier = Modifier
                        .testTag("ProgressIndicator")
                        .fillMaxWidth(),
                    color = businessBlue01Color,
                    trackColor = MaterialTheme.colorScheme.onBackground
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.primary
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // States observing
            when (states) {
                // IDLE and Loading both show a centred spinner; with no data yet, the fallback
                // spinner further down is drawn as well.
                UIStates.Loading, UIStates.IDLE ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }

                is UIStates.OnError -> {
                    // This condition to ensure only one error would be displayed.
                    // In case articleAndRelations is not null we'll ignore the error state
                    if (articleAndRelations.value == null) {
                        // Shown only when nothing has loaded, so a failed refresh keeps the
                        // existing article instead of replacing it with an error.
                        ErrorView(modifier = Modifier.fillMaxSize(), onRetry)
                    }
                }

                // Draws nothing here, but with no data and a non-error state the fallback spinner
                // below still appears.
                UIStates.EmptyData -> {}
                is UIStates.OnLoadData<*> -> {
                    // Unchecked cast; it relies on the view model putting this exact map type into
                    // OnLoadData. The write happens during composition, so the check below already
                    // sees the new map in the same pass.
                    @Suppress("UNCHECKED_CAST")
                    articleAndRelations.value =
                        (states as UIStates.OnLoadData<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>>).data
                    // Title and uuid come from the first key's article and fall back to "" when
                    // the map is empty.
                    title.value =
                        articleAndRelations.value?.keys?.firstOrNull()?.article?.title ?: ""
                    uUid.value =
                        articleAndRelations.value?.keys?.firstOrNull()?.article?.uuid ?: ""
                }
            }
            // Content depends on the local copy, not on states, so it stays visible through
            // reloads and errors once loaded.
            if (articleAndRelations.value != null) {
                ArticleDetailsUi(
                    articleViewModel = articleViewModel,
                    savedContentViewmodel = savedContentViewmodel,
                    isNightModeOn = isNight,
                    articleAndRelations = articleAndRelations.value!!,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    scrollState = scrollState,
                    sizeFactor = sizeFactor,
                    playerViewModel = playerViewModel,
                    isOngoing = isOngoing
                )
            } else if (states !is UIStates.OnError) {
                // Covers every non-error state with no data, e.g. EmptyData on first load.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
            // Extra top spinner driven by showLoader, independent of states; declared after the
            // content so it draws above it.
            if (articleViewModel.showLoader.collectAsStateWithLifecycle().value) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .align(Alignment.TopCenter),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            // Declared last in the Box, so the sheet draws over content and loaders.
            if (showAccessibilitySheet.value) {
                val sliderColors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.onSurface,
                    activeTrackColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    inactiveTrackColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    activeTickColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    inactiveTickColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Every article field falls back to "" when no data has loaded. Read mode receives
                // uUid and the section colour of the theme for the current night setting, which
                // may be null.
                AccessibilityTopSheet(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    showBottomSheet = showAccessibilitySheet,
                    sizeFactor = sizeFactor,
                    sliderColors = sliderColors,
                    screenName = articleAndRelations.value
                        ?.keys
                        ?.firstOrNull()
                        ?.article
                        ?.screenName
                        ?: "",
                    section = articleAndRelations.value
                        ?.keys
                        ?.firstOrNull()
                        ?.article
                        ?.gaSection ?: "",
                    subSection = articleAndRelations.value
                        ?.keys
                        ?.firstOrNull()
                        ?.article
                        ?.gaSubSection ?: "",
                    onClick = {
                        openReadModeActivity(
                            context,
                            uUid.value,
                            articleAndRelations.value
                                ?.keys
                                ?.firstOrNull()
                                ?.mainSection
                                ?.getTheme(
                                    isNight = isNight
                                )?.section
                        )
                    }
                )
            }
        }
    }
}

/**
 * Article body with audio and options; the caller's modifier positions only the bottom options
 * column, not ArticleContentUi.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleDetailsUi(
    articleViewModel: ArticleViewModel,
    savedContentViewmodel: SavedContentViewmodel,
    isNightModeOn: Boolean,
    articleAndRelations: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
    modifier: Modifier,
    scrollState: LazyListState,
    sizeFactor: MutableFloatState,
    playerViewModel: PlayerViewModel,
    isOngoing: Boolean
) {
    // Compared against the player's current media URI to decide whether player progress belongs to
    // this article.
    val mediaUrl = articleAndRelations.keys.firstOrNull()?.audio?.fileUrl
    // Saved so the toast text chosen by the last save/unsave survives recreation.
    val toastResId = rememberSaveable { mutableIntStateOf(R.string.article_saved) }
    val showToast = rememberSaveable { mutableStateOf(false) }
    val playingPercentage = rememberSaveable { mutableFloatStateOf(0f) }
    // Saved across recreation; a true value makes the block below restart playback after the
    // activity is rebuilt.
    val playing = rememberSaveable { mutableStateOf(false) }

    // Resume playback if the media was playing
    if (playing.value) {
        // Runs on every composition while playing is true, not once, calling initPlayer then play
        // on the player.
        playerViewModel.initPlayer()
        playerViewModel.player?.play()
        // Disable PIP mode while the media is playing
        PipManager.unRegisterActivities()
    }
    // Runs once per entry into composition and skips lookup when the article has no uuid; with no
    // audio, the URL argument becomes the string "null".
    LaunchedEffect(Unit) {
        val articleId = articleAndRelations.keys.firstOrNull()?.article?.uuid
        if (articleId != null) {
            playerViewModel.getMediaPosition(
                articleId,
                articleAndRelations.keys.firstOrNull()?.audio?.fileUrl.toString()
            ) { _, percentage ->
                playingPercentage.floatValue = percentage
            }
        }
    }
    // Reading this value keys the effect below, so it reruns on each new player percentage.
    val playingPercentageState =
        playerViewModel.playingPercentage.collectAsStateWithLifecycle().value
    LaunchedEffect(playingPercentageState) {
        // Adopts the player's percentage only when it is playing this article's audio; e.g. if
        // another URL is loaded, the stored position from getMediaPosition is kept.
        if (playerViewModel.player?.currentMediaItem?.localConfiguration?.uri?.toString() == mediaUrl) {
            playingPercentage.floatValue = playerViewModel.playingPercentage.value.toFloat()
        }
        // Zero or below means no progress, so the playing flag is cleared and the resume block
        // stops running.
        if (playingPercentage.floatValue <= 0f) {
            playing.value = false
        }
    }
    // Receives the same playing and playingPercentage holders, so changes made inside it drive the
    // logic above.
    ArticleContentUi(
        isNightModeOn,
        articleAndRelations,
        playing,
        playingPercentage,
        scrollState,
        articleViewModel,
        sizeFactor,
        playerViewModel,
        isOngoing
    )
    // Placed by the caller at BottomCenter; the toast sits above the options with 24.dp of space.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ToastUi(
            modifier = Modifier.padding(bottom = 24.dp),
            textRes = toastResId.intValue,
            showing = showToast
        )
        // The callback picks the toast text from the new saved flag and raises showToast; ToastUi
        // holds that same state object.
        ArticleOptionsComponent(
            savedContentViewmodel,
            articleAndRelations,
            playingPercentage,
            playing
        ) { isSaved ->
            toastResId.intValue =
                if (isSaved) R.string.article_saved else R.string.un_save_article
            showToast.value = true
        }
    }
}
