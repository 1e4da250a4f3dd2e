/*
 * Builds the landing screen as a modal navigation drawer wrapped around the main screen content.
 * Both sides receive the same navigation controller, drawer state, coroutine scope and scroll
 * index, so either can act on state the other reads. The saved-article count is kept two ways: a
 * saveable value seeded once, and a live value collected from the view model. The bottom
 * navigation list is chosen once per flavor.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.first
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.CompositionLocal
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeUi(
    sectionViewModel: SectionViewModel,
    breakingViewModel: BreakingViewModel,
    savedContentViewmodel: SavedContentViewmodel,
    isNight: State<Boolean>,
) {
    val controller = rememberNavController()
    // rememberSaveable keeps these flags and the seeded count across configuration changes, so
    // rotation does not reset the tab state.
    val isAppTv = rememberSaveable { mutableStateOf(false) }
    val isHome = rememberSaveable { mutableStateOf(true) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val currentSavedArticlesCount = rememberSaveable { mutableIntStateOf(0) }

    // Seed the count with the first value the saved-content flow emits
    LaunchedEffect(Unit) {
        currentSavedArticlesCount.intValue = savedContentViewmodel.getSavedContentCount().first()
    }

    // Collected from the flow and starting at 0 until the first emission, so the screen content
    // gets both this live value and the seeded count.
    val savedArticlesCount =
        savedContentViewmodel.getSavedContentCount().collectAsState(initial = 0).value

    // Held with plain remember, so unlike the saveable values above it returns to -1 on a
    // configuration change. The drawer and the screen content share this single instance.
    val scrollingIndex = remember { mutableIntStateOf(-1) }
    val topAppBarState = rememberTopAppBarState()
    // The top app bar hides as content scrolls up and returns on any downward scroll; the behavior
    // is handed to the screen content.
    val behavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet(
                modifier = Modifier.then(if (!isTablet()) Modifier.fillMaxSize() else Modifier),
                drawerShape = RoundedCornerShape(0.dp),
            ) {
                HomeUiDrawerContent(
                    isNight = isNight,
                    sectionViewModel = sectionViewModel,
                    breakingViewModel = breakingViewModel,
                    scope = scope,
                    drawerState = drawerState,
                    scrollingIndex = scrollingIndex,
                )
            }
        },
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing),
        drawerState = drawerState,
    ) {
        CompositionLocal() {
            HomeUiScreenContent(
                behavior = behavior,
                controller = controller,
                isAppTv = isAppTv,
                isHome = isHome,
                scope = scope,
                currentSavedArticlesCount = currentSavedArticlesCount,
                savedContentViewmodel = savedContentViewmodel,
                scrollingIndex = scrollingIndex,
                savedArticlesCount = savedArticlesCount,
                isNight = isNight,
                drawerState = drawerState,
                sectionViewModel = sectionViewModel,
                breakingViewModel = breakingViewModel,
            )
        }
    }
}

/**
 * Computed once when the top-level property is initialised, not per composition. The Urdu flavor
 * drops the TV item, giving four tabs instead of five, so items after Home sit at different
 * positions per flavor.
 */
val bottomNabItems: List<BottomNavItem> =
    if (currentFlavor() == AppVariants.Urdu)
        listOf(HomeNavItem, SearchNavItem, SavedNavItem, SettingsNavItem)
    else
        listOf(HomeNavItem, AppTvNavItem, SearchNavItem, SavedNavItem, SettingsNavItem)

@Preview()
@Composable
fun MainPreview() {
    AATheme {
        HomeUiPreviewContent()
    }
}
