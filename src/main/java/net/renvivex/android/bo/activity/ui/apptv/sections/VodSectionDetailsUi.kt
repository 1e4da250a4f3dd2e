/*
 * Builds the screen for one video-on-demand section from two sets of data, both keyed by the same
 * combined layout-and-path string. Section components with their program lists decide which rows
 * appear and in what order. Articles and multimedia fill the media rows and the katchup block.
 * VodSectionsDetailsUi handles loading, pull-to-refresh, errors and reloads when connectivity
 * changes, and keeps the last loaded program map so content stays visible. HandleTvSections turns
 * each map entry into grid items according to the component's type code.
 */
package net.renvivex.android.bo.activity.ui.apptv.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.FilterItem
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.VodSectionComponentType
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.theme.isAa
import net.renvivex.android.bo.activity.ui.apptv.components.featuredComponentUi
import net.renvivex.android.bo.activity.ui.apptv.components.katchup2Componenet
import net.renvivex.android.bo.activity.ui.apptv.components.mediaListingComponent
import net.renvivex.android.bo.activity.ui.apptv.components.podcastListingComponent
import net.renvivex.android.bo.activity.ui.apptv.components.programFeaturedComponentUi
import net.renvivex.android.bo.activity.ui.apptv.components.programListingComponent
import net.renvivex.android.bo.activity.ui.apptv.components.videoHeroComponent
import net.renvivex.android.bo.activity.ui.apptv.components.videoListingComponent
import net.renvivex.android.bo.activity.ui.apptv.program.openProgramDetailsActivity
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.ErrorView
import net.renvivex.android.bo.activity.ui.components.HomeShimmer
import net.renvivex.android.bo.activity.ui.components.ad.AdsComponent
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

@Composable
fun VodSectionsDetailsUi(
    isNight: State<Boolean>,
    section: SectionAndSubSections,
    sectionComponentViewModel: SectionComponentViewModel,
    pagerState: PagerState
) {
    // Layout and path are concatenated into the one key used for every view model request below,
    // so fetching, refreshing and retrying all target the same section.
    val path = section.section.layout + section.section.path
    val loading = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val isRefreshing = remember { mutableStateOf(false) }
    // Latest state of the program request. The `when` block below maps it to a shimmer, an error
    // view, nothing, or newly loaded data.
    val uiStates =
        remember {
            mutableStateOf<UIStates<Map<SectionComponent, List<ProgramAndImages>>>>(UIStates.IDLE)
        }
    // Keeps the last successfully loaded program map, so the grid is still drawn while a later
    // request is loading or has failed.
    val programAndImages =
        remember {
            mutableStateOf<Map<SectionComponent, List<ProgramAndImages>>>(emptyMap())
        }
    val articlesAndMultimedia =
        remember {
            mutableStateOf<Map<SectionComponent, List<ArticleAndMultimedia>>>(emptyMap())
        }

    // Runs once when the screen enters composition. The callback replaces the whole article map,
    // which feeds the media, video and katchup rows.
    LaunchedEffect(Unit) {
        sectionComponentViewModel.getSectionComponents(path) {
            articlesAndMultimedia.value = it
        }
    }

    // The indicator is driven by isRefreshing. It is set to true on the pull and back to false
    // only after refreshSectionComponents returns inside the launched coroutine.
    val pullRefreshState =
        rememberPullRefreshState(
            isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                scope.launch {
                    sectionComponentViewModel.refreshSectionComponents(path)
                    isRefreshing.value = false
                }
            }
        )

    val hasInternet = sectionComponentViewModel.hasInternet.collectAsStateWithLifecycle()

    // Keyed on the connectivity flag, so the program request runs on first composition and again
    // each time hasInternet changes value, for example after the connection comes back.
    LaunchedEffect(hasInternet.value) {
        loading.value = true
        sectionComponentViewModel.getSectionComponentsArticlesAndProgram(
            path,
            false
        ) {
            uiStates.value = it
        }
    }

    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        when (val responseState = uiStates.value) {
            // Nothing extra is drawn for empty data, but an earlier non-empty programAndImages
            // still keeps the grid below visible.
            UIStates.EmptyData -> {}

            UIStates.IDLE,
            UIStates.Loading -> {
                // The shimmer and any previously loaded grid are both children of the Box, so they
                // can be drawn at the same time.
                HomeShimmer(isTablet())
            }

            is UIStates.OnError -> {
                // The error view appears only when no programs have been loaded yet. Otherwise the last
                // loaded content stays on screen and the error is not shown.
                if (programAndImages.value.isEmpty()) {
                    // Retrying sends the same request as the connectivity effect, and its callback
                    // writes back into uiStates.
                    ErrorView {
                        scope.launch {
                            loading.value = true
                            sectionComponentViewModel.getSectionComponentsArticlesAndProgram(
                                path,
                                false
                            ) {
                                uiStates.value = it
                            }
                        }
                    }
                }
            }

            is UIStates.OnLoadData -> {
                // Copying the data here is what makes the grid below appear. Later non-data states
                // leave this map as it was.
                programAndImages.value = responseState.data
            }
        }

        if (programAndImages.value.isNotEmpty()) {
            HandleTvSections(
                programAndImages = programAndImages.value,
                articlesAndMultimedia = articlesAndMultimedia.value,
                isNight = isNight,
                section = section
            )
        }

        // Separate from pull-to-refresh: this spinner follows the view model's showLoader flow and
        // is drawn at the top centre over the content.
        if (sectionComponentViewModel.showLoader.collectAsStateWithLifecycle().value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 25.dp),
                color = MaterialTheme.colorScheme.onSurface,
                strokeWidth = 3.dp
            )
        }

        // Drawn last so it sits above the grid and the other indicators.
        PullRefreshIndicator(
            isRefreshing.value,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Emits one group of grid rows per entry of programAndImages, in the map's iteration order. The
 * entry's component type code picks the row builder, and the articles stored under the same key
 * supply the media rows. The katchup block, built from article entries that carry a
 * sectionComponentId, takes the place of the entry at the block's configured order. A tablet gets
 * three columns unless this is the podcast section. State for the filter sheet and the ad views
 * lives here and is passed down to the child components.
 */
@Composable
fun HandleTvSections(
    programAndImages: Map<SectionComponent, List<ProgramAndImages>>,
    articlesAndMultimedia: Map<SectionComponent, List<ArticleAndMultimedia>>,
    isNight: State<Boolean>,
    section: SectionAndSubSections
) {
    val landcape = isTablet()
    val context = LocalContext.current
    val showFilters = rememberSaveable { mutableStateOf(false) }
    val selectedFilter = remember { mutableStateOf<FilterItem?>(null) }
    val filterItems = remember { mutableStateOf<List<FilterItem>>(emptyList()) }
    // One map of ad views is held across recompositions and handed to every AdsComponent in this
    // grid.
    val adViews = remember { mutableStateOf(HashMap<String, AdView>()) }
    // Only this exact path gets the podcast header and the two-column layout.
    val podcastSection = section.section.path == "/ar/podcast"

    Box(Modifier.fillMaxSize()) {
        if (podcastSection) {
            // The 445dp header sits behind the grid in the outer Box. The grid itself starts with
            // a podcastHeaderSpacer item, so the first rows do not cover the artwork.
            Box(modifier = Modifier.fillMaxWidth().height(445.dp), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = R.drawable.bg),
                    modifier = Modifier.fillMaxWidth().height(445.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = ""
                )
                Image(painter = painterResource(R.drawable.renvivex_podcast), contentDescription = "")
            }
        }

        // Reads filterItems, which is written while the grid is being built from a
        // ProgramListing02 component. It therefore only has content once such a component exists.
        ProgramsFilterUi(filterItems.value, selectedFilter, showFilters)

        LazyVerticalGrid(
            columns = GridCells.Fixed(if (landcape && !podcastSection) 3 else 2),
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (podcastSection) {
                item(span = { GridItemSpan(2) }, content = ComposableSingletonsVodSectionDetailsUiKt.podcastHeaderSpacer)
            }

            if (isAa().not()) {
                item(span = { GridItemSpan(2) }, content = ComposableSingletonsVodSectionDetailsUiKt.topSpacer)
            }

            // Index is the entry's position in the map and is compared with the katchup order. The
            // component builders are called from the grid builder, so they add grid items rather
            // than drawing directly.
            programAndImages.entries.forEachIndexed { index, it ->
                val sectionComponent = it.key
                // Night or light theme data is chosen per component. Missing data gives an empty
                // section slug.
                val data = if (isNight.value) sectionComponent.night else sectionComponent.light
                val sectionSlug = data?.section ?: ""
                val articles = articlesAndMultimedia[it.key]
                // Duplicate ProgramAndImages values, by equality, are dropped before a row is
                // built.
                val programList = it.value.distinct()
                // Article entries whose component has a non-null sectionComponentId. The result is
                // the same on every iteration.
                val katchupSections =
                    articlesAndMultimedia
                        .filter { it.key.sectionComponentId != null }
                        .map { it.key to it.value }
                        .toMap()

                // The katchup block takes the place of the component at its configured order
                if ((katchupSections.entries.firstOrNull()?.key?.order ?: -1) == index) {
                    // Example: if the first katchup key has order 2, the entry at index 2 is
                    // replaced by this block, and return@forEachIndexed skips its own component.
                    // With no katchup entries the order is -1, which never matches an index. Only
                    // the first entry's order is checked, but all katchup entries are passed in.
                    katchup2Componenet(
                        isNight.value,
                        landcape,
                        katchupSections,
                        section.section.title
                    ) {
                        openVodSectionListingActivity(context, it.path, it.title)
                    }
                    return@forEachIndexed
                }

                when (it.key.code) {
                    // Rendered whenever the article list exists, even if it is empty. Codes that
                    // match no branch produce no rows.
                    VodSectionComponentType.VideoHero01.code -> {
                        articles?.let { mutliList ->
                            videoHeroComponent(isNight.value, landcape, mutliList)
                        }
                    }

                    VodSectionComponentType.RenvivexMedia01.code -> {
                        // Skipped when there are no articles for this component.
                        if (!articles.isNullOrEmpty()) {
                            mediaListingComponent(
                                isNight.value,
                                landcape,
                                sectionComponent,
                                articles
                            ) {
                                openVodSectionListingActivity(context, it.path, it.title, true)
                            }
                        }
                    }

                    VodSectionComponentType.Ads01.code -> {
                        // Spans the full row for the current column count: 3 on a tablet, 2
                        // otherwise. The tablet flag also selects which ad type is requested.
                        item(span = { GridItemSpan(if (landcape) 3 else 2) }) {
                            AdsComponent(
                                adViews,
                                if (landcape) {
                                    sectionComponent.adTypeTabletAndroid
                                } else {
                                    sectionComponent.adTypeMobileAndroid
                                },
                                sectionComponent.adUnit,
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            )
                        }
                    }

                    VodSectionComponentType.ProgramFeatured01.code -> {
                        featuredComponentUi(
                            landcape,
                            isNight.value,
                            sectionComponent,
                            programList
                        )
                    }

                    VodSectionComponentType.ProgramListing01.code -> {
                        programFeaturedComponentUi(
                            landcape,
                            isNight.value,
                            sectionComponent,
                            programList
                        )
                    }

                    VodSectionComponentType.ProgramListing02.code -> {
                        // Overwrites the shared filter list on each build. If several
                        // ProgramListing02 components exist, the last one's filters are used. A
                        // null list becomes empty.
                        filterItems.value = sectionComponent.filters ?: emptyList()
                        programListingComponent(
                            isNight.value,
                            landcape,
                            programList,
                            selectedFilter,
                            {
                                // Opens the filter UI rendered by ProgramsFilterUi above the grid.
                                showFilters.value = true
                            }
                        ) {
                            val theme = if (isNight.value) sectionComponent.night else sectionComponent.light
                            // Opens program details with the program uuid, the theme's section
                            // slug and the program's layout endpoint. Missing values are passed as
                            // empty strings.
                            openProgramDetailsActivity(
                                context,
                                it.program.uuid,
                                theme?.section ?: "",
                                it.program.layoutEndpoint ?: ""
                            )
                        }
                    }

                    VodSectionComponentType.PodcastListing01.code -> {
                        podcastListingComponent(
                            isNight.value,
                            landcape,
                            programList,
                            sectionSlug
                        )
                    }

                    VodSectionComponentType.VideoListing01.code,
                    VodSectionComponentType.RenvivexMediaListing01.code -> {
                        if (!articles.isNullOrEmpty()) {
                            videoListingComponent(
                                isNight.value,
                                landcape,
                                sectionComponent,
                                articles,
                                {
                                    // The last flag is true only for RenvivexMediaListing01, which
                                    // matches what the media component passes, and false for
                                    // VideoListing01.
                                    openVodSectionListingActivity(
                                        context,
                                        it.path,
                                        it.title,
                                        sectionComponent.code == VodSectionComponentType.RenvivexMediaListing01.code
                                    )
                                }
                            ) {
                                val video = it.video
                                // Items with video data open the video screen, with subtitles
                                // copied into an ArrayList or an empty list when absent. All other
                                // items open the article detail screen.
                                if (video != null) {
                                    openVideoDetailActivity(
                                        context,
                                        it.article.uuid,
                                        subtitles =
                                        video.subtitles?.toArrayList()
                                            ?: arrayListOf()
                                    )
                                } else {
                                    openArticleDetailActivity(context, it.article.uuid)
                                }
                            }
                        }
                    }
                }
            }

            // A 32dp full-row gap that closes the grid.
            item(span = { GridItemSpan(if (landcape) 3 else 2) }, content = ComposableSingletonsVodSectionDetailsUiKt.bottomSpacer)
        }
    }
}
