/*
 * Composable screen that shows an article timeline inside a Scaffold whose top bar holds the
 * title, a back icon, a text-size action and a reading progress bar. It collects the view model's
 * article-and-relations UI state and switches on it: a spinner while idle or loading, the detail
 * list once data arrives, and nothing on error or empty data. The scroll state and font-scale
 * state are created here and handed to the detail list, so the progress bar and the accessibility
 * sheet act on what the list shows. Title and uuid are copied from the first key of the loaded map
 * into saveable state, which the top bar and the read-mode launch then read.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.collections.firstOrNull
import net.renvivex.android.bo.activity.theme.businessBlue01Color
import net.renvivex.android.bo.activity.ui.article.articledetails.AccessibilityTopSheet
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.article.readmode.openReadModeActivity
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates

/**
 * Timeline reading surface.
 *
 * Flow:
 * - Loading state is rendered while article/relations are fetching.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleTimeLineUi(
    articleViewModel: ArticleViewModel,
    savedContentViewmodel: SavedContentViewmodel,
    isNight: Boolean,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED; the
    // current value is read on each recomposition and drives the when below.
    val articleAndRelations = articleViewModel.articleAndRelationsStates.collectAsStateWithLifecycle().value
    // Title and uuid start as empty strings and are filled only while the OnLoadData branch
    // composes, so the top bar shows an empty title until data arrives; rememberSaveable keeps
    // them across configuration changes.
    val title = rememberSaveable { mutableStateOf("") }
    val uuid = rememberSaveable { mutableStateOf("") }
    val scrollState = rememberScrollState()
    // One state shared by both sides: the top bar action opens the sheet through it and the sheet
    // closes itself through the same object; it also removes the top bar shadow while the sheet is
    // open.
    val isTopSheetOpen = rememberSaveable { mutableStateOf(false) }
    // Text scale starts at 1f; the accessibility sheet's slider writes it and the detail list
    // reads it.
    val localFontScale = rememberSaveable { mutableFloatStateOf(1f) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.primary,
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = if (isTopSheetOpen.value) 0.dp else 20.dp,
                        ambientColor = MaterialTheme.colorScheme.scrim
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CenterAlignedTopAppBar(
                    title = { ArticleTimeLineTopBarTitle(title = title) },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { ArticleTimeLineNavigationIcon(onBack = onBack, context = context) },
                    actions = { ArticleTimeLineActions(showTextSizeSheet = isTopSheetOpen) },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                    ),
                )

                // Progress is scroll position over maximum, e.g. value 300 and maxValue 1200 give
                // 0.25; when the content fits the screen maxValue is 0, and the guard returns 0f
                // instead of dividing by zero.
                LinearProgressIndicator(
                    progress = {
                        if (scrollState.maxValue > 0) scrollState.value / scrollState.maxValue.toFloat() else 0f
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = businessBlue01Color,
                    trackColor = MaterialTheme.colorScheme.onBackground,
                )
            }
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // OnError and EmptyData draw nothing in the box, while IDLE shares the loading spinner
            // with Loading.
            when (articleAndRelations) {
                is UIStates.OnError -> {}
                UIStates.IDLE,
                UIStates.Loading,
                -> {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }

                is UIStates.OnLoadData -> {
                    // A null payload returns from the Box content lambda, leaving the area blank,
                    // the same as the error case.
                    val data = articleAndRelations.data ?: return@Box
                    // Only the first map key, in the map's iteration order, supplies the title and
                    // uuid; an empty map or a null article gives empty strings.
                    title.value = data.keys.firstOrNull()?.article?.title ?: ""
                    uuid.value = data.keys.firstOrNull()?.article?.uuid ?: ""

                    // The list is aligned to the bottom and always built with isSpecialCoverage
                    // false; it shares scrollState with the progress bar above.
                    ArticleTimeLineDetailUi(
                        articleViewModel = articleViewModel,
                        savedContentViewmodel = savedContentViewmodel,
                        isSpecialCoverage = false,
                        articleAndRelations = data,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        scrollState = scrollState,
                        sizeFactor = localFontScale
                    )

                    // The sheet is placed after the list in the same Box, so it draws on top of it
                    // at the top edge.
                    if (isTopSheetOpen.value) {
                        // The screen name and section values come from the same first key and fall
                        // back to empty strings; the click opens read mode with the uuid saved
                        // above.
                        AccessibilityTopSheet(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.TopCenter),
                            showBottomSheet = isTopSheetOpen,
                            sizeFactor = localFontScale,
                            sliderColors = SliderDefaults.colors(
                                thumbColor = MaterialTheme.colorScheme.onSurface,
                                activeTrackColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                inactiveTrackColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                activeTickColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                inactiveTickColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            ),
                            screenName = data.keys.firstOrNull()?.article?.screenName ?: "",
                            section = data.keys.firstOrNull()?.article?.gaSection ?: "",
                            subSection = data.keys.firstOrNull()?.article?.gaSubSection ?: "",
                            onClick = {
                                openReadModeActivity(context, uuid.value, null)
                            }
                        )
                    }
                }

                // Empty data leaves the content area blank.
                UIStates.EmptyData -> {}
            }
        }
    }
}
