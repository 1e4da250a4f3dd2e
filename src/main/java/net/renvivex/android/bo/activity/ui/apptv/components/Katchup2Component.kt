/*
 * Builds a tabbed grid section with one full-width item and a button item below it. The full-width
 * item shows a scrollable tab row, with one tab per key of subComponents, and below it the
 * articles of the selected key. The button item, from heroVodButtonComponent, passes the selected
 * key to onClick. Katchup2Ui keeps the selection in remembered Compose state and copies it into a
 * MutableStateFlow, which the button callback reads when clicked. Articles are laid out two per
 * row on tablets and one per row otherwise, and the tab underline is sized from each tab's
 * measured text width.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlinx.coroutines.flow.MutableStateFlow
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.customTabIndicatorOffset
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.components.heroVodButtonComponent
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.ui.components.vod.toPairs
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Adds the tab-and-list item and the button item to the grid, linking them through a flow that is
 * created fresh each time this builder runs and starts at 0.
 */
fun LazyGridScope.katchup2Componenet(
    isNight: Boolean,
    isTablet: Boolean,
    subComponents: Map<SectionComponent, List<ArticleAndMultimedia>>,
    title: String,
    onClick: (SectionComponent) -> Unit,
) {
    val selectedIndex = MutableStateFlow(0)
    // Spans 3 columns on tablets and 2 otherwise, so the tabs and list sit in one wide cell.
    item(span = { GridItemSpan(if (isTablet) 3 else 2) }) {
        Katchup2Ui(isNight, subComponents, selectedIndex)
    }
    heroVodButtonComponent(isTablet, title) {
        // Reads the flow only at click time and maps the position to the key at the same place in
        // the map's iteration order, which is also the order of the tabs; an empty map makes this
        // index lookup throw.
        onClick.invoke(subComponents.keys.toList()[selectedIndex.value])
    }
}

@Composable
fun Katchup2Ui(
    isNight: Boolean,
    subComponents: Map<SectionComponent, List<ArticleAndMultimedia>>,
    selectedIndex: MutableStateFlow<Int>
) {
    // Selection is kept here and survives recomposition, so clicking a tab recomposes only this
    // item.
    val selectedIndexState = remember { mutableIntStateOf(0) }
    // Publish the selected tab so the button below the grid item can read it
    LaunchedEffect(selectedIndex, selectedIndexState.intValue) {
        // The effect is keyed on the flow instance too, so a newly created flow is given the
        // current tab at once instead of keeping its starting 0.
        selectedIndex.value = selectedIndexState.intValue
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // The selected index must be below the number of keys; the lookup then returns that key's
        // list.
        val articles =
            subComponents[subComponents.keys.toList()[selectedIndexState.intValue]]

        TabsUi(
            subComponents,
            selectedIndexState.intValue,
            isNight
        ) { selectedIndexState.intValue = it }

        articles?.let {
            Katchup2Content(articles, isNight)
        }

    }
}

@Composable
fun Katchup2Content(
    articles: List<ArticleAndMultimedia>,
    isNight: Boolean
) {

    // On tablets the list is split into pairs, and each pair fills one row of two equal columns.
    if (isTablet()) {
        val listOfPairs = articles.toPairs()
        listOfPairs.forEachIndexed { index, pair ->
            val hasDivider = index < listOfPairs.size - 1
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // When a pair has no second item, this column is the only weighted child in the
                // row, so it takes the full row width.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                    Katchup2ItemView(isNight, pair.first)
                    if (hasDivider) {
                        HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                pair.second?.let {
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                        Katchup2ItemView(isNight, it)
                        if (hasDivider) {
                            HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
            }
        }
    } else {
        // On phones each article gets its own padded column; with 4 articles, dividers appear
        // under articles 0, 1 and 2.
        articles.forEachIndexed { index, multimedia ->
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Katchup2ItemView(isNight, multimedia)
                if (index < articles.size - 1) {
                    HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}

@Composable
fun Katchup2ItemView(
    isNight: Boolean,
    multimedia: ArticleAndMultimedia
) {
    val context = LocalContext.current
    // The placeholder drawable depends on night mode and matches the 16:9 frame.
    val loadImg = PlaceHolder.AutoRes(
        isNight,
        ImageAspectRatio.Aspect16X9
    ).res
    // Uses the first image's 16:9 URL, or an empty string when the article has no images.
    val urlLocal = multimedia.images.firstOrNull()?.let {
        it.autoUrl(ImageAspectRatio.Aspect16X9)
    } ?: ""
    // Keyed on urlLocal, so a different article resets the state to its own URL; resizeUrl can
    // later replace it through the callback below.
    val urlState = remember(urlLocal) { mutableStateOf(urlLocal) }
    Column(
        modifier = Modifier.fillMaxWidth().noRippleClick(
            onClick = remember(multimedia, context) {
                {
                    // Only items that have a video and no body open the video screen, and they
                    // pass the subtitles or an empty list; everything else, including a video with
                    // a body, opens the article screen.
                    if (multimedia.video != null && !multimedia.article.hasBody) {
                        openVideoDetailActivity(
                            context,
                            multimedia.article.uuid,
                            subtitles = multimedia.video?.subtitles?.toArrayList() ?: arrayListOf(),
                        )
                    } else {
                        openArticleDetailActivity(
                            context,
                            multimedia.article.uuid
                        )
                    }
                }
            }
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7777777778f)
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(urlState.value).build(),
                contentDescription = "img",
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize()
                    .clip(RoundedCornerShape(4.dp))
                    .resizeUrl(urlLocal) { urlState.value = it },
                placeholder = painterResource(loadImg),
                error = painterResource(loadImg)
            )
            if (multimedia.showVideoTag()) {
                TagVideo(
                    duration = multimedia.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(8.dp)
                )
            }
        }
        Text(
            multimedia.article.title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(700),
            letterSpacing = 0.2.sp,
            style = h3Typography
        )
    }
}

@Composable
fun TabsUi(
    tabs: Map<SectionComponent, List<ArticleAndMultimedia>>,
    selectedIndex: Int,
    isNight: Boolean,
    onTabClick: (Int) -> Unit
) {
    val density = LocalDensity.current
    // Holds one width per tab, filled in by onTextLayout. It is sized from tabs.size and rebuilt
    // whenever tabs.size changes. A tab that has not been laid out yet keeps 0.dp, so its indicator has zero
    // width.
    val tabWidths = remember(tabs.size) {
        mutableStateListOf<Dp>().apply {
            for (i in 0..<tabs.size) {
                add(0.dp)
            }
        }
    }
    // selectedIndex must be a valid key position; the underline uses the section colour of the
    // current theme variant.
    val component = tabs.keys.toList()[selectedIndex]
    val tabUnderlineColor = if (isNight) {
        component.night?.section?.toComposeColor()
    } else {
        component.light?.section?.toComposeColor()
    } ?: MaterialTheme.colorScheme.onSurface
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        containerColor = MaterialTheme.colorScheme.primary,
        edgePadding = 8.dp,
        indicator = { tabPositions ->
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier.customTabIndicatorOffset(
                    currentTabPosition = tabPositions[selectedIndex],
                    tabWidth = tabWidths[selectedIndex]
                ),
                width = tabWidths[selectedIndex],
                height = 4.dp,
                color = tabUnderlineColor,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 100.dp,
                    bottomStart = 100.dp,
                    bottomEnd = 0.dp
                )
            )
        },
        divider = {}
    ) {
        tabs.keys.forEachIndexed { index, tab ->
            Tab(
                selected = selectedIndex == index,
                onClick = {
                    onTabClick(index)
                },
                modifier = Modifier.testTag("Tab #$index"),
                text = {
                    Text(
                        text = tab.title,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        onTextLayout = remember(index, density, tabWidths) {
                            {
                                // Converts the laid-out text width from pixels to dp; writing into
                                // the state list recomposes the indicator with the new width.
                                tabWidths[index] = with(density) { it.size.width.toDp() }
                            }
                        },
                        style = p2Typography
                    )
                },
                selectedContentColor = MaterialTheme.colorScheme.onSurface,
                unselectedContentColor = MaterialTheme.colorScheme.inverseSurface,
            )
        }
    }
}
