/*
 * Renders a bordered block with two tabs, most read and trending, as one full-width item in a lazy
 * grid. katchup1Component scans the sub-components for the two tab titles and hands the whole map
 * to Katchup1Ui. Katchup1Ui holds the selected-tab state and picks the article list whose section
 * code matches it. Katchup1UiTabs draws the header tabs, the day, week and month selector and the
 * article list, and writes every choice back into that shared state so Katchup1Ui recomputes the
 * list. TopContentItemView draws one article, and toPairs splits the list into two-column rows on
 * tablets.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import java.text.NumberFormat
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentType
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.theme.smallLabel2Typography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.components.hero.TitleWithKickerUi
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.ui.components.onArticleClick
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Adds exactly one grid item and resolves the two tab titles on each call, outside composition,
 * before that item is composed.
 */
fun LazyGridScope.katchup1Component(
    isNight: Boolean,
    subComponents: Map<SectionComponentAndImages, List<ArticleAndMultimedia>>,
) {
    // Both titles start empty, so if the map has no top-content entry or no trending entry, that
    // tab's label is blank.
    var topRead = ""
    var topTrend = ""
    // Iteration follows the map's own order. When several of the daily, weekly and monthly entries
    // carry a non-blank title, the last one visited wins, since all three write the same variable.
    subComponents.forEach {
        when(it.key.sectionComponent.code){
            SectionComponentType.TOP_CONTENT_DAILY_01.code,
            SectionComponentType.TOP_CONTENT_WEEKLY_01.code,
            SectionComponentType.TOP_CONTENT_MONTHLY_01.code -> {
                // Blank period titles are skipped so they cannot overwrite a non-blank title taken
                // from an earlier period entry.
                if (it.key.sectionComponent.title.isNotBlank()) {
                    topRead = it.key.sectionComponent.title
                }
            }
            SectionComponentType.TRENDING_01.code ->{
                // Unlike the period titles, the trending title is taken even when blank, and a
                // later trending entry replaces an earlier one.
                topTrend = it.key.sectionComponent.title
            }
            else ->{}
        }
    }
    // A span of 2 makes the block cover a full row when the grid has two columns.
    item(span = { GridItemSpan(2)}){
        Katchup1Ui(isNight,topRead, topTrend, subComponents)
    }
}

/**
 * Owns the selection state for the whole block. Both states are remembered here and passed down as
 * MutableState, so Katchup1UiTabs writes them and this function reads them.
 */
@Composable
fun Katchup1Ui(
    isNight: Boolean,
    topRead: String,
    topTrend: String,
    subComponents: Map<SectionComponentAndImages, List<ArticleAndMultimedia>>,
) {
    // True while the read tab is active. It decides which header underline is thick and whether
    // the period selector is shown.
    val isReadSelected = remember { mutableStateOf(true) }
    // Starts on the daily type, matching the first period in Katchup1UiTabs, so the first frame
    // already lists daily articles.
    val selectedTap = remember { mutableStateOf(SectionComponentType.TOP_CONTENT_DAILY_01) }
    val modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp)
        .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Matches by section code, not by key identity, and takes the first matching entry. With
        // no match, for example when trending is selected but absent from the map, the list is
        // empty and only the headers render. Reading selectedTap.value here recomposes this Column
        // whenever the tabs write a new type.
        val selectedData = subComponents.entries.firstOrNull {
            it.key.sectionComponent.code == selectedTap.value.code
        }?.value ?: emptyList()
        Katchup1UiTabs(isNight, isReadSelected, selectedTap, topRead, topTrend,selectedData)
    }
}

/**
 * Draws the header tabs, the period selector and the article list. It never filters articles
 * itself; it only receives the list Katchup1Ui chose for the current selectedTap.
 */
@Composable
fun Katchup1UiTabs(
    isNight: Boolean,
    isReadSelected: MutableState<Boolean>,
    selectedTap: MutableState<SectionComponentType>,
    topRead: String,
    topTrend: String,
    articles: List<ArticleAndMultimedia>,
) {
    // Captured once so the item click lambdas below can pass it to onArticleClick.
    val context = LocalContext.current
    val isTablet = isTablet()
    // The order here fixes both the button order and which buttons get rounded start or end
    // corners in the selector.
    val tabs = listOf(
        stringResource(R.string.day) to SectionComponentType.TOP_CONTENT_DAILY_01,
        stringResource(R.string.week) to SectionComponentType.TOP_CONTENT_WEEKLY_01,
        stringResource(R.string.month) to SectionComponentType.TOP_CONTENT_MONTHLY_01
    )
    // The period choice is kept apart from selectedTap, so switching to trending and back restores
    // the last period instead of resetting to day.
    val selectedPair = remember { mutableStateOf(tabs[0]) }
    // Keyed on the type only, so it runs once on entry, writing the daily type, and again whenever
    // a different period is picked. The new list appears after this effect runs, following
    // composition.
    LaunchedEffect(selectedPair.value.second) {
        selectedTap.value = selectedPair.value.second
    }
    Row(
        modifier = Modifier.testTag("Katchup1UiTabs").fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each header tab takes half the row's width, and its whole box is the click target,
        // without a ripple.
        Box(
            modifier = Modifier.testTag("button").weight(1f).fillMaxHeight()
                .background(Color.Transparent).noRippleClick {
                    // Returning to the read tab writes the remembered period straight into
                    // selectedTap. The LaunchedEffect above would not rerun here because its key
                    // has not changed.
                    isReadSelected.value = true
                    selectedTap.value = selectedPair.value.second
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(8.dp, 16.dp, 8.dp, 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_eye),
                    contentDescription = "ic_eye",
                    tint = MaterialTheme.colorScheme.onSurface
                )
                androidx.compose.material3.Text(
                    text = topRead,
                    color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(700),
                    style = p2Typography
                )
            }
            // Thickness and color are the inverse of the trend tab's underline: 4dp in the live
            // red when this tab is active and 1dp otherwise, so only one tab shows the thick line.
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = if (isReadSelected.value) 4.dp else 1.dp,
                color = if (isReadSelected.value) liveRed01Color else MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        VerticalDivider(
            modifier = Modifier.height(32.dp).align(Alignment.CenterVertically),
            thickness = 1.dp, color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Box(
            modifier = Modifier.testTag("button2").weight(1f).fillMaxHeight()
                .background(Color.Transparent).noRippleClick {
                    // selectedPair is left untouched, so the period choice survives the switch to
                    // trending.
                    isReadSelected.value = false
                    selectedTap.value = SectionComponentType.TRENDING_01
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(8.dp, 16.dp, 8.dp, 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_flame),
                    contentDescription = "ic_flame", tint = MaterialTheme.colorScheme.onSurface
                )
                androidx.compose.material3.Text(
                    text = topTrend,
                    color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(700),
                    style = p2Typography
                )
            }
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = if (isReadSelected.value) 1.dp else 4.dp,
                color = if (isReadSelected.value) MaterialTheme.colorScheme.onSurfaceVariant else liveRed01Color
            )
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The period selector exists only for the read tab; the trending tab has no period choice.
        if (isReadSelected.value) {
            Row(
                modifier = Modifier.fillMaxWidth().testTag("isReadSelected")
                    .padding(16.dp, 12.dp, 16.dp, 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // On tablets, the description takes 3 of 5.4 weight units, the spacer 0.4 and the
                // selector 2. On phones, the selector is the only weighted child and fills the
                // row.
                if (isTablet) {
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.top_content_des),
                        modifier = Modifier.weight(3f),
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        fontWeight = FontWeight(400), textAlign = TextAlign.Start,
                        maxLines = 2,
                        style = smallLabel2Typography
                    )
                    Spacer(modifier = Modifier.weight(.4f))
                }
                Row(
                    modifier = Modifier.weight(2f).border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        shape = RoundedCornerShape(size = 4.dp)
                    ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    tabs.forEachIndexed { index, it ->
                        val isSelected = it.second == selectedPair.value.second
                        // Only the outer buttons get 4dp corners, so the selected background
                        // follows the rounded border of the surrounding row. With three tabs,
                        // index 0 rounds its start corners, index 2 its end corners, and index 1
                        // stays square.
                        val isFirst = index == 0
                        val isLast = index == tabs.lastIndex
                        val start = if (isFirst) 4.dp else 0.dp
                        val end = if (isLast) 4.dp else 0.dp
                        val containerShape = RoundedCornerShape(
                            topStart = start, topEnd = end,
                            bottomStart = start, bottomEnd = end
                        )
                        // Setting selectedPair triggers the LaunchedEffect above, which copies the
                        // type into selectedTap. isReadSelected is already true, because the
                        // selector only shows on the read tab. The click sits before background
                        // and padding in the chain, so the padded area is clickable too.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .weight(1f)
                                .noRippleClick { selectedPair.value = it }
                                .background(
                                    color = if (isSelected) MaterialTheme.colorScheme.surfaceDim
                                    else Color.Transparent, shape = containerShape
                                )
                                .padding(16.dp, 12.dp, 16.dp, 12.dp)
                        ) {
                            androidx.compose.material3.Text(
                                text = it.first,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight(700), style = captionTypography,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
        // Tablets lay articles out two per row using toPairs; phones use one article per row.
        if (isTablet()) {
            // Example: five articles give three pairs, and the last pair has a null second. Its
            // left cell is then the row's only weighted child, so it spans the full width.
            articles.toPairs().forEachIndexed { index, row ->
                val isBorder = index < (articles.toPairs().size - 1)
                Row(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        TopContentItemView(
                            isNight = isNight,
                            article = row.first,
                            onClick = { onArticleClick(context, it) })
                        if (isBorder){
                            HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                    // A null second adds no right column at all, rather than an empty placeholder
                    // cell.
                    row.second?.let {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            TopContentItemView(
                                isNight = isNight,
                                article = it,
                                onClick = { onArticleClick(context, it) })
                            if (isBorder){
                                HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
                            }
                        }
                    }
                }
            }
        } else {
            // Phones stack the articles in a single column, each padded 16dp on both sides.
            articles.forEachIndexed { index, it ->
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TopContentItemView(
                        isNight = isNight,
                        article = it,
                        onClick = { onArticleClick(context, it) })

                    // Dividers go only between items, so the last article has none and an empty
                    // list draws nothing.
                    val isEnd = index == articles.lastIndex
                    if (!isEnd) {
                        HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }

}

/**
 * Draws one article as a clickable column: a square 104dp image beside the title, then a row with
 * the section kicker and a view-count badge. onClick receives the same article that was passed in.
 */
@Composable
fun TopContentItemView(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    onClick: (ArticleAndMultimedia) -> Unit,
) {
    val context = LocalContext.current
    // One placeholder drawable, chosen by night mode and the 1:1 aspect, is shown both while
    // loading and on error.
    val placeHolder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect1X1)
    // Null when the article has no main section; the kicker color below then falls back to a theme
    // color.
    val theme = article.mainSection?.let { it.getTheme(isNight) }
    val isTablet = isTablet()
    // Tablets allow 3 title lines and phones allow 4.
    val titleMaxLength = if (isTablet) 3 else 4
    // Only the first image is used, in its 1:1 variant.
    val url = article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect1X1) ?: ""
    // Seeded from url, and seeded again whenever url changes. Otherwise only the resizeUrl
    // callback replaces it, and each replacement restarts the image request.
    val loadedUrl = remember(url) { mutableStateOf(url) }
    // The whole column is clickable, including the kicker and badge row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("TopContentItemView")
            .padding(top = 16.dp, bottom = 16.dp)
            .clickable {
                onClick(article)
            },
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(Color.Transparent),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.size(104.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The request loads loadedUrl, while resizeUrl is always given the original url.
                // Its callback therefore derives each replacement from the source, not from an
                // earlier replacement.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(loadedUrl.value).build(),
                    contentDescription = "img",
                    modifier = Modifier.fillMaxSize()
                        .clip(
                            RoundedCornerShape(4.dp)
                        ).resizeUrl(url) {
                            loadedUrl.value = it
                        },
                    placeholder = painterResource(placeHolder.res),
                    error = painterResource(placeHolder.res),
                    contentScale = ContentScale.Crop,
                )
                // The video tag is layered over the image's bottom-end corner by the enclosing
                // Box.
                if (article.showVideoTag()) {
                    TagVideo(0L, Modifier.align(Alignment.BottomEnd))
                }
            }
            // On tablets, this spacer takes the free width and pushes the title to the row's end.
            if (isTablet) Spacer(modifier = Modifier.weight(1f))
            TitleWithKickerUi(
                article = article, isNight = isNight, maxLines = titleMaxLength,
            )
        }
        // Without a main section, the kicker text is empty and its color falls back to
        // surfaceContainer.
        val kicker = article.mainSection?.title ?: ""
        val brushTitle = theme?.section?.toComposeColor()
            ?: MaterialTheme.colorScheme.surfaceContainer
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            androidx.compose.material3.Text(
                text = kicker,
                color = brushTitle, fontWeight = FontWeight(700),
                style = captionHighlightTypography,
            )
            Spacer(modifier = Modifier.weight(1f))
            // alpha(0f) draws the badge fully transparent, but it still takes its 28dp height and
            // its width. The kicker row keeps the same size as if the badge were visible.
            Row(
                modifier = Modifier.height(28.dp).alpha(0f)
                    .background(
                        color = MaterialTheme.colorScheme.onTertiary,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(start = 8.dp, end = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.eye_icon),
                    contentDescription = "icon", tint = MaterialTheme.colorScheme.onSurface
                )
                // The count is formatted with the default locale's number grouping, and a null
                // count is shown as 0, before it is inserted into the string resource.
                androidx.compose.material3.Text(
                    text = stringResource(
                        R.string.txt_view,
                        NumberFormat.getInstance().format(article.article.viewCount ?: 0)
                    ),
                    color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(300),
                    style = captionHighlightTypography,
                )
            }
        }
    }
}

/** Groups the list into consecutive pairs; with an odd size the last pair has a null second. */
fun <T> List<T>.toPairs(): List<Pair<T, T?>> =
    chunked(2).map { if (it.size == 2) it[0] to it[1] else it[0] to null }
