/*
 * Renders a breaking-news screen in Jetpack Compose: a scaffold with a top bar and back icon hosts
 * a list driven by the view model's breakingNews state flow. BreakingListUi collects that flow and
 * switches on its UI state to show a shimmer, a retry view or an empty state. Loaded data is
 * copied into the caller's breakingList, and the view model is asked to mark unread items into a
 * local list that feeds the LazyColumn. Each row is drawn by BreakingNewsItemView, which adds an
 * image and heavier text for new items. When the list leaves composition, the last loaded list is
 * passed to readAllNews.
 */
package net.renvivex.android.bo.activity.ui.breaking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Breaking
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.components.BreakingNewsShimmer
import net.renvivex.android.bo.activity.ui.components.ErrorView

/**
 * Builds the screen shell and passes the theme flag, view model and shared list straight through
 * to BreakingListUi; it only adds the top bar and background around it.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun BreakingNewsUi(
    isDark: State<Boolean>,
    breakingViewModel: BreakingViewModel,
    breakingList: MutableState<List<Breaking>>,
    onBackClick: () -> Unit,
) {
    Scaffold(
        modifier =
            Modifier
                .testTag("BreakingNewsUi"),
        topBar = {
            Column(
                modifier =
                    Modifier
                        .shadow(elevation = 20.dp, ambientColor = MaterialTheme.colorScheme.scrim)
                        .fillMaxWidth(),
            ) {
                // The bar and the divider below it sit in one Column, so the 20dp shadow is drawn
                // under both as a single block.
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.breaking_title),
                            style = p1Typography,
                            fontWeight = FontWeight.SemiBold,
                        )
                    },
                    navigationIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_chevron),
                            contentDescription = "ic_chevron",
                            modifier =
                                Modifier
                                    .rotate(180f)
                                    .clickable {
                                        // The chevron drawable is turned 180 degrees, and the
                                        // whole icon is the tap target that calls onBackClick.
                                        onBackClick()
                                    },
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    },
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                        ),
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        },
        contentColor = MaterialTheme.colorScheme.primary,
        content = { paddingValues ->
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .background(MaterialTheme.colorScheme.primary),
            ) {
                // The Box applies the Scaffold's padding values, so the list starts below the top
                // bar instead of behind it.
                BreakingListUi(breakingViewModel, isDark, breakingList)
            }
        },
    )
}

@Composable
fun BreakingListUi(
    breakingViewModel: BreakingViewModel,
    isDark: State<Boolean>,
    breakingList: MutableState<List<Breaking>>,
) {
    // Tied to this composable's lifetime, so a retry launched from the error view is cancelled if
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Holds the list returned by checkUnreadBreaking, kept apart from breakingList; rows appear
    // only once that callback has written here, and remember keeps it across recompositions.
    val list = remember { mutableStateOf(listOf<Breaking>()) }

    val breakingUI =
        breakingViewModel.breakingNews
            .collectAsStateWithLifecycle()
            .value

    when (breakingUI) {
        is UIStates.OnLoadData -> {
            // This write and the checkUnreadBreaking call run during composition, so they repeat
            // on every recomposition that sees OnLoadData. The callback's assignment to list then
            // triggers the recomposition that draws the rows.
            breakingList.value = breakingUI.data
            breakingViewModel.checkUnreadBreaking(breakingUI.data) { list.value = it }
        }

        UIStates.IDLE,
        UIStates.Loading,
        -> BreakingNewsShimmer()

        is UIStates.OnError -> {
            // The retry view appears only when the caller's list is empty; if items were loaded
            // before, no error view is drawn and the LazyColumn below keeps showing the local
            // list.
            if (breakingList.value.isEmpty()) {
                ErrorView {
                    scope.launch {
                        // Retrying only calls getBreakingNews; the new result reaches this screen
                        // through the breakingNews flow collected above.
                        breakingViewModel.getBreakingNews()
                    }
                }
            }
        }

        UIStates.EmptyData -> EmptyBreakingNews(isDark)
    }
    // This check sits outside the when, so the rows are drawn whenever the local list has items.
    // That includes Loading or error states reached after an earlier load, when the shimmer and
    // the list are drawn together.
    if (list.value.isNotEmpty()) {
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(start = 32.dp, end = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The spacer plus the 16dp spacedBy gap leaves 32dp between the top edge and the first
            // row; the trailing spacer does the same at the bottom.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // isLast is true only for the final index: with three items, indices are 0, 1 and 2,
            // and only 2 passes 2 >= 2, so no divider is drawn under the last row.
            items(list.value.size) {
                BreakingNewsItemView(
                    list.value[it],
                    it >= (list.value.size - 1),
                )
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    // Keyed on Unit, so the effect is set up once. onDispose reads breakingList.value at disposal
    // time and so passes whatever list was loaded last, or an empty list if nothing ever loaded.
    DisposableEffect(Unit) {
        onDispose {
            breakingViewModel.readAllNews(breakingList.value)
        }
    }
}

@Composable
fun BreakingNewsItemView(
    breaking: Breaking,
    isLast: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            modifier = Modifier.testTag("BreakingNewsItemView").fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Only new items get the fixed 104dp cropped image; the text column takes the
            // remaining width through weight(1f).
            if (breaking.isNew) {
                Image(
                    modifier = Modifier.size(104.dp),
                    painter = painterResource(R.drawable.ic_breaking2),
                    contentDescription = "img",
                    contentScale = ContentScale.Crop,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                val context = LocalContext.current
                // The date string comes from formatDate, given the current context and the item's
                // date.
                val formattedDate = formatDate(context, breaking.date)
                Text(
                    text = formattedDate,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.surfaceBright,
                    style = captionHighlightTypography,
                )
                // New items use bold p2 text, and all others use light p1 text.
                Text(
                    text = breaking.text,
                    textAlign = TextAlign.Start,
                    fontWeight = if (breaking.isNew) FontWeight.Bold else FontWeight.Light,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = if (breaking.isNew) p2Typography else p1Typography,
                )
            }
        }
        // Draws the divider under every row except the last, as set by the caller's isLast.
        if (!isLast) {
            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

@Composable
fun EmptyBreakingNews(isDark: State<Boolean>) {
    Column(
        modifier =
            Modifier
                .testTag("EmptyBreakingNews")
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.primary)
                .padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Chooses between the dark and light empty-state drawables on each recomposition,
        // following the current value of isDark.
        Image(
            painter =
                painterResource(
                    if (isDark.value) {
                        R.drawable.breaking_empty_state_dark
                    } else {
                        R.drawable.breaking_empty_state
                    },
                ),
            contentDescription = "empty",
        )
        Text(
            text = stringResource(R.string.empty_breaking_news_msg),
            modifier = Modifier.padding(top = 32.dp),
            style = p1Typography,
            fontWeight = FontWeight.Light,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )
    }
}

@PreviewLightDark
@Composable
fun BreakingNewsPreview() {
    AATheme {
        // Shows only the empty state with isDark fixed to true, so the dark drawable is picked in
        // both light and dark preview variants.
        EmptyBreakingNews(isDark = remember { mutableStateOf(true) })
    }
}
