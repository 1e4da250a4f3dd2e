package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import net.renvivex.android.bo.activity.commons.utils.DataType
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel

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
    // The type is kept across recreation, and the effect below scrolls the pager back to it.
    val contentType = rememberSaveable { mutableStateOf(DataType.ARTICLE) }

    val pagerState = rememberPagerState {
        // Only the AA flavor has episode and podcast pages. Other flavors get one article page and
        // no tabs.
        if (currentFlavor() == AppVariants.AA) 3 else 1
    }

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

    // This is the other half of the two-way sync. The effects stop on their own because writing an
    // equal value or scrolling to the current page leaves both keys unchanged.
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
        if (currentFlavor() == AppVariants.AA) {
            CustomSavedTaps(contentType)
        }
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
