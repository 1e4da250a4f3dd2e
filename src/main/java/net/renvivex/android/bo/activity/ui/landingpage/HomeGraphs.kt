/*
 * Registers the landing screen's navigation destinations, one NavGraphBuilder extension per
 * bottom-bar route, each keyed by that item's screenRoute. The home and app-TV routes stack a top
 * bar over their content. Both pass on the shared isNight state, the SectionViewModel and the
 * scrollingIndex that the side menu writes. Search, saved and settings each wrap a single screen.
 * Saved and settings get their view models from hiltViewModel, which inside composable() is scoped
 * to the route's back-stack entry.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.apptv.AppTvUi
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentUi
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel
import net.renvivex.android.bo.activity.ui.search.SearchScreen
import net.renvivex.android.bo.activity.ui.settings.SettingsScreen
import net.renvivex.android.bo.activity.ui.stream.openLiveStreamActivity

// The home tab: a top bar (menu opens the side drawer, logo, live stream) over the section tabs.
internal fun NavGraphBuilder.homeGraph(
    navHostController: NavHostController,
    isNight: State<Boolean>,
    scrollingIndex: MutableIntState,
    drawerState: DrawerState,
    scrollBehavior: TopAppBarScrollBehavior,
    sectionViewModel: SectionViewModel,
    breakingViewModel: BreakingViewModel,
) {
    // The scope below is tied to this destination's composition. drawerState.open() suspends, so
    // the menu click launches it in that scope, and leaving the route cancels an unfinished open.
    composable(HomeNavItem.screenRoute) {
        val scope = rememberCoroutineScope()
        // Read during composition because LocalContext cannot be read inside the non-composable
        // click lambda of the live button.
        val context = LocalContext.current
        Column(Modifier.fillMaxWidth()) {
            // Both container colours are primary, so the bar keeps its colour when content scrolls
            // under it. The scroll behaviour comes from the caller and reacts only if its
            // nestedScrollConnection is attached to the scrolling content.
            CenterAlignedTopAppBar(
                title = {
                    Icon(painterResource(R.drawable.aa_logo), "", tint = MaterialTheme.colorScheme.onSurface)
                },
                navigationIcon = {
                    IconButton(onClick = { scope.launch { drawerState.open() } }, Modifier.testTag("MenuButton")) {
                        Icon(Icons.Filled.Menu, "menu", tint = MaterialTheme.colorScheme.onSurface)
                    }
                },
                actions = {
                    IconButton(onClick = { context.openLiveStreamActivity() }, Modifier.padding(end = 8.dp)) {
                        Icon(painterResource(R.drawable.livestream_button_small), "live", tint = MaterialTheme.colorScheme.onSurface)
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    scrolledContainerColor = MaterialTheme.colorScheme.primary
                ),
                scrollBehavior = scrollBehavior
            )
            // scrollingIndex is the same MutableIntState that the drawer's section click sets,
            // which is how a pick in the menu reaches the home content.
            MainUi(isNight, sectionViewModel, scrollingIndex)
        }
    }
}

internal fun NavGraphBuilder.appTvGraph(
    navHostController: NavHostController,
    isNight: State<Boolean>,
    sectionViewModel: SectionViewModel,
    drawerState: DrawerState,
    scrollBehavior: TopAppBarScrollBehavior,
    scrollingIndex: MutableIntState,
) {
    composable(AppTvNavItem.screenRoute) {
        Column(Modifier.fillMaxWidth()) {
            // The app-TV route builds its own top bar through AppTvGraphContent, with the same
            // scroll behaviour, instead of the home bar.
            AppTvGraphContent(scrollBehavior, isNight, LocalContext.current)
            AppTvUi(isNight, sectionViewModel, scrollingIndex)
        }
    }
}

internal fun NavGraphBuilder.searchGraph(
    navHostController: NavHostController,
    isNight: State<Boolean>,
    sectionViewModel: SectionViewModel,
) {
    // isNight goes on as a State rather than its value, so this route body never reads it and is
    // not itself recomposed on a theme change.
    composable(SearchNavItem.screenRoute) { SearchScreen(isNight) }
}

internal fun NavGraphBuilder.savedGraph(navHostController: NavHostController, isNight: State<Boolean>) {
    // Here isNight.value is read in the route body, so this destination recomposes on a theme
    // change. Each hiltViewModel() call infers its type from the matching SavedContentUi
    // parameter.
    composable(SavedNavItem.screenRoute) { SavedContentUi(isNight.value, hiltViewModel(), hiltViewModel()) }
}

internal fun NavGraphBuilder.settingsGraph(navHostController: NavHostController) {
    composable(SettingsNavItem.screenRoute) { SettingsScreen(hiltViewModel()) }
}
