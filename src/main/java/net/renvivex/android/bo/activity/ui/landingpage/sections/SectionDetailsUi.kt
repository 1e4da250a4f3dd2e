/*
 * Renders one page of a section pager and the components on it. SectionsDetailsUi asks
 * SectionComponentViewModel for the page's components and their articles, using the section's
 * layout plus path as the key. It then shows a shimmer, an error view with retry, or the loaded
 * content, with pull-to-refresh and a loader driven by the view model drawn on top. HandleSections
 * lays the loaded map out in a two-column lazy grid, picking a builder for each component by its
 * type code. The more actions of those builders go through onMoreClick, which either moves the
 * shared PagerState or opens a separate sections screen.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentType
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.ErrorView
import net.renvivex.android.bo.activity.ui.components.HomeShimmer
import net.renvivex.android.bo.activity.ui.components.listing1Component
import net.renvivex.android.bo.activity.ui.components.hero.hero1Component
import net.renvivex.android.bo.activity.ui.components.hero.hero2Component
import net.renvivex.android.bo.activity.ui.components.hero.her4Component
import net.renvivex.android.bo.activity.ui.components.infoGraphicsComponent
import net.renvivex.android.bo.activity.ui.components.latestnews.latestComponentUi
import net.renvivex.android.bo.activity.ui.components.listing2Component
import net.renvivex.android.bo.activity.ui.components.listing3Component
import net.renvivex.android.bo.activity.ui.components.listing4Component
import net.renvivex.android.bo.activity.ui.components.opinion.opinion1Component
import net.renvivex.android.bo.activity.ui.components.opinion.opinionHeroComponent
import net.renvivex.android.bo.activity.ui.components.opinion.opinionListing1Component
import net.renvivex.android.bo.activity.ui.components.opinion.opinionListingComponent
import net.renvivex.android.bo.activity.ui.components.usCountDownUi
import net.renvivex.android.bo.activity.ui.components.vod.katchup1Component
import net.renvivex.android.bo.activity.ui.specialcaverage.specialCoverageComponent
import net.renvivex.android.bo.activity.ui.specialcaverage.specialCoverageTimeLineComponent
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel
import org.jsoup.Jsoup

/**
 * Loads and shows the components of one section. headerSection is only passed down as the title
 * source for the countdown component, and scrollingTop is handed to HandleSections, which clears
 * it after use.
 */
@Composable
fun SectionsDetailsUi(
    isNight: State<Boolean>,
    section: SectionAndSubSections,
    sectionComponentViewModel: SectionComponentViewModel,
    pagerState: PagerState,
    headerSection: SectionAndSubSections? = null,
    scrollingTop: MutableState<Boolean>
) {
    // Plain string concatenation, so layout "a" and path "/b" give "a/b". This key is used for the
    // first load, the pull refresh and the error retry, so all three ask for the same data.
    val path = section.section.layout + section.section.path
    // Resolved once per recomposition from the current night flag, so switching the theme
    // recolours the section without reloading anything.
    val color = section.getSectinColor(isNight.value)

    // Drives the pull-refresh indicator. It is set only by onRefresh, not by the initial load or
    // the retry.
    var refreshing by remember {
        mutableStateOf(false)
    }
    val scope = rememberCoroutineScope()

    // The refresh lambda is rebuilt only when the scope, the view model or the path changes, so a
    // page whose path changes never refreshes the old key.
    val onRefresh = remember(scope, sectionComponentViewModel, path) {
        {
            // Set before the launch so the indicator appears at once. It is cleared only after
            // refreshSections returns inside the coroutine.
            refreshing = true
            scope.launch {
                refreshSections(sectionComponentViewModel, path)
                refreshing = false
            }
            // Makes the lambda a () -> Unit. Without it, the last expression would be the Job
            // returned by launch, and the lambda would not match the type rememberPullRefreshState
            // expects.
            Unit
        }
    }

    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    // Holds the latest state that the view model's callback has delivered. It starts as IDLE, so
    // the first frame shows the shimmer.
    var articlesResult by remember {
        mutableStateOf<UIStates<Map<SectionComponentAndImages, List<ArticleAndMultimedia>>>>(UIStates.IDLE)
    }
    // Keeps the last successfully loaded map. This code never clears it, so once data has arrived
    // it stays on screen through later Loading or OnError states.
    var sectionsResult by remember {
        mutableStateOf<Map<SectionComponentAndImages, List<ArticleAndMultimedia>>>(mapOf())
    }

    // Read only to key the effect below.
    val hasInternet = sectionComponentViewModel.hasInternet.collectAsStateWithLifecycle().value
    // Runs on first composition and again whenever the connectivity flag flips in either
    // direction, restarting the load. The coroutine of the previous run is cancelled when the key
    // changes.
    LaunchedEffect(key1 = hasInternet) {
        sectionComponentViewModel.getSectionComponentsArticles(path) {
            articlesResult = it
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // The local copy shadows the delegated property so that smart casts such as reading data
        // in the OnLoadData branch work. For EmptyData nothing is emitted here, so when nothing
        // was loaded before, the else branch below falls through to the shimmer.
        when (val articlesResult = articlesResult) {
            is UIStates.EmptyData -> {

            }

            UIStates.IDLE, UIStates.Loading -> HomeShimmer(isTablet())

            is UIStates.OnError -> {
                // An error only replaces the screen when nothing has ever loaded. Otherwise the
                // earlier grid stays visible and the error is not shown.
                if (sectionsResult.isEmpty()) {
                    ErrorView {
                        scope.launch {
                            // The retry runs in this composable's scope, so it is cancelled if the
                            // page leaves composition.
                            loadSections(sectionComponentViewModel, path)
                        }
                    }
                }
            }

            is UIStates.OnLoadData -> {
                // Copies the loaded map into the state that actually decides whether the grid is
                // drawn. This assignment happens during composition and triggers a recomposition
                // that takes the isNotEmpty branch.
                sectionsResult = articlesResult.data
            }
        }

        // Box stacks its children, so while nothing is loaded the shimmer is left out when the
        // error view above is shown.
        if (sectionsResult.isNotEmpty()) {
            // The LiveStreamViewModel comes from Hilt, scoped to the nearest ViewModelStoreOwner.
            // It is only used by the timeline variant of TIME_LINE_HERO_01.
            HandleSections(
                data = sectionsResult,
                isNight = isNight,
                sectionComponentViewModel = sectionComponentViewModel,
                section = section,
                pagerState = pagerState,
                sections = headerSection,
                liveStreamViewModel = hiltViewModel<LiveStreamViewModel>(),
                color = color,
                scrollingTop = scrollingTop
            )
        } else if (articlesResult !is UIStates.OnError) {
            // This is reached only when nothing has loaded and the state is not an error.
            HomeShimmer(isTablet())
        }

        // A separate flag from the view model, independent of refreshing, so this spinner and the
        // pull-refresh indicator can appear together.
        val showLoader =
            sectionComponentViewModel.showLoader.collectAsStateWithLifecycle().value

        if (showLoader) {
            // Drawn after the content, so in the Box it sits on top of the grid. It is aligned top
            // centre, 25dp down.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 25.dp),
                color = MaterialTheme.colorScheme.onSurface,
                strokeWidth = 3.dp
            )
        }

        // Placed last so it is drawn above everything else in the Box.
        PullRefreshIndicator(
            refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Builds the grid for an already loaded, non-empty map of components to articles. The whole grid
 * content is rebuilt from data each time the grid recomposes, in the map's iteration order.
 */
@Composable
fun HandleSections(
    data: Map<SectionComponentAndImages, List<ArticleAndMultimedia>>,
    isNight: State<Boolean>,
    sectionComponentViewModel: SectionComponentViewModel,
    section: SectionAndSubSections,
    pagerState: PagerState,
    sections: SectionAndSubSections?,
    liveStreamViewModel: LiveStreamViewModel,
    color: Color,
    scrollingTop: MutableState<Boolean>
) {
    val isTablet = isTablet()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // This state is owned here, which is what lets the effect below scroll the grid back to the
    // top.
    val gridState = rememberLazyGridState()

    // Treats scrollingTop as a one-shot request. The grid scrolls only when the pager shows page
    // 0. The flag is reset either way, so a request made while another page is showing is dropped.
    // The reset changes the key and reruns the effect once more, and that run does nothing.
    LaunchedEffect(key1 = scrollingTop.value) {
        if (pagerState.currentPage == 0 && scrollingTop.value) {
            gridState.scrollToItem(0)
        }

        // Without this reset, the same request could never fire twice, because the key would stay
        // true.
        scrollingTop.value = false
    }

    // Kept across recompositions and shared by every HTML_01 item. mapAds below plays the same
    // part for every ADS_01 item.
    val mapScripts = remember {
        mutableStateOf(HashMap<String, Any>())
    }
    val mapAds = remember {
        mutableStateOf(HashMap<String, Any>())
    }

    // Two fixed columns with 16dp gaps. The empty full-span item emitted first has zero height,
    // but spacedBy still adds 16dp after it, which leaves a gap above the first component. The
    // empty single-cell item at the end does the same below the last component.
    LazyVerticalGrid(columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            val isInSections = listOf(
                "/ar/latest-news",
                "/${currentFlavor().type}",
                "/ar"
            ).contains(section.section.path)

            item(span = { GridItemSpan(2) }) {

            }
            var index = 0
            data.forEach { entry ->
                val sectionAndElement =
                    entry.key.sectionComponent
                // These builders run in the grid's non-composable builder scope, so each of them
                // adds its own items to the grid instead of drawing directly.
                val articleMultimedia =
                    entry.value
                // isInSections is true when this page's path is "/ar/latest-news", "/ar" or the
                // current flavor's type path. Example: on "/ar", this is true for every component,
                // so listing more buttons are always shown. On another page, it is true only when
                // findSectionByBath is false for the component's path and that path differs from
                // the page's own.
                val showListingOrHeroTitle =
                    if ((!sectionComponentViewModel.findSectionByBath(sectionAndElement.path) && sectionAndElement.path != section.section.path) || isInSections)
                        true
                    else
                        false
                // True only on an isInSections page, for a component whose path findSectionByBath
                // reports and which differs from the page's path. Only then does a more click move
                // the pager instead of opening a new screen.
                val showSectionHeader =
                    if (sectionComponentViewModel.findSectionByBath(sectionAndElement.path) && isInSections && sectionAndElement.path != section.section.path) {
                        true
                    } else
                        false
                // Recomputed for every entry, but it does not depend on the entry, so every
                // iteration sees the same map. It holds all entries whose component has a non-null
                // sectionComponentId.
                val separatedMaps = data.entries
                    .filter { it.key.sectionComponent.sectionComponentId != null }
                    .associate { it.key to it.value }
                // Null when no component has an id. In that case its order is null, never equals
                // an Int index, and the katchup branch is never taken.
                val katchupItem =
                    separatedMaps.entries.firstOrNull()?.key?.sectionComponent

                // The first component with an id is shown as katchup at the position given by its order
                when (katchupItem?.order) {
                    // At the position whose index equals the first id-bearing component's order,
                    // that entry's own layout is replaced by a katchup block built from all
                    // id-bearing entries. Example: order 2 with five entries gives entries 0, 1, 3
                    // and 4 by code, and entry 2 becomes the katchup block. An order below 0, or
                    // of at least the entry count, never matches.
                    index -> {
                        katchup1Component(
                            isNight = isNight.value, subComponents = separatedMaps
                        )
                    }

                    else -> {
                        // Codes not listed below add nothing, but index still advances for them,
                        // so positions count every entry.
                        when (sectionAndElement.code) {
                            SectionComponentType.ADS_01.code -> {
                                // An ad component without an adUnit adds no item at all.
                                sectionAndElement.adUnit?.let {
                                    // Ads span both columns.
                                    item(span = {
                                        GridItemSpan(2)
                                    }) {
                                        adsContent(
                                            mapAds, isTablet = isTablet, section = sectionAndElement
                                        )
                                    }
                                }
                            }

                            // Hero builders get no more callback, so they never trigger
                            // navigation.
                            SectionComponentType.HERO_01.code -> {
                                hero1Component(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    sectionComponent = sectionAndElement,
                                    articles =  articleMultimedia
                                )
                            }

                            // This is the only builder that receives the section colour from
                            // getSectinColor.
                            SectionComponentType.HERO_02.code -> {
                                hero2Component(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    color = color,
                                    articles = articleMultimedia
                                )
                            }

                            SectionComponentType.HERO_04.code -> {
                                her4Component(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    articles = articleMultimedia
                                )
                            }

                            // Its images default to an empty list, and its title comes from the
                            // header section, falling back to an empty string.
                            SectionComponentType.COUNT_DOWN_01.code -> {

                                // The click always passes isInSections = true, so it can only move
                                // the pager to a page matching the component's path. It never
                                // opens a new screen, and it does nothing when no page matches.
                                usCountDownUi(
                                    isTablet = isTablet,
                                    isNight = isNight.value,
                                    sectionComponent = sectionAndElement,
                                    images = entry.key.images?:listOf(),
                                    title = sections?.section?.title ?: "",
                                    onClick =  {
                                        onMoreClick(
                                            isInSections = true,
                                            sectionAndComponents =  sectionAndElement,
                                            pagerState =  pagerState,
                                            coroutineScope =  coroutineScope,
                                            context =  context,
                                            sectionComponentViewModel =  sectionComponentViewModel
                                        )
                                    }
                                )
                            }

                            SectionComponentType.Infographic_Listing_01.code -> {

                                infoGraphicsComponent(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    sectionComponent = sectionAndElement,
                                    articles = articleMultimedia
                                )
                            }

                            // The frame URL is extracted while the grid content is being built,
                            // not when the item is shown. Jsoup returns the src of the first
                            // iframe that has one, or an empty string when none does.
                            SectionComponentType.HTML_01.code -> {
                                val url = Jsoup.parse(sectionAndElement.htmlContent?:"").select("iframe").attr("src")
                                // HTML blocks span both columns.
                                item(span = {
                                    GridItemSpan(2)
                                }){
                                    htmlContent(
                                        mapScripts = mapScripts,
                                        url = url,
                                        showListingOrHeroTitle =  showListingOrHeroTitle,
                                        isTablet =  isTablet,
                                        sectionComponent =  sectionAndElement,
                                        pagerState = pagerState,
                                        coroutineScope = coroutineScope,
                                        context = context,
                                        model = sectionComponentViewModel
                                    )
                                }
                            }

                            // The more button is always shown here, whatever
                            // showListingOrHeroTitle is.
                            SectionComponentType.LATEST_01.code -> {

                                latestComponentUi(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    sectionComponent = sectionAndElement,
                                    allArticles = articleMultimedia,
                                    showMoreButton = true,
                                ) {
                                    onMoreClick(
                                        isInSections = showSectionHeader,
                                        sectionAndComponents =  it,
                                        pagerState =  pagerState,
                                        coroutineScope =  coroutineScope,
                                        context =  context,
                                        sectionComponentViewModel =  sectionComponentViewModel
                                    )
                                }
                            }

                            // Listings 01 to 04 and OPINION_01 show their more button only when
                            // showListingOrHeroTitle is true, and all route clicks through
                            // showSectionHeader.
                            SectionComponentType.LISTING_01.code -> {
                                listing1Component(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    sectionComponent = sectionAndElement,
                                    allArticles = articleMultimedia,
                                    showMoreButton = showListingOrHeroTitle,
                                    onMoreClick =  {
                                        onMoreClick(
                                            isInSections = showSectionHeader,
                                            sectionAndComponents =  it,
                                            pagerState =  pagerState,
                                            coroutineScope =  coroutineScope,
                                            context =  context,
                                            sectionComponentViewModel =  sectionComponentViewModel
                                        )
                                    }
                                )
                            }

                            SectionComponentType.LISTING_02.code -> {

                                listing2Component(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    sectionComponent = sectionAndElement,
                                    allArticles =  articleMultimedia,
                                    showMoreButton =  showListingOrHeroTitle,
                                    onMoreClick =  {
                                        onMoreClick(
                                            isInSections = showSectionHeader,
                                            sectionAndComponents =  it,
                                            pagerState =  pagerState,
                                            coroutineScope =  coroutineScope,
                                            context =  context,
                                            sectionComponentViewModel =  sectionComponentViewModel
                                        )
                                    }
                                )
                            }

                            SectionComponentType.LISTING_03.code -> {
                                listing3Component(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    sectionComponent =  sectionAndElement,
                                    allArticles = articleMultimedia,
                                    showMoreButton =  showListingOrHeroTitle,
                                    images = entry.key.images,
                                    onMoreClick =  {
                                        onMoreClick(
                                            isInSections = showSectionHeader,
                                            sectionAndComponents =  it,
                                            pagerState =  pagerState,
                                            coroutineScope =  coroutineScope,
                                            context =  context,
                                            sectionComponentViewModel =  sectionComponentViewModel
                                        )
                                    }
                                )
                            }

                            SectionComponentType.LISTING_04.code -> {
                                listing4Component(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    sectionComponent = sectionAndElement,
                                    allArticles = articleMultimedia,
                                    showMoreButton =  showListingOrHeroTitle,
                                    onMoreClick =  {
                                        onMoreClick(
                                            isInSections = showSectionHeader,
                                            sectionAndComponents =  it,
                                            pagerState =  pagerState,
                                            coroutineScope =  coroutineScope,
                                            context =  context,
                                            sectionComponentViewModel =  sectionComponentViewModel
                                        )
                                    }
                                )
                            }

                            // Like LATEST_01, this builder forces the more button on.
                            SectionComponentType.OPINION_LISTING_02.code -> {

                                opinionListingComponent(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    sectionComponent = sectionAndElement,
                                    allArticles = articleMultimedia,
                                    showMoreButton = true,
                                    onMoreClick =  {
                                        onMoreClick(
                                            isInSections = showSectionHeader,
                                            sectionAndComponents =  it,
                                            pagerState =  pagerState,
                                            coroutineScope =  coroutineScope,
                                            context =  context,
                                            sectionComponentViewModel =  sectionComponentViewModel
                                        )
                                    }
                                )
                            }

                            SectionComponentType.OPINION_01.code -> {

                                opinion1Component(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    sectionComponent = sectionAndElement,
                                    allArticles  = articleMultimedia,
                                    showMoreButton = showListingOrHeroTitle,
                                    onMoreClick =  {
                                        onMoreClick(
                                            isInSections = showSectionHeader,
                                            sectionAndComponents =  it,
                                            pagerState =  pagerState,
                                            coroutineScope =  coroutineScope,
                                            context =  context,
                                            sectionComponentViewModel =  sectionComponentViewModel
                                        )
                                    }
                                )
                            }

                            // No more callback is given, as with the hero builders.
                            SectionComponentType.OPINION_HERO_01.code -> {

                                opinionHeroComponent(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    allArticles = articleMultimedia
                                )
                            }

                            // This builder takes no showMoreButton argument. Its trailing lambda
                            // is the more callback.
                            SectionComponentType.OPINION_LISTING_01.code -> {

                                opinionListing1Component(
                                    isNight = isNight.value,
                                    isTablet = isTablet,
                                    sectionComponent = sectionAndElement,
                                    allArticles = articleMultimedia
                                ) {
                                    onMoreClick(
                                        isInSections = showSectionHeader,
                                        sectionAndComponents =  it,
                                        pagerState =  pagerState,
                                        coroutineScope = coroutineScope,
                                        context = context,
                                        sectionComponentViewModel = sectionComponentViewModel
                                    )
                                }
                            }

                            // The variant is chosen from the first article only. An empty article
                            // list adds nothing.
                            SectionComponentType.TIME_LINE_HERO_01.code -> {
                                articleMultimedia.firstOrNull()?.let {
                                    // The type check ignores case, so "Timeline" and "TIMELINE"
                                    // both pick the timeline layout. A null type picks
                                    // specialCoverageComponent.
                                    if (it.article.type?.equals("timeline", ignoreCase = true) == true)
                                        specialCoverageTimeLineComponent(
                                            isTablet = isTablet,
                                            isNight = isNight.value,
                                            articles = articleMultimedia,
                                            liveStreamViewModel = liveStreamViewModel
                                        )
                                    else {
                                        specialCoverageComponent(
                                            isTablet = isTablet,
                                            isNight = isNight.value,
                                            articles =  articleMultimedia
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // This runs for every entry, including the one replaced by katchup, so later
                // positions keep their data order.
                index++
            }
            item {}
        }
    )
}

/**
 * Handles a more action from a grid component. It either switches the page of the shared pager or
 * opens a listing screen for the component's path.
 */
fun onMoreClick(
    isInSections: Boolean,
    sectionAndComponents: SectionComponent,
    pagerState : PagerState,
    coroutineScope: CoroutineScope,
    context: Context,
    sectionComponentViewModel: SectionComponentViewModel
) {
    // Callers pass true for countdown clicks, and otherwise showSectionHeader. When this is true,
    // a missing page is silently ignored rather than falling back to opening a screen.
    if (isInSections) {
        // A result of -1 or less means no pager page matches the path.
        val index =
            sectionComponentViewModel.findSectionIndex(sectionAndComponents.path)

        if (index > -1) {
            // scrollToPage jumps without animation. It runs in the caller's coroutine scope
            // because it suspends.
            coroutineScope.launch {
                pagerState.scrollToPage(index)
            }
        }
    } else {
        // The listing type is OPINIONS when the component code contains "opinion"
        // (case-sensitive), otherwise NEWS. Missing analytics section values are passed as empty
        // strings.
        openSectionsActivity(
            context,
            sectionAndComponents.path,
            sectionAndComponents.title,
            if (sectionAndComponents.code.contains("opinion")) SectionListingType.OPINIONS else SectionListingType.NEWS,
            gaSection = sectionAndComponents.gaSection
                ?: "",
            gaSubsection = sectionAndComponents.gaSubSection
                ?: ""
        )
    }
}

/**
 * Returns the accent colour of a section for the current theme.
 */
@Composable
fun SectionAndSubSections.getSectinColor(isNight : Boolean): Color {
    // Chooses the night or light colour set of the section.
    val sectionColor = if (isNight) section.night else section.light
    // Falls back to liveRed01Color when the chosen set, its section value, or the converted colour
    // is null.
    return sectionColor?.section?.toComposeColor() ?: liveRed01Color
}
