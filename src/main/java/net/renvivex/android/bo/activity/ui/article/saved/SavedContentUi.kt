/*
 * Builds the saved-content screen: a top bar plus a pager of saved articles, episodes and
 * podcasts, each page backed by a list that SavedContentViewmodel exposes as state. SavedContentUi
 * owns the edit flags isEdit and showEdit and passes them down, so the top bar's edit label and
 * every page share one edit state. SavedContentDetails keeps the selected tab and the pager page
 * in step through a shared DataType value. Each page fetches its list once, shows EmptySaved when
 * the list is empty, and otherwise renders rows whose delete actions go through the view model.
 * The podcast row composables load a program cover image and size it to a square from the measured
 * width.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import net.renvivex.android.bo.activity.commons.utils.DataType
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.ui.commons.analytics.localAnalyticsTracker
import androidx.compose.foundation.lazy.items
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.grey02Color
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.ui.apptv.podcast.openPodcastDetailsActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder
import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.p1Typography

/**
 * Root of the screen: logs a screen view, then places the title and edit label in the top bar and
 * the pager below it. It owns the two edit flags shared with both of those.
 */
@Composable
fun SavedContentUi(
    isNight: Boolean,
    savedContentViewmodel: SavedContentViewmodel,
    programViewModel: ProgramViewModel,
) {

    // The path is built from the app_lang string, so each app language reports its own
    // saved-articles path; the empty strings and nulls fill positional fields this screen has no
    // value for.
    TrackScreenViewStartEvent(
        "/${stringResource(id = R.string.app_lang)}/saved-articles",
        "", "", "", "",
        null, null, null, null, null, null,
        false,
        "android mobile app",
        title = stringResource(id = R.string.title_saved),
        domain = stringResource(id = R.string.chart_beat_domain)
    )

    // Saveable, so edit mode survives rotation; SavedContentUiNavigation reads and flips it, and
    // every page's rows read it to decide whether to show delete buttons.
    val isEdit = rememberSaveable { mutableStateOf(false) }
    // Turned on by whichever page last saw a non-empty list and off by an empty one; starts false,
    // so no edit label is offered until a page has loaded.
    val showEdit = rememberSaveable { mutableStateOf(false) }

    // The scaffold and top bar use the primary colour, so the bar blends into the content and only
    // the shadow and the 1dp divider mark the edge.
    Scaffold(
        modifier = Modifier
            .testTag("SavedArticlesUi")
            .fillMaxSize(),
        topBar = {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 20.dp, ambientColor = MaterialTheme.colorScheme.scrim
                    )
            ) {

                CenterAlignedTopAppBar(
                    title = { SavedContentTitle() },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        SavedContentUiNavigation(
                            showEdit,
                            isEdit
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary),
                )

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(), thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.primary,
        content = { padding ->
            Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.TopStart) {
                // Scaffold padding is applied to the Box, so the pager starts below the top bar
                // rather than under it.
                SavedContentDetails(savedContentViewmodel, programViewModel, isNight, isEdit, showEdit)
            }
        },
    )
}

// Lays out the saved-content tabs and the pager that switches between the
// saved content pages, keeping the selected tab and the current page in sync.
@Composable
fun SavedContentDetails(
    savedContentViewmodel: SavedContentViewmodel,
    programViewModel: ProgramViewModel,
    isNight: Boolean,
    isEdit: MutableState<Boolean>,
    showEdit: MutableState<Boolean>,
) {
    // Single source of the selected tab, saved across recreation; both the tab row and the pager
    // write it, and the effects below translate it to and from a page index.
    val contentType = rememberSaveable { mutableStateOf(DataType.ARTICLE) }

    // Only the AA flavour gets all three pages; other flavours have a single page, so they only
    // ever show saved articles.
    val pagerState = rememberPagerState {
        if (currentFlavor() == AppVariants.AA) 3 else 1
    }

    // Page to type: when the user swipes, the settled page sets the tab. For example, a swipe to
    // page 2 sets PODCAST, and the effect below then scrolls to page 2, where the pager already
    // is.
    LaunchedEffect(pagerState.currentPage) {
        snapshotFlow { pagerState.currentPage }
            .collectLatest { page ->
                contentType.value = when (page) {
                    1 -> DataType.EPISODE
                    2 -> DataType.PODCAST
                    else -> DataType.ARTICLE
                }
            }
    }

    // Type to page: a tab tap scrolls the pager. For example, tapping episodes sets EPISODE,
    // scrolls to page 1, and the page effect then writes EPISODE again, which leaves the key
    // unchanged, so the two effects do not loop.
    LaunchedEffect(contentType.value) {
        val targetPage = when (contentType.value) {
            DataType.EPISODE -> 1
            DataType.PODCAST -> 2
            else -> 0
        }
        pagerState.scrollToPage(targetPage)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Tabs appear only in the flavour that has three pages; elsewhere contentType stays
        // ARTICLE and page 0 is the only page.
        if (currentFlavor() == AppVariants.AA) {
            CustomSavedTaps(contentType)
        }
        // Page order must match the when mappings above: 0 is articles, 1 is episodes, 2 is
        // podcasts.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            when (page) {
                0 -> SavedContentPage(savedContentViewmodel, isNight, isEdit, showEdit)
                1 -> SavedEpisodesPage(savedContentViewmodel, isNight, isEdit, showEdit)
                2 -> SavedPodcastsPage(savedContentViewmodel, programViewModel, isNight, isEdit, showEdit)
            }
        }
    }
}

// Tab row of the saved content screen: the articles, episodes and podcast
// tabs, each selecting a content type on tap.
@Composable
fun CustomSavedTaps(state: MutableState<DataType>) {
    // Segmented control of three equal boxes; the selected box gets the onSurface background and
    // primary text, the others a transparent background and onSurface text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // On tablets, a weight-1 spacer on each side with the tabs at weight 2 gives the tabs half
        // the row width, centred; on phones the tabs take the full width.
        if (isTablet()){
            Spacer(Modifier.weight(1f))
        }
        Row(
            modifier = Modifier
                .testTag("SavedTaps")
                .weight(2f)
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
                .padding(2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Each box takes a third of the inner row; a tap only sets the state, and the effect
            // in SavedContentDetails then moves the pager.
            Box(
                modifier = Modifier
                    .testTag("articles")
                    .weight(1f)
                    .height(36.dp)
                    .background(
                        if (state.value == DataType.ARTICLE) {
                            MaterialTheme.colorScheme.onSurface
                        } else Color.Transparent, RoundedCornerShape(4.dp)
                    )
                    .noRippleClick(
                        onClick = {
                            state.value = DataType.ARTICLE
                        }),
                contentAlignment = Alignment.Center) {
                    // Text colour inverts with the background so the label stays readable when
                    // this tab is selected.
                    Text(text = stringResource(R.string.txt_articles), color =
                        if (state.value == DataType.ARTICLE) {
                            MaterialTheme.colorScheme.primary
                        } else MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(700),style = smallLabel1Typography)
            }
            // Same pattern as the articles box, keyed on EPISODE; the test tag is kept exactly as
            // written because tests look it up by that string.
            Box(
                modifier = Modifier
                    .testTag("epsiodes")
                    .weight(1f)
                    .height(36.dp)
                    .background(if (state.value == DataType.EPISODE) {MaterialTheme.colorScheme.onSurface} else Color.Transparent, RoundedCornerShape(4.dp))
                    .noRippleClick(
                        onClick = {
                            state.value = DataType.EPISODE
                        }),
                contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.title_episodes), color =
                    if (state.value == DataType.EPISODE) {
                        MaterialTheme.colorScheme.primary
                    } else MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(700),style = smallLabel1Typography)
            }
            // Same pattern keyed on PODCAST, which maps to the third pager page.
            Box(
                modifier = Modifier
                    .testTag("podcast")
                    .weight(1f)
                    .height(36.dp)
                    .background(if (state.value == DataType.PODCAST) {MaterialTheme.colorScheme.onSurface} else Color.Transparent, RoundedCornerShape(4.dp))
                    .noRippleClick(
                        onClick = {
                            state.value = DataType.PODCAST
                        }),
                contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.txt_podcast), color =
                    if (state.value == DataType.PODCAST) {
                        MaterialTheme.colorScheme.primary
                    } else MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(700),style = smallLabel1Typography)
            }
        }
        // Closes the tablet centring that the leading spacer opened.
        if (isTablet()){
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Page 0: collects saved articles with lifecycle awareness, so updates stop while the screen is
 * not at least started.
 */
@Composable
fun SavedContentPage(
    savedContentViewmodel: SavedContentViewmodel,
    isNight: Boolean,
    isEdit: MutableState<Boolean>,
    showEdit: MutableState<Boolean>
) {
    val analyticsTracker = localAnalyticsTracker.current
    val context = LocalContext.current
    // The list drives everything below it, including the edit flags and the choice between the
    // empty state and the list.
    val articles = savedContentViewmodel.savedArticles.collectAsStateWithLifecycle().value

    // Keyed on Unit, so the fetch runs once when the page enters composition and again only if the
    // pager disposes the page and recreates it.
    LaunchedEffect(Unit) {
        savedContentViewmodel.getSavedArticles()
    }

    // Edit mode is only available while there is something saved
    LaunchedEffect(articles) {
        // showEdit and isEdit are shared with the other pages, so whichever page's effect ran last
        // decides them; leaving edit mode when the list empties stops delete buttons from
        // lingering on an empty screen.
        showEdit.value =
            !articles.isEmpty()
        if (showEdit.value == false) {
            isEdit.value = false
        }
    }

    // Empty list shows the shared empty state instead of the list.
    if (articles.isEmpty()) {
        EmptySaved(isNight)


    } else {

        LazyColumn(
            modifier = Modifier.testTag("SavedArticlesDetails").fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The leading spacer plus the column's 16dp spacing puts 32dp above the first article:
            // 16dp spacer, then 16dp gap.
            item {
                Spacer(Modifier.height(16.dp))
            }
            // SavedContentItem returns an item-content function that is invoked with this
            // LazyItemScope and the row index, so each row picks its own entry from the full list.
            items(articles.size) { index ->
                SavedContentItem(articles, isNight, isEdit, savedContentViewmodel, analyticsTracker, context)(this, index)
            }
        }


    }

}


/**
 * Page 1: the same flow as the articles page, fed by savedEpisodes and getSavedEpisodes.
 */
@Composable
fun SavedEpisodesPage(
    savedContentViewmodel: SavedContentViewmodel,
    isNight: Boolean,
    isEdit: MutableState<Boolean>,
    showEdit: MutableState<Boolean>
) {
    val analyticsTracker = localAnalyticsTracker.current
    val context = LocalContext.current
    val episodes = savedContentViewmodel.savedEpisodes.collectAsStateWithLifecycle().value

    LaunchedEffect(Unit) {
        savedContentViewmodel.getSavedEpisodes()
    }

    // Edit mode is only available while there is something saved
    LaunchedEffect(episodes) {
        showEdit.value =
            !episodes.isEmpty()
        if (showEdit.value == false) {
            isEdit.value = false
        }
    }

    // The test tag is shared with the articles list, so a test looking it up finds whichever page
    // is composed.
    if (episodes.isEmpty()) EmptySaved(isNight) else LazyColumn(
        modifier = Modifier.testTag("SavedArticlesDetails").fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            Spacer(Modifier.height(16.dp))
        }
        // Rows come from SavedEpisodesItem, invoked the same way as the article rows, with the
        // scope and the index.
        items(episodes.size) { index ->
            SavedEpisodesItem(episodes, isNight, isEdit, savedContentViewmodel, analyticsTracker, context)(this, index)
        }
    }
}

/**
 * Page 2: saved podcast episodes; it also takes ProgramViewModel, which its rows need to look up
 * program cover images.
 */
@Composable
fun SavedPodcastsPage(
    viewmodel: SavedContentViewmodel,
    model: ProgramViewModel,
    isNight: Boolean,
    isEdit: MutableState<Boolean>,
    showEdit: MutableState<Boolean>
) {
    // Only the tracker is read here; no context is passed on to the podcast rows.
    val tracker = localAnalyticsTracker.current

    val saved = viewmodel.savedPodcasts.collectAsStateWithLifecycle().value

    LaunchedEffect(Unit) {
        viewmodel.getSavedPodcast()
    }

    // Edit mode is only offered while there is something saved
    LaunchedEffect(saved) {
        // Same shared-flag rule as the other pages, written with isNotEmpty.
        showEdit.value = saved.isNotEmpty()
        if (!showEdit.value) {
            isEdit.value = false
        }
    }

    if (saved.isEmpty()) {
        EmptySaved(isNight)
    } else {
        LazyColumn(
            modifier = Modifier
                .testTag("SavedArticlesDetails")
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The first item is SavedPodcastsHeader instead of the 16dp spacer the other pages
            // use.
            item {
                SavedPodcastsHeader()
            }
            // SavedPodcastItemContent also receives the program view model; its result is invoked
            // with the scope and the index.
            items(saved.size) { index ->
                SavedPodcastItemContent(saved, isNight, model, isEdit, viewmodel, tracker)(this, index)
            }
        }
    }
}

/**
 * Shared delete path: removes one saved item by uuid and logs an unsaved event. Callers pass
 * either an article or an episode.
 */
fun onDeleteAction(
    savedContentViewmodel: SavedContentViewmodel,
    tracker: AnalyticsTrackers,
    article: ArticleAndMultimedia? = null,
    episode: EpisodeAndMultimedia? = null
) {

    // The article wins when both are given; with neither, the uuid becomes an empty string and
    // that empty id is what gets passed to unSaveContent.
    savedContentViewmodel.unSaveContent(article?.article?.uuid ?: episode?.episode?.uuid ?: "")

    // Each field uses the same article, then episode, then empty-string fallback, so the event
    // describes the same item that was unsaved; screenName fills both the first and third fields.
    tracker.trackEvent(
        GoogleAnalyticsEvent.PushArticleEvent(
            article?.article?.screenName ?: episode?.episode?.screenName ?: "",
            "unsaved",
            article?.article?.screenName ?: episode?.episode?.screenName ?: "" ,
            article?.article?.gaSection ?: episode?.episode?.gaSection ?: "" ,
            article?.article?.gaSubSection ?: episode?.episode?.gaSubSection ?: "",
            article?.article?.uuid ?: episode?.episode?.uuid ?: "",
            article?.article?.publishedDate ?: episode?.episode?.publishedDate ?: "",
            "unsaved",
            "android mobile app",
            "unsaved"
        )
    )
}

/**
 * Phone podcast row: a square cover with a play badge that opens the program's podcast page, the
 * episode title, then the section name and date. A delete icon shows while editMode is true.
 */
@Composable
fun PodcastResultUi(
    programViewModel: ProgramViewModel,
    isNight: Boolean,
    episodeAndMultimedia: EpisodeAndMultimedia,
    editMode: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDeleteClick: (EpisodeAndMultimedia) -> Unit = {},
) {
    val context = LocalContext.current
    // One 1:1 placeholder drawable, chosen by night mode, serves both the loading and the error
    // image.
    val placeHolder = PlaceHolder.AutoRes(isDark = isNight, ratio = ImageAspectRatio.Aspect1X1)
    // Starts at 0dp, so the cover box has no height until its first layout measures the width.
    val imageSize = remember { mutableStateOf(0.dp) }
    val urlState = remember { mutableStateOf("") }
    // Runs once per row: it asks for the episode's program and keeps the first program image's 1:1
    // URL, or an empty string when the program has no images.
    LaunchedEffect(Unit) {
        programViewModel.getProgramByUUid(episodeAndMultimedia.episode.programId) {
            urlState.value = it.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect1X1).orEmpty()
        }
    }
    // remember reads urlState.value only at first composition, before the effect above has run, so
    // url starts empty and then changes only through the resizeUrl callback.
    val url = remember { mutableStateOf(urlState.value) }
    val density = LocalDensity.current
    // Picks the night or light palette of the main section; theme and section stay null when the
    // episode has no main section.
    val theme = episodeAndMultimedia.mainSection?.let { if (isNight) it.night else it.light }
    val section = theme?.section
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .background(MaterialTheme.colorScheme.primary),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The box is clipped and bordered with the same 4dp radius, so the border follows the
            // rounded corners of the image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imageSize.value)
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 1.dp,
                        color = grey02Color,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .noRippleClick {
                        // A null section colour is sent as an empty string, so the details screen
                        // always receives a non-null section.
                        openPodcastDetailsActivity(
                            context,
                            episodeAndMultimedia.episode.programId,
                            section ?: ""
                        )
                    }
                    // Keeps the image square: its height follows the measured width.
                    .onGloballyPositioned {
                        // Pixel width becomes dp through the current density: for example, 720px
                        // at density 2.0 gives 360.dp, which then becomes the box height.
                        imageSize.value = with(density) {
                            it.size.width.toDp()
                        }
                    }, contentAlignment = Alignment.TopStart
            ) {
                // The request loads url, not urlState: resizeUrl gets the raw program URL and
                // hands back the URL actually loaded.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(url.value)
                        .build(),
                    contentDescription = "img",
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .size(imageSize.value)
                        .resizeUrl(urlState.value) {
                            // Each resized URL replaces url and recomposes the image with a new
                            // request.
                            url.value = it
                        }, placeholder = painterResource(placeHolder.res),
                    error = painterResource(placeHolder.res),
                    contentScale = ContentScale.Crop,
                )
                // Drawn after the image inside the box, so the play badge sits on top, 12dp in
                // from the bottom-right corner.
                Image(
                    painter = painterResource(R.drawable.play_icon),
                    contentDescription = "play",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(12.dp)
                )
            }

            Text(
                text = episodeAndMultimedia.episode.title,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700),
                style = h3Typography
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing main section shows an empty title rather than hiding the text.
                val title = episodeAndMultimedia.mainSection?.title ?: ""
                // Falls back to onSurface when there is no section colour or when toComposeColor
                // yields null.
                val titleColor =
                    section?.toComposeColor() ?: MaterialTheme.colorScheme.onSurface
                Text(
                    text = title,
                    color = titleColor,
                    fontWeight = FontWeight(700),
                    style = captionHighlightTypography
                )
                // The date is formatted in the app language from app_lang, as hours:minutes
                // followed by day and full month name.
                Text(
                    text = formatDate(
                        context,
                        episodeAndMultimedia.episode.publishedDate,
                        outputFormat = "HH:mm - dd MMMM",
                        language = stringResource(R.string.app_lang)
                    ),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight(300),
                    style = captionTypography
                )
            }
        }
        // The delete icon sits outside the weighted column, so showing it narrows the content
        // instead of overlapping it.
        if (editMode.value)
            Image(
                painter = painterResource(R.drawable.edit_button),
                contentDescription = "delete",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp)
                    .noRippleClick {
                        // Delete is delegated to the caller, which holds the view model and the
                        // tracker.
                        onDeleteClick.invoke(episodeAndMultimedia)
                    }
            )
    }
}

/**
 * Tablet podcast row: the cover takes 28% of the width and the text 72%, and the whole row is
 * clickable. It also reports the cover's measured size through height so the caller can use it.
 */
@Composable
fun PodcastResultTabletUi(
    isNight: Boolean,
    episodeAndMultimedia: EpisodeAndMultimedia,
    programViewModel: ProgramViewModel,
    height: MutableState<Dp>,
    showEditButton: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDelete: (EpisodeAndMultimedia) -> Unit = {}

) {
    val context = LocalContext.current
    // Same 1:1 placeholder choice as the phone row, resolved to the drawable resource up front.
    val placeHolder =
        PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect1X1).res
    // Filled by the program lookup below; it stays empty when the program has no images.
    var urlState by remember { mutableStateOf("") }

    LaunchedEffect(Unit) {
        val programUUID = episodeAndMultimedia.episode.programId
        programViewModel.getProgramByUUid(programUUID) {
            urlState = it.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect1X1).orEmpty()
        }
    }

    // Seeded from urlState at first composition, when it is still empty; only the resizeUrl
    // callback updates it afterwards.
    var sizedUrl by remember { mutableStateOf(urlState) }
    val density = LocalDensity.current

    // Unlike the phone row, the whole tablet row opens the podcast page, not just the cover.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .noRippleClick {
                // Any exception from opening the page is caught and dropped, so a failed
                // navigation leaves the screen as it was.
                kotlin.runCatching {
                    onSectionClick(
                        context,
                        episodeAndMultimedia,
                        when (isNight) {
                            // Night or light palette of the main section; a null section is turned
                            // into an empty string by onSectionClick.
                            true -> episodeAndMultimedia.mainSection?.night
                            else -> episodeAndMultimedia.mainSection?.light
                        }?.section
                    )
                }
            },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Weight 0.28 with aspect ratio 1 keeps the cover square at 28% of the row width, minus
        // the spacing.
        Box(
            modifier = Modifier
                .weight(.28f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .border(1.dp, grey02Color, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(sizedUrl)
                    .build(),
                contentDescription = "img",
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .fillMaxSize()
                    .resizeUrl(urlState) { sizedUrl = it }
                    .onGloballyPositioned { layoutCoordinates ->
                        val size = layoutCoordinates.size
                        // Writes the cover width, in dp, into the caller's state on every layout;
                        // for example, a 300px width at density 1.5 stores 200.dp.
                        height.value = with(density) { size.width.toDp() }
                    },
                placeholder = painterResource(placeHolder),
                error = painterResource(placeHolder),
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painterResource(R.drawable.play_icon),
                contentDescription = "play",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(12.dp)
            )
        }

        // Fills the row height so the delete icon can be centred against the cover.
        Row(
            modifier = Modifier
                .weight(.72f)
                .fillMaxHeight(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = episodeAndMultimedia.episode.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = h3Typography,
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = episodeAndMultimedia.mainSection?.title.orEmpty(),
                        color = when (isNight) {
                            // Same night or light choice as the click handler, here used for the
                            // section title colour, with onSurface as the fallback.
                            true -> episodeAndMultimedia.mainSection?.night?.section
                            else -> episodeAndMultimedia.mainSection?.light?.section
                        }?.toComposeColor() ?: MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = captionHighlightTypography,
                    )

                    Text(
                        text = formatDate(
                            context,
                            episodeAndMultimedia.episode.publishedDate,
                            outputFormat = "HH:mm - dd MMMM",
                            language = stringResource(R.string.app_lang)
                        ),
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        fontWeight = FontWeight.Light,
                        style = captionTypography,
                    )
                }
            }
            // Shown only in edit mode; tapping it hands the episode to the caller.
            if (showEditButton.value) {
                Image(
                    painter = painterResource(R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp)
                        .noRippleClick { onDelete(episodeAndMultimedia) }
                )
            }
        }
    }
}

/**
 * Empty-state view shared by all three pages: an illustration matched to dark mode and a centred
 * message with a bookmark icon set into the text.
 */
@Composable
fun EmptySaved(isDark: Boolean) {
    // Read once per composition and used both to add and to close the side spacers.
    val isTablet = isTablet()
    // Icon placed between the two parts of the empty-state message
    val inlineContent = mapOf(
        Pair(
            "icon", InlineTextContent(
                Placeholder(24.sp, 24.sp, PlaceholderVerticalAlign.TextCenter)
            ) {
                // Sized 24dp to match the 24sp placeholder, so the icon fills its slot in the text
                // line.
                androidx.compose.material3.Icon(
                    painter = painterResource(id = R.drawable.ic_bookmark_empty),
                    contentDescription = "bookmark",
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xff79747E)
                )
            })
    )
    // The 60dp side padding applies before the weights, so on phones the column gets the full
    // width minus 120dp.
    Row(
        modifier = Modifier
            .testTag("EmptySaved")
            .fillMaxSize()
            .padding(start = 60.dp, end = 60.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On tablets the weights are 1 + 1.6 + 1, so the column gets 1.6/3.6, about 44% of the
        // remaining width, centred.
        if (isTablet) {
            Spacer(modifier = Modifier.weight(1f))
        }
        Column(
            modifier = Modifier
                .weight(1.6f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // Separate light and dark illustrations are chosen by isDark.
            Image(
                painter = painterResource(if (isDark) R.drawable.ic_empty_saved_dark else R.drawable.ic_empty_saved),
                contentDescription = "error_icon"
            )
            // The placeholder id "icon" must match the key in inlineContent; "[icon]" is the
            // alternate text used in place of the icon.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.txt_empty_saved_1))
                    appendInlineContent("icon", "[icon]")
                    append(stringResource(id = R.string.txt_empty_saved_2))
                },
                textAlign = TextAlign.Center,
                inlineContent = inlineContent,
                color = MaterialTheme.colorScheme.onSurface,
                style = p1Typography,
                fontWeight = FontWeight.Light
            )
        }
        if (isTablet) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }

}

/**
 * Preview renders only an empty theme, with no screen content.
 */
@Preview
@Composable
fun PreviewSavedArticlesUi() {
    AATheme {}
}

/**
 * Builds the edit label with both flags and invokes the result straight away, so the top bar's
 * navigation slot shows it.
 */
@Composable
fun SavedContentUiNavigation(showEdit: MutableState<Boolean>, isEdit: MutableState<Boolean>) =
    SavedContentEditLabel(showEdit, isEdit)()

/**
 * The title comes from the shared savedTitle composable.
 */
@Composable
fun SavedContentTitle() = ComposableSingletonsSavedContentUiKt.savedTitle()

/**
 * Passes this LazyItemScope to podcastsHeaderSpacer, so the header is built as a lazy list item.
 */
@Composable
fun LazyItemScope.SavedPodcastsHeader() = ComposableSingletonsSavedContentUiKt.podcastsHeaderSpacer(this)

// Opens the podcast page of the episode's program, as the phone row's cover does.
fun onSectionClick(context: Context, episodeAndMultimedia: EpisodeAndMultimedia, section: String?) =
    openPodcastDetailsActivity(context, episodeAndMultimedia.episode.programId, section ?: "")
