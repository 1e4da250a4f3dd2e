package net.renvivex.android.bo.activity.ui.landingpage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.customTabIndicatorOffset
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.ErrorView
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionsDetailsUi

/**
 * Shows a spinner while idle or loading, an error view only when nothing has loaded, and the
 * sections pager whenever a non-empty list is held.
 */
@Composable
 fun MainUi(
    isNight: State<Boolean>,
    sectionViewModel: SectionViewModel,
    scrollingIndex: MutableIntState
) {

    val sectionsAndSubSections by sectionViewModel.sectionAndSubsections.collectAsStateWithLifecycle()
    // Remembered so the last loaded list survives later Loading or OnError states; only OnLoadData
    // replaces it.
    val sectionAndSubSectionData = remember { mutableStateOf<List<SectionAndSubSections>>(listOf()) }

    when (sectionsAndSubSections) {
        is UIStates.OnLoadData -> sectionAndSubSectionData.value = (sectionsAndSubSections as UIStates.OnLoadData<*>).data as List<SectionAndSubSections>

        is UIStates.OnError -> {
            // The error view appears only while nothing has loaded yet. After a failed refresh the
            // previous sections stay on screen.
            if (sectionAndSubSectionData.value.isEmpty()) ErrorView(onRetry = sectionViewModel::getSections)
        }
        UIStates.IDLE, UIStates.Loading -> {

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }

        }

        is UIStates.EmptyData -> {}
    }

    // This runs independently of the state above, so during Loading with earlier data both the
    // spinner and the content are emitted.
    if (sectionAndSubSectionData.value.isNotEmpty()) {

        MainContentUi(
            isNight,
            sectionAndSubSections = sectionAndSubSectionData.value,
            scrollingIndex,
            sectionViewModel,
            itemContent = { sectionItem, usElectionItem, viewModel, mainScreenPagerState, scrollingTop ->
                SectionsDetailsUi(
                    isNight,
                    sectionItem, viewModel, mainScreenPagerState,
                    usElectionItem, scrollingTop
                )
            })
    }




}

/**
 * A reusable composable function that displays the content of the main screen of the application.
 * It includes a scrollable tab row and a horizontal pager to switch between different sections.
 *
 * @param sectionViewModel The view model for the section data.
 * @param sectionComponentViewModel The view model for the section component.
 * @param sectionAndSubSections A list of [SectionAndSubSections] objects to display.
 * @param isTv Whether the app is running on a TV device.
 * @param itemContent A composable lambda to display the content for each section.
 */
@Composable
fun MainContentUi(
    isNight: State<Boolean>,
    sectionAndSubSections: List<SectionAndSubSections>,
    scrollingIndex: MutableIntState,
    sectionViewModel: SectionViewModel,
    itemContent: @Composable (
        SectionAndSubSections,
        SectionAndSubSections?,
        SectionComponentViewModel,
        PagerState,
        MutableState<Boolean>,
    ) -> Unit,
    isTv: Boolean = false,
    sectionComponentViewModel: SectionComponentViewModel = hiltViewModel()
) {


    // The stored tab index from the view model is the single source of selection: it seeds the
    // pager, highlights the tab and picks the section tracked below. TV and mobile keep separate
    // indices.
    val initialPage = if (isTv) {
        sectionViewModel.tvSelectedTabIndex.collectAsStateWithLifecycle().value
    } else {
        sectionViewModel.selectedTabIndex.collectAsStateWithLifecycle().value
    }

    // Called on every recomposition, so the component view model always holds the list currently
    // shown.
    sectionComponentViewModel.sectionsAndSubSections = sectionAndSubSections

    val usElectionItem: SectionAndSubSections? by sectionViewModel.usElectionSections.collectAsStateWithLifecycle()

    val scope = rememberCoroutineScope()
    // initialPage only matters when the state is first created. Later changes reach the pager
    // through scrollToPage or animateScrollToPage. pageCount reads the list on each call, so it
    // follows the current list size.
    val mainScreenPagerState =
        rememberPagerState(initialPage = initialPage, pageCount = { sectionAndSubSections.size })

    //Whether the current section should be scrolled to its top.
    val scrollingTop = remember { mutableStateOf(false) }

    // -1 means no pending request. Resetting it after the scroll lets the same index be requested
    // again, because the key changes from -1 back to that index.
    LaunchedEffect(key1 = scrollingIndex.intValue) {

        if (scrollingIndex.intValue > -1) {
            // If the current page is already 0 there is no need to scroll the pager,
            // just toggle scrollingTop instead.
            if (mainScreenPagerState.currentPage == 0) {
                scrollingTop.value = true
            }
            mainScreenPagerState.animateScrollToPage(scrollingIndex.intValue)
            //After page scrolling we have to set scrollingIndex to -1 to prevent repeated execution of this effect.
            scrollingIndex.intValue = -1
        }
    }

    //Internet connectivity manager
    RegisterNetworkCallback(onAvailable = {
        sectionComponentViewModel.setInternet(true)

    }, onLost = {
        sectionComponentViewModel.setInternet(false)
    })


    // Observe page changes from the mainScreenPagerState and update states accordingly
    LaunchedEffect(mainScreenPagerState.currentPage) {
        // snapshotFlow emits the current page first, so the stored index is written as soon as the
        // effect starts, and again on each later page change.
        snapshotFlow { mainScreenPagerState.currentPage } // Emit current page changes
            .collectLatest { index ->
                // Update the selected tab index based on context (TV or mobile)
                if (isTv) {
                    sectionViewModel.setTvSelectedTabIndex(index)
                } else {
                    sectionViewModel.setSelectedTabIndex(index)
                }
            }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        MainScrollableTabsUi(
            tabs = sectionAndSubSections,
            selectedIndex = initialPage,
            isNight = isNight,
            onTabClick = { index ->
                if (isTv) {
                    //Set the selected tab
                    sectionViewModel.setTvSelectedTabIndex(index)
                } else {
                    // Storing the index first updates the tab highlight at once. The pager then
                    // jumps without animation.
                    sectionViewModel.setSelectedTabIndex(index)
                }

                scope.launch {
                    //Scroll to the selected index
                    mainScreenPagerState.scrollToPage(index)
                }
            })
        // One page on each side of the visible one is kept composed.
        HorizontalPager(
            state = mainScreenPagerState,
            modifier = Modifier.fillMaxWidth(),
            beyondViewportPageCount = 1
        ) { index ->
            itemContent(
                sectionAndSubSections[index],
                usElectionItem,
                sectionComponentViewModel,
                mainScreenPagerState,
                scrollingTop
            )
        }

        /*
        * Track page view after each section swipe.
        * */
        if (initialPage >= 0) {
            // initialPage must be below the list size. It comes from the view model, not from the
            // pager's clamped page.
            sectionAndSubSections[initialPage].section.apply {
               TrackScreenViewStartEvent(
                   screenName ?: "",
                   gaSection ?: "",
                   title ?: "",
                   gaSubSection ?: "",
                   "", null, null, null, null, "click", null,
                   false,
                   "android mobile app",
                   url = "https://www.newsportal.example/" + (gaSection ?: ""),
                   title = title,
                   domain = stringResource(R.string.chart_beat_domain)
               )
           }
        }


    }
}

/**
 * selectedIndex must be a valid index into tabs. It is used directly for the colour lookup, the
 * indicator position and the indicator width.
 */
@Composable
fun MainScrollableTabsUi(
    tabs: List<SectionAndSubSections>,
    selectedIndex: Int,
    isNight: State<Boolean>,
    onTabClick: (Int) -> Unit
) {
    // Used to turn the measured text width from pixels into Dp for the indicator.
    val density = LocalDensity.current

    //Store a list of each check size of section name
    val tabWidths = remember(tabs.size) {
        // Sized from the tab count and rebuilt when that count changes, so onTextLayout always
        // writes within range. Entries stay 0.dp until their text is laid out.
        mutableStateListOf<Dp>().apply {
            repeat(tabs.size) { add(0.dp) }
        }
    }
    //Store the night or light color while loading.
    val color = if (isNight.value) {
        // Falls back to liveRed01Color when the theme-specific colour or its section is null, or
        // the conversion yields null.
        tabs[selectedIndex].section.night?.section?.toComposeColor()
    } else {
        tabs[selectedIndex].section.light?.section?.toComposeColor()
    } ?: liveRed01Color

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The indicator is as wide as the selected title's text, not the whole tab, and is offset
        // to match. Its corners are rounded only on the top-end and bottom-start.
        ScrollableTabRow(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 20.dp,
                    ambientColor = MaterialTheme.colorScheme.scrim
                ),
            selectedTabIndex = selectedIndex,
            containerColor = MaterialTheme.colorScheme.primary,
            edgePadding = 8.dp,


            indicator = { tabPositions ->
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.customTabIndicatorOffset(
                        currentTabPosition = tabPositions[selectedIndex],
                        tabWidth = tabWidths[selectedIndex]
                    ),
                    width = tabWidths[selectedIndex],
                    color = color,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 100.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 100.dp
                    ),
                )
            },
            divider = {}
        ) {
            // Each tab carries the tag "Tab #<index>", for example "Tab #0" for the first section,
            // so tests can find it.
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = selectedIndex == index,
                    onClick = { onTabClick(index) },
                    modifier = Modifier
                        .testTag("Tab #$index")
                        .padding(0.dp),
                    text = {
                        Text(
                            text = tab.section.title,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.Center,
                            // Measure each composable and update its width in the list, according to each title / section name different size.(Instead of remembering exact width since its custom one)
                            onTextLayout = { result ->
                                tabWidths[index] = with(density) { result.size.width.toDp() }
                            },
                            style = p2Typography
                        )
                    },
                    selectedContentColor = MaterialTheme.colorScheme.onSurface,
                    unselectedContentColor = MaterialTheme.colorScheme.inverseSurface
                )
            }
        }
        
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Preview(device = Devices.FOLDABLE)
@Composable
fun PreviewMainUi() {
    AATheme {
    }
}
